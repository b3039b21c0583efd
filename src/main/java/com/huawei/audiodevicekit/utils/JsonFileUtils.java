/*
 * Reads a whole text file, either from the app's assets or from a filesystem path, and returns its
 * contents as one UTF-8 string. Both public readers open an InputStream and hand it to readStream,
 * which reads it and closes it. Every failure to open or read gives an empty string instead of an
 * exception, so an unreadable file looks the same as an empty one.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class JsonFileUtils {
    /**
     * 读取Asset目录下的文件
     *
     * @param context  上下文
     * @param fileName asset目录下的文件名
     * @return json格式数据
     */
    public static String readAssetFile(Context context, String fileName) {
        // A null context or an empty name returns "" before the assets are touched.
        if (context == null || TextUtils.isEmpty(fileName)) {
            return "";
        }
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            return readStream(inputStream);
        } catch (IOException exception) {
            return "";
        }
    }

    /**
     * 根据目录地址读取文件
     *
     * @param filePath json路径
     * @return json格式数据
     */
    public static String readFile(String filePath) {
        // The path must name an existing regular file; a missing path or a directory returns ""
        // without opening anything.
        if (TextUtils.isEmpty(filePath) || !(new File(filePath).exists()) || !(new File(filePath).isFile())) {
            return "";
        }
        try {
            // The stream is not closed here; readStream closes it in its finally block.
            InputStream inputStream = new FileInputStream(new File(filePath));
            return readStream(inputStream);
        } catch (FileNotFoundException exception) {
            return "";
        }
    }

    /**
     * Takes ownership of the stream and closes it on every path; a read error is logged and gives
     * "".
     */
    private static String readStream(InputStream inputStream) {
        StringBuilder fileData = new StringBuilder();
        try {
            String temp;
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            while ((temp = br.readLine()) != null) {
                // readLine drops line terminators, so a file holding "a\nb" comes back as "ab".
                fileData.append(temp);
            }
        } catch (IOException exception) {
            LogUtils.e("JsonFileUtil", "IOException");
            // The finally block still runs after this return, so the stream is closed on the error
            // path too.
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException exception) {
                    LogUtils.e("JsonFileUtil", "IOException");
                }
            }
        }
        return fileData.toString();
    }
}
