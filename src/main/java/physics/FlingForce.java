package physics;

/**
 * A fling from position 0 with a start velocity, slowed by friction in proportion to its speed,
 * so it glides to a stop at velocity / friction.
 */
public class FlingForce extends Force {
    private final float startVelocity;
    private final float friction;

    public FlingForce(float velocity, float friction) {
        this.startVelocity = velocity;
        this.friction = friction <= 0 ? 1f : friction;
    }

    /**
     * The smallest change of position that can be seen; the fling counts as stopped below it.
     */
    public void setMinVisibleChange(float minVisibleChange) {
        setValueThreshold(minVisibleChange);
    }

    @Override
    public float getFinalPosition() {
        return startVelocity / friction;
    }

    @Override
    public float getPositionAt(float time) {
        return (float) (startVelocity / friction * (1.0 - Math.exp(-friction * time)));
    }

    @Override
    public float getVelocityAt(float time) {
        return (float) (startVelocity * Math.exp(-friction * time));
    }

    @Override
    public float getAccelerationAt(float time) {
        return -friction * getVelocityAt(time);
    }
}
