/*
 * Draws an SvgView into a bitmap with native graphics. The view must stay blank until a letter is
 * set, and then show each of the 26 letters in its own sign colour at the centre. Black pixels
 * appear only once Teach mode adds the letter.
 */
package com.valreren.android.fingerspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.valreren.android.fingerspell.views.SvgView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgViewTest
{
	/**
	 * Counts pixels that are exactly opaque black; after z is drawn in Test mode there are none,
	 * so any count above zero comes from the Teach mode letter.
	 */
	static int blackPixels(SvgView view)
	{
		Bitmap drawn = Screens.drawn(view);
		int black = 0;
		for(int x = 0; x < drawn.getWidth(); x++)
		{
			for(int y = 0; y < drawn.getHeight(); y++)
			{
				black += drawn.getPixel(x, y) == Color.BLACK ? 1 : 0;
			}
		}
		return black;
	}
	
	@Test
	public void drawsEachLettersSignAndTheLetterInTeachModeOnly() throws Exception
	{
		SvgView view = new SvgView(RuntimeEnvironment.getApplication(), null);
		// Sizes the view at 200 by 300 without a parent, so getWidth and getHeight are non-zero
		// when it draws.
		view.layout(0, 0, 200, 300);
		// With no letter set, onDraw returns before drawing anything, so the centre pixel is 0.
		assertEquals(0, Screens.shownColour(view));
		Set<Integer> colours = new HashSet<Integer>();
		for(char letter = 'a'; letter <= 'z'; letter++)
		{
			view.setLetter(String.valueOf(letter));
			int colour = Screens.shownColour(view);
			assertEquals(Screens.signColour(letter), colour);
			colours.add(colour);
		}
		// Twenty-six distinct colours show that each letter drew a different sign.
		assertEquals(26, colours.size());
		
		assertEquals(0, blackPixels(view));
		view.setMode(SvgView.Mode.Teach);
		assertTrue(blackPixels(view) > 0);
	}
}
