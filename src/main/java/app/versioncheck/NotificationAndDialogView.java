/*
 * Turns version-check results into an upgrade notification, an upgrade dialog or nothing.
 * onCheckSuccess drops results without new versions, then showNotificationAndDialog filters by
 * result code, loads the stored device by MAC and asks VersionCheckConfigManager whether its model
 * and software version make the upgrade important. Important upgrades go to
 * showImportantNotification; others go to showCommonNotification only when the config manager
 * allows it. Both then branch on the check's trigger type. One shared instance is reached through
 * a holder class.
 */
package app.versioncheck;

import com.huawei.audiodevicekit.lib.versioncheck.bean.AudioUpgradeInfo;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckSuccess;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.List;

import app.versioncheck2.VersionUpdateListener;
import versioncheck2.VersionCheckDialogUtils;
import versioncheck2.VersionCheckNotificationUtils;

public class NotificationAndDialogView implements VersionUpdateListener {
    private static final String TAG = "VersionCheck-NotificationAndDialogView";

    private NotificationAndDialogView() {
    }

    public static NotificationAndDialogView getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder is initialized on the first getInstance call, and class initialization runs once,
     * so every caller gets the same instance.
     */
    private static class SingletonHolder {
        private static final NotificationAndDialogView INSTANCE = new NotificationAndDialogView();
    }


    private void showCommonNotification(VersionCheckSuccess versionCheckSuccess) {
        switch (versionCheckSuccess.getType()) {
            case ON_SPP_CONNECTED:
                // Common upgrades pass upgradeType 1, important ones pass 0. FAKE_DETAIL_PAGE and
                // METHOD_FACTORY fall to the default branch here, so they are only logged.
                sendUpgradeNotice(versionCheckSuccess, 1);
                break;
            case DEVICE_DETAIL_PAGE:
                VersionCheckDialogUtils.showUpgradeDialog(versionCheckSuccess);
                break;
            default:
                LogUtils.i(TAG, "showCommonNotificationAndDialog other type");
                break;
        }
    }

    private void showImportantNotification(VersionCheckSuccess versionCheckSuccess) {
        switch (versionCheckSuccess.getType()) {
            case ON_SPP_CONNECTED:
                sendUpgradeNotice(versionCheckSuccess, 0);
                break;
            case FAKE_DETAIL_PAGE:
            case DEVICE_DETAIL_PAGE:
            case METHOD_FACTORY:
                // Every detail-page and factory trigger for an important upgrade shows the same
                // new-version dialog, with 0 and an empty string.
                VersionCheckDialogUtils.showNewVersionDialog(versionCheckSuccess, 0, "");
                break;
            default:
                LogUtils.i(TAG, "showImportantNotificationAndDialog other type");
                break;
        }
    }

    // status is 1 when an app version is available, 3 otherwise
    private void sendUpgradeNotice(VersionCheckSuccess versionCheckSuccess, int upgradeType) {
        // This stays null on the status 3 path, so the notification then receives no upgrade info.
        ApkUpgradeInfo upgradeInfo = null;
        int status;
        if (versionCheckSuccess.getCode() == VersionCheckCode.SUCCESS_ONLY_HAS_OTHER_APP_VERSION
                || versionCheckSuccess.getCode() == VersionCheckCode.SUCCESS_ONLY_HAS_CURRENT_APP_VERSION) {
            // Only the first new version is used; onCheckSuccess has already rejected a null or
            // empty list, so index 0 exists.
            VersionCheckBean checkBean = versionCheckSuccess.getNewVersions().get(0);
            upgradeInfo = checkBean.getApkUpgradeInfo();
            if (upgradeInfo == null) {
                // When the check returned no APK info, a minimal AudioUpgradeInfo carrying just
                // the package name stands in for it.
                upgradeInfo = new AudioUpgradeInfo();
                upgradeInfo.setPackage_(checkBean.getPackageName());
            }
            status = 1;
        } else {
            status = 3;
        }
        VersionCheckNotificationUtils.getInstance().createUpgradeNotification(versionCheckSuccess.getMac(), upgradeInfo, status, upgradeType);
    }

    private void showNotificationAndDialog(VersionCheckSuccess versionCheckSuccess) {
        // A code equal to SUCCESS_NO_VERSION_NEED_TO_UPGRADE is rejected as well as any lower
        // code, so only codes above it reach a notification or dialog.
        if (versionCheckSuccess.getCode().getCode() <= VersionCheckCode.SUCCESS_NO_VERSION_NEED_TO_UPGRADE.getCode()) {
            LogUtils.w(TAG, "showNotificationAndDialog successCode less than 10000");
            return;
        }
        // Both branches below need the stored model ID, so a MAC with no stored device ends the
        // flow here.
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(versionCheckSuccess.getMac());
        if (deviceMessage == null) {
            LogUtils.e(TAG, "showNotificationAndDialog deviceMessage is null");
            return;
        }
        String modelId = deviceMessage.getModelId();
        boolean importantDependencies = VersionCheckConfigManager.getInstance().isImportantUpgrade(modelId, deviceMessage.getDeviceSoftVersion());
        LogUtils.i(TAG, "showNotificationAndDialog:importantDependencies = %s", importantDependencies);
        if (importantDependencies) {
            showImportantNotification(versionCheckSuccess);
        } else {
            boolean isShow = VersionCheckConfigManager.getInstance().isShowCommonNotification(modelId, versionCheckSuccess.getNewVersions());
            LogUtils.i(TAG, "showCommonNotificationAndDialog isShow = %s", isShow);
            if (isShow) {
                showCommonNotification(versionCheckSuccess);
            }
        }
    }

    @Override
    public void onCheckFailed(VersionCheckCode status) {
        LogUtils.e(TAG, "onVersionCheckFail code : %s", String.valueOf(status));
    }

    @Override
    public void onCheckSuccess(VersionCheckSuccess versionCheckSuccess) {
        List<VersionCheckBean> newVersions = versionCheckSuccess.getNewVersions();
        // This guard keeps the later get(0) call in sendUpgradeNotice from running on a null or
        // empty list.
        if (newVersions == null || newVersions.isEmpty()) {
            LogUtils.e(TAG, "onVersionCheckSuccess newVersions is empty");
            return;
        }
        showNotificationAndDialog(versionCheckSuccess);
    }
}
