/*
 * Two list modes, normal and multiple selection, whose toString values are the English labels
 * "Normal" and "Multiple selection" rather than the constant names.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

import androidx.annotation.NonNull;

public enum SelectMode {
    /**
     * 表示普通模式，右侧显示按钮
     */
    NORMAL {
        @NonNull
        @Override
        public String toString() {
            return "Normal";
        }
    },

    /**
     * 表示多选模式，右侧显示勾选框
     */
    MULTIPLE {
        @NonNull
        @Override
        public String toString() {
            return "Multiple selection";
        }
    }
}
