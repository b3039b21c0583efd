/*
 * Lists the three player states, each overriding toString to return a Chinese label instead of the
 * constant name.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

import androidx.annotation.NonNull;

/**
 * PlayStatus 枚举表示播放器的状态
 */
public enum PlayStatus {
    /**
     * 空闲状态
     */
    IDLE {
        /**
         * 返回空闲状态的字符串表示
         *
         * @return 空闲状态的字符串表示
         */
        @NonNull
        @Override
        public String toString() {
            // Because toString is overridden, code that needs the identifier such as "IDLE" must
            // use name(), not toString.
            return "空闲";
        }
    },

    /**
     * 播放状态
     */
    PLAYING {
        /**
         * 返回播放状态的字符串表示
         *
         * @return 播放状态的字符串表示
         */
        @NonNull
        @Override
        public String toString() {
            return "播放中";
        }
    },

    /**
     * 暂停状态
     */
    PAUSE {
        /**
         * 返回暂停状态的字符串表示
         *
         * @return 暂停状态的字符串表示
         */
        @NonNull
        @Override
        public String toString() {
            return "暂停";
        }
    };
}
