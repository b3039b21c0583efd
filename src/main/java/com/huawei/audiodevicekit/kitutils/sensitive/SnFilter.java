package com.huawei.audiodevicekit.kitutils.sensitive;

/**
 * Every serial number is replaced by one fixed label, so the output does not reveal which one
 * matched.
 */
public class SnFilter extends SensitiveFilter {
    @Override
    public String desensitize(String value) {
        return "Sn(***)";
    }

    @Override
    public SensitiveType type() {
        return SensitiveType.Sn;
    }
}
