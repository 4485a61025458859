package com.valreren.android.fingerspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FingerSpellTest
{
	@Test
	public void startsWithItsButtonsAndLoadsTheWordListBehindADialog() throws Exception
	{
		FingerSpell app = Screens.startApp();
		assertEquals("Teach Me", ((Button)app.findViewById(R.id.ButtonTeachMe)).getText().toString());
		assertEquals("Test Me", ((Button)app.findViewById(R.id.ButtonTestMe)).getText().toString());
		
		ProgressDialog loading = (ProgressDialog)Screens.awaitLoadingDialogs(1);
		assertTrue(shadowOf(loading).getMessage().toString().contains("extensive_wordlist"));
		assertFalse(shadowOf(loading).isCancelable());
		assertFalse(loading.isShowing());
		
		Screens.open(app, R.id.ButtonTeachMe, TeachMe.class);
		Screens.open(app, R.id.ButtonTestMe, TestMe.class);
	}
}
