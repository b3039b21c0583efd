/*
 * Decides whether and how to prompt the user after a version check finds new versions.
 * showUpgradeDialog sends results that include firmware to an OTA dialog, which OtaService shows
 * on the main thread. Every other result goes to VersionCheckDialogActivity, started with the
 * whole check result as JSON. Both paths pass a per-device throttle kept in PreferenceStore, so a
 * device is prompted at most once per configured number of days (7 by default). The activity path
 * also requires the device detail page on top and the app in the foreground.
 */
package versioncheck2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.lib.versioncheck.R;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckSuccess;
import com.huawei.audiodevicekit.lib.versioncheck.config.DependencyType;
import com.huawei.audiodevicekit.lib.versioncheck.ui.view.VersionCheckDialogActivity;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.DeviceInfoProvider;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import app.activity.ActivityStackManager;
import com.didi.drouter.api.DRouter;
import router.FentaViaHelper;
import security.KeyUtils;
import storage.PreferenceStore;

public class VersionCheckDialogUtils {

    private static final String TAG = "VersionCheck-VersionCheckDialogUtils";

    /**
     * Returns true, meaning skip, when the last recorded prompt for this MAC is fewer days ago
     * than the stored interval. Otherwise it saves the current time and returns false, so a false
     * result also uses up the slot. Example: with interval 7 and the last prompt 3 days ago, 3 < 7
     * gives true and nothing is written.
     */
    private static boolean isWithinDialogInterval(String mac) {
        // The hashed MAC is the key prefix, so each device keeps its own last-prompt time.
        String key = KeyUtils.hashPassword(mac) + File.separator + "lastShowAppVersionCheckTime";
        // 记录比如上一次显示的时间
        long lastShowDialogTime = PreferenceStore.getInstance()
            .getLong(key, 0L);
        // 计算这次距上次显示间隔的时间
        long dayInterval = DateUtils.getDayInterval(System.currentTimeMillis(), lastShowDialogTime);
        // 获取弹框显示间隔
        int dialogInterval = PreferenceStore.getInstance().getInt("SHOW_DIALOG_INTERVAL_KEY", 7);
        // 判断弹框显示间隔和真实时间的间隔的大小
        // 如果弹框显示间隔大于真实时间的间隔，不显示弹框，不更新上次显示的时间
        if (dayInterval < dialogInterval) {
            LogUtils.w(TAG, "checkIsNeedShowDialog：not in time");
            return true;
        }
        // 如果相反，显示弹框，更新上次显示的时间
        PreferenceStore.getInstance().putLong(key, System.currentTimeMillis());
        return false;
    }

    /**
     * Chooses the bean whose version name the app dialog shows. It starts with the first entry,
     * then takes the first CURRENT_APP_TYPE bean, then the first OTHER_APP_TYPE bean, so the later
     * loop wins. Example: [FIRMWARE, CURRENT_APP, OTHER_APP] gives OTHER_APP; [FIRMWARE,
     * CURRENT_APP] gives CURRENT_APP; [FIRMWARE] gives FIRMWARE.
     */
    private static VersionCheckBean pickUpgradeBean(VersionCheckSuccess versionCheckSuccess) {
        List<VersionCheckBean> newVersions = versionCheckSuccess.getNewVersions();
        if (newVersions == null || newVersions.isEmpty()) {
            LogUtils.e(TAG, "showOnlyAppToUpgradeDialog newVersions is null");
            return null;
        }
        VersionCheckBean versionCheckBean = newVersions.get(0);
        for (VersionCheckBean bean : newVersions) {
            if (bean.getDependencyType() == DependencyType.CURRENT_APP_TYPE) {
                versionCheckBean = bean;
                break;
            }
        }
        for (VersionCheckBean bean : newVersions) {
            if (bean.getDependencyType() == DependencyType.OTHER_APP_TYPE) {
                versionCheckBean = bean;
                break;
            }
        }
        return versionCheckBean;
    }

    /**
     * The check is true only when the detail page's route URI ends with the simple class name of
     * the top activity. A missing top activity counts as false.
     */
    private static boolean isOnDeviceDetailPage() {
        Activity currentActivity = ActivityStackManager.getInstance().getTopActivity();
        if (currentActivity == null) {
            LogUtils.e(TAG, "showImportantDialog currentActivity is null");
            return false;
        }
        if (!DRouter.build("/audiodetailpage/activity/DeviceDetailActivity")
            .getUri()
            .toString()
            .endsWith(currentActivity.getClass().getSimpleName())) {
            LogUtils.e(TAG, "showImportantDialog Inappropriate page, no dialog box is displayed");
            return false;
        }
        return true;
    }

    private static boolean isFirmwareType(VersionCheckBean bean){
        return bean.getDependencyType() == DependencyType.FIRMWARE_TYPE;
    };

    private static void showOtaDialog(
        OtaService otaService,
        VersionCheckEntity versionCheckResult,
        String title,
        String mac,
        String productId,
        String deviceName
    ) {
        otaService.showOtaUpdateDialog(
            versionCheckResult,
            title,
            mac,
            productId,
            deviceName
        );
    }

    /**
     * 升级提示弹框
     */
    public static void showUpgradeDialog(VersionCheckSuccess success) {
        // Only the two firmware codes take the OTA path. Every other code falls through to the app
        // dialog.
        switch (success.getCode()) {
            case SUCCESS_ONLY_HAS_FIRMWARE_VERSION:
            case SUCCESS_HAS_FIRMWARE_AND_OTHER_VERSIONS:
                showOnlyOtaToUpgradeDialog(success);
                break;
            default:
                showOnlyAppToUpgradeDialog(success);
                break;
        }
    }

