/*
 * Customises the shared radar widget with a fixed radius of 135 and a thin coloured ring at the
 * outer edge. Background paint and colours are always resolved from the application context from
 * ContextUtils, not from the context passed in.
 */
package com.huawei.audiodevicekit.evnelix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.huawei.audiodevicekit.evnelix.R;
import com.huawei.audiodevicekit.utils.ContextUtils;

public class RadarImageView extends com.huawei.audiodevicekit.uikit.widget.RadarImageView {
    /**
     * Static fields are resolved once, when the class loads, so later theme or resource changes
     * are not picked up.
     */
    private static final int startColor = ContextCompat.getColor(ContextUtils.getContext(),
            R.color.find_device_radar_start_color);
    private static final int accentColor = ContextCompat.getColor(ContextUtils.getContext(),
            R.color.emui_accent);

    public RadarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarImageView(Context context) {
        super(context);
    }

    @Override
    protected void initBackgroundPaint(Context context) {
        // The context argument is ignored in favour of the application context.
        super.initBackgroundPaint(ContextUtils.getContext());
    }

    @Override
    protected void initRadarPara(Context context) {
        radarRadius = 135;
        /* transparent up to 0.96 of the radius, then the start-to-accent gradient */
        positions = new float[]{0f, 0.96f, 0.96f, 1.0f};
        colors = new int[]{Color.TRANSPARENT, Color.TRANSPARENT, startColor, accentColor};
    }
}
