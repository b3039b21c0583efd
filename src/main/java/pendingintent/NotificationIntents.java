package pendingintent;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.audiodevicekit.notification.constant.NotifyConstants;
import com.huawei.audiodevicekit.notification.receiver.NotificationReceiver;

/**
 * The intents behind a notification's click, buttons and removal: opening a page, and dismissing
 * the notification (handled by the manifest's NotificationReceiver).
 */
public final class NotificationIntents {
    public static final String EXTRA_NOTIFY_ID = "notifyId";

    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private NotificationIntents() {
    }

    /**
     * Opens the page with the extras when the notification is tapped.
     */
    public static PendingIntent activityIntent(Context context, Class<?> page, Bundle extras, int requestCode) {
        Intent intent = new Intent(context, page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }

    /**
     * Opens the page with the extras from a button of the notification, which is then dismissed.
     */
    public static PendingIntent actionIntent(Context context, Class<?> page, Bundle extras, int notifyId,
        int requestCode) {
        Intent intent = new Intent(context, page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_NOTIFY_ID, notifyId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }

    /**
     * Sent when the user removes the notification.
     */
    public static PendingIntent deleteIntent(Context context, int notifyId) {
        return dismissIntent(context, notifyId, notifyId);
    }

    /**
     * Dismisses the notification from one of its buttons.
     */
    public static PendingIntent dismissIntent(Context context, int notifyId, int requestCode) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra(NotifyConstants.NOTIFICATION_ID_KEY, notifyId);
        return PendingIntent.getBroadcast(context, requestCode, intent, FLAGS);
    }
}
