/*
 * Draws a rounded horizontal bar whose filled part shows currentCount as a fraction of maxCount,
 * painted with a linear gradient that spans the whole view width. setTargetCount clamps the target
 * to maxCount and animates currentCount from its present value. Each animated value is stored,
 * then applied by a message posted with a 100 ms delay to a main-looper handler, which clamps it
 * to targetCount and invalidates. The background bar size takes the same animator-then-handler
 * path through startAnimations, which waits via relayoutPending until onMeasure has produced a
 * nonzero height.
 */
package com.huawei.audiodevicekit.syvaro.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.huawei.audiodevicekit.syvaro.R;

import display.DisplayUtils2;

public class GradientProgressView extends View {
    /**
     * Monitor held by the three clamping setters while they write a value and invalidate.
     */
    private final Object lock = new Object();
    private float maxCount;
    private float currentCount;
    /**
     * Upper bound for currentCount, already clamped to maxCount; onDraw also uses it to pick the
     * colour set, with two stops below 60 and three otherwise.
     */
    private float targetCount;
    /**
     * Milliseconds of background-bar animation per pixel of view width, e.g. 300 px gives 600 ms.
     */
    private float durationFactor;
    /**
     * Milliseconds of count animation per unit of target, e.g. a target of 50 gives 1000 ms.
     */
    private float durationPerCount;
    /**
     * Background bar size drawn by onDraw; barHeight is also the progress bar height and its
     * corner radius.
     */
    private float barWidth;
    private float barHeight;
    /**
     * Set in onMeasure and zero until the first measure pass.
     */
    private float viewWidth;
    private float viewHeight;
    private LinearGradient gradient;
    private int[] threeStopColors;
    private int[] twoStopColors;
    private int[] activeColors;
    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint nodePaint;
    /**
     * Set when setTargetCount runs before a nonzero height is measured; onMeasure then calls
     * startAnimations, which clears it.
     */
    private boolean relayoutPending;
    private long animDuration;
    private int backgroundColor;
    /**
     * Kept so a new target cancels the previous animation, leaving only the latest target driving
     * currentCount.
     */
    private ValueAnimator countAnimator;
    // 1 applies the animated count, 2 and 3 apply the background bar size
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case reads the fields when the message is handled: case 1 re-applies the latest
            // animated count, and cases 2 and 3 set the bar to the full measured view size.
            switch (msg.what) {
                case 1:
                    setCurrentCount(currentCount);
                    break;
                case 2:
                    setCurrentBgWidth(viewWidth);
                    break;
                case 3:
                    setCurrentBgHeight(viewHeight);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * All three constructors set the same defaults, load colours from resources and build the
     * paints. Building the paints also starts the bar animations at the unmeasured size of 0 by 0
     * with a duration of 0.
     */
    public GradientProgressView(Context context) {
        super(context);

        durationPerCount = 20;
        durationFactor = 2;
        currentCount = 0;
        maxCount = 0;
        targetCount = 0;
        backgroundColor = getResources().getColor(R.color.pb_gray);
        barWidth = 0;
        barHeight = 0;
        // With null positions, LinearGradient spaces these colours evenly, ordered normal, center,
        // loud.
        threeStopColors = new int[] { getResources().getColor(R.color.normal_volume),
            getResources().getColor(R.color.center_volume), getResources().getColor(R.color.loud_volume) };
        twoStopColors = new int[] { getResources().getColor(R.color.normal_volume),
            getResources().getColor(R.color.center_volume) };

        initPaints(context);
    }

    public GradientProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        durationPerCount = 20;
        durationFactor = 2;
        currentCount = 0;
        maxCount = 0;
        targetCount = 0;
        backgroundColor = getResources().getColor(R.color.pb_gray);
        barWidth = 0;
        barHeight = 0;
        threeStopColors = new int[] { getResources().getColor(R.color.normal_volume),
            getResources().getColor(R.color.center_volume), getResources().getColor(R.color.loud_volume) };
        twoStopColors = new int[] { getResources().getColor(R.color.normal_volume),
            getResources().getColor(R.color.center_volume) };

        initPaints(context);
    }

    public GradientProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        durationPerCount = 20;
        durationFactor = 2;
        currentCount = 0;
        maxCount = 0;
        targetCount = 0;
        backgroundColor = getResources().getColor(R.color.pb_gray);
        barWidth = 0;
        barHeight = 0;
        threeStopColors = new int[] { getResources().getColor(R.color.normal_volume),
            getResources().getColor(R.color.center_volume), getResources().getColor(R.color.loud_volume) };
        twoStopColors = new int[] { getResources().getColor(R.color.normal_volume),
            getResources().getColor(R.color.center_volume) };

