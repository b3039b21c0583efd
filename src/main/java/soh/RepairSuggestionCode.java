/*
 * Holds the repair-suggestion counterparts of the fault outcomes, each with a fixed integer code,
 * and resolves a code from an exact constant name, falling back to NO_ERROR's 0.
 */
package soh;

import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * 维修建议编码
 */
public enum RepairSuggestionCode {
    LEFT(520006003),
    RIGHT(520006004),
    ANY(520006005),
    ALL(520006006),
    NO_ERROR(0);


    private final int code;

    RepairSuggestionCode(int code) {
        this.code = code;
    }

    public static int getCodeByName(String name) {
        // Null and empty both count as empty, so neither reaches the name loop.
        if (TextUtils.isEmpty(name)) {
            LogUtils.i("SohConstants", "name is null");
            return NO_ERROR.getCode();
        }

        for (RepairSuggestionCode repairSuggestionCode : values()) {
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
