package wear.detection;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import zaltator.ZaltaTorApi;

/**
 * Holds the helper, the shared result flag and the latch of one detection run for the health
 * alerts query.
 */
public final class SolvoRiaCallback implements ZaltaTorApi.ResultCallback {
    public final SolvoRiaHelper helper;
    public final AtomicBoolean is;
    public final CountDownLatch latch;

    public SolvoRiaCallback(SolvoRiaHelper helper, AtomicBoolean is, CountDownLatch latch) {
        this.helper = helper;
        this.is = is;
        this.latch = latch;
    }

    @Override
    public void onResult(boolean isSuccess, boolean isFirst) {
        // As the helper's other checks do: a later negative answer never clears a positive one.
        is.compareAndSet(false, isSuccess);
        latch.countDown();
    }
}
