/*
 * Runs work on the main thread through one shared Handler and on background thread pools kept per
 * pool type and priority. The delayed and periodic main-thread helpers all end in postOnMain,
 * which wraps the runnable in a MainThreadTask and returns it as a disposable handle. Background
 * helpers submit to the cached pool (type -2) from getOrCreateExecutor, which builds a
 * ManagedThreadPoolExecutor whose TaskQueue makes the pool add threads before it queues.
 * ThreadTask runs doInBackground on a pool thread and sends its result callbacks through an
 * executor, the main thread by default; onFinish then drops the task from taskMap.
 */
package com.huawei.audiodevicekit.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CallSuper;

import disposable.ClearCountdownSubscription;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadUtils {
    /**
     * Bound to the main looper; all posts and removals use this one queue, so dispose can find
     * what postOnMain queued.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps pool type to priority to pool. It is guarded by locking this map, and entries are only
     * ever added.
     */
    private static final Map<Integer, Map<Integer, ExecutorService>> executorPools = new HashMap<>();
    private static final ConcurrentHashMap<ThreadTask, ExecutorService> taskMap = new ConcurrentHashMap<>();
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final Timer timer = new Timer();
    /**
     * ThreadTask callbacks run through runOnMainThread: inline when already on the main thread,
     * posted otherwise.
     */
    private static Executor defaultExecutor = ThreadUtils::runOnMainThread;

    public abstract static class ThreadTask<T> implements Runnable {

        /**
         * The state is 0 before the first run, 1 while running, 3 after a result or an
         * IllegalStateException, and 2 after a RejectedExecutionException. compareAndSet lets one
         * thread win each move, so a one-shot task that is run twice computes only once.
         */
        private final AtomicInteger state = new AtomicInteger(0);
        private Timer timeoutTimer;
        private volatile Thread runThread;
        private Executor customExecutor;
        private volatile boolean isRepeating;

        @Override
        public void run() {

            if (!isRepeating) {
                if (!state.compareAndSet(0, 1)) {
                    return;
                }

                runThread = Thread.currentThread();
            } else {
                // A repeating task records its thread on the first run. Later runs go on only
                // while state is still 1, so moving state away from 1 stops the repeats.
                if (runThread == null) {
                    if (!state.compareAndSet(0, 1)) {
                        return;
                    }
                    runThread = Thread.currentThread();
                } else if (state.get() != 1) {
                    return;
                }
            }

            try {
                T result = doInBackground();
                // Each repeating run delivers onSuccess but never onFinish, and state stays 1.
                if (isRepeating) {
                    if (state.get() != 1) {
                        return;
                    }
                    getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result);
                        }
                    });
                } else {
                    // If state left 1 during doInBackground, the result is dropped and no callback
                    // runs.
                    if (!state.compareAndSet(1, 3)) {
                        return;
                    }

                    getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result);
                            onFinish();
                        }
                    });
                }
            } catch (IllegalStateException e) {
                // Only IllegalStateException and RejectedExecutionException are caught; any other
                // exception propagates to the pool thread.
                if (!state.compareAndSet(1, 3)) {
                    return;
                }
                getExecutor().execute(() -> {
                    onFail(e);
                    onFinish();
                });
            } catch (RejectedExecutionException e) {
                if (!state.compareAndSet(1, 2)) {
                    return;
                }
                getExecutor().execute(() -> handleRejection(e));
            }
        }

        private Executor getExecutor() {
            // A custom executor, when set, replaces the default main-thread delivery for every
            // callback.
            return customExecutor == null ? getDefaultExecutor() : customExecutor;
        }

        private void handleRejection(RejectedExecutionException e) {
            onFail(e);
            onFinish();
        }

        @CallSuper
        protected void onFinish() {
            taskMap.remove(this);
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
        }

        public abstract void onFail(Throwable t);

        public abstract T doInBackground();

        public abstract void onSuccess(T result);
    }

    /**
     * Fills in onFail with logging, so subclasses supply only doInBackground and onSuccess.
     */
    public abstract static class LoggingTask<T> extends ThreadTask<T> {
        @Override
        public void onFail(Throwable t) {
            LogUtils.e("ThreadUtils", "onFail: ", t);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns; on any other thread it is
        // queued behind pending messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        // Returns no handle, so unlike runOnUiThreadDelayed the run cannot be disposed.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Period of {@link #runPeriodically(Runnable)}: one second.
     */
    private static final long DEFAULT_PERIOD_MILLIS = 1000L;

    /**
     * Work posted to the main thread once or periodically; disposing removes it from the queue, and
     * a run that is already queued does nothing once disposed. Every run is posted, never run
     * inline, so the handle is always assigned before the first run.
     */
    private static final class MainThreadTask implements Runnable, ClearCountdownSubscription {
        private final Runnable action;

        private final long periodMillis;

        /**
         * Volatile, so a dispose from another thread is seen by the next run on the main thread.
         */
        private volatile boolean disposed;

        MainThreadTask(Runnable action, long periodMillis) {
            this.action = action;
            this.periodMillis = periodMillis;
        }

        @Override
        public void run() {
            if (disposed) {
                return;
            }
            // The next run is queued before this one, so a slow action keeps the fixed rate.
            if (periodMillis > 0) {
                mainHandler.postDelayed(this, periodMillis);
            }
            action.run();
        }

        @Override
        public void dispose() {
            disposed = true;
            // Also removes the next run already queued by run, which matters when the action
            // disposes its own task.
            mainHandler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static ClearCountdownSubscription postOnMain(Runnable runnable, long delayMillis, long periodMillis) {
        MainThreadTask task = new MainThreadTask(runnable, periodMillis);
        // Negative delays are clamped to 0; a period of 0 makes the task one-shot.
        mainHandler.postDelayed(task, Math.max(0L, delayMillis));
        return task;
    }

    /**
     * Queues the runnable on the main thread, also when called from it.
     */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static ClearCountdownSubscription postDelayed(Runnable runnable, long delayMillis) {
        return postOnMain(runnable, delayMillis, 0L);
    }

    public static ClearCountdownSubscription postDelayed(Runnable runnable, long delay, TimeUnit unit) {
        // Example: 2 SECONDS becomes 2000 ms, while 500 MICROSECONDS truncates to 0 and is posted
        // with no delay.
        return postOnMain(runnable, unit.toMillis(delay), 0L);
    }

    public static void runOnMain(Runnable runnable) {
        // Same behaviour as runOnMainThread, as is runOnUiThread.
        runOnMainThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static ClearCountdownSubscription runOnMainDelayed(Runnable runnable, long delay, TimeUnit unit) {
        return postOnMain(runnable, unit.toMillis(delay), 0L);
    }

    public static ClearCountdownSubscription runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        return postOnMain(runnable, delayMillis, 0L);
    }

    /**
     * Runs the runnable on the main thread after the delay.
     */
    public static ClearCountdownSubscription runDelayed(Runnable runnable, long delayMillis) {
        return postOnMain(runnable, delayMillis, 0L);
    }

    public static ClearCountdownSubscription runDelayed(Runnable runnable, long delay, TimeUnit unit) {
        return postOnMain(runnable, unit.toMillis(delay), 0L);
    }

    public static ClearCountdownSubscription schedule(Runnable runnable, long delay, TimeUnit unit) {
        // Both scheduling names delegate to runDelayed, so the work runs once on the main thread,
        // not on a pool.
        return runDelayed(runnable, delay, unit);
    }

    public static ClearCountdownSubscription scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {
        return runDelayed(runnable, delay, unit);
    }

    /**
     * Runs the runnable on the main thread every second, the first time one second from now,
     * until the returned handle is disposed.
     */
    public static ClearCountdownSubscription runPeriodically(Runnable runnable) {
        return postOnMain(runnable, DEFAULT_PERIOD_MILLIS, DEFAULT_PERIOD_MILLIS);
    }

    /**
     * Runs the runnable on the main thread after the initial delay and then every period, until
     * the returned handle is disposed.
     */
    public static ClearCountdownSubscription scheduleAtFixedRate(long initialDelay, Runnable runnable, long period,
        TimeUnit unit) {
        // The period is at least 1 ms: 500 MICROSECONDS gives toMillis 0, which is raised to 1, so
        // the task stays periodic instead of falling into the one-shot case.
        return postOnMain(runnable, unit.toMillis(initialDelay), Math.max(1L, unit.toMillis(period)));
    }

    public static ClearCountdownSubscription schedulePeriodically(long initialDelay, Runnable runnable, long period,
        TimeUnit unit) {
        return scheduleAtFixedRate(initialDelay, runnable, period, unit);
    }

    public static ClearCountdownSubscription schedulePeriodic(long initialDelay, Runnable runnable, long period,
        TimeUnit unit) {
        return scheduleAtFixedRate(initialDelay, runnable, period, unit);
    }

    /**
     * Runs the runnable on the shared background pool.
     */
    public static void execute(Runnable runnable) {
        // Uses the cached pool, type -2; runAsync and runInBackground make the same call.
        getCachedExecutor().execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    /**
     * Returning false from offer makes ThreadPoolExecutor try to start a new thread instead of
     * queuing the task.
     */
    private static final class TaskQueue extends LinkedBlockingQueue<Runnable> {
        private static final long serialVersionUID = 565936472291L;
        private volatile ManagedThreadPoolExecutor pool;
        /**
         * Only a threshold for offer; the underlying LinkedBlockingQueue stays unbounded either
         * way.
         */
        private int capacity = Integer.MAX_VALUE;

        TaskQueue() {
        }

        TaskQueue(boolean zeroCapacity) {
            if (zeroCapacity) {
                capacity = 0;
            }
        }

        @Override
        public boolean offer(Runnable runnable) {
            // For the cached pool, capacity is 0 and size is at least 0, so while fewer than 128
            // threads exist each task gets a new thread, and at 128 threads tasks are queued. With
            // the default capacity the size never reaches it, so tasks are queued and threads come
            // from the core size.
            if (capacity <= size() && pool != null && pool.getPoolSize() < pool.getMaximumPoolSize()) {
                return false;
            } else {
                return super.offer(runnable);
            }
        }
    }

    static final class ManagedThreadPoolExecutor extends ThreadPoolExecutor {
        private final AtomicInteger activeCount = new AtomicInteger();
        private TaskQueue taskQueue;

        ManagedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit,
                TaskQueue workQueue, ThreadFactory threadFactory) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory);
            // Set after super returns; offer reads pool sizes through this field, and until it is
            // set offer just queues.
            workQueue.pool = this;
            this.taskQueue = workQueue;
        }

        /**
         * Example with cpuCount 4: type -8 gives 5 core and 9 max threads, -4 gives 9 and 9, -2
         * gives 0 to 128, -1 gives a single thread, and a positive type n gives exactly n threads.
         */
        private static ExecutorService createExecutor(int type, int priority) {
            switch (type) {
                case -8:
                    return new ManagedThreadPoolExecutor(cpuCount + 1, 2 * cpuCount + 1, 30L,
                            TimeUnit.SECONDS, new TaskQueue(true), new PoolThreadFactory("cpu", priority));
                case -4:
                    return new ManagedThreadPoolExecutor(2 * cpuCount + 1, 2 * cpuCount + 1, 30L,
                            TimeUnit.SECONDS, new TaskQueue(), new PoolThreadFactory("io", priority));
                case -2:
                    return new ManagedThreadPoolExecutor(0, 128, 60L, TimeUnit.SECONDS,
                            new TaskQueue(true), new PoolThreadFactory("cached", priority));
                case -1:
                    return new ManagedThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                            new TaskQueue(), new PoolThreadFactory("single", priority));
                default:
                    return new ManagedThreadPoolExecutor(type, type, 0L, TimeUnit.MILLISECONDS,
                            new TaskQueue(), new PoolThreadFactory("fixed(" + type + ")", priority));
            }
        }

        @Override
        public void execute(Runnable command) {
            // After shutdown the command is dropped silently rather than rejected.
            if (isShutdown()) {
                return;
            }
            // Counted before submission and counted down in afterExecute, or at once for a null
            // command, which skips super.execute.
            activeCount.incrementAndGet();
            try {
                if (command != null) {
                    super.execute(command);
                } else {
                    activeCount.decrementAndGet();
                }
            } catch (RejectedExecutionException e) {
                // A rejection is logged, and the command is handed straight to the queue through
                // its offer.
                LogUtils.e("ThreadUtils", "This will not happen!");
                taskQueue.offer(command);
            }
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            activeCount.decrementAndGet();
            super.afterExecute(r, t);
        }
    }

    /**
     * The inherited AtomicLong value numbers threads within one factory, while poolNumber numbers
     * factories across all pools. For example, if the cached pool's factory is the third one
     * created, its first thread is named cached-pool-3-thread-0.
     */
    static final class PoolThreadFactory extends AtomicLong implements ThreadFactory {
        private static final long serialVersionUID = -9209200509960368598L;
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;
        private final boolean daemon;

        PoolThreadFactory(String prefix, int priority) {
            this(prefix, priority, false);
        }

        PoolThreadFactory(String prefix, int priority, boolean daemon) {
            namePrefix = prefix + "-pool-" + poolNumber.getAndIncrement() + "-thread-";
            this.priority = priority;
            this.daemon = daemon;
        }

        @Override
        public Thread newThread(Runnable r) {
            // The two-argument constructor passes daemon false, so pool threads are not daemons
            // unless they are built with the three-argument constructor.
            return new DaemonThread(r, namePrefix + getAndIncrement(), daemon);
        }
    }

    public static class DaemonThread extends Thread {

        public DaemonThread(Runnable target, String name, boolean isDaemon) {
            super(target, name);
            setDaemon(isDaemon);
            // An uncaught exception on a pool thread is logged with the thread name only.
            setUncaughtExceptionHandler(ThreadUtils.DaemonThread::logUncaughtException);
        }

        private static void logUncaughtException(final Thread t, final Throwable e) {
            LogUtils.e("ThreadUtils", "uncaughtException t = %s", t.getName());
        }
    }

    public static ExecutorService getCachedExecutor() {
        return getExecutorByType(-2);
    }

    private static ExecutorService getExecutorByType(int type) {
        return getOrCreateExecutor(type, Thread.NORM_PRIORITY);
    }

    private static ExecutorService getOrCreateExecutor(int type, int priority) {
        // The whole lookup runs under the lock, so concurrent first calls for one type and
        // priority build a single pool.
        synchronized (executorPools) {
            ExecutorService pool;
            Map<Integer, ExecutorService> executorMap = executorPools.get(type);
            if (executorMap == null) {
                executorMap = new ConcurrentHashMap<>(16);
                pool = ManagedThreadPoolExecutor.createExecutor(type, priority);
                executorMap.put(priority, pool);
                executorPools.put(type, executorMap);
                return pool;
            }
            pool = executorMap.get(priority);
            if (pool == null) {
                pool = ManagedThreadPoolExecutor.createExecutor(type, priority);
                executorMap.put(priority, pool);
            }
            return pool;
        }
    }

    static <T> NetworkUtils.NetworkTask<T> executeTask(NetworkUtils.NetworkTask<T> task) {
        // Submits the task to the cached pool and returns that same task object to the caller.
        getCachedExecutor().execute(task);
        return task;
    }

    private static Executor getDefaultExecutor() {
        return defaultExecutor;
    }
}
