/*
 * Tests GeneradorLetras against a brute-force search of its grids. A grid built from a two-letter
 * frequency file must print exactly the dictionary words of up to 10 letters that a path of
 * neighbouring cells spells. mainn must store 78 Portuguese 5 by 5 grids, each with its words, in
 * the database reached through Conexion. mani must keep only some dictionary lines, in upper case.
 */
package com.welritro.spelling.generador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Runs in the build's work folder (target/work), where mainn and mani find their relative files. */
public class GeneradorLetrasTest {

    /** Every string of A and B from two to the given length. */
    private static List<String> wordsOfAB(int longest) {
        // Grows the list breadth first: word k gets an A and a B appended until the word at k
        // reaches the longest length, by which point every string of that length is present. For 2
        // this adds AA, AB, BA and BB, then stops at AA; for 4 it keeps 4 + 8 + 16 = 28 words.
        List<String> words = new ArrayList<>(Arrays.asList("A", "B"));
        for (int k = 0; words.get(k).length() < longest; k++) {
            words.add(words.get(k) + "A");
            words.add(words.get(k) + "B");
        }
        words.removeAll(Arrays.asList("A", "B"));
        return words;
    }

    /**
     * Depth-first search for word from one cell over its eight neighbours. used holds the cells
     * already on the path, so no cell is reused and the zero step back to the same cell fails at
     * once; each cell is freed again on the way back.
     */
    private static boolean liesOn(String[][] grid, String word, int row, int col, Set<Integer> used) {
        int n = grid.length;
        if (row < 0 || col < 0 || row >= n || col >= n || used.contains(row * n + col) || !word.startsWith(grid[row][col])) {
            return false;
        }
        if (word.length() == 1) {
            return true;
        }
        used.add(row * n + col);
        for (int dr = -1; dr <= 1; dr++) {
            for (int dc = -1; dc <= 1; dc++) {
                if (liesOn(grid, word.substring(1), row + dr, col + dc, used)) {
                    return true;
                }
            }
        }
        used.remove(row * n + col);
        return false;
    }

    /**
     * Tries every cell as the start, turning the index into row cell / n and column cell % n.
     */
    private static boolean liesOn(String[][] grid, String word) {
        for (int cell = 0; cell < grid.length * grid.length; cell++) {
            if (liesOn(grid, word, cell / grid.length, cell % grid.length, new HashSet<>())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aGridOfTheFrequencyLettersFindsExactlyTheDictionaryWordsOnIt() throws Exception {
        File frequencies = File.createTempFile("letter_frequency", ".txt");
        Files.write(frequencies.toPath(), "A,0.5\nB,0.5\n".getBytes(StandardCharsets.ISO_8859_1));
        GeneradorLetras generator = new GeneradorLetras(4);
        generator.loadAndSortLetterFrequenciesFromFile(frequencies.getPath());
        List<String> dictionary = wordsOfAB(4);
        // Adds ten- and eleven-letter words. Only those of at most 10 letters may be printed, even
        // when an eleven-letter word lies on the grid.
        dictionary.addAll(Arrays.asList("ABABABABAB", "BABABABABA", "AAAAAAAAAA", "BBBBBBBBBB", "AAAAAAAAAAA", "BBBBBBBBBBB"));
        for (int id = 0; id < dictionary.size(); id++) {
            generator.getDictionaryMap().put(dictionary.get(id), id);
        }
        generator.generateMatrix();

        String[][] grid = generator.getLettersMatrix();
        Set<String> expected = new HashSet<>();
        for (String word : dictionary) {
            if (word.length() <= 10 && liesOn(grid, word)) {
                expected.add(word);
            }
        }
        for (String[] row : grid) {
            for (String letter : row) {
                assertTrue(letter.equals("A") || letter.equals("B"));
            }
        }

        // printMatrix and printWordsInMatrix write to System.out, so it is swapped for a buffer
        // and restored in finally even if printing fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            generator.printMatrix();
            generator.printWordsInMatrix();
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString().split("\n");
        // The first printed line is the first grid row's letters joined, and the fifth line holds
        // the found words separated by spaces.
        assertEquals(String.join("", grid[0]), lines[0]);
        assertEquals(expected, new HashSet<>(Arrays.asList(lines[4].trim().split(" "))));
    }

    @Test
    public void mainnStoresSeventyEightPortugueseGridsWithTheirWords() throws Exception {
        File frequencies = new File("C:/dictionaries/letter_frequency_portuguese.txt");
        frequencies.getParentFile().mkdirs();
        Files.write(frequencies.toPath(), "A,0.5\nB,0.5\n".getBytes(StandardCharsets.ISO_8859_1));
        try (Connection connection = new Conexion().obtenerConexion(); Statement st = connection.createStatement()) {
            String schema = new String(getClass().getResourceAsStream("/generador.sql").readAllBytes(), StandardCharsets.UTF_8);
            // The schema script runs statement by statement after removing -- comments, splitting
            // at each semicolon and skipping blank pieces.
            for (String statement : schema.replaceAll("--.*", "").split(";")) {
                if (!statement.isBlank()) {
                    st.execute(statement);
                }
            }
            // The three tables are emptied so that only rows from this run are counted.
            st.execute("delete from matrix_word");
            st.execute("delete from language_matrix");
            st.execute("delete from language_word");
            PreparedStatement insert = connection.prepareStatement("insert into language_word (word, id_language) values (?, ?)");
            // Inserts 124 words of A and B, of lengths 2 to 6, all in language 3. AB is also added
            // in language 1 to show that words of other languages are never linked.
            for (String word : wordsOfAB(6)) {
                insert.setString(1, word);
                insert.setInt(2, 3);
                insert.execute();
            }
            insert.setString(1, "AB");
            insert.setInt(2, 1);
            insert.execute();

            GeneradorLetras.mainn(new String[0]);

            ResultSet grids = st.executeQuery("select id_matrix, letters, dimension from language_matrix where id_language = 3");
            Map<Integer, String> letters = new HashMap<>();
            while (grids.next()) {
                assertEquals(5, grids.getInt("dimension"));
                letters.put(grids.getInt("id_matrix"), grids.getString("letters"));
            }
            assertEquals(78, letters.size());
            for (Map.Entry<Integer, String> grid : letters.entrySet()) {
                assertEquals(25, grid.getValue().length());
                String[][] cells = new String[5][5];
                // The letters string is read row by row into the 5 by 5 grid.
                for (int k = 0; k < 25; k++) {
                    cells[k / 5][k % 5] = grid.getValue().substring(k, k + 1);
                }
                ResultSet words = connection.createStatement().executeQuery("select w.word, w.id_language from matrix_word m, language_word w where m.id_word = w.id_word and m.id_matrix = " + grid.getKey());
                int count = 0;
                while (words.next()) {
                    assertEquals(3, words.getInt("id_language"));
                    assertTrue(liesOn(cells, words.getString("word")));
                    count++;
                }
                assertTrue(count > 70);
            }
        }
    }

    @Test
    public void maniKeepsTheLinesWithoutExcludedLettersInUpperCase() throws Exception {
        Files.write(new File("dictionary_portuguese.txt").toPath(),
                "casa\ngato\nzebra\nkilo\nágua\nvocê\nponte\njanela\nxadrez\n".getBytes(StandardCharsets.UTF_8));
        GeneradorLetras.mani(new String[0]);
        // Only casa, gato and ponte remain; every dropped line holds at least one of z, k, j, x, á
        // or ê.
        assertEquals(Arrays.asList("CASA", "GATO", "PONTE"), Files.readAllLines(new File("dictionary_portuguese_.txt").toPath()));
    }
}
