/*
 * Runs a task at once and then ignores further calls until the delay, 1000 ms by default, has
 * passed. For example, calls at 0, 300 and 1200 ms run the task only at 0 and 1200 ms.
 */
package com.huawei.audiodevicekit.jaldenia.bean;

import java.util.Timer;
import java.util.TimerTask;

public class DebounceTask {
    private static final long DEBOUNCE_DEFAULT_DELAY = 1000L;
    private volatile Timer timer;

    public static DebounceTask build() {
        return new DebounceTask();
    }

    public void debounce(Runnable task) {
        debounce(task, DEBOUNCE_DEFAULT_DELAY);
    }

    public synchronized void debounce(Runnable task, long millis) {
        if (timer != null) {
            return;
        }
        task.run();

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer = null;
            }
        }, millis);
    }
}
