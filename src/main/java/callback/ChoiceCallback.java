package callback;

/**
 * Told which of two choices the user picked.
 */
public interface ChoiceCallback {
    void onFirstChoice();

    void onSecondChoice();
}
