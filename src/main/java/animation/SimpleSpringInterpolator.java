/*
 * Exposes a FlingForce through the spring-interpolator base. The constructor sets the force's
 * minimum visible change from the threshold the base picked for DEFAULT_PROPERTY. getDistance
 * makes the base's getInterpolation divide by the final position without taking its absolute
 * value. sampleAt reads position, velocity and acceleration at one converted time.
 */
package animation;

import physics.AnimationFrame;
import physics.DynamicAnimation;
import physics.FlingForce;

/**
 * simple spring interpolator
 */
public class SimpleSpringInterpolator extends SpringInterpolatorBase<SimpleSpringInterpolator> {
    public SimpleSpringInterpolator(float velocity, float friction) {
        // The force is passed to super, so getSpring returns it at once and can be cast back to
        // FlingForce to set its minimum visible change.
        super(DynamicAnimation.DEFAULT_PROPERTY, new FlingForce(velocity, friction));
        ((FlingForce) getSpring()).setMinVisibleChange(getMinVisibleChange());
    }

    @Override
    protected float getDistance() {
        return getPosition();
    }

    public AnimationFrame sampleAt(float timestamp) {
        // This uses the same conversion as the base's getInterpolation. For example, timestamp 500
        // with scale 2 gives time 1. The frame stores this converted time, not the raw timestamp.
        float time = timestamp * getScale() / 1000;
        float position = getSpring().getPositionAt(time);
        float velocity = getSpring().getVelocityAt(time);
        float acceleration = getSpring().getAccelerationAt(time);
        return new AnimationFrame(time, position, velocity, acceleration);
    }
}
