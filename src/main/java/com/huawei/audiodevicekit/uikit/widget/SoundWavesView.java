/*
 * Custom view that draws a bar graph of volume samples. addVolumeData clamps and appends one
 * sample and setValues appends a list, both into a shared list, and each requests a redraw. onDraw
 * turns each sample into a vertical bar centered on the view's middle, with height linear in the
 * sample. Only as many recent samples as fit the width are drawn, the newest at the left edge and
 * older ones stepping right.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import display.DisplayUtils2;

public class SoundWavesView extends View {

    private static final int VOLUME_ARRAY_DEFAULT_SIZE = 50;
    private int centerLineColor = 0xFF000000;
    private int lineColor = 0xFF000000;
    private int fullValue = 18;//满幅度
    private float mScale;
    private List<Short> values;
    private int lineWidth = 5;
    private int lineSpace = 7;
    private float centerLineWidth = 1.5f;
    private Paint painCenterLine;
    private Paint paintLine;
    /**
     * List size before the most recent append; onDraw uses it to pick the first index drawn.
     */
    private int valueSize;
    private int maxLineCount;
    private final int maxVolume = 6000;
    private final int minVolume = 2000;

    public SoundWavesView(Context context) {
        super(context);
        // Factor 18/6000, so value*mScale/fullValue in onDraw reduces to value/6000 of the view
        // height.
        mScale = fullValue / (maxVolume * 1.0f);
        init(context, null);
    }

    public SoundWavesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mScale = fullValue / (maxVolume * 1.0f);
        init(context, attrs);
    }

    public SoundWavesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScale = fullValue / (maxVolume * 1.0f);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // When the reported screen width exceeds 900, bars narrow to 4px with 6px gaps, a 10px
        // step instead of 12px.
        if (DisplayUtils2.getScreenWidthDp(context) > 900) {
            lineWidth = 4;
            lineSpace = 6;
        }
        painCenterLine = new Paint();
        painCenterLine.setStrokeWidth(centerLineWidth);
        painCenterLine.setColor(centerLineColor);

        paintLine = new Paint();
        paintLine.setStrokeWidth(lineWidth);
        paintLine.setAntiAlias(true);
        paintLine.setColor(lineColor);

    }

    public void addVolumeData(short data) {
        //大于 信号最大值举例则取最大值
        data = data > maxVolume ? maxVolume : data;
        if (data < minVolume) {//小于环境底噪则置最小值
            data = minVolume;
        }
        if (values == null) {
            values = new ArrayList<>(VOLUME_ARRAY_DEFAULT_SIZE);
        }
        valueSize = values.size();
        values.add(data);
        invalidate();
    }


    public void clearValue() {
        if (values == null) {
            values = new ArrayList<>(VOLUME_ARRAY_DEFAULT_SIZE);
        }
        values.clear();
    }

    public List<Short> getValues() {
        // Returns the live list, which stays null until a sample is added or clearValue or
        // setValues runs.
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Computed on every draw so width and spacing changes apply. For example, width 600 with a
        // 12px step fits 50 bars.
        maxLineCount = getWidth() / (lineSpace + lineWidth);
        if (values != null) {
            int leftLineCount = values.size();
            leftLineCount = leftLineCount - maxLineCount;
            int i = 0;
            if (valueSize > maxLineCount) {
                i = valueSize - maxLineCount;
            }
            for (; i < values.size(); i++) {
                // Example: sample 3000 in a 100px-tall view gives 3000/6000*100 = 50px, drawn from
                // y 25 to 75.
                int valueH = (int) (values.get(i) * mScale / fullValue * getHeight());
                // Positions count from the right. With width 600, step 12 and 50 bars, the newest
                // sample sits at x 600-(49*12+2)=10 and the oldest visible one at 598.
                int x = getWidth() - ((i - leftLineCount) * (lineSpace + lineWidth) + lineWidth / 2);
                canvas.drawLine(x, (getHeight() - valueH) / 2, x, (getHeight() - valueH) / 2 + valueH, paintLine);
            }
        }
    }

    public void setValues(List<Short> newValues) {
        if (values == null) {
            values = new ArrayList<>(VOLUME_ARRAY_DEFAULT_SIZE);
        }
        valueSize = values.size();
        // Appends rather than replaces, and unlike addVolumeData these values are not clamped.
        values.addAll(newValues);
        invalidate();
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
        invalidate();
    }

    public void setmLineColor(int lineColor) {
        this.lineColor = lineColor;
        paintLine.setColor(lineColor);
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        this.centerLineWidth = lineWidth;
        painCenterLine.setStrokeWidth(centerLineWidth);
        invalidate();
    }
}
