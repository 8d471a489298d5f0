// Stand-in for the multiplayer service's tournament end.
package com.nextpeer.android;

public class NextpeerTournamentEndData {
}
