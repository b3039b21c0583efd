package physics;

/**
 * A named float property of objects of type T.
 *
 * @param <T> the type of object that has the property
 */
public abstract class FloatPropertyCompat<T> {
    private final String propertyName;

    public FloatPropertyCompat(String name) {
        propertyName = name;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);

    public String getPropertyName() {
        return propertyName;
    }
}
