/*
 * Plain JUnit tests of TextWordEngine, loaded from the bundled list resource and from a temporary
 * file. Asking for a word by letter returns a word with that first letter and makes it the current
 * word.
 */
package org.renlatro.fingerspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class TextWordEngineTest
{
	@Test
	public void givesWordsOfTheAskedLetterFromTheShippedList() throws Exception
	{
		TextWordEngine engine = new TextWordEngine();
		engine.LoadWordEngineFromResource("extensive_wordlist");
		for(char letter : new char[] {'a', 'm', 'z'})
		{
			String word = engine.getWordStartingWith(letter);
			assertTrue(word, word.charAt(0) == letter);
			assertEquals(word, engine.getCurrentWord());
		}
		// Each new random word becomes the current word too.
		assertEquals(engine.getNextRandomWord(), engine.getCurrentWord());
	}
	
	@Test
	public void loadsAPlainListFromAFile() throws Exception
	{
		File list = File.createTempFile("words", ".txt");
		list.deleteOnExit();
		// Only one word starts with a and two with b, so a must give ant while b may give either.
		Files.writeString(list.toPath(), "ant\nbee\nbat\ncat\n");
		TextWordEngine engine = new TextWordEngine();
		engine.LoadWordEngineFromFile(list);
		assertEquals("ant", engine.getWordStartingWith('a'));
		assertTrue(engine.getWordStartingWith('b').startsWith("b"));
	}
}
