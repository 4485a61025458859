package com.valreren.android.fingerspell;

import android.app.Activity;

import com.valreren.android.fingerspell.utilities.SettingsUtility;

/**
 * Both callbacks run on this worker thread, not the UI thread, so implementors must post any UI
 * work themselves.
 */
public class DictionaryPreloader extends Thread
{
	private LoadsDictionary loaderCallback = null;
	
	private DictionaryPreloader(Activity context, LoadsDictionary callback)
	{
		this.context = context;
		loaderCallback = callback;
	}
	
	public static void load(Activity context, LoadsDictionary callback)
	{
		new DictionaryPreloader(context, callback).start();
	}

	private Activity context = null;

	@Override
	public void run() {
		super.run();
		loaderCallback.startLoading();
		// The word is thrown away; the call only does the engine's work between startLoading and
		// doneLoading, which follows also when that work fails.
		try
		{
			SettingsUtility.getWordEngine(context).getWordStartingWith('a');
		}
		finally
		{
			loaderCallback.doneLoading();
		}
	}
}
