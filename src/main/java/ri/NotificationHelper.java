package ri;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.devicemanager.bean.Battery;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.processkeepalive.R;
import com.huawei.audiodevicekit.utils.ConfigManager;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import java.text.NumberFormat;

/**
 * Builds the headset battery notification of the keep-alive service: its channel, the device image
 * and the battery views (slots 0 left, 1 right, 2 box, 3 both earbuds).
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "AudioAccessoryManager_Headset_Battery";

    private static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A builder on the battery channel, which is created first when needed.
     *
     * @param context context
     * @param notificationId id under which the notification is posted
     * @return the builder
     */
    public NotificationCompat.Builder createBuilder(Context context, int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.headset_battery_channel_name), NotificationManager.IMPORTANCE_LOW));
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_device_battery_earphone_double)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
    }

    /**
     * Shows the device shape icon that the product config names.
     */
    public void setDeviceImage(RemoteViews remoteViews, String productId, String subModelId) {
        ConfigBean config = ConfigManager.getInstance().getConfigBean(productId);
        if (config == null) {
            return;
        }
        int imageId = ResourceUtils2.getDrawableId(config.getDeviceShapeIcon());
        if (imageId != 0) {
            remoteViews.setImageViewResource(R.id.iv_device_image, imageId);
        }
    }

    /**
     * Shows the battery levels the product supports: both earbuds as one level when they are
     * equal, else left and right, and the box when the product has one. A level below 0 was not
     * reported and hides its slot.
     */
    public void setBatteryViews(RemoteViews remoteViews, BatteryPercent batteryPercent, Battery battery,
            int[] batteryIcons) {
        int[] levels = batteryPercent == null ? null : batteryPercent.getArrayBattery();
        if (levels == null || battery == null) {
            hideBatteryViews(remoteViews);
            return;
        }
        int left = levels.length > 0 ? levels[0] : -1;
        int right = levels.length > 1 ? levels[1] : -1;
        int box = levels.length > 2 ? levels[2] : -1;
        if (battery.isSupportDoubleEar() && left >= 0 && left == right) {
            showSlot(remoteViews, R.id.iv_battery_left, R.id.tv_battery_left, batteryIcons[3], left);
            hideSlot(remoteViews, R.id.iv_battery_right, R.id.tv_battery_right);
        } else {
            showSlot(remoteViews, R.id.iv_battery_left, R.id.tv_battery_left, batteryIcons[0], left);
            showSlot(remoteViews, R.id.iv_battery_right, R.id.tv_battery_right, batteryIcons[1], right);
        }
        if (battery.isSupportBox()) {
            showSlot(remoteViews, R.id.iv_battery_box, R.id.tv_battery_box, batteryIcons[2], box);
        } else {
            hideSlot(remoteViews, R.id.iv_battery_box, R.id.tv_battery_box);
        }
    }

    /**
     * Hides every battery slot, as while the device upgrades.
     */
    public void hideBatteryViews(RemoteViews remoteViews) {
        hideSlot(remoteViews, R.id.iv_battery_left, R.id.tv_battery_left);
        hideSlot(remoteViews, R.id.iv_battery_right, R.id.tv_battery_right);
        hideSlot(remoteViews, R.id.iv_battery_box, R.id.tv_battery_box);
    }

    private void showSlot(RemoteViews remoteViews, int iconViewId, int textViewId, int iconId, int level) {
        if (level < 0) {
            hideSlot(remoteViews, iconViewId, textViewId);
            return;
        }
        if (iconId != 0) {
            remoteViews.setImageViewResource(iconViewId, iconId);
        }
        remoteViews.setTextViewText(textViewId, NumberFormat.getPercentInstance().format(level / 100.0));
        remoteViews.setViewVisibility(iconViewId, View.VISIBLE);
        remoteViews.setViewVisibility(textViewId, View.VISIBLE);
    }

    private void hideSlot(RemoteViews remoteViews, int iconViewId, int textViewId) {
        remoteViews.setViewVisibility(iconViewId, View.GONE);
        remoteViews.setViewVisibility(textViewId, View.GONE);
    }
}
