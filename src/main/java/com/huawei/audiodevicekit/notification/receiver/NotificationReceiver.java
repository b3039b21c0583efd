/*
 * Cancels a posted notification when this broadcast arrives, using the id carried in the intent
 * extra under NotifyConstants.NOTIFICATION_ID_KEY and NotificationChannelManager's shared
 * instance.
 */
package com.huawei.audiodevicekit.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.audiodevicekit.notification.constant.NotifyConstants;
import com.huawei.audiodevicekit.utils.LogUtils;

import notification.NotificationChannelManager;

/**
 * NotificationReceiver
 */
public class NotificationReceiver extends BroadcastReceiver {
    private static final String TAG = NotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            LogUtils.d(TAG, "intent is null");
            return;
        }
        // -1 is the fallback when the extra is missing, so an intent without an id is only logged
        // and nothing is cancelled.
        int notificationId = intent.getIntExtra(NotifyConstants.NOTIFICATION_ID_KEY, -1);
        LogUtils.d(TAG, "notificationId = " + notificationId);
        // 当Intent携带的ID有效时，将对应通知删除
        if (notificationId != -1) {
            NotificationChannelManager.getInstance().cancel(notificationId);
            LogUtils.d(TAG, "cancel id = " + notificationId);
        }
    }
}
