/*
 * Shows one earbud or charging-case battery reading as an icon plus localized percent text. The
 * accessory_type attribute is mapped through Type.valueOf to pick the icon at construction.
 * setPower stores the level, and refresh redraws both icon and text. The static
 * getNumberLocalPercent formats a value out of 100 in the first locale of the current
 * configuration.
 */
package com.huawei.audiodevicekit.uikit.widget.battery;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.uikit.R;

import java.text.NumberFormat;
import java.util.Locale;

import display.DisplayUtils2;

public class ItemPowerWidget extends LinearLayout {
    private static final int PERCENT_DENOMINATOR = 100;
    private Type type;
    private ImageView ivLabelIcon;
    private TextView tvBatteryLevel;
    /**
     * -1 means no reading yet, so the text shows "-- " until setPower gives a positive level.
     */
    private int powerLevel = -1;

    public ItemPowerWidget(Context context) {
        this(context, null);
    }

    public ItemPowerWidget(
        Context context,
        @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.accessory_PowerWidget);
        // A missing attribute gives -1, which Type.valueOf maps to BOX like any value other than 0
        // or 1.
        type = Type.valueOf(typedArray.getInt(R.styleable.accessory_PowerWidget_accessory_type, -1));
        typedArray.recycle();
        initView();
    }

    /**
     * Maps each of LEFT, RIGHT and BOX to its own mipmap icon.
     */
    private Drawable getIconByType(Type level) {
        Drawable drawable= null;
        switch (level) {
            case RIGHT:
                drawable = getResources().getDrawable(R.mipmap.ic_battery_r);
                break;
            case LEFT:
                drawable = getResources().getDrawable(R.mipmap.ic_battery_left);
                break;
            case BOX:
                drawable = getResources().getDrawable(R.mipmap.ic_charging_box);
                break;
        }
        return drawable;
    }


    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_power_layout, this);
        tvBatteryLevel = rootView.findViewById(R.id.tvValue);
        tvBatteryLevel.setTextColor(getResources().getColor(R.color.emui_color_text_secondary));
        ivLabelIcon = rootView.findViewById(R.id.ivLabelIcon);
        refresh();
    }

    private void refresh() {
        Drawable drawable = getIconByType(type);
        if (drawable == null) {
            ivLabelIcon.setVisibility(GONE);
        } else {
            ivLabelIcon.setVisibility(VISIBLE);
            ivLabelIcon.setImageDrawable(drawable);
        }
        buildPowerContent();
    }

    /**
     * Zero and negative levels show "-- " instead of a percent; otherwise 45 becomes 45% with no
     * fraction digits.
     */
    public void buildPowerContent() {
        String powerText=powerLevel <= 0 ? "-- " : getNumberLocalPercent(getContext(), powerLevel,
            0);
        tvBatteryLevel.setText(powerText);
    }
    /**
     * Uses the first locale of the current configuration, or Locale.ROOT when resources are null.
     * scale sets the minimum number of fraction digits, so 45 with scale 1 gives 45.0%.
     */
    public static String getNumberLocalPercent(Context context, double number,int scale) {
        Locale currentLocale = Locale.ROOT;
        Resources res = context.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            currentLocale = config.getLocales().get(0) == null ? currentLocale : config.getLocales().get(0);
        }
        NumberFormat nf = NumberFormat.getPercentInstance(currentLocale);
        nf.setMinimumFractionDigits(scale);
        return nf.format(number / PERCENT_DENOMINATOR);
    }

    /**
     * Stores the level and reruns refresh, which also reapplies the icon for the fixed type.
     */
    public void setPower(int power) {
        this.powerLevel = power;
        refresh();
    }

    public void setTextSize(int size) {
        tvBatteryLevel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
    /**
     * Converts the dp value to pixels and caps both dimensions of the icon at it.
     */
    public void setImageSize(int iconSize) {
        ivLabelIcon.setMaxHeight(DisplayUtils2.dpToPx(getContext(), iconSize));
        ivLabelIcon.setMaxWidth(DisplayUtils2.dpToPx(getContext(), iconSize));
    }

    public enum Type {
        LEFT, RIGHT, BOX;

        /**
         * 0 maps to LEFT and 1 to RIGHT; every other int, including -1, maps to BOX.
         */
        public static Type valueOf(int type) {
            switch (type) {
                case 0:
                    return LEFT;
                case 1:
                    return RIGHT;
                default:
                    return BOX;
            }
        }
    }
}
