/*
 * Draws a rounded segmented tab bar and lets the user choose a tab by tapping it. The first tab is
 * given a long width and every later tab a short width. A highlight block slides from the previous
 * tab to the current one while a ValueAnimator moves mFactor from 0 to 1. onDraw paints the
 * background and the block through getOffsetX, then draws each title in the bold paint or the
 * normal paint, depending on where the block sits. Touch input only records the tab under the
 * finger until ACTION_UP. A completed animation reports the new index to OnTabSelectedListener.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.FloatCalculator;

import display.DisplayUtils2;

/**
 * custom tab layout.
 *
 */
public class CustomTabLayout extends View {
    /**
     * the default padding of the rect background.
     */
    private static final int DEFAULT_PADDING = 8;

    /**
     * the block default radius size.
     */
    private static final int DEFAULT_RADIUS = 24;

    /**
     * the text default size.
     */
    private static final int DEFAULT_TEXT_SIZE = 10;

    /**
     * default animation duration.
     */
    private static final int DEFAULT_DURATION = 200;

    /**
     * the padding between the rect and the block.
     */
    private static final int DEFAULT_PADDING_SIDE = 1;

    /**
     * The side padding is multiplied by this, because it is taken off both the left and right
     * edges before the width is split among the tabs.
     */
    private final static float TWO = 2.0F;

    /**
     * Fraction used when three tabs share the width equally.
     */
    private final static float LIMIT_3 = 0.3333f;

    /**
     * the rect background and block radius size..
     */
    private float mRectRadius;

    /**
     * the rect text size.
     */
    private int mTextSize;

    /**
     * the rect background color.
     */
    private int mColorBg;

    /**
     * the block selected color.
     */
    private int mColorSelectedBlock;

    /**
     * the block selected text color.
     */
    private int mColorTextSelected;

    /**
     * the block unselected text color.
     */
    private int mColorText;

    /**
     * the rect background padding.
     */
    private float mPadding;

    /**
     * the title content.
     */
    private CharSequence[] mTitles;

    /**
     * onTabSelected listener.
     */
    private OnTabSelectedListener mOnTabSelectedListener;

    /**
     * animator duration.
     */
    private int mDuration;

    /**
     * percent of block offset.
     */
    private float mFactor;

    /**
     * some paint used to draw rect.
     */
    private Paint mPaintBackground, mPaintBlock;

    /**
     * some text paint used to draw text.
     */
    private TextPaint mPaintTitle, mPaintTitleSelected;

    /**
     * the drawRect.
     */
    private RectF mDrawRect;

    /**
     * total width and height, current index and count and last index.
     */
    private int mWidth, mHeight, mCurIndex, mCount, mLastIndex;

    /**
     * the padding side.
     */
    private float mLeftRightPadding;

    /**
     * Index of the tab under the finger, always clamped to 0..mCount-1; it only becomes the
     * selection on ACTION_UP.
     */
    private int mDownIndex = 0;

    /**
     * touch slop used when onTouch.
     */
    private int mTouchSlop;

    /**
     * the block short and long width.
     */
    private float mBlockWidthShort, mBlockWidthLong;

    /**
     * touch event position of x and y.
     */
    private float mTouchX, mTouchY;

    /**
     * mDuration animator.
     */
    private ValueAnimator mAnimation;

