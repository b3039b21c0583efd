package fileutil;

import java.io.File;

/**
 * File helpers of the feedback upload.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Length of a file in bytes; 0 when it is missing or not a file.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.isFile()) {
            return 0L;
        }
        return file.length();
    }
}
