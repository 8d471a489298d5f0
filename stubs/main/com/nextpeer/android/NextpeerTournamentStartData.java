// Stand-in for the multiplayer service's tournament start: which tournament, and the seed that
// every player of it shares.
package com.nextpeer.android;

public class NextpeerTournamentStartData {
    public String tournamentUuid;
    public long tournamentRandomSeed;
}
