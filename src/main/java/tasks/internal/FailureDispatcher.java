/*
 * Passes a task's exception to an OnFailureListener on the given executor, only when the task is
 * neither successful nor canceled. The outcome is checked on the completing thread, and the
 * listener is checked again under the lock on the executor, so a cancel before the runnable starts
 * suppresses the call.
 */
package tasks.internal;

import java.util.concurrent.Executor;

import task.CancellableTask;
import task.OnFailureListener;
import task.Task;

public final class FailureDispatcher<TResult> implements CancellableTask<TResult> {
    private final Object lock = new Object();
    private OnFailureListener listener;
    private Executor executor;

    FailureDispatcher(Executor executor, OnFailureListener listener) {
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
        if (!task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (FailureDispatcher.this.lock) {
                        if (FailureDispatcher.this.listener != null) {
                            // getException is read on the executor thread.
                            FailureDispatcher.this.listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }
}
