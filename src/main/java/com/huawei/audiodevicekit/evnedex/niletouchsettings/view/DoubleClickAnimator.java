/*
 * A custom image view that paints, over its image, a pulsing circle with a small bar at a point
 * placed as a fixed fraction of its size, and repeats the pulse in a loop. A main-looper handler
 * drives the timing. Message 1, first posted one second after construction, reads the measured
 * size, derives the centre and radius unit, and starts a 2.1-second AnimatorSet. The set runs
 * three value animators together: outer colour, inner colour and radius scale. When the set ends
 * and running is still true, message 1 is posted again one second later, so the geometry is
 * re-read before every pulse. stop clears the flag, the pending messages and the set.
 */
package com.huawei.audiodevicekit.evnedex.niletouchsettings.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.audiodevicekit.utils.WeakHandler;

public class DoubleClickAnimator extends AppCompatImageView {
    /**
     * Multiples of radiusUnit spread evenly over the run by the linear interpolator. Its 25 values
     * give 24 steps of 2100 / 24 = 87.5 ms each.
     */
    private static final float[] SCALES = new float[]{
            1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
            1.0f, 1.0f, 0.933f, 0.867f, 0.8f, 0.95f, 1.1f,
            0.95f, 0.8f, 0.95f, 1.1f, 1.1125f, 1.125f,
            1.1375f, 1.15f, 1.1f, 0.8f, 1.2f
    };

    /**
     * Colour keyframes blended by ArgbEvaluator. Its 22 entries give 21 even steps of 100 ms
     * across the 2100 ms run.
     */
    private static final int[] OUTER_COLORS = new int[] {
            0x000072FF, 0x330072FF, 0x660072FF,
            0x990072FF, 0x990072FF, 0x990072FF,
            0x990072FF, 0x990072FF, 0x990072FF,
            0xB20072FF, 0xCB0072FF, 0xE40072FF,
            0xBE0072FF, 0x990072FF, 0xBE0072FF,
            0xE40072FF, 0xBE0072FF, 0x990072FF,
            0x730072FF, 0x4D0072FF, 0x270072FF,
            0x000072FF
    };

    /**
     * Its 23 entries give 22 steps of about 95.5 ms each.
     */
    private static final int[] INNER_COLORS = new int[] {
            0x00FF00FF, 0x19FF00FF, 0x32FF00FF,
            0x4BFF00FF, 0x4BFF00FF, 0x4BFF00FF,
            0x4BFF00FF, 0x4BFF00FF, 0x4BFF00FF,
            0x58FF00FF, 0x65FF00FF, 0x72FF00FF,
            0x7FFF00FF, 0x65FF00FF, 0x4BFF00FF,
            0x65FF00FF, 0x7FFF00FF, 0x65FF00FF,
            0x4BFF00FF, 0x39FF00FF, 0x27FF00FF,
            0x15FF00FF, 0x00FF00FF,
    };

    private WeakHandler<DoubleClickAnimator> handler;

    private AnimatorSet animatorSet;

    private float radius;

    private float radiusUnit;

    private float centerX;

    private float centerY;

    private Paint paint;

    private RectF rect;

    private int viewWidth = 1080;

    private int viewHeight = 780;

    /**
     * Cleared only by stop; the end listener checks it before scheduling another pulse.
     */
    private boolean running = true;

    private int outerColor;

    private int innerColor;

