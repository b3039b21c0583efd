/*
 * Maps the integer codes of the sound modes to enum constants, each giving a resource-style key
 * for its display name and description. The base getName and getDesc return the balanced keys, and
 * most constants override both with their own keys. getEqMode turns a raw code back into a
 * constant. Codes are not contiguous: 4, 6 to 8 and 18 to 99 match no mode.
 */
package com.huawei.audiodevicekit.cynono.bean;

/**
 * Eq音效模式
 *
 */
public enum EqMode {
    /**
     * DEFAULT has no body, so it reports the base keys eq_sound_default and
     * eq_sound_default_balanced_desc, the same as BALANCED.
     */
    DEFAULT(0),
    BALANCED(1) {
        @Override
        public String getDesc() {
            return "eq_sound_default_balanced_desc";
        }

        @Override
        public String getName() {
            return "eq_sound_default";
        }
    },
    LOW_ENHANCE(2) {
        @Override
        public String getDesc() {
            return "equalizer_bass_desc";
        }

        @Override
        public String getName() {
            return "equalizer_bass";
        }
    },
    HIGH_ENHANCE(3) {
        @Override
        public String getDesc() {
            return "equalizer_tenor_desc";
        }

        @Override
        public String getName() {
            return "equalizer_tenor";
        }
    },
    /**
     * EQ_DIVARE returns exactly the same keys as BALANCED, so the two differ only by their code, 5
     * versus 1.
     */
    EQ_DIVARE(5) {
        @Override
        public String getDesc() {
            return "eq_sound_default_balanced_desc";
        }

        @Override
        public String getName() {
            return "eq_sound_default";
        }
    },
    CLEAR_VOICE(9) {
        @Override
        public String getDesc() {
            return "eq_clear_voice_new_desc";
        }

        @Override
        public String getName() {
            return "eq_clear_voice";
        }
    },
    /**
     * MOTOR_SYNERGISTIC shares its description key with EQ_EXTENDED_SPORTS but has a different
     * name key.
     */
    MOTOR_SYNERGISTIC(10) {
        @Override
        public String getDesc() {
            return "eq_extended_sports_desc";
        }

        @Override
        public String getName() {
            return "eq_extended_sports";
        }
    },

    /**
     * 中驱 Balance Eq Mode
     */
    CENTRAL_SOUND_MASTER_BALANCE(11) {
        @Override
        public String getDesc() {
            return "m4_central_sound_master_balance_desc";
        }

        @Override
        public String getName() {
            return "m4_central_sound_master_balance";
        }
    },

    /**
     * 中驱 Classical Eq Mode
     */
    CENTRAL_SOUND_MASTER_CLASSICAL(12) {
        @Override
        public String getDesc() {
            return "m4_central_sound_master_classical_desc";
        }

        @Override
        public String getName() {
            return "m4_central_sound_master_classical";
        }
    },
    MOVIE(13) {
        @Override
        public String getDesc() {
            return "eq_movie_desc";
        }

        @Override
        public String getName() {
            return "eq_movie";
        }
    },
    EQ_PLAY_GAME(14) {
        @Override
        public String getDesc() {
            return "eq_play_game_desc";
        }

        @Override
        public String getName() {
            return "eq_play_game";
        }
    },
    EQ_BROADCAST_GUEST(15) {
        @Override
        public String getDesc() {
            return "eq_broadcast_guest_voice_desc";
        }

        @Override
        public String getName() {
            return "eq_broadcast_guest_voice";
        }
    },
    EQ_EXTENDED_SPORTS(16) {
        @Override
        public String getDesc() {
            return "eq_extended_sports_desc";
        }

        @Override
        public String getName() {
            return "eq_motion_mode";
        }
    },
    AI_MODE(17) {
        @Override
        public String getDesc() {
            return "eq_ai_new_desc";
        }

        @Override
        public String getName() {
            return "eq_ai";
        }
    },
    /**
     * The three custom slots use codes 100 to 102 and no body, so their name and description keys
     * are the balanced defaults.
     */
    CUSTOM_ONE(100),
    CUSTOM_TWO(101),
    CUSTOM_THREE(102),
    /**
     * UNKNOWN carries -1 and is also what getEqMode returns for any code no constant holds, so
     * getEqMode(-1) and getEqMode(4) both give UNKNOWN.
     */
    UNKNOWN(-1);

    private final int value;

    EqMode(int value) {
        this.value = value;
    }

    /**
     * 获取模式
     *
     * @param value 模式的值
     * @return 模式
     */
    public static EqMode getEqMode(int value) {
        // Scans all constants in declaration order on every call and returns the first whose code
        // matches. Each code appears once, so at most one can match. Example: getEqMode(13)
        // reaches MOVIE and returns it; getEqMode(18) finds nothing and falls through to UNKNOWN.
        for (EqMode eqMode : EqMode.values()) {
            if (eqMode.getValue() == value) {
                return eqMode;
            }
        }
        return UNKNOWN;
    }

    /**
     * 获取描述
     *
     * @return 描述
     */
    public String getDesc() {
        // Used by every constant without its own body: DEFAULT, the three custom slots and
        // UNKNOWN.
        return "eq_sound_default_balanced_desc";
    }

    /**
     * 获取名字
     *
     * @return 名字
     */
    public String getName() {
        return "eq_sound_default";
    }

    /**
     * Get Value
     *
     * @return value
     */
    public int getValue() {
        return value;
    }
}
