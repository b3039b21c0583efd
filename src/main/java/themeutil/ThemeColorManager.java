package themeutil;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.huawei.audiodevicekit.utils.LogUtils;

import nearbyhelper.BatteryIconHelper;

/**
 * Colours of a theme preview: the device pictures and battery marks drawn in the theme's text
 * colour, as the pop-up shows them over the theme picture.
 */
public final class ThemeColorManager {
    /**
     * Level shown by the battery marks of a preview.
     */
    public static final int PREVIEW_BATTERY_LEVEL = 100;

    private static final String TAG = "ThemeColorManager";

    private static volatile ThemeColorManager instance;

    private ThemeColorManager() {
    }

    public static ThemeColorManager getInstance() {
        if (instance == null) {
            synchronized (ThemeColorManager.class) {
                if (instance == null) {
                    instance = new ThemeColorManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the preview level on a battery mark.
     */
    public void initBatteryView(View batteryView) {
        BatteryIconHelper.getInstance().showBattery(batteryView, PREVIEW_BATTERY_LEVEL, false);
    }

    /**
     * Draws a battery mark of the preview in the colour.
     */
    public void setBatteryColor(Context context, View batteryView, int color) {
        BatteryIconHelper.getInstance().setBatteryLevelWithColor(batteryView, PREVIEW_BATTERY_LEVEL, false, color);
        BatteryIconHelper.getInstance().updateLevelColor(PREVIEW_BATTERY_LEVEL, color);
    }

    /**
     * Shows the device picture tinted with the colour.
     */
    public void setDeviceImage(Context context, int color, int drawableRes, ImageView imageView) {
        BatteryIconHelper.tintImage(color, drawableRes, imageView);
    }

    /**
     * The colour of a "#AARRGGBB" or "#RRGGBB" string; white when it is empty or malformed.
     */
    public int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.WHITE;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            LogUtils.w(TAG, "parseColor bad color %s", color);
            return Color.WHITE;
        }
    }
}
