package nearbyhelper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.huawei.audioappnearby.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

import app.nearby3.BatteryIndicator;

/**
 * Battery icons of the themed nearby pop-up. Like BatteryIndicator, it keeps the icon views of
 * the battery view it updated last, and the colour and image setters act on those.
 */
public class BatteryIconHelper {
    private static final String TAG = "AudioNearby";

    @SuppressLint("StaticFieldLeak")
    private static volatile BatteryIconHelper instance;

    private ImageView vectorIcon;

    private ImageView levelIcon;

    private ImageView chargingIcon;

    private TextView levelText;

    private BatteryIconHelper() {
    }

    public static BatteryIconHelper getInstance() {
        if (instance == null) {
            synchronized (BatteryIconHelper.class) {
                if (instance == null) {
                    instance = new BatteryIconHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the drawable in the view, tinted with the colour.
     */
    public static void tintImage(int color, int drawableRes, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), drawableRes);
        if (drawable == null) {
            return;
        }
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        imageView.setImageDrawable(tinted);
    }

    /**
     * Device types that show one battery for both ears.
     */
    public List<String> getUnifyDeviceTypes() {
        return BatteryIndicator.getInstance().getMonauralDeviceTypes();
    }

    /**
     * Device types that have a single battery.
     */
    public List<String> getSingleBatteryDeviceTypes() {
        return BatteryIndicator.getInstance().getMonauralDeviceTypes();
    }

    /**
     * Makes the battery view visible and shows the level on it.
     */
    public void showBattery(View batteryView, int batteryLevel, boolean isCharging) {
        if (batteryView == null) {
            LogUtils.e(TAG, "batteryView == null");
            return;
        }
        batteryView.setVisibility(View.VISIBLE);
        setBatteryLevel(batteryView, batteryLevel, isCharging);
    }

    /**
     * Shows the level, its icon and the charging mark on the battery view, leaving its visibility
     * as it is. A level of 0 or below hides the icons and clears the text.
     */
    public void setBatteryLevel(View batteryView, int batteryLevel, boolean isCharging) {
        if (!bindViews(batteryView)) {
            return;
        }
        if (batteryLevel <= 0) {
            setVisible(View.INVISIBLE);
            if (levelText != null) {
                levelText.setText("");
            }
            return;
        }
        setVisible(View.VISIBLE);
        if (levelText != null) {
            levelText.setText(NumberFormat.getPercentInstance().format(batteryLevel * 0.01));
        }
        if (vectorIcon != null) {
            vectorIcon.setImageResource(R.drawable.battery_vector);
        }
        if (levelIcon != null) {
            levelIcon.setImageResource(getLevelIcon(batteryLevel));
        }
        if (chargingIcon != null) {
            chargingIcon.setImageResource(R.drawable.charging);
            chargingIcon.setVisibility(isCharging ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * As setBatteryLevel, with the outline, the charging mark and the text drawn in the colour.
     */
    public void setBatteryLevelWithColor(View batteryView, int batteryLevel, boolean isCharging, int color) {
        setBatteryLevel(batteryView, batteryLevel, isCharging);
        if (batteryLevel <= 0 || vectorIcon == null) {
            return;
        }
        tintImage(color, R.drawable.battery_vector, vectorIcon);
        tintImage(color, R.drawable.charging, chargingIcon);
        if (levelText != null) {
            levelText.setTextColor(color);
        }
    }

    /**
     * Draws the level icon of the last battery view in the colour.
     */
    public void updateLevelColor(int batteryLevel, int color) {
        if (batteryLevel <= 0) {
            return;
        }
        tintImage(color, getLevelIcon(batteryLevel), levelIcon);
    }

    /**
     * Shows the percentage on the battery view; the charging mark is shown, in the lightning
     * colour, only when showLightning is set.
     */
    public void updateBatteryView(View batteryView, int percent, boolean showLightning, int lightningColor) {
        setBatteryLevel(batteryView, percent, showLightning);
        if (showLightning && percent > 0) {
            tintImage(lightningColor, R.drawable.charging, chargingIcon);
        }
    }

    /**
     * Draws the level icon of the last battery view in the colour.
     */
    public void setBatteryColor(int percent, int color) {
        updateLevelColor(percent, color);
    }

    /**
     * Replaces the level icon of the last battery view with the theme's image file.
     */
    public void setBatteryImage(String imagePath) {
        setImageFile(levelIcon, imagePath);
    }

    /**
     * Replaces the charging mark of the last battery view with the theme's image file.
     */
    public void setChargeLightningStyle(String imagePath) {
        setImageFile(chargingIcon, imagePath);
    }

    private void setImageFile(ImageView imageView, String imagePath) {
        if (imageView == null || imagePath == null || !new File(imagePath).exists()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    private boolean bindViews(View batteryView) {
        if (batteryView == null) {
            LogUtils.e(TAG, "batteryView == null");
            return false;
        }
        vectorIcon = batteryView.findViewById(R.id.vector);
        levelIcon = batteryView.findViewById(R.id.level);
        chargingIcon = batteryView.findViewById(R.id.charging);
        levelText = batteryView.findViewById(R.id.textView);
        return true;
    }

    private void setVisible(int visibility) {
        if (vectorIcon != null) {
            vectorIcon.setVisibility(visibility);
        }
        if (levelIcon != null) {
            levelIcon.setVisibility(visibility);
        }
        if (chargingIcon != null) {
            chargingIcon.setVisibility(visibility);
        }
    }

    /**
     * The icon of the first step at or above the level; above 95 the full icon.
     */
    private static int getLevelIcon(int batteryLevel) {
        int[] steps = {5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 95};
        int[] icons = {R.drawable.device_battery_5_save, R.drawable.device_battery_10_save,
            R.drawable.device_battery_20_save, R.drawable.device_battery_30_save, R.drawable.device_battery_40_save,
            R.drawable.device_battery_50_save, R.drawable.device_battery_60_save, R.drawable.device_battery_70_save,
            R.drawable.device_battery_80_save, R.drawable.device_battery_90_save, R.drawable.device_battery_95_save};
        for (int i = 0; i < steps.length; i++) {
            if (batteryLevel <= steps[i]) {
                return icons[i];
            }
        }
        return R.drawable.device_battery_100_save;
    }
}