    public DoubleClickAnimator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Uses the main looper, so geometry reads and animation starts run on the UI thread.
        handler = new AnimationHandler(this, Looper.getMainLooper());
        paint = new Paint();
        rect = new RectF();
        init();
    }

    public DoubleClickAnimator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new AnimationHandler(this, Looper.getMainLooper());
        paint = new Paint();
        rect = new RectF();
        init();
    }

    private void addLoopListener() {
        // The only thing that keeps the loop going: each end posts message 1 one second later,
        // which re-measures and restarts the same set.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (running) {
                    handler.sendEmptyMessageDelayed(1, 1000L);
                }
            }
        });
    }

    private void init() {
        paint.setAntiAlias(true);
        // Starts the loop without any caller needing to start it.
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    /**
     * Builds the set on the first call only and reuses it after that, so the listeners, including
     * the loop listener, are added just once.
     */
    private void startAnimation() {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            ValueAnimator animator = ValueAnimator.ofInt(OUTER_COLORS);
            animator.setEvaluator(new ArgbEvaluator());
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    outerColor = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });

            ValueAnimator colorInner = ValueAnimator.ofInt(INNER_COLORS);
            colorInner.setEvaluator(new ArgbEvaluator());
            colorInner.setInterpolator(new LinearInterpolator());
            colorInner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // No invalidate here. The outer colour listener's invalidate on the same
                    // frames also redraws this colour and the radius.
                    innerColor = (int) animation.getAnimatedValue();
                }
            });

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(SCALES);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float seted = (float) animation.getAnimatedValue();
                    // radius = scale × radiusUnit. On a 1080-wide view, radiusUnit is 48.75 px, so
                    // the 1.2 peak gives 58.5 px.
                    radius = seted * radiusUnit;
                }
            });

            animatorSet.play(animator)
                    .with(valueAnimator)
                    .with(colorInner);
            addLoopListener();
            // Duration set on the AnimatorSet applies to every child, so all three animators run
            // 2100 ms and stay in step.
            animatorSet.setDuration(2100L);
        }

        animatorSet.start();
    }

    public void stop() {
        // Cleared before cancel, because cancelling the set also calls onAnimationEnd, which would
        // otherwise post message 1 again.
        running = false;
        // A null token removes every pending message, so no queued message 1 restarts the loop.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Called for every pulse. The centre and radius unit are fixed fractions of the measured size:
     * for 1080×780 the centre is about (691.0, 501.8).
     */
    public void updateGeometry() {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        centerX = 0.6398305f * viewWidth;
        centerY = 0.64327484f * viewHeight;
        radiusUnit = viewWidth * 0.045138888f;
        startAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(outerColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // For 1080×780, the bar is 780 × 0.052083332 ≈ 40.6 px tall and 1080 × 0.00625 = 6.75 px
        // wide.
        float rectHeight = viewHeight * 0.052083332f;
        float rectWidth = viewWidth * 0.00625f;
        paint.setColor(innerColor);
        canvas.drawRect(centerX - rectWidth / 2,
                centerY - rectHeight / 2,
                centerX + rectWidth / 2,
                centerY + rectHeight / 2,
                paint);

        // The arcs above and below the bar sit in rects as wide as the bar and heightOut tall,
        // which is 3.375 px on a 1080-wide view.
        float heightOut = viewWidth *  0.003125f;
        rect.set(centerX - rectWidth / 2,
                centerY - rectHeight / 2 - heightOut,
                centerX + rectWidth / 2,
                centerY - rectHeight / 2);
        canvas.drawArc(rect, 0, 180, false, paint);

        rect.set(centerX - rectWidth / 2,
                centerY + rectHeight / 2,
                centerX + rectWidth / 2,
                centerY + rectHeight / 2 + heightOut);
        canvas.drawArc(rect, 180, 360, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    static class AnimationHandler extends WeakHandler<DoubleClickAnimator> {
        public AnimationHandler(DoubleClickAnimator reference, Looper looper) {
            super(reference, looper);
        }

        // 0: 直接启动动画; 1: 重新测量尺寸后启动动画
        @Override
        public void onMessage(DoubleClickAnimator reference, Message msg) {
            int what = msg.what;
            switch (what) {
                case 0:
                    reference.startAnimation();
                    break;
                // Every message this class sends is 1. Code 0 would restart the existing set
                // without re-reading the size.
                case 1:
                    reference.updateGeometry();
                    break;
                default:
                    break;
            }
        }
    }
}
