/*
 * Holds a word's id and its text.
 */
package com.welritro.spelling.database;

public class Word {
	
	public int idWord;
	public String word;
}
