package next;

/**
 * A custom message that another player of the current tournament sent.
 */
public class NextpeerTournamentCustomMessage {
}
