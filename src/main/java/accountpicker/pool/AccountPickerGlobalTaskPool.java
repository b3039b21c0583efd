/*
 * Supplies a pool with one core and one maximum thread, a ten-second keep-alive and an unbounded
 * LinkedBlockingQueue; getInstance returns the instance the holder class creates on first use.
 */
package accountpicker.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * global task
 *
 */
public class AccountPickerGlobalTaskPool extends NamedThreadPool {
    public AccountPickerGlobalTaskPool() {
        super(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),"AccountPicker-global-task-Pool");
    }

    public static AccountPickerGlobalTaskPool getInstance() {
        return GlobalTaskPoolHolder.INSTANCE;
    }

    private static class GlobalTaskPoolHolder {
        private static final AccountPickerGlobalTaskPool INSTANCE = new AccountPickerGlobalTaskPool();
    }
}
