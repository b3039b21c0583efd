package app.nearby3;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Builds the immutable key-value pairs of the fixed lookup tables (level to icon, style to style).
 */
public final class LevelIconEntry {
    private LevelIconEntry() {
    }

    public static <K, V> Map.Entry<K, V> of(K key, V value) {
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }
}
