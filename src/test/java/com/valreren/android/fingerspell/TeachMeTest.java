/*
 * Tests the teach screen through its buttons. The sign on show is identified by comparing its
 * centre pixel with each letter's sign fill colour. The screen starts at a, Next and Previous step
 * one letter and wrap between z and a, and Use It toasts a word for the current letter.
 */
package com.valreren.android.fingerspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeachMeTest
{
	@Test
	public void stepsThroughTheSignsWithWrapAround() throws Exception
	{
		TeachMe teach = Screens.open(Screens.startApp(), R.id.ButtonTeachMe, TeachMe.class);
		View sign = teach.findViewById(R.id.TeachSvgView);
		assertEquals(Screens.signColour('a'), Screens.shownColour(sign));
		
		Screens.click(teach, R.id.ButtonNext);
		assertEquals(Screens.signColour('b'), Screens.shownColour(sign));
		Screens.click(teach, R.id.ButtonPrevious);
		// Two steps back from b pass a and wrap round to z.
		Screens.click(teach, R.id.ButtonPrevious);
		assertEquals(Screens.signColour('z'), Screens.shownColour(sign));
		Screens.click(teach, R.id.ButtonNext);
		assertEquals(Screens.signColour('a'), Screens.shownColour(sign));
	}
	
	@Test
	public void useItToastsAWordOfTheCurrentLetter() throws Exception
	{
		TeachMe teach = Screens.open(Screens.startApp(), R.id.ButtonTeachMe, TeachMe.class);
		Screens.click(teach, R.id.ButtonPrevious);
		String toast = Screens.click(teach, R.id.ButtonUseIt);
		// One Previous from a lands on z, and the toast gives the word in upper case.
		assertTrue(toast, toast.matches("The example word is: Z[A-Z]*"));
	}
}
