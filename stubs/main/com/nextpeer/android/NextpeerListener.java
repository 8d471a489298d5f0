// Stand-in for the multiplayer service's listener: the game's side of its events.
package com.nextpeer.android;

public abstract class NextpeerListener {

    public void onNextpeerReturnToGame() {
    }

    public abstract void onTournamentStart(NextpeerTournamentStartData tournamentData);

    public abstract void onTournamentEnd(NextpeerTournamentEndData tournamentData);
}
