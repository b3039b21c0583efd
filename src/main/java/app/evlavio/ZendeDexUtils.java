/*
 * Manages one downloadable resource package stored at a fixed path under the system file
 * directory. checkZendeDexFile starts downloadZendeDexFile only when the zip is absent. A valid
 * result notifies the listener, while an invalid file, a failure or a missing resource leads to
 * removal of that resource. It also shows an install dialog for a music app package.
 */
package app.evlavio;

import android.content.Context;

import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.libappresource.bean.ResourceFileInfo;

import app.view.UninstallCallback;

import app.dialog.DialogUtils;

import common.UpdateListener;

import java.io.File;

import resource.manager.AppResourceManager;

import contract.ResourceDownloadListener;

/**
 * 空间音效工具类
 */
public class ZendeDexUtils {
    private static final String TAG = "ZendeDexUtils";

    /**
     * Package-private entry point used by the download callbacks when no usable file arrived.
     */
    static void downloadZendeDexResource() {
        requestResourceDownload();
    }

    private static void requestResourceDownload() {
        // Uses the same resource id and version as downloadZendeDexFile and calls
        // removeResource, so nothing is fetched here.
        AppResourceManager.getInstance().removeResource("00000A", "01", "01.zip");
    }

    public static void checkZendeDexFile(UpdateListener updateListener) {
        // When the file exists nothing happens and the listener is not called.
        if (!FileUtils.checkFileIsExists(getConfigDirectory(), getConfigFileName())) {
            //判断文件不存在，则触发下载
            LogUtils.i(TAG, "checkZendeDexFile ResultPath : %s",
                    getConfigDirectory() + getConfigFileName());
            downloadZendeDexFile(updateListener);
        }
    }

    public static void downloadZendeDexFile(UpdateListener listener) {
        // The listener's onUpdate runs only for a valid file; every other path removes the
        // resource and leaves the listener uncalled.
        AppResourceManager.getInstance()
            .updateResource("00000A", "01", true, new ResourceDownloadListener() {
                @Override
                public void onResourceFileGetSuccess(ResourceFileInfo file) {
                    LogUtils.i(TAG, "onResourceFileGetSuccess: %s", file.isValid());
                    if (!file.isValid()) {
                        downloadZendeDexResource();
                    } else {
                        // A null listener is allowed; a valid file then only produces the log
                        // line.
                        if (listener != null) {
                            listener.onUpdate();
                        }
                    }
                }

                @Override
                public void onResourceFileGetFail(String s) {
                    downloadZendeDexResource();
                    LogUtils.i(TAG, "onResourceFileGetFail");
                }

                @Override
                public void onResourceFileGetProgress(int totalLength, int thisTimesLen) {
                    // Progress is only logged and not forwarded to the listener.
                    LogUtils.i(TAG, "onResourceFileGetProgress : %s", thisTimesLen);
                }

                @Override
                public void onResourceFileNotFound() {
                    LogUtils.i(TAG, "onResourceFileNotFound");
                    downloadZendeDexResource();
                }
            });
    }

    /**
     * Built from the same id and version strings that are passed to updateResource.
     */
    public static String getConfigFileName() {
        return "00000A_01.zip";
    }

    public static String getConfigDirectory() {
        String systemFilePath = FileUtils.getSystemFilePath();
        // E.g. a system path "/data/files" gives "/data/files/00000A/01", the directory handed to
        // the existence check together with the file name.
        return systemFilePath + File.separator + getRelativeDirectory();
    }

    public static String getRelativeDirectory() {
        return "00000A" + File.separator + "01";
    }

    /**
     * 判断配置文件是否存在
     * @return 文件是否存在
     */
    public static boolean isConfigFileExists() {
        // Same check as checkZendeDexFile, but it never starts a download.
        boolean isFileExits = FileUtils.checkFileIsExists(getConfigDirectory(), getConfigFileName());
        LogUtils.i(TAG, "isFileExits configPath: %s", isFileExits);
        return isFileExits;
    }

    public static void showInstallHwMusicDialog(Context context) {
        // Without a context the dialog is skipped and only an error is logged.
        if (context == null) {
            LogUtils.e(TAG, "showInstallHwMusicDialog context == null");
            return;
        }
        // Both callbacks only write a log entry; the dialog itself opens the market on install.
        DialogUtils.showUninstallDialog(context, "com.huawei.music", context.getString(R.string.hwmusic_app_name),
            new UninstallCallback() {
                @Override
                public void onDelay() {
                    LogUtils.d(TAG, "clickLater!");
                }

                @Override
                public void onInstall() {
                    LogUtils.d(TAG, "clickInstall!");
                }
            });
    }
}
