/*
 * Enumerates the ten functions a long-hold gesture can map to. Each constant gives a numeric code
 * and one of the private four-string command arrays declared after the constants. In declaration
 * order the codes are 0x00, 0x03, 0x0E, 0x0A, 0x0F, 0x11, 0xff, 0x12, 0x13 and 0x14. They are
 * neither ordinals nor sorted, so LONG_HOLD_INCREASE_VOLUME has ordinal 7 but code 0x12.
 */
package app.keymapping;

public enum LongHoldFunction implements TouchFunction {
    LONG_HOLD_VOICE_ASSISTANT {
        @Override
        public int getCode() {
            return 0x00;
        }

        @Override
        public String[] getCommands() {
            return voiceAssistantCodes;
        }
    },
    LONG_HOLD_REDUCE_NOISE_OPEN_CLOSE {
        @Override
        public int getCode() {
            return 0x03;
        }

        @Override
        public String[] getCommands() {
            return reduceNoiseCodes;
        }
    },
    LONG_HOLD_MUSIC_READ {
        @Override
        public int getCode() {
            return 0x0E;
        }

        @Override
        public String[] getCommands() {
            return musicReadCodes;
        }
    },
    /**
     * The name says noise control, but this constant returns the syvaRoCodes array. Its code is
     * 0x0A, which is declared after 0x0E even though it is smaller in value.
     */
    LONG_HOLD_FUNC_NOISE_CONTROL {
        @Override
        public int getCode() {
            return 0x0A;
        }

        @Override
        public String[] getCommands() {
            return syvaRoCodes;
        }
    },
    LONG_HOLD_SHORT_AUDIO {
        @Override
        public int getCode() {
            return 0x0F;
        }

        @Override
        public String[] getCommands() {
            return shortAudioCodes;
        }
    },
    LONG_HOLD_HEART_TEMP {
        @Override
        public int getCode() {
            return 0x11;
        }

        @Override
        public String[] getCommands() {
            return heartTempCodes;
        }
    },
    /**
     * Written in lowercase, 0xff is the same int, 255, as the 0xFF no-function code used by the
     * other gesture enums here.
     */
    LONG_HOLD_FUNC_NO_FUNCTION {
        @Override
        public int getCode() {
            return 0xff;
        }

        @Override
        public String[] getCommands() {
            return noFunctionCodes;
        }
    },
    /**
     * The two volume constants come after the no-function entry in declaration order, so values()
     * lists them after LONG_HOLD_FUNC_NO_FUNCTION.
     */
    LONG_HOLD_INCREASE_VOLUME {
        @Override
        public int getCode() {
            return 0x12;
        }

        @Override
        public String[] getCommands() {
            return increaseVolumeCodes;
        }
    },
    LONG_HOLD_DECREASE_VOLUME {
        @Override
        public int getCode() {
            return 0x13;
        }

        @Override
        public String[] getCommands() {
            return decreaseVolumeCodes;
        }
    },
    LONG_HOLD_SPORTS_BROADCAST {
        @Override
        public int getCode() {
            return 0x14;
        }

        @Override
        public String[] getCommands() {
            return sportsBroadcastCodes;
        }
    };
    /**
     * Static arrays are set only after all constants are built, so getCommands works only once
     * class initialisation completes. Each call hands back the shared array itself, so a caller's
     * change to it is seen by every later caller.
     */
    private static final String[] voiceAssistantCodes = {"06102000", "06102100", "06202000", "06202100"};
    private static final String[] reduceNoiseCodes = {"06102003", "06102103", "06202003", "06202103"};
    private static final String[] musicReadCodes = {"06102014", "06102114", "06202014", "06202114"};
    private static final String[] syvaRoCodes = {"06102010", "06102110", "06202010", "06202110"};
    private static final String[] shortAudioCodes = {"06102015", "06102115", "06202015", "06202115"};
    private static final String[] heartTempCodes = {"06102017", "06102117", "06202017", "06202117"};
    private static final String[] noFunctionCodes = {"06102255", "06102355", "06202255", "06202355"};
    private static final String[] increaseVolumeCodes = {"06118000", "06118100", "06218000", "06218100"};
    private static final String[] decreaseVolumeCodes = {"06118001", "06118101", "06218001", "06218101"};
    private static final String[] sportsBroadcastCodes = {"06102020", "06102120", "06202020", "06202120"};
}
