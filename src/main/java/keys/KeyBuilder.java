package keys;

import java.lang.annotation.Annotation;

/**
 * Builds the key under which a checker reports: the constraint's name and the checked key.
 */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    /**
     * Key of a constraint bound to a value key, "Constraint.key"; without a constraint, the key.
     *
     * @param constraint the constraint the checker is bound to
     * @param key the key of the checked value
     * @return the checker's key
     */
    public static String build(Annotation constraint, String key) {
        if (constraint == null) {
            return key;
        }
        return constraint.annotationType().getSimpleName() + "." + key;
    }
}
