/*
 * Stand-in for the Huawei UI kit's HwBottomSheet (com.huawei.uikit.hwbottomsheet.widget), which no
 * registry serves. A FrameLayout whose last child is the sheet: the sheet is moved up or down by
 * translationY for its state (expanded, anchored, collapsed, hidden), and listeners hear of each
 * slide and state change. It starts collapsed, or in the state that its layout gives
 * (app:sheetInitialState); a hidden sheet is not shown (made invisible, and shown again when it
 * leaves that state, unless its page has changed its visibility meanwhile). Dragging the sheet by
 * hand is left out.
 */
package com.huawei.uikit.hwbottomsheet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.huawei.uikit.hwresources.R;

public class HwBottomSheet extends FrameLayout {
    private static final float DEFAULT_ANCHOR_POINT = 0.5f;
    private static final int COLLAPSED_HEIGHT_DP = 56;

    private final List<SheetSlideListener> mListeners = new ArrayList<>();
    private SheetState mSheetState = SheetState.COLLAPSED;
    private float mAnchorPoint = DEFAULT_ANCHOR_POINT;
    private int mSheetHeight = -1;
    private int mHeightGap;
    private boolean mIndicateEnable;
    private View mScrollableView;
    private HwDragImageView mIndicateView;
    private View mHiddenSheet;

    public HwBottomSheet(Context context) {
        this(context, null);
    }

    public HwBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicateView = new HwDragImageView(context);
        mIndicateView.setVisibility(GONE);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HwBottomSheet);
        mSheetState = SheetState.values()[array.getInt(R.styleable.HwBottomSheet_sheetInitialState,
                SheetState.COLLAPSED.getStateValue())];
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyVisibility();
    }

    /** States of the sheet; the value is the kit's number for it. */
    public enum SheetState {
        EXPANDED(0),
        COLLAPSED(1),
        ANCHORED(2),
        HIDDEN(3),
        DRAGGING(4);

        private final int mStateValue;

        SheetState(int stateValue) {
            mStateValue = stateValue;
        }

        public int getStateValue() {
            return mStateValue;
        }
    }

    /** Hears the sheet move and settle. */
    public interface SheetSlideListener {
        void onSheetSlide(View sheetView, float slideOffset);

        void onSheetStateChanged(View sheetView, SheetState oldState, SheetState newState);
    }

    public void addSheetSlideListener(SheetSlideListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeSheetSlideListener(SheetSlideListener listener) {
        mListeners.remove(listener);
    }

    public SheetState getSheetState() {
        return mSheetState;
    }

    public void setSheetState(SheetState state) {
        if (state == null || state == SheetState.DRAGGING || state == mSheetState) {
            return;
        }
        SheetState oldState = mSheetState;
        mSheetState = state;
        applyVisibility();
        applyState();
        View sheet = getSheetView();
        for (SheetSlideListener listener : new ArrayList<>(mListeners)) {
            listener.onSheetSlide(sheet, getSlideOffset());
            listener.onSheetStateChanged(sheet, oldState, state);
        }
    }

    public void setAnchorPoint(float anchorPoint) {
        mAnchorPoint = Math.max(0.0f, Math.min(1.0f, anchorPoint));
        applyState();
    }

    public float getAnchorPoint() {
        return mAnchorPoint;
    }

    /** Fixes the height of the sheet when anchored, in pixels. */
    public void setSheetHeight(int sheetHeight) {
        mSheetHeight = sheetHeight;
        applyState();
    }

    /** Space kept free at the bottom (for example the navigation bar), in pixels. */
    public void setHeightGap(int heightGap) {
        mHeightGap = heightGap;
        applyState();
    }

    public void setIndicateEnable(boolean enable) {
        mIndicateEnable = enable;
        mIndicateView.setVisibility(enable ? VISIBLE : GONE);
    }

    public boolean isIndicateEnable() {
        return mIndicateEnable;
    }

    public View getIndicateView() {
        return mIndicateView;
    }

    public void setScrollableView(View scrollableView) {
        mScrollableView = scrollableView;
    }

    public View getScrollableView() {
        return mScrollableView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyState();
    }

    private View getSheetView() {
        int count = getChildCount();
        return count > 0 ? getChildAt(count - 1) : this;
    }

    private int getVisibleHeight() {
        int total = getHeight() - mHeightGap;
        switch (mSheetState) {
            case EXPANDED:
                return total;
            case ANCHORED:
                return mSheetHeight >= 0 ? Math.min(mSheetHeight, total) : (int) (total * mAnchorPoint);
            case COLLAPSED:
                return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, COLLAPSED_HEIGHT_DP,
                        getResources().getDisplayMetrics());
            default:
                return 0;
        }
    }

    private float getSlideOffset() {
        int total = getHeight() - mHeightGap;
        return total > 0 ? (float) getVisibleHeight() / total : 0.0f;
    }

    private void applyVisibility() {
        View sheet = getSheetView();
        if (mSheetState == SheetState.HIDDEN && sheet != this && sheet.getVisibility() == VISIBLE) {
            sheet.setVisibility(INVISIBLE);
            mHiddenSheet = sheet;
        } else if (mSheetState != SheetState.HIDDEN && mHiddenSheet != null) {
            if (mHiddenSheet.getVisibility() == INVISIBLE) {
                mHiddenSheet.setVisibility(VISIBLE);
            }
            mHiddenSheet = null;
        }
    }

    private void applyState() {
        View sheet = getSheetView();
        if (sheet == this || getHeight() == 0) {
            return;
        }
        sheet.setTranslationY(Math.max(0, sheet.getHeight() - getVisibleHeight()));
    }
}
