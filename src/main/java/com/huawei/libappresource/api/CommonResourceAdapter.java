/*
 * Base class that concrete adapters extend to plug device-specific behaviour into the resource
 * API: subclasses supply a device support helper, a parameter saver, a tag and a way to register
 * for device-connect events. The package-private methods turn the support helper into defaults for
 * download policy, environment and model support. All file saving and lookup goes through one
 * ResourceSaveHelper, built lazily from the subclass's provider. A connect listener set from
 * outside is wrapped by an internal listener, and the wrapper is what the subclass registers.
 */
package com.huawei.libappresource.api;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ResourceFileInfo;

import java.io.File;
import java.io.InputStream;

import environment.EnvironmentType;
import common.NetworkPolicy;
import common.ResourceAboutException;
import contract.DeviceConnectListener;
import contract.DeviceSupportHelper;
import contract.ResourceParamSaver;
import contract.ResourceProgressListener;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

public abstract class CommonResourceAdapter {
    private static final String TAG = "ResourceApi_CAdapter";
    protected Context context;
    private ResourceSaveHelper resourceSaveHelper;
    private DeviceConnectListener externalConnectListener;
    /**
     * Reads externalConnectListener at each event, so it forwards to whichever listener was set
     * last and drops events while none is set.
     */
    private DeviceConnectListener internalConnectListener = new DeviceConnectListener() {
        @Override
        public void onDeviceConnected(String modelId, String subModelId) {
            LogUtils.i(TAG, "deviceConnectExternalListener %s | %s", modelId, subModelId);
            if (CommonResourceAdapter.this.externalConnectListener != null) {
                CommonResourceAdapter.this.externalConnectListener.onDeviceConnected(modelId, subModelId);
            }
        }
    };

    /**
     * A null context raises ResourceAboutException before any field is assigned.
     */
    public CommonResourceAdapter(Context context) throws ResourceAboutException {
        if (context != null) {
            LogUtils.i(TAG, "ResourceAdapter constructed named %s", getClass().getSimpleName());
            this.context = context;
            return;
        }
        throw new ResourceAboutException("context is null at CommonResourceAdapter");
    }

    protected abstract void registerDeviceConnectListener(DeviceConnectListener deviceConnectListener);

    protected abstract DeviceSupportHelper getDeviceSupportHelper();

    protected abstract ResourceParamSaver getResourceProvider();

    protected abstract String getAdapterTag();

    /**
     * Builds the helper on first use and keeps it; if construction throws, the failure is only
     * logged, the field stays null, that call returns null and the next call tries again.
     */
    private ResourceSaveHelper getResourceSaveHelper() {
        if (this.resourceSaveHelper != null) {
            return this.resourceSaveHelper;
        }
        try {
            this.resourceSaveHelper = new ResourceSaveHelper(this.context, getResourceProvider());
        } catch (ResourceAboutException e) {
            LogUtils.w(TAG, "getResourceSaveHelper ResourceAboutException");
        }
        return this.resourceSaveHelper;
    }

    /**
     * Without a support helper, downloads fall back to the WIFI_OR_DATA policy.
     */
    NetworkPolicy getDownloadPolicy() {
        DeviceSupportHelper dss = getDeviceSupportHelper();
        return dss != null ? dss.getNetworkPolicy() : NetworkPolicy.WIFI_OR_DATA;
    }

    /**
     * Without a support helper, the environment falls back to BETA.
     */
    EnvironmentType getEnvironmentType(Context context) {
        DeviceSupportHelper dss = getDeviceSupportHelper();
        return dss != null ? dss.getEnvironmentType(context) : EnvironmentType.BETA;
    }

    ResourceFileInfo saveDownloadedResource(DownloadTask task, InputStream is, ResourceProgressListener progressListener) {
        return getResourceSaveHelper().saveResourceFile(task, is, progressListener);
    }

    ResourceFileInfo saveResourceFile(String configJson, InputStream is) {
        return getResourceSaveHelper().saveConfig(configJson, is);
    }

    String findResourceFile(String productId, String configId, String fileName) {
        return getResourceSaveHelper().findResourceFile(productId, configId, fileName);
    }

    ResourceFileInfo getResourceFileInfo(String fileName) {
        return getResourceSaveHelper().getConfig(fileName);
    }

    ResourceFileInfo queryResourceFileInfo(String productId, String configId, String fileName) {
        return getResourceSaveHelper().getResourceFileInfo(productId, configId, fileName);
    }

    Context getContext() {
        return this.context;
    }

    /**
     * Without a support helper no model counts as supported, which makes ResourceApiThread ignore
     * every model id it is given.
     */
    boolean isModelSupported(String resModelId) {
        DeviceSupportHelper dss = getDeviceSupportHelper();
        if (dss != null) {
            return dss.isModelSupported(resModelId);
        }
        return false;
    }

    /**
     * A null listener is ignored and leaves any earlier one in place; a non-null one replaces it,
     * and the internal wrapper is registered again on every such call.
     */
    void setDeviceConnectListener(DeviceConnectListener deviceConnectListener) {
        if (deviceConnectListener != null) {
            this.externalConnectListener = deviceConnectListener;
            registerDeviceConnectListener(this.internalConnectListener);
        }
    }

    /**
     * Copies the resource file of the given sub model into the default ("00") sub model folder.
     */
    final void shareToDefaultSubModel(String resModelId, String resSubModelId) {
        ResourceFileInfo sourceFile;
        // Skips empty model ids and the "00" sub model itself, then needs a valid stored file info
        // for the file named by getResourceFileName; getResourceSaveHelper here also fills the
        // field used below.
        if (!TextUtils.isEmpty(resModelId) && !"00".equals(resSubModelId) && (sourceFile = getResourceSaveHelper().getResourceFileInfo(resModelId, resSubModelId, getResourceFileName(resModelId, resSubModelId))) != null && sourceFile.isValid()) {
            File sourceConfigFile = new File(sourceFile.getFilePath());
            if (sourceConfigFile.exists() && sourceConfigFile.getParentFile() != null) {
                // The target is a sibling of the source file's folder: a file at
                // root/M1/05/M1_05.zip is copied to root/M1/00/M1_05.zip, keeping the source file
                // name.
                String subConfigFolder = this.resourceSaveHelper.createDirectory(sourceConfigFile.getParentFile().getParent() + File.separator + "00");
                LogUtils.i(TAG, "defaultColor share %s to %s", resSubModelId, "00");
                FileUtils.copy(sourceConfigFile, new File(subConfigFolder, sourceConfigFile.getName()));
            }
        }
    }

    /**
     * For model "M1" and sub model "05" this gives "M1_05.zip"; a null part appears as the text
     * "null".
     */
    final String getResourceFileName(String resModelId, String resSubModelId) {
        return resModelId + "_" + resSubModelId + ".zip";
    }
}
