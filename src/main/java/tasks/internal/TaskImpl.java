/*
 * A task that completes once, with a result or an exception, and fans completion out to complete,
 * success and failure dispatchers. setResult or setException marks it completed under the lock,
 * wakes threads waiting on the lock and calls every queued dispatcher; each dispatcher then runs
 * its listener on its own executor. Listeners added after completion are dispatched right away on
 * the adding thread. Overloads without an executor use TaskExecutors.getLightweightExecutor.
 */
package tasks.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import task.CancellableTask;
import task.OnCompleteListener;
import task.OnFailureListener;
import task.OnSuccessListener;
import task.Task;
import task.TaskExecutors;

public final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private boolean completed;
    private volatile boolean canceled;
    private TResult result;
    private Exception exception;
    /**
     * Pending dispatchers; set to null once completion has notified them, after which addListener
     * no longer adds to it.
     */
    private List<CancellableTask<TResult>> listeners = new ArrayList<>();

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> onCompleteListener) {
        return addOnCompleteListener(TaskExecutors.getLightweightExecutor(), onCompleteListener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener onFailureListener) {
        return addOnFailureListener(TaskExecutors.getLightweightExecutor(), onFailureListener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener) {
        return addOnSuccessListener(TaskExecutors.getLightweightExecutor(), onSuccessListener);
    }

    private Task<TResult> addListener(CancellableTask<TResult> task) {
        boolean isComplete;
        synchronized (this.lock) {
            // Checking and queueing in one locked step means a listener can't be missed by a
            // concurrent completion; for an already completed task, dispatch happens outside the
            // lock.
            isComplete = isComplete();
            if (!isComplete) {
                this.listeners.add(task);
            }
        }

        if (isComplete) {
            task.onComplete(this);
        }

        return this;
    }

    @Override
    public final Exception getException() {
        Exception value;
        synchronized (this.lock) {
            value = this.exception;
        }
        return value;
    }

    @Override
    public final TResult getResult() {
        TResult value;
        synchronized (this.lock) {
            // A failed task throws a RuntimeException wrapping its exception; before completion
            // the result is null.
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            value = this.result;
        }
        return value;
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            // A task completed through setException(null) counts as successful with a null result.
            z = this.completed && !isCanceled() && this.exception == null;
        }
        return z;
    }

    private void notifyListeners() {
        synchronized (this.lock) {
            for (CancellableTask<TResult> listener : this.listeners) {
                // RuntimeExceptions from a dispatcher propagate unchanged out of setResult or
                // setException; checked ones are wrapped.
                try {
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            this.listeners = null;
        }
    }

    public final void setException(Exception exc) {
        synchronized (this.lock) {
            // Only the first of setResult or setException takes effect; later calls are ignored.
            if (!this.completed) {
                this.completed = true;
                this.exception = exc;
                this.lock.notifyAll();
                notifyListeners();
            }
        }
    }

    public final void setResult(TResult value) {
        synchronized (this.lock) {
            // Same first-call-wins rule as setException.
            if (!this.completed) {
                this.completed = true;
                this.result = value;
                this.lock.notifyAll();
                notifyListeners();
            }
        }
    }

    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        return addListener(new CompleteDispatcher<>(executor, onCompleteListener));
    }

    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        return addListener(new FailureDispatcher<>(executor, onFailureListener));
    }

    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        return addListener(new SuccessDispatcher<>(executor, onSuccessListener));
    }

    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }
}
