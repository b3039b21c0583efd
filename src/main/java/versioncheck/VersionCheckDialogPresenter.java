/*
 * Turns the extras of a version-check intent into dialog text for the ResultView and acts on the
 * dialog's two outcomes. handleIntent routes fake detail pages to handleFakePageData and all
 * others to handleOtherPageData. Those fill mDeviceMessage, mIntentType, mUpgradeInfo and
 * mPackageName and then call showUpgradeDialog. The same fields drive showRetryView, which opens
 * the app market or the version check activity and stores an interval value of 1, while
 * showErrorView stores 7. showRetryView relies on handleIntent having run first; before that
 * mIntentType is 0 and the market path is taken.
 */
package versioncheck;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.mvp.base.BaseSimplePresenter;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.lib.versioncheck.R;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckSuccess;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckType;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.List;

import launch.LaunchView;
import launch.ResultView;

import com.didi.drouter.api.DRouter;

import storage.PreferenceStore;

import versioncheck2.VersionCheckUtils;

/**
 * The type Version check dialog presenter.
 */
public class VersionCheckDialogPresenter extends BaseSimplePresenter<ResultView> implements LaunchView {
    private static final String TAG = "VersionCheckDialogPresenter";

    private DeviceMessage mDeviceMessage;
    private ApkUpgradeInfo mUpgradeInfo;
    private String mPackageName;
    /**
     * Mode for showRetryView: 1 uses the market upgrade info, 3 starts the version check activity,
     * and the default 0 takes the plain market path.
     */
    private int mIntentType;

    /**
     * Reads the device from JSON and the intent type, which defaults to 3. A JsonSyntaxException
     * also skips the intent_type read, so earlier field values remain. The dialog is always shown
     * as an upgrade, with an empty name when there is no device or no name.
     */
    private void handleFakePageData(Intent intent) {
        try {
            mDeviceMessage = GsonUtils.jsonToObj(
                intent.getStringExtra("device_message_bean_json"), DeviceMessage.class);
            mIntentType = intent.getIntExtra("intent_type", 3);
        } catch (JsonSyntaxException exception) {
            LogUtils.e(TAG, "dealFakeAudioPageData JsonSyntaxException error");
        }
        boolean isUpdate = mDeviceMessage != null && !TextUtils.isEmpty(mDeviceMessage.getDeviceName());
        String deviceName = isUpdate ? mDeviceMessage.getDeviceName() : "";
        String oldVersionInfo = "";
        // if upgrade is true, old version info need to be invisible.
        showUpgradeDialog(true, deviceName, oldVersionInfo);
    }

