/*
 * Robolectric tests that start the Android game through GameHost and drive it by taps, frames and
 * activity lifecycle calls. They cover the first start, with its stored English defaults and a
 * single copy of the shipped database, and the database reads. They also cover leaving a
 * tournament, the rate link, both outcomes of the share dialog, banner and interstitial ads, and a
 * seeded tournament match whose matrix and reported scores are checked.
 */
package com.welritro.spelling.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.nextpeer.android.Nextpeer;
import com.welritro.spelling.database.DataBaseHelper;
import com.welritro.spelling.database.Language;
import com.welritro.spelling.database.Matrix;
import com.welritro.spelling.host.GameHost;
import com.welritro.spelling.screens.Menu;
import com.welritro.spelling.screens.ScreenLoader;
import com.welritro.spelling.tablero.TableroRuzzle;
import com.welritro.spelling.testpuz.Manager;
import com.welritro.spelling.testpuz.RuzzleGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The qualifiers fix a 600 by 900 dp screen at medium density, where one dp is one pixel, so every
 * run lays out the screens at the same size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h900dp-mdpi")
public class AndroidLauncherTest {

    /**
     * System properties last for the whole JVM, so the tournament and seed set by one test are
     * cleared before the next test starts the game.
     */
    @After
    public void clearSettings() {
        System.clearProperty("nextpeer.tournament");
        System.clearProperty("nextpeer.seed");
    }

    @Test
    public void startShowsTheMenuWithEnglishStoredAndTheDatabaseCopiedOnce() {
        GameHost host = GameHost.start();
        assertEquals("ScreenLoader", host.screensSeen.get(0));
        assertTrue(host.screen() instanceof Menu);
        assertTrue(host.shows("PLAY") && host.shows("MULTIPLAYER") && host.shows("RATE US"));
        // The first start stores English as the language, with id 1 and matrices 1 to 80. The keys
        // are read exactly as the game writes them.
        SharedPreferences prefs = host.activity.getSharedPreferences("game_prefs", Context.MODE_PRIVATE);
        assertEquals("english", prefs.getString("language_name", null));
        assertEquals(1, prefs.getInt("language_id", 0));
        assertEquals(1, prefs.getInt("laguage_first_matrix_id", 0));
        assertEquals(80, prefs.getInt("laguage_last_matrix_id", 0));

        File copy = host.activity.getDatabasePath("spelling.db");
        assertTrue(copy.length() > 0);
        // Marking the copy's modification time shows whether the second start writes the file
        // again. createDataBase returns early when the file exists, so the mark survives.
        assertTrue(copy.setLastModified(1000000000L));
        host.leave();
        host = GameHost.start();
        assertEquals(1000000000L, copy.lastModified());
        assertEquals(3, host.game().dataBase.getLanguages().size());

        // The loader's stage is disposed after the frame in which its fade ends has drawn.
        AtomicBoolean disposed = new AtomicBoolean(), drawnDisposed = new AtomicBoolean();
        RuzzleGame game = host.game();
        // This loader's finish goes straight to the menu. Draw and dispose are overridden only to
        // record the order in which they run.
        game.setScreen(new ScreenLoader(Manager.getInstance()) {
            @Override
            public void onStart() {
            }
            @Override
            public void onFinish() {
                game.setScreen(new Menu(game));
            }
            @Override
            public void draw() {
                // Becomes true once any draw happens after dispose, since compareAndSet only
                // changes a false value.
                drawnDisposed.compareAndSet(false, disposed.get());
                super.draw();
            }
            @Override
            public void dispose() {
                disposed.set(true);
                super.dispose();
            }
        });
        assertTrue(host.runUntil(disposed::get, 3));
        // No frame drew the loader's stage after it was disposed.
        assertFalse(drawnDisposed.get());
    }

