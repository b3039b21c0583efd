/*
 * Stand-in for the Huawei UI kit's HwColumnSystem (com.huawei.uikit.hwcolumnsystem.widget), which no
 * registry serves: the responsive grid. The window width picks 4, 8 or 12 columns (below 600 dp,
 * below 840 dp, wider), with fixed margins and gutters; a column type says how many columns a kind
 * of element (a button, a card, ...) may span.
 */
package com.huawei.uikit.hwcolumnsystem.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class HwColumnSystem {
    private static final int SMALL_WIDTH_DP = 600;
    private static final int MEDIUM_WIDTH_DP = 840;
    private static final int MARGIN_DP = 24;
    private static final int GUTTER_DP = 24;

    private final Context mContext;
    private int mColumnType;
    private int mTotalColumnCount;
    private int mMargin;
    private int mGutter;
    private float mSingleColumnWidth;
    private int mWidth;

    public HwColumnSystem(Context context) {
        this(context, 0);
    }

    public HwColumnSystem(Context context, int columnType) {
        mContext = context;
        mColumnType = columnType;
        compute();
    }

    public void setColumnType(int columnType) {
        mColumnType = columnType;
        compute();
    }

    public int getColumnType() {
        return mColumnType;
    }

    public int getTotalColumnCount() {
        return mTotalColumnCount;
    }

    public int getMargin() {
        return mMargin;
    }

    public int getGutter() {
        return mGutter;
    }

    public float getSingleColumnWidth() {
        return mSingleColumnWidth;
    }

    /** The width of count columns with the gutters between them. */
    public float getColumnWidth(int count) {
        if (count <= 0) {
            return 0.0f;
        }
        int columns = Math.min(count, mTotalColumnCount);
        return mSingleColumnWidth * columns + mGutter * (columns - 1);
    }

    /** The widest an element of the current column type may be. */
    public int getMaxColumnWidth() {
        return (int) getColumnWidth(getMaxColumns());
    }

    /** The narrowest an element of the current column type may be. */
    public int getMinColumnWidth() {
        return (int) getColumnWidth(Math.max(1, getMaxColumns() / 2));
    }

    /** The width that suits an element of the current column type. */
    public int getSuggestWidth() {
        return getMaxColumnWidth();
    }

    private int getMaxColumns() {
        switch (mColumnType) {
            case 1:
                // buttons: 2 of 4, 3 of 8, 4 of 12 columns
                return mTotalColumnCount == 4 ? 2 : (mTotalColumnCount == 8 ? 3 : 4);
            case 2:
                // cards and dialogs: 4 of 4, 6 of 8, 8 of 12 columns
                return mTotalColumnCount == 4 ? 4 : (mTotalColumnCount == 8 ? 6 : 8);
            default:
                return mTotalColumnCount;
        }
    }

    private void compute() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        float widthDp = mWidth / metrics.density;
        if (widthDp < SMALL_WIDTH_DP) {
            mTotalColumnCount = 4;
        } else if (widthDp < MEDIUM_WIDTH_DP) {
            mTotalColumnCount = 8;
        } else {
            mTotalColumnCount = 12;
        }
        mMargin = Math.round(MARGIN_DP * metrics.density);
        mGutter = Math.round(GUTTER_DP * metrics.density);
        float usable = mWidth - 2.0f * mMargin - (float) mGutter * (mTotalColumnCount - 1);
        mSingleColumnWidth = Math.max(0.0f, usable / mTotalColumnCount);
    }
}
