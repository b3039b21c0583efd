/*
 * Delivers a task's result to an OnSuccessListener on the given executor, only for a successful,
 * non-canceled task. cancel clears the listener under the lock the delivery runs in, so a cancel
 * before the runnable starts suppresses the call.
 */
package tasks.internal;

import java.util.concurrent.Executor;

import task.CancellableTask;
import task.OnSuccessListener;
import task.Task;

public final class SuccessDispatcher<TResult> implements CancellableTask<TResult> {
    private final Object lock = new Object();
    private OnSuccessListener<TResult> listener;
    private Executor executor;

    SuccessDispatcher(Executor executor, OnSuccessListener<TResult> listener) {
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
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (SuccessDispatcher.this.lock) {
                        if (SuccessDispatcher.this.listener != null) {
                            // getResult is read on the executor thread and doesn't throw for a
                            // successful task.
                            SuccessDispatcher.this.listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
