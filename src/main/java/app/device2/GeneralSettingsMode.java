/*
 * Enumerates three sharing modes, each pairing a numeric code with two booleans. Each constant
 * overrides toString to return a fixed key string rather than its constant name.
 */
package app.device2;

import androidx.annotation.NonNull;

public enum GeneralSettingsMode {
    NAME_AND_NUMBER_ONLY(0x00, true, true) {
        @NonNull
        @Override
        public String toString() {
            return "general_settings_name_and_number";
        }
    },
    ALL_INFORMATION(0x01, false, true) {
        @NonNull
        @Override
        public String toString() {
            return "general_settings_all_information";
        }
    },
    DO_NOT_SHARE(0x02, false, false) {
        @NonNull
        @Override
        public String toString() {
            return "general_settings_do_not_share";
        }
    };

    final int code;
    final boolean showsNameAndNumber;
    final boolean sharesInfo;

    public int getCode() {
        return code;
    }

    public boolean isSharesInfo() {
        return sharesInfo;
    }

    public boolean isShowsNameAndNumber() {
        return showsNameAndNumber;
    }

    /**
     * Only DO_NOT_SHARE has sharesInfo false, and only NAME_AND_NUMBER_ONLY has showsNameAndNumber
     * true. The codes run 0x00 to 0x02 in declaration order.
     */
    GeneralSettingsMode(int code, boolean showsNameAndNumber, boolean sharesInfo) {
        this.code = code;
        this.showsNameAndNumber = showsNameAndNumber;
        this.sharesInfo = sharesInfo;
    }
}
