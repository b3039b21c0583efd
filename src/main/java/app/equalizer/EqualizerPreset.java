/*
 * Lists three equalizer presets, each pairing a numeric preset value with a string resource for
 * its title, and maps a value back to its title.
 */
package app.equalizer;

import com.huawei.audiodevicekit.qualitymode.R;

public enum EqualizerPreset {
    /**
     * default eq
     */
    EQUALIZER_DEFAULT {
        @Override
        public int getTitleRes() {
            return R.string.eq_sound_default;
        };

        @Override
        public int getValue() {
            return 1;
        };
    },

    /**
     * bass
     */
    EQUALIZER_BASS {
        @Override
        public int getTitleRes() {
            return R.string.equalizer_bass;
        }

        @Override
        public int getValue() {
            return 2;
        }
    },

    /**
     * tenor
     */
    EQUALIZER_TENOR {
        @Override
        public int getTitleRes() {
            return R.string.equalizer_tenor;
        }

        @Override
        public int getValue() {
            return 3;
        }
    };

    /**
     * EQ模式的名称
     *
     * @return 名称资源id
     */
    public abstract int getTitleRes();

    /**
     * 获取EQ模式值
     *
     * @return EQ模式值
     */
    public abstract int getValue();

    /**
     * 根据EQ模式值获取EQ模式的名称
     *
     * @param value EQ模式值
     * @return EQ模式的名称
     */
    public static int getTitleResByValue(int value) {
        // Scans the presets in declaration order and returns the title of the first one whose
        // value matches, so values 1, 2 and 3 each map to their own preset.
        for (EqualizerPreset equalizerPreset : EqualizerPreset.values()) {
            if (value == equalizerPreset.getValue()) {
                return equalizerPreset.getTitleRes();
            }
        }
        // Any value that matches no preset, such as 0 or 7, falls back to the default preset's
        // title rather than failing.
        return EQUALIZER_DEFAULT.getTitleRes();
    }
}
