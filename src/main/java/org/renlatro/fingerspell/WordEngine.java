/*
 * Declares a source that loads a named word list, picks random words and keeps the current one.
 */
package org.renlatro.fingerspell;

import java.io.IOException;

public interface WordEngine {

	public abstract void LoadWordEngineFromResource(String name) throws IOException;

	public abstract String getNextRandomWord();

	public abstract String getCurrentWord();

	public abstract String getWordStartingWith(char startLetter);

}
