package media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;

/**
 * Size of a picked media file: the provider's size column for a content URI, the file length for
 * a file URI. -1 when the size cannot be read.
 */
public final class FileSizeUtils {
    private static final String TAG = "FileSizeUtils";

    private FileSizeUtils() {
    }

    public static long getSize(Uri uri) {
        if (uri == null) {
            return -1L;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return file.exists() ? file.length() : -1L;
        }
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.SIZE}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
                return -1L;
            }
            return cursor.getLong(0);
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtils.e(TAG, "query size failed");
            return -1L;
        }
    }
}
