/*
 * Identifies an earbud by an integer side code; LEFT and RIGHT print as "L" and "R", while UNKNOWN
 * keeps the default enum name. There is no lookup from code to constant in this enum.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

import androidx.annotation.NonNull;

public enum EarbudsSide {
    /**
     * 未知耳机
     */
    UNKNOWN(-1),

    /**
     * 左耳耳机
     */
    LEFT(0) {
        @NonNull
        @Override
        public String toString() {
            return "L";
        }
    },

    /**
     * 右耳耳机
     */
    RIGHT(1) {
        @NonNull
        @Override
        public String toString() {
            return "R";
        }
    };

    private final int value;

    EarbudsSide(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
