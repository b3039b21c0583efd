package physics;

/**
 * A damped spring of unit mass pulling from position 0 towards the final position, with the
 * given stiffness and damping and an optional start velocity.
 */
public class SpringForce extends Force {
    /**
     * Default distance from the final position under which the spring counts as at rest, as a
     * fraction of the travel.
     */
    public static final float DEFAULT_THRESHOLD = 0.001f;

    private final float stiffness;
    private final float damping;
    private float finalPosition = 1f;
    private float startVelocity;
    private float currentVelocity;

    public SpringForce(float stiffness, float damping, float minVisibleChange) {
        this.stiffness = stiffness;
        this.damping = damping;
        setValueThreshold(minVisibleChange);
    }

    public void setStartVelocity(float velocity) {
        startVelocity = velocity;
        setScale(-1f);
    }

    /**
     * Starts the spring again towards finalPosition with the given velocity. A positive duration
     * (ms) fixes how long it lasts; otherwise the duration is estimated from the motion.
     */
    public void reset(float finalPosition, float velocity, float durationMs) {
        this.finalPosition = finalPosition;
        this.startVelocity = velocity;
        this.currentVelocity = velocity;
        setScale(durationMs > 0 ? durationMs : -1f);
    }

    @Override
    public float getFinalPosition() {
        return finalPosition;
    }

    /**
     * The velocity at the time last asked for by getPositionAt.
     */
    public float getCurrentVelocity() {
        return currentVelocity;
    }

    @Override
    public float getPositionAt(float time) {
        currentVelocity = getVelocityAt(time);
        return finalPosition + displacement(time);
    }

    @Override
    public float getVelocityAt(float time) {
        double x0 = -finalPosition;
        double v0 = startVelocity;
        double omega = Math.sqrt(stiffness);
        double zeta = damping / (2.0 * omega);
        if (zeta < 1.0) {
            double omegaD = omega * Math.sqrt(1.0 - zeta * zeta);
            double b = (v0 + zeta * omega * x0) / omegaD;
            double decay = Math.exp(-zeta * omega * time);
            double cos = Math.cos(omegaD * time);
            double sin = Math.sin(omegaD * time);
            return (float) (decay * (-zeta * omega * (x0 * cos + b * sin) + (-x0 * omegaD * sin + b * omegaD * cos)));
        } else if (zeta == 1.0) {
            double b = v0 + omega * x0;
            double decay = Math.exp(-omega * time);
            return (float) (decay * (b - omega * (x0 + b * time)));
        } else {
            double root = omega * Math.sqrt(zeta * zeta - 1.0);
            double r1 = -zeta * omega + root;
            double r2 = -zeta * omega - root;
            double c2 = (v0 - r1 * x0) / (r2 - r1);
            double c1 = x0 - c2;
            return (float) (c1 * r1 * Math.exp(r1 * time) + c2 * r2 * Math.exp(r2 * time));
        }
    }

    @Override
    public float getAccelerationAt(float time) {
        // F = -k x - c v with unit mass
        return (float) (-stiffness * displacement(time) - damping * getVelocityAt(time));
    }

    private float displacement(float time) {
        double x0 = -finalPosition;
        double v0 = startVelocity;
        double omega = Math.sqrt(stiffness);
        double zeta = damping / (2.0 * omega);
        if (zeta < 1.0) {
            double omegaD = omega * Math.sqrt(1.0 - zeta * zeta);
            double b = (v0 + zeta * omega * x0) / omegaD;
            return (float) (Math.exp(-zeta * omega * time) * (x0 * Math.cos(omegaD * time) + b * Math.sin(omegaD * time)));
        } else if (zeta == 1.0) {
            double b = v0 + omega * x0;
            return (float) (Math.exp(-omega * time) * (x0 + b * time));
        } else {
            double root = omega * Math.sqrt(zeta * zeta - 1.0);
            double r1 = -zeta * omega + root;
            double r2 = -zeta * omega - root;
            double c2 = (v0 - r1 * x0) / (r2 - r1);
            double c1 = x0 - c2;
            return (float) (c1 * Math.exp(r1 * time) + c2 * Math.exp(r2 * time));
        }
    }
}
