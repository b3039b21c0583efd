package task;

import java.util.concurrent.Executor;

/**
 * Executors for task listeners.
 */
public final class TaskExecutors {
    private TaskExecutors() {
    }

    /**
     * The executor for listeners added without one: the main thread, so they may touch views.
     */
    public static Executor getLightweightExecutor() {
        return tasks.internal.TaskExecutors.mainThread();
    }

    public static Executor uiThread() {
        return tasks.internal.TaskExecutors.mainThread();
    }
}
