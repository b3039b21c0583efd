/*
 * Shows one battery reading for a wireless earbud part: an icon chosen by Type, number and percent
 * texts, and a charging badge. The constructor reads the type from XML attributes. initView then
 * inflates the layout, looks up the child views, prepares the charging drawable and calls refresh
 * once. setPower stores the level and charging flag, toggles the badge and calls refresh, which
 * rebuilds the icon and both texts from the stored powerLevel, type and boxIcon. Until setPower is
 * first called, the texts are built from the initial level of -1.
 */
package com.huawei.audiodevicekit.uikit.widget.battery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.uikit.widget.ResourceUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import display.DisplayUtils2;

/**
 * TwsPowerWidget
 */
public class TwsPowerWidget extends LinearLayout {
    private static final String TAG = TwsPowerWidget.class.getSimpleName();

    private TextView tvBatteryLevel;

    private TextView tvPercent;

    private ImageView ivLabelIcon;

    private ImageView ivLabelCharge;

    /**
     * Level last passed to setPower, or -1 before that; refresh hands it unchanged to the text
     * builders.
     */
    private int powerLevel = -1;

    /**
     * Resource name of the case icon. It is resolved to a drawable id only when type is BOX; empty
     * means the built-in case icon is used.
     */
    private String boxIcon = "";

    /**
     * Set once in the constructor from the XML attribute; no method here changes it afterwards.
     */
    private Type type;

    private boolean isCharging;

    public enum Type {
        LEFT,
        RIGHT,
        DOUBLE,
        BOX;

        /**
         * valueOf
         *
         * @param value  values
         * @return type
         */
        public static Type valueOf(int value) {
            // The integer mapping differs from declaration order: 2 gives BOX, and every other
            // value gives DOUBLE, including the -1 default used when the XML attribute is absent.
            switch (value) {
                case 0:
                    return LEFT;
                case 1:
                    return RIGHT;
                case 2:
                    return BOX;
                default:
                    return DOUBLE;
            }
        }
    }

    public TwsPowerWidget(Context context) {
        this(context, null);
    }

    public TwsPowerWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.accessory_PowerWidget);
        // -1 is the default when the attribute is missing, so such widgets show the double-earbud
        // icon.
        type = Type.valueOf(attributes.getInt(R.styleable.accessory_PowerWidget_accessory_type, -1));
        // Comes after the read above, since the array must not be used once it is recycled.
        attributes.recycle();
        // initView needs type already set, because it ends in refresh, which chooses the icon by
        // type.
        initView();
    }

    /**
     * 根据类型获取对应的配件图标
     *
     * @param type 配件类型
     * @return 图标，无对应图标时为 null
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getIconByType(Type type) {
        Drawable drawable = null;
        switch (type) {
            case LEFT:
                drawable = getResources().getDrawable(R.drawable.ic_device_battery_earphone_left);
                break;
            case RIGHT:
                drawable = getResources().getDrawable(R.drawable.ic_device_battery_earphone_right);
                break;
            case DOUBLE:
                drawable = getResources().getDrawable(R.drawable.ic_device_battery_earphone_double);
                break;
            case BOX:
                drawable = null;
                LogUtils.d(TAG, "getIconByType:" + boxIcon);
                // An empty name skips the lookup; a name that does not resolve is logged and
                // leaves drawable null.
                if (!TextUtils.isEmpty(boxIcon)) {
                    try {
                        drawable = getResources().getDrawable(ResourceUtils2.getDrawableId(boxIcon));
                    } catch (Resources.NotFoundException e) {
                        LogUtils.d(TAG, "resource not found");
                    }
                }
                // Falls back to the built-in case icon whenever boxIcon was empty or failed to
                // resolve.
                if (drawable == null) {
                    drawable = getResources().getDrawable(R.drawable.hwic_device_16641_case);
                }
                break;
            default:
                break;
        }
        return drawable;
    }

    private void initView() {
        View view;
        // The side-by-side layout is used only on a tablet in landscape whose display density is
        // not overridden; every other case uses the default layout.
        if (DisplayUtils2.isPadLandscape(getContext()) && !DisplayUtils2.isDensityOverridden(getContext())) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.mermaid_widget_power_layout_parallel, this);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.mermaid_widget_power_layout, this);
        }
        this.tvBatteryLevel = view.findViewById(R.id.tvValue);
        this.tvPercent = view.findViewById(R.id.tvPercent);
        this.ivLabelIcon = view.findViewById(R.id.ivLabelIcon);
        this.ivLabelCharge = view.findViewById(R.id.ivLabelCharge);
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_device_battery_charging_tws);

        int bottom = DisplayUtils2.dpToPx(this.getContext(), 10F);
        int rigth = DisplayUtils2.dpToPx(this.getContext(), 10F);
        // Bounds are left 4dp, top 0, right 10dp, bottom 10dp; at a density of 3 that is (12, 0,
        // 30, 30) pixels.
        drawable.setBounds(DisplayUtils2.dpToPx(this.getContext(), 4F),
                0,
                rigth,
                bottom);
        this.ivLabelCharge.setImageDrawable(drawable);

        // Fills the icon and texts once, so the widget shows content before setPower is ever
        // called.
        refresh();
    }

    /**
     * Recomputes every displayed value from the fields, so it can be called any number of times;
     * the charging badge is not touched here and stays as setPower left it.
     */
    private void refresh() {
        Drawable iconDrawable = getIconByType(type);
        // When no drawable comes back, the icon view is hidden rather than left empty.
        if (iconDrawable == null) {
            this.ivLabelIcon.setVisibility(View.GONE);
        } else {
            this.ivLabelIcon.setVisibility(View.VISIBLE);
            this.ivLabelIcon.setImageDrawable(iconDrawable);
        }
        this.tvBatteryLevel.setText(ResourceUtils.buildNumberStr(getContext(), powerLevel));
        this.tvPercent.setText(ResourceUtils.buildPercentStr(getContext(), powerLevel));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * set boxIcon of a drawableId  with a string
     *
     * @param boxIcon String
     */
    public void setBoxIcon(String boxIcon) {
        // Stored even when empty, so a later refresh of a BOX widget uses this name or falls back
        // to the default case icon.
        this.boxIcon = boxIcon;
        if (!TextUtils.isEmpty(boxIcon)) {
            try {
                // Sets the icon at once, whatever the type, without calling refresh. The next
                // refresh, from setPower, replaces it with the type's own icon for non-BOX
                // widgets. An unresolved name is only logged, and the current icon is kept.
                if (getResources() != null && getResources()
                        .getDrawable(ResourceUtils2.getDrawableId(this.boxIcon)) != null) {
                    this.ivLabelIcon.setImageDrawable(getResources()
                            .getDrawable(ResourceUtils2.getDrawableId(this.boxIcon)));
                }
            } catch (Resources.NotFoundException e) {
                LogUtils.d(TAG, "resource not found");
            }
        }
    }

    /**
     * 设置电量
     *
     * @param powerLevel 电量
     * @param isCharging 是否正在充电
     */
    public void setPower(int powerLevel, boolean isCharging) {
        this.powerLevel = powerLevel;
        this.isCharging = isCharging;
        // The badge is only shown or hidden here; the refresh below leaves it alone.
        if (isCharging) {
            LogUtils.d(TAG, "ivLabelCharge:visble");
            this.ivLabelCharge.setVisibility(View.VISIBLE);
        } else {
            LogUtils.d(TAG, "ivLabelCharge:gone");
            this.ivLabelCharge.setVisibility(View.GONE);
        }
        refresh();
    }
}
