/*
 * Enumerates four noise-control modes a gesture can select, each with a code from 0x01 to 0x04 and
 * a private four-string command array. No constant has code 0x00 or 0xFF, and the codes run in
 * declaration order, so getCode is always ordinal() plus one; for example, NOISE_CONTROL_MODE_3
 * has ordinal 2 and code 0x03.
 */
package app.keymapping;

public enum SyvaRoFunction implements TouchFunction {
    NOISE_CONTROL_MODE_1 {
        @Override
        public int getCode() {
            return 0x01;
        }

        @Override
        public String[] getCommands() {
            return syvaRoMode1Codes;
        }
    },
    NOISE_CONTROL_MODE_2 {
        @Override
        public int getCode() {
            return 0x02;
        }

        @Override
        public String[] getCommands() {
            return syvaRoMode2Codes;
        }
    },
    NOISE_CONTROL_MODE_3 {
        @Override
        public int getCode() {
            return 0x03;
        }

        @Override
        public String[] getCommands() {
            return syvaRoMode3Codes;
        }
    },
    NOISE_CONTROL_MODE_4 {
        @Override
        public int getCode() {
            return 0x04;
        }

        @Override
        public String[] getCommands() {
            return syvaRoMode4Codes;
        }
    };

    /**
     * Each array is set only after the constants are built and is returned by reference from
     * getCommands, not copied.
     */
    private static final String[] syvaRoMode1Codes = {"06107007", "06107107", "06207007", "06207107"};
    private static final String[] syvaRoMode2Codes = {"06107011", "06107111", "06207011", "06207111"};
    private static final String[] syvaRoMode3Codes = {"06107006", "06107106", "06207006", "06207106"};
    private static final String[] syvaRoMode4Codes = {"06107009", "06107109", "06207009", "06207109"};
}
