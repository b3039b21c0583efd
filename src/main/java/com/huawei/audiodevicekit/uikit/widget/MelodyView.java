/*
 * Draws a row of bars, either stroked lines or rounded rectangles, whose heights come from random
 * bytes, giving an animated level effect. A handler calls updateFFT every 120 ms while the view is
 * visible and working. Each tick jitters the bytes, scales them into bar heights and invalidates,
 * and onDraw centres the bars. When not working, heights come from a static snapshot shared by all
 * instances, so the bars hold still. setWorking starts and stops the loop, and detaching drops the
 * handler.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.audiodevicekit.uikit.R;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;

/**
 * MelodyView
 */

public class MelodyView extends View {
    private static final int DATA_LEN = 8;
    private static final int FRESH = 1;
    private static final int MELODY_COUNT = 5;
    private static final String TAG = "MelodyView";
    private static final SecureRandom RANDOM = new SecureRandom();
    private Handler mHandler;
    private boolean isWorking;
    /**
     * Static, so every MelodyView shares the frozen heights; a working tick in any instance clears
     * them.
     */
    private static byte[] mPausedBytes;
    private byte[] model = new byte[6];
    private float mLineWidth;
    private float mMaxLineHeight;
    private float[] mPoints;
    private float mGap;
    private float mCornerRadius;
    private Paint mForePaint;
    private boolean isCorner;
    private int mCount;
    private byte minHeight;
    private float factor = 0.5f;
    private byte[] mOriginData;
    private byte[] mBytes;
    private static final float DEFAULT_FACTOR = 0.5f;

    /**
     * MelodyView
     *
     * @param context Interface to global information about an application environment.
     */
    public MelodyView(Context context) {
        super(context);
        mForePaint = new Paint();
        mOriginData = new byte[DATA_LEN];
        init(null);
    }

