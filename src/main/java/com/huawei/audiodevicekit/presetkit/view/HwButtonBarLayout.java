/*
 * Sizes button TextViews: it picks horizontal or vertical orientation, then gives every visible
 * button one shared width plus a minimum height and margins. refreshLayout runs three steps in
 * order. updateOrientation compares the widest text-based button width times buttonNum with the
 * available width. getButtonMinWidth stores a width in buttonMinWidth, using the dialog, pad,
 * large-screen or phone rule and the new orientation. setButtonMinWidth applies that width. The
 * refresh runs on the first measure pass, from setButtonNum and setButtonText, and after a
 * configuration change once a layout pass reports a positive width. With hasListDivider set,
 * non-TextView children are shown in horizontal mode and hidden in vertical mode.
 */
package com.huawei.audiodevicekit.presetkit.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.util.Locale;

import display.DisplayUtils2;

public class HwButtonBarLayout extends LinearLayout {
    private static final String TAG = "HwButtonBarLayout";

    private final Context context;

    private final HwColumnSystem columnSystem;

    private boolean isDialogButton;

    private boolean hasListDivider;

    /**
     * Adds 36 dp to the measured width, but only when buttonText is non-empty.
     */
    private boolean hasExtraPadding;

    private String buttonText;

    private float buttonTextSize;

    private int totalButtonWidth = 0;

    /**
     * Shared width applied to every visible button; getButtonMinWidth writes it, and
     * getTabletButtonWidth also writes it directly.
     */
    private int buttonMinWidth = 0;

    /**
     * Counts onMeasure calls so refreshLayout runs only on the first one; it is never reset.
     */
    private int measureCount = 0;

    /**
     * Expected button count, from the buttonNum attribute or setButtonNum; it multiplies the
     * widest button width and divides the dialog width.
     */
    private int buttonNum;

    /**
     * When true, both margin setters return at once, so the buttons keep zero margins.
     */
    private boolean ignoreMargins;

