/*
 * Enumerates the functions a double-click gesture can map to. Each constant overrides getCode with
 * its own numeric code and getCommands with one of the private four-string arrays declared below.
 * Codes are not ordinals: DOUBLE_CLICK_PREVIOUS has ordinal 3 but code 0x07, and
 * DOUBLE_CLICK_NO_FUNCTION has ordinal 4 but code 0xFF.
 */
package app.keymapping;

public enum DoubleClickFunction implements TouchFunction {
    DOUBLE_CLICK_VOICE_ASSISTANT {
        @Override
        public int getCode() {
            return 0x00;
        }

        @Override
        public String[] getCommands() {
            return voiceAssistantCodes;
        }
    },
    DOUBLE_CLICK_PLAY_STOP {
        @Override
        public int getCode() {
            return 0x01;
        }

        @Override
        public String[] getCommands() {
            return playStopCodes;
        }
    },
    DOUBLE_CLICK_NEXT {
        @Override
        public int getCode() {
            return 0x02;
        }

        @Override
        public String[] getCommands() {
            return nextCodes;
        }
    },
    DOUBLE_CLICK_PREVIOUS {
        @Override
        public int getCode() {
            return 0x07;
        }

        @Override
        public String[] getCommands() {
            return previousCodes;
        }
    },
    DOUBLE_CLICK_NO_FUNCTION {
        @Override
        public int getCode() {
            return 0xFF;
        }

        @Override
        public String[] getCommands() {
            return noFunctionCodes;
        }
    };
    /**
     * These arrays are initialised after the constants, so getCommands can be used only once enum
     * class initialisation has finished. Each call returns the shared array itself rather than a
     * copy, so a change made by one caller is seen by every later caller.
     */
    private static final String[] voiceAssistantCodes = {"06101000", "06101100", "06201000", "06201100"};
    private static final String[] playStopCodes = {"06101001", "06101101", "06201001", "06201101"};
    private static final String[] nextCodes = {"06101002", "06101102", "06201002", "06201102"};
    private static final String[] previousCodes = {"06101007", "06101107", "06201007", "06201107"};
    private static final String[] noFunctionCodes = {"06101255", "06101355", "06201255", "06201355"};
}
