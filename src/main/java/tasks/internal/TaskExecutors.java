/*
 * Supplies executors for task callbacks: a shared one that posts to the Android main thread, and a
 * factory for background thread pools.
 */
package tasks.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    private static final TaskExecutors instance = new TaskExecutors();
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * One instance shared by every mainThread caller.
     */
    private final Executor mainThreadExecutor = new MainThreadExecutor();

    public static Executor mainThread() {
        return instance.mainThreadExecutor;
    }

    public static ExecutorService newBackgroundExecutor() {
        // Example with 4 processors: core 5, max 9. With an unbounded LinkedBlockingQueue,
        // ThreadPoolExecutor queues extra work instead of adding threads past the core size.
        // allowCoreThreadTimeOut lets even core threads end after 1 second idle. Each call builds
        // a new pool.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    static final class MainThreadExecutor implements Executor {
        private MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable runnable) {
            // Builds a new Handler on the main Looper per call; runnables run on the main thread
            // in post order.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
