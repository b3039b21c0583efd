/*
 * Provides one shared ThreadPoolExecutor, reached through an enum-held singleton, for background
 * tasks such as the database lookup behind the export reminder.
 */
package jaldenia;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private final ThreadPoolExecutor executor;

    public TaskExecutor() {
        // Because the LinkedBlockingQueue is unbounded, extra tasks wait in the queue and the pool
        // never grows past its two core threads. The one-second keep-alive only affects threads
        // above the core size.
        executor = new ThreadPoolExecutor(2, 4, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    public static TaskExecutor getInstance() {
        return ExecutorHolder.SINGLETON.instance;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    private enum ExecutorHolder {
        SINGLETON;

        private final TaskExecutor instance = new TaskExecutor();
    }
}
