/*
 * Abstract base for a tournament service: subclasses implement launching, messaging other players,
 * reporting scores or forfeits and synchronized events, while the base holds one replaceable
 * callback; isSupported reports false and onStart does nothing unless overridden.
 */
package next;

public abstract class Tournaments {
	
	protected TournamentsCallback callback;
	
	public Tournaments() {
		// The callback starts null here, so subclasses must expect a missing callback until
		// setTournamentsCallback is called.
		this(null);
	}
	
	public Tournaments(TournamentsCallback callback) {
		this.setTournamentsCallback(callback);
	}
	
	public void setTournamentsCallback(TournamentsCallback callback) {
		this.callback = callback;
	}
	
	public void onStart() {
	}
	
	public boolean isSupported() {
		return false;
	}
	
	public abstract boolean isCurrentlyInTournament();
	public abstract void launch();
	public abstract void pushDataToOtherPlayers(byte[] customData);
	public abstract void unreliablePushDataToOtherPlayers(byte[] customData);
	
	public abstract void reportScoreForCurrentTournament(int score);
	public abstract void reportForfeitForCurrentTournament();
	public abstract void reportControlledTournamentOverWithScore(int score);
	
	public abstract void registerToSynchronizedEvent(String name, int seconds);
}
