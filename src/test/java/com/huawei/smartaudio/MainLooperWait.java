package com.huawei.smartaudio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Lets the app's background work and main-thread messages run until a condition holds.
 */
public final class MainLooperWait {
    private MainLooperWait() {
    }

    /**
     * Runs the main looper every 10 ms until the condition holds; fails after timeoutMillis.
     */
    public static void await(BooleanSupplier condition, String what, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!holds(condition)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A condition on a state that is not there yet (null) does not hold yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Runs the main looper with its clock moving 20 ms a step (so delayed work comes due) until
     * the condition holds, for 5 s at most, then runs what is due.
     */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
