/*
 * Enumerates the three functions a multiple-click gesture can map to: raise volume with code 0x00,
 * lower volume with 0x01, or nothing with 0xFF. getCommands returns the matching private
 * four-string array.
 */
package app.keymapping;

public enum MultipleClickFunction implements TouchFunction {
    MULTIPLE_CLICK_INCREASE_VOLUME {
        @Override
        public int getCode() {
            return 0x00;
        }

        @Override
        public String[] getCommands() {
            return increaseVolumeCodes;
        }
    },
    MULTIPLE_CLICK_DECREASE_VOLUME {
        @Override
        public int getCode() {
            return 0x01;
        }

        @Override
        public String[] getCommands() {
            return decreaseVolumeCodes;
        }
    },
    MULTIPLE_CLICK_NO_FUNCTION {
        @Override
        public int getCode() {
            return 0xFF;
        }

        @Override
        public String[] getCommands() {
            return noFunctionCodes;
        }
    },;
    /**
     * These arrays are initialised after the constants and are read only when a constant body
     * calls getCommands.
     */
    private static final String[] increaseVolumeCodes = {"06119000", "06119100", "06219000", "06219100"};
    private static final String[] decreaseVolumeCodes = {"06119001", "06119101", "06219001", "06219101"};
    private static final String[] noFunctionCodes = {"06119255", "06119355", "06219255", "06219355"};

}
