/*
 * Lazily created singleton holding two privilege configurations: one parsed from the bundled
 * privilege_config.json asset when the instance is built, and one downloaded through the
 * EqContract resource service, then decrypted and parsed. checkPrivilegeConfig starts the
 * download, records the cloud version and notifies the listener; versionCheck then uses whichever
 * config has the higher version to find the entry for a product id. Before a download completes,
 * cloudVersion is 0, so versionCheck uses the local config only if its version is above 0 and
 * otherwise returns null.
 */
package com.huawei.audiodevicekit.privilege;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.drouter.core.privilege.bean.PrivilegeConfigBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.AppContext;
import security.AddressConverter;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.cynono.contract.EqContract;

import router.ServiceRouter;

import storage.AssetsUtils;

/**
 * <p>Privilege configuration, loaded locally and from the cloud.</p>
 */
public class PrivilegeApi {
    private static final String TAG = "PrivilegeApi";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile PrivilegeApi instance;
    private final EqContract service;
    private PrivilegeConfigBean localConfig;
    private PrivilegeConfigBean cloudConfig;
    /**
     * 0 means no config was loaded or parsed; versionCheck compares these two values.
     */
    private int localVersion = 0;
    private int cloudVersion = 0;

    private PrivilegeApi() {
        // If this lookup returns null, checkPrivilegeConfig returns at once and never calls its
        // listener.
        service = ServiceRouter.getService(EqContract.class, "/resourcemanagement/service/AppResourceApi");
        localVersion = loadLocalPrivilegeConfig();
    }

    /**
     * <p>Singleton</p>
     *
     * @return instance
     */
    public static PrivilegeApi getInstance() {
        if (instance == null) {
            synchronized (PrivilegeApi.class) {
                if (instance == null) {
                    instance = new PrivilegeApi();
                }
            }
        }
        return instance;
    }

    /**
     * <p>Loads the local configuration file</p>
     *
     * @return local config version, or 0
     */
    private int loadLocalPrivilegeConfig() {
        String localText = AssetsUtils.readAssetText(AppContext.get(), "privilege_config.json");
        // Missing or empty asset text gives version 0 and leaves localConfig null.
        if (TextUtils.isEmpty(localText)) {
            return 0;
        }
        try {
            localConfig = GsonUtils.jsonToObj(localText, PrivilegeConfigBean.class);
        } catch (JsonSyntaxException ex) {
            LogUtils.e(TAG, "loadLocalPrivilegeConfig JsonSyntaxException");
        }
        if (localConfig == null) {
            return 0;
        }
        return localConfig.getVersion();
    }

    /**
     * <p>Parses the cloud configuration</p>
     *
     * @return cloud config version, or 0
     */
    private int parseData(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        try {
            // The content is decrypted before parsing; a syntax error leaves cloudConfig at any
            // earlier parsed value, whose version is then returned.
            cloudConfig = GsonUtils.jsonToObj(AddressConverter.decrypt(content), PrivilegeConfigBean.class);
        } catch (JsonSyntaxException ex) {
            LogUtils.e(TAG, "loadCloudPrivilegeConfig JsonSyntaxException");
        }
        if (cloudConfig == null) {
            return 0;
        }
        return cloudConfig.getVersion();
    }

    /**
     * <p>Retrieves the cloud configuration and records its version</p>
     *
     */
    public void checkPrivilegeConfig(ResourcesListener resourcesListener) {
        if (service == null) {
            return;
        }
        // The callback reads the stored file back with the same ids; the success, failure and
        // message paths all end in resourcesListener.onResult().
        service.fetchEqModes("00000A", "privilegeConfig",
            "privilege_config.json", new EqContract.EqResultCallback() {

            @Override
            public void onEqResult(String resName, boolean isSuccess) {
                LogUtils.i(TAG, "initCloudResources:isSuccess = %s", isSuccess);
                String cloudName = "privilege_config.json";
                String cloudContent = service.getEqParamString("00000A", "privilegeConfig", cloudName, true);
                // A failed download or empty content sets cloudVersion to 0 but keeps cloudConfig,
                // so versionCheck picks the local config when its version is positive.
                if (StringUtils.isEmpty(cloudContent) || !isSuccess) {
                    cloudVersion = 0;
                    resourcesListener.onResult();
                    return;
                }
                cloudVersion = parseData(cloudContent);
                LogUtils.i(TAG, "LocalVersion = %s CloudVersion = %s",
                    localConfig, cloudConfig);
                resourcesListener.onResult();
            }

            @Override
            public void onEqMessage(String message) {
                LogUtils.e(TAG, "getCloudResourceFail");
                resourcesListener.onResult();
            }
        });
    }

    /**
     * <p>Picks the newer of the local and cloud configurations and returns the entry for the product</p>
     *
     * @param productId product id
     */
    public PrivilegeConfigBean.DataBean versionCheck(String productId) {
        LogUtils.i(TAG, "versionCheck() productId = %s", productId);
        // Ties go to the cloud config: local 3 and cloud 3 uses cloud, local 5 and cloud 0 uses
        // local.
        PrivilegeConfigBean configBean = (localVersion > cloudVersion) ? localConfig : cloudConfig;
        if (configBean == null || configBean.getDataBeans() == null) {
            LogUtils.i(TAG, "configBean/DataBean is null");
            return null;
        }
        PrivilegeConfigBean.DataBean dataBean = null;
        // The loop never breaks, so if several entries share the product id the last one is
        // returned; no match returns null.
        for (PrivilegeConfigBean.DataBean bean : configBean.getDataBeans()) {
            if (!TextUtils.equals(bean.getProductId(), productId)) {
                continue;
            }
            dataBean = bean;
        }
        return dataBean;
    }
}
