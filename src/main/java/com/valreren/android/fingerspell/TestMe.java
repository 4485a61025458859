/*
 * Test screen that plays a random letters-only word, showing one letter at a time in test mode.
 * nextLetterTask shows the letter at progress and then reposts itself with the speed setting as
 * its delay, until the word runs out. Next picks a new word and restarts the playback, repeat
 * restarts the same word, and reveal shows the word as text.
 */
package com.valreren.android.fingerspell;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.valreren.android.fingerspell.utilities.SettingsUtility;
import com.valreren.android.fingerspell.views.SvgView;

import java.util.regex.Pattern;

import org.renlatro.fingerspell.WordEngine;

public class TestMe extends Activity
{
	private SvgView svgView = null;
	
	private WordEngine wordEngine;
	
	private String word = null;
	
	/**
	 * The index of the next letter to show, shared by the task and the buttons.
	 */
	private int progress = 0;
	private Handler timer = new Handler();
	private Runnable nextLetterTask = new Runnable()
	{
		
		@Override
		public void run()
		{
			// For "cat", the task shows 'c', 'a' and 't' while progress goes 0, 1, 2, then stops
			// when progress reaches 3 and leaves the last letter on screen.
			if(progress < word.length())
			{
				svgView.setLetter(String.valueOf(word.charAt(progress++)));
				svgView.invalidate();
				// The speed is read again before each letter, so it holds the delay between
				// letters.
				timer.postDelayed(nextLetterTask, SettingsUtility.getSpeed(TestMe.this));
			}
			else
			{
				timer.removeCallbacks(nextLetterTask);
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_me);
		
		wordEngine = SettingsUtility.getWordEngine(this);
		
		findViewById(R.id.ButtonReveal).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				Toast.makeText(getApplicationContext(), "The current word is: " + word.toUpperCase(), 3).show();
			}
		});
		
		findViewById(R.id.ButtonNext).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				getNewSuitableWord();
				progress = 0;
				// Removing the pending task before posting keeps only one chain running; otherwise
				// two chains would each advance progress.
				timer.removeCallbacks(nextLetterTask);
				timer.postDelayed(nextLetterTask, SettingsUtility.getSpeed(TestMe.this));
			}
		});
		
		findViewById(R.id.ButtonRepeat).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				progress = 0;
				timer.removeCallbacks(nextLetterTask);
				timer.postDelayed(nextLetterTask, SettingsUtility.getSpeed(TestMe.this));
			}
		});
		
		svgView = findViewById(R.id.TestSvgView);
		svgView.setMode(SvgView.Mode.Test);
		
		getNewSuitableWord();
		// The first letter appears only after one delay, not at once.
		timer.postDelayed(nextLetterTask, SettingsUtility.getSpeed(this));
	}
	
	private void getNewSuitableWord()
	{
		// Draws again until the word is letters only; the pattern also accepts an empty word.
		word = wordEngine.getNextRandomWord();
		Pattern alphabetic = Pattern.compile("[a-zA-Z]*");
		
		while(!alphabetic.matcher(word).matches()) {
			word = wordEngine.getNextRandomWord();
		}
	}
}
