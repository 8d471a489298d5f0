/*
 * Holds a matrix id, its language id, dimension and letter string.
 */
package com.welritro.spelling.database;

public class Matrix {
	
	public int idMatrix;
	public int idLanguage;
	public int dimension;
	public String letters;
}
