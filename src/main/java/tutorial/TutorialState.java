/*
 * Maps each wearing-tutorial error state to the strings and colour shown for it. Titles, button
 * texts and begin contents are returned as resource name strings, and the colour as a colour
 * resource id. Each constant supplies a title and button text. The other getters have defaults
 * that WEAR_EXCEPTION, DISCONNECT and INTERRUPTS partly override, and two constants pick their
 * strings at call time from PelviRexUtils.isEyeGlassesDevice.
 */
package tutorial;

import androidx.annotation.ColorRes;

import com.huawei.audiodevicekit.pelvirex.R;

import lanvirex.PelviRexUtils;

/**
 * 佩戴教程异常枚举
 */
public enum TutorialState {
    /**
     * 20s超时
     */
    TIME_OUT {
        @Override
        public String getTitle() {
            return "mermaid_more_than_20s";
        }

        @Override
        public String getButtonText() {
            return "m1_fit_level_continue_btn";
        }
    },
    /**
     * 佩戴异常
     */
    WEAR_EXCEPTION {
        @Override
        public String getTitle() {
            // PelviRexUtils.isEyeGlassesDevice is checked on every call, so the title follows
            // the device that is current at that moment.
            return PelviRexUtils.isEyeGlassesDevice() ? "glasses_fit_level_test_main_title"
                : "m1_fit_level_test_main_title";
        }

        @Override
        public String getButtonText() {
            return "mermaid_retry";
        }

        @Override
        public String getBeginContent() {
            // Glasses devices get their own begin content; the other constants fall back to the
            // empty default.
            return PelviRexUtils.isEyeGlassesDevice() ? "glasses_head_control_tutorials_begin_content" :
                "head_control_tutorials_begin_content";
        }
    },
    /**
     * 断开连接
     */
    DISCONNECT {
        @Override
        public String getTitle() {
            return PelviRexUtils.isEyeGlassesDevice() ? "disconnected" : "mermaid_earbuds_disconnected";
        }

        @Override
        public String getButtonText() {
            // Empty button text, as for DEFAULT_VALUE; the warning colour below replaces the
            // default theme colour.
            return "";
        }

        @Override
        public int getColorRes() {
            return R.color.color_warning_start;
        }
    },
    /**
     * 中断
     */
    INTERRUPTS {
        @Override
        public String getTitle() {
            return "tutorials_interrupted_title";
        }

        @Override
        public String getButtonText() {
            return "m1_fit_level_continue_btn";
        }

        @Override
        public int getColorRes() {
            return R.color.color_warning_start;
        }
    },
    /**
     * 默认值，不赋值
     */
    DEFAULT_VALUE {
        // Empty title and button text; it keeps every default, including the exit text.
        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getButtonText() {
            return "";
        }
    };

    public abstract String getTitle();

    public abstract String getButtonText();

    /**
     * Empty unless overridden; only WEAR_EXCEPTION overrides it.
     */
    public String getBeginContent() {
        return "";
    }

    /**
     * No constant overrides this, so every state returns the same exit text.
     */
    public String getExitText() {
        return "base_tutorials_exit";
    }

    /**
     * Default colour; DISCONNECT and INTERRUPTS return the warning colour instead.
     */
    @ColorRes
    public int getColorRes() {
        return R.color.theme_button_default_color;
    }
}
