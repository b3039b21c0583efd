/*
 * Battery panel with four BatteryView rows (left, right, case and both earbuds) that a
 * BatteryWidgetPresenter fills in. Construction attaches the presenter through PresenterBinder,
 * inflates the rows and requests the current device state; onDetachedFromWindow detaches the
 * presenter. The presenter calls back through TwsPowerView: updateRightPower sends a level to the
 * row picked by position and rebuilds that row's accessibility description, while
 * setTwsSimplePower and setCaseCharging switch between the per-ear rows and the combined row.
 * setConnectState either requests fresh data or resets every row to 0, not charging.
 */
package com.huawei.audiodevicekit.devicedetails.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.card.TwsPowerView;
import app.widget.BatteryWidgetPresenter;

import com.huawei.audiodevicekit.devicedetails.R;
import com.huawei.audiodevicekit.devicemanager.bean.Battery;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.uikit.interfaces.Connectable;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.text.NumberFormat;

/**
 * battery widget
 */
public class BatteryWidget extends LinearLayout implements TwsPowerView, Connectable {
    /**
     * TAG
     */
    private static final String TAG = "BatteryWidget";

    /**
     * Position codes used by updateRightPower; they match BatteryView.BatteryType.fromValue, so
     * for example 2 is the case row.
     */
    private static final int LEFT = 0;

    private static final int RIGHT = 1;

    private static final int BOX = 2;

    private static final int DOUBLE = 3;

    private BatteryView leftView;

    private BatteryView rightView;

    private BatteryView doubleView;

    private BatteryView boxView;

    private boolean connected;

    private BatteryWidgetPresenter batteryPresenter;

    /**
     * Binds the presenter to this view; attached in initView and detached when the view leaves the
     * window.
     */
    private ViewLifecycle<TwsPowerView> mvpHelper;

