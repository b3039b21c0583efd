/*
 * Stores and looks up downloaded resource files under the app's private files directory. A model's
 * configuration lives at <root>/<model>/<model>.json and its resource package under
 * <root>/<model>/<subModel>/. Saving goes through writeStreamToFile, which creates the directory,
 * reports progress and closes both streams; a resource zip is then unzipped in place. Download
 * times and versions go into the injected ResourceParamSaver under keys built from the model and
 * sub-model, and getConfig and getResourceFileInfo read those same keys back, so the key formats
 * used when saving and reading must stay identical.
 */
package com.huawei.libappresource.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ResourceFileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import common.ResourceAboutException;
import contract.ResourceParamSaver;
import contract.ResourceProgressListener;
import com.huawei.audiodevicekit.utils.ZipUtils;

/**
 * (resource helper)
 */
public class ResourceSaveHelper {
    private static final String TAG = "ResourceApi_SaveHelper";
    /**
     * Key-value store shared by the save and get methods for download times and resource versions.
     */
    private final ResourceParamSaver paramSaver;
    private final Context context;

    /**
     * A null context or saver is rejected here, which is why the other methods use both fields
     * without null checks.
     */
    public ResourceSaveHelper(Context context, ResourceParamSaver resourceProvider) throws ResourceAboutException {
        if (context == null) {
            throw new ResourceAboutException("context is null");
        }
        if (resourceProvider == null) {
            throw new ResourceAboutException("resourceParamSaver is null");
        }
        this.context = context;
        paramSaver = resourceProvider;
    }

