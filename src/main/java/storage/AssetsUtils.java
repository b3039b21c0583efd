/*
 * Helpers that read files from the app's assets into strings, byte arrays or a bitmap. The text
 * readers come in two kinds. readAssetLines and readAssetText (through input2String) join lines
 * with their terminators removed. readAssetString (through readAssetWithCharset, readStreamBytes
 * and readStreamToBuffer) and readAssetFileText decode the whole byte content and keep line
 * breaks. Read failures are logged and turned into "" or null rather than thrown, except in
 * listAssets and openAsset, which pass IOException to the caller.
 */
package storage;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class AssetsUtils {
    /**
     * listAssets
     *
     * @param context context
     * @param assetName assetName
     * @return 目录下的文件名列表
     * @throws IOException 读取assets失败
     */
    public static String[] listAssets(Context context, String assetName) throws IOException {
        AssetManager assetManager = context.getAssets();
        // Lists entry names under the asset path; any IOException goes to the caller.
        return assetManager.list(assetName);
    }

    /**
     * readAssetLines
     *
     * @param context context
     * @param fileName fileName
     * @return 按行拼接后的文件内容
     */
    public static String readAssetLines(Context context, String fileName) {
        // A null context, or a null or empty file name, returns "" without touching the assets.
        if (context == null || TextUtils.isEmpty(fileName)) {
            return "";
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,
                StandardCharsets.UTF_8.toString()));
            String readLine = null;
            while ((readLine = bufferedReader.readLine()) != null) {
                // readLine strips terminators, so "a\nb" comes back as "ab".
                stringBuilder.append(readLine);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            LogUtils.e("AssetsUtils", "readAssetLines open fail");
            return "";
        } finally {
            // Closing the underlying stream is enough here, since the reader only wraps it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.e("AssetsUtils", "close InputStream fail");
                }
            }
        }
    }

    public static String readAssetString(Context context, String resource) {
        // Decodes the raw bytes, so line breaks are kept, unlike readAssetLines.
        return readAssetWithCharset(context, resource, StandardCharsets.UTF_8.name());
    }

    /**
     * readAssetWithCharset
     *
     * @param context Context
     * @param resource Resource
     * @param charsetName charset（utf-8）
     * @return String
     */
    private static String readAssetWithCharset(Context context, String resource, String charsetName) {
        String result = "";
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(resource);
            // readStreamBytes reads to the end and closes the stream itself, so the close in
            // finally repeats it.
            byte[] buffer = readStreamBytes(inputStream);
            // A blank charset name, as judged by StringUtils.isSpace, falls back to UTF-8.
            if (StringUtils.isSpace(charsetName)) {
                charsetName = StandardCharsets.UTF_8.name();
            }
            // An unknown charset name throws UnsupportedEncodingException, which is caught below,
            // and result stays "".
            result = new String(buffer, charsetName);
        } catch (UnsupportedEncodingException uee) {
            LogUtils.e("AssetsUtils", "readAssets2String UnsupportedEncoding"
                    + "Exception");
        } catch (IOException e) {
            LogUtils.e("AssetsUtils", "readAssets2String open fail!"
                + " IOException");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.e("AssetsUtils", "close InputStream fail");
                }
            }
        }
        return result;
    }

    /**
     * getImageFromAssetsFile
     *
     * @param context context
     * @param fileName fileName
     * @return Bitmap Bitmap
     */
    public static Bitmap loadAssetBitmap(Context context, @NonNull String fileName) {
        // Despite @NonNull, an empty name is checked and returns null.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        Bitmap image = null;
        InputStream stream = null;
        try {
            AssetManager assetManager = context.getResources().getAssets();
            stream = assetManager.open(fileName);
            // decodeStream returns null for data it cannot decode, so callers must handle null
            // even when the asset opens.
            image = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException ie) {
            LogUtils.e("AssetsUtils", "getImageFromAssetsFile fail ！");
        }

        return image;
    }

    /**
     * GetStringFromAsset
     *
     * @param context context
     * @param fileName fileName
     * @return String
     */
    public static String readAssetText(Context context, String fileName) {
        // A null context, or a null or empty name, gives "" before any asset access.
        if (context == null || TextUtils.isEmpty(fileName)) {
            return "";
        }
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            // input2String takes ownership of the stream and closes it.
            return input2String(inputStream);
        } catch (IOException e) {
            LogUtils.e("AssetsUtils", "IOException");
            return "";
        }
    }

    /**
     * input2String
     *
     * @param inputStream inputStream
     * @return inputStream in readString
     */
    private static String input2String(InputStream inputStream) {
        // Line terminators are dropped, as in readAssetLines.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream,
                StandardCharsets.UTF_8));
            String readLine = null;
            while ((readLine = bufferedReader.readLine()) != null) {
                stringBuilder.append(readLine);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            LogUtils.e("AssetsUtils", "IOException");
            // A read error drops any lines already read and returns "".
            return "";
        } finally {
            // The stream is closed before the reader that wraps it; both closes are attempted, and
            // failures are only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.e("AssetsUtils", "IOException");
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    LogUtils.e("AssetsUtils", "close BufferedReader fail");
                }
            }
        }
    }

    /**
     * readStreamToBuffer
     *
     * @param inputStream inputStream
     * @return ByteArrayOutputStream
     */
    private static ByteArrayOutputStream readStreamToBuffer(InputStream inputStream) {
        // A null stream yields an empty buffer instead of an exception.
        if (inputStream == null) {
            return new ByteArrayOutputStream();
        }
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            byte[] buff = new byte[8192];
            int numChar = 0;
            // Copies in chunks of up to 8192 bytes; e.g. a 20000-byte asset arrives as 8192, 8192
            // and 3616 bytes.
            while ((numChar = inputStream.read(buff, 0, buff.length)) != -1) {
                outputStream.write(buff, 0, numChar);
            }
            return outputStream;
        } catch (IOException e) {
            LogUtils.i("AssetsUtils", "input2OutputStream fail !");
        } finally {
            // The input stream is always closed here, on success or failure, so callers must not
            // reuse it.
            try {
                inputStream.close();
            } catch (IOException e) {
                LogUtils.i("AssetsUtils", "input2OutputStream close fail !");
            }
        }
        // Reached only after a read error; partial data is discarded and an empty buffer is
        // returned.
        return new ByteArrayOutputStream();
    }

    /**
     * readStreamBytes
     *
     * @param inputStream inputStream
     * @return readStreamBytes
     */
    private static byte[] readStreamBytes(InputStream inputStream) {
        if (inputStream == null) {
            return new byte[0];
        }
        // An empty array results for a null stream or a failed read, so callers cannot tell those
        // cases from an empty asset.
        return readStreamToBuffer(inputStream).toByteArray();
    }

    /**
     * 打开assets文件
     *
     * @param context context
     * @param fileName assets filename
     * @return InputStream
     * @throws IOException 打开文件失败
     */
    public static InputStream openAsset(Context context, String fileName) throws IOException {
        // The caller owns the returned stream and must close it.
        return context.getAssets().open(fileName);
    }

    /**
     * readAssetFileText
     *
     * @param path file path
     * @param context context
     * @return String
     */
    public static String readAssetFileText(String path, Context context) {
        String json = "";
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // An empty path returns "" with nothing opened; the finally block then finds both
            // streams null.
            if (path.isEmpty()) {
                return json;
            }
            inputStream = context.getResources().getAssets().open(path);
            outputStream = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int count = 0;
            // Reads in 4096-byte chunks and decodes the whole content once as UTF-8, so line
            // breaks stay intact, as do multi-byte characters split across chunks.
            while ((count = inputStream.read(b, 0, b.length)) != -1) {
                outputStream.write(b, 0, count);
            }

            LogUtils.d("AssetsUtils", "read over");
            json = new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // json is only assigned after a full read, so any failure returns "".
            LogUtils.e("AssetsUtils", "readAssetFileText IOException");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.e("AssetsUtils", "readFile close inputStream IOException");
                }
            }
            // Closing a ByteArrayOutputStream has no effect, so this close cannot release
            // anything.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e("AssetsUtils", "readFile close outputStream IOException");
                }
            }
        }
        return json;
    }
}
