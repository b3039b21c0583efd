/*
 * Asks the launcher, through ShortcutManagerCompat, to pin a home-screen shortcut that opens
 * targetActivity with the device's product ID, MAC and device ID as extras.
 */
package app.device2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;

public class ShortcutHelper {
    public static void createPinnedShortcut(Context context, Class<?> targetActivity, IconCompat icon,
                                     DeviceMessage deviceMessage) {
        // Both values are required because the ID becomes the shortcut ID and the name its label;
        // if either is empty, nothing is requested.
        if (StringUtils.isEmpty(deviceMessage.getDevId()) || StringUtils.isEmpty(deviceMessage.getDeviceName())) {
            return;
        }
        Intent shortcutIntent = new Intent(context.getApplicationContext(), targetActivity);
        shortcutIntent.setAction("android.intent.action.CREATE_SHORTCUT");
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        shortcutIntent.putExtra("productId", deviceMessage.getProductId());
        shortcutIntent.putExtra("mac", deviceMessage.getDeviceMac());
        shortcutIntent.putExtra("deviceId", deviceMessage.getDevId());
        // This broadcast PendingIntent wraps the same intent and serves only as the pin-result
        // callback. On Android 12 (S) and later it is created immutable; earlier versions use
        // FLAG_UPDATE_CURRENT.
        PendingIntent shortcutCallback = PendingIntent.getBroadcast(context, 0, shortcutIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, deviceMessage.getDevId())
                .setIcon(icon)
                .setShortLabel(deviceMessage.getDeviceName())
                .setIntent(shortcutIntent)
                .build();
        // Pinning is requested only when a PendingIntent was obtained; otherwise the method ends
        // silently.
        if (shortcutCallback != null) {
            ShortcutManagerCompat.requestPinShortcut(context, shortcut, shortcutCallback.getIntentSender());
        }
    }
}
