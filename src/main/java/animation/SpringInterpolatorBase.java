/*
 * Shared base for interpolators that drive a Force. It keeps the force and a value threshold
 * chosen from the animated property, turns interpolator input into a force time, and divides the
 * sampled position by a distance that subclasses may redefine. Subclass constructors may pass a
 * null force and install it later with setSpring, so anything that calls getSpring needs the force
 * set first. The self-typed parameter lets setSpring return the concrete subclass.
 */
package animation;

import android.view.animation.Interpolator;

import java.math.BigDecimal;

import physics.DynamicAnimation;
import physics.FloatPropertyCompat;
import physics.FloatValueHolder;
import physics.Force;

/**
 * 仿真
 */
public abstract class SpringInterpolatorBase<T extends SpringInterpolatorBase<T>> implements Interpolator {
    /**
     * Each BigDecimal division terminates: 0.1, 0.00390625, 0.002 and 0.001. So divide without a
     * MathContext does not throw for these values.
     */
    public static final float POSITION_THRESHOLD = new BigDecimal(1).divide(new BigDecimal("10")).floatValue();

    public static final float SCALE_THRESHOLD = new BigDecimal(1).divide(new BigDecimal("256")).floatValue();

    public static final float SMALL_THRESHOLD = new BigDecimal(1).divide(new BigDecimal("500")).floatValue();

    public static final float DEFAULT_THRESHOLD = new BigDecimal(1).divide(new BigDecimal("1000")).floatValue();

    private Force spring;

    private long duration = 300L;

    final FloatPropertyCompat property;

    float maxValue = Float.MAX_VALUE;

    float minValue = -Float.MAX_VALUE;

    /**
     * getMinVisibleChange reads this threshold. Both constructors always set it.
     */
    private float valueThreshold;

    <K> SpringInterpolatorBase(FloatPropertyCompat<K> property, Force spring) {
        this.spring = spring;
        this.property = property;

        // Properties are matched by identity. Only these exact constants select the smaller
        // thresholds; any other property gets 1.
        if (property == DynamicAnimation.ROTATION_PROPERTY || property == DynamicAnimation.PLAY_PROPERTY
            || property == DynamicAnimation.POSITION_PROPERTY) {
            valueThreshold = POSITION_THRESHOLD;
        } else if (property == DynamicAnimation.SCALE_PROPERTY) {
            valueThreshold = SCALE_THRESHOLD;
        } else if (property == DynamicAnimation.SCALE_X_PROPERTY || property == DynamicAnimation.SCALE_Y_PROPERTY) {
            valueThreshold = SMALL_THRESHOLD;
        } else {
            valueThreshold = 1f;
        }
    }

    SpringInterpolatorBase(FloatValueHolder valueHolder, Force spring) {
        this.spring = spring;
        // The adapter ignores its object argument and reads and writes the captured holder.
        this.property = new FloatPropertyCompat("FloatValueHolder") {
            @Override
            public float getValue(Object object) {
                return valueHolder.getValue();
            }

            @Override
            public void setValue(Object object, float value) {
                valueHolder.setValue(value);
            }
        };
        // Holder-based interpolators always use 1/1000, whatever range the holder's values cover.
        valueThreshold = DEFAULT_THRESHOLD;
    }

    /**
     * get distance
     *
     * @return get the distance.
     */
    protected float getDistance() {
        // The absolute value keeps the divisor non-negative. For example, final 1 and current 0.25
        // give 0.75.
        return Math.abs(getSpring().getFinalPosition() - getSpring().getCurrentPosition());
    }

    /**
     * get scale
     *
     * @return get the scale.
     */
    public float getScale() {
        return getSpring().getScale();
    }

    /**
     * get position
     *
     * @return get the position.
     */
    public float getPosition() {
        return getSpring().getFinalPosition();
    }

    /**
     * get spring
     *
     * @param <T> the type parameter
     * @return the T
     */
    public final <T extends Force> T getSpring() {
        // This is an unchecked cast to whatever Force subtype the caller expects, so a mismatch
        // fails with ClassCastException where the result is used. This method's T shadows the
        // class's self type.
        return (T) spring;
    }

    final float getMinVisibleChange() {
        // The result is three quarters of the property threshold. For example, 0.1 for positions
        // gives 0.075.
        return valueThreshold * 0.75f;
    }

    /**
     * set spring
     *
     * @param spring set the spring.
     * @return T the T
     */
    public T setSpring(Force spring) {
        this.spring = spring;
        // Casting to the self type lets calls chain on the concrete subclass.
        return (T) this;
    }

    /**
     * @param input the input
     * @return the position relative to the distance
     */
    @Override
    public float getInterpolation(float input) {
        // Time is input times the force scale over 1000, so input 300 with scale 1 gives 0.3. A
        // zero distance returns 0 instead of dividing.
        float time = input * getScale() / 1000;
        float position = getSpring().getPositionAt(time);
        return getDistance() != 0 ? position / getDistance() : 0;
    }
}
