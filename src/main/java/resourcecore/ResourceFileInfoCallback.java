package resourcecore;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ResourceFileInfo;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import contract.ResourceDownloadListener;

/**
 * The default resource listener: every event is only logged unless overridden. It also keeps, per
 * model, the sub model ids recorded while a config request is pending, so that the resources of
 * those sub models can be checked once the config arrives.
 */
public class ResourceFileInfoCallback implements ResourceDownloadListener {
    private static final String TAG = "ResourceFileInfoCallback";

    private final ConcurrentHashMap<String, Set<String>> subModelIds = new ConcurrentHashMap<>();

    @Override
    public void onResourceFileGetSuccess(ResourceFileInfo resourceFileInfo) {
        LogUtils.i(TAG, "onResourceFileGetSuccess %s", resourceFileInfo);
    }

    @Override
    public void onResourceFileGetProgress(int type, int progress) {
        LogUtils.i(TAG, "onResourceFileGetProgress type:%s progress:%s", type, progress);
    }

    @Override
    public void onResourceFileGetFail(String errorMsg) {
        LogUtils.w(TAG, "onResourceFileGetFail %s", errorMsg);
    }

    @Override
    public void onResourceFileNotFound() {
        LogUtils.w(TAG, "onResourceFileNotFound");
    }

    /**
     * Records a sub model id of the model; empty ids are ignored.
     */
    public void recordSubModelId(String modelId, String subModelId) {
        if (modelId == null || subModelId == null || subModelId.isEmpty()) {
            return;
        }
        Set<String> ids = subModelIds.get(modelId);
        if (ids == null) {
            ids = Collections.newSetFromMap(new ConcurrentHashMap<>());
            Set<String> previous = subModelIds.putIfAbsent(modelId, ids);
            if (previous != null) {
                ids = previous;
            }
        }
        ids.add(subModelId);
    }

    /**
     * The sub model ids recorded for the model, or null when none are.
     */
    public Set<String> getSubModelIds(String modelId) {
        return modelId == null ? null : subModelIds.get(modelId);
    }

    public void clearSubModelIds(String modelId) {
        if (modelId != null) {
            subModelIds.remove(modelId);
        }
    }
}
