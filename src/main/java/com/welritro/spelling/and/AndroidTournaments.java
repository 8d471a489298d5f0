/*
 * Connects the game's abstract Tournaments API to the Nextpeer SDK. The constructor sets up the
 * ranking notifications and initializes Nextpeer with a listener. Each override forwards straight
 * to the matching static Nextpeer call, and the listener passes SDK events on to the inherited
 * callback.
 */
package com.welritro.spelling.and;

import android.content.Context;
import android.text.TextUtils;

import com.welritro.spelling.testpuz.RuzzleGame;
import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.NextpeerListener;
import com.nextpeer.android.NextpeerSettings;
import com.nextpeer.android.NextpeerTournamentEndData;
import com.nextpeer.android.NextpeerTournamentStartData;

import next.Tournaments;

public final class AndroidTournaments extends Tournaments {

  public AndroidTournaments( Context context ) {
    NextpeerSettings nps = new NextpeerSettings();

    nps.inGameNotificationPosition = NextpeerSettings.NextpeerRankingDisplayPosition.TOP;
    nps.inGameNotificationStyle = NextpeerSettings.NextpeerRankingDisplayStyle.LIST;

    // _listener is declared below, but field initializers run before the constructor body, so it
    // is already set when it is passed here.
    Nextpeer.initialize( context, "YOUR_NEXTPEER_GAME_KEY", _listener, nps );
  }

  @Override
  public boolean isSupported() {
    return true;
  }

  @Override
  public void launch() {
    Nextpeer.launch();
  }

  @Override
  public void reportScoreForCurrentTournament( int score ) {
    Nextpeer.reportScoreForCurrentTournament( score );
  }

  @Override
  public void reportControlledTournamentOverWithScore( int score ) {
    Nextpeer.reportControlledTournamentOverWithScore( score );
  }

  @Override
  public void reportForfeitForCurrentTournament() {
    Nextpeer.reportForfeitForCurrentTournament();
  }

  @Override
  public boolean isCurrentlyInTournament() {
    return Nextpeer.isCurrentlyInTournament();
  }

  @Override
  public void onStart() {
    Nextpeer.onStart();
  }

  @Override
  public void unreliablePushDataToOtherPlayers( byte[] data ) {
    Nextpeer.unreliablePushDataToOtherPlayers( data );
  }

  @Override
  public void pushDataToOtherPlayers( byte[] data ) {
    Nextpeer.pushDataToOtherPlayers( data );
  }

  @Override
  public void registerToSynchronizedEvent( String eventName, int timeoutInMilliseconds ) {
    Nextpeer.registerToSynchronizedEvent( eventName, timeoutInMilliseconds );
  }

  private NextpeerListener _listener = new NextpeerListener() {


    @Override
    public void onNextpeerReturnToGame() {
      super.onNextpeerReturnToGame();
      callback.onReturnToGame();
      System.out.println( "RETURN TO GAME" );
    }

    @Override
    public void onTournamentStart( NextpeerTournamentStartData tournamentData ) {
      if (callback != null) {
        // The tournament id picks the language: the first id gives ENGLISH_SIMPLE, the second
        // gives SPANISH_SIMPLE, and any other id, including an unknown one, falls back to
        // PORTUGUESE_SIMPLE.
        callback.setIncomingTournament(
                ( TextUtils.equals(
                        tournamentData.tournamentUuid,
                        "NPA456031669187133360")
                        ? RuzzleGame.MultiplayerTournaments.ENGLISH_SIMPLE :
                        ( TextUtils.equals(
                                tournamentData.tournamentUuid,
                                "NPA456031669187730641")
                                ? RuzzleGame.MultiplayerTournaments.SPANISH_SIMPLE :
                                RuzzleGame.MultiplayerTournaments.PORTUGUESE_SIMPLE
                        )
                )
        );
        // The tournament is set before onTournamentStart, so the language is in place when the
        // start handler runs; the tournament's random seed is passed on unchanged.
        callback.onTournamentStart( tournamentData.tournamentRandomSeed );
      }
    }

    @Override
    public void onTournamentEnd( NextpeerTournamentEndData tournamentData ) {
      // An end event that arrives while no callback is registered is dropped.
      if ( callback != null ) {
        callback.onTournamentEnd();
      }
    }

  };


}
