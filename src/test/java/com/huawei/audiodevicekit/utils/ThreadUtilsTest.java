/*
 * Checks ThreadUtils against Robolectric's paused main looper. A task given to execute runs on
 * another thread, and its runOnMainThread call waits in the queue until the looper idles. On the
 * main thread, runOnMainThread runs at once while post queues. Delayed and fixed-rate tasks fire
 * by looper time and stop once disposed.
 */
package com.huawei.audiodevicekit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import disposable.ClearCountdownSubscription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Work runs on the background pool and its result is delivered on the main thread; delayed and
 * periodic main-thread work stops when disposed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadUtilsTest {
    @Test
    public void backgroundWorkDeliversItsResultOnTheMainThread() throws Exception {
        Thread main = Thread.currentThread();
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<String> delivered = new AtomicReference<>();
        AtomicReference<Thread> deliveredOn = new AtomicReference<>();
        CountDownLatch posted = new CountDownLatch(1);

        ThreadUtils.execute(() -> {
            worker.set(Thread.currentThread());
            String result = "done";
            ThreadUtils.runOnMainThread(() -> {
                delivered.set(result);
                deliveredOn.set(Thread.currentThread());
            });
            // Counted down after the post, so once the latch opens the main-thread task is already
            // queued.
            posted.countDown();
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        assertNotSame(main, worker.get());
        // Nothing is delivered yet, because the looper is paused and has not been idled.
        assertEquals(null, delivered.get());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done", delivered.get());
        assertSame(main, deliveredOn.get());
    }

    /** On the main thread runOnMainThread runs inline, post always queues. */
    @Test
    public void runOnMainThreadIsInlineOnMainAndPostQueues() {
        List<String> order = new ArrayList<>();
        // Posted first yet run second: the inline call adds at once, leaving size 1 until idle
        // runs the posted task.
        ThreadUtils.post(() -> order.add("posted"));
        ThreadUtils.runOnMainThread(() -> order.add("inline"));
        assertEquals(1, order.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("inline", order.get(0));
        assertEquals("posted", order.get(1));
    }

    @Test
    public void delayedAndPeriodicWorkStopsWhenDisposed() {
        AtomicInteger once = new AtomicInteger();
        AtomicInteger cancelled = new AtomicInteger();
        AtomicInteger ticks = new AtomicInteger();
        ThreadUtils.runDelayed(once::incrementAndGet, 100L);
        ClearCountdownSubscription cancel = ThreadUtils.runDelayed(cancelled::incrementAndGet, 100L);
        // Read as a 50 ms first delay and a 100 ms period: over 359 ms it ticks at 50, 150, 250
        // and 350, which gives the 4 counted below.
        ClearCountdownSubscription periodic =
            ThreadUtils.scheduleAtFixedRate(50L, ticks::incrementAndGet, 100L, TimeUnit.MILLISECONDS);
        cancel.dispose();
        assertTrue(cancel.isDisposed());

        // 99 ms is just short of the 100 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(0, once.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(260));
        assertEquals(1, once.get());
        // Disposed before it came due, so it never ran.
        assertEquals(0, cancelled.get());
        assertEquals(4, ticks.get());

        periodic.dispose();
        // 500 ms more would add five ticks if the schedule were still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(4, ticks.get());
    }
}
