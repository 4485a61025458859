/*
 * Reads and writes app settings in a single private SharedPreferences file through static helpers
 * that take the calling Activity. Typed getters and setters wrap the raw getString, getInt and
 * putInt calls with fixed keys and defaults, such as a speed of 1000. It also builds a WordEngine
 * from the word list named in the settings. That engine is cached in static state and rebuilt only
 * when the stored list name differs from the one it was built from.
 */
package com.valreren.android.fingerspell.utilities;

import android.app.Activity;
import android.content.SharedPreferences;

import com.valreren.android.fingerspell.FingerspellSettings;

import java.io.IOException;

import org.renlatro.fingerspell.TextWordEngine;
import org.renlatro.fingerspell.WordEngine;

public class SettingsUtility {
	
	public static final String SPEED_KEY = "androidfingerspell_speed";
	public static final String SIGNTYPEHAND_KEY = "androidfingerspell_signTypeHand";
	public static final String USEMULTICHOICE_KEY = "androidfingerspell_useMultichoice";
	public static final String MAXWORDS_KEY = "androidfingerspell_maxWords";
	public static final String WORDLIST_KEY = "androidfingerspell_wordlist";
	
	
	public static String getString(String key, String defValue, Activity activity)
	{

		// Every setting lives in one private preferences file.
		SharedPreferences settings = activity.getSharedPreferences(FingerspellSettings.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
		
		return settings.getString(key, defValue);
	}
	
	public static int getInt(String key, int defValue, Activity activity)
	{

		SharedPreferences settings = activity.getSharedPreferences(FingerspellSettings.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
		
		return settings.getInt(key, defValue);
	}
	
	public static int getSpeed(Activity activity)
	{
		return getInt(SPEED_KEY, 1000, activity);
	}
	
	/**
	 * One engine is cached for the whole app, together with the list name it was built from. A
	 * second caller waits while the first still loads it.
	 */
	private static WordEngine wordEngine = null;
	private static String wordEngineName = "";
	
	public static synchronized WordEngine getWordEngine(Activity activity)
	{
		String wordlist = getWordEngineName(activity);
		// The engine is rebuilt only when the wordlist setting differs from the name the cached
		// engine was built from.
		if (!wordlist.equals(wordEngineName))
		{
			// The name is recorded before loading, so if loading throws, the new name stays cached
			// and that list is not tried again until the setting changes.
			wordEngineName = wordlist;
			wordEngine = new TextWordEngine();
			try {
				wordEngine.LoadWordEngineFromResource(wordEngineName);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		
		return wordEngine;
	}
	
	public static String getWordEngineName(Activity activity)
	{
		return getString(WORDLIST_KEY, "extensive_wordlist", activity);
	}

	public static void setInt(String key, int value, Activity activity)
	{

		SharedPreferences settings = activity.getSharedPreferences(FingerspellSettings.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		// commit writes synchronously, so the new value is stored by the time setInt returns.
		editor.commit();
		
	}
	
	public static void setSpeed(int speed, Activity activity)
	{
		setInt(SettingsUtility.SPEED_KEY, speed, activity);
	}
}
