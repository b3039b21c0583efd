/*
 * Assigns each fault outcome (left, right, any, all, none) a fixed integer code and finds a code
 * by constant name, giving NO_ERROR's 0 when the name is empty or matches no constant.
 */
package soh;

import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * 故障码编码
 */
public enum FaultCode {
    LEFT(820006003),
    RIGHT(820006004),
    ANY(820006005),
    ALL(820006006),
    NO_ERROR(0);


    private final int code;

    FaultCode(int code) {
        this.code = code;
    }

    public static int getCodeByName(String name) {
        if (TextUtils.isEmpty(name)) {
            LogUtils.i("SohConstants", "name is null");
            return NO_ERROR.getCode();
        }
        for (FaultCode repairSuggestionCode : values()) {
            // Names must match name() exactly, so lowercase "left" yields 0.
            if (repairSuggestionCode != null && repairSuggestionCode.name().equals(name)) {
                return repairSuggestionCode.getCode();
            }
        }
        return NO_ERROR.getCode();
    }


    public int getCode() {
        return code;
    }
}
