// Stand-in for the multiplayer service's settings: where and how its in-game ranking shows.
package com.nextpeer.android;

public class NextpeerSettings {

    public enum NextpeerRankingDisplayPosition { TOP, BOTTOM }

    public enum NextpeerRankingDisplayStyle { LIST, SOLO }

    public NextpeerRankingDisplayPosition inGameNotificationPosition;
    public NextpeerRankingDisplayStyle inGameNotificationStyle;
}
