/*
 * Shows the battery levels of a Bluetooth headset in a frame inflated from one layout.
 * setProductId loads the device's battery config asynchronously into batteryBean, and that config
 * picks the layout. setBattery passes a BatteryPercent to batteryInit, which runs on the UI thread
 * and either fills separate left, right and case rows or shows one BatteryChargeWidget with the
 * minimum level. Readings that arrive before the config is loaded are dropped, so setProductId
 * must be called first for anything to show.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.devicemanager.bean.Battery;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.uikit.widget.battery.BatteryChargeWidget;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import devicemanager.config.DeviceConfigLoader;

import display.DisplayUtils2;

/**
 * 蓝牙耳机电池父控件
 *
 */
public class BatteryView extends FrameLayout {

    private static final String TAG = "BatteryView";

    /**
     * 耳机、耳机仓只有一个电量
     */
    private static final int BATTERY_LIST_LENGTH_SIMPLE = 4;

    private static final int LEFT_CHARGE_RES_IDS = R.drawable.ic_battery_form_l;
    private static final int RIGHT_CHARGE_RES_IDS = R.drawable.ic_battery_form_r;
    private static final int DOUBLE_CHARGE_RES_IDS = R.drawable.ic_battery_d;

    /**
     * Battery capabilities from the device config. It stays null until the setProductId callback
     * has run, and batteryInit ignores every reading while it is null.
     */
    private Battery batteryBean;
    private TextView tvLeftBattery;
    private TextView tvRightBattery;
    private TextView tvBoxBattery;
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivBox;
    private LinearLayout llBoxBattery;
    private LinearLayout llRightBattery;
    private ImageView ivLeftCharge;
    private ImageView ivRightCharge;
    private ImageView ivBoxCharge;
    private BatteryChargeWidget bcwBattery;
    private String mProductId;

    /**
     * BatteryView
     *
     * @param context context
     * @param attrs attrs
     */
    public BatteryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void batteryInit(BatteryPercent batteryPercent) {
        // The reads and view updates run in a posted Runnable, so they happen on the UI thread and
        // batteryBean is checked when the Runnable runs, not when setBattery was called. Both
        // arrays need at least three entries: index 0 is left, 1 is right and 2 is the case.
        post(() -> {
            int[] arrayBattery = batteryPercent.getArrayBattery();
            int[] chargingState = batteryPercent.getChargingState();
            int leftBattery = arrayBattery[0];
            int rightBattery = arrayBattery[1];
            int boxBattery = arrayBattery[2];
            int leftCharging = chargingState[0];
            int rightCharging = chargingState[1];
            int boxCharging = chargingState[2];
            boolean isCharging;

            // The battery config arrives asynchronously from setProductId; until then the view
            // keeps what it shows (showEmptyBattery here would post itself again without end).
            if (batteryBean == null) {
                return;
            }

            // Earbuds with a case get a row for each part; any other config hides those rows and
            // shows only the single BatteryChargeWidget.
            if (batteryBean.isSupportDoubleEar() && batteryBean.isSupportBox()) {
                bcwBattery.setVisibility(GONE);
                // For example, {80, 60, 50, 70} has length 4, so only the combined level 70 is
                // shown and 80 and 60 are not; a three-entry array shows 80 on the left and 60 on
                // the right.
                if (arrayBattery.length == BATTERY_LIST_LENGTH_SIMPLE) {
                    setSimpleBattery(arrayBattery, chargingState);
                } else {
                    // The left icon size is set on every update because the combined mode widens
                    // the same ImageView to 20 by 10 dp; without this reset, switching back would
                    // keep that shape.
                    ViewGroup.LayoutParams layoutParams = ivLeft.getLayoutParams();
                    layoutParams.width = DisplayUtils2.dpToPx(getContext(), 12.0F);
                    layoutParams.height = DisplayUtils2.dpToPx(getContext(), 12.0F);
                    ivBox.setVisibility(VISIBLE);
                    ivRight.setVisibility(VISIBLE);
                    tvLeftBattery.setText(cleanSpace(ResourceUtils.buildPercentContent(getContext(),
                            leftBattery)));
                    tvRightBattery.setText(cleanSpace(ResourceUtils.buildPercentContent(getContext(),
                            rightBattery)));
                    ivLeft.setImageResource(LEFT_CHARGE_RES_IDS);
                    ivRight.setImageResource(RIGHT_CHARGE_RES_IDS);
                    ivLeftCharge.setVisibility(leftCharging == 1 ? VISIBLE : GONE);
                    ivRightCharge.setVisibility(rightCharging == 1 ? VISIBLE : GONE);
                    llRightBattery.setVisibility(VISIBLE);
                }

                // Runs in both modes, and also makes the left icon and text visible again after
                // the single-widget branch has hidden them.
                setBoxChange(boxBattery, boxCharging);
            } else {
                llRightBattery.setVisibility(GONE);
                llBoxBattery.setVisibility(GONE);
                ivLeft.setVisibility(GONE);
                ivLeftCharge.setVisibility(GONE);
                tvLeftBattery.setVisibility(GONE);
                bcwBattery.setVisibility(VISIBLE);

                if (batteryBean.isSupportHeadWear()) {
                    // Headwear counts as charging on the first state alone; otherwise both earbuds
                    // must report a nonzero state, so {1, 0, 0} gives false.
                    isCharging = leftCharging == 1;
                } else {
                    isCharging = leftCharging != 0 && rightCharging != 0;
                }

                // The widget shows the minimum level from BatteryPercent, not any of the per-part
                // entries.
                int minBattery = batteryPercent.getMinBattery();
                bcwBattery.setBatteryValue(isCharging, minBattery);
            }
        });
    }

