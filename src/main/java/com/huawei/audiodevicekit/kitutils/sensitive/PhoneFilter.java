/*
 * Passes RegexSensitiveFilter the pattern for eleven digits, a 1 followed by 3–9, and masks values
 * with StringUtils.mask(value, 3, 4, '*').
 */
package com.huawei.audiodevicekit.kitutils.sensitive;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

public class PhoneFilter extends RegexSensitiveFilter {

    @Override
    public String desensitize(String value) {
        return StringUtils.mask(value, 3, 4, '*');
    }

    @Override
    public String regex() {
        return "^1[3-9]\\d{9}$";
    }

    @Override
    public SensitiveType type() {
        return SensitiveType.Phone;
    }
}
