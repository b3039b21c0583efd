/*
 * Runs callbacks on a chosen thread: mode 1 on the main looper, mode 2 away from it, and any other
 * mode inline on the caller. Work moved off the main thread goes to one shared pool, whose
 * executor rethrows task failures on the pool thread.
 */
package fentavia;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 主线程调度器
 */
public class MainThreadExecutor {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With zero core threads and a SynchronousQueue, each task starts a new thread unless one is
     * idle, and idle threads end after 60 seconds; the thread count is bounded only by
     * Integer.MAX_VALUE.
     */
    private static ExecutorService threadPool = new ExceptionCatchingExecutor(
            0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());

    public static void execute(int threadMode, Runnable runnable) {
        switch (threadMode) {
            case 1://直接回调到主线程
                postToMainThread(runnable);
                break;
            case 2://异步回调，发现如果已经是子线程依然是原先的子线程
                executeOffMainThread(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }

    public static void postToMainThread(Runnable runnable) {
        runOnMainThread(runnable, 0);
    }

    public static void runOnMainThread(Runnable runnable, long delay) {
        // Only a call with no delay made on the main thread runs inline; any delay, even on the
        // main thread, goes through the handler.
        if (Thread.currentThread() == Looper.getMainLooper().getThread() && delay == 0) {
            runnable.run();
        } else {
            mainHandler.postDelayed(runnable, delay);
        }
    }

    public static void executeAsync(Runnable runnable) {
        threadPool.submit(runnable);
    }

    public static void executeOffMainThread(Runnable runnable) {
        // Callers on the main thread, or on a thread whose name contains "Binder", are moved to
        // the pool; any other thread runs the task itself.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()
                || Thread.currentThread().getName().contains("Binder")) {
            executeAsync(runnable);
        } else {
            runnable.run();
        }
    }

    static class ExceptionCatchingExecutor extends ThreadPoolExecutor {
        public ExceptionCatchingExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            // submit wraps tasks in Futures that catch their exceptions, so t arrives as null;
            // get() on the finished Future recovers the cause.
            if (t == null && r instanceof Future<?>) {
                try {
                    Future<?> future = (Future<?>)r;
                    if (future.isDone()) {
                        future.get();
                    }
                } catch (ExecutionException ee) {
                    t = ee.getCause();
                } catch (InterruptedException ie) {
                    // ignore
                }
            }
            // Rethrowing makes the failure surface on the worker thread instead of staying in a
            // Future that executeAsync discards.
            if (t != null) throw new RuntimeException(t);
        }
    }
}
