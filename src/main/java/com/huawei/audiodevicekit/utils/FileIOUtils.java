package com.huawei.audiodevicekit.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opening files for reading and writing, and copying a stream into a file.
 */
public final class FileIOUtils {
    private static final String TAG = "FileIOUtils";

    private static final int BUFFER_SIZE = 8192;

    private FileIOUtils() {
    }

    public static FileInputStream openInputStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    public static FileOutputStream openOutputStream(File file) throws FileNotFoundException {
        return openOutputStream(file, false);
    }

    /**
     * @param append whether to write after the existing content instead of replacing it
     */
    public static FileOutputStream openOutputStream(File file, boolean append) throws FileNotFoundException {
        return new FileOutputStream(file, append);
    }

    /**
     * Writes the whole stream into the file at the path, replacing its content, and closes the
     * stream.
     *
     * @return whether everything was written
     */
    public static boolean writeStreamToFilePath(String filePath, InputStream inputStream) {
        if (filePath == null || inputStream == null) {
            closeQuietly(inputStream);
            return false;
        }
        OutputStream outputStream = null;
        try {
            outputStream = openOutputStream(new File(filePath), false);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, "writeStreamToFilePath failed");
            return false;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtils.e(TAG, "close failed");
        }
    }
}