    /**
     * isDivideEqually.
     */
    private boolean isDivideEqually;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before init, because init copies the colors, text size and duration
     * into the paints and the animator.
     */
    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        init(context);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.CustomTabLayout);

        //get the custom values.
        mTitles = typedArray
            .getTextArray(R.styleable.CustomTabLayout_customtablayout_title);
        // Defaults to 10dp; the dimension is cut down to whole pixels.
        mTextSize = (int) typedArray.getDimension(
            R.styleable.CustomTabLayout_customtablayout_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        mColorBg = typedArray.getColor(
            R.styleable.CustomTabLayout_customtablayout_unselectedColor,
            context.getResources().getColor(R.color.audiosdk_gray));
        mColorSelectedBlock = typedArray.getColor(
            R.styleable.CustomTabLayout_customtablayout_selectedColor,
            context.getResources().getColor(R.color.colorWhite));
        mColorTextSelected = typedArray.getColor(
            R.styleable.CustomTabLayout_customtablayout_selectedTextColor,
            context.getResources().getColor(R.color.emui_color_text_primary));
        mColorText = typedArray.getColor(
            R.styleable.CustomTabLayout_customtablayout_unselectedTextColor,
            context.getResources().getColor(R.color.emui_color_text_secondary));

        // This and the next two dimensions are cast to int, so fractional pixels are dropped
        // before they are stored as floats.
        mRectRadius = (int) typedArray.getDimension(
            R.styleable.CustomTabLayout_customtablayout_radius,
            DisplayUtils2.dpToPx(context, DEFAULT_RADIUS));
        mPadding = (int) typedArray.getDimension(
            R.styleable.CustomTabLayout_customtablayout_padding,
            DisplayUtils2.dpToPx(context, DEFAULT_PADDING));
        mLeftRightPadding = (int) typedArray.getDimension(
            R.styleable.CustomTabLayout_customtablayout_paddingSide,
            DisplayUtils2.dpToPx(context, DEFAULT_PADDING_SIDE));
        mDuration = typedArray.getInteger(
            R.styleable.CustomTabLayout_customtablayout_duration,
            DEFAULT_DURATION);
        // Only used by setBlockWidth when there are exactly three tabs.
        isDivideEqually = typedArray.getBoolean(R.styleable.CustomTabLayout_customtablayout_divide_equally, false);
        // The TypedArray must be recycled after the last read; no attribute may be read from it
        // past this line.
        typedArray.recycle();
    }

    private void init(Context context) {
        //initialize the touch slop.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
        // With no titles mCount stays 0, and onDraw and onTouchEvent then do nothing.
        if (mTitles != null) {
            mCount = mTitles.length;
        } else {
            mCount = 0;
        }
        //init the drawRect.
        mDrawRect = new RectF();

        //init the paint.
        mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBackground.setColor(mColorBg);

        mPaintBlock = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBlock.setColor(mColorSelectedBlock);

        mPaintTitle = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaintTitle.setTextSize(mTextSize);
        mPaintTitle.setTextAlign(Paint.Align.CENTER);
        mPaintTitle.setColor(mColorText);

        mPaintTitleSelected = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaintTitleSelected.setTextSize(mTextSize);
        mPaintTitleSelected.setTextAlign(Paint.Align.CENTER);
        mPaintTitleSelected.setColor(mColorTextSelected);
        mPaintTitleSelected.setFakeBoldText(true);

        //init the mAnimation.
        mAnimation = ValueAnimator.ofFloat(0, 1.f);
        // The animator runs linearly from 0 to 1 over mDuration milliseconds, and each run starts
        // again from 0.
        mAnimation.setDuration(mDuration);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame stores the progress that getOffsetX uses to place the block between
                // mLastIndex and mCurIndex, then redraws.
                mFactor = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //do nothing.
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled run also reaches onAnimationEnd, but with a partial mFactor, so the
                // listener is only told about a run that reached 1. Runs are cancelled when
                // startAnimation restarts the animator.
                if (mFactor == 1f && mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabSelected(mCurIndex);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                //do nothing.
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                //do nothing.
            }
        });
    }

    /**
     * Splits the width left after both side paddings. For example, with width 400 and padding 2,
     * three unequal tabs get a long width of 396 × 0.4 = 158.4 and a short width of 396 × 0.3 =
     * 118.8. Equal thirds give about 131.99 each.
     */
    private void setBlockWidth() {
        float blockWidth;
        if (mCount == 3) {
            if (isDivideEqually == false) {
                mBlockWidthShort = FloatCalculator.multiply(
                    FloatCalculator.subtract(mWidth, FloatCalculator.multiply(mLeftRightPadding, TWO).floatValue())
                        .floatValue(),
                    0.3f).floatValue();
                blockWidth = FloatCalculator.multiply(
                    FloatCalculator.subtract(mWidth, FloatCalculator.multiply(mLeftRightPadding, TWO).floatValue())
                        .floatValue(),
                    0.4f).floatValue();
                mBlockWidthLong = blockWidth;
            } else {
                blockWidth = FloatCalculator.multiply(
                    FloatCalculator.subtract(mWidth, FloatCalculator.multiply(mLeftRightPadding, TWO).floatValue())
                        .floatValue(),
                    LIMIT_3).floatValue();
                mBlockWidthLong = blockWidth;
                mBlockWidthShort = blockWidth;
            }

        } else {
            // For any count other than three, the long and short widths are both half of the
            // usable width.
            mBlockWidthShort = FloatCalculator.multiply(
                    FloatCalculator.subtract(mWidth, FloatCalculator.multiply(mLeftRightPadding, TWO).floatValue())
                        .floatValue(),
                    0.5f)
                .floatValue();
            blockWidth = FloatCalculator.multiply(
                FloatCalculator.subtract(mWidth, FloatCalculator.multiply(mLeftRightPadding, TWO).floatValue())
                    .floatValue(),
                0.5f).floatValue();
            mBlockWidthLong = blockWidth;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Block widths stay 0 until onMeasure or setTitle has run setBlockWidth, so nothing is
        // drawn before that.
        if (mCount <= 0 || mBlockWidthShort == 0) {
            return;
        }
        // The background and the block must be painted first, so the titles drawn next appear on
        // top of them.
        float offsetX = getOffsetX(canvas);
        for (int i = 0; i < mCount; i++) {
            float unitWidth, blockStartX;
            if (i == 0) {
                unitWidth = mBlockWidthLong;
                blockStartX = mLeftRightPadding;
            } else {
                unitWidth = mBlockWidthShort;
                // Tab 0 holds the long width, so tab i starts after that plus i-1 short widths.
                blockStartX = mLeftRightPadding + mBlockWidthLong + (i - 1) * unitWidth;
            }
            float unitX = blockStartX + unitWidth / 2;

            // Maps the block's current x to a tab slot using this tab's width. With the block at
            // tab 1 (offset 2 + 158.4), i = 1 gives (160.4 + 59.4 - 2) / 118.8 ≈ 1.83, so
            // unitIndex is 1.
            float progressX = offsetX + unitWidth / 2 - mLeftRightPadding;
            if (progressX < 0) {
                progressX = 0;
            }

            int unitIndex = (int) (progressX / unitWidth);

            if (i < 0) {
                return;
            }

            // A missing or null title ends the loop, so no later title is drawn.
            if (i >= mTitles.length || mTitles[i] == null) {
                return;
            }
            // A title turns bold only when the block's slot matches it and it is the current or
            // the previous tab. During a slide, the bold moves from one title to the other.
            if (unitIndex == i &&
                (unitIndex == mCurIndex || unitIndex == mLastIndex)) {
                //draw the selected color.
                drawTitle(canvas, i, unitWidth, unitX, mPaintTitleSelected);
            } else {
                //draw the unselected color.
                drawTitle(canvas, i, unitWidth, unitX, mPaintTitle);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used whatever the mode is, and the block widths are recomputed on
        // every measure.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        setBlockWidth();

        setMeasuredDimension(mWidth, mHeight);

    }

    /**
     * Gives half the line height, rounded up, plus one. For example, descent − top = 30 gives (30
     * + 2) / 2 = 16, which drawTitle uses to center the baseline.
     */
    private int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) ((Math.ceil(fm.descent - fm.top) + 2) / 2);
    }

    /**
     * The exact pixel width of the text's bounds, compared against the tab width to decide whether
     * the title must wrap.
     */
    private int getTextWidth(Paint paint, String str) {
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width();
    }

    /**
     * Paints the background and the highlight block, and returns the block's interpolated start x,
     * which onDraw uses to pick the bold title.
     */
    private float getOffsetX(Canvas canvas) {
        //draw the background round rect.
        mDrawRect.set(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(mDrawRect, mRectRadius, mRectRadius, mPaintBackground);
        //draw the selected round rect.
        mDrawRect.set(mPadding, mPadding, mWidth * 1.f - mPadding, mHeight - mPadding);
        float lastOffset;
        // Each offset is the left edge of a tab slot, found with the same long-then-short rule
        // that onDraw and getTouchIndex use.
        if (mLastIndex == 0) {
            lastOffset = mLeftRightPadding;
        } else {
            lastOffset = mLeftRightPadding + mBlockWidthLong + mBlockWidthShort * (mLastIndex - 1);
        }
        float currentOffset;
        if (mCurIndex == 0) {
            currentOffset = mLeftRightPadding;
        } else {
            currentOffset = mLeftRightPadding + mBlockWidthLong + mBlockWidthShort * (mCurIndex - 1);
        }
        // Linear interpolation. Moving from tab 0 (offset 2) to tab 1 (offset 160.4) at mFactor
        // 0.5 puts the block at 81.2.
        float offsetX = lastOffset + (currentOffset - lastOffset) * mFactor;
        // When the current tab is not the first, the block always uses the short width.
        if (mCurIndex >= 1) {
            mDrawRect.set(offsetX - mLeftRightPadding + mPadding,
                mPadding,
                offsetX + mBlockWidthShort + mLeftRightPadding - mPadding,
                mHeight - mPadding);
        } else {
            if (mFactor == 0) {
                // mFactor 0 while running means a slide toward tab 0 has just begun, so the block
                // still has the short width of the tab it is leaving.
                if (mAnimation.isRunning()) {
                    mDrawRect.set(offsetX - mLeftRightPadding + mPadding,
                        mPadding,
                        offsetX + mBlockWidthShort + mLeftRightPadding - mPadding,
                        mHeight - mPadding);
                } else {
                    // When idle at factor 0 (the initial state), the block covers the long first
                    // tab.
                    mDrawRect.set(offsetX - mLeftRightPadding + mPadding,
                        mPadding,
                        offsetX + mBlockWidthLong + mLeftRightPadding - mPadding,
                        mHeight - mPadding);
                }
            } else {
                // The block grows from the short width to the long width while it slides into tab
                // 0. At factor 0.5 it adds (158.4 − 118.8) × 0.5 = 19.8.
                mDrawRect.set(offsetX - mLeftRightPadding + mPadding,
                    mPadding,
                    offsetX + mBlockWidthShort + (mBlockWidthLong - mBlockWidthShort)
                        * mFactor + mLeftRightPadding - mPadding,
                    mHeight - mPadding);
            }
        }
        canvas.drawRoundRect(mDrawRect, mRectRadius, mRectRadius, mPaintBlock);
        return offsetX;
    }

    /**
     * Draws one title centered at unitX. A title wider than its slot is wrapped with a
     * StaticLayout; otherwise it is drawn on one line.
     */
    private void drawTitle(Canvas canvas, int position, float unitWidth, float unitX, TextPaint textPaint) {
        int adjHeight = getTextHeight(textPaint);
        int adjWidth = getTextWidth(textPaint, mTitles[position].toString());
        if (adjWidth > unitWidth) {
            // the title is too wide: shrink the text and wrap it over several lines
            textPaint.setTextSize(DisplayUtils2.dpToPx(getContext(), DEFAULT_TEXT_SIZE));
            // Both shared paints are resized, so every title drawn after this one, selected or
            // not, also uses the DEFAULT_TEXT_SIZE dp size.
            mPaintTitleSelected.setTextSize(DisplayUtils2.dpToPx(getContext(), DEFAULT_TEXT_SIZE));
            mPaintTitle.setTextSize(DisplayUtils2.dpToPx(getContext(), DEFAULT_TEXT_SIZE));
            String titleStr = mTitles[position].toString();
            int titleStrlen = titleStr.length();
            // The wrap width leaves 10 pixels of the slot free.
            StaticLayout layout = StaticLayout.Builder.obtain(titleStr, 0, titleStrlen, textPaint,
                    (int) unitWidth - 10)
                .build();
            int linesCount = layout.getLineCount();
            int fontHeight = getTextHeight(textPaint);
            // Moves the top of the wrapped text up by one half-line height for each line from the
            // vertical middle.
            int startY = mHeight / 2 - linesCount * fontHeight;

            canvas.save();
            canvas.translate(unitX, startY);
            layout.draw(canvas);
            canvas.restore();
        } else {
            // The baseline sits half of getTextHeight below the vertical center. With height 100
            // and 16, it is at y = 58.
            canvas.drawText(mTitles[position].toString(), unitX, (mHeight + adjHeight) / 2, textPaint);
        }

    }

    /**
     * Cancelling first makes a new selection restart the slide from factor 0 instead of continuing
     * an old run.
     */
    private void startAnimation() {
        stopAnimation();
        if (mAnimation != null) {
            mAnimation.start();
        }
    }

    private void stopAnimation() {
        if (mAnimation != null) {
            mAnimation.cancel();
        }
    }

    /**
     * An x left of the first tab gives 0, and an x past the last tab can give an index ≥ mCount,
     * so callers clamp the result.
     */
    private int getTouchIndex(float x) {
        float pos = x - mLeftRightPadding;
        if (pos < mBlockWidthLong) {
            return 0;
        }
        return 1 + (int) ((pos - mBlockWidthLong) / mBlockWidthShort);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCount <= 0) {
            return false;
        }
        // Touches are only handled while no slide is in progress (factor 0 or 1) and the widths
        // are known. Otherwise the event is refused.
        if (((mFactor == 0 || mFactor == 1)) && mBlockWidthLong != 0) {
            //touch event.
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchX = x;
                    mTouchY = y;
                    // Hit testing uses the long width for tab 0 and the short width for later tabs,
                    // then clamps the result to 0..mCount-1. For example, x = 200 with padding 3,
                    // long width 117.6 and short width 88.2 gives index 1.
                    mDownIndex = getTouchIndex(x);
                    mDownIndex = Math.max(mDownIndex, 0);
                    mDownIndex = Math.min(mDownIndex, mCount - 1);
                    // fall through
                case MotionEvent.ACTION_MOVE:
                    // Finger movement is ignored while a slide is running.
                    if (mAnimation.isRunning()) {
                        // during animation
                        break;
                    }

                    // After DOWN falls through, x equals mTouchX, so the index is only taken again
                    // once the finger moves beyond the slop.
                    if (Math.abs(x - mTouchX) > mTouchSlop
                        || Math.abs(y - mTouchY) > mTouchSlop) {
                        mDownIndex = getTouchIndex(x);
                        mDownIndex = Math.max(mDownIndex, 0);
                        mDownIndex = Math.min(mDownIndex, mCount - 1);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger outside the view keeps the current selection.
                    if (x < 0 || x > mWidth || y < 0 || y > mHeight) {
                        return false;
                    }

                    // The old current tab becomes the start point for getOffsetX. If it matches
                    // the new index, no animation starts and mFactor is left as it is.
                    mLastIndex = mCurIndex;
                    mCurIndex = mDownIndex;
                    if (mLastIndex != mCurIndex) {
                        startAnimation();
                    }
                    break;
                default:
                    return super.onTouchEvent(event);
            }
            return true;
        }
        return false;
    }

    /**
     * go to select the special position.
     *
     * @param index   the position.
     * @param animate if have animate.
     */
    public void select(int index, boolean animate) {
        // Selecting the current tab again is ignored, so the listener is not called either.
        if (index == mCurIndex) {
            return;
        }
        mLastIndex = mCurIndex;
        mCurIndex = index;
        if (animate) {
            startAnimation();
        } else {
            // Without animation the block jumps straight to the new tab, and no listener call is
            // made, because onAnimationEnd never runs.
            mFactor = 1.f;
            invalidate();
        }
    }

    /**
     * set the onTabSelected Listener.
     *
     * @param listener the OnTabSelectListener.
     */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    /**
     * set the title of the special items.
     *
     * @param items the title contents.
     */
    public void setTitle(String[] items) {
        // Null or empty arrays are ignored. Otherwise the block widths are recomputed with the
        // last measured width, and a redraw is requested so it can be called from any thread.
        if (items != null && items.length > 0) {
            mTitles = items;
            mCount = mTitles.length;
            setBlockWidth();
            postInvalidate();
        }
    }

    /**
     * the on tab selected listener.
     */
    public interface OnTabSelectedListener {
        /**
         * call the method when the tab selected.
         *
         * @param index the current select index.
         */
        void onTabSelected(int index);
    }
}
