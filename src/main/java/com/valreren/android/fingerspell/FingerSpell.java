/*
 * Main menu screen that starts loading the word dictionary in the background and opens the teach,
 * test and settings screens. The background loader calls startLoading and doneLoading from its own
 * thread, and each call posts a Runnable to callbackHandler, so the progress dialog is built,
 * shown and dismissed on the main thread. The loading field is the state those two Runnables
 * share. The dictionary is loaded once in onCreate and loaded again on every return from the
 * settings screen.
 */
package com.valreren.android.fingerspell;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.valreren.android.fingerspell.utilities.SettingsUtility;

public class FingerSpell extends Activity implements LoadsDictionary
{
	private static final int SettingsRequestCode = 1;
	
	/**
	 * Read once, when the class is initialised and before onCreate replaces the default handler,
	 * so it keeps the platform's own handler. If it were read after the replacement, the new
	 * handler would forward to itself.
	 */
	private static final Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	private ProgressDialog loading;
    /**
     * A Handler made without a Looper binds to the thread that constructs the activity, which is
     * the main thread, so every posted Runnable runs there.
     */
    private Handler callbackHandler = new Handler();
    private final Runnable startLoading = new Runnable() {
		
		@Override
		public void run()
		{
			// Each load makes a new dialog and replaces the field, so doneLoading always dismisses
			// the latest one.
			loading = new ProgressDialog(FingerSpell.this);
			loading.setCancelable(false);
			loading.setMessage(getString(R.string.androidfingerspell_loading_dictionary, SettingsUtility.getWordEngineName(FingerSpell.this)));
			// A screen that is already destroyed has no window left to show it in.
			if(!isDestroyed())
			{
				loading.show();
			}
		}
	};
	
	private final Runnable doneLoading = new Runnable() {
		
		@Override
		public void run()
		{
			// loading is set here because the preloader posts startLoading before doneLoading on
			// the same handler, and the handler runs them in that order.
			if(loading.isShowing())
			{
				loading.dismiss();
			}
		}
	};
    
    

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the settings request is handled, and the preload reruns whatever the result code or
		// data.
		switch(requestCode)
		{
			case SettingsRequestCode:
			{
				DictionaryPreloader.load(FingerSpell.this, FingerSpell.this);
				break;
			}
		}
	}
 
	@Override
	public void startLoading()
	{
		callbackHandler.post(startLoading);
	}

	@Override
	public void doneLoading()
	{
		callbackHandler.post(doneLoading);
	}

	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Replaces the process-wide default handler: uncaught exceptions on any thread, the
        // preloader included, are printed, then handed on to the platform's handler, which ends the
        // app rather than leave it running without that thread.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			
			@Override
			public void uncaughtException(Thread thread, Throwable ex)
			{
				ex.printStackTrace();
				if(platformHandler != null)
				{
					platformHandler.uncaughtException(thread, ex);
				}
			}
		});
        
        // Runs on its own thread; the activity serves both as the context for the word engine and
        // as the callback.
        DictionaryPreloader.load(this, this);
        
        findViewById(R.id.ButtonTeachMe).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
		        Intent intent = new Intent(FingerSpell.this, TeachMe.class);
		        startActivity(intent);
				
			}
		});
        
        findViewById(R.id.ButtonTestMe).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
		        Intent intent = new Intent(FingerSpell.this, TestMe.class);
		        startActivity(intent);
			}
		});
        
    }

	@Override
	protected void onDestroy()
	{
		// A dialog still loading goes with its screen; doneLoading then finds it gone.
		if(loading != null && loading.isShowing())
		{
			loading.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);        

		return true;
	}

	/**
	 * Items are matched by their title text against string resources, not by id, and an unmatched
	 * item returns false. About and help only show the toast.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean processed = false;
		
		// just do something to show the item
		Toast selectedToast = Toast.makeText(getApplicationContext(), "Selected " + item.getTitle(), 3);        

		if (item.getTitle().equals(getString(R.string.main_menu_about)))
		{
			processed = true;
		    selectedToast.show();
		}
		else if (item.getTitle().equals(getString(R.string.main_menu_help)))
		{
			processed = true;
		    selectedToast.show();
		}
		else if (item.getTitle().equals(getString(R.string.main_menu_settings)))
		{
			// show the settings
			processed = true;
		    selectedToast.show();
		    
		    Intent intent = new Intent(this, FingerspellSettings.class);
		    // The result comes back through onActivityResult under SettingsRequestCode, which
		    // triggers the reload.
		    startActivityForResult(intent, SettingsRequestCode);
		}
		
		return processed;
	} 

}
