/*
 * Shows a device's battery levels in one of two panels: a TWS panel with left, right, box and
 * combined tabs, or a single battery gauge for other devices. setCurrentPowerType or setPowerType
 * picks the panel and stores the mode in mCurrentType. setPower reads that mode to decide where
 * each reading goes, so the mode must be set before readings arrive. In TWS mode each tab also
 * gets a spoken description built from its label, a charging word and a localized percent.
 * setTwsSimplePower swaps the separate left and right tabs for the combined one.
 */
package com.huawei.audiodevicekit.uikit.widget.battery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.text.NumberFormat;

public class AudioPowerWdiget extends LinearLayout {
    private static final String TAG = AudioPowerWdiget.class.getSimpleName();
    private LinearLayout llTwsWidget;
    private LinearLayout llOtherPower;
    private TwsPowerWidget tabLeft;
    private TwsPowerWidget tabRight;
    private TwsPowerWidget tabBox;
    private TwsPowerWidget tabDouble;
    private BatteryChargeWidget bcwBattery;
    /**
     * Starts as TYPE_OTHER, so before any mode call setPower forwards only type 0 readings to the
     * single gauge. The two containers' visibility is changed only by setPowerType.
     */
    private PowerType mCurrentType = PowerType.TYPE_OTHER;

    public enum PowerType {
        TYPE_TWS,
        TYPE_OTHER,
    }

    public AudioPowerWdiget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AudioPowerWdiget(@NonNull Context context,
        @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout
            .layout_widget_audio_power, this);
        llTwsWidget = rootView.findViewById(R.id.llTwsWidget);
        llOtherPower = rootView.findViewById(R.id.llOtherPower);
        tabLeft = rootView.findViewById(R.id.tabLeft);
        tabRight = rootView.findViewById(R.id.tabRight);
        tabBox = rootView.findViewById(R.id.tabBox);
        tabDouble = rootView.findViewById(R.id.tabDouble);
        bcwBattery = rootView.findViewById(R.id.bcwBattery);
    }

    /**
     * TWS mode needs both flags. For example, a TWS-capable device whose second device is not
     * connected falls back to the single gauge.
     */
    public void setCurrentPowerType(boolean isSupportTws, boolean isDevice2Connected) {

        if (isSupportTws && isDevice2Connected) {
            setPowerType(PowerType.TYPE_TWS);
        } else {
            setPowerType(PowerType.TYPE_OTHER);
        }
    }

    /**
     * In TWS mode, type selects the tab: 0 left, 1 right, 2 box, 3 combined, and any other value
     * is ignored. In the other mode only type 0 is shown and every other type is dropped.
     */
    public void setPower(int type, int value, boolean isCharge) {
        switch (mCurrentType) {
            case TYPE_TWS:
                setTwsPower(type, value, isCharge);
                break;
            case TYPE_OTHER:
                if (type == 0) {
                    setOtherPower(value, isCharge);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each case updates one tab and then sets its content description. For example, left at 45
     * while charging reads the left label, the charging string, then 45% formatted for the default
     * locale.
     */
    private void setTwsPower(int type, int value, boolean isCharge) {
        LogUtils.d(TAG, "setTwsPower isCharge:" + isCharge);
        StringBuilder powerValue = new StringBuilder();
        // Used in place of the percent when value is 0 or less, so the description then ends with
        // the label or the charging word.
        String temp = "";
        switch (type) {
            case 0:
                tabLeft.setPower(value, isCharge);
                powerValue.append(getResources().getString(R.string.otter_touch_settings_double_click_left_title))
                    .append(" ")
                    .append(isCharge ? getResources().getString(R.string.audio_charging) + " " : "")
                    .append(value > 0 ? NumberFormat.getPercentInstance().format(value / 100.f) : temp);
                tabLeft.setContentDescription(powerValue.toString());
                break;
            case 1:
                tabRight.setPower(value, isCharge);
                powerValue
                    .append(getResources().getString(R.string.otter_touch_settings_double_click_right_title))
                    .append(" ")
                    .append(isCharge ? getResources().getString(R.string.audio_charging) + " " : "")
                    .append(value > 0 ? NumberFormat.getPercentInstance().format(value / 100.f) : temp);
                tabRight.setContentDescription(powerValue.toString());
                break;
            case 2:
                tabBox.setPower(value, isCharge);
                powerValue
                    .append(getResources().getString(R.string.accessory_power_box))
                    .append(" ")
                    .append(isCharge ? getResources().getString(R.string.audio_charging) + " " : "")
                    .append(value > 0 ? NumberFormat.getPercentInstance().format(value / 100.f) : temp);
                tabBox.setContentDescription(powerValue.toString());
                break;
            case 3:
                tabDouble.setPower(value, isCharge);
                powerValue
                    .append(getResources().getString(R.string.otter_touch_settings_double_click_double_title))
                    .append(" ")
                    .append(isCharge ? getResources().getString(R.string.audio_charging) + " " : "")
                    .append(value > 0 ? NumberFormat.getPercentInstance().format(value / 100.f) : temp);
                tabDouble.setContentDescription(powerValue.toString());
                break;
            default:
                break;
        }
    }

    public void setOtherPower(int value, boolean isCharging) {
        bcwBattery.setBatteryValue(isCharging, value);
    }

    public void setBoxIcon(String iconUrl) {
        tabBox.setBoxIcon(iconUrl);
    }

    /**
     * Simple mode shows only the combined tab; otherwise left and right are shown and the combined
     * tab is hidden.
     */
    public void setTwsSimplePower(boolean isSimpleModel) {
        if (isSimpleModel) {
            tabLeft.setVisibility(GONE);
            tabRight.setVisibility(GONE);
            tabDouble.setVisibility(VISIBLE);
        } else {
            tabLeft.setVisibility(VISIBLE);
            tabRight.setVisibility(VISIBLE);
            tabDouble.setVisibility(GONE);
        }
    }

    /**
     * Stores the mode first so that later setPower calls route to the panel made visible here. For
     * the two enum values, exactly one container is left visible.
     */
    public void setPowerType(PowerType type) {
        this.mCurrentType = type;
        switch (type) {
            case TYPE_TWS:
                llTwsWidget.setVisibility(View.VISIBLE);
                llOtherPower.setVisibility(View.GONE);
                break;
            case TYPE_OTHER:
                llTwsWidget.setVisibility(View.GONE);
                llOtherPower.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
