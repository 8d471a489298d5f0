/*
 * Runs one timed round of the word grid: the constructor builds the background, clock, score
 * label, letter grid and set of valid words, and render advances and draws every actor each frame.
 * Each touch release checks the word the grid has built against the remaining valid words and, on
 * a hit, adds points, animates, plays a sound and reports to Nextpeer. When the clock runs out,
 * the grid plays its final animation and, after 1.5 seconds, the results screen receives the found
 * words and total.
 */
package com.welritro.spelling.tablero;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.welritro.spelling.database.Matrix;
import com.welritro.spelling.screens.ResultadosPartida;
import com.welritro.spelling.testpuz.AudioPlayer;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.MensajeAcierto;
import com.welritro.spelling.testpuz.RuzzleGame;
import com.welritro.spelling.testpuz.TexturaAccesoria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import next.NextpeerPlugin;

public class TableroRuzzle extends Stage implements Screen {
    boolean partidaConcluida = false;
    int puntajeActual = 0;
    boolean configuracionesFinalesRealizadas = false;

    RuzzleGame game;
    Sound correctWord;

    private TexturaAccesoria fondo;
    private TexturaAccesoria texturaReloj;
    int puntajeTotal;
    PalabraFormada palabraFormada;
    Reloj reloj;
    MensajeAcierto mensaje;
    Label puntajeTotalLabel;
    boolean estaTableroCargado;
    boolean estanPalabrasCargadas;
    MatrizLetras grupoLetras;
    /**
     * Valid words still to be found. The Boolean value is always true and only presence matters;
     * found words are removed so that each scores once.
     */
    public Map<String, Boolean> wordsInMatrix;
    /**
     * Found words in the order they were accepted, passed to the results screen.
     */
    ArrayList<String> locatedWords;
    FPSLogger fps;

    public TableroRuzzle(RuzzleGame game){
        super(new StretchViewport(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]));