    /**
     * Returns the formatted percentage as plain text with all spaces removed, so any spans in the
     * SpannableString are dropped as well.
     */
    private String cleanSpace(SpannableString spannableString) {
        return spannableString.toString().replace(" ", "");
    }

    private void init(Context context) {
        // inflate attaches the layout to this view, so lookups on view and on this search the same
        // tree.
        View view = inflate(context, R.layout.view_battery, this);
        tvLeftBattery = (TextView) view.findViewById(R.id.tv_left_battery);
        llRightBattery = (LinearLayout) view.findViewById(R.id.ll_right_battery);
        tvRightBattery = (TextView) view.findViewById(R.id.tv_right_battery);
        ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        ivBox = (ImageView) view.findViewById(R.id.iv_box);
        llBoxBattery = (LinearLayout) view.findViewById(R.id.ll_box_battery);
        tvBoxBattery = (TextView) view.findViewById(R.id.tv_box_battery);
        ivLeftCharge = (ImageView) view.findViewById(R.id.iv_left_charge);
        ivRightCharge = (ImageView) view.findViewById(R.id.iv_right_charge);
        ivBoxCharge = (ImageView) view.findViewById(R.id.iv_box_charge);

        bcwBattery = (BatteryChargeWidget) findViewById(R.id.bcwBattery);
    }

    /**
     * Fills the case row. A state of 1 shows the charging mark, and any other value hides it.
     */
    private void setBoxChange(int batteryPercent, int chargeState) {
        tvBoxBattery.setText(cleanSpace(
                ResourceUtils.buildPercentContent(getContext(), batteryPercent)));
        ivBoxCharge.setVisibility(chargeState == 1 ? VISIBLE : GONE);
        llBoxBattery.setVisibility(VISIBLE);
        ivLeft.setVisibility(VISIBLE);
        tvLeftBattery.setVisibility(VISIBLE);
    }

    private void setSimpleBattery(int[] percent, int[] chargeState) {
        // The combined level sits at the last index of the four-entry array. It is shown in the
        // left text with the double-earbud icon, and the right row is hidden.
        int battery = percent[BATTERY_LIST_LENGTH_SIMPLE - 1];
        llRightBattery.setVisibility(GONE);
        ivBox.setVisibility(VISIBLE);
        tvLeftBattery.setText(cleanSpace(
                ResourceUtils.buildPercentContent(getContext(), battery)));
        ViewGroup.LayoutParams layoutParams = ivLeft.getLayoutParams();
        layoutParams.width = DisplayUtils2.dpToPx(getContext(), 20.0F);
        layoutParams.height = DisplayUtils2.dpToPx(getContext(), 10.0F);
        ivLeft.setImageResource(DOUBLE_CHARGE_RES_IDS);
        ivLeftCharge.setVisibility(chargeState[BATTERY_LIST_LENGTH_SIMPLE - 1] == 1
                ? VISIBLE : GONE);
    }

    /**
     * setBattery
     *
     * @param battery battery
     */
    public void setBattery(BatteryPercent battery) {
        LogUtils.i(TAG, "setBattery  battery = %s", battery);
        // A null reading is replaced by showEmptyBattery's placeholder, which calls back here with
        // a non-null value, so the recursion stops after one step.
        if (battery == null) {
            LogUtils.e(TAG, "setBattery  batteryPercent is null!");
            showEmptyBattery();
            return;
        }
        batteryInit(battery);
    }

    /**
     * setProductId
     *
     * @param productId productId
     */
    public void setProductId(String productId) {
        LogUtils.i(TAG, "BatteryView()：productId: %s", productId);
        this.mProductId = productId;
        // Runs once the config has loaded. It replaces batteryBean, possibly with null, and sets
        // the case icon from the config's drawable name when one is given.
        DeviceConfigLoader.getInstance().loadConfigAsync(productId, (ConfigBean configBean) -> {
            batteryBean = configBean.getBattery();
            if (batteryBean != null && batteryBean.getBoxIcon() != null) {
                LogUtils.i(TAG, "BatteryView()：getBoxIcon: %s", batteryBean.getBoxIcon());
                int boxIconRes = ResourceUtils2.getDrawableId(batteryBean.getBoxIcon());
                ivBox.setImageResource(boxIconRes);
            }
        });
    }

    /**
     * showEmptyBattery
     */
    public void showEmptyBattery() {
        LogUtils.i(TAG, "showEmptyBattery");
        // Levels of -1 and charging states of 0 mark an empty display; with only three entries the
        // separate left/right mode is used, not the combined one.
        BatteryPercent batteryPercent = new BatteryPercent();
        batteryPercent.setArrayBattery(new int[]{-1, -1, -1});
        batteryPercent.setChargingState(new int[]{0, 0, 0});
        batteryPercent.setMinBattery(-1);
        setBattery(batteryPercent);
    }
}
