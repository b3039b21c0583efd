/*
 * Draws two tilted, semi-transparent blue ovals over the image and runs them through a repeating
 * press, pulse and release animation. A main-looper handler message 1, posted one second after
 * construction, runs initSize, which sizes the ovals from the laid-out view and starts the press
 * set. Each of the three lazily built AnimatorSets starts the next from its end listener (press,
 * then loop, then release), and the release end posts message 1 again, so the cycle repeats. All
 * stages share the geometry and color fields that onDraw reads, and the running flag stops the
 * chain.
 */
package com.huawei.audiodevicekit.evnedex.niletouchsettings.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.audiodevicekit.utils.WeakHandler;

public class MyLongClickAnimator extends AppCompatImageView {

    /**
     * Math.atan returns radians, and dividing by PI/180 turns the result into degrees, the unit
     * canvas.rotate in onDraw expects.
     */
    private static final float ROTATION_ANGLE = (float) (Math.atan(0.392857142857142857142857142857143) / (Math.PI / 180));
    // 此为整个动画四阶段 缩放系数关键帧
    private static final float[] SCALE_KEYFRAMES = new float[]{1f, 1f, 1f, 1f, 1f, 0.9333f, 0.8667f, 0.8f, 0.75f};

    // 此为整个动画四阶段 颜色关键帧
    private static final int[] COLOR_KEYFRAMES = new int[]{0x990072FF, 0x990072FF, 0x990072FF, 0x990072FF, 0x990072FF,
            0xB20072FF, 0xCB0072FF, 0xE40072FF};

    // 此为动画第二阶段 长按前状态 缩放系数关键帧
    private static final float[] BEFORE_SCALE_KEYFRAMES = new float[]{0.75f, 0.85f, 0.9f, 0.95f,
            1.0f, 1.05f, 1.1f, 1.15f, 1.2f, 1.25f, 1.25f, 1.3f, 1.35f, 1.4f};

    /**
     * Each set is built on first use and reused by later cycles, so its listeners are added
     * exactly once.
     */
    private AnimatorSet startSet;
    private AnimatorSet loopSet;
    private AnimatorSet releaseSet;
    private Paint paint = new Paint();
    /**
     * The inner oval's geometry is only copied from the outer oval at the start of the
     * before-scale step, so the inner oval stays fixed while the outer one grows.
     */
    private float innerHeight;
    private float innerX;
    private float innerOffsetX;
    private float innerY;
    private float innerOffsetY;
    private float innerWidth;
    private float height = 100;
    private float width = 80;
    private float rotation = ROTATION_ANGLE;
    /**
     * Width-to-height ratio of an oval; heights are always derived as width / sizeRatio.
     */
    private float sizeRatio = 0.79464287F;
    private float baseRatio = 0.083596215F;
    /**
     * Message 1 runs initSize and message 0 runs startPressAnimation, both on the main thread
     * where the views are drawn.
     */
    private LongClickHandler handler = new LongClickHandler(this, Looper.getMainLooper());

    private int innerColor = Color.parseColor("#880072FF");

    private int outerColor = Color.parseColor("#880072FF");

    private boolean innerVisible = false;

    private float outerX = 0f;

    private float outerOffsetX = 0f;

    private float outerY = 0f;

    private float outerOffsetY = 0f;

    /**
     * These defaults hold only until initSize replaces them with the measured view size.
     */
    private float viewWidth = 1080f;

    private float viewHeight = 780f;

    private float baseWidth = 1080F;

    private float baseHeight = height;

    /**
     * Checked before every start and in every end listener; once stopAnimations clears it, no
     * stage starts another.
     */
    private boolean running = true;

    private RectF outerRect = new RectF();

    private RectF innerRect = new RectF();

