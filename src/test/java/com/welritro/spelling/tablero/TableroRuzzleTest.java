/*
 * Robolectric tests of a single-player board opened from the menu's PLAY. The board is an English
 * matrix with its words, and a matrix word scores its length once while jumps and non-words score
 * nothing. When the clock ends, the results screen shows and Back leads to the menu.
 */
package com.welritro.spelling.tablero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.welritro.spelling.database.Matrix;
import com.welritro.spelling.host.GameHost;
import com.welritro.spelling.screens.Menu;
import com.welritro.spelling.screens.ResultadosPartida;
import com.welritro.spelling.testpuz.Manager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h900dp-mdpi")
public class TableroRuzzleTest {

    GameHost host;
    TableroRuzzle board;

    /**
     * Each test starts a fresh game and opens a board.
     */
    @Before
    public void playFromMenu() {
        host = GameHost.start();
        host.tap("PLAY");
        board = (TableroRuzzle) host.screen();
    }

    @Test
    public void playOpensABoardOfTheCurrentLanguage() {
        StringBuilder letters = new StringBuilder();
        for (LetraBoton letter : board.grupoLetras.letrasBoton) {
            letters.append(letter.letra);
        }
        int found = 0;
        // Finds the English matrix, from 1 to 80, whose letters match the board's 25 letters in
        // order, and checks the board's words against it.
        for (int id = 1; id <= 80; id++) {
            Matrix matrix = host.game().dataBase.getMatrix(id, "english");
            if (letters.toString().equals(matrix.letters)) {
                found = id;
                assertEquals(new HashSet<>(host.game().dataBase.getWordsInMatrix(id, "english")), board.wordsInMatrix.keySet());
            }
        }
        assertTrue("the board is an English matrix", found > 0);
        assertEquals(25, board.grupoLetras.letrasBoton.length);
    }

    @Test
    public void aWordOfTheMatrixScoresItsLengthOnce() {
        String word = board.wordsInMatrix.keySet().iterator().next();
        host.spell(word);
        // A scored word adds its length to the total and to its label, joins the located words,
        // shows a +length popup and clears the word being built.
        assertEquals(word.length(), board.puntajeTotal);
        assertEquals("" + word.length(), board.puntajeTotalLabel.getText().toString());
        assertTrue(board.locatedWords.contains(word));
        assertTrue(host.shows("+" + word.length()));
        assertEquals("", board.grupoLetras.palabra);

        // Spelling the same word again adds nothing and colours the word label with the error
        // colour.
        host.spell(word);
        assertEquals("the same word scores once", word.length(), board.puntajeTotal);
        assertEquals(board.palabraFormada.error, board.palabraFormada.label.getColor());
        assertEquals(1, board.locatedWords.size());
    }

    @Test
    public void otherWordsAndJumpsScoreNothing() {
        LetraBoton[] letters = board.grupoLetras.letrasBoton;
        // Corner to far corner: the far letters are no neighbours, so only the first is taken.
        host.drag(letters[0], letters[24], letters[12]);
        assertEquals(0, board.puntajeTotal);
        assertEquals(letters[0].letra, board.palabraFormada.label.getText().toString());

        // Two neighbours that spell no word of the matrix.
        for (int next : letters[0].obtenerAdyacentes()) {
            if (!board.wordsInMatrix.containsKey(letters[0].letra + letters[next].letra)) {
                host.drag(letters[0], letters[next]);
                assertEquals(letters[0].letra + letters[next].letra, board.palabraFormada.label.getText().toString());
                break;
            }
        }
        assertEquals(0, board.puntajeTotal);
        assertEquals(board.palabraFormada.error, board.palabraFormada.label.getColor());
        assertTrue(board.locatedWords.isEmpty());
    }

    @Test
    public void whenTheClockRunsOutTheResultsShowAndBackGoesToTheMenu() {
        host.run(1.2f);
        // Reloj shows the ceiling of the seconds left, so after 1.2 seconds it reads 59 whenever
        // between 58 and 59 seconds remain.
        assertEquals("59", board.reloj.getText().toString());
        String word = board.wordsInMatrix.keySet().iterator().next();
        host.spell(word);
        BitmapFont font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        float boardScale = font.getScaleX();

        host.runClockOut();
        // Once time is up, the letters stop taking touches and the results screen lists the score
        // and the word.
        assertEquals(Touchable.disabled, board.grupoLetras.getTouchable());
        assertTrue(host.screen() instanceof ResultadosPartida);
        assertTrue(host.shows("Score: " + word.length()));
        assertTrue(host.shows(word + "  "));
        host.frame();
        // Share is drawn at 0.55 and the words at 0.65, and the shared font keeps its scale.
        assertEquals(0.55f / 0.65f, host.label("Share").getGlyphLayout().height / host.label(word + "  ").getGlyphLayout().height, 0.01f);
        // The board's font scale is back to what it was before the results drew with it.
        assertEquals(boardScale, font.getScaleX(), 0f);

        host.tap("Back");
        assertTrue(host.screen() instanceof Menu);
    }
}
