/*
 * Runs an OnCompleteListener on the given executor when a task completes, whatever the outcome.
 * cancel nulls the listener under the same lock the callback runs in. A callback queued but not
 * started is therefore dropped, and cancel waits for one already running.
 */
package tasks.internal;

import java.util.concurrent.Executor;

import task.CancellableTask;
import task.OnCompleteListener;
import task.Task;

public final class CompleteDispatcher<TResult> implements CancellableTask<TResult> {
    private final Object lock = new Object();
    private OnCompleteListener<TResult> listener;
    Executor executor;

    CompleteDispatcher(Executor executor, OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (CompleteDispatcher.this.lock) {
                    if (CompleteDispatcher.this.listener != null) {
                        CompleteDispatcher.this.listener.onComplete(task);
                    }
                }
            }
        });
    }
}
