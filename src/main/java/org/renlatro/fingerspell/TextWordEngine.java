package org.renlatro.fingerspell;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.GZIPInputStream;

public class TextWordEngine implements WordEngine {

	private String[] words = null;
	private Random randomizer = new Random();
	private int currentWord = 0;

	public static final String Alphabet = "abcdefghijklmnopqrstuvwxyz";
	// index of the word following the last word of each letter, in alphabet order
	private int[] newLetterStart = new int[Alphabet.length() + 1];

	@Override
	/** @param name should be something like "extensive_wordlist" */
	public void LoadWordEngineFromResource(String name) throws IOException
	{

		String path = "/org/renlatro/fingerspell/words/" + name + ".txt.gz";

		URL wordListResource = TextWordEngine.class.getResource(path);

		try (InputStream resource = wordListResource.openStream(); InputStream s = new GZIPInputStream(resource))
		{
			LoadWordEngineFromStream(s);
		}
	}

	/** @param f should be an uncompressed list of words, one per line */
	public void LoadWordEngineFromFile(File f) throws IOException
	{
		try (FileInputStream fromFile = new FileInputStream(f))
		{
			LoadWordEngineFromStream(fromFile);
		}
	}

	private void LoadWordEngineFromStream(InputStream theStream) throws IOException
	{
		BufferedReader br = new BufferedReader(new InputStreamReader(theStream));
		String word = null;
		ArrayList<String> allWords = new ArrayList<String>();
		int nthWord = 0;
		int letterNumber = 0;
		char currentLetter = Alphabet.charAt(0);
		char nextFirstCharacter;
		while ((word = br.readLine()) != null)
		{
			word = word.trim();
			// Lines must be non-empty after trimming, or charAt(0) throws.
			nextFirstCharacter = Character.toLowerCase(word.charAt(0));

			// when the first letter of this word is different from current letter, we'll store this one as the start of certain letters
			if (nextFirstCharacter != currentLetter)
			{
				currentLetter = nextFirstCharacter;
				// letters skipped by the list end here too; a word that starts with no letter starts none
				while (letterNumber < Alphabet.indexOf(currentLetter))
				{
					this.newLetterStart[letterNumber++] = nthWord;
				}
			}
			allWords.add(word);
			nthWord++;
		}
		// the last word is not followed by a new first letter, so we'll add this by hand, for its letter and any after it
		while (letterNumber < Alphabet.length())
		{
			this.newLetterStart[letterNumber++] = nthWord;
		}

		this.words = new String[allWords.size()];
		allWords.toArray(this.words);

		this.currentWord = 0;

	}

	public String getNextRandomWord()
	{
		// Requires a loaded, non-empty list, since nextInt rejects a zero bound.
		this.currentWord = this.randomizer.nextInt(this.words.length);
		return getCurrentWord();
	}

	public String getCurrentWord()
	{
		if (this.words != null)
		{
			if (this.words.length > this.currentWord)
			{
				return this.words[this.currentWord];
			}
		}
		return null;
	}

	public String getWordStartingWith(char startLetter)
	{

		// which part of the range do we need to use
		int letterAt = Alphabet.indexOf(Character.toLowerCase(startLetter));
		int minNum = 0;
		if (letterAt != 0)
		{
			minNum = this.newLetterStart[letterAt - 1];
		}
		int maxNum = this.newLetterStart[letterAt];
		// Picks uniformly from [minNum, maxNum); nextInt needs a positive bound, so the letter
		// must have at least one word.
		this.currentWord = this.randomizer.nextInt(maxNum - minNum) + minNum;
		return getCurrentWord();
	}





}
