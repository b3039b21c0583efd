/*
 * Draws a single battery gauge whose fill bar grows in steps with the charge level, with a percent
 * label and a charging icon. The power_show_type attribute, read once in the constructor into
 * appType, picks both the inflated layout and the sizing. A value of 0 selects the audio app
 * layout, a smaller fill height, its own guideline position and colored warnings; any other value
 * selects the plain variant. setBatteryValue positions the guideline, builds fresh layout params
 * for the fill image, hands icon and text to setImageAndText, then picks the step ratio.
 */
package com.huawei.audiodevicekit.uikit.widget.battery;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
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
import androidx.constraintlayout.widget.Guideline;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.uikit.widget.ResourceUtils;

import java.util.Arrays;
import java.util.Locale;

import display.DisplayUtils2;

public class BatteryChargeWidget extends RelativeLayout {
    private static final String TAG = BatteryChargeWidget.class.getSimpleName();
    /**
     * Upper bounds of the fill steps. Each index pairs with the ratio at the same index in
     * BATTERY_HEIGHT_RATIO, so both arrays must keep the same length.
     */
    private static final int[] BATTERAT_VALUE = {5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
    private static final float HEGHT_OF_VALUE_AUDIO_APP = 5.5f;
    private static final float HEGHT_OF_VALUE = 7.5f;
    private static final String[] BATTERY_HEIGHT_RATIO = {"105:1200", "210:1200", "420:1200", "630:1200", "840:1200",
        "1050:1200", "1260:1200", "1470:1200", "1680:1200", "1890:1200", "105:60"};
    /**
     * Levels 11 to 20, matched as strings, get the yellow warning icons and text color in the
     * audio app variant.
     */
    private static final String[] LOW_BATTERY_LEVEL = {"11", "12", "13", "14", "15",
        "16", "17", "18", "19", "20"};
    /**
     * Levels 1 to 10 turn red; 0 matches neither list and keeps the normal colors.
     */
    private static final String[] INSUFFICIENT_BATTERY = {"10", "9", "8", "7", "6", "5", "4", "3", "2", "1"};
    private static final float PERCENT_OF_BATTER_START_AUDIO_APP = 0.093F;

    private static final float PERCENT_OF_BATTER_START = 0.14F;
    private ImageView ivBatteryValue;
    private ImageView ivCharge;
    private TextView tvValue;
    private Guideline guide;
    private int appType;

    public BatteryChargeWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.power);
        // A missing attribute yields -1, which selects the plain variant everywhere appType is
        // tested.
        appType = typedArray.getInt(R.styleable.power_show_type, -1);
        typedArray.recycle();
        initView(context);

    }

    /**
     * Removes every space from the percent text, so a locale form with a space before the percent
     * sign becomes one token. Empty input shows "--".
     */
    private String cleanSpace(SpannableString charSequence) {
        if(TextUtils.isEmpty(charSequence)){
            return "--";
        }
        return charSequence.toString().replace(" ","");
    }

    private void initView(Context context) {
        View rootView ;
        if (appType == 0) {
            rootView = LayoutInflater.from(context).inflate(R.layout
                .view_battery_not_tws_audio_app, this);
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout
                .view_battery_not_tws, this);
        }

        ivBatteryValue = (ImageView) rootView.findViewById(R.id.ivBatteryValue);
        ivCharge = (ImageView) rootView.findViewById(R.id.ivCharge);
        tvValue = (TextView) rootView.findViewById(R.id.tvValue);
        guide = (Guideline) rootView.findViewById(R.id.guide);
    }

    public BatteryChargeWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.power);
        appType = typedArray.getInt(R.styleable.power_show_type, -1);
        typedArray.recycle();
        initView(context);
    }

    private boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Fixes the label size at 12 dp; there is no size parameter.
     */
    public void setTvText() {
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

    }

    /**
     * Only the audio app variant recolors by level: 15 gives yellow icons and text, 7 gives red,
     * and 50 gives the normal ones. The other variant only sets the text and the fill image.
     */
    private void setImageAndText(int batteryValue) {
        if (appType == 0) {
            tvValue.setText(cleanSpace(ResourceUtils.buildPercentContent(getContext(), batteryValue)));
            if (Arrays.asList(LOW_BATTERY_LEVEL).contains(String.valueOf(batteryValue))) {
                ivBatteryValue.setImageResource(R.drawable.ic_battery_100_yellow);
                ivCharge.setImageResource(R.drawable.ic_battery_charging_yellow);
                tvValue.setTextColor(getResources().getColor(R.color.warning_battery_yellow));
            } else if (Arrays.asList(INSUFFICIENT_BATTERY).contains(String.valueOf(batteryValue))) {
                ivBatteryValue.setImageResource(R.drawable.ic_battery_100_red);
                ivCharge.setImageResource(R.drawable.ic_battery_charging_red);
                tvValue.setTextColor(getResources().getColor(R.color.warning_battery_red));
            } else {
                ivBatteryValue.setImageResource(R.drawable.ic_battery_100);
                ivCharge.setImageResource(R.drawable.ic_battery_charging);
                tvValue.setTextColor(getResources().getColor(R.color.emui_color_text_primary));
            }
        } else {
            tvValue.setText(ResourceUtils.buildPercentContent(getContext(), batteryValue));
            ivBatteryValue.setImageResource(R.drawable.ic_battery_100);
        }

        // Runs after the text is set above, so a zero level replaces the formatted percent with
        // "--" in the audio app variant.
        if (appType == 0 && batteryValue == 0) {
            tvValue.setText("--");
        }
    }

    public void setBatteryValue(boolean isCharge, int percentValue) {
        // In RTL the guideline is mirrored, so 0.14 becomes 0.86, and below the fill is anchored
        // to the guideline's other side.
        if (!isRtl()) {
            guide.setGuidelinePercent(appType == 0 ? PERCENT_OF_BATTER_START_AUDIO_APP : PERCENT_OF_BATTER_START);
        } else {
            guide.setGuidelinePercent(
                1 - (appType == 0 ? PERCENT_OF_BATTER_START_AUDIO_APP : PERCENT_OF_BATTER_START)
            );
        }
        // Negative input counts as 0. Values above 100 are not clamped here and land on the last
        // step.
        int batteryValue = Math.max(percentValue, 0);
        // Width 0 lets the dimension ratio set the fill's width from this fixed height, given in
        // dp.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0,
            DisplayUtils2.dpToPx(getContext(), appType == 0 ? HEGHT_OF_VALUE_AUDIO_APP : HEGHT_OF_VALUE));
        if (!isRtl()) {
            layoutParams.startToEnd = R.id.guide;
        } else {
            layoutParams.endToStart = R.id.guide;
        }
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        ivBatteryValue.setVisibility(View.VISIBLE);
        setImageAndText(batteryValue);
        // First level covering the value; values above all levels use the last one.
        int index = 0;
        for (int i = 0; i < BATTERAT_VALUE.length; i++) {
            index = i;
            if (batteryValue <= BATTERAT_VALUE[i]) {
                break;
            }
        }

        // For example, 35 stops at level 40, index 4, giving "840:1200"; 100 gives "105:60".
        layoutParams.dimensionRatio = BATTERY_HEIGHT_RATIO[index];
        ivBatteryValue.setLayoutParams(layoutParams);
        // The charging icon is GONE rather than INVISIBLE when not charging.
        if (isCharge) {
            ivCharge.setVisibility(View.VISIBLE);
        } else {
            ivCharge.setVisibility(View.GONE);
        }
    }
}