    /**
     * Find the resource file path in the local storage area
     *
     * @param model    Verification file model
     * @param subModel Verification file model
     * @param fileName File name
     * @return Resource file path, empty if not found
     */
    String findResourceFile(String model, String subModel, String fileName) {
        String filePath = "";
        // A missing model or file name gives the empty path, the same result as a file that does
        // not exist.
        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(fileName)) {
            return filePath;
        }
        String parentDir;
        // A file named after the model plus .json is the model's configuration and sits one level
        // up; e.g. model "M1" with "M1.json" resolves to <root>/M1/M1.json, while "a.bin" resolves
        // to <root>/M1/<subModel>/a.bin.
        if (fileName.equals(model + ".json")) {
            parentDir = getRootDirPath() + File.separator + model;
        } else {
            parentDir = getRootDirPath() + File.separator + model + File.separator + subModel;
        }
        if (fileExists(parentDir + File.separator + fileName)) {
            filePath = parentDir + File.separator + fileName;
        }
        return filePath;
    }

    /**
     * Save configuration file
     *
     * @param model       Model name
     * @param inputStream Configuration file content stream
     * @return 配置信息扩展类 ResourceFileInfo
     */
    public ResourceFileInfo saveConfig(String model, InputStream inputStream) {
        final String parentPath = getRootDirPath() + File.separator + model;
        final String configFileName = model + ".json";
        // Expected size in KB; it only feeds the progress percentage, and no listener is passed
        // here.
        int fileSize = 10;
        boolean result = writeStreamToFile(inputStream, fileSize, parentPath, configFileName, null);
        Log.d(TAG, "-------- saveConfig --> " + configFileName + " result:" + result);
        String downloadTime = "";
        if (result) {
            // The time is recorded only after a successful write, so a failed save leaves any
            // stored timestamp untouched and returns an empty time.
            downloadTime = saveDownloadTime("RES_DOWNLOAD_TIME_" + model);
        }
        ResourceFileInfo fileInfo = new ResourceFileInfo(result);
        fileInfo.setDownloadTime(downloadTime);
        fileInfo.setFileName(configFileName);
        fileInfo.setFilePath(parentPath + File.separator + configFileName);
        fileInfo.setModelId(model);
        // A configuration file has no sub-model, so "00" fills the field, matching getConfig.
        fileInfo.setSubModelId("00");
        return fileInfo;
    }

    /**
     * Get the local resource file information, including metadata and configuration information
     *
     * @param model    Model name
     * @param subModel Model name
     * @param fileName Resource file name
     * @return 配置信息扩展类 ResourceFileInfo
     */
    public ResourceFileInfo getResourceFileInfo(String model, String subModel, String fileName) {
        String dir = getRootDirPath() + File.separator + model + File.separator + subModel;
        final boolean exist = fileExists(dir + File.separator + fileName);
        String downloadTime = "";
        int version = -1;
        if (exist) {
            // Keys join model and sub-model with no separator, the same keys saveResourceFile
            // writes; the defaults apply when the file exists but nothing was stored, and a
            // missing file reports version -1 and an empty time.
            downloadTime = paramSaver.get("RES_DOWNLOAD_TIME_" + model + subModel, "2020101010");
            version = paramSaver.get("RES_DOWNLOAD_VERSION_" + model + subModel, 0);
        }
        Log.d(TAG, model + " | " + subModel + " | " + fileName + " isResourceFileExist:" + exist + " downloadTime:" + downloadTime + " version:" + version);
        ResourceFileInfo fileInfo = new ResourceFileInfo(exist);
        fileInfo.setResourceVersion(version);
        fileInfo.setDownloadTime(downloadTime);
        fileInfo.setFileName(fileName);
        fileInfo.setFilePath(dir + File.separator + fileName);
        fileInfo.setModelId(model);
        fileInfo.setSubModelId(subModel);
        return fileInfo;
    }

    /**
     * Get the local configuration information, including metadata and configuration information
     *
     * @param model Model name
     * @return 配置信息扩展类 ResourceFileInfo
     */
    public ResourceFileInfo getConfig(String model) {
        String dir = getRootDirPath() + File.separator + model;
        final String configFileName = model + ".json";
        final boolean exist = fileExists(dir + File.separator + configFileName);
        String time = "";
        if (exist) {
            time = paramSaver.get("RES_DOWNLOAD_TIME_" + model, "2020101010");
        }
        Log.d(TAG, "getConfig " + configFileName + " isFileExist:" + exist + " downloadTime:" + time);
        ResourceFileInfo fileInfo = new ResourceFileInfo(exist);
        fileInfo.setDownloadTime(time);
        fileInfo.setFileName(configFileName);
        fileInfo.setFilePath(dir + File.separator + configFileName);
        fileInfo.setModelId(model);
        fileInfo.setSubModelId("00");
        return fileInfo;
    }

    /**
     * Writes the stream to <root>/<model>/<subModel>/<model>_<subModel>.zip, using the task's
     * chunk size as the expected KB for progress. On success it unzips the file into the same
     * directory and records the version and download time. On a failed write the info is marked
     * invalid, carries an empty time, and no stored value changes.
     */
    public ResourceFileInfo saveResourceFile(DownloadTask task, InputStream inputStream, ResourceProgressListener resourceProgressListener) {
        if (task == null) {
            return new ResourceFileInfo(false);
        }
        String model = task.getModelId();
        String subModel = task.getSubModelId();
        final String parentPath = getRootDirPath() + File.separator + model + File.separator + subModel;
        final String fileName = model + "_" + subModel + ".zip";
        boolean result = writeStreamToFile(inputStream, task.getChunkSize(), parentPath, fileName, resourceProgressListener);
        Log.d(TAG, "-------- saveFile --> " + fileName + " result:" + result);
        ResourceFileInfo fileInfo = new ResourceFileInfo(result);
        // The value from getReadTotal becomes the resource version, both in the returned info and
        // in the saver.
        int fileVersion = task.getReadTotal();
        if (result) {
            File file = new File(parentPath + "/" + fileName);
            File parentFile = file.getParentFile();
            // With no parent directory the method returns early with only validity set, skipping
            // unzip and the stored version and time.
            if (parentFile == null) {
                return fileInfo;
            }
            Log.d(TAG, "-------- start unzip:" + file.getName());
            ZipUtils.unzip(file, file.getParent());
            // Stored after unzipping, under the key that getResourceFileInfo reads.
            paramSaver.put("RES_DOWNLOAD_VERSION_" + model + subModel, fileVersion);
        }
        fileInfo.setResourceVersion(fileVersion);
        fileInfo.setDownloadTime(result ? saveDownloadTime(
                "RES_DOWNLOAD_TIME_" + model + subModel) : "");
        fileInfo.setFileName(fileName);
        fileInfo.setFilePath(parentPath + File.separator + fileName);
        fileInfo.setModelId(model);
        fileInfo.setSubModelId(subModel);
        return fileInfo;
    }

    /**
     * Formats the current local time from year down to hour, so two saves within the same hour
     * give the same string; it is stored under the key and returned.
     */
    private String saveDownloadTime(String key) {
        String downloadTime = new SimpleDateFormat("yyyyMMddHH").format(new Date());
        paramSaver.put(key, downloadTime);
        return downloadTime;
    }

    /**
     * Returns the canonical path of the app's files directory, creating it if absent; on
     * IOException it logs and returns an empty string.
     */
    private String getRootDirPath() {
        File file = context.getFilesDir();
        if (!file.exists()) {
            file.mkdirs();
        }
        String rootPath;
        try {
            rootPath = file.getCanonicalPath();
        } catch (IOException e) {
            LogUtils.e(TAG, "Failed to get canonical parent file path");
            rootPath = "";
        }
        return rootPath;
    }

    /**
     * Closes the caller's input stream as well as the output, so callers must not reuse the stream
     * after a save; an IOException is logged, not rethrown.
     */
    private void closeStreams(InputStream inputStream, FileOutputStream outputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "handleFinally IOException");
        }
    }

    /**
     * True only for a non-empty path naming something that exists, whether a file or a directory.
     */
    private boolean fileExists(String path) {
        File file;
        if (TextUtils.isEmpty(path)) {
            file = null;
        } else {
            file = new File(path);
        }
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    private void updateProgress(ResourceProgressListener resourceProgressListener, int percentage) {
        if (resourceProgressListener == null) {
            return;
        }
        // Values outside 0..100 are dropped, which happens once the stream grows past the expected
        // size given to writeStreamToFile.
        if (percentage >= 0 && percentage <= 100) {
            resourceProgressListener.onProgress(percentage);
        }
    }

    // fileSize is the expected size in KB, used to compute the progress percentage
    private boolean writeStreamToFile(InputStream inputStream, int fileSize, String parentPath, String fileName, ResourceProgressListener resourceProgressListener) {
        // Returns true only when the whole stream was copied and flushed; any IOException while
        // opening, reading, writing or flushing gives false.
        boolean result = false;
        byte[] buffer;
        int len;
        int fileRealSize = 0;
        FileOutputStream outputStream = null;
        int progress;
        File file;
        try {
            file = new File(createDirectory(parentPath), fileName);
            // A file left by an earlier download is removed first, and the delete result is only
            // logged.
            if (file.exists()) {
                final boolean delete = file.delete();
                Log.d(TAG, "last " + fileName + " isDelete:" + delete);
            }
            buffer = new byte[2048];
            outputStream = new FileOutputStream(file);
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
                fileRealSize = fileRealSize + len;
                // Progress is a percentage of the expected size: fileSize 10 means 10240 bytes, so
                // after one 2048-byte read 2048 * 100 / 10240 = 20, and the quotient is taken as
                // an int.
                BigDecimal processBigValue = (new BigDecimal(fileRealSize * 100.0)).divide(new BigDecimal(fileSize * 1024), 4);
                progress = processBigValue.intValue();
                updateProgress(resourceProgressListener, progress);
            }
            outputStream.flush();
            result = true;
        } catch (IOException e) {
            LogUtils.e(TAG, "downloadFile onFailed because e: ***");
        } finally {
            // Runs on every path, so the caller's input stream is closed even when the write
            // fails.
            closeStreams(inputStream, outputStream);
        }
        return result;
    }

    /**
     * Creates the directory tree when it is missing and returns its canonical path, or an empty
     * string for an empty argument or an IOException; writeStreamToFile builds the target file
     * inside the returned path.
     */
    final String createDirectory(String filesDir) {
        String absolutePath = "";
        File fileDir;
        if (TextUtils.isEmpty(filesDir)) {
            return absolutePath;
        }
        fileDir = new File(filesDir);
        try {
            if (!fileDir.exists()) {
                boolean mkdirsResult = fileDir.mkdirs();
                if (!mkdirsResult) {
                    boolean ignored = fileDir.createNewFile();
                }
            }
            absolutePath = fileDir.getCanonicalPath();
        } catch (IOException e) {
            absolutePath = "";
        }
        return absolutePath;
    }
}
