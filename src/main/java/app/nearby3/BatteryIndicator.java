/*
 * Draws a battery readout inside a given view. showBattery makes the view visible, then
 * updateBatteryViews looks up its icons and text, sets their visibility and the percent text.
 * After that, showBattery sets the images, choosing the level image from a threshold table. The
 * icons are kept in fields of a process-wide singleton, so each call overwrites those of the
 * previous one, and showBattery needs updateBatteryViews to set them first.
 */
package app.nearby3;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.audioappnearby.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BatteryIndicator {
    /**
     * Returned as is by getMonauralDeviceTypes, so every caller shares this one mutable list.
     */
    private static final List<String> model = new ArrayList<String>(){
        {add("02"); add("03"); add("05"); add("06");}};

    @SuppressLint("StaticFieldLeak")
    private static volatile BatteryIndicator instance = null;
    private ImageView levelIcon;
    private ImageView vectorIcon;
    private ImageView chargingIcon;

    /**
     * Keys must stay ascending: getBatteryIcon takes the first entry whose key is at least the
     * level.
     */
    private static final List<Map.Entry<Integer, Integer>> batteryLevelIcons = new ArrayList<Map.Entry<Integer, Integer>>() {
        {
            add(LevelIconEntry.of(5, R.drawable.device_battery_5_save));
            add(LevelIconEntry.of(10, R.drawable.device_battery_10_save));
            add(LevelIconEntry.of(20, R.drawable.device_battery_20_save));
            add(LevelIconEntry.of(30, R.drawable.device_battery_30_save));
            add(LevelIconEntry.of(40, R.drawable.device_battery_40_save));
            add(LevelIconEntry.of(50, R.drawable.device_battery_50_save));
            add(LevelIconEntry.of(60, R.drawable.device_battery_60_save));
            add(LevelIconEntry.of(70, R.drawable.device_battery_70_save));
            add(LevelIconEntry.of(80, R.drawable.device_battery_80_save));
            add(LevelIconEntry.of(90, R.drawable.device_battery_90_save));
            add(LevelIconEntry.of(95, R.drawable.device_battery_95_save));
        }
    };
    private BatteryIndicator() {
    }

    /**
     * E.g. 7 gives the 10 image, 95 the 95 image, 96 the 100 fallback, and 0 or below the 5 image.
     */
    private int getBatteryIcon(int batteryLevel) {
        for (Map.Entry<Integer, Integer> icon : batteryLevelIcons) {
            if (batteryLevel <= icon.getKey()) {
                return icon.getValue();
            }
        }
        return R.drawable.device_battery_100_save;
    }

    /**
     * Double-checked locking; volatile lets threads that skip the lock see a fully built instance.
     */
    public static BatteryIndicator getInstance() {
        if (instance == null) {
            synchronized (BatteryIndicator.class) {
                if (instance == null) {
                    instance = new BatteryIndicator();
                }
            }
        }
        return instance;
    }


    private void updateBatteryViews(View reconnectionView,int batteryLevel, boolean charging) {
        // A null view leaves the icon fields as the previous call set them.
        if (reconnectionView == null) {
            LogUtils.e("AudioNearby", "batteryView == null");
            return;
        }
        this.vectorIcon = reconnectionView.findViewById(R.id.vector);
        this.levelIcon = reconnectionView.findViewById(R.id.level);
        this.chargingIcon = reconnectionView.findViewById(R.id.charging);
        TextView textView = reconnectionView.findViewById(R.id.textView);
        if (batteryLevel <= 0) {
            vectorIcon.setVisibility(View.INVISIBLE);
            levelIcon.setVisibility(View.INVISIBLE);
            chargingIcon.setVisibility(View.INVISIBLE);
            textView.setText("");
        } else {
            vectorIcon.setVisibility(View.VISIBLE);
            levelIcon.setVisibility(View.VISIBLE);
            chargingIcon.setVisibility(View.VISIBLE);
            // The level is scaled to a fraction for the percent format, so 42 becomes 0.42 and
            // prints as 42% in English locales.
            String batteryString = NumberFormat.getPercentInstance().format(batteryLevel * 0.01);
            textView.setText(batteryString);
            // Overrides the VISIBLE set just above for the charging icon.
            chargingIcon.setVisibility(charging ? View.VISIBLE : View.INVISIBLE);

        }
    }

    public List<String> getMonauralDeviceTypes (){
        return model;
    }

    public void showBattery(View batteryView,int batteryLevel, boolean charging) {
        batteryView.setVisibility(View.VISIBLE);
        updateBatteryViews(batteryView, batteryLevel, charging);
        levelIcon.setImageResource(getBatteryIcon(batteryLevel));
        vectorIcon.setImageResource(R.drawable.battery_vector);
        chargingIcon.setImageResource(R.drawable.charging);
    }
}
