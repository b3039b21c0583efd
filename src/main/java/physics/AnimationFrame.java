/*
 * An immutable snapshot of a motion at one moment: all four values are fixed in the constructor
 * and read back through getters, and toString prints them in one line.
 */
package physics;

/**
 * The state of a physical motion at one moment: time (seconds), position, velocity and
 * acceleration.
 */
public class AnimationFrame {
    private final float time;
    private final float position;
    private final float velocity;
    private final float acceleration;

    public AnimationFrame(float time, float position, float velocity, float acceleration) {
        this.time = time;
        this.position = position;
        this.velocity = velocity;
        this.acceleration = acceleration;
    }

    public float getTime() {
        return time;
    }

    public float getPosition() {
        return position;
    }

    public float getVelocity() {
        return velocity;
    }

    public float getAcceleration() {
        return acceleration;
    }

    @Override
    public String toString() {
        // The char '}' joins a String here, so it prints as a brace rather than as its number.
        return "AnimationFrame{time=" + time + ", position=" + position + ", velocity=" + velocity
            + ", acceleration=" + acceleration + '}';
    }
}
