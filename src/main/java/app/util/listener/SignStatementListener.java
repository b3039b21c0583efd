package app.util.listener;

/**
 * Listener that the privacy statement helper keeps for the signing of the statement.
 */
public interface SignStatementListener {
}
