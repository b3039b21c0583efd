/*
 * Reminds the user to export or delete the recordings on a device, through a persistent
 * notification or through modal dialogs over the foreground activity. scheduleExportReminder looks
 * up the device name in the database on the shared TaskExecutor pool, then posts the notification
 * to the main thread. The dialog entry points also post their work to the main thread. The
 * singleton shares one lazily created NotificationManager and its channel. It also keeps one
 * countdown field that the delete dialog's timer and its cancel button both read and clear. In the
 * smart life build no manager is created here, so the notification paths do nothing.
 */
package jaldenia;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.activity.ActivityStackApi;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.ui.view.JaldeNiaActivity;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import disposable.ClearCountdownSubscription;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class RecordNotificationHelper {
    private static final String TAG = "JaldeNia_RecordNotificationHelper";

    private static final String CHANNEL_ID = "AudioAccessoryManager_Record_Export_Remind";

    private static final String CHANNEL_NAME = "Record_Export_Remind_Channel";

    /**
     * A fixed id means a new reminder replaces the one already shown, and cancelExportReminder
     * removes it whichever device it was posted for.
     */
    private static final int RECORD_EXPORT_REMIND_NOTIFY_ID = 109021;

    /**
     * The application context is used for strings, system services and intents. The dialogs are
     * built on the foreground activity instead.
     */
    private final Context context = ContextUtils.getContext();

    private final ThreadPoolExecutor executor = TaskExecutor.getInstance().getExecutor();

    /**
     * Holds the periodic subscription of the delete dialog's countdown while it runs, and null
     * otherwise.
     */
    private ClearCountdownSubscription countdown;
    private NotificationManager notificationManager;

    private RecordNotificationHelper() {

    }

    public static RecordNotificationHelper getInstance() {
        return NotificationHelperHolder.SINGLETON.helper;
    }

    private NotificationManager getNotificationManager() {
        // In smart life the method returns the field without looking up the service, so callers
        // get whatever is cached and skip their work when it is null.
        if (ProductConfig2.getInstance().isSmartLife()) {
            LogUtils.w(TAG, "smart life plugin no support notification");
            return notificationManager;
        }
        if (notificationManager != null) {
            return notificationManager;
        }
        // The instanceof check rejects both a null result and an unexpected type before the cast.
        if (context.getSystemService(Context.NOTIFICATION_SERVICE) instanceof NotificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager != null) {
            // The channel is registered only on the call that first obtains the manager, because
            // later calls return early at the cached-field check. Android keeps an existing
            // channel when one is created again with the same id.
            notificationManager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
        return notificationManager;
    }

    private void handleRecordFileRequireExporting(String deviceAddress) {
        String deviceName;
        // This database query runs on the executor thread that scheduleExportReminder uses, not on
        // the main thread.
        DeviceMessage dbDeviceInfo = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceAddress);
        if (dbDeviceInfo == null) {
            LogUtils.i(TAG, "handleRecordFileRequireExporting fail: empty dbDeviceInfo");
            return;
        }
        deviceName = dbDeviceInfo.getDeviceName();
        NotificationManager manager = getNotificationManager();
        if (manager == null) {
            return;
        }
        LogUtils.i(TAG, "showExportReminderNotification notify");
        // The manager and device name are captured here, and the notify call itself runs on the
        // main thread.
        ThreadUtils.runOnMainThread(() -> notifyExportReminder(manager, deviceAddress, deviceName));
    }

    private static void cancelNotification(NotificationManager manager) {
        manager.cancel(RECORD_EXPORT_REMIND_NOTIFY_ID);
    }

    private void notifyExportReminder(NotificationManager manager, String deviceAddress, String deviceName) {
        manager.notify(RECORD_EXPORT_REMIND_NOTIFY_ID, buildExportNotification(deviceAddress, deviceName));
    }

    private PendingIntent buildContentIntent(String deviceMac) {
        Intent intent = new Intent(context, JaldeNiaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("mac", deviceMac);
        // Request code 0 together with FLAG_UPDATE_CURRENT makes every reminder share one
        // PendingIntent. Each new reminder replaces its mac extra with the latest device.
        // FLAG_IMMUTABLE keeps the extras from being changed by whoever fires the intent.
        return PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private Notification buildExportNotification(String deviceAddress, String deviceName) {
        // The title is the upgrade-failed string formatted with the device name. setOngoing and
        // FLAG_NO_CLEAR keep the user from swiping it away or removing it with clear-all.
        // Auto-cancel still removes it when it is tapped.
        Notification build = new NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.smart_record_ota_upgrade_failed, deviceName))
            .setContentText(context.getString(R.string.smart_record_ota_record_file_require_exporting))
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOngoing(true)
            .setContentIntent(buildContentIntent(deviceAddress))
            .setSmallIcon(R.mipmap.ic_app_logo)
            .setAutoCancel(true)
            .build();
        build.flags |= Notification.FLAG_NO_CLEAR;
        return build;
    }

    private void openExportReminderDialog(String deviceAddress) {
        LogUtils.i(TAG, "openExportReminderDialog");
        // The dialog is attached to the activity that ActivityStackApi reports as current. If
        // there is none, nothing is shown.
        Activity currentActivity = Plugin.get(ActivityStackApi.class).currentActivity();
        if (currentActivity == null) {
            LogUtils.w(TAG, "openExportReminderDialog fail: No foreground Activity");
            return;
        }
        // The dialog is not cancelable, so the user must press a button. Both buttons end by
        // finishing the activity the dialog was shown over.
        CustomDialog.Builder builder = new CustomDialog.Builder(currentActivity)
            .setTitle(context.getString(R.string.smart_record_update_conditions_not_met))
            .setMessage(context.getString(R.string.smart_record_ota_record_file_require_exporting))
            .setCancelable(false)
            .setNegativeButton(context.getString(R.string.accessory_audio_ota_cancel),
                (dialog, which) -> dismissAndFinish(currentActivity, dialog, which))
            .setPositiveButton(context.getString(R.string.smart_record_go_to_export),
                (dialog, which) -> goToExport(deviceAddress, currentActivity, dialog, which));
        builder.build().show();
    }

    private static void dismissAndFinish(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    private static void goToExport(String deviceAddress, Activity currentActivity, DialogInterface dialog, int which) {
        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceAddress);
        ActivityUtils.startActivityByClass(currentActivity, JaldeNiaActivity.class, bundle);
        // The finish call is posted with a 1 ms delay instead of running inline, so it runs after
        // this click handler has returned and the export screen has been requested.
        ThreadUtils.runOnMainThreadDelayed(currentActivity::finish, 1L);
    }

    private void openDeleteReminderDialog(String deviceAddress) {
        LogUtils.i(TAG, "openDeleteReminderDialog");
        Activity currentActivity = Plugin.get(ActivityStackApi.class).currentActivity();
        if (currentActivity == null) {
            LogUtils.w(TAG, "openDeleteReminderDialog fail: No foreground Activity");
            return;
        }
        // The foreground check is done here, so showClearDataDialog always receives a non-null
        // activity.
        showClearDataDialog(deviceAddress, currentActivity);
    }

    private void showClearDataDialog(String deviceAddress, Activity currentActivity) {
        CustomDialog.Builder builder = new CustomDialog.Builder(currentActivity)
            .setTitle(context.getString(R.string.smart_record_update_conditions_not_met))
            .setMessage(context.getString(R.string.smart_record_ota_record_file_require_delete))
            .setCancelable(false)
            .setNegativeButton(context.getString(R.string.accessory_audio_ota_cancel),
                (dialog, which) -> cancelDeleteAndFinish(currentActivity, dialog, which))
            .setPositiveTextColor(context.getResources().getColor(R.color.emui_color_handup))
            .setPositiveButton(context.getString(R.string.smart_record_clear_data),
                (dialog, which) -> clearRecordData(deviceAddress, dialog, which));
        builder.build().show();
        // The clear button stays disabled until the countdown has run out
        AtomicInteger countdownRef = new AtomicInteger(3);
        // Before the first tick, the clear button starts disabled and shows the plural countdown
        // label for 3.
        builder.setPositiveButtonState(
            context.getResources().getQuantityString(R.plurals.smart_record_clear_data_countdown,
                countdownRef.get(), countdownRef.get()), false);
        // Each tick reads the subscription from taskRef when it runs, because the subscription
        // only exists once runPeriodically has returned.
        AtomicReference<ClearCountdownSubscription> taskRef = new AtomicReference<>();
        // The field keeps this dialog's subscription so that the cancel button can stop the
        // countdown.
        countdown = ThreadUtils.runPeriodically(() -> updateCountdown(builder, countdownRef, taskRef.get()));
        taskRef.set(countdown);
    }

    /**
     * This runs on every tick of the periodic task. Starting from 3, the ticks show 3, 2, 1 and
     * then 0. On that fourth tick getAndDecrement returns 0, so the button is enabled, its label
     * is reset, and this dialog's own task is disposed; the field is cleared only while it still
     * holds that task.
     */
    private void updateCountdown(CustomDialog.Builder builder, AtomicInteger countdownRef,
        ClearCountdownSubscription task) {
        // The label shows the value before the decrement. On the last tick it briefly shows the
        // count 0 and is then replaced by the plain clear label.
        builder.setPositiveButtonState(
            context.getResources().getQuantityString(R.plurals.smart_record_clear_data_countdown,
                countdownRef.get(), countdownRef.get()), false);
        if (countdownRef.getAndDecrement() <= 0) {
            builder.setPositiveButtonState(context.getString(R.string.smart_record_clear_data),
                true);
            task.dispose();
            // A later showClearDataDialog call may have stored a newer dialog's subscription in
            // the field, and the identity check leaves that one in place.
            if (countdown == task) {
                countdown = null;
            }
        }
    }

    private static void clearRecordData(String deviceAddress, DialogInterface dialog, int which) {
        // Every record file on the device is deleted through RecordCmdApi.
        RecordCmdApi.getInstance().deleteAllFile(deviceAddress);
    }

    private void cancelDeleteAndFinish(Activity currentActivity, DialogInterface dialog, int which) {
        // Stopping a countdown that is still running keeps later ticks from updating the button of
        // a dialog that is being dismissed.
        if (countdown != null && !countdown.isDisposed()) {
            countdown.dispose();
            countdown = null;
        }
        dialog.dismiss();
        currentActivity.finish();
    }

    public void showExportReminder(String deviceAddress) {
        ThreadUtils.runOnMainThread(() -> openExportReminderDialog(deviceAddress));
    }

    public void scheduleExportReminder(String deviceAddress) {
        // This work goes to the pool rather than the main thread, because
        // handleRecordFileRequireExporting queries the database before it posts anything.
        executor.execute(() -> handleRecordFileRequireExporting(deviceAddress));
    }

    public void cancelExportReminder() {
        // The manager is looked up on the caller's thread, and the cancel is posted to the main
        // thread. When the manager is null, as in smart life, nothing happens.
        NotificationManager manager = getNotificationManager();
        if (manager == null) {
            return;
        }
        LogUtils.i(TAG, "cancelExportReminderNotification");
        ThreadUtils.runOnMainThread(() -> cancelNotification(manager));
    }

    public void showDeleteReminder(String deviceAddress) {
        ThreadUtils.runOnMainThread(() -> openDeleteReminderDialog(deviceAddress));
    }

    private enum NotificationHelperHolder {
        SINGLETON;

        /**
         * The enum holder creates the single instance when getInstance first touches it, and the
         * JVM's class initialisation makes that creation thread-safe.
         */
        private final RecordNotificationHelper helper = new RecordNotificationHelper();
    }
}
