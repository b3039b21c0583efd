package app.resource4;

import android.text.TextUtils;

import app.config.BaseConfigRequest;
import app.deviceapi.DevicePlugin;
import app.cynono.contract.EqContract;
import app.resource2.ResourceObservable;
import app.resource3.ResourceCheckType;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import devicemanager.config.ProductHelper;
import router.FentaViaHelper;

import java.io.File;
import java.io.IOException;

/**
 * The Cloud resource load utils.
 */
public class CloudResourceLoader {
    private static final String TAG = "CloudResourceLoadUtils";
    private static final String APP_RESOURCE_SERVICE = "/resourcemanagement/service/AppResourceApi";

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization runs that creation only once across threads.
     */
    private static final class InstanceHolder {
        static CloudResourceLoader instance = new CloudResourceLoader();
    }

    /**
     * 获取单例
     *
     * @return 返回单例 cloud resource load utils
     */
    public static CloudResourceLoader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Gets cloud resource path.
     *
     * @param productId the product id
     * @param subModelId the sub model id
     * @param fileName  the file name
     * @return the cloud resource path
     */
    public String getCloudResourcePath(String productId, String subModelId, String fileName) {
        // A null or empty productId falls back to the productId reported by DevicePlugin.
        String property = TextUtils.isEmpty(productId) ? Plugin.get(DevicePlugin.class).getProductId()
                : productId;
        String modelId = ProductHelper.getModelId(property);
        LogUtils.i(TAG, "mModelId %s , mProductId %s, fileName %s, subModelId %s", modelId, productId, fileName,
                subModelId);
        String path;
        EqContract appResourceApi = FentaViaHelper.getService(EqContract.class, APP_RESOURCE_SERVICE);
        // The cloud resource service is used only when it is registered and supports this modelId.
        // Otherwise the path is built from the local menu directory, using the legacy-mapped
        // product id.
        if (appResourceApi != null && appResourceApi.isDeviceSupported(modelId)) {
            path = appResourceApi.getEqParamString(modelId, subModelId, fileName, true);
        } else {
            path = this.getLocalFilePath(ProductHelper.mapLegacyProductId(property), fileName);
        }
        return path;
    }

    /**
     * 获取云端模型文件路径 AppResourceApi
     *
     * @param modelId 设备的modelId
     * @param subModelId 设备的subModelId
     * @param fileName 文件名
     * @return 文件路径 app resource path
     */
    public String getAppResourcePath(String modelId, String subModelId, String fileName) {
        EqContract appResourceApi = FentaViaHelper.getService(EqContract.class, APP_RESOURCE_SERVICE);
        // Returns an empty string, not null, when the resource service is not registered.
        String path = "";
        if (appResourceApi != null) {
            path = appResourceApi.getEqParamString(modelId, subModelId, fileName, true);
        }
        return path;
    }

    public String getNearbyConfigName() {
        return "config_nearby_third_party";
    }

    /**
     * Gets local file.
     *
     * @param fileName  the file name
     * @param productId the product id
     * @return the local file
     */
    public String getLocalFilePath(String productId, String fileName) {
        // If the file is missing and productId is non-empty, a forced APP_RESOURCE_CHECK request
        // is queued. The path is still returned at once, so the file may not exist yet.
        if (!FileUtils.checkFileIsExists(FileUtils.getMenuSaveMenuFilePath(productId), fileName)
                && !TextUtils.isEmpty(productId)) {
            BaseConfigRequest request = new BaseConfigRequest(System.currentTimeMillis(), productId,
                    productId + "_res", ResourceCheckType.APP_RESOURCE_CHECK).setForceUpdate(true);
            ResourceObservable.getInstance().addRequestTask(request);
        }
        String filePath;
        try {
            // On IOException the returned path is an empty string.
            filePath = new File(FileUtils.getMenuSaveMenuFilePath(productId), fileName).getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
            filePath = "";
        }
        return filePath;
    }

    /**
     * Is local file exists boolean.
     *
     * @param productId the product id
     * @param fileName  the file name
     * @return the boolean
     */
    public boolean isLocalFileExists(String productId, String fileName) {
        // This may also queue a download request as a side effect of getLocalFilePath.
        String filePath = getLocalFilePath(productId, fileName);
        return new File(filePath).exists();
    }
}
