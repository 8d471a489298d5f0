/*
 * Declares the lookups a storage backend must supply for languages, letter matrices and the words
 * stored for each matrix.
 */
package com.welritro.spelling.database;

import java.util.ArrayList;

 abstract public class DataBaseHelper {
	
	public abstract int getMatrixCount(int idLanguage);
	public abstract Language getLanguageWithName(String languageName);
	public abstract Matrix getMatrix(int idMatrix,String language);
	public abstract ArrayList<String> getWordsInMatrix(int idMatrix,String language);
	public abstract ArrayList<Language> getLanguages();
}
