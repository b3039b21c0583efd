package activitystack;

/**
 * Told by the activity stack when its first activity is added and when its last one is gone.
 */
public interface ActivityStackListener {
    void onStackCreated();

    void onStackDestroyed();
}
