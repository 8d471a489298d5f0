// Stand-in for the multiplayer service's tournament end.
package com.pelverix.android;

public class NextpeerTournamentEndData {
}
