package app.download;

import java.io.File;

/**
 * 下载文件回调
 *
 */
public interface DownloadCallback {
    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载进度
     * @param progress 下载百分比进度
     */
    void onProgress(int progress);

    /**
     * 下载完成
     * @param downloadUrl 下载的文件地址
     * @param localPath 本地地址（绝对路径）
     */
    void onFinish(String downloadUrl, String localPath);

    /**
     * 下载失败
     */
    void onFail(String errorInfo);

    /**
     * 下载失败重载
     */
    void onFail(File dir, String errorInfo);
}