    @Test
    public void leavingReportsAForfeitOnlyDuringATournament() {
        GameHost host = GameHost.start();
        host.tap("MULTIPLAYER");
        assertTrue(Nextpeer.isCurrentlyInTournament());
        // Pausing and stopping the activity must end the tournament, which is the forfeit this
        // test is named for.
        host.pumping(() -> host.controller.pause().stop());
        assertFalse(Nextpeer.isCurrentlyInTournament());

        // The activity comes back to the foreground. The second half checks the same forfeit
        // through the back button, which also finishes the activity.
        host.pumping(() -> host.controller.start().resume());
        host.run(0.1f);
        assertTrue("the tournament's end returns to the menu", host.screen() instanceof Menu);
        host.tap("MULTIPLAYER");
        assertTrue(Nextpeer.isCurrentlyInTournament());
        host.pumping(() -> host.activity.onBackPressed());
        assertFalse(Nextpeer.isCurrentlyInTournament());
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void readsTheShippedDatabase() {
        DataBaseHelper db = GameHost.start().game().dataBase;
        ArrayList<Language> languages = db.getLanguages();
        assertEquals("english", languages.get(0).name);
        assertEquals("spanish", languages.get(1).name);
        assertEquals("portuguese", languages.get(2).name);
        // A name prefix is enough to find a language: span finds spanish, with id 2 and matrices
        // 81 to 160.
        Language spanish = db.getLanguageWithName("span");
        assertEquals(2, spanish.id);
        assertEquals(81, spanish.firstMatrixId);
        assertEquals(160, spanish.lastMatrixId);
        // An unknown name yields a Language whose name is null, not a null result.
        assertNull(db.getLanguageWithName("klingon").name);
        // English has 80 matrices, Portuguese 78, and a language id with no rows counts 0.
        assertEquals(80, db.getMatrixCount(1));
        assertEquals(78, db.getMatrixCount(3));
        assertEquals(0, db.getMatrixCount(9));

        Matrix matrix = db.getMatrix(5, "english");
        assertEquals(5, matrix.idMatrix);
        // A dimension of 5 means a 5 by 5 grid, so 25 letters.
        assertEquals(5, matrix.dimension);
        assertEquals(25, matrix.letters.length());
        ArrayList<String> words = db.getWordsInMatrix(5, "english");
        assertTrue(words.size() > 70);
        for (String word : words) {
            assertEquals(word.toUpperCase(), word);
        }
        // Matrix 81 is Spanish, so asking for it as English gives an empty Matrix with id 0 and no
        // letters.
        assertEquals(0, db.getMatrix(81, "english").idMatrix);
        assertNull(db.getMatrix(81, "english").letters);
    }

    @Test
    public void rateUsOpensTheStoreLinkOfThePackage() {
        GameHost host = GameHost.start();
        host.tap("RATE US");
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The market URI names the app's own package.
        assertEquals("market://details?id=com.welritro.spelling.and", started.getDataString());
    }

    @Test
    public void shareShowsSharedOrTheErrorAsTheFeedDialogCompletes() {
        GameHost host = GameHost.start();
        host.tap("PLAY");
        host.runClockOut();
        host.tap("Share");
        clickDialogButton(0);
        assertEquals("Shared!", ShadowToast.getTextOfLatestToast());

        host.tap("Share");
        clickDialogButton(1);
        assertEquals("Error posting story", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the button at the given index in the first view of the latest dialog's content. Index
     * 0 takes the feed dialog's success path and index 1 its error path.
     */
    private static void clickDialogButton(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(index).performClick();
    }

    @Test
    public void bannerShowsOnTheMenuAndAFinishedMatchShowsOneInterstitial() {
        GameHost host = GameHost.start();
        // The banner shows on the menu, hides while a board is played and returns with the menu.
        // The interstitial loaded at the end of the match is shown on Back, and a newly loaded one
        // replaces it.
        assertEquals(View.VISIBLE, host.activity.adView.getVisibility());
        host.tap("PLAY");
        assertEquals(View.INVISIBLE, host.activity.adView.getVisibility());

        host.runClockOut();
        InterstitialAd shown = host.activity.interstitial;
        assertTrue(shown.isLoaded());
        host.tap("Back");
        assertFalse("shown once, so used up", shown.isLoaded());
        assertNotSame(shown, host.activity.interstitial);
        assertTrue(host.activity.interstitial.isLoaded());
        assertEquals(View.VISIBLE, host.activity.adView.getVisibility());
    }

    @Test
    public void aTournamentPlaysTheSeedsMatrixInItsLanguageAndReportsScores() {
        // With this tournament id and seed 42 set, the board comes from the Spanish matrices.
        // nextInt(80) gives 0 to 79, so the expected id lies between 81 and 160.
        System.setProperty("nextpeer.tournament", "NPA456031669187730641");
        System.setProperty("nextpeer.seed", "42");
        GameHost host = GameHost.start();
        host.tap("MULTIPLAYER");
        host.frame();
        TableroRuzzle board = (TableroRuzzle) host.screen();
        int expected = 81 + new java.util.Random(42).nextInt(80);
        HashSet<String> words = new HashSet<>(host.game().dataBase.getWordsInMatrix(expected, "spanish"));
        assertEquals(words, board.wordsInMatrix.keySet());
        String word = words.iterator().next();
        host.spell(word);
        // Each spelled word reports the running total, so after the second word the score is the
        // sum of both lengths.
        assertEquals(word.length(), Nextpeer.getLastScore());
        String second = board.wordsInMatrix.keySet().iterator().next();
        host.spell(second);
        assertEquals(word.length() + second.length(), Nextpeer.getLastScore());

        host.runClockOut();
        InterstitialAd before = host.activity.interstitial;
        // Back after the match leaves the tournament without a new score, shows the one
        // interstitial and clears the finished flag. The menu appears on the next frame.
        host.tap("Back");
        assertFalse(Nextpeer.isCurrentlyInTournament());
        assertEquals(word.length() + second.length(), Nextpeer.getLastScore());
        assertFalse("one interstitial on the return", before.isLoaded());
        assertFalse(host.game().isMatchFinished());
        host.frame();
        assertTrue(host.screen() instanceof Menu);

        // The same seed picks the same matrix on a second tournament match.
        host.tap("MULTIPLAYER");
        host.frame();
        assertEquals(words, ((TableroRuzzle) host.screen()).wordsInMatrix.keySet());
    }
}
