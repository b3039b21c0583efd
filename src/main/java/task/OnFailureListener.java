package task;

/**
 * Told the exception when a task fails.
 */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
