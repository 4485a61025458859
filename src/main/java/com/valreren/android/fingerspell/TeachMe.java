/*
 * Teaching screen that shows the sign for one letter at a time, stepping through
 * TextWordEngine.Alphabet. Previous and next wrap around at either end and redraw the view. The
 * use-it button shows an example word that starts with the current letter. The position field is
 * the state all three buttons share.
 */
package com.valreren.android.fingerspell;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.valreren.android.fingerspell.utilities.SettingsUtility;
import com.valreren.android.fingerspell.views.SvgView;

import java.util.regex.Pattern;

import org.renlatro.fingerspell.TextWordEngine;
import org.renlatro.fingerspell.WordEngine;

public class TeachMe extends Activity
{
	private SvgView svgView = null;
	
	private String word;
	
	private WordEngine wordEngine;

	/**
	 * Index into TextWordEngine.Alphabet, kept in 0..25 by the wrap-around moves.
	 */
	private int position = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teach_me);
		
		wordEngine = SettingsUtility.getWordEngine(this);
		
		findViewById(R.id.ButtonPrevious).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				moveToPrevious();
				// The letter is passed as a one-character string, and invalidate forces the view
				// to redraw it.
				svgView.setLetter(new String(new char[] {TextWordEngine.Alphabet.charAt(position)}));
				svgView.invalidate();
			}
		});
		
		findViewById(R.id.ButtonUseIt).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				getNewSuitableWord();
				Toast.makeText(getApplicationContext(), "The example word is: " + word.toUpperCase(), 3).show();
			}
		});
		
		findViewById(R.id.ButtonNext).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				moveToNext();
				svgView.setLetter(new String(new char[] {TextWordEngine.Alphabet.charAt(position)}));
				svgView.invalidate();
			}
		});
		
		// Assigned after the listeners are set up, but before any click can run, so the listeners
		// always find it set.
		svgView = findViewById(R.id.TeachSvgView);
		svgView.setMode(SvgView.Mode.Teach);
		svgView.setLetter(new String(new char[] {TextWordEngine.Alphabet.charAt(position)}));
		svgView.invalidate();
	}
	
	private void getNewSuitableWord()
	{
		// Suitable means letters only. A word holding a hyphen, an apostrophe or a digit is drawn
		// again, with no limit on the number of tries. The pattern also accepts an empty word.
		word = wordEngine.getWordStartingWith(TextWordEngine.Alphabet.charAt(position));
		Pattern alphabetic = Pattern.compile("[a-zA-Z]*");
		
		while(!alphabetic.matcher(word).matches())
		{
			word = wordEngine.getWordStartingWith(TextWordEngine.Alphabet.charAt(position));
		}
	}
	
	private void moveToPrevious()
	{
		// From the first letter, previous wraps to the last, so with 26 letters position goes from
		// 0 to 25.
		if(position == 0)
		{
			position = TextWordEngine.Alphabet.length() - 1;
		}
		else
		{
			position--;
		}
	}
	
	private void moveToNext()
	{
		// From the last letter, next wraps back to 0.
		if(position == TextWordEngine.Alphabet.length() - 1)
		{
			position = 0;
		}
		else
		{
			position++;
		}
	}
}
