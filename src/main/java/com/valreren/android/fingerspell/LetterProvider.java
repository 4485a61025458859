/*
 * Opens the SVG drawing for one letter as a classpath resource, named by the letter under a fixed
 * folder.
 */
package com.valreren.android.fingerspell;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class LetterProvider
{
	public static InputStream getLetterSvg(String letter) throws IOException
	{
		URL letterUrl = LetterProvider.class.getResource("/org/renlatro/fingerspell/signs/svg/" + letter + ".svg");
		return letterUrl.openStream();
	}
}