    /**
     * MelodyView
     *
     * @param context Interface to global information about an application environment.
     * @param attrs   A collection of attributes, as found associated with a tag in an XML document.
     */
    public MelodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mForePaint = new Paint();
        mOriginData = new byte[DATA_LEN];
        init(attrs);
    }

    /**
     * MelodyView
     *
     * @param context Interface to global information about an application environment.
     * @param attrs   A collection of attributes, as found associated with a tag in an XML document.
     * @param defStyleAttr  An attribute in the current theme that contains a reference to a style resource
     *                      that supplies defaults values for the StyledAttributes.
     */
    public MelodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mForePaint = new Paint();
        mOriginData = new byte[DATA_LEN];
        init(attrs);
    }

    private void drawLines(Canvas canvas, float paddingUnit, float startX, float startY) {
        for (int i = 0; i < mCount; i++) {
            float xpos = paddingUnit * i + startX;
            // Each bar is a vertical segment from x,startY up to x,startY minus its height, packed
            // as four floats for Canvas.drawLines.
            mPoints[i * 4] = xpos;
            mPoints[i * 4 + 1] = startY;
            mPoints[i * 4 + 2] = xpos;
            mPoints[i * 4 + 3] = startY - mBytes[i];
        }
        canvas.drawLines(mPoints, 0, mCount * 4, mForePaint);
    }

    private void drawRoundedRectangles(Canvas canvas, float paddingUnit, float startX, float startY) {
        float cornerRadius = mCornerRadius;
        for (int i = 0; i < mCount; i++) {
            float left = paddingUnit * i + startX;
            float top = startY - mBytes[i];
            float right = left + mLineWidth;
            float bottom = startY;
            // Each rectangle spans mLineWidth to the right of its x and rises its height above the
            // baseline.
            RectF rectF = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mForePaint);
        }
    }

    private void init(AttributeSet attrs) {
        initAttrs(attrs);
        // DATA_LEN << 4 is 128, the largest absolute byte value, so a byte of 128 maps to the full
        // height: with a 64 px maximum the factor is 0.5, and a byte of 100 gives a 50 px bar.
        factor = mMaxLineHeight / (DATA_LEN << 4);
        mForePaint.setAntiAlias(true);
        mForePaint.setColor(getResources().getColor(R.color.audiodevicekit_accent));
        // Stroke width matters only for drawLines; rounded rectangles take their width from
        // mLineWidth directly.
        if (!isCorner) {
            mForePaint.setStrokeWidth(mLineWidth);
        }
        RANDOM.nextBytes(mOriginData);
    }

    private void initAttrs(AttributeSet attrs) {
        mMaxLineHeight = getResources().getDimension(R.dimen.melody_height);
        mLineWidth = getResources().getDimension(R.dimen.melody_width);
        // The default minimum bar height reuses the gap dimension in pixels, cast to byte.
        minHeight = (byte) getResources().getDimensionPixelSize(R.dimen.melody_gap);
        mGap = getResources().getDimension(R.dimen.melody_gap);
        mCornerRadius = getResources().getDimension(R.dimen.radio_8);
        isCorner = false;
        mCount = MELODY_COUNT;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MelodyView);
            try {
                mMaxLineHeight = typedArray.getDimension(R.styleable.MelodyView_melody_maxHeight, mMaxLineHeight);
                minHeight = (byte) typedArray.getDimension(R.styleable.MelodyView_melody_minHeight, minHeight);
                mLineWidth = typedArray.getDimension(R.styleable.MelodyView_melody_width,
                        mLineWidth);
                mGap = typedArray.getDimension(R.styleable.MelodyView_melody_gap,
                        mGap);
                isCorner = typedArray.getBoolean(R.styleable.MelodyView_melody_is_corner, isCorner);
                mCount = typedArray.getInt(R.styleable.MelodyView_melody_count, mCount);
                mCornerRadius = typedArray.getDimension(R.styleable.MelodyView_melody_corner_radius, mCornerRadius);
            } finally {
                typedArray.recycle();
            }
        }
    }

    private static void saveToStaticByte(byte[] bytes) {
        // Stores the array reference, not a copy.
        mPausedBytes = bytes;
    }

    private void updateFFT(boolean fresh) {
        // Hidden or gone views skip the update entirely and leave mBytes unchanged.
        if (getVisibility() != VISIBLE) {
            return;
        }

        byte[] originData = mOriginData;
        if (fresh) {
            saveToStaticByte(null);
            for (int i = 0; i < mCount; i++) {
                // Each of the first mCount bytes moves up or down by 0 to 63 from its absolute
                // value. The cast to byte wraps any sum outside -128..127: 100 + 50 becomes -106,
                // and its absolute value, 106, is used below.
                int offset = RANDOM.nextInt(64);
                originData[i] = (byte) (RANDOM.nextBoolean() ? Math.abs(originData[i]) + offset
                        : Math.abs(originData[i]) - offset);
            }
        } else {
            // If there is no snapshot yet, the current data becomes the frozen one, so pausing
            // keeps the last heights.
            if (mPausedBytes == null) {
                saveToStaticByte(originData);
            }
            originData = mPausedBytes;
        }
        // A height is the absolute value times factor, raised to at least minHeight: with factor
        // 0.5 and minHeight 4, a byte of -6 gives 3 and is lifted to 4.
        model[0] = (byte) (Math.abs(originData[0]) * factor);
        if (model[0] < minHeight) {
            model[0] = minHeight;
        }

        for (int i = 1; i < mCount; i++) {
            byte value = (byte) (Math.abs(originData[i]) * factor);
            if (value < minHeight) {
                value = minHeight;
            }
            model[i] = value;
        }
        // mBytes points at the reused model array, so each update overwrites the previous heights
        // in place.
        mBytes = model;
        invalidate();
    }

    /**
     * handleMessage
     *
     * @param msg Used to create new Message objects, recycling Messages no longer used by the
     *            message queue.
     */
    public void handleMessage(Message msg) {
        updateFFT(isWorking);
        // Clearing pending ticks before posting keeps a single chain alive, even if setWorking or
        // attach posted another.
        mHandler.removeMessages(FRESH);
        if (getVisibility() == VISIBLE && isWorking) {
            // Reschedules only while visible and working; otherwise the last frame stays until the
            // loop is restarted.
            mHandler.sendEmptyMessageDelayed(FRESH, 120);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts one immediate tick if none is queued; when not working, that tick draws the frozen
        // bars once and does not repeat.
        if (getVisibility() == VISIBLE) {
            if (mHandler == null) {
                mHandler = new MelodyViewHandler(this);
            }
            if (!mHandler.hasMessages(FRESH)) {
                mHandler.sendEmptyMessage(FRESH);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeMessages(FRESH);
            // Dropping the handler stops the loop; a later attach or setWorking(true) creates a
            // new one.
            mHandler = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first draw computes heights itself; if the view is not visible, updateFFT leaves
        // mBytes null and nothing is drawn.
        if (mBytes == null) {
            updateFFT(isWorking);
            if (mBytes == null) {
                return;
            }
        }

        // Four floats per bar; the array only grows, so it is reused across frames.
        if (mPoints == null || mPoints.length < mBytes.length * 4) {
            mPoints = new float[mBytes.length * 4];
        }

        float viewWidth = getWidth();
        // Centres the group horizontally: with a width of 100, five bars 4 wide and gaps of 6, the
        // group takes 44, so it starts at 28.
        float startX = (viewWidth - (mCount * mLineWidth) - ((mCount - 1) * mGap)) / 2;
        // The baseline is the bottom of an mMaxLineHeight box centred vertically: a height of 60
        // and a maximum of 40 give 50, and bars grow upward from it.
        float startY = getHeight() - ((getHeight() - mMaxLineHeight) / 2);
        float paddingUnit = mLineWidth + mGap;
        if (isCorner) {
            drawRoundedRectangles(canvas, paddingUnit, startX, startY);
        } else {
            drawLines(canvas, paddingUnit, startX, startY);
        }
    }

    public void setColor(int color) {
        mForePaint.setColor(color);
    }

    public void setMelodyCount(int count) {
        // Takes effect on the next update and draw; no arrays are resized here.
        mCount = count;
    }

    public void setWorking(boolean working) {
        isWorking = working;
        if (mHandler != null) {
            // Pending ticks are cleared first, so switching state never leaves an old tick queued.
            mHandler.removeMessages(FRESH);
        }
        if (working) {
            // Working forces the view visible so that updateFFT and the reschedule check pass;
            // stopping hides it with GONE, and since ticks were already removed, no further update
            // runs.
            setVisibility(VISIBLE);
            if (mHandler == null) {
                mHandler = new MelodyViewHandler(this);
            }
            mHandler.sendEmptyMessage(FRESH);
        } else {
            setVisibility(View.GONE);
        }
    }

    static class MelodyViewHandler extends Handler {
        /**
         * A weak reference lets the view be collected while messages are still queued; a tick for
         * a collected view is ignored.
         */
        private final WeakReference<MelodyView> view;

        MelodyViewHandler(MelodyView fourierAnimView) {
            view = new WeakReference<>(fourierAnimView);
        }

        @Override
        public void handleMessage(Message msg) {
            MelodyView melodyView = view.get();
            super.handleMessage(msg);
            if (melodyView != null) {
                melodyView.handleMessage(msg);
            }
        }
    }

}
