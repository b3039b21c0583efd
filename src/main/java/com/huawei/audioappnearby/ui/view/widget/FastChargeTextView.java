/*
 * Shows a battery level as a whole percentage and, while charging, runs a seven-second linear
 * ObjectAnimator on the chargeValue property. The animator's end value comes from a four-entry
 * speed table picked by the current level. Callers set the level, both speed tables and the super
 * flag first, then call setCharge: true builds and starts a new animator from those fields, while
 * false pauses the current one and refreshes the text. Each animation frame goes through
 * setChargeValue, which stores the value and redraws the text from level.
 */
package com.huawei.audioappnearby.ui.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

/**
 * 快充textview
 *
 */
@SuppressLint("AppCompatCustomView")
public class FastChargeTextView extends TextView {
    private static final String TAG = "AudioNearby";

    /**
     * Animated property; ObjectAnimator writes it through setChargeValue, which it finds by the
     * "chargeValue" name.
     */
    private float chargeValue = 0.0f;

    /**
     * Battery level in percent; its band picks the speed-table entry, and it is the value the text
     * shows.
     */
    private float level;

    private float[] normalChargeSpeed;

    private float[] superChargeSpeed;

    private boolean superCharge;

    private boolean charging = false;

    /**
     * Current animator; a new one is built on each charging start, and the pause listener clears
     * it once paused.
     */
    private ObjectAnimator animator;

    /**
     * Formats a fraction as a whole percent, for example 0.426 becomes "43%".
     */
    private final DecimalFormat percentFormat = new DecimalFormat("0%");

    public FastChargeTextView(Context context) {
        this(context, null);
    }

    public FastChargeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastChargeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FastChargeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Picks one of four speed entries by level band and scales it by the 7-second duration: [0,50)
     * uses index 0, [50,80) index 1, [80,95) index 2, and everything else, including negative
     * levels and 95 and above, uses index 3. A null table, or one not exactly four long, yields 0,
     * so the animation runs from 0 to 0. Example: level 60 with {1,2,3,4} gives 2 * 7 = 14.
     */
    private float computeSpeedValue(float[] speedArray) {
        if (speedArray == null || speedArray.length != 4) {
            return 0.0f;
        }
        float speed;
        if (level >= 0.0f && level < 50.0f) {
            speed = speedArray[0];
        } else if (level >= 50.0f && level < 80.0f) {
            speed = speedArray[1];
        } else if (level >= 80.0f && level < 95.0f) {
            speed = speedArray[2];
        } else {
            speed = speedArray[3];
        }
        return speed * 7.0f; // 7s
    }

    private void pauseAnimation() {
        LogUtils.v(TAG, "FastChargeTextView pauseAnimation");
        if (animator != null) {
            // The listener drops the animator reference only once the pause has taken effect; with
            // a null animator nothing happens.
            animator.addPauseListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationPause(Animator animation) {
                    super.onAnimationPause(animation);
                    animator = null;
                }
            });
            animator.pause();
        }
    }

    private void resetAnimationScale() {
        try {
            if (animator != null) {
                // Looks up setDurationScale by reflection and invokes it with 1; any lookup or
                // call failure is only logged, and the animation still starts.
                final Method method = ValueAnimator.class.getMethod("setDurationScale", float.class);
                method.invoke(animator, 1);
            }
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "resetAnimationScale IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "resetAnimationScale InvocationTargetException");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "resetAnimationScale NoSuchMethodException");
        } catch (Exception e) {
            LogUtils.e(TAG, "resetAnimationScale Exception");
        }
    }

    /**
     * startAnimation
     *
     * @param speed     chargeSpeed
     * @param superChargeSpeed superChargeSpeed
     * @param superCharge superCharge
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void startAnimation(float[] speed, float[] superChargeSpeed, boolean superCharge) {
        LogUtils.i(TAG, "FastChargeTextView startAnimation");
        setNormalChargeSpeed(speed);
        setSuperChargeSpeed(superChargeSpeed);
        setSuperCharge(superCharge);
        // The super flag selects which table sets the end value; the other table is stored but
        // plays no part in this run.
        if (superCharge) {
            animator = ObjectAnimator.ofFloat(this, "chargeValue", 0, computeSpeedValue(superChargeSpeed));
        } else {
            animator = ObjectAnimator.ofFloat(this, "chargeValue", 0, computeSpeedValue(speed));
        }
        // The duration matches the factor of 7 in computeSpeedValue, so with a linear interpolator
        // the value rises by the chosen speed entry each second; for example, an end value of 14
        // over 7000 ms climbs by 2 per second.
        animator.setDuration(7000); // 7s
        animator.setInterpolator(new LinearInterpolator());
        resetAnimationScale();
        animator.start();
    }

    public void updateText() {
        // Levels of 0 or below show "--", and levels of 100 and above are capped at 100%. Other
        // levels are scaled to a fraction so that the formatter's percent multiplication gives the
        // level back, rounded to a whole number.
        if (level <= 0.0f) {
            setText("--");
        } else if (level >= 100.0f) {
            setText(percentFormat.format(1.0));
        } else {
            setText(percentFormat.format(level * 0.01f));
        }
    }

    public float getLevel() {
        return level;
    }

    public float[] getNormalChargeSpeed() {
        return normalChargeSpeed;
    }

    public float[] getSuperChargeSpeed() {
        return superChargeSpeed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Uses the speed tables and super flag already set; if none were set, the animator still
     * starts but stays at 0.
     */
    public void setCharge(boolean charging) {
        this.charging = charging;
        if (this.charging) {
            startAnimation(normalChargeSpeed, superChargeSpeed, superCharge);
        } else {
            pauseAnimation();
            updateText();
        }
    }

    /**
     * Called on each animation frame; the text is refreshed from level, not from this value.
     */
    public void setChargeValue(float chargeValue) {
        this.chargeValue = chargeValue;
        updateText();
    }

    public void setLevel(float level) {
        this.level = level;
        updateText();
    }

    public void setNormalChargeSpeed(float[] chargeSpeed) {
        normalChargeSpeed = chargeSpeed;
    }

    public void setSuperCharge(boolean isSuperCharge) {
        LogUtils.v(TAG, "FastChargeTextView setSuperCharge() isSuperCharge: " + isSuperCharge);
        superCharge = isSuperCharge;
    }

    public void setSuperChargeSpeed(float[] chargeSpeed) {
        superChargeSpeed = chargeSpeed;
    }
}
