/*
 * Process-wide singleton, created lazily through a holder class, that hands out increasing ids.
 * Each id maps onto one of up to four HandlerThreads, and a thread is started the first time its
 * slot is needed. Callers take an id from nextId and pass it to getLooper.
 */
package app.decoder;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class FrameDecoderExecutor {
    private static int THREAD_COUNT = 4;
    private ArrayList<HandlerThread> threads = new ArrayList<>();
    private AtomicInteger counter = new AtomicInteger(0);

    public static FrameDecoderExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Atomically returns the current counter value and then bumps it, starting at 0.
     */
    public int nextId() {
        return counter.getAndIncrement();
    }

    // Ids share a fixed pool of handler threads; falls back to the main looper when none is available.
    public Looper getLooper(int id) {
        // With four slots, ids 2, 6 and 10 all give key 2.
        int key = id % THREAD_COUNT;
        if (key >= threads.size()) {
            HandlerThread thread = new HandlerThread("FrameDecoderExecutor-" + key);
            thread.start();
            threads.add(thread);
            // HandlerThread.getLooper waits until the started thread has its Looper. If it still
            // returns null, the main looper is used instead.
            Looper looper = thread.getLooper();
            return looper != null ? looper : Looper.getMainLooper();
        } else if (threads.get(key) != null) {
            Looper looper = threads.get(key).getLooper();
            return looper != null ? looper : Looper.getMainLooper();
        } else {
            return Looper.getMainLooper();
        }
    }

    private FrameDecoderExecutor() {

    }

    static class InstanceHolder {
        static final FrameDecoderExecutor INSTANCE = new FrameDecoderExecutor();
    }
}
