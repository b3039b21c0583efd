/*
 * Checks installed apps for updates through the update SDK and merges in the locally installed
 * versions of product dependencies. startVersionCheck stores the dependencies, listener, MAC
 * address and device record, then calls UpdateSdkAPI with this object as the callback, so the
 * answer arrives in onUpdateInfo or in one of the error callbacks. A status of 7 turns the SDK's
 * upgrade list into beans, and any other status starts from an empty list. In both cases each
 * non-firmware dependency is then checked against its minimum version code, which can add, replace
 * or remove beans. Errors and a null intent report ERROR_APP_CHECK_ERROR instead.
 */
package firmware.version;

import static com.huawei.audiodevicekit.lib.versioncheck.config.DependencyType.CURRENT_APP_TYPE;
import static com.huawei.audiodevicekit.lib.versioncheck.config.DependencyType.OTHER_APP_TYPE;
import static com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode.ERROR_APP_CHECK_ERROR;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.versioncheck2.VersionCheckListener2;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.lib.versioncheck.R;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckConfig.ProductDependency;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateParams;

import storage.VersionUtils;

import java.util.ArrayList;
import java.util.List;

import versioncheck2.VersionCheckUtils;

public class VersionCheckForApp extends VersionCheckBase<List<String>> implements CheckUpdateCallBack {

    private static final String TAG = "VersionCheck-VersionCheckForApp";

    /**
     * Set only after the package list passes validation; buildUpgradeContent falls back to it for
     * the device name.
     */
    private String macAddress;

    /**
     * Builds the upgrade text for dependency beans. The device is named with the stored database
     * name when that is non-empty, and otherwise with the name the Bluetooth helper gives for
     * macAddress.
     */
    private String buildUpgradeContent(Context context) {
        String deviceName;
        if (deviceMessage != null && !TextUtils.isEmpty(deviceMessage.getDeviceName())) {
            deviceName = deviceMessage.getDeviceName();
        } else {
            deviceName = BluetoothDeviceHelper.getDeviceName(macAddress);
        }

        return (context.getString(R.string.version_check_found_upgrade_content, deviceName));
    }

    private UpdateParams buildUpdateParams(List<String> packageList) {
        LogUtils.i(TAG, "getUpdateParams packageList = %s", packageList);
        return new UpdateParams.Builder()
                .setIsShowImmediate(false)// 设置是否立即弹出更新提示框标志位
                .setMustBtnOne(false) // 设置强制更新对话框是否显示一个按钮
                .setMinIntervalDay(0)
                .setPackageList(packageList)
                .setServiceZone(RegionUtils.getServiceZone(ContextUtils.getContext()))
                .build();
    }

    /**
     * Builds beans from the SDK's upgrade list extra. With no entries, the update flag comes from
     * the dependency check alone. Otherwise one clickable bean is added per offered app, marked
     * CURRENT_APP_TYPE when its package is this app. The dependency check then adjusts the list,
     * and the listeners get true as the update flag.
     */
    private void handleUpgradeInfo(Intent intent, ArrayList<VersionCheckBean> checkBeans) {
        List<ApkUpgradeInfo> upgradeInfoList = intent.getParcelableArrayListExtra("updatesdk_update_info_list");
        if (upgradeInfoList == null || upgradeInfoList.isEmpty()) {
            LogUtils.i(TAG, "onHasUpgradeInfo no upgrade version");
            notifyCheckSucceeded(CURRENT_APP_TYPE, checkBeans, performNotFoundAppCheck(checkBeans));
        } else {
            LogUtils.i(TAG, "onHasUpgradeInfo size = %s", upgradeInfoList.size());
            Context context = ContextUtils.getContext();
            for (ApkUpgradeInfo appInfo : upgradeInfoList) {
                String packageName = appInfo.getPackage_();
                boolean isCurrentApp = TextUtils.equals(context.getPackageName(), packageName);
                VersionCheckBean newVersionBean = new VersionCheckBean();
                newVersionBean.setIconPath(appInfo.getIcon_());
                newVersionBean.setCurrentVersion(VersionUtils.getVersionName(context, packageName));
                newVersionBean.setNewVersion(appInfo.getVersion_());
                newVersionBean.setVersionName(appInfo.getName_());
                newVersionBean.setVersionSize(context.getString(R.string.accessory_audio_ota_size, VersionCheckUtils.getAppVersionSize(appInfo)));
                newVersionBean.setVersionDetail(VersionCheckUtils.getAppFeature(appInfo));
                newVersionBean.setPackageName(packageName);
                newVersionBean.setDependencyType(isCurrentApp ? CURRENT_APP_TYPE : OTHER_APP_TYPE);
                newVersionBean.setNewVersion(true);
                newVersionBean.setItemCanClick(true);
                newVersionBean.setApkUpgradeInfo(appInfo);
                checkBeans.add(newVersionBean);
            }
            performNotFoundAppCheck(checkBeans);
            notifyCheckSucceeded(CURRENT_APP_TYPE, checkBeans, true);
        }
    }

