/*
 * Holds one shared pool with core size 2, maximum 4, a ten-second keep-alive and an unbounded
 * deque; the holder class creates it once, on the first getInstance call.
 */
package accountpicker.pool;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 主线程池
 *
 */
public class AccountPickerCorePool extends NamedThreadPool {
    private AccountPickerCorePool() {
        super(2, 4, 10L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), "AccountPicker-Core-Pool");
    }

    public static AccountPickerCorePool getInstance() {
        return CorePoolHolder.INSTANCE;
    }

    private static class CorePoolHolder {
        private static final AccountPickerCorePool INSTANCE = new AccountPickerCorePool();
    }
}
