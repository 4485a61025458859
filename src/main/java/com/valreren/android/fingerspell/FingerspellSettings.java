/*
 * Settings screen whose preferences are stored in the shared-preferences file named
 * SHARED_PREFERENCES_NAME. The change listener is registered in onCreate and removed in onDestroy,
 * and its callback does nothing. The speed seek bar is wired the first time the window gains or
 * loses focus, saving the user's choice through SettingsUtility with a floor of MIN_WAIT.
 */
package com.valreren.android.fingerspell;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.SeekBar;

import com.valreren.android.fingerspell.utilities.SettingsUtility;

public class FingerspellSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	public static final String SHARED_PREFERENCES_NAME = "AndroidFingerSpellSettings";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before addPreferencesFromResource so that the inflated preferences read and
		// write this file instead of the default one.
		getPreferenceManager().setSharedPreferencesName(SHARED_PREFERENCES_NAME);
		addPreferencesFromResource(R.xml.androidfingerspell_settings);
		SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
	}
	
	/**
	 * onWindowFocusChanged fires on every focus gain and loss, so this flag keeps the seek bar
	 * from being set up more than once.
	 */
	private boolean attachedSpeedHandler = false;

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		if(!attachedSpeedHandler)
		{
			SeekBar speed = findViewById(R.id.SeekBar01);
			// Set before the listener is attached, so this initial value triggers no save.
			speed.setProgress(SettingsUtility.getSpeed(this));
			speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				private static final int MIN_WAIT = 150;

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser)
				{
					if(fromUser)
					{
						// Dragging to 90 stores 150 and snaps the bar to 150, while dragging to
						// 400 stores 400.
						SettingsUtility.setSpeed(progress < MIN_WAIT ? MIN_WAIT : progress, FingerspellSettings.this);
					
						if(progress < MIN_WAIT)
						{
							// A programmatic setProgress reports fromUser as false, so this snap
							// back does not save a second time.
							seekBar.setProgress(MIN_WAIT);
						}
					}
				}
			});
			
			attachedSpeedHandler = true;
		}
	}

	@Override
	protected void onDestroy()
	{
		SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
		sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
}
