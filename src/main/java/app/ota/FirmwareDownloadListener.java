/*
 * Handles the end of a firmware zip download. The file's digest is checked against the SHA-256
 * value, or failing that the MD5 value, copied from OtaHelper.otaFileList when the listener is
 * built. A mismatched file is deleted and reported as UNZIP_FAILED. A matching file goes to
 * OtaHelper.unzipFirmwarePackage, whose callbacks pass the extracted file's path to the check
 * listener and the file itself to the optional unzip listener. The download failure, digest
 * mismatch and unzip callbacks all finish by calling onCheckEnd. The listener must be created
 * after filelist.xml has been parsed, or it holds no digest and rejects the package.
 */
package app.ota;

import android.text.TextUtils;

import com.huawei.audiodevicekit.fentavia.core.ota.data.OtaFileListEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListener;
import com.huawei.audiodevicekit.net.retrofit.listener.DownloadListenerAdapter;
import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;
import com.huawei.audiodevicekit.ota.ui.listener.FileUnzipListener;
import com.huawei.audiodevicekit.ota.ui.listener.FileUnzipListenerAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

class FirmwareDownloadListener extends DownloadListenerAdapter {
    private static final String TAG = "OtaHelper";

    final VersionCheckResult.Components components;
    final VersionCheckListener checkListener;
    final FileUnzipListener unzipListener;
    /**
     * Digest values are captured once here, so a later reset of OtaHelper.otaFileList by a new
     * check does not change what this download is compared against.
     */
    final String firmwareSha256;
    final String firmwareMd5;

    FirmwareDownloadListener(VersionCheckResult.Components components, VersionCheckListener listener, FileUnzipListener unzipListener) {
        this.components = components;
        this.checkListener = listener;
        this.unzipListener = unzipListener;
        OtaFileListEntity fileList = OtaHelper.otaFileList;
        this.firmwareSha256 = fileList != null ? fileList.getFirmwareSha256() : null;
        this.firmwareMd5 = fileList != null ? fileList.getFirmwareMd5() : null;
    }

    /**
     * Returns true only when a digest is configured, the file can be read and its hex digest
     * matches. SHA-256 takes precedence when both values are present. A package with neither
     * value, or a null path, counts as not intact.
     */
    private boolean isPackageIntact(String zipFilePath) {
        String algorithm;
        String expected;
        if (!TextUtils.isEmpty(firmwareSha256)) {
            algorithm = "SHA-256";
            expected = firmwareSha256.trim();
        } else if (!TextUtils.isEmpty(firmwareMd5)) {
            algorithm = "MD5";
            expected = firmwareMd5.trim();
        } else {
            return false;
        }
        if (zipFilePath == null) {
            return false;
        }
        // Reads in 8 KB chunks so a large firmware file is never held in memory at once.
        try (InputStream in = new FileInputStream(zipFilePath)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits, e.g. 0x0A gives "0a", so SHA-256
                // yields 64 characters and MD5 32; the case-insensitive compare also accepts an
                // upper-case value from the manifest.
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString().equalsIgnoreCase(expected);
        } catch (IOException | NoSuchAlgorithmException e) {
            LogUtils.e(TAG, "compute firmware digest fail!");
            return false;
        }
    }

    @Override
    public void onFail(String errorInfo) {
        super.onFail(errorInfo);
        // Ends the check without telling the unzip listener.
        checkListener.onCheckEnd();
    }

    @Override
    public void onFinish(String zipFilePath, String fileName) {
        super.onFinish(zipFilePath, fileName);
        if (!isPackageIntact(zipFilePath)) {
            LogUtils.e(TAG, "firmware package digest mismatch");
            // Removing the bad file matters because downloadFirmware reuses any file already in
            // the version directory through loadLocalFile, which would hand the same package
            // straight back here.
            if (zipFilePath != null) {
                File zipFile = new File(zipFilePath);
                if (zipFile.exists() && !zipFile.delete()) {
                    LogUtils.e(TAG, "delete firmware package fail!");
                }
            }
            checkListener.onCheckEnd();
            if (unzipListener != null) {
                // A digest mismatch is reported with the same code as a failed extraction.
                unzipListener.onError(OtaErrorCode.UNZIP_FAILED);
            }
            return;
        }
        LogUtils.i(TAG, "固件下载成功，开始解压");
        // The component version names the extracted file, which becomes <version>.bin beside the
        // zip.
        OtaHelper.unzipFirmwarePackage(zipFilePath, components.getVersion(), new FileUnzipListenerAdapter() {
            @Override
            public void onError(OtaErrorCode err) {
                checkListener.onCheckEnd();
                if (unzipListener != null) {
                    unzipListener.onError(err);
                }
            }

            @Override
            public void onFinish(File destFile) {
                super.onFinish(destFile);
                String destFilePath = null;
                try {
                    destFilePath = destFile.getCanonicalPath();
                    LogUtils.i(TAG, "固件解压成功 destFile = %s", destFilePath);
                    // onFirmwareDownloaded receives the canonical path before onCheckEnd; if
                    // resolving that path throws, the success callbacks are skipped and
                    // UNZIP_FAILED is reported instead.
                    checkListener.onFirmwareDownloaded(destFilePath);
                    checkListener.onCheckEnd();
                    if (unzipListener != null) {
                        unzipListener.onFinish(destFile);
                    }
                } catch (IOException e) {
                    LogUtils.e(TAG, "get file path fail!");
                    checkListener.onCheckEnd();
                    if (unzipListener != null) {
                        unzipListener.onError(OtaErrorCode.UNZIP_FAILED);
                    }
                }
            }
        });
    }
}
