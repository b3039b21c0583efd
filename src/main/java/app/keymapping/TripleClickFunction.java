/*
 * Enumerates the six functions a triple-click gesture can map to, each giving a numeric code and a
 * private four-string command array. In declaration order the codes are 0x04, 0x05, 0x06, 0x07,
 * 0x02 and 0xFF, so they do not track declaration order; TRIPLE_CLICK_NEXT_SONG has ordinal 4 but
 * getCode returns 0x02.
 */
package app.keymapping;

public enum TripleClickFunction implements TouchFunction {
    TRIPLE_CLICK_NOISE_CONTROL {
        @Override
        public int getCode() {
            return 0x04;
        }

        @Override
        public String[] getCommands() {
            return syvaRoCodes;
        }
    },
    TRIPLE_CLICK_SHORT_AUDIO {
        @Override
        public int getCode() {
            return 0x05;
        }

        @Override
        public String[] getCommands() {
            return shortAudioCodes;
        }
    },
    TRIPLE_CLICK_MUSIC_READ {
        @Override
        public int getCode() {
            return 0x06;
        }

        @Override
        public String[] getCommands() {
            return musicReadCodes;
        }
    },
    TRIPLE_CLICK_UP_SONG {
        @Override
        public int getCode() {
            return 0x07;
        }

        @Override
        public String[] getCommands() {
            return upSongCodes;
        }
    },
    /**
     * Code 0x02 is also DOUBLE_CLICK_NEXT's code, just as 0x07 here is also
     * DOUBLE_CLICK_PREVIOUS's. Codes are unique only within one enum, so a code alone does not
     * identify a TouchFunction without knowing its gesture enum.
     */
    TRIPLE_CLICK_NEXT_SONG {
        @Override
        public int getCode() {
            return 0x02;
        }

        @Override
        public String[] getCommands() {
            return nextSongCodes;
        }
    },
    TRIPLE_CLICK_NO_FUNCTION {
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
     * The arrays are declared in a different order from the constants, with upSongCodes last. Each
     * is initialised after the constants and is returned by getCommands as the shared instance,
     * not a copy.
     */
    private static final String[] syvaRoCodes = {"06117004", "06117104", "06217004", "06217104"};
    private static final String[] shortAudioCodes = {"06117005", "06117105", "06217005", "06217105"};
    private static final String[] musicReadCodes = {"06117006", "06117106", "06217006", "06217106"};
    private static final String[] noFunctionCodes = {"06117255", "06117355", "06217255", "06217355"};
    private static final String[] nextSongCodes = {"06117002", "06117102", "06217002", "06217102"};
    private static final String[] upSongCodes = {"06117007", "06117107", "06217007", "06217107"};
}