    public MyLongClickAnimator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public MyLongClickAnimator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    private void addStartSetListener() {
        startSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A cancelled set also reports onAnimationEnd, so without this check
                // stopAnimations would still start the loop.
                if (running) {
                    startLoopAnimation();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // 每次释放都将内圆隐藏 防止意外的漏出来
                innerVisible = false;
            }
        });
    }


    private void addReleaseSetListener() {
        releaseSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 每次结束都将内圆隐藏 防止意外的漏出来
                innerVisible = false;
                if (running) {
                    // 每次结束都开始 lop循环的第一个动画 展示小界面
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // 每次开始 前 将内圆show
                innerVisible = true;
            }
        });
    }

    private void addLoopSetListener() {
        loopSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (running) {
                    // lop循环动画结束  开始缩小动画
                    startReleaseAnimation();
                }
            }
        });
    }

    private void initState() {
        // Zero top byte means fully transparent under ARGB, so nothing is visible before the first
        // color animation runs.
        innerColor = 0x72FF;
        outerColor = 0x72FF;
        // With the default width of 80 this gives about 100.67.
        height = width / sizeRatio;
        // this value is equal to delay view visible animation 1000 millis
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    //scale outer oval
    private void updateBeforeScale(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        applyScaleFactor(value);
        //refresh
        invalidate();
    }


    private void applyOuterColor(ValueAnimator valueAnimator) {
        outerColor = (int) valueAnimator.getAnimatedValue();
        invalidate();
    }

    /**
     * No invalidate here: the color animator playing with it in the loop set redraws on each
     * frame.
     */
    private void updateScale(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        applyScaleFactor(value);
    }

    private void applyInnerColor(ValueAnimator valueAnimator) {
        innerColor = (int) valueAnimator.getAnimatedValue();
        invalidate();
    }


    private void applyOuterColorFade(ValueAnimator valueAnimator) {
        outerColor = (int) valueAnimator.getAnimatedValue();
        invalidate();
    }

    /**
     * Like updateScale this does not invalidate; the inner and outer color animators in the
     * release set trigger the redraw.
     */
    private void applyReleaseScale(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        applyScaleFactor(value);
    }

    /**
     * Scales the outer oval about its center. For example, with baseWidth 90 and value 0.8,
     * newWidth is 72 and the left edge moves in by (90 - 72) / 2 = 9 from the fixed base position.
     * The offsets equal the origin, so the drawn rect spans outerX to outerX + width.
     */
    private void applyScaleFactor(float value) {
        float newWidth = baseWidth * value;
        float newHeight = baseHeight * value;
        outerX = (baseWidth - newWidth) / 2f + 0.5363344f * viewWidth;
        outerY = (baseHeight - newHeight) / 2f + (-0.11022222f) * viewHeight;
        outerOffsetX = outerX;
        outerOffsetY = outerY;
        width = newWidth;
        height = newHeight;
    }


    private void startPressAnimation() {
        // 初始化小界面出现的组合动画
        if (startSet == null) {
            startSet = new AnimatorSet();

            // ArgbEvaluator, set below, interpolates each channel separately; without it ofInt
            // would interpolate the packed int and pass through unrelated colors.
            ValueAnimator elevationColor = ValueAnimator.ofInt(0x72FF, 0x990072FF);
            elevationColor.setInterpolator(new LinearInterpolator());
            elevationColor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    MyLongClickAnimator.this.outerColor = (int) animation.getAnimatedValue();
                    MyLongClickAnimator.this.invalidate();
                }
            });
            elevationColor.setEvaluator(new ArgbEvaluator());

            // 水波纹延伸动画
            ValueAnimator ripple = ValueAnimator.ofFloat(baseWidth / 3, 0);
            ripple.setInterpolator(new LinearInterpolator());
            ripple.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    applyRippleOffset(value);

                }
            });

            startSet.playTogether(elevationColor, ripple);
            startSet.setInterpolator(new LinearInterpolator());
            // The set duration overrides that of each child, so both animators run for 600 ms.
            startSet.setDuration(600);
            addStartSetListener();
        }

        // 启动动画
        if (running) {
            startSet.start();
        }
    }


    private void startLoopAnimation() {
        // 初始化循环波纹动画集合
        if (loopSet == null) {
            loopSet = new AnimatorSet();
            addLoopSetListener();
            ValueAnimator colorAnimator = getColorAnimator();
            ValueAnimator scaleAnimator = getScaleAnimator();
            ValueAnimator beforeScaleAnimator = getBeforeScaleAnimator();
            // 颜色缩放 和 缩放缩放 和 循环前的内圆动画 组合在一起
            loopSet.play(colorAnimator).with(scaleAnimator).before(beforeScaleAnimator);
        }
        if (running) {
            loopSet.start();
        }
    }


    private void startReleaseAnimation() {
        // 初始化释放动画集合
        if (releaseSet == null) {

            releaseSet = new AnimatorSet();

            //内圆回弹颜色动画
            ValueAnimator innerAnimator = ValueAnimator.ofInt(0xE40072FF, 0x72FF);
            innerAnimator.setEvaluator(new ArgbEvaluator());
            innerAnimator.setInterpolator(new LinearInterpolator());
            innerAnimator.setDuration(200);
            innerAnimator.addUpdateListener(animation -> applyInnerColor(animation));
            innerAnimator.setInterpolator(new LinearInterpolator());

            // 外圆回弹颜色动画
            ValueAnimator outerAnimator = ValueAnimator.ofInt(0x4C0072FF, 0x72FF, 0x72FF);
            outerAnimator.setEvaluator(new ArgbEvaluator());
            outerAnimator.setDuration(200);
            outerAnimator.addUpdateListener(animation -> applyOuterColorFade(animation));


            // 内圆回弹缩放动画
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.4f, 1.1f, 0.8f);
            scaleAnimator.setDuration(200);
            scaleAnimator.setInterpolator(new LinearInterpolator());
            scaleAnimator.addUpdateListener(animation -> applyReleaseScale(animation));

            scaleAnimator.setInterpolator(new LinearInterpolator());

            releaseSet.playTogether(innerAnimator, outerAnimator, scaleAnimator);
            addReleaseSetListener();
        }
        if (running) {
            releaseSet.start();
        }
    }

    //get before loop animator
    private ValueAnimator getBeforeScaleAnimator() {
        ValueAnimator beforeScaleAnimator = ValueAnimator.ofFloat(BEFORE_SCALE_KEYFRAMES);
        beforeScaleAnimator.setDuration(2500);
        beforeScaleAnimator.addUpdateListener(animation -> updateBeforeScale(animation));
        beforeScaleAnimator.setInterpolator(new LinearInterpolator());
        // At the start, the current outer geometry is frozen into the inner oval, and both colors
        // are fixed for the whole 2500 ms step.
        beforeScaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // 设置 小型出现动画的 样式
                innerVisible = true;

                innerWidth = width;
                innerHeight = height;

                innerX = outerX;
                innerOffsetX = outerOffsetX;

                innerY = outerY;
                innerOffsetY = outerOffsetY;
                innerColor = 0xE40072FF;
                outerColor = 0x4C0072FF;


            }
        });
        return beforeScaleAnimator;
    }

    //get loop color animator
    private ValueAnimator getColorAnimator() {
        ValueAnimator colorValueAnimator = ValueAnimator.ofInt(COLOR_KEYFRAMES);
        colorValueAnimator.setInterpolator(new LinearInterpolator());
        colorValueAnimator.setDuration(700);
        colorValueAnimator.setEvaluator(new ArgbEvaluator());
        colorValueAnimator.addUpdateListener(animation -> applyOuterColor(animation));
        return colorValueAnimator;
    }

    //get loop scale animator
    private ValueAnimator getScaleAnimator() {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(SCALE_KEYFRAMES);
        scaleAnimator.setDuration(700);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.addUpdateListener(animation -> updateScale(animation));

        return scaleAnimator;
    }

    /**
     * set current elevation show value
     */
    private void setElvationSize(float scaleFactor) {
        // Unlike applyScaleFactor, this does not halve the offset, so the right and bottom edges
        // stay put. With baseWidth 90 and factor 0.8, innerX moves in by 18 while innerX +
        // innerWidth stays at 90 plus the base position.
        float newWidth = baseWidth * scaleFactor;
        float newHeight = baseHeight * scaleFactor;
        innerX = (baseWidth - newWidth) + 0.5363344f * viewWidth;
        innerY = (baseHeight - newHeight) + (-0.11022222f) * viewHeight;
        innerOffsetX = innerX;
        innerOffsetY = innerY;
        innerWidth = newWidth;
        innerHeight = newHeight;
    }


    /**
     * stop all animations
     */
    public void stopAnimations() {
        innerVisible = false;
        // Cleared before cancelling, because cancel fires onAnimationEnd and the listeners would
        // otherwise start the next stage.
        running = false;
        // Drops a pending message 1 so that no new cycle begins after the stop.
        handler.removeCallbacksAndMessages(null);
        if (startSet != null && startSet.isRunning()) {
            startSet.cancel();
        }
        if (loopSet != null && loopSet.isRunning()) {
            loopSet.cancel();
        }
        if (releaseSet != null && releaseSet.isRunning()) {
            releaseSet.cancel();
        }
    }

    public void initSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        // For example, a 1080-wide view gives baseWidth ≈ 90.28 and baseHeight ≈ 113.6.
        baseWidth = viewWidth * baseRatio;
        baseHeight = baseWidth / sizeRatio;
        outerX = 0.5363344f * viewWidth;
        startPressAnimation();
    }

    /**
     * Only the outer oval's x moves; the size is reset to the base so that a ripple following a
     * scaled release starts at full size.
     */
    public void applyRippleOffset(float value) {
        width = baseWidth;
        height = baseHeight;
        outerX = value + 0.5363344f * viewWidth;
        outerY = (-0.11022222f) * viewHeight;
        outerOffsetX = outerX;
        outerOffsetY = outerY;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Translating and then rotating turns both ovals by ROTATION_ANGLE about the point half a
        // base size from the view's top-left. super.onDraw has already drawn the image, so the
        // image itself is not rotated.
        canvas.translate(baseWidth / 2f, baseHeight / 2f);
        canvas.rotate(rotation);
        paint.setColor(outerColor);
        outerRect.set(outerX, outerY, width + outerOffsetX, height + outerOffsetY);
        canvas.drawOval(outerRect, paint);

        // Both ovals share one Paint, so its color is set again before each drawOval call.
        if (innerVisible) {
            paint.setColor(innerColor);
            innerRect.set(innerX, innerY, innerWidth + innerOffsetX, innerHeight + innerOffsetY);
            canvas.drawOval(innerRect, paint);
        }
    }


    /**
     * Hands its messages to onMessage together with the animator view it was created with.
     */
    static class LongClickHandler extends WeakHandler<MyLongClickAnimator> {

        public LongClickHandler(MyLongClickAnimator reference, Looper looper) {
            super(reference, looper);
        }

        @Override
        public void onMessage(MyLongClickAnimator longClickAnimator, Message msg) {
            switch (msg.what) {
                case 0:
                    // 开始动画 第一步
                    longClickAnimator.startPressAnimation();
                    break;
                case 1:
                    longClickAnimator.initSize();
                    break;
                default:
                    break;
            }
        }
    }
}
