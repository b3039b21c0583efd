package provider;

import java.util.concurrent.Callable;

/**
 * A deferred database result: the work runs when the result is asked for, not when the DAO method
 * returns.
 *
 * @param <T> result type
 */
public class DeviceInfoProvider<T> {
    private final Callable<T> callable;

    private DeviceInfoProvider(Callable<T> callable) {
        this.callable = callable;
    }

    /**
     * Wraps the work that gives the result.
     *
     * @param callable the work
     * @param <T> result type
     * @return the deferred result
     */
    public static <T> DeviceInfoProvider<T> fromCallable(Callable<T> callable) {
        return new DeviceInfoProvider<>(callable);
    }
}
