/*
 * Builds random letter grids and finds the dictionary words that can be traced through adjacent
 * cells of each grid. Letter frequencies are read from a file and turned into running sums.
 * generateMatrix draws one letter per cell from those sums. It then runs a depth-first search from
 * every cell, recording each path that spells a dictionary word together with that word's id. The
 * frequencies must be loaded, and the dictionary filled through getDictionaryMap, before
 * generateMatrix is called. mainn drives this against a database, and mani trims a word list file.
 */
package com.welritro.spelling.generador;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class GeneradorLetras{
	
	/*
	 * Realiza dos funcionalidades importantes:
	 * -Carga un diccionario a un mapa
	 * -Crea la matriz de letras aleatoriamente usando frecuencias dadas para cada letra del idioma
	 * Las palabras encontradas se almacenan en el atributo "wordsInMatrix"
	 */
	
	//Datos
	ArrayList<LetterFrequency> letterFrequencys;
	/**
	 * Built once in the constructor; each generateMatrix call only overwrites the nodes' letters,
	 * so the grid shape and edges are reused.
	 */
	private Graph_Directed matrixLetters;			//Matriz de letras donde la información esta en forma de Grafo directo
	/**
	 * Maps each dictionary word to its id; the found-word map copies these ids.
	 */
	private Map<String,Integer> dictionaryMap;
	/**
	 * Maps each word found in the current grid to its id; it is null before the first
	 * generateMatrix call and replaced on every call.
	 */
	private Map<String,Integer> wordsInMatrix;
	private Map<String, Boolean> dictionaryFirstNLetters;
	
	//Constructor
	public GeneradorLetras(int matrixSize) {
		// Creates dimension squared nodes, each with edges out to its row, column and diagonal
		// neighbours; a 5 grid has 25 nodes, with 3 edges out of each corner and 8 out of each
		// inner cell.
		matrixLetters = new Graph_Directed(matrixSize);
		matrixLetters.fillGraph();
		dictionaryMap = new HashMap<String,Integer>();
	}

	public void generateMatrix(){
		for(Graph_Node nodo: matrixLetters.nodes){
			// Sampling on running sums: with A at 0.2 and B at 0.5, a draw of 0.35 fails A and
			// picks B. A draw not below any sum leaves the node's previous letter in place.
			double valor = Math.random();
			for(LetterFrequency f: letterFrequencys){
				if(valor < f.frequency){					
					nodo.letter = f.letter;															
					break;
				}
			}
		}
		
		// A fresh map per grid, so words from an earlier grid are not carried over; a word reached
		// by several paths is stored once.
		wordsInMatrix = new HashMap<String,Integer>();
		//Buscar las palabras en la matriz del diccionario
		for(Graph_Node nodo: matrixLetters.nodes){
			// Each starting cell gets its own empty visited list, which the search trims back as
			// it returns.
			findWordsInGraph(nodo,wordsInMatrix,"", new ArrayList<Integer>(), dictionaryMap, dictionaryFirstNLetters);
		}
	}
	
	
	public void printMatrix(){
		String mat[][] = matrixLetters.getGraphAsMatrix();
		for(int i=0;i<this.matrixLetters.getMatrixGraphDimension();i++){
			for(int j=0;j<this.matrixLetters.getMatrixGraphDimension();j++){
				System.out.print(mat[i][j]);
			}
			System.out.println();
		}
	}
	
	public String[][] getLettersMatrix(){
		return matrixLetters.getGraphAsMatrix();
	}
	
	
	/**
	 * Appends this node's letter to the path string, records the string if it is a dictionary key,
	 * then recurses into each neighbour not yet on the path. The string is local, so sibling
	 * branches all extend the same prefix, while the visited list is shared and trimmed after each
	 * child call.
	 */
	public boolean findWordsInGraph(Graph_Node n,Map<String,Integer> encontrado, 
			String train,ArrayList<Integer> idNodosVisitados,Map<String,Integer> dictionaryMap, 
			Map<String, Boolean> dictionaryFirstNLetters) {     		
		idNodosVisitados.add(n.id);
		train = train+n.letter;		
		//Si train es una palabra entonces agregarla a encontrado
		if(dictionaryMap.get(train) != null){ //Busca palabras que esten en el diccionario
			encontrado.put(train, dictionaryMap.get(train));
		}
		// A string of up to 9 characters still extends, so with one-character letters a path spans
		// at most 10 cells.
		if(train.length()<=9){
			
			for(Graph_Edge arista : n.outgoingEdges){
				Graph_Node nodoSiguiente = arista.nodeTo;
				
    			// Each cell is used at most once per path, which also keeps the search from
    			// looping over the two-way neighbour edges.
    			if (!estaNumeroEnArreglo(idNodosVisitados,nodoSiguiente.id)){
    				if(!findWordsInGraph(nodoSiguiente,encontrado,train,idNodosVisitados,
    						dictionaryMap,dictionaryFirstNLetters)  ){
    					// Every call returns false, so this runs after each child call and pops
    					// the id that child added, restoring the path for the next neighbour.
    					if(idNodosVisitados.size()>0){
    						idNodosVisitados.remove(idNodosVisitados.size()-1);
    					}
    	    		}     				
    			}
			}
		}
		return false; 
	}
	
	/**
	 * Linear scan over the ids on the current path.
	 */
	public boolean estaNumeroEnArreglo(ArrayList<Integer> arr,int id){
    	for(int j:arr){
    		if (j == id){
    			return true;
    		}
    	}return false;
    }
	
	/**
	 * Returns the field itself; mainn fills the dictionary through it.
	 */
	public Map<String, Integer> getDictionaryMap(){
		return dictionaryMap;
	}
	

/////////////////////////////////////////CLASE  DE FRECUENCIA LETRA  /////////////////////////////////
	class LetterFrequency{
		public String letter;
		/**
		 * Holds a letter's own frequency when read from the file, and the running sum in the list
		 * that generateMatrix uses.
		 */
		public float frequency;
		public LetterFrequency(){}
		public LetterFrequency(String l,float f){
			letter = l;frequency= f;
		}
	}
//////////////////////////////////////////////////////////////////////////////////////////////////// 

	public void loadAndSortLetterFrequenciesFromFile(String nombreArchivo){
		// Reads "letter,frequency" lines and keeps them in file order, not sorted. A missing file
		// or a line without a comma or a number throws, and no frequencies are kept.
		
		ArrayList<LetterFrequency> letterFrequencysTemp = new ArrayList<LetterFrequency>();
		File f = new File(nombreArchivo);
		try (BufferedReader br=new BufferedReader(new InputStreamReader(
					new FileInputStream(f), "ISO-8859-1"))) {
			String linea;
			while( (linea = br.readLine()) != null){
				String [] s = linea.split(",");
				letterFrequencysTemp.add(new LetterFrequency(s[0],Float.parseFloat(s[1])));
			}
		}catch(Exception e){throw new IllegalArgumentException(nombreArchivo, e);}
		
		//Convertir frecuencias en frecuencias acumuladas
		letterFrequencys = new ArrayList<LetterFrequency>();
		float suma = 0;
		// Running sum: A 0.2, B 0.3 and C 0.5 become A 0.2, B 0.5 and C 1.0, an ascending list in
		// which generateMatrix stops at the first sum above its draw.
		for(LetterFrequency l: letterFrequencysTemp){
			suma += l.frequency;
			letterFrequencys.add(new LetterFrequency(l.letter, suma));
		}		
	}	
	
	/**
	 * Reads a word list, keeps lines containing none of the listed letters, deletes random entries
	 * until 75000 remain, and writes the rest in upper case, one per line, to a new file and to
	 * the console. Any error is only printed as its message.
	 */
	public static void mani(String[] args){
		
		ArrayList<String> words = new ArrayList<String>();
		File f = new File("dictionary_portuguese.txt");
		try (BufferedReader br=new BufferedReader(new InputStreamReader(
					new FileInputStream(f), "UTF-8"))) {
			String linea;
			int c = 0;
			while( (linea = br.readLine()) != null){
				
				if (!(linea.contains("ú")
						|| linea.contains("w")
						|| linea.contains("y")
						|| linea.contains("õ")
						|| linea.contains("à")
						|| linea.contains("â")
						|| linea.contains("ô")
						|| linea.contains("x")
						|| linea.contains("í")
						|| linea.contains("ó")
						|| linea.contains("k")
						|| linea.contains("é")
						|| linea.contains("z")
						|| linea.contains("á")
						|| linea.contains("ê")
						|| linea.contains("j"))
					){
					words.add(linea);
				}
			}
			System.out.println(c);
			//BORRAR PALABRAS
			Random r = new Random();
			// The size is read once, so this removes size minus 75000 entries: 5000 for 80000
			// words, none for 75000 or fewer.
			for(int i=words.size()-75000;i>0;i--){
				int id = r.nextInt(words.size());
				words.remove(id);
			}
			StringBuilder sb = new StringBuilder();
			for(String s:words){
				sb.append(s.toUpperCase() + "\n");
			}
			File fout = new File("dictionary_portuguese_.txt");
			try (PrintWriter pw = new PrintWriter(fout)) {
				pw.print(sb);
			}
			System.out.println(sb);
			
		}catch(Exception e){System.out.println(e.getMessage());}
	}
	
	/**
	 * Loads one language's words from the database into the generator, then keeps generating 5 by
	 * 5 grids until 78 have been stored. A grid is stored only if it holds more than 70 words, and
	 * its word links are stored with it.
	 */
	public static void mainn(String[] args) {
		
		String languageName = "portuguese";				//Nombre del idioma sin locale pata la leer archivo
		int dimension = 5;
		int maxMatrixs = 78;
		int idLanguage = 3;
		
		GeneradorLetras g = new GeneradorLetras(dimension); 
		g.loadAndSortLetterFrequenciesFromFile("C:/dictionaries/letter_frequency_"+languageName+".txt");
		
		Conexion c = new Conexion();
		// Closing the connection, on success or on an error, also closes its statements and results.
		try (Connection cn = c.obtenerConexion(); Statement st = cn.createStatement()) {
			ResultSet rs = st.executeQuery("select id_word, word from language_word where id_language = "+idLanguage);			
			while(rs.next()){
				g.getDictionaryMap().put(rs.getString("word"),rs.getInt("id_word"));
			}
			int cont=0;
			while(cont<maxMatrixs){
				g.generateMatrix();
				// Grids with 70 or fewer words are dropped and do not count toward the total.
				if(g.wordsInMatrix.size()>70){
					////guardar Matriz
					String letras = "";					
					String mat[][] = g.getLettersMatrix();
					for(int i=0;i<dimension;i++)
						for(int j=0;j<dimension;j++)
							letras+=mat[i][j];					
					PreparedStatement insertMatrix = cn.prepareStatement("insert language_matrix (id_language, letters,dimension) values (?, ?, ? )");
					insertMatrix.setInt(1, idLanguage);
					insertMatrix.setString(2, letras);
					insertMatrix.setInt(3, dimension);
					insertMatrix.execute();
					insertMatrix.close();
					
					// Reads back the id generated by the insert just made on this connection;
					// running a new query on the statement closes the result set it returned
					// before.
					rs = st.executeQuery("select last_insert_id() as id from language_matrix");
					rs.next();
					int id = rs.getInt("id");
					String queryMatrixWords = "insert matrix_word (id_matrix,id_word) values ";
					for(String k:g.wordsInMatrix.keySet()){
						// Builds a single multi-row insert such as (12 ,40),(12 ,57), with one
						// pair per found word.
						queryMatrixWords += "("+id+" ,"+g.wordsInMatrix.get(k)+"),";
					}
					// Drops the trailing comma; the map is not empty here because more than 70
					// words were found.
					queryMatrixWords = queryMatrixWords.substring(0,queryMatrixWords.length()-1);
					st.execute(queryMatrixWords);
					cont++;
				}
			}
				
			rs.close();
			
		}catch(Exception e){ System.out.println(e.getMessage());	}
		
		
	}
	
	
	
	
	/**
	 * Valid only after generateMatrix; before that wordsInMatrix is null.
	 */
	public void printWordsInMatrix(){
		// Words are joined by spaces in the map's iteration order.
		StringBuilder xs = new StringBuilder();
		for(String s:wordsInMatrix.keySet()){
			xs.append(s+" ");
		}
		System.out.println(xs);
	}
	
}
