package com.huawei.smartaudio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