    /**
     * Runs updateAppVersionToList for every dependency except the one whose package name is
     * firmwareVersion, and returns true if any call did. The call sits before the ||, so it still
     * runs for each later dependency after an earlier one has returned true, and every bean gets
     * reconciled.
     */
    private boolean performNotFoundAppCheck(List<VersionCheckBean> checkBeans) {
        LogUtils.i(TAG, "performUpdateSdkNotFoundApp checkBeans = %s", checkBeans);
        boolean hasUpdated = false;
        for (ProductDependency productDependency : productDependencies) {
            String packageName = productDependency.getPackageName();
            if (TextUtils.equals(packageName, "firmwareVersion")) {
                LogUtils.i(TAG, "performUpdateSdkNotFoundApp is firmware continue!");
                continue;
            }
            LogUtils.i(TAG, "performUpdateSdkNotFoundApp packageName = %s", packageName);
            if (updateAppVersionToList(checkBeans, productDependency) || hasUpdated) {
                hasUpdated = true;
            }
        }
        return hasUpdated;
    }

    /**
     * Reconciles one dependency with the bean list and returns whether it still needs an update.
     * An app that is not installed (empty version name) gives false. If the SDK already listed the
     * package, this app itself always gives true. Another app's bean is removed once its installed
     * code reaches the minimum: with minimum 100, installed 120 removes the bean and returns
     * false, while installed 90 keeps it and returns true. Otherwise a new bean is built from
     * local data.
     */
    private boolean updateAppVersionToList(List<VersionCheckBean> checkBeans, ProductDependency productDependency) {
        VersionCheckBean currentBean = null;
        String packageName = productDependency.getPackageName();
        Context context = ContextUtils.getContext();
        String currentVersionName = VersionUtils.getVersionName(context, packageName);

        if (TextUtils.isEmpty(currentVersionName)) {
            return false;
        }
        boolean isExist = false;
        for (VersionCheckBean each : checkBeans) {
            if (TextUtils.equals(each.getPackageName(), packageName)) {
                currentBean = each;
                isExist = true;
                break;
            }
        }
        long currentVersionCode = VersionCheckUtils.getThirdAppVersionCode(context, packageName);
        LogUtils.i(TAG, "updateAppVersionToList packageName = %s:%s", packageName, isExist);
        if (isExist) {
            if (TextUtils.equals(productDependency.getPackageName(), context.getPackageName())) {
                return true;
            }
            if (currentVersionCode >= productDependency.getMinVersionCode()) {
                checkBeans.remove(currentBean);
            }
            return currentVersionCode < productDependency.getMinVersionCode();
        } else {
            // Only cloud-driven dependencies whose minimum code exceeds the installed code are
            // flagged. The flag decides the shown target version, whether the item is clickable,
            // and the return value.
            boolean shouldAlertUpdateTips = false;
            LogUtils.i(TAG, "updateAppVersionToList isUpdateVersionListByCloud = %s", productDependency.isUpdateVersionListByCloud());
            if (productDependency.isUpdateVersionListByCloud() &&
                    (productDependency.getMinVersionCode() > currentVersionCode)) {
                shouldAlertUpdateTips = true;
            }
            LogUtils.i(TAG, "updateAppVersionToList isNewVersion = %s", shouldAlertUpdateTips);
            VersionCheckBean newVersionBean = new VersionCheckBean();
            newVersionBean.setCurrentVersion(currentVersionName);
            newVersionBean.setNewVersion(shouldAlertUpdateTips
                    ? productDependency.getMinVersionName() : currentVersionName);
            newVersionBean.setVersionName(VersionCheckUtils.getThirdAppLabel(packageName));
            newVersionBean.setVersionSize(context.getString(R.string.accessory_audio_ota_size,
                    VersionCheckUtils.formatFileSize(productDependency.getSize())));
            newVersionBean.setVersionDetail(buildUpgradeContent(context));
            newVersionBean.setPackageName(packageName);
            newVersionBean.setDependencyType(TextUtils.equals(context.getPackageName(), packageName)
                    ? CURRENT_APP_TYPE : OTHER_APP_TYPE);
            newVersionBean.setNewVersion(shouldAlertUpdateTips);
            newVersionBean.setItemCanClick(shouldAlertUpdateTips);
            newVersionBean.setApkUpgradeInfo(null);
            // Replaces an equal bean, as judged by VersionCheckBean.equals, instead of adding a
            // second entry.
            if (checkBeans.indexOf(newVersionBean) != -1) {
                checkBeans.set(checkBeans.indexOf(newVersionBean), newVersionBean);
            } else {
                checkBeans.add(newVersionBean);
            }
            return shouldAlertUpdateTips;
        }
    }

