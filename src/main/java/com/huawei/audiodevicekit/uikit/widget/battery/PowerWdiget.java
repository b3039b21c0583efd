/*
 * Wraps a TWS battery layout holding left, right and box ItemPowerWidget tabs and a
 * DeviceBatteryWidget gauge, looking each up after inflating into this frame. Text size is the
 * only adjustment offered, and it applies to the three tabs.
 */
package com.huawei.audiodevicekit.uikit.widget.battery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.uikit.R;

public class PowerWdiget extends FrameLayout {
    private LinearLayout llTwsWidget;
    private LinearLayout llOtherPower;
    private ItemPowerWidget tabLeft;
    private ItemPowerWidget tabRight;
    private ItemPowerWidget tabBox;
    private DeviceBatteryWidget bcwBattery;

    public PowerWdiget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PowerWdiget(@NonNull Context context,
                       @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout
                .layout_widget_power, this);
        llTwsWidget = rootView.findViewById(R.id.llTwsWidget);
        llOtherPower = rootView.findViewById(R.id.llOtherPower);
        tabLeft = rootView.findViewById(R.id.tabLeft);
        tabRight = rootView.findViewById(R.id.tabRight);
        tabBox = rootView.findViewById(R.id.tabBox);
        bcwBattery = rootView.findViewById(R.id.bcwBattery);
    }

    /**
     * Passes the size in dp to each tab; the gauge's label keeps its own size.
     */
    public void setTextSize(int textSize) {
        tabLeft.setTextSize(textSize);
        tabRight.setTextSize(textSize);
        tabBox.setTextSize(textSize);
    }
}
