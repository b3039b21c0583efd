/*
 * Custom View whose onDraw runs the default drawing and then drawBackground, which only writes an
 * info log line on each draw pass and paints nothing.
 */
package com.huawei.smartaudio.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.audiodevicekit.utils.LogUtils;

public class HwEmptyDeviceBackgroundView extends View {

    /**
     * Two-argument constructor, the form Android uses when it inflates the view from XML.
     */
    public HwEmptyDeviceBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        canvas.save();
        canvas.restore();
    }

    private void drawBackground(Canvas canvas) {
        LogUtils.i("HwEmptyDeviceView", "drawBackground");
    }
}
