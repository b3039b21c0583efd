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
    public final AtomicBoolean anyPositive;
    public final CountDownLatch latch;

    public SolvoRiaCallback(SolvoRiaHelper helper, AtomicBoolean anyPositive, CountDownLatch latch) {
        this.helper = helper;
        this.anyPositive = anyPositive;
        this.latch = latch;
    }

    @Override
    public void onResult(boolean isSuccess, boolean isFirst) {
        // As the helper's other checks do: a later negative answer never clears a positive one.
        anyPositive.compareAndSet(false, isSuccess);
        latch.countDown();
    }
}
