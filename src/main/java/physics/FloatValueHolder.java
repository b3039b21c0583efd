package physics;

/**
 * A float that an animation can drive when there is no view property to animate.
 */
public class FloatValueHolder {
    private float value;

    public FloatValueHolder() {
    }

    public FloatValueHolder(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
