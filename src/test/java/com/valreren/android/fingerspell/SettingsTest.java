/*
 * Tests the options menu and the settings screen it opens. About and Help only toast, while
 * Settings starts FingerspellSettings for a result with request code 1. Changes made there land in
 * the AndroidFingerSpellSettings shared preferences. The speed test drives the slider's listener
 * directly and checks that TestMe then shows letters at the stored pace. The word list test sets
 * the list preference and hands a result back to the start screen, which must then run its loading
 * dialog a second time. Other tests reuse the static helpers.
 */
package com.valreren.android.fingerspell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest
{
	/**
	 * Fills a RoboMenu through the activity's own onCreateOptionsMenu, so items can be found by
	 * their titles.
	 */
	static RoboMenu menu(FingerSpell app)
	{
		RoboMenu menu = new RoboMenu(app);
		app.onCreateOptionsMenu(menu);
		return menu;
	}
	
	/**
	 * The Settings item must be handled, so the call returns true and starts an activity for a
	 * result. The request is returned so the caller can open that screen or send a result back.
	 */
	static ShadowActivity.IntentForResult selectSettings(FingerSpell app)
	{
		assertTrue(app.onOptionsItemSelected(menu(app).findMenuItem("Settings")));
		return shadowOf(app).getNextStartedActivityForResult();
	}
	
	static FingerspellSettings openSettings(ShadowActivity.IntentForResult request)
	{
		// Builds the settings screen from the very intent the app started, then gives it window
		// focus after setup.
		ActivityController<FingerspellSettings> settings = Robolectric.buildActivity(FingerspellSettings.class, request.intent).setup();
		settings.windowFocusChanged(true);
		return settings.get();
	}
	
	static SharedPreferences stored(Context context)
	{
		// Mode 0 is Context.MODE_PRIVATE; the name must match the file the app writes, or the
		// tests would read empty values.
		return context.getSharedPreferences("AndroidFingerSpellSettings", 0);
	}
	
	@Test
	public void menuToastsAboutAndHelpAndOpensTheSettings() throws Exception
	{
		FingerSpell app = Screens.startApp();
		RoboMenu menu = menu(app);
		assertTrue(app.onOptionsItemSelected(menu.findMenuItem("About")));
		assertEquals("Selected About", ShadowToast.getTextOfLatestToast());
		assertTrue(app.onOptionsItemSelected(menu.findMenuItem("Help")));
		assertEquals("Selected Help", ShadowToast.getTextOfLatestToast());
		
		ShadowActivity.IntentForResult settings = selectSettings(app);
		assertEquals(FingerspellSettings.class.getName(), settings.intent.getComponent().getClassName());
		assertEquals(1, settings.requestCode);
	}
	
	@Test
	public void speedSliderStoresTheSpeedThatTestMeUses() throws Exception
	{
		FingerSpell app = Screens.startApp();
		SeekBar speed = (SeekBar)openSettings(selectSettings(app)).findViewById(R.id.SeekBar01);
		// The slider starts at 1000, the same per-letter pace the TestMe tests wait.
		assertEquals(1000, speed.getProgress());
		SeekBar.OnSeekBarChangeListener drag = shadowOf(speed).getOnSeekBarChangeListener();
		
		// Calls the listener as though the user dragged (fromUser true); the new speed is stored
		// at once.
		drag.onProgressChanged(speed, 600, true);
		assertEquals(600, stored(app).getInt("androidfingerspell_speed", 0));
		TestMe test = Screens.open(app, R.id.ButtonTestMe, TestMe.class);
		String word = TestMeTest.reveal(test);
		// Waits one pace before the first check, the same gap assertShows then leaves between
		// letters.
		Screens.idle(600);
		Screens.assertShows(test.findViewById(R.id.TestSvgView), word, 600);
		
		// A drag to 90 is both stored and shown as 150, so the listener lifts a speed that low to
		// 150.
		drag.onProgressChanged(speed, 90, true);
		assertEquals(150, stored(app).getInt("androidfingerspell_speed", 0));
		assertEquals(150, speed.getProgress());
	}
	
	@Test
	public void wordListIsChosenAndReloadedOnReturn() throws Exception
	{
		FingerSpell app = Screens.startApp();
		ShadowActivity.IntentForResult request = selectSettings(app);
		FingerspellSettings settings = openSettings(request);
		ListPreference wordlist = (ListPreference)settings.findPreference("androidfingerspell_wordlist");
		// Only one list is offered; setting its value writes straight through to the stored
		// preferences.
		assertArrayEquals(new CharSequence[] {"extensive_wordlist"}, wordlist.getEntryValues());
		wordlist.setValue("extensive_wordlist");
		assertEquals("extensive_wordlist", stored(app).getString("androidfingerspell_wordlist", null));
		
		// A RESULT_OK from the settings request makes the start screen load the list again, so a
		// second dialog must be shown and dismissed.
		shadowOf(app).receiveResult(request.intent, Activity.RESULT_OK, null);
		Screens.awaitLoadingDialogs(2);
	}
}
