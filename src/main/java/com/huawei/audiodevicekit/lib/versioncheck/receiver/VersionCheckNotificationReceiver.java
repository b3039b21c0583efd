/*
 * Handles the three action strings sent from the version-check notification: no-upgrade,
 * upgrade-now and delete. No-upgrade and delete share one method. It stores a reminder interval
 * for the device model when notificationType is 1: 7 for no-upgrade and 1 for delete. Only
 * no-upgrade cancels notification 110. Upgrade-now checks the mac and resets the interval to 1. It
 * then either opens the version check page for the stored device (intent_type 3) or opens the
 * market upgrade for a package. Once the mac is valid, both branches cancel notification 110.
 */
package com.huawei.audiodevicekit.lib.versioncheck.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;

import com.didi.drouter.api.DRouter;

import storage.PreferenceStore;

import versioncheck2.VersionCheckNotificationUtils;
import versioncheck2.VersionCheckUtils;

/**
 * the notification receiver
 */

public class VersionCheckNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "VersionCheck-VersionCheckNotificationReceiver";

    /**
     * deleteOnly is true for the delete action, which skips the cancel call and stores 1 instead
     * of 7.
     */
    private void executeNoUpgradeOrDeleteAction(Context context, Intent intent, boolean deleteOnly) {
        if (!deleteOnly) {
            // 不升级，下次提醒为7天后
            VersionCheckNotificationUtils.getInstance().cancelNotification(context, 110);
        }
        BaseBundle bundle = intent.getExtras();
        // With no extras nothing is stored. On the no-upgrade path the notification has already
        // been cancelled before this return.
        if (bundle == null) {
            LogUtils.e(TAG, "executeNoUpgradeOrDeleteAction extras is null");
            return;
        }
        // getInt returns 0 for a missing key, so a missing type skips storing the interval.
        int notificationType = bundle.getInt("notificationType");
        LogUtils.i(TAG, "executeNoUpgradeOrDeleteAction:notificationType = %s", notificationType);
        if (notificationType != 1) {
            return;
        }
        String modelId = bundle.getString("modelId");
        LogUtils.i(TAG, "executeNoUpgradeOrDeleteAction:modelId = %s", modelId);
        // The key is the model id, the path separator, then the name. For example, model "M1"
        // gives "M1/commNotificationIntervalDay" on Android, and a null model id becomes the
        // "null/" prefix.
        PreferenceStore.getInstance().putInt(modelId + File.separator + "commNotificationIntervalDay",
                deleteOnly ? 1 : 7);
    }

    private void handleNowUpgradeAction(Context context, Intent intent) {
        BaseBundle bundle = intent.getExtras();
        if (bundle == null) {
            LogUtils.e(TAG, "handleNowUpgradeAction extras is null");
            return;
        }
        // A missing intent_type reads as 0, which takes the market branch below.
        int intentType = bundle.getInt("intent_type");
        LogUtils.i(TAG, "handleNowUpgradeAction:intentType = %s", intentType);

        String mac = bundle.getString("mac");
        // An invalid mac returns before any interval is stored or the notification is cancelled.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "handleNowUpgradeAction onReceive:mac is invalid");
            return;
        }
        LogUtils.i(TAG, "handleNowUpgradeAction:mac = %s", BluetoothUtils.convertMac(mac));

        int notificationType = bundle.getInt("notificationType");
        LogUtils.i(TAG, "handleNowUpgradeAction:notificationType = %s", notificationType);
        if (notificationType == 1) {
            String modelId = bundle.getString("modelId");
            LogUtils.i(TAG, "handleNowUpgradeAction:modelId = %s", modelId);
            PreferenceStore.getInstance().putInt(modelId + File.separator + "commNotificationIntervalDay", 1);
        }

        // Only intent_type 3 opens the in-app version check page; any other value opens the
        // market.
        if (intentType == 3) {
            goVersionCheckPage(context, mac);
        } else {
            String applicationId = bundle.getString("appUpgradeDetailId");
            String packageName = bundle.getString("appUpgradePackageName");
            // A null or empty package name falls back to this app's own package. applicationId is
            // passed as read and may be null.
            VersionCheckUtils.goToMarketUpgradeApp(TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName, applicationId);
            VersionCheckNotificationUtils.getInstance().cancelNotification(context, 110);
        }
    }

    private void goVersionCheckPage(Context context, String mac) {
        LogUtils.i(TAG, "goVersionCheckPage:mac = %s", BluetoothUtils.convertMac(mac));
        // Looks up the stored device by mac. An unknown device only cancels the notification and
        // opens no page.
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "goVersionCheckPage deviceMessage is null");
            VersionCheckNotificationUtils.getInstance().cancelNotification(context, 110);
            return;
        }
        LogUtils.i(TAG, "goVersionCheckPage deviceMessage = %s", deviceMessage.toString());
        // Passes the device's productId and subModelId from the database, with startFromNotify set
        // to true, to the routed version check activity.
        DRouter.build("/versioncheck/activity/VersionCheckActivity")
                .putExtra("mac", mac)
                .putExtra("productId", deviceMessage.getProductId())
                .putExtra("subModelId", deviceMessage.getSubModelId())
                .putExtra("startFromNotify", true)
                .start();
        VersionCheckNotificationUtils.getInstance().cancelNotification(context, 110);
    }

    /**
     * onReceive.
     *
     * @param context context
     * @param intent intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i(TAG, "NotificationReceiver:onReceive");
        if (intent == null) {
            LogUtils.e(TAG, "NotificationReceiver intent is null");
            return;
        }
        String action = intent.getAction();
        LogUtils.i(TAG, "NotificationReceiver action = %s", action);
        // TextUtils.equals accepts a null action, which falls through to the other-action log.
        if (TextUtils.equals(action, "com.huawei.audioaccessorymanager.noupgradeaction")) {
            executeNoUpgradeOrDeleteAction(context, intent, false);
        } else if (TextUtils.equals(action, "com.huawei.audioaccessorymanager.nowupgradeaction")) {
            handleNowUpgradeAction(context, intent);
        } else if (TextUtils.equals(action, "com.huawei.audioaccessorymanager.deletenotification")) {
            executeNoUpgradeOrDeleteAction(context, intent, true);
        } else {
            LogUtils.i(TAG, "NotificationReceiver:other action");
        }
    }
}