        initPaints(context);
    }

    /**
     * The progress paint gets its shader on each draw, and the background paint keeps the fixed
     * gray.
     */
    private void initPaints(Context context) {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        nodePaint = new Paint();
        startAnimations();
    }

    /**
     * Every update posts its own message 1; the handler clamps the stored value to targetCount
     * before redrawing.
     */
    private void onCountAnimated(ValueAnimator value) {
        currentCount = (float) value.getAnimatedValue();
        handler.sendEmptyMessageDelayed(1, 100);
    }

    private void onBarWidthAnimated(ValueAnimator value) {
        barWidth = (float) value.getAnimatedValue();
        handler.sendEmptyMessageDelayed(2, 100);
    }

    private void onBarHeightAnimated(ValueAnimator value) {
        barHeight = (float) value.getAnimatedValue();
        handler.sendEmptyMessageDelayed(3, 100);
    }

    /**
     * Both animators start and end at the current view size, so every update writes the full width
     * or height. Their duration is viewWidth * durationFactor, e.g. 300 px × 2 = 600 ms.
     */
    private void startAnimations() {
        relayoutPending = false;

        ValueAnimator widthAnim = ValueAnimator.ofFloat(viewWidth, viewWidth);
        widthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnim.setDuration((long) (viewWidth * durationFactor));
        widthAnim.addUpdateListener(this::onBarWidthAnimated);
        widthAnim.start();

        ValueAnimator heightAnim = ValueAnimator.ofFloat(viewHeight, viewHeight);
        heightAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnim.setDuration((long) (viewWidth * durationFactor));
        heightAnim.addUpdateListener(this::onBarHeightAnimated);
        heightAnim.start();
    }

    private void setCurrentBgHeight(float length) {
        synchronized (lock) {
            // Caps the bar at the measured height.
            barHeight = length > viewHeight ? viewHeight : length;
            invalidate();
        }
    }

    private void setCurrentBgWidth(float length) {
        synchronized (lock) {
            barWidth = length > viewWidth ? viewWidth : length;
            invalidate();
        }
    }

    private void setCurrentCount(float currentCount) {
        synchronized (lock) {
            // Caps the value at the target, e.g. an animated 55 with target 50 becomes 50.
            this.currentCount = Math.min(currentCount, targetCount);
            invalidate();
        }
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getTargetCount() {
        return targetCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The corner radius equals the full bar height, which rounds both ends fully.
        int radius = (int) barHeight;

        RectF bgRect = new RectF(0, 0, barWidth, barHeight);
        canvas.drawRoundRect(bgRect, radius, radius, backgroundPaint);

        canvas.drawCircle(this.barWidth / 2, this.barHeight / 2, 4.0f, this.nodePaint);
        this.nodePaint.setColor(getResources().getColor(R.color.pb_node));
        // Fraction of the bar to fill, e.g. 60 / 120 = 0.5.
        float progress = currentCount / maxCount;

        if (targetCount < 60) {
            activeColors = twoStopColors;
        } else {
            activeColors = threeStopColors;
        }
        // The gradient always spans the full view width, so a partial fill shows only its share of
        // the colours. At 0.5 with three stops, the fill runs from normal to center.
        gradient = new LinearGradient(0, 0, viewWidth, barHeight, activeColors, null, Shader.TileMode.CLAMP);

        progressPaint.setShader(gradient);
        // The fill width scales with the view width rather than barWidth.
        RectF progressRect = new RectF(0, 0, viewWidth * progress, barHeight);
        canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Takes the offered width for EXACTLY and AT_MOST, and 0 when UNSPECIFIED.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = (float) widthSize;
        } else {
            viewWidth = 0;
        }

        // Wrap-content or unspecified heights become 15 dp; only an exact height is taken from the
        // spec.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            viewHeight = DisplayUtils2.dpToPx(getContext(), 15.0F);
        } else {
            viewHeight = (float) heightSize;
        }

        setMeasuredDimension((int) viewWidth, (int) viewHeight);
        // Runs bar animations that setTargetCount deferred because no height had been measured
        // yet.
        if (relayoutPending) {
            startAnimations();
        }
    }

    /**
     * Existing targets are not re-clamped, so call this before setTargetCount.
     */
    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public void setTargetCount(float targetCount) {
        // Clamps to the current max, e.g. max 120 and target 130 give 120.
        this.targetCount = Math.min(targetCount, this.maxCount);
        if (countAnimator != null) {
            countAnimator.cancel();
        }
        // Starts from the count now shown, so a new target continues smoothly from the present
        // fill.
        ValueAnimator countAnim = ValueAnimator.ofFloat(currentCount, this.targetCount);
        countAnimator = countAnim;
        countAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Duration is proportional to the target, e.g. 40 × 20 = 800 ms; a target of 0 gives 0 ms.
        animDuration = (long) (this.targetCount * durationPerCount);
        countAnim.setDuration(animDuration);
        countAnim.addUpdateListener(this::onCountAnimated);
        countAnim.start();

        // A nonzero height means onMeasure has run, so the bar animations can start now.
        if (viewHeight != 0) {
            startAnimations();
        } else {
            relayoutPending = true;
        }
    }
}
