/*
 * Posts and cancels notifications through NotificationManagerCompat on a channel of fixed id, and
 * keeps an in-memory flag for each named service. The one instance is built on first getInstance
 * with the context from ContextUtils, and every call except hasPermission uses that stored
 * context. createChannel is meant to run before notify posts on the channel, and isChannelCreated
 * tells whether it has run.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Posts and removes the firmware update notifications on their own channel, and keeps the flags
 * of the services that show them.
 */
public final class NotificationChannelManager {
    private static final String TAG = "NotificationChannelManager";

    private static final String CHANNEL_ID = "ota_update_notification";

    private static volatile NotificationChannelManager instance;

    private final Context context;

    /**
     * Holds only the value 1 for a set service; a cleared service has no entry at all, and the
     * concurrent map lets services set and clear flags from any thread.
     */
    private final Map<String, Integer> serviceFlags = new ConcurrentHashMap<>();

    private NotificationChannelManager(Context context) {
        this.context = context;
    }

    public static NotificationChannelManager getInstance() {
        if (instance == null) {
            synchronized (NotificationChannelManager.class) {
                if (instance == null) {
                    instance = new NotificationChannelManager(ContextUtils.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * @return whether the user lets the app post notifications
     */
    public boolean hasPermission(Context context) {
        // Uses the context passed in, not the stored one.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public String getChannelId() {
        return CHANNEL_ID;
    }

    public boolean isChannelCreated(String channelId) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // False both when the system service is missing and when no channel with this id exists.
        return manager != null && manager.getNotificationChannel(channelId) != null;
    }

    public void createChannel() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            LogUtils.e(TAG, "createChannel NotificationManager is null");
            return;
        }
        // Creating a channel whose id already exists keeps the user's importance and only updates
        // its name, so calling this again is harmless.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.version_check_found_new_version), NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);
    }

    public void notify(int notifyId, Notification notification) {
        if (notification == null) {
            return;
        }
        // A SecurityException from the system is logged rather than thrown, so a post without
        // permission is silently dropped.
        try {
            NotificationManagerCompat.from(context).notify(notifyId, notification);
        } catch (SecurityException e) {
            LogUtils.e(TAG, "notify is not permitted");
        }
    }

    public void cancel(int notifyId) {
        NotificationManagerCompat.from(context).cancel(notifyId);
    }

    /**
     * @return 1 when the service's flag is set, else 0
     */
    public int getServiceFlag(String service) {
        Integer flag = serviceFlags.get(service);
        // A missing entry reads as 0: after setServiceFlag("x") this returns 1, and after
        // clearServiceFlag("x") it returns 0.
        return flag == null ? 0 : flag;
    }

    public void setServiceFlag(String service) {
        serviceFlags.put(service, 1);
    }

    public void clearServiceFlag(String service) {
        serviceFlags.remove(service);
    }
}
