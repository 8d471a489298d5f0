package next;

/**
 * The game's hold on the tournaments it was started with. Nothing is available until a supported
 * Tournaments is loaded; the other calls pass to it.
 */
public class NextpeerPlugin {

	private static Tournaments tournaments = null;

	public static void load(Tournaments loaded) {
		tournaments = loaded;
	}

	public static boolean isAvailable() {
		return tournaments != null && tournaments.isSupported();
	}

	public static boolean isCurrentlyInTournament() {
		return tournaments.isCurrentlyInTournament();
	}

	public static void launch() {
		tournaments.launch();
	}

	public static void reportScoreForCurrentTournament(int score) {
		tournaments.reportScoreForCurrentTournament(score);
	}

	public static void reportControlledTournamentOverWithScore(int score) {
		tournaments.reportControlledTournamentOverWithScore(score);
	}
}
