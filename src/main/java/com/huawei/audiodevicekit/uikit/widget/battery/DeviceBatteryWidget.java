/*
 * Draws a battery icon whose fill width and height follow the charge level in steps, with a
 * percent label and a charging marker. The constructor inflates the layout and shows a full,
 * not-charging state by calling setBatteryValue(false, 100). Each later call rebuilds the fill's
 * layout params from scratch.
 */
package com.huawei.audiodevicekit.uikit.widget.battery;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.uikit.R;

import java.text.NumberFormat;
import java.util.Locale;

import display.DisplayUtils2;

public class DeviceBatteryWidget extends RelativeLayout {
    /**
     * Step upper bounds. The width and ratio arrays below are indexed in parallel with it and must
     * keep the same length.
     */
    private static final int[] BATTERAT_VALUE = {5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
    private static final float[] BATTERRAY_WIDTH = {
        0.047058824F,
        0.08235294F,
        0.15294118F,
        0.22352941F,
        0.29411766F,
        0.3647059F,
        0.43529412F,
        0.5058824F,
        0.5764706F,
        0.64705884F,
        0.7294118F
    };
    private static final String[] BATTERY_HEIGHT_RATIO = {
        "h,4:28",
        "h,7:28",
        "h,13:28",
        "h,19:28",
        "h,25:28",
        "h,31:28",
        "h,37:28",
        "h,43:28",
        "h,49:28",
        "h,55:28",
        "h,62:28"
    };

    private ImageView ivBatteryValue;
    private ImageView ivCharge;
    private TextView tvValue;

    public DeviceBatteryWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeviceBatteryWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.device_view_battery_not_tws, this);
        ivBatteryValue = rootView.findViewById(R.id.ivBatteryValue);
        ivCharge = rootView.findViewById(R.id.ivCharge);
        tvValue = rootView.findViewById(R.id.tvValue);
        setBatteryValue(false, 100);
    }

    private boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public void setTvText(int textSize) {
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setBatteryValue(boolean isCharge, int percentValue) {
        // Clamped to 0..100 so the step search below stops within the arrays; 130 becomes 100 and
        // stops at index 10.
        int batteryValue = Math.min(Math.max(percentValue, 0), 100);
        // The label formats percentValue as given, so 45 shows 45% in the default locale.
        tvValue.setText(NumberFormat.getPercentInstance().format(percentValue * 1.0 / 100));
        // With both dimensions 0, the width comes from matchConstraintPercentWidth and the "h,"
        // ratio derives the height from that width.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        ivBatteryValue.setImageResource(R.drawable.ic_battery_100);

        // First level covering the value.
        int index = 0;
        while (index < BATTERAT_VALUE.length && batteryValue > BATTERAT_VALUE[index]) {
            index++;
        }

        // For example, 35 stops at level 40, index 4, giving a width of 0.29411766 of the parent
        // and a ratio of 25:28.
        layoutParams.matchConstraintPercentWidth = BATTERRAY_WIDTH[index];
        layoutParams.dimensionRatio = BATTERY_HEIGHT_RATIO[index];
        // The inset sits on the start side: 1.5 dp on the left in LTR and 2.5 dp on the right in
        // RTL.
        if (!isRtl()) {
            layoutParams.leftMargin = DisplayUtils2.dpToPx(getContext(), 1.5f);
        } else {
            layoutParams.rightMargin = DisplayUtils2.dpToPx(getContext(), 2.5f);
        }
        ivBatteryValue.setLayoutParams(layoutParams);
        if (isCharge) {
            ivCharge.setVisibility(View.VISIBLE);
        } else {
            ivCharge.setVisibility(View.GONE);
        }
    }
}