    @Override
    public void startVersionCheck(String macAddr, List<String> packageList,
                                  List<ProductDependency> productDependencies,
                                  VersionCheckListener2 listener) {
        LogUtils.i(TAG, "startVersionCheck by VersionCheckForApp mac = %s", BluetoothUtils.convertMac(macAddr));
        // Dependencies and listener are stored before validation, so an empty package list still
        // reaches the listener through notifyCheckFailed.
        setProductDependencies(productDependencies);
        addListener(listener);
        if (packageList == null || packageList.isEmpty()) {
            LogUtils.e(TAG, "startVersionCheck packageList is null or empty!");
            notifyCheckFailed(ERROR_APP_CHECK_ERROR);
            return;
        }
        this.macAddress = macAddr;
        // Loaded before the SDK call so that buildUpgradeContent can use the stored device name
        // when the result arrives.
        deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(macAddr);
        UpdateSdkAPI.checkAppUpdate(ContextUtils.getContext(), buildUpdateParams(packageList), this);
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {
        LogUtils.i(TAG, "onMarketInstallInfo");
    }

    @Override
    public void onMarketStoreError(int responseCode) {
        LogUtils.e(TAG, "onMarketStoreError responseCode = %s", String.valueOf(responseCode));
        notifyCheckFailed(ERROR_APP_CHECK_ERROR);
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent == null) {
            LogUtils.e(TAG, "onUpdateInfo intent is null");
            notifyCheckFailed(ERROR_APP_CHECK_ERROR);
            return;
        }
        // -99 stands for an absent extra, so a missing status falls through to the default branch.
        int status = intent.getIntExtra("status", -99);
        int failCode = intent.getIntExtra("failcause", -99);
        String reason = intent.getStringExtra("failreason");
        LogUtils.i(TAG, "onUpdateInfo status:%s,failCode:%s,reason:%s", status, failCode, reason);
        // A fresh list for each result, so beans never carry over between checks.
        ArrayList<VersionCheckBean> checkBeans = new ArrayList<>();
        switch (status) {
            case 7:
                // 有可用升级包
                handleUpgradeInfo(intent, checkBeans);
                break;
            default:
                // Any status other than 7 counts as success with no SDK upgrades, and only the
                // local dependency checks decide the update flag.
                notifyCheckSucceeded(CURRENT_APP_TYPE, checkBeans, performNotFoundAppCheck(checkBeans));
                break;
        }
    }

    @Override
    public void onUpdateStoreError(int errorCode) {
        LogUtils.e(TAG, "onUpdateStoreError errorCode = %s", String.valueOf(errorCode));
        notifyCheckFailed(ERROR_APP_CHECK_ERROR);
    }
}
