/*
 * Serves the EqContract interface by forwarding to the AppResourceManager singleton, and is
 * registered through the @Service annotation under the alias
 * "/resourcemanagement/service/AppResourceApi". The three fetch and sync methods wrap the caller's
 * callback in a ResourceFileInfoCallback. It turns each ResourceFileInfo into an onEqResult call
 * with its model id and a validity flag, in some methods also forwards progress or error text, and
 * drops success events when the info or callback is null. The remaining methods are one-line
 * delegations, and the class keeps no state.
 */
package resource.manager;

import android.text.TextUtils;

import app.cynono.contract.EqContract;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ResourceFileInfo;

import resourcecore.ResourceFileInfoCallback;

/**
 * APP资源管理服务接口实现类
 */
@Service(cache = 2, function = EqContract.class, alias = "/resourcemanagement/service/AppResourceApi")
public class AppResourceServiceImpl implements EqContract {
    @Override
    public void fetchEqModes(String modelId, String subModelId, String pathPrefix,
        EqResultCallback callback) {
        // Registers a callback for the named resource file. Success reports true only when isValid
        // and isResults are both true.
        LogUtils.i("AppResourceApi", "addResourceDownloadCallback modelId:%s, subModelId:%s, fileName:%s",
            modelId, subModelId, pathPrefix);
        AppResourceManager.getInstance()
            .addDownloadCallback(modelId, subModelId, pathPrefix, new ResourceFileInfoCallback() {
                    @Override
                    public void onResourceFileGetSuccess(ResourceFileInfo resourceFileInfo) {
                        // A null callback is checked inside each event rather than up front, so
                        // the registration still happens and only the reporting is skipped.
                        if (resourceFileInfo == null || callback == null) {
                            LogUtils.w("AppResourceApi", "resourceFileInfo or callback is null");
                            return;
                        }
                        LogUtils.i("AppResourceApi",
                            "addResourceDownloadCallback onResourceFileGetSuccess resourceFileInfo:%s",
                            resourceFileInfo.toString());
                        callback.onEqResult(resourceFileInfo.getModelId(), resourceFileInfo.isValid()
                            && resourceFileInfo.isResults());
                    }

                    @Override
                    public void onResourceFileGetProgress(int type, int progress) {
                        LogUtils.i("AppResourceApi", "addResourceDownloadCallback onResourceFileGetProgress progress:%s ",
                            progress);
                        // The base class handler runs before forwarding, so its behaviour is kept
                        // even when callback is null.
                        super.onResourceFileGetProgress(type, progress);
                        if (callback == null) {
                            return;
                        }
                        callback.onEqSaveProgress(type, progress);
                    }

                    @Override
                    public void onResourceFileGetFail(String errorMsg) {
                        LogUtils.i("AppResourceApi", "addResourceDownloadCallback onResourceFileGetFail ");
                        super.onResourceFileGetFail(errorMsg);
                        if (callback == null) {
                            return;
                        }
                        callback.onEqMessage(errorMsg);
                    }
                });
    }

    @Override
    public void fetchEqModesAsync(String modelId, String subModelId, String pathPrefix,
        EqResultCallback callback) {
        // Starts an active download instead of only listening. Unlike fetchEqModes, progress is
        // not forwarded and failure skips the base handler.
        AppResourceManager.getInstance()
            .addActiveDownloadCallback(modelId, subModelId, pathPrefix, new ResourceFileInfoCallback() {
                    @Override
                    public void onResourceFileGetSuccess(ResourceFileInfo resourceFileInfo) {
                        if (resourceFileInfo == null || callback == null) {
                            LogUtils.w("AppResourceApi",
                                "activeResourceDownload onResourceFileGetSuccess resourceFileInfo or callback is null");
                            return;
                        }
                        // Only an exact match of both ids is reported; e.g. a request for
                        // sub-model "01" ignores a result for "02". TextUtils.equals treats two
                        // nulls as equal.
                        if (TextUtils.equals(modelId, resourceFileInfo.getModelId())
                            && TextUtils.equals(subModelId, resourceFileInfo.getSubModelId())) {
                            LogUtils.i("AppResourceApi",
                                "activeResourceDownload onResourceFileGetSuccess resourceFileInfo:%s",
                                resourceFileInfo.toString());
                            callback.onEqResult(resourceFileInfo.getModelId(), resourceFileInfo.isValid()
                                && resourceFileInfo.isResults());
                        } else {
                            LogUtils.w("AppResourceApi",
                                "activeResourceDownload onResourceFileGetSuccess modelId or subModelId Not waiting");
                        }
                    }

                    @Override
                    public void onResourceFileGetFail(String errorMsg) {
                        LogUtils.i("AppResourceApi", "activeResourceDownload onResourceFileGetFail ");
                        if (callback == null) {
                            return;
                        }
                        callback.onEqMessage(errorMsg);
                    }
                });
    }

    @Override
    public void saveCynoNo(String modelId, String subModelId, String pathPrefix) {
        // Cancels the download tasks for this resource through removeResource.
        AppResourceManager.getInstance().removeResource(modelId, subModelId, pathPrefix);
    }

    @Override
    public boolean isEqUpdated(String modelId, String subModelId, String pathPrefix) {
        // Returns what the API's checkIsResourceDownload gives for this resource.
        return AppResourceManager.getInstance().hasResource(modelId, subModelId, pathPrefix);
    }

    @Override
    public boolean isDeviceSupported(String modelId) {
        return AppResourceManager.getInstance().isDeviceSupported(modelId);
    }

    @Override
    public int getEqVersion(String modelId, String fileVersion) {
        // Returns the API's getResourceFileSizeKb for the model and the given type.
        return AppResourceManager.getInstance().getResourceState(modelId, fileVersion);
    }

    @Override
    public void reset() {
        // Delegates to stopDownloads, which calls the API's clearDownloadListener.
        AppResourceManager.getInstance().stopDownloads();
    }

    @Override
    public String getEqParamString(String modelId, String subModelInfo, String type, boolean resource) {
        // The boolean is passed as the isDownloadNeeded flag of getResourcePath.
        return AppResourceManager.getInstance().getResourcePath(modelId, subModelInfo, type, resource);
    }

    @Override
    public void syncEqModes(String modelId, String source, String pathPrefix, EqStateCallback callback) {
        // source becomes the sub-model id, so a null or empty value turns into "00";
        // completedResources is always true here.
        AppResourceManager.getInstance().fetchResource(modelId, source, pathPrefix, true,
            new ResourceFileInfoCallback() {
                @Override
                public void onResourceFileGetSuccess(ResourceFileInfo resourceFileInfo) {
                    if (resourceFileInfo != null && callback != null) {
                        // Unlike the other fetches, only isValid is reported, not isResults, and
                        // neither failure nor progress is overridden.
                        callback.onEqResult(resourceFileInfo.getModelId(), resourceFileInfo.isValid());
                    }
                }
            });
    }
}
