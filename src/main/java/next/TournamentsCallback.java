/*
 * Receives tournament events: subclasses must handle the start (given a seed) and the end, while
 * custom messages, synchronized events and returning to the game default to doing nothing. It also
 * stores the current tournament id and an incoming tournament value, each null until its setter
 * runs.
 */
package next;

import com.welritro.spelling.testpuz.RuzzleGame;

public abstract class TournamentsCallback {

	String actualTournamentId;
	RuzzleGame.MultiplayerTournaments incomingTournament;
	
	public void onReceiveTournamentCustomMessage(NextpeerTournamentCustomMessage customMessage) {
	}

	public void onReceiveUnreliableTournamentCustomMessage(NextpeerTournamentCustomMessage customMessage) {
	}

	public void onReceiveSynchronizedEvent(String eventName) {	
	}
	
	/**
	 * Accepts every tournament id unless overridden.
	 */
	public boolean onSupportsTournament(String tournamentUuid) {
		return true;
	}

	public abstract void onTournamentStart(long seed);
	public abstract void onTournamentEnd();
	

	public void onReturnToGame() {
	}

	

	public RuzzleGame.MultiplayerTournaments getIncomingTournament() {
		return incomingTournament;
	}

	public void setIncomingTournament(RuzzleGame.MultiplayerTournaments incomingTournament) {
		this.incomingTournament = incomingTournament;
	}

	public void setActualTournament(String tournamentId) {
		actualTournamentId  = tournamentId;
	}
	
	public String getActualTournamentId() {
		return actualTournamentId;
	}

}
