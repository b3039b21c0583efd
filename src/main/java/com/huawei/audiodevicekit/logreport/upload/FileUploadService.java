/*
 * Builds a FileUpload whose appId and initKey are read from the log_service.json asset, and offers
 * it as a plugin.
 */
package com.huawei.audiodevicekit.logreport.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.context.ContextHolder;
import com.huawei.audiodevicekit.kitutils.json.Json;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import tools.FileTool;

import java.util.Map;

/**
 * 上传服务
 *
 */
@AutoSpi(Plugin.class)
public class FileUploadService implements Plugin<FileUpload>, ContextHolder {
    private static final String TAG = "DataReport_FileUploadService";
    /**
     * The asset is read and parsed on each call, and a new FileUpload is returned each time,
     * ignoring the argument. JSON that does not parse throws IllegalArgumentException. Missing
     * keys give null values that go straight to FileUpload.create.
     */
    @NonNull
    @Override
    public FileUpload provide(@Nullable FileUpload fileUpload) {
        FileTool fileTool = Plugin.get(FileTool.class);
        String fileAppids = fileTool.readAssets(context(), "log_service.json");
        Json json = Plugin.get(Json.class);
        Map<String, String> map = json.fromJson(fileAppids, Map.class);
        if (map == null) {
            Logger logger = Plugin.get(Logger.class);
            logger.e(TAG, "parse assets from log_service.json failed:%s", fileAppids);
            throw new IllegalArgumentException("parse assets from log_service.json failed");
        }
        String appId = map.get("appId");
        String initKey = map.get("initKey");
        return FileUpload.create(context(), appId, initKey);
    }
}
