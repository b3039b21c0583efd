/*
 * Six area codes, each marked as class C or class D by overriding one of two predicates that
 * default to false. The static helpers look up a code string case-insensitively and report its
 * class, giving false for empty or unknown input.
 */
package app.region;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 地区编码
 *
 */
public enum AreaCodeType {
    /**
     * ZAAI
     */
    ZAAI("ZAAI") {
        @Override
        public boolean isFeatureD() {
            return true;
        }
    },
    /**
     * ZAAS
     */
    ZAAS("ZAAS") {
        @Override
        public boolean isFeatureD() {
            return true;
        }
    },
    /**
     * ZAAF
     */
    ZAAF("ZAAF") {
        @Override
        public boolean isFeatureC() {
            return true;
        }
    },
    /**
     * ZAAO
     */
    ZAAO("ZAAO") {
        @Override
        public boolean isFeatureC() {
            return true;
        }
    },
    /**
     * ZAAT
     */
    ZAAT("ZAAT") {
        @Override
        public boolean isFeatureC() {
            return true;
        }
    },
    /**
     * ZAAP
     */
    ZAAP("ZAAP") {
        @Override
        public boolean isFeatureC() {
            return true;
        }
    };

    /**
     * 地区编码
     */
    String code;

    /**
     * 是否属于C类地区编码
     */
    public boolean isFeatureC() {
        // Default for every constant; only ZAAF, ZAAO, ZAAT and ZAAP override it to return true.
        return false;
    }

    /**
     * 是否属于D类地区编码
     */
    public boolean isFeatureD() {
        // Only ZAAI and ZAAS override this to return true.
        return false;
    }

    /**
     * For all six constants, the code equals the constant's name, and it is the text the static
     * lookups compare against.
     */
    AreaCodeType(String code) {
        this.code = code;
    }

    /**
     * 判断地区编码是否属于C类
     *
     * @param areaCode 需判断的地区编码
     * @return 属于C类返回true，否则返回false
     */
    public static boolean hasFeatureC(String areaCode) {
        // Null or empty input is rejected before upper-casing, which would throw on null.
        if (TextUtils.isEmpty(areaCode)) {
            return false;
        }
        for (AreaCodeType debugFeatureType : AreaCodeType.values()) {
            // Input is upper-cased with the root locale first, so "zaaf" matches ZAAF.
            if (debugFeatureType.code.equals(areaCode.toUpperCase(Locale.ROOT))) {
                return debugFeatureType.isFeatureC();
            }
        }
        return false;
    }

    /**
     * 判断地区编码是否属于D类
     *
     * @param areaCode 需判断的地区编码
     * @return 属于D类返回true，否则返回false
     */
    public static boolean hasFeatureD(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) {
            return false;
        }
        for (AreaCodeType debugFeatureType : AreaCodeType.values()) {
            // A known code of the other class, such as "ZAAF", returns false here at once instead
            // of the search continuing.
            if (debugFeatureType.code.equals(areaCode.toUpperCase(Locale.ROOT))) {
                return debugFeatureType.isFeatureD();
            }
        }
        return false;
    }
}
