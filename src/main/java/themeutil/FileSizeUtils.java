package themeutil;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the theme pages: their directories under the app's files dir, their sizes, and the
 * cropped album pictures saved there.
 */
public final class FileSizeUtils {
    /**
     * Directory of the theme files.
     */
    public static final String DIR_THEME_FILES = "theme_files";

    /**
     * Directory of the cropped album pictures, below the theme files.
     */
    public static final String DIR_ALBUM_CROP = "album_crop";

    private static final String TAG = "FileSizeUtils";

    private static final int JPEG_QUALITY = 95;

    private FileSizeUtils() {
    }

    /**
     * Length of the file in bytes; -1 when the path is empty or no such file exists.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : -1;
    }

    /**
     * Path of the directory made of the given names below the app's files dir; it is created when
     * missing.
     */
    public static String getDirPath(String... names) {
        File dir = ContextUtils.getContext().getFilesDir();
        for (String name : names) {
            dir = new File(dir, name);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e(TAG, "getDirPath mkdirs failed");
        }
        return dir.getPath();
    }

    /**
     * Saves the bitmap as a JPEG in the album crop directory.
     *
     * @return the path of the file, or null when it could not be written
     */
    public static String saveBitmapToFile(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(getDirPath(DIR_THEME_FILES, DIR_ALBUM_CROP), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                LogUtils.e(TAG, "saveBitmapToFile compress failed");
                return null;
            }
            return file.getPath();
        } catch (IOException e) {
            LogUtils.e(TAG, "saveBitmapToFile IOException");
            return null;
        }
    }
}
