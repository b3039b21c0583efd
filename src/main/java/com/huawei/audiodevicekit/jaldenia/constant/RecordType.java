/*
 * Classifies recordings as call, media or ambient, each with an integer code and a string resource
 * for its title, and uses UNKNOWN as the fallback.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

import com.huawei.audiodevicekit.jaldenia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * RecordType
 */
public enum RecordType {
    UNKNOWN(-1) {
        @Override
        public int getStringId() {
            return R.string.smart_record_title;
        }
    },
    CALL_RECORD(0) {
        @Override
        public int getStringId() {
            return R.string.smart_record_call_recording;
        }
    },
    MEDIA_RECORD(1) {
        @Override
        public int getStringId() {
            return R.string.smart_record_media_recording;
        }
    },
    AMBIENT_RECORD(2) {
        @Override
        public int getStringId() {
            return R.string.smart_record_ambient_recording;
        }
    };

    /**
     * Each constant supplies its own resource ID through a constant-specific body; UNKNOWN uses
     * the general feature title.
     */
    public abstract int getStringId();

    private final int value;

    /**
     * Declared after the constants yet filled without problems, because the static block runs
     * after all enum constants are built; getTypeByValue(5) finds no key and returns UNKNOWN.
     */
    private static final Map<Integer, RecordType> RECORD_TYPE_MAP = new HashMap<>();

    static {
        for (RecordType type : RecordType.values()) {
            RECORD_TYPE_MAP.put(type.getValue(), type);
        }
    }

    RecordType(int value) {
        this.value = value;
    }

    /**
     * 根据给定值获取对象
     *
     * @param value 类型值
     * @return 对应的对象
     */
    public static RecordType getTypeByValue(int value) {
        return RECORD_TYPE_MAP.containsKey(value) ? RECORD_TYPE_MAP.get(value) : RecordType.UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
