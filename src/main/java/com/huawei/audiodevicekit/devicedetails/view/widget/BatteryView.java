/*
 * Draws one battery row for the left earbud, the right earbud, both earbuds or the case: a label
 * icon chosen by type, a formatted level number and a charging icon. The type is read once from
 * the layout attributes in the constructor, and each level update re-runs refreshView to redraw
 * the icon and the number. The case icon can come from a drawable name set through setBoxIcon; if
 * that name is empty or cannot be resolved, the built-in case icon is used.
 */
package com.huawei.audiodevicekit.devicedetails.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.devicedetails.R;
import com.huawei.audiodevicekit.uikit.widget.ResourceUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import display.DisplayUtils2;

/**
 * 耳机电量显示
 *
 */
public class BatteryView extends LinearLayout {
    private static final String TAG = "BatteryView";

    private ImageView labelIcon;
    private TextView valueText;
    private BatteryType batteryType;
    /**
     * -1 until setBatteryLevel is called, and passed unchanged to the number formatter.
     */
    private int batteryLevel = -1;
    /**
     * Drawable resource name for the case icon; empty means the built-in case drawable.
     */
    private String boxIconName = "";
    private ImageView chargeIcon;
    /**
     * 电量显示方式
     */
    public enum BatteryType {
        /**
         * 左耳
         */
        LEFT,
        /**
         * 右耳
         */
        RIGHT,
        /**
         * 双耳
         */
        DOUBLE,
        /**
         * 盒子
         */
        BOX;

        /**
         * get state by value
         *
         * @param value value
         * @return BatteryType
         */
        public static BatteryType fromValue(int value) {
            // The numbers do not follow declaration order: 0 is LEFT, 1 is RIGHT, 2 is BOX and 3
            // is DOUBLE. Any other value, including the -1 default when the attribute is missing,
            // falls back to DOUBLE.
            switch (value) {
                case 0:
                    return LEFT;
                case 1:
                    return RIGHT;
                case 2:
                    return BOX;
                case 3:
                    return DOUBLE;
                default:
                    return DOUBLE;
            }
        }
    }

    /**
     * Read from is_show_divider (default false) and applied once in initViews.
     */
    private boolean showDivider;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this layout before the attributes are read, so initViews can find the
        // child views.
        LayoutInflater.from(context).inflate(R.layout.layout_battery_view, this);
        TypedArray a = getContext()
                .obtainStyledAttributes(attrs, R.styleable.accessory_BatteryWidget);
        int type = a.getInt(R.styleable.accessory_BatteryWidget_accessory_battery_type, -1);
        showDivider = a
                .getBoolean(R.styleable.accessory_BatteryWidget_is_show_divider, false);
        batteryType = BatteryType.fromValue(type);
        a.recycle();
        initViews();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getIconByType(BatteryType type) {
        Drawable img = null;
        switch (type) {
            case LEFT:
                img = getResources().getDrawable(R.drawable.ic_device_battery_earphone_left);
                break;
            case RIGHT:
                img = getResources().getDrawable(R.drawable.ic_device_battery_earphone_right);
                break;
            case DOUBLE:
                img = getResources().getDrawable(R.drawable.ic_device_battery_earphone_double);
                // For DOUBLE the charge icon also gets a 4 dp start margin, but only when its
                // params are LinearLayout params.
                ViewGroup.LayoutParams params = chargeIcon.getLayoutParams();
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LayoutParams) params)
                            .setMarginStart(DisplayUtils2.dpToPx(getContext(), 4));
                }
                break;
            case BOX:
                img = null;
                LogUtils.d(TAG, "getIconByType:" + boxIconName);
                // An empty or unresolvable box icon name falls back to the built-in case drawable
                // below.
                if (!TextUtils.isEmpty(boxIconName)) {
                    try {
                        img = getResources().getDrawable(ResourceUtils2.getDrawableId(boxIconName));
                    } catch (Resources.NotFoundException e) {
                        LogUtils.d(TAG, "resource not found");
                    }
                }
                if (img == null) {
                    img = getResources().getDrawable(R.drawable.hwic_device_16641_case);
                }
                break;
            default:
                break;
        }
        return img;
    }

    private void initViews() {
        valueText = findViewById(R.id.tvValue);
        labelIcon = findViewById(R.id.ivLabelIcon);
        chargeIcon = findViewById(R.id.ivLabelCharge);
        View divider = findViewById(R.id.view_divider);
        divider.setVisibility(showDivider ? VISIBLE : GONE);
        Drawable drawable =
                getResources().getDrawable(R.drawable.ic_device_battery_charging_tws);
        int height = DisplayUtils2.dpToPx(getContext(), 10);
        int width = DisplayUtils2.dpToPx(getContext(), 10);
        // Bounds run from left 4 dp to right 10 dp and from top 0 to bottom 10 dp, a box 6 dp wide
        // and 10 dp tall.
        drawable.setBounds(DisplayUtils2.dpToPx(getContext(), 4), 0, width,
                height);
        chargeIcon.setImageDrawable(drawable);
        // The first draw uses level -1 and the icon for the configured type.
        refreshView();
    }

    private void refreshView() {
        Drawable icon = getIconByType(batteryType);
        if (icon == null) {
            labelIcon.setVisibility(GONE);
        } else {
            labelIcon.setVisibility(VISIBLE);
            labelIcon.setImageDrawable(icon);
        }
        // The number is formatted from batteryLevel by the UI kit helper, so before any update it
        // is built from -1.
        valueText.setText(ResourceUtils.buildNumberStr(getContext(), batteryLevel));
    }

    // 是否充电
    private boolean isCharging;

    /**
     * 设置电量
     *
     * @param batteryLevel 电量
     * @param isCharging   是否充电状态
     */
    public void setBatteryLevel(int batteryLevel, boolean isCharging) {
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
        // The charging icon's visibility follows the flag, and refreshView then redraws the label
        // and number with the new level.
        if (isCharging) {
            LogUtils.d(TAG, "ivLabelCharge:visble");
            chargeIcon.setVisibility(VISIBLE);
        } else {
            LogUtils.d(TAG, "ivLabelCharge:gone");
            chargeIcon.setVisibility(GONE);
        }
        refreshView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * set box icon name
     *
     * @param boxIcon boxIcon
     */
    public void setBoxIcon(String boxIcon) {
        // The name is stored even when empty, so the next refreshView picks the default case icon.
        this.boxIconName = boxIcon;
        if (TextUtils.isEmpty(boxIcon)) {
            return;
        }
        try {
            // Sets labelIcon at once, whatever this row's type, without changing its visibility;
            // an unresolved name is only logged and the old icon stays until the next refreshView.
            if (getResources() != null) {
                Drawable drawable = getResources()
                        .getDrawable(ResourceUtils2.getDrawableId(boxIconName));
                if (drawable != null) {
                    labelIcon.setImageDrawable(getResources()
                            .getDrawable(ResourceUtils2.getDrawableId(boxIconName)));
                }
            }
        } catch (Resources.NotFoundException e) {
            LogUtils.d(TAG, "resource not found");
        }
    }
}
