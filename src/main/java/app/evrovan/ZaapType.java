package app.evrovan;

import android.text.TextUtils;

import java.util.Locale;

/**
 * ZaapType
 *
 */
public enum ZaapType {
    /**
     * ZAAP = "ZAAP"
     */
    ZAAP("ZAAP") {
        @Override
        public boolean isSupported() {
            return true;
        }
    };
    String code;
    ZaapType(String code) {
        this.code = code;
    }
    /**
     * Constants that do not override this return false, so they never count as supported.
     */
    public boolean isSupported() {
        return false;
    }
    /**
     * whether the code is a supported Zaap type
     *
     * @param isShareProductId is share product id
     * @return supported or not
     */
    public static boolean isZaapCode(String isShareProductId) {
        // Null or empty input is never a Zaap code.
        if (TextUtils.isEmpty(isShareProductId)) {
            return false;
        }
        for(ZaapType zaapType : values()){
            // The comparison is case-insensitive, because the input is upper-cased with the
            // default locale before matching.
            if (zaapType.code.equals(isShareProductId.toUpperCase(Locale.getDefault()))) {
                return zaapType.isSupported();
            }
        }
        return false;
    }
}
