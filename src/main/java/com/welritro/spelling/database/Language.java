/*
 * Holds a language's id, name and first and last matrix ids.
 */
package com.welritro.spelling.database;

public class Language {
	
	public int id;
	public String name;
	public int firstMatrixId;
	public int lastMatrixId;
}
