/*
 * Runs DataRouter work on a cached thread pool whose threads come from a DefaultThreadFactory
 * labelled "DataRouter", and exposes that pool both as a full ExecutorService and as the
 * DataRouterExecutor plugin. Every task entry point wraps the submitted Runnable or Callable so
 * that an exception escaping it is logged through the Logger plugin and then rethrown unchanged.
 * The lifecycle methods pass straight through to the pool, so the wrapping adds logging and
 * changes nothing else about how a failure is handled.
 */
package com.huawei.audiodevicekit.datarouter.executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.thread.DefaultThreadFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Description: Executor
 */
@AutoSpi(Plugin.class)
public class DefaultDataRouterExecutor implements Plugin<DataRouterExecutor>, DataRouterExecutor, ExecutorService {
    private static final String TAG = "DataRouter_DefaultDataRouterExecutor";
    /**
     * A cached pool creates threads on demand and reuses idle ones, so there is no fixed cap on
     * how many tasks run at once.
     */
    private final ExecutorService executorService =
        Executors.newCachedThreadPool(new DefaultThreadFactory("DataRouter"));

    /**
     * Catches Throwable, so Errors are logged as well as runtime exceptions. The rethrow keeps the
     * failure visible to the pool: for execute it ends the worker's run of that task, and for
     * submit it is captured in the returned Future.
     */
    private Runnable warpRunnable(Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } catch (Throwable e) {
                Plugin.get(Logger.class).e(TAG, e, "execute command failed for uncaught exception");
                throw e;
            }
        };
    }

    /**
     * Catches only Exception, so an Error thrown by a Callable passes through without being
     * logged. The exception is rethrown so that invokeAny and Future.get still report it as an
     * ExecutionException.
     */
    private <T> Callable<T> wrapCallable(Callable<T> callable) {
        return () -> {
            try {
                return callable.call();
            } catch (Exception e) {
                Plugin.get(Logger.class).e(TAG, e, "execute command failed for uncaught exception");
                throw e;
            }
        };
    }

    private <T> Collection<? extends Callable<T>> wrapCallables(Collection<? extends Callable<T>> tasks) {
        // Copies the tasks into a new list before wrapping, so the pool sees only wrapped
        // callables and later changes to the caller's collection do not alter the submitted set.
        return Streams.map(new ArrayList<>(tasks), this::wrapCallable);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executorService.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        executorService.execute(warpRunnable(command));
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
        throws InterruptedException {
        return executorService.invokeAll(wrapCallables(tasks));
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
        throws ExecutionException, InterruptedException {
        return executorService.invokeAny(wrapCallables(tasks));
    }

    @Override
    public boolean isShutdown() {
        return executorService.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executorService.isTerminated();
    }

    @NonNull
    @Override
    public DataRouterExecutor provide(@Nullable DataRouterExecutor buildInObj) {
        // Ignores any built-in executor passed in and always supplies this instance, so the plugin
        // and the executor are one object sharing one pool.
        return this;
    }

    @Override
    public void shutdown() {
        executorService.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executorService.shutdownNow();
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return executorService.submit(wrapCallable(task));
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks,
                                         long timeout, TimeUnit unit) throws InterruptedException {
        return executorService.invokeAll(wrapCallables(tasks), timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks,
                           long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
        return executorService.invokeAny(wrapCallables(tasks), timeout, unit);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return executorService.submit(warpRunnable(task), result);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return executorService.submit(warpRunnable(task));
    }
}
