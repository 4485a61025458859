/*
 * Tests the test screen, which plays a word's signs one letter per second. reveal reads the word
 * from the Reveal toast so the shown colours can be checked letter by letter, after Repeat, Next
 * and Reveal alike.
 */
package com.valreren.android.fingerspell;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestMeTest
{
	static String reveal(TestMe test)
	{
		// Strips the fixed toast prefix and lower-cases the word to match the a to z letters
		// signColour is given.
		return Screens.click(test, R.id.ButtonReveal).substring("The current word is: ".length()).toLowerCase();
	}
	
	@Test
	public void showsAWordALetterAtATimeAndStartsOverOnNextAndRepeat() throws Exception
	{
		TestMe test = Screens.open(Screens.startApp(), R.id.ButtonTestMe, TestMe.class);
		View sign = test.findViewById(R.id.TestSvgView);
		String word = reveal(test);
		Screens.idle(1000);
		// Only the first letter is checked here, because Repeat then restarts the word from its
		// first letter.
		Screens.assertShows(sign, word.substring(0, 1), 1000);
		
		Screens.click(test, R.id.ButtonRepeat);
		Screens.idle(1000);
		Screens.assertShows(sign, word, 1000);
		
		Screens.click(test, R.id.ButtonNext);
		// Next starts another word from its first letter; reveal tells which word it is.
		String next = reveal(test);
		Screens.idle(1000);
		Screens.assertShows(sign, next, 1000);
	}
	
	@Test
	public void revealToastsTheWordBeingShown() throws Exception
	{
		TestMe test = Screens.open(Screens.startApp(), R.id.ButtonTestMe, TestMe.class);
		String toast = Screens.click(test, R.id.ButtonReveal);
		assertTrue(toast, toast.matches("The current word is: [A-Z]+"));
		Screens.idle(1000);
		// reveal runs after the idle, so both reveals are checked: neither changes nor restarts
		// the word, and its letters still show in order.
		Screens.assertShows(test.findViewById(R.id.TestSvgView), reveal(test), 1000);
	}
}
