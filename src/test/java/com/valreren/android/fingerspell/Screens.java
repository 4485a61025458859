package com.valreren.android.fingerspell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helpers: the app started as Android starts it, its screens opened from its buttons, and
 * what a view draws.
 */
class Screens
{
	static FingerSpell startApp() throws InterruptedException
	{
		FingerSpell app = Robolectric.buildActivity(FingerSpell.class).setup().get();
		awaitLoadingDialogs(1);
		return app;
	}
	
	/**
	 * Runs the main looper until the preloader has shown and dismissed the given number of
	 * dialogs in all, and returns the last.
	 */
	static Dialog awaitLoadingDialogs(int count) throws InterruptedException
	{
		for(int wait = 0; wait < 2000; wait++)
		{
			shadowMainLooper().idle();
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			if(shown.size() == count && shadowOf(shown.get(count - 1)).hasBeenDismissed())
			{
				return shown.get(count - 1);
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the loading dialog was not shown and dismissed");
	}
	
	static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen)
	{
		from.findViewById(buttonId).performClick();
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}
	
	static String click(Activity screen, int buttonId)
	{
		screen.findViewById(buttonId).performClick();
		return ShadowToast.getTextOfLatestToast();
	}
	
	static void idle(int millis)
	{
		shadowMainLooper().idleFor(Duration.ofMillis(millis));
	}
	
	static Bitmap drawn(View view)
	{
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
	
	/** The colour at the middle of the view, 0 where nothing is drawn. */
	static int shownColour(View view)
	{
		return drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}
	
	/** The fill colour of a letter's placeholder sign. */
	static int signColour(char letter) throws IOException
	{
		try(InputStream svg = LetterProvider.getLetterSvg(String.valueOf(letter)))
		{
			Matcher fill = Pattern.compile("fill=\"(#\\w+)\"").matcher(new String(svg.readAllBytes()));
			fill.find();
			return Color.parseColor(fill.group(1));
		}
	}
	
	/** Checks that the view shows the word's letters in order, one every speed ms. */
	static void assertShows(View sign, String word, int speed) throws IOException
	{
		for(char letter : word.toCharArray())
		{
			assertEquals(word + ": " + letter, signColour(letter), shownColour(sign));
			idle(speed);
		}
	}
}
