/*
 * Entry point for a product resource file. After validating the adapter, model id and sub-model
 * id, it returns the file when it is already present. Otherwise it reports not-found and hands the
 * request to the download manager of the shared ResourceApiThread. Every outcome goes through one
 * listener, which falls back to a default ResourceFileInfoCallback when the caller passes null.
 */
package com.huawei.libappresource.api;

import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ResourceFileInfo;

/**
 * 此类用于处理资源请求
 */
public class ResourceRequester {
    private static final String LOG_PREFIX_API_RESOURCE_HELPER = "ResourceApi_resHelper";

    /**
     * Request a product resource file; downloads it when it is not available locally.
     *
     * @param adapter    资源适配器，用于获取资源和管理资源
     * @param modelId    产品ID
     * @param subModelId 子模型ID
     * @param fileName   文件名
     * @param callback   下载进度和结果的回调接口
     */
    public void requestResource(CommonResourceAdapter adapter, String modelId,
                                    String subModelId, String fileName,
                                    final contract.ResourceDownloadListener callback) {
        contract.ResourceDownloadListener innerCallback = callback;
        if (innerCallback == null) {
            // The fallback keeps every later call on a non-null listener, so a caller without a
            // listener still triggers the download.
            innerCallback = new resourcecore.ResourceFileInfoCallback();
        }

        if (adapter == null) {
            innerCallback.onResourceFileGetFail("ADAPTER IS NULL");
            return;
        }

        //Check if modelId is valid
        boolean isIdSupported = adapter.isModelSupported(modelId);
        if (!isIdSupported) {
            innerCallback.onResourceFileGetFail("MODEL ID NOT SUPPORT");
            return;
        }
        //Check if sub modelId is valid
        if (TextUtils.isEmpty(subModelId)) {
            innerCallback.onResourceFileGetFail("SUB MODEL ID IS EMPTY");
            return;
        }
        //Check if file exist
        String checkFile;
        // Example: modelId "M1", subModelId "01" and an empty name check "M1_01.zip"; the
        // FORCIBLE_DOWNLOAD_TASK literal maps to the same name.
        if (TextUtils.isEmpty(fileName) || "FORCIBLE_DOWNLOAD_TASK".equals(fileName)) {
            checkFile = modelId + '_' + subModelId + ".zip";
        } else {
            checkFile = fileName;
        }

        ResourceFileInfo result = adapter.queryResourceFileInfo(modelId, subModelId, checkFile);
        // A forcible name skips the local hit even for a valid file, so the resource is downloaded
        // again.
        if (result.isValid() && !"FORCIBLE_DOWNLOAD_TASK".equals(fileName)) {
            innerCallback.onResourceFileGetSuccess(result);
            return;
        }
        //File not exist
        innerCallback.onResourceFileNotFound();

        // Not-found has already been reported at this point, so the listener later gets a second
        // event: success or failure from the download, or the thread failure below.
        ResourceApiThread resourceApiThread;
        try {
            resourceApiThread = ResourceApiThread.getInstance(adapter);
        } catch (common.ResourceAboutException exception) {
            LogUtils.e(LOG_PREFIX_API_RESOURCE_HELPER, "ProductResourceHelper ResourceAboutException");
            innerCallback.onResourceFileGetFail("GET RESOURCE THREAD FAILED");
            resourceApiThread = null;
        }
        if (resourceApiThread == null) {
            return;
        }
        resourceApiThread.getDownloadManager().getProductResourceFile(adapter,
                modelId, subModelId, fileName, innerCallback);
    }
}
