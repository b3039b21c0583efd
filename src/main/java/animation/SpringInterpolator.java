/*
 * Builds a SpringForce from stiffness, damping, end position and start velocity, then installs it
 * with setSpring. Its minimum visible change comes from the base's property threshold or from a
 * threshold the caller gives. Constructors without a property wrap a new FloatValueHolder that
 * starts at 0. The no-argument one uses stiffness 800, damping 15 and end position 1.
 * getInterpolation turns input into a spring time and scales the sampled position by the remaining
 * distance plus the current speed.
 */
package animation;

import android.util.Log;

import physics.FloatPropertyCompat;
import physics.FloatValueHolder;
import physics.SpringForce;

import numeric.FloatUtils;

/**
 * 仿真插值器
 */
public class SpringInterpolator extends SpringInterpolatorBase<SpringInterpolator> {
    /**
     * Delegates to the holder constructor, which also sets the value threshold from end position
     * 1.
     */
    public SpringInterpolator() {
        this(new FloatValueHolder(0f));
    }

    public SpringInterpolator(float stiffness, float damping, float endPosition, float velocity) {
        this(new FloatValueHolder(0f), stiffness, damping, endPosition, velocity);
    }

    public SpringInterpolator(float stiffness, float damping, float endPosition, float velocity,
        float valueThreshold) {
        this(new FloatValueHolder(0f), stiffness, damping, endPosition, velocity, valueThreshold);
    }

    /**
     * The base receives a null force here. The spring is only usable after setSpring at the end of
     * the constructor.
     */
    public <K> SpringInterpolator(FloatPropertyCompat<K> floatPropertyCompat, float stiffness, float damping,
        float endPosition) {
        super(floatPropertyCompat, null);
        // Property constructors use the threshold the base chose for the given property. For
        // example, SCALE_PROPERTY gives 1/256 × 0.75.
        SpringForce springForce = new SpringForce(stiffness, damping, getMinVisibleChange());
        springForce.setStartVelocity(0);
        springForce.reset(endPosition, 0, -1);
        setSpring(springForce);
    }

    public <K> SpringInterpolator(FloatPropertyCompat<K> floatPropertyCompat, float stiffness, float damping,
        float endPosition, float velocity) {
        super(floatPropertyCompat, null);
        SpringForce springForce = new SpringForce(stiffness, damping, getMinVisibleChange());
        springForce.setStartVelocity(0);
        springForce.reset(endPosition, velocity, -1);
        setSpring(springForce);
    }

    public SpringInterpolator(FloatValueHolder valueHolder) {
        super(valueHolder, null);
        // Here getMinVisibleChange is 0.001 × 0.75 = 0.00075, because the base's holder
        // constructor fixes the threshold at DEFAULT_THRESHOLD (1/1000).
        SpringForce springForce = new SpringForce(800f, 15f, getMinVisibleChange());
        springForce.setValueThreshold(Math.abs(1f) * SpringForce.DEFAULT_THRESHOLD);
        springForce.setStartVelocity(0);
        springForce.reset(1f, 0f, -1);
        setSpring(springForce);
    }

    public SpringInterpolator(FloatValueHolder valueHolder, float stiffness, float damping, float endPosition,
        float velocity) {
        super(valueHolder, null);
        SpringForce springForce = new SpringForce(stiffness, damping, getMinVisibleChange());
        // The value threshold grows with the distance from 0 to the end position. End position 2
        // gives twice SpringForce.DEFAULT_THRESHOLD; end position −2 gives the same value.
        springForce.setValueThreshold(Math.abs(endPosition - 0) * SpringForce.DEFAULT_THRESHOLD);
        springForce.setStartVelocity(0);
        springForce.reset(endPosition, velocity, -1);
        setSpring(springForce);
    }

    public SpringInterpolator(FloatValueHolder valueHolder, float stiffness, float damping, float endPosition,
        float velocity, float valueThreshold) {
        super(valueHolder, null);
        // The caller's threshold replaces the base's, scaled by the same 0.75 factor as
        // getMinVisibleChange. A valueThreshold of 0.1 gives 0.075.
        SpringForce springForce = new SpringForce(stiffness, damping, valueThreshold * 0.75f);
        springForce.setStartVelocity(0);
        springForce.reset(endPosition, velocity, -1);
        setSpring(springForce);
    }

    @Override
    public float getInterpolation(float input) {
        // The base's return value is not used.
        super.getInterpolation(input);
        // Input of exactly 1 returns 1 without sampling the spring, so the last frame lands on 1
        // whatever the spring's position.
        if (Float.compare(input, 1) == 0) {
            return 1f;
        }
        float time = input * getScale() / 1000;
        float position = getSpring().getPositionAt(time);
        if (getSpring().isAtEquilibrium(time)) {
            Log.i("SpringInterpolator", "done at" + time);
        }
        // suggest is the signed remaining distance from the current to the final position.
        float suggest = getSpring().getFinalPosition() - getSpring().getCurrentPosition();
        // Only a SpringForce exposes a current velocity. Any other force counts as speed 0.
        float velocity = getSpring() instanceof SpringForce ? Math.abs(((SpringForce) getSpring()).getCurrentVelocity()) : 0;
        float v = suggest + velocity;
        // When suggest is near zero, the divisor becomes suggest plus speed. For example, suggest
        // 0, speed 2 and position 0.5 give (0.5 + 2) / 2 = 1.25. Otherwise position 0.5 with
        // suggest 1 gives 0.5.
        return FloatUtils.isNearZero(suggest) ? (position + v) / v : position / suggest;
    }
}
