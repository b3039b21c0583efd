package physics;

/**
 * A one-dimensional motion that starts at position 0 and comes to rest at its final position.
 * Times are in seconds; getScale gives how long the motion lasts, in milliseconds.
 */
public abstract class Force {
    /**
     * Longest motion that is ever estimated, in milliseconds.
     */
    protected static final float MAX_DURATION_MS = 10000f;

    private static final float STEP_SECONDS = 0.001f;

    protected float valueThreshold = 0.001f;

    protected float velocityThreshold = 0.001f * 62.5f;

    private float scale = -1f;

    public abstract float getPositionAt(float time);

    public abstract float getVelocityAt(float time);

    public abstract float getAccelerationAt(float time);

    public abstract float getFinalPosition();

    /**
     * Where the motion starts.
     */
    public float getCurrentPosition() {
        return 0f;
    }

    /**
     * Whether the motion has come to rest at the given time: both its distance from the final
     * position and its speed are below the thresholds.
     */
    public boolean isAtEquilibrium(float time) {
        return Math.abs(getPositionAt(time) - getFinalPosition()) < valueThreshold
            && Math.abs(getVelocityAt(time)) < velocityThreshold;
    }

    /**
     * How long the motion lasts, in milliseconds.
     */
    public float getScale() {
        if (scale < 0) {
            scale = estimateDuration();
        }
        return scale;
    }

    /**
     * Fixes the duration (ms); a negative value lets it be estimated again from the motion.
     */
    protected void setScale(float durationMs) {
        scale = durationMs;
    }

    public void setValueThreshold(float threshold) {
        valueThreshold = Math.abs(threshold);
        velocityThreshold = valueThreshold * 62.5f;
        scale = -1f;
    }

    public float getValueThreshold() {
        return valueThreshold;
    }

    /**
     * The first moment after which the motion stays at rest, found by stepping through it.
     */
    protected float estimateDuration() {
        float maxSeconds = MAX_DURATION_MS / 1000f;
        float lastMoving = 0f;
        for (float t = 0f; t <= maxSeconds; t += STEP_SECONDS) {
            if (!isAtEquilibrium(t)) {
                lastMoving = t;
            } else if (t - lastMoving > 0.1f) {
                break;
            }
        }
        return Math.min(MAX_DURATION_MS, (lastMoving + STEP_SECONDS) * 1000f);
    }
}