    /**
     * 有新版本提示弹框
     */
    public static void showNewVersionDialog(
        VersionCheckSuccess success,
        int dialogType,
        String versionNo
    ) {
        LogUtils.i(TAG, "showNewVersionDialog :msg = %s", success.getCode().getMsg());
        // The extras carry the serialized result, so the activity can rebuild it. NEW_TASK lets
        // the start work from a context that need not be an Activity.
        Intent intent = new Intent(DeviceInfoProvider.getContext(), VersionCheckDialogActivity.class);
        intent.putExtra("dialog_type", dialogType);
        intent.putExtra("version_name", versionNo);
        intent.putExtra("version_type", success.getType());
        intent.putExtra("success_bean_json", GsonUtils.objToJson(success));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // When either condition fails, the prompt is only logged and dropped. It is not retried,
        // even though the throttle may already have used its slot.
        if (isOnDeviceDetailPage() && AppUtils.isAppForeground()) {
            ActivityUtils.startIntent(DeviceInfoProvider.getContext(), intent);
            return;
        }
        LogUtils.e(TAG, "showNewVersionDialog is not DeviceDetailPage or not foreground");
    }

    private static void showOnlyAppToUpgradeDialog(VersionCheckSuccess success) {
        VersionCheckBean versionCheckBean = pickUpgradeBean(success);
        if (versionCheckBean == null) {
            LogUtils.e(TAG, "showOnlyAppToUpgradeDialog versionCheckBean is null");
            return;
        }
        LogUtils.i(TAG, "showOnlyAppToUpgradeDialog");
        // The throttle runs after a bean is found, so an empty version list does not use up the
        // interval.
        if (isWithinDialogInterval(success.getMac())) {
            return;
        }
        showNewVersionDialog(success, 1, versionCheckBean.getVersionName());
    }

    private static void showOnlyOtaToUpgradeDialog(VersionCheckSuccess success) {
        LogUtils.i(TAG, "showOnlyOtaToUpgradeDialog");
        List<VersionCheckBean> newVersions = success.getNewVersions();
        // 如果newVersion都没有的话，就不进行升级
        if (newVersions == null || newVersions.isEmpty()) {
            LogUtils.e(TAG, "showOnlyOtaToUpgradeDialog newVersions is null");
            return;
        }
        // Only the first firmware bean is used. App beans in the same result are ignored on this
        // path.
        List<VersionCheckBean> otaUpgradeBeanList = newVersions.stream()
            .filter(bean -> isFirmwareType(bean))
            .collect(Collectors.toList());
        VersionCheckBean versionCheckBean = otaUpgradeBeanList.size() >= 1 ? otaUpgradeBeanList.get(0) : null;
        if (versionCheckBean == null) {
            LogUtils.e(TAG, "showOnlyOtaToUpgradeDialog versionCheckBean is null");
            return;
        }
        VersionCheckEntity versionCheckResult = versionCheckBean.getVersionCheckResult();
        if (versionCheckResult == null) {
            LogUtils.e(TAG, "showOnlyOtaToUpgradeDialog versionCheckResult is null");
            return;
        }
        String mac = success.getMac();
        // The MAC is validated before it is used as the database key.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "showOnlyOtaToUpgradeDialog mac is invalid");
            return;
        }
        DeviceMessage dbDevice = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        // A missing device record becomes an empty product ID. Both cases end here, before the
        // throttle, so a failed lookup does not use up the interval.
        String productId = (dbDevice == null) ? "" : dbDevice.getProductId();
        if (TextUtils.isEmpty(productId)) {
            LogUtils.e(TAG, "showOnlyOtaToUpgradeDialog productId is null");
            return;
        }
        // The throttle is checked only after every data check has passed. Moving it earlier would
        // spend the interval on prompts that could never be shown.
        if (isWithinDialogInterval(mac)) {
            return;
        }
        // The stored device name is preferred. The Bluetooth helper's name is used when there is
        // no record or the stored name is empty.
        String deviceName = (dbDevice == null || TextUtils.isEmpty(dbDevice.getDeviceName()))
            ? BluetoothDeviceHelper.getDeviceName(mac)
            : dbDevice.getDeviceName();
        LogUtils.i(TAG, "showOnlyOtaToUpgradeDialog deviceName = %s", deviceName);
        postOtaUpdateDialog(versionCheckResult, mac, productId, deviceName);
    }

    private static void postOtaUpdateDialog(
        VersionCheckEntity versionCheckResult,
        String mac,
        String productId,
        String deviceName
    ) {
        Context context = DeviceInfoProvider.getContext();
        String silentUpgradeTitle = context.getString(R.string.check_silent_state);
        // Overseas regions get their own title string; otherwise the silent-state string is used.
        String title = RegionUtils.isOverseas()
            ? context.getString(R.string.check_silent_state_oversea)
            : silentUpgradeTitle;
        OtaService otaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
        if (otaService == null) {
            LogUtils.e(TAG, "otaService is null");
            return;
        }
        // When an OTA dialog is already showing, no second one is stacked. The throttle time saved
        // earlier still stands.
        if (otaService.isShowingOtaUpdateDialog()) {
            return;
        }
        // The strings and service lookup run on the calling thread. Only the dialog call is posted
        // to the main thread, because it touches UI.
        ThreadUtils.runOnMainThread(() -> {
            showOtaDialog(otaService, versionCheckResult,  title, mac, productId, deviceName);
        });
    }
}
