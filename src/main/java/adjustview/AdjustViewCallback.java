package adjustview;

/**
 * A guidance step page that the activity refreshes and tells the wear state of each earbud.
 */
public interface AdjustViewCallback {
    void refreshView();

    void setAdjustState(boolean leftWear, boolean rightWear);
}
