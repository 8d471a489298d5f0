/*
 * Robolectric tests of the menu's side screens. They cover settings that store the language and
 * the sound across a restart, the tutorial, and the multiplayer screen's language buttons that
 * record a tournament and start it.
 */
package com.welritro.spelling.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nextpeer.android.Nextpeer;
import com.welritro.spelling.host.GameHost;
import com.welritro.spelling.tablero.TableroRuzzle;
import com.welritro.spelling.testpuz.AudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h900dp-mdpi")
public class ScreensTest {

    @Test
    public void settingsStoreTheLanguageAndTheSoundAcrossARestart() {
        GameHost host = GameHost.start();
        host.tap(((Menu) host.screen()).configuracion);
        Configuracion settings = (Configuracion) host.screen();
        // There is one check per language, and only the current language's check is visible; on a
        // first start that is English.
        assertEquals(3, settings.checks.size());
        assertTrue(settings.checks.get(0).isVisible());
        assertTrue(host.shows("SPANISH") && host.shows("PORTUGUESE"));

        host.tap("SPANISH");
        assertFalse(settings.checks.get(0).isVisible());
        assertTrue(settings.checks.get(1).isVisible());
        assertEquals("spanish", host.game().getActualLanguageName());
        host.tap("Disable");
        assertFalse(AudioPlayer.isEnabled);
        assertTrue(host.shows("Enable"));

        host.tap("Back");
        // PLAY now opens a board from the Spanish matrices.
        host.tap("PLAY");
        assertTrue(isSpanishBoard(host));

        host.leave();
        // Set back to true before the restart, so finding it false afterwards proves the value was
        // read from the stored sound preference.
        AudioPlayer.isEnabled = true;
        host = GameHost.start();
        assertFalse(AudioPlayer.isEnabled);
        assertFalse(host.activity.getSharedPreferences("game_prefs", Context.MODE_PRIVATE).getBoolean("sound", true));
        host.tap(((Menu) host.screen()).configuracion);
        assertTrue(((Configuracion) host.screen()).checks.get(1).isVisible());
        assertTrue(host.shows("Enable"));
        host.tap("Enable");
        assertTrue(AudioPlayer.isEnabled);
    }

    /**
     * True when the board's word set equals that of one of the Spanish matrices, ids 81 to 160.
     */
    private static boolean isSpanishBoard(GameHost host) {
        for (int id = 81; id <= 160; id++) {
            if (new HashSet<>(host.game().dataBase.getWordsInMatrix(id, "spanish")).equals(((TableroRuzzle) host.screen()).wordsInMatrix.keySet())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tutorialOpensAndBackReturnsToTheMenu() {
        GameHost host = GameHost.start();
        host.tap(((Menu) host.screen()).tuto);
        assertTrue(host.screen() instanceof Tutorial);
        assertTrue(host.shows("HOW TO PLAY"));
        host.tap("Back");
        assertTrue(host.screen() instanceof Menu);
    }

    @Test
    public void multiplayerLanguageButtonRecordsItsTournamentAndLaunchesTheService() {
        GameHost host = GameHost.start();
        host.game().setScreen(new Multiplayer(host.game()));
        host.tap("Back");
        assertTrue(host.screen() instanceof Menu);

        host.game().setScreen(new Multiplayer(host.game()));
        host.tap("Portuguese puzzle");
        // The Portuguese button records its tournament id, enters the tournament and hides the
        // second child of the activity's root layout. The board appears on the next frame.
        assertEquals("NEXTPEER_PORTUGUESE_TOURNAMENT_ID", host.game().getTournamentCallBack().getActualTournamentId());
        assertTrue(Nextpeer.isCurrentlyInTournament());
        ViewGroup layout = (ViewGroup) ((ViewGroup) host.activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.INVISIBLE, layout.getChildAt(1).getVisibility());
        host.frame();
        assertTrue(host.screen() instanceof TableroRuzzle);
    }
}
