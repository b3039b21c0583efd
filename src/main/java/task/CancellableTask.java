package task;

/**
 * A listener registration on a task: told on completion unless cancelled first.
 */
public interface CancellableTask<TResult> {
    void cancel();

    void onComplete(Task<TResult> task);
}
