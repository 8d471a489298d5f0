/*
 * Links one matrix id to one word id.
 */
package com.welritro.spelling.database;

public class MatrixWord {

	public int idMatrix;
	public int idWord;
}
