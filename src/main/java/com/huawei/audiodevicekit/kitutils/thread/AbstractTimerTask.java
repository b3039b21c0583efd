/*
 * Runs a subclass's doRun on a private java.util.Timer, first after delay seconds and then every
 * period seconds, between start and stop. start wraps this object in a fresh TimerTask, and stop
 * calls beforeCancel before cancelling it. start, stop and each run all hold this object's lock,
 * so stop waits for a running doRun to end.
 */
package com.huawei.audiodevicekit.kitutils.thread;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务
 */
public abstract class AbstractTimerTask implements Runnable {
    protected final String tag;
    protected final String name;
    protected final long delay;
    protected final long period;

    private final Timer timer = new Timer();
    private TimerTask task;

    protected AbstractTimerTask(String tag, String name, long delay, long period) {
        this.tag = tag;
        this.name = name;
        this.delay = delay;
        this.period = period;
    }

    @Override
    public synchronized void run() {
        // Exceptions from doRun are caught and logged here; an uncaught one would end the Timer's
        // thread and every later run.
        try {
            Plugin.get(Logger.class).i(tag, "run task:%s", name);

            doRun();
        } catch (Exception e) {
            Plugin.get(Logger.class).e(tag, e, "schedule task failed:%s", String.valueOf(name));
        }
    }

    public synchronized void start() {
        if (task != null) {
            Plugin.get(Logger.class).e(tag, "task is already running:%s", String.valueOf(name));
            return;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                AbstractTimerTask.this.run();
            }
        };
        Plugin.get(Logger.class).i(tag, "start task:%s", name);
        // Seconds become milliseconds; Timer.schedule throws IllegalArgumentException for a
        // negative delay or a period that is not positive.
        timer.schedule(task, delay * 1000, period * 1000);
    }

    public synchronized boolean stop() {
        if (task == null) {
            Plugin.get(Logger.class).e(tag, "stop null task:%s", String.valueOf(name));
            return true;
        }
        Plugin.get(Logger.class).i(tag, "stop task:%s", name);
        beforeCancel();
        final boolean ret = task.cancel();
        // Clearing the task lets start schedule again on the same Timer.
        task = null;
        return ret;
    }

    public abstract void beforeCancel();

    public abstract void doRun();
}
