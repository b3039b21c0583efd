/*
 * Stand-in for the Huawei UI kit's HwAlphaIndexerListView
 * (com.huawei.uikit.hwalphaindexerlistview.widget), which no registry serves: a vertical strip of
 * index letters ('#', A-Z) drawn top to bottom, with an optional text shadow.
 */
package com.huawei.uikit.hwalphaindexerlistview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HwAlphaIndexerListView extends View {
    private static final String ALPHABET = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String LANDSCAPE_ALPHABET = "#ACEGIKMOQSUWY";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mIndexer = new String[0];
    private boolean mLabelShadowEnabled;
    private int mLabelShadowColor = Color.GRAY;

    public HwAlphaIndexerListView(Context context) {
        super(context);
    }

    public HwAlphaIndexerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwAlphaIndexerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the letters: the full alphabet, or every other letter in landscape where the strip is
     * short; optionally with '#' at the end instead of the start.
     */
    public void buildIndexer(boolean isLandscape, boolean isHashAtEnd) {
        String letters = isLandscape ? LANDSCAPE_ALPHABET : ALPHABET;
        if (isHashAtEnd) {
            letters = letters.substring(1) + "#";
        }
        mIndexer = new String[letters.length()];
        for (int i = 0; i < letters.length(); i++) {
            mIndexer[i] = String.valueOf(letters.charAt(i));
        }
        invalidate();
    }

    public String[] getIndexer() {
        return mIndexer.clone();
    }

    public void setLabelShadowEnabled(boolean enabled) {
        mLabelShadowEnabled = enabled;
        invalidate();
    }

    public void setLabelShadowColor(int color) {
        mLabelShadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexer.length == 0) {
            return;
        }
        float cellHeight = (float) getHeight() / mIndexer.length;
        mPaint.setTextSize(cellHeight * 0.7f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.DKGRAY);
        if (mLabelShadowEnabled) {
            mPaint.setShadowLayer(2.0f, 0.0f, 1.0f, mLabelShadowColor);
        } else {
            mPaint.clearShadowLayer();
        }
        for (int i = 0; i < mIndexer.length; i++) {
            canvas.drawText(mIndexer[i], getWidth() / 2.0f, cellHeight * (i + 1) - cellHeight * 0.2f, mPaint);
        }
    }
}
