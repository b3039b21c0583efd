/*
 * Lists the states a recording save job can be in: idle, receiving data, converting, cancelled,
 * finished or failed; each constant's toString gives a Chinese label.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

import androidx.annotation.NonNull;

public enum RecordSaveState {
    /**
     * 初始化等待状态
     */
    IDLE {
        // The storage adapter shows RECEIVING_DATA, CONVERTING and FINISH as auto-saving and every
        // other state as waiting to be saved.
        @NonNull
        @Override
        public String toString() {
            return "空闲";
        }
    },
    /**
     * 接收数据中
     */
    RECEIVING_DATA {
        @NonNull
        @Override
        public String toString() {
            return "接收数据中";
        }
    },
    /**
     * 格式转换中
     */
    CONVERTING {
        @NonNull
        @Override
        public String toString() {
            return "格式转换中";
        }
    },
    /**
     * 作业取消
     */
    CANCEL {
        @NonNull
        @Override
        public String toString() {
            return "取消保存";
        }
    },
    /**
     * 作业成功结束
     */
    FINISH {
        @NonNull
        @Override
        public String toString() {
            return "结束";
        }
    },
    /**
     * 作业失败
     */
    FAIL {
        @NonNull
        @Override
        public String toString() {
            return "保存失败";
        }
    }
}
