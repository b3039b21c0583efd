/*
 * Measures a SurfaceView so it keeps the fixed 916:468 width-to-height ratio of videoWidth and
 * videoHeight inside the bounds the parent gives. onMeasure compares the modes of the two measure
 * specs and derives the free dimension from the fixed one by cross-multiplying, using integer
 * division.
 */
package com.huawei.audiodevicekit.evnedex.fijitouchsettings.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.huawei.audiodevicekit.utils.LogUtils;

public class MediaPlaySurfaceView extends SurfaceView {

    private int videoWidth = 916;
    private int videoHeight = 468;

    public MediaPlaySurfaceView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            // When both sides are fixed, the dimension that is too large for the ratio shrinks.
            // Example: 1000 by 400 gives 916*400 = 366400 < 1000*468 = 468000, so width becomes
            // 400*916/468 = 782.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                } else {
                    LogUtils.d("");
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // Height follows width, but an AT_MOST height limit is kept if the derived height
                // would exceed it. Example: width 458 gives height 458*468/916 = 234.
                int height2 = width * videoHeight / videoWidth;
                if (heightSpecMode != MeasureSpec.AT_MOST || height2 <= height) {
                    height = height2;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // This mirrors the width case: width follows the fixed height unless it would
                // break an AT_MOST width limit.
                int width2 = height * videoWidth / videoHeight;
                if (widthSpecMode != MeasureSpec.AT_MOST || width2 <= width) {
                    width = width2;
                }
            } else {
                // When neither side is fixed, sizing starts from the natural 916 by 468, or from
                // the AT_MOST height limit if that is smaller. Height is then scaled down again
                // when the width exceeds an AT_MOST width limit.
                int width3;
                if (heightSpecMode == MeasureSpec.AT_MOST && videoHeight > height) {
                    width3 = height * videoWidth / videoHeight;
                } else {
                    width3 = videoWidth;
                    height = videoHeight;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && width3 > width) {
                    height = videoHeight * width / videoWidth;
                } else {
                    width = width3;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    public MediaPlaySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaPlaySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
