/*
 * Robolectric tests of the start screen. Its two buttons must open the teach and test screens, and
 * the word list must load behind a progress dialog. That dialog has to end dismissed whether
 * loading succeeds, fails or the screen is destroyed first. Each test waits through
 * Screens.awaitLoadingDialogs, which idles the main looper until the expected number of dialogs
 * has been shown and dismissed.
 */
package com.valreren.android.fingerspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Button;

import com.valreren.android.fingerspell.utilities.SettingsUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
		// The dialog message names the list being loaded, extensive_wordlist here, and the user
		// cannot cancel the dialog.
		assertTrue(shadowOf(loading).getMessage().toString().contains("extensive_wordlist"));
		assertFalse(shadowOf(loading).isCancelable());
		assertFalse(loading.isShowing());
		
		Screens.open(app, R.id.ButtonTeachMe, TeachMe.class);
		Screens.open(app, R.id.ButtonTestMe, TestMe.class);
	}
	
	@Test
	public void aWordListThatFailsToLoadStillEndsTheLoadingDialog() throws Exception
	{
		// Stores a list name that matches no list; startApp passes only if the dialog is still
		// dismissed, since awaitLoadingDialogs throws after its 2000 tries.
		SettingsTest.stored(RuntimeEnvironment.getApplication()).edit().putString(SettingsUtility.WORDLIST_KEY, "no_such_wordlist").commit();
		Screens.startApp();
	}
	
	@Test
	public void closingTheScreenWhileTheListLoadsClosesItsDialog() throws Exception
	{
		// The lock is let go only after the screen is destroyed, so the dialog is checked while
		// loading is still held back.
		synchronized(SettingsUtility.class)
		{
			// The preloader waits for the engine here, so the list is still loading.
			ActivityController<FingerSpell> screen = Robolectric.buildActivity(FingerSpell.class).setup();
			// Polls for the dialog up to 2000 times, idling 10 ms of looper time and sleeping 10
			// ms of real time on each try.
			for(int wait = 0; ShadowDialog.getShownDialogs().isEmpty() && wait < 2000; wait++)
			{
				Screens.idle(10);
				Thread.sleep(10);
			}
			Dialog loading = ShadowDialog.getLatestDialog();
			screen.pause().stop().destroy();
			assertFalse(loading.isShowing());
		}
		// Once the lock is released the load ends, and still just one dialog may have been shown
		// and dismissed.
		Screens.awaitLoadingDialogs(1);
	}
}
