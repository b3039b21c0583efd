/*
 * Enumerates the functions a slide gesture can map to: volume control (0x00), previous-or-next
 * track (0x01) or none (0xFF). Each constant returns its code and its own four-string command
 * array.
 */
package app.keymapping;

public enum SlideFunction implements TouchFunction {
    SLIDE_VOLUME_CONTROL {
        @Override
        public int getCode() {
            return 0x00;
        }

        @Override
        public String[] getCommands() {
            return volumeControlCodes;
        }
    },
    SLIDE_PREVIOUS_OR_NEXT {
        @Override
        public int getCode() {
            return 0x01;
        }

        @Override
        public String[] getCommands() {
            return previousOrNextCodes;
        }
    },
    /**
     * SLIDE_NONE's code is 0xFF, 255 as an int, the same no-function code used by the click and
     * hold enums.
     */
    SLIDE_NONE {
        @Override
        public int getCode() {
            return 0xFF;
        }

        @Override
        public String[] getCommands() {
            return noneCodes;
        }
    };
    private static final String[] volumeControlCodes = {"06108000", "06108100", "06208000", "06208100"};
    private static final String[] previousOrNextCodes = {"06108001", "06108101", "06208001", "06208101"};
    private static final String[] noneCodes = {"06108255", "06108355", "06208255", "06208355"};
}