        this.game = game;
    }

    public TableroRuzzle(RuzzleGame game, Matrix matrix, ArrayList<String> words, int maxTime){
        super(new StretchViewport(RuzzleGame.gameDimensions[0], RuzzleGame.gameDimensions[1]));

        this.game = game;
        correctWord = Gdx.audio.newSound(Gdx.files.internal("sounds/correct.mp3"));

        fondo = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/fondo.jpg"), 0, 0) {

            @Override
            public void draw(Batch batch, float parentAlpha) {
                // The JPEG background has no transparency, so blending is switched off while it
                // draws and restored for every actor drawn after it.
                batch.disableBlending();
                super.draw(batch, parentAlpha);
                batch.enableBlending();
            }
        };

        texturaReloj = new TexturaAccesoria(Manager.getInstance().getTextureAsset("texturas/reloj.png"), 35, 850);
        puntajeTotal = 0;

        final Label.LabelStyle styleEncontrado = new Label.LabelStyle();
        styleEncontrado.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        palabraFormada = new PalabraFormada(styleEncontrado);
        palabraFormada.setPosition(25, 625);

        final Label.LabelStyle stylePuntajeTemporal = new Label.LabelStyle();
        stylePuntajeTemporal.font = Manager.getInstance().getFontAsset("font/roboto.fnt");

        final Label.LabelStyle styleReloj = new Label.LabelStyle();
        styleReloj.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
        // All these styles get the same BitmapFont from Manager, so this 1.2 scale applies to
        // every label using roboto.fnt, not only the clock.
        styleReloj.font.getData().setScale(1.2f);

        //Al terminar el tiempo se lanza la animación final y luego los resultados.
        reloj = new Reloj(styleReloj, maxTime) {

            @Override
            public void onTimeFinished() {
                palabraFormada.setVisible(false);
                grupoLetras.animacionFinal();
                // Touch is disabled on the grid so no word can be scored during the final
                // animation and the delay.
                grupoLetras.setTouchable(Touchable.disabled);
                showResultsAfterAnimationEnds();
            }
        };

        reloj.setPosition(texturaReloj.getRight() + 10, 838);
        mensaje = new MensajeAcierto();
        mensaje.setPosition(50, 600);
        mensaje.setSize(500, 100);

        final Label.LabelStyle stylePuntaje = new Label.LabelStyle();
        stylePuntaje.font = Manager.getInstance().getFontAsset("font/roboto.fnt");

        puntajeTotalLabel = new Label("0", stylePuntaje);
        puntajeTotalLabel.setPosition(525, 838);

        // Actors draw in the order they were added: the background first, then the grid and formed
        // word, and mensaje last, on top.
        addActor(fondo);
        addActor(texturaReloj);
        addActor(reloj);
        addActor(puntajeTotalLabel);

        estaTableroCargado = false;
        estanPalabrasCargadas = false;

        // Each character of matrix.letters becomes its own string, so "ABCD" gives
        // {"A","B","C","D"}; the grid size comes separately from matrix.dimension.
        String[] letras = new String[matrix.letters.length()];

        for(int i = 0; i < matrix.letters.length(); i++ ) {
            letras[i] = matrix.letters.substring(i,i+1);
        }
        grupoLetras = new MatrizLetras(matrix.dimension, letras, new float[]{25f, 50f}, palabraFormada, 550, 550);

        addActor(grupoLetras);
        addActor(palabraFormada);

        wordsInMatrix = new HashMap<String, Boolean>();

        for (String word : words ) {
            wordsInMatrix.put(word, true);
        }

        locatedWords = new ArrayList<String>();
        fps = new FPSLogger();

        addActor(mensaje);

        game.hideAdBanner();

    }

    /**
     * A MoveByAction with zero movement serves as a 1.5 second timer on the root actor; its end()
     * switches to the results screen with the found words and final total.
     */
    public void showResultsAfterAnimationEnds() {

        MoveByAction mba = new MoveByAction() {

            @Override
            protected void end() {
                game.setScreen(new ResultadosPartida(game, locatedWords, puntajeTotal));
            }
        };
        mba.setDuration(1.5f);
        mba.setAmountY(0);
        addAction(mba);
    }

    @Override
    public void render(float delta) {
        // act advances the clock, grid and label actions before draw renders them, so the timer
        // and animations progress once per frame.
        act();
        draw();
    }

    /**
     * Called when a finger lifts. The word grupoLetras has collected is scored if it is still in
     * wordsInMatrix and otherwise flagged as an error; the event is then passed on to the stage's
     * own handling.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button){
        if (grupoLetras.palabra.length() > 0) {
            if (wordsInMatrix.get(grupoLetras.palabra) != null) {
                // A word earns one point per letter: "CASA" gives +4.
                int puntosPorPalabra = grupoLetras.palabra.length();

                //Etiqueta flotante con los puntos obtenidos por la palabra.
                final Label.LabelStyle style = new Label.LabelStyle();
                style.font = Manager.getInstance().getFontAsset("font/roboto.fnt");
                style.fontColor = Color.YELLOW;
                Label ponerPuntos = new Label("+" + puntosPorPalabra, style);
                ponerPuntos.setFontScaleY(0.9f);
                ponerPuntos.setFontScaleX(1.2f);
                ponerPuntos.setPosition(480, 820);

                // The "+n" label fades to transparent while rising 30 units, both over 0.5 seconds
                // in parallel.
                AlphaAction aAction = new AlphaAction();
                aAction.setAlpha(0);
                aAction.setDuration(0.5f);

                MoveByAction mAction = new MoveByAction();
                mAction.setDuration(0.5f);
                mAction.setAmountY(30);

                ponerPuntos.addAction(new ParallelAction(aAction, mAction));

                addActor(ponerPuntos);

                locatedWords.add(grupoLetras.palabra);
                puntajeTotal += puntosPorPalabra;
                puntajeTotalLabel.setText("" + puntajeTotal);

                // Shifts the label left 40 units per digit so its text ends near x 575: a total of
                // 7 sits at 535, a total of 12 at 495.
                puntajeTotalLabel.setX(575 - puntajeTotalLabel.getText().length() * 40);
                // Removing the word makes a second submission of it take the error branch.
                wordsInMatrix.remove(grupoLetras.palabra);
                palabraFormada.runCorrectWordAnimation();

                // The cumulative total, not this word's points, is reported while a tournament is
                // active.
                if (NextpeerPlugin.isAvailable() && NextpeerPlugin.isCurrentlyInTournament()) {
                    NextpeerPlugin.reportScoreForCurrentTournament(puntajeTotal);
                }
                AudioPlayer.playSound(correctWord, 1.0f);
            } else {
                palabraFormada.activarError();
            }
            // The grid selection is cleared after a hit or a miss, so the next word starts empty.
            grupoLetras.desactivarEstadoLetras();
        }
        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public void resize(int width, int height) {
        getViewport().update(width, height);
    }

    @Override
    public void show() {
        // Becoming visible makes this stage the input processor; hide and pause set it to null so
        // touches stop reaching the board.
        resume();
    }

    @Override
    public void hide() {
        pause();
    }

    @Override
    public void pause() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resume() {
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Only the sounds are created by this screen and its grid. Textures and fonts belong to
        // Manager and are not disposed here.
        correctWord.dispose();
        grupoLetras.pressed.dispose();
    }

}