    /**
     * constructor
     *
     * @param context context
     */
    public BatteryWidget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * constructor
     *
     * @param context context
     * @param attrs attrs
     */
    public BatteryWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        batteryPresenter = new BatteryWidgetPresenter();
        mvpHelper = new PresenterBinder<>(batteryPresenter, this);
        mvpHelper.attach();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_battery_widget, this);
        leftView = view.findViewById(R.id.tabLeft);
        rightView = view.findViewById(R.id.tabRight);
        boxView = view.findViewById(R.id.tabBox);
        doubleView = view.findViewById(R.id.tabDouble);
        // The device-state request comes last, after all four rows are bound, because its
        // callbacks write to those rows.
        batteryPresenter.requestDeviceState(getCurrentDeviceMac());
    }

    @Override
    public void updateLeftPower(int position, int value, boolean charging) {
        // Hides the left, right and combined rows and leaves the case row's visibility as it is,
        // then routes the value by position exactly like updateRightPower.
        leftView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        doubleView.setVisibility(View.GONE);
        updateRightPower(position, value, charging);
    }

    /**
     * refreshDevice
     *
     * @param lastMac lastMac
     */
    public void refreshDevice(String lastMac) {
        LogUtils.i(TAG, "refreshDevice lastMac:%s,currentMac:%s",
                BluetoothUtils.convertMac(lastMac),
                BluetoothUtils.convertMac(getCurrentDeviceMac()));
        // Battery info is requested for the previous MAC, then device state for the current one.
        batteryPresenter.requestBatteryInfo(lastMac);
        batteryPresenter.requestDeviceState(getCurrentDeviceMac());
    }

    @Override
    public void updateRightPower(int position, int value, boolean charging) {
        LogUtils.i(TAG, "setTwsPower isCharge:%s, value:%s, index:%s",
                charging, value, position);
        // Builds the spoken description: the row's label, the charging label when charging, then
        // the percent. Example: value 80 becomes 0.8, which an English locale formats as 80%; a
        // value of 0 or below adds no percent.
        StringBuilder builder = new StringBuilder();
        // Positions outside 0 to 3 are ignored.
        switch (position) {
            case LEFT:
                leftView.setBatteryLevel(value, charging);
                builder.append(getResources()
                        .getString(R.string.otter_touch_settings_double_click_left_title))
                        .append(" ")
                        .append(charging ? getResources().getString(R.string.audio_charging)
                                + " " : "")
                        .append(value > 0
                                ? NumberFormat.getPercentInstance()
                                .format(((float) value) / 100)
                                : "");
                leftView.setContentDescription(builder.toString());
                break;
            case RIGHT:
                rightView.setBatteryLevel(value, charging);
                builder.append(getResources()
                        .getString(R.string.otter_touch_settings_double_click_right_title))
                        .append(" ")
                        .append(charging ? getResources().getString(R.string.audio_charging)
                                + " " : "")
                        .append(value > 0
                                ? NumberFormat.getPercentInstance()
                                .format(((float) value) / 100)
                                : "");
                rightView.setContentDescription(builder.toString());
                break;
            case BOX:
                boxView.setBatteryLevel(value, charging);
                builder.append(getResources().getString(R.string.accessory_power_box))
                        .append(" ")
                        .append(charging ? getResources().getString(R.string.audio_charging)
                                + " " : "")
                        .append(value > 0
                                ? NumberFormat.getPercentInstance()
                                .format(((float) value) / 100)
                                : "");
                boxView.setContentDescription(builder.toString());
                break;
            case DOUBLE:
                doubleView.setBatteryLevel(value, charging);
                builder.append(getResources()
                        .getString(R.string.otter_touch_settings_double_click_double_title))
                        .append(" ")
                        .append(charging
                                ? getResources().getString(R.string.audio_charging)
                                + " "
                                : "")
                        .append(value > 0
                                ? NumberFormat.getPercentInstance()
                                .format(((float) value) / 100)
                                : "");
                doubleView.setContentDescription(builder.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setCaseCharging(boolean isCharging) {
        leftView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        // Only the combined row follows the charging flag; afterwards all four positions 0 to 3
        // are reset to level 0, not charging.
        doubleView.setVisibility(isCharging ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 4; i++) {
            updateRightPower(i, 0, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mvpHelper != null) {
            mvpHelper.detach();
        }
    }

    /**
     * setBatteryConfig
     *
     * @param battery battery
     */
    public void setBatteryConfig(Battery battery) {
        LogUtils.i(TAG, "setBatteryConfig");
        // battery must be non-null, because its box icon is read right after it is handed to the
        // presenter.
        batteryPresenter.setBattery(battery);
        setBoxIcon(battery.getBoxIcon());
    }

    /**
     * set box icon
     *
     * @param boxIcon boxIcon
     */
    public void setBoxIcon(String boxIcon) {
        boxView.setBoxIcon(boxIcon);
    }

    @Override
    public void setConnectState(boolean connected) {
        this.connected = connected;
        // On connect this requests fresh state and device info; on disconnect it requests stored
        // battery info and blanks every row to level 0, not charging.
        if (connected) {
            batteryPresenter.requestDeviceState(getCurrentDeviceMac());
            batteryPresenter.requestDeviceInfo(getCurrentDeviceMac());
        } else {
            batteryPresenter.requestBatteryInfo(getCurrentDeviceMac());
            for (int i = 0; i < 4; i++) {
                updateRightPower(i, 0, false);
            }
        }
    }

    @Override
    public void setTwsSimplePower(boolean isSimple) {
        // Simple mode shows only the combined row; otherwise the left and right rows show and the
        // combined row hides, and the case row is not touched in either case.
        if (isSimple) {
            leftView.setVisibility(GONE);
            rightView.setVisibility(GONE);
            doubleView.setVisibility(VISIBLE);
        } else {
            leftView.setVisibility(VISIBLE);
            rightView.setVisibility(VISIBLE);
            doubleView.setVisibility(GONE);
        }
    }
}