    /**
     * Shows nothing when the success JSON is missing or unparsable, or carries a MAC that fails
     * checkMac. The name comes from the stored device record and falls back to the Bluetooth name
     * for that MAC.
     */
    private void handleOtherPageData(Intent intent) {
        VersionCheckSuccess successBean = null;
        try {
            String successJson = intent.getStringExtra("success_bean_json");
            successBean = GsonUtils.jsonToObj(successJson, VersionCheckSuccess.class);
        } catch (JsonSyntaxException exception) {
            LogUtils.e(TAG, "dealOtherPageData JsonSyntaxException error");
        }

        if (successBean == null) {
            LogUtils.e(TAG, "dealOtherPageData mSuccessBean is null");
            return;
        }

        String mac = successBean.getMac();
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "dealOtherPageData mac is invalid");
            return;
        }

        mDeviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        String deviceName;
        if (mDeviceMessage == null || TextUtils.isEmpty(mDeviceMessage.getDeviceName())) {
            deviceName = BluetoothDeviceHelper.getDeviceName(mac);
        } else {
            deviceName = mDeviceMessage.getDeviceName();
        }

        // dialog_type 0 means an upgrade with no old version text; any other value, including a
        // missing extra read as -1, shows version_name.
        boolean isUpdate = intent.getIntExtra("dialog_type", -1) == 0;
        String oldVersionInfo = isUpdate ? "" : intent.getStringExtra("version_name");
        setIntentType(successBean);
        showUpgradeDialog(isUpdate, deviceName, oldVersionInfo);
    }

    /**
     * Type 1 with upgrade info opens the market page by that info's ids. Otherwise it opens by
     * package name, using this app's own package when none was stored, as for type 3.
     */
    private void openAppStore() {
        if (mIntentType == 1 && mUpgradeInfo != null) {
            VersionCheckUtils.goToMarketUpgradeApp(mUpgradeInfo.getId_(), mUpgradeInfo.getDetailId_());
            return;
        }
        String packageName = TextUtils.isEmpty(mPackageName) ? getView().getContext().getPackageName() : mPackageName;
        VersionCheckUtils.goToMarketUpgradeApp(packageName, "");
    }

    private void startVersionCheckActivity(String productId, String mac, String subModelId) {
        DRouter.build("/versioncheck/activity/VersionCheckActivity")
            .putExtra("mac", mac)
            .putExtra("productId", productId)
            .putExtra("subModelId", subModelId)
            .start();
    }

    /**
     * A missing or empty list leaves mIntentType and the upgrade fields untouched. Otherwise the
     * type is 3, unless the code is one of the two app-only success codes. In that case it is 1,
     * and the upgrade info and package name come from the first list entry; a null first entry
     * keeps the earlier values.
     */
    private void setIntentType(VersionCheckSuccess successBean) {
        if (successBean == null) {
            LogUtils.e(TAG, "setIntentType mSuccessBean is null");
            return;
        }
        List<VersionCheckBean> newVersionList = successBean.getNewVersions();
        if (newVersionList == null || newVersionList.isEmpty()) {
            LogUtils.e(TAG, "setIntentType newVersionList is null");
            return;
        }
        mIntentType = 3;
        if (successBean.getCode() == VersionCheckCode.SUCCESS_ONLY_HAS_CURRENT_APP_VERSION
            || successBean.getCode() == VersionCheckCode.SUCCESS_ONLY_HAS_OTHER_APP_VERSION) {
            mIntentType = 1;
            VersionCheckBean versionBean = newVersionList.get(0);
            if (versionBean != null) {
                mUpgradeInfo = versionBean.getApkUpgradeInfo();
                mPackageName = versionBean.getPackageName();
            }
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        LogUtils.i(TAG, "getIntentData");
        // Nothing is shown while isViewInvalid() returns true.
        if (isViewInvalid() || intent == null) {
            LogUtils.e(TAG, "getIntentData isUiDestroy is true or intent is null");
            return;
        }
        // A missing version_type, read as -1, or any other type takes the success-bean path.
        if (intent.getIntExtra("version_type", -1) == VersionCheckType.FAKE_DETAIL_PAGE.getType()) {
            handleFakePageData(intent);
        } else {
            handleOtherPageData(intent);
        }
    }

    /**
     * Show upgrade dialog
     *
     * @param isUpgrade is upgrade
     * @param deviceName device name
     * @param oldVersionInfo old version info
     */
    public void showUpgradeDialog(boolean isUpgrade, String deviceName, String oldVersionInfo) {
        if (isViewInvalid()) {
            return;
        }
        Context context = getView().getContext();
        String newFeatureStr =
            context.getString(R.string.version_check_comm_notification_context, deviceName);
        String oldVersionStr = context.getString(R.string.version_check_name, oldVersionInfo);
        String lineFeed = System.lineSeparator();
        // With upgrade info, its new features replace the default notice text, and the version and
        // size lines are appended to the old version text.
        if (mUpgradeInfo != null) {
            newFeatureStr = mUpgradeInfo.getNewFeatures_();
            oldVersionStr += lineFeed
                + context.getString(R.string.base_version, mUpgradeInfo.getVersion_());
            oldVersionStr += lineFeed + context.getString(R.string.accessory_audio_ota_size,
                VersionCheckUtils.getAppVersionSize(mUpgradeInfo));
        }
        String updateDetailSb =
            context.getString(R.string.detail) + lineFeed + newFeatureStr;
        String upgradeTip = context.getString(R.string.version_check_found_upgrade_content, deviceName);
        // An upgrade shows the found-upgrade tip and no version text. Otherwise the tip is the
        // detail heading, a line break and the feature text, and the old version text is shown.
        upgradeTip = isUpgrade ? upgradeTip : updateDetailSb;
        getView().onResultReceived(isUpgrade,
            isUpgrade ? "" : oldVersionStr,
            upgradeTip);
    }

    @Override
    public void showRetryView() {
        // Types other than 3 go straight to the market. Type 3 needs a device record with a valid
        // MAC and a product id, and falls back to the market when any of them is missing.
        if (mIntentType != 3) {
            openAppStore();
        } else {
            if (mDeviceMessage == null) {
                LogUtils.e(TAG, "startUpgrade:mDeviceMessage is null");
                openAppStore();
                return;
            }
            String mac = mDeviceMessage.getDeviceMac();
            if (!BluetoothUtils.checkMac(mac)) {
                LogUtils.e(TAG, "startUpgrade:mac is invalid");
                openAppStore();
                return;
            }
            String productId = mDeviceMessage.getProductId();
            if (TextUtils.isEmpty(productId)) {
                LogUtils.e(TAG, "startUpgrade:productId is invalid");
                openAppStore();
                return;
            }
            startVersionCheckActivity(productId, mac, mDeviceMessage.getSubModelId());
        }
        // Reached only from the non-3 branch and after starting the activity; the type-3 fallbacks
        // return before this write.
        PreferenceStore.getInstance().putInt("SHOW_DIALOG_INTERVAL_KEY", 1);
    }

    @Override
    public void showErrorView() {
        // Stores 7 under the same key that showRetryView sets to 1.
        PreferenceStore.getInstance().putInt("SHOW_DIALOG_INTERVAL_KEY", 7);
    }
}
