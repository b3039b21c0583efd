/*
 * Maps the integer recording states 0 to 3 reported for the earbuds onto enum constants, with a
 * lookup that falls back to STOP for any unmapped value.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 耳机录音状态枚举类
 */
public enum EarbudsRecordState {
    /**
     * 录音停止状态
     */
    STOP(0),

    /**
     * 录音开始状态
     */
    START(1),

    /**
     * 录音暂停状态
     */
    PAUSE(2),

    /**
     * 录音切换状态
     */
    SWITCH(3);

    /**
     * Filled once by the static block from values(), keyed by each constant's value; e.g.
     * getStateByValue(7) finds no key and returns STOP.
     */
    private static final Map<Integer, EarbudsRecordState> RECORD_STATE_MAP = new HashMap<>();

    static {
        for (EarbudsRecordState state : EarbudsRecordState.values()) {
            RECORD_STATE_MAP.put(state.getValue(), state);
        }
    }

    private final int value;

    EarbudsRecordState(int value) {
        this.value = value;
    }

    /**
     * 根据给定值返回对应的状态
     *
     * @param value 状态值
     * @return 对应的状态，如果给定值不在范围内，则返回STOP
     */
    public static EarbudsRecordState getStateByValue(int value) {
        return RECORD_STATE_MAP.containsKey(value) ? RECORD_STATE_MAP.get(value) : EarbudsRecordState.STOP;
    }

    /**
     * 获取枚举的值。
     *
     * @return 枚举的值
     */
    public int getValue() {
        return value;
    }
}
