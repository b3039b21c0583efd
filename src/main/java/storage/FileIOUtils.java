/*
 * Single static reader that opens an asset, copies it into memory and decodes it, returning "" for
 * an empty path or any I/O failure.
 */
package storage;

import android.content.Context;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole asset as UTF-8 with line breaks kept, the same as AssetsUtils.readAssetFileText.
 */
public class FileIOUtils {
    /**
     * ReadFile
     *
     * @param path file path
     * @param context context
     * @return String
     */
    public static String readFileText(String path, Context context) {
        String json = "";
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // An empty path returns "" before any asset is opened.
            if (path.isEmpty()) {
                return json;
            }
            inputStream = context.getResources().getAssets().open(path); // 读取assets文件
            outputStream = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int count = 0;
            // Copies 4096 bytes at a time; e.g. a 10000-byte file takes reads of 4096, 4096 and
            // 1808 bytes before -1 ends the loop.
            while ((count = inputStream.read(b, 0, b.length)) != -1) {
                outputStream.write(b, 0, count);
            }

            LogUtils.d("FileIOUtils", "read over");
            // The charset is given by name, so a failed lookup would throw
            // UnsupportedEncodingException, an IOException subclass handled by the catch below.
            json = new String(outputStream.toByteArray(), "UTF-8");
        } catch (IOException e) {
            // json keeps "" because it is only assigned after the whole file is read.
            LogUtils.e("FileIOUtils", "readFile IOException");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.e("FileIOUtils", "readFile close inputStream IOException");
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e("FileIOUtils", "readFile close outputStream IOException");
                }
            }
        }
        return json;
    }
}
