/*
 * Supplies the shared file-system pool with core size 1, maximum 4, a ten-second keep-alive and an
 * unbounded deque; JVM class initialization of the holder creates it once, on the first
 * getInstance call.
 */
package accountpicker.pool;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * AccountPickerFileSystemPool
 *
 */
public class AccountPickerFileSystemPool extends NamedThreadPool {
    private AccountPickerFileSystemPool() {
        super(1, 4, 10L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(),"AccountPicker-FileSystem-Pool");
    }

    public static AccountPickerFileSystemPool getInstance() {
        return FileSystemPoolHolder.INSTANCE;
    }

    private static class FileSystemPoolHolder {
        private static final AccountPickerFileSystemPool INSTANCE = new AccountPickerFileSystemPool();
    }
}
