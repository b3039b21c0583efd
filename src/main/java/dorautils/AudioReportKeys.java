package dorautils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Report keys of the audio resource download dialog per column type: [confirm, cancel]. No column
 * type's keys are named in the tree, so the map is empty and the dialog reports empty keys.
 */
public final class AudioReportKeys {
    public static final Map<String, String[]> columnKeyMap = Collections.unmodifiableMap(new HashMap<>());

    private AudioReportKeys() {
    }
}
