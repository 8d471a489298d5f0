// Stand-in for the multiplayer service's client (a game server that is not rebuilt here).
// launch() lets the player join a tournament at once: the tournament id comes from the setting
// nextpeer.tournament (default: the English tournament), the seed from nextpeer.seed or at random.
// A controlled-over or forfeit report ends it and returns to the game.
package com.nextpeer.android;

import android.content.Context;

import java.util.Random;

public final class Nextpeer {

    private static NextpeerListener listener;
    private static boolean inTournament;
    private static int lastScore;

    private Nextpeer() {
    }

    public static void initialize(Context context, String gameKey, NextpeerListener nextpeerListener, NextpeerSettings settings) {
        listener = nextpeerListener;
        inTournament = false;
    }

    public static void onStart() {
    }

    public static void launch() {
        NextpeerTournamentStartData data = new NextpeerTournamentStartData();
        data.tournamentUuid = System.getProperty("nextpeer.tournament", "NPA456031669187133360");
        String seed = System.getProperty("nextpeer.seed");
        data.tournamentRandomSeed = seed != null ? Long.parseLong(seed) : new Random().nextLong();
        inTournament = true;
        lastScore = 0;
        listener.onTournamentStart(data);
    }

    public static boolean isCurrentlyInTournament() {
        return inTournament;
    }

    /** The last score reported for the current or the last tournament. */
    public static int getLastScore() {
        return lastScore;
    }

    public static void reportScoreForCurrentTournament(int score) {
        if (inTournament) {
            lastScore = score;
        }
    }

    public static void reportControlledTournamentOverWithScore(int score) {
        reportScoreForCurrentTournament(score);
        end();
    }

    public static void reportForfeitForCurrentTournament() {
        end();
    }

    private static void end() {
        if (!inTournament) {
            return;
        }
        inTournament = false;
        listener.onTournamentEnd(new NextpeerTournamentEndData());
        listener.onNextpeerReturnToGame();
    }

    public static void pushDataToOtherPlayers(byte[] data) {
    }

    public static void unreliablePushDataToOtherPlayers(byte[] data) {
    }

    public static void registerToSynchronizedEvent(String eventName, int timeoutInMilliseconds) {
    }
}
