package com.huawei.audiodevicekit.net.retrofit;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.download.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 文件IO操作
 */
public class FileIOHelper {
    private static final String TAG = FileIOHelper.class.getSimpleName();

    /**
     * 不存在就创建文件，同时创建所属文件夹
     *
     * @param file File
     * @return 创建失败时返回true
     */
    private static boolean createFile(File file, DownloadCallback callback) {
        // Returns true only when creation failed, after onFail has been sent. An existing file is
        // left as is and gives false. mkdirs creates every missing parent folder.
        boolean flag = false;
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFail(file,"createNewFile IOException");
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 将InputStream写入本地文件
     *
     * @param file        写入的文件
     * @param inputStream 输入流
     * @param totalLength 总长度
     */
    public static void writeFileFromIS(File file, InputStream inputStream, long totalLength,
                                       DownloadCallback callback) {
        // true means onFail was already sent.
        if (createFile(file, callback)) {
            closeQuietly(inputStream);
            return;
        }
        // This runs after createFile, so a zero length leaves an empty file behind. A negative
        // length means the size is unknown.
        if (totalLength == 0) {
            closeQuietly(inputStream);
            callback.onFail(file,"data length is zero");
            return;
        }
        long progress = 0;
        int length;
        OutputStream os = null;
        byte[] buff = new byte[2048];
        try {
            // FileOutputStream truncates the file, so a leftover from an earlier download is
            // overwritten.
            os = new FileOutputStream(file);
            while ((length = inputStream.read(buff)) != -1) {
                os.write(buff, 0, length);
                // Progress is the percent of totalLength, computed in long. For example, 512 of
                // 2048 bytes gives 25.
                progress += length;
                //调用回调函数返回下载进度
                if (totalLength > 0) {
                    callback.onProgress((int) (progress * 100 / totalLength));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail(file, "IOException");
            return;
        } finally {
            // The caller's input stream is always closed here, on success and on failure.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // The first onFinish argument is the full canonical file path, not the directory.
            String path = file.getCanonicalPath();
            callback.onFinish(path, file.getName());
        } catch (IOException e) {
            LogUtils.d(TAG, "get file path fail!");
            callback.onFail(file,"get file path fail!");
        }
    }

    /**
     * 将请求结果写入本地文件
     *
     * @param path     保存路径
     * @param response 请求结果
     */
    private static void writeResponseToDisk(String path,
                                            Response<ResponseBody> response,
                                            DownloadCallback callback) {
        // 从response获取输入流以及总大小
        writeFileFromIS(new File(path), response.body().byteStream(), response.body().contentLength(), callback);
    }

    private static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
