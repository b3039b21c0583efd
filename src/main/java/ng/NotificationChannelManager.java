/*
 * Supplies the id of the feedback upload notification channel and creates that channel where the
 * platform has channels. Callers build their notifications with getChannelId(). On Android O and
 * later, createChannel() must have run before a notification is posted on the channel.
 */
package ng;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * The notification channel of the feedback log upload (progress and result of an upload).
 */
public final class NotificationChannelManager {
    private static final String TAG = "NotificationChannelManager";

    private static final String CHANNEL_ID = "feedback_log_upload";

    private static final String CHANNEL_NAME = "Feedback log upload";

    private static final NotificationChannelManager INSTANCE = new NotificationChannelManager();

    private NotificationChannelManager() {
    }

    public static NotificationChannelManager getInstance() {
        return INSTANCE;
    }

    public String getChannelId() {
        return CHANNEL_ID;
    }

    /**
     * Creates the channel once; creating an existing channel again changes nothing.
     */
    public void createChannel() {
        // Channels exist only from Android O (API 26), so earlier versions need nothing and return
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Context context = AppContext.getContext();
        // A null context, or a service of another type, ends the call after logging, without
        // throwing.
        Object service = context == null ? null : context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!(service instanceof NotificationManager)) {
            LogUtils.e(TAG, "no notification manager");
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);
        // IMPORTANCE_DEFAULT normally plays a sound; clearing the sound keeps the upload's
        // progress and result notifications silent.
        channel.setSound(null, null);
        ((NotificationManager) service).createNotificationChannel(channel);
    }
}