    public HwButtonBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HwButtonBarLayout);
        buttonTextSize = typedArray.getDimension(R.styleable.HwButtonBarLayout_buttonTextSize, 0);
        isDialogButton = typedArray.getBoolean(R.styleable.HwButtonBarLayout_isDialogButton, false);
        hasListDivider = typedArray.getBoolean(R.styleable.HwButtonBarLayout_hasListDivider, false);
        buttonNum = typedArray.getInteger(R.styleable.HwButtonBarLayout_buttonNum, 0);
        ignoreMargins = typedArray.getBoolean(R.styleable.HwButtonBarLayout_buttonIgnoreMargins, false);
        typedArray.recycle();
        this.context = context;
        columnSystem = new HwColumnSystem(context, 1);
    }

    /**
     * All buttons expected width exceeds parent width,switch vertical
     */
    private void updateOrientation() {
        // Every button is assumed to be as wide as the widest one. A widest button of 120 px with
        // buttonNum 2 gives 240, which stays horizontal against 300 px available and turns
        // vertical against 200.
        totalButtonWidth = getButtonWidth() * buttonNum;
        LogUtils.i(TAG, "changeOrientation:viewWidth = %s--getParentViewWidth = %s",
                DisplayUtils2.pxToDp(getContext(), totalButtonWidth),
                DisplayUtils2.pxToDp(getContext(), getParentViewWidth()));
        if (totalButtonWidth <= getParentViewWidth()) {
            setOrientation(false);
        } else {
            setOrientation(true);
        }
    }

    /**
     * Returns the measured text width plus 32 dp, truncated to int. 100 px of text at 2 px per dp
     * gives 164, and buttonText with hasExtraPadding adds 72 more for 236.
     */
    private int getAdaptiveWidth(TextView textView) {
        Paint paint = new Paint();
        paint.setTextSize(buttonTextSize);
        float textWidth;
        if (TextUtils.isEmpty(buttonText)) {
            textWidth = paint.measureText(textView.getText().toString().toUpperCase(Locale.ROOT));
        } else {
            textWidth = paint.measureText(buttonText.toUpperCase(Locale.ROOT))
                    + (hasExtraPadding ? DisplayUtils2.dpToPx(context, 36) : 0);
        }
        int adaptiveWidth = (int) (textWidth + DisplayUtils2.dpToPx(context, 32));
        LogUtils.i(TAG, "getAdaptiveWidth:adaptiveWidth = %s", DisplayUtils2.pxToDp(getContext(), adaptiveWidth));
        return adaptiveWidth;
    }

    private int getButtonWidthForLayout(int count) {
        if (DisplayUtils2.isPadDevice(context)) {
            return getTabletButtonWidth(count);
        } else {
            return getColumnButtonWidth(count);
        }
    }

    /**
     * Returns nothing; the result goes into buttonMinWidth. The dialog branches read isVertical(),
     * so updateOrientation must run first.
     */
    private void getButtonMinWidth() {
        LogUtils.i(TAG, "getButtonMinWidth:isDialogButton = %s", isDialogButton);
        int btnMinWidth;
        if (isDialogButton) {
            if (buttonNum == 1) {
                buttonMinWidth = getMeasuredWidth() - DisplayUtils2.dpToPx(context, 32);
            } else {
                LogUtils.i(TAG, "getButtonMinWidth:isVertical() = %s", isVertical());
                if (isVertical()) {
                    buttonMinWidth = getMeasuredWidth() - DisplayUtils2.dpToPx(context, 32);
                } else {
                    // Splits the available width evenly, so 600 px over 2 buttons gives 300 each;
                    // buttonNum must be nonzero here because it is the divisor.
                    buttonMinWidth = getParentViewWidth() / buttonNum;
                }
            }
        } else {
            if (DisplayUtils2.isLargeScreenNonPad(context)) {
                btnMinWidth = getButtonWidthForLayout(buttonNum);
            } else {
                btnMinWidth = getPhoneButtonWidth(buttonNum);
            }
            buttonMinWidth = btnMinWidth;
        }
        LogUtils.i(TAG, "getButtonMinWidth:btnMinWidth = %s", DisplayUtils2.pxToDp(getContext(), buttonMinWidth));
    }

    /**
     * Returns the largest adaptive width among visible TextView children, or 0 when there are
     * none.
     */
    private int getButtonWidth() {
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View textView = getChildAt(i);
            if (textView == null || textView.getVisibility() == View.GONE) {
                continue;
            }
            if (textView instanceof TextView) {
                totalWidth = Math.max(totalWidth, getAdaptiveWidth((TextView) textView));
                LogUtils.i(TAG, "getButtonWidth:index = %s --getAdaptiveWidth = %s", i,
                        DisplayUtils2.pxToDp(getContext(), getAdaptiveWidth((TextView) textView)));
            }
        }
        return totalWidth;
    }

    /**
     * Dialog mode starts from the screen width, or from the measured width if that is smaller. It
     * subtracts 32 dp (64 dp when the screen width is used) plus 8 dp per gap, so 3 buttons in a
     * narrower layout lose 48 dp. Outside dialog mode, a portrait pad uses the max column width
     * and anything else uses the measured width less 12 dp. Before the first measure the measured
     * width is 0, so every branch except the pad-portrait one returns a negative width.
     */
    private int getParentViewWidth() {
        if (isDialogButton) {
            LogUtils.i(TAG, "getParentViewWidth:getMeasuredWidth() = %s--screenWidth = %s",
                    DisplayUtils2.pxToDp(getContext(), getMeasuredWidth()),
                    DisplayUtils2.getScreenWidthDp(getContext()));
            int parentWidth = DisplayUtils2.dpToPx(context, DisplayUtils2.getScreenWidthDp(getContext()));
            int padding;
            if (getMeasuredWidth() < parentWidth) {
                parentWidth = getMeasuredWidth();
                padding = DisplayUtils2.dpToPx(context, 32 + (buttonNum - 1) * 8);
            } else {
                padding = DisplayUtils2.dpToPx(context, 64 + (buttonNum - 1) * 8);
            }
            return parentWidth - padding;
        } else {
            if (DisplayUtils2.isPadPortrait(context)) {
                return columnSystem.getMaxColumnWidth();
            }
            return getMeasuredWidth() - DisplayUtils2.dpToPx(context, 12);
        }
    }

    /**
     * Also stores its result in buttonMinWidth. One button gets 180 dp. Several buttons get half
     * the available width when the widest times count fits, else 180 dp, so a 200 px widest button
     * over 3 buttons with 500 px available gets 180 dp.
     */
    private int getTabletButtonWidth(int count) {
        if (count == 1) {
            buttonMinWidth = DisplayUtils2.dpToPx(context, 180);
        } else {
            buttonMinWidth = getButtonWidth();
            if (buttonMinWidth * count > getParentViewWidth()) {
                buttonMinWidth = DisplayUtils2.dpToPx(context, 180);
            } else {
                buttonMinWidth = getParentViewWidth() / 2;
            }
        }
        return buttonMinWidth;
    }

    /**
     * The width is at least the text width and, for one button, at least the column minimum. For
     * several buttons it is at least half of what remains after 6 dp per button: (700 - 24) / 2 =
     * 338 for 2 buttons at 2 px per dp. The max column width caps it last, so the cap wins over
     * the text width.
     */
    private int getColumnButtonWidth(int count) {
        int btnMinWidth;
        if (count == 1) {
            btnMinWidth = Math.max(getButtonWidth(), columnSystem.getMinColumnWidth());
        } else {
            int minWidth = (getParentViewWidth() - DisplayUtils2.dpToPx(context, 6 * count)) / 2;
            btnMinWidth = Math.max(getButtonWidth(), minWidth);
        }
        return Math.min(btnMinWidth, columnSystem.getMaxColumnWidth());
    }

    /**
     * Resets column type 1 before reading the suggested width. One button, or a vertical layout,
     * takes the larger of that width and the text widths; horizontal takes half the available
     * width. The vertical loop checks only child indices below count.
     */
    private int getPhoneButtonWidth(int count) {
        if (count == 1) {
            columnSystem.setColumnType(1);
            return Math.max(getButtonWidth(), columnSystem.getSuggestWidth());
        } else if (isVertical()) {
            columnSystem.setColumnType(1);
            int btnWidth = columnSystem.getSuggestWidth();
            LogUtils.i(TAG, "getPhoneButtonWidth:btnWidth%s", btnWidth);
            for (int i = 0; i < count; i++) {
                View textView = getChildAt(i);
                if (textView == null || textView.getVisibility() == View.GONE) {
                    continue;
                }
                if (textView instanceof TextView) {
                    LogUtils.i(TAG, "getPhoneButtonWidth:getAdaptiveWidth = %s", getAdaptiveWidth((TextView) textView));
                    btnWidth = Math.max(btnWidth, getAdaptiveWidth((TextView) textView));
                }
            }
            return btnWidth;
        } else {
            return getParentViewWidth() / 2;
        }
    }

    private boolean isVertical() {
        return getOrientation() == LinearLayout.VERTICAL;
    }

    /**
     * Order matters: the width and margin rules read the orientation that updateOrientation sets,
     * and setButtonMinWidth applies the width that getButtonMinWidth stores.
     */
    private void refreshLayout() {
        updateOrientation();
        getButtonMinWidth();
        setButtonMinWidth();
    }

    /**
     * Fresh WRAP_CONTENT params drop any earlier margins or weight. Each visible button then gets
     * rule-based margins, the accessory_button_height minimum height, and exactly buttonMinWidth,
     * since TextView.setWidth fixes both the minimum and maximum width.
     */
    private void setButtonMinWidth() {
        // This is one past the index of the last visible TextView. The vertical dialog case compares
        // it with the raw index i.
        int visibleChildCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && child.getVisibility() != View.GONE) {
                visibleChildCount = i + 1;
            }
        }
        // 1-based position among visible TextViews; the horizontal margin rules treat positions 1
        // and 2 as the outer edges.
        int childIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View textView = getChildAt(i);
            if (textView == null || textView.getVisibility() == View.GONE) {
                continue;
            }
            if (textView instanceof TextView) {
                childIndex++;
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                LogUtils.i(TAG, "setButtonMinWidth:isDialogButton = %s--isVertical() = %s--buttonNum = %s",
                        isDialogButton, isVertical(), buttonNum);
                if (isDialogButton) {
                    setDialogMargins(visibleChildCount, childIndex, i, layoutParams);
                } else {
                    setPhoneMargins(childIndex, layoutParams);
                }
                if (textView instanceof TextView) {
                    TextView btnView = (TextView) textView;
                    int buttonHeight = (int) context.getResources().getDimension(R.dimen.accessory_button_height);
                    btnView.setMinHeight(buttonHeight);
                    LogUtils.d(TAG,
                            "setButtonMinWidth:screenWidth = " + DisplayUtils2.getScreenWidthDp(getContext())
                                    + "btnMinWidth = " + DisplayUtils2.pxToDp(getContext(), buttonMinWidth));
                    btnView.setWidth(buttonMinWidth);
                    textView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * One button gets 8 dp below. Vertical buttons get 8 dp below the last visible one and 4 dp
     * below the rest. Horizontal buttons get 16 dp below and 4 dp at start and end, except the
     * start of position 1 and the end of position 2, so two buttons sit 8 dp apart.
     */
    private void setDialogMargins(int visibleChildCount, int childIndex, int index,
            LinearLayout.LayoutParams layoutParams) {
        if (ignoreMargins) {
            return;
        }
        if (buttonNum == 1) {
            layoutParams.setMargins(0, 0, 0, DisplayUtils2.dpToPx(context, 8));
        } else if (isVertical()) {
            layoutParams.setMargins(0, 0, 0,
                    index == visibleChildCount - 1 ? DisplayUtils2.dpToPx(context, 8) : DisplayUtils2.dpToPx(context, 4));
        } else {
            layoutParams.bottomMargin = DisplayUtils2.dpToPx(context, 16);
            layoutParams.setMarginStart(childIndex == 1 ? 0 : DisplayUtils2.dpToPx(context, 4));
            layoutParams.setMarginEnd(childIndex == 2 ? 0 : DisplayUtils2.dpToPx(context, 4));
        }
    }

    /**
     * Vertical buttons get 16 dp above each. Several horizontal buttons get 16 dp above and 6 dp
     * on the inner sides, leaving 12 dp between two. A single horizontal button gets no margin.
     */
    private void setPhoneMargins(int childIndex, LinearLayout.LayoutParams layoutParams) {
        if (ignoreMargins) {
            return;
        }
        if (isVertical()) {
            layoutParams.setMargins(0, DisplayUtils2.dpToPx(context, 16), 0, 0);
        } else if (buttonNum > 1) {
            layoutParams.topMargin = DisplayUtils2.dpToPx(context, 16);
            layoutParams.setMarginStart(childIndex == 1 ? 0 : DisplayUtils2.dpToPx(context, 6));
            layoutParams.setMarginEnd(childIndex == 2 ? 0 : DisplayUtils2.dpToPx(context, 6));
        } else {
            LogUtils.i(TAG, "no margin");
        }

    }

    /**
     * Split lines are toggled before the early return, so they follow the requested orientation
     * even when it is unchanged; switching to horizontal also turns on middle dividers.
     */
    private void setOrientation(boolean isVertical) {
        LogUtils.i(TAG, "setOrientation:isVertical = %s", isVertical);
        if (hasListDivider) {
            setSplitLine(!isVertical);
        }
        if (isVertical == isVertical()) {
            return;
        }
        setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        setShowDividers(isVertical ? LinearLayout.SHOW_DIVIDER_NONE : LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    private void setSplitLine(boolean isShow) {
        for (int i = 0; i < getChildCount(); i++) {
            View textView = getChildAt(i);
            if (textView == null) {
                continue;
            }
            if (!(textView instanceof TextView)) {
                textView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
            LogUtils.i(TAG, "setSplitLine :%s", isShow);
        }
    }

    public void setButtonNum(int buttonNum) {
        this.buttonNum = buttonNum;
        refreshLayout();
    }

    public void setButtonText(String buttonText, boolean hasExtraPadding) {
        this.buttonText = buttonText;
        this.hasExtraPadding = hasExtraPadding;
        refreshLayout();
    }

    /**
     * Resets each visible TextView at a child index below buttonNum to its adaptive width, using
     * new params with no margins. It then defers refreshLayout to a layout pass with a positive
     * measured width, because the first-measure refresh never runs again.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        totalButtonWidth = 0;
        for (int i = 0; i < buttonNum; i++) {
            View textView = getChildAt(i);
            if (textView == null || textView.getVisibility() == View.GONE) {
                continue;
            }
            if (!(textView instanceof TextView)) {
                continue;
            }
            LogUtils.i(TAG, "current width is = %s", ((TextView) textView).getWidth());
            int width = getAdaptiveWidth((TextView) textView);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.width = width;
            LogUtils.i(TAG, "reset Button width is %s", (width + buttonNum * 32));
            textView.setLayoutParams(params);
        }
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                totalButtonWidth = 0;
                LogUtils.i(TAG, "onGlobalLayout:getMeasuredWidth = %s", getMeasuredWidth());
                // A zero width keeps the listener registered, so the refresh waits for a later
                // layout pass.
                if (getMeasuredWidth() <= 0) {
                    return;
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshLayout();
            }
        });
    }

    /**
     * The first call measures so refreshLayout has a measured width, then measures again below to
     * apply its changes; later calls just measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measureCount < 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            refreshLayout();
        }
        measureCount++;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
