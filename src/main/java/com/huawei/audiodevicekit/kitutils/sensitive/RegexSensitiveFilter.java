package com.huawei.audiodevicekit.kitutils.sensitive;

import java.util.regex.Pattern;

/**
 * A filter that accepts only the values that wholly match its regular expression.
 */
public abstract class RegexSensitiveFilter extends SensitiveFilter {
    private Pattern pattern;

    /**
     * The regular expression the whole value must match.
     */
    public abstract String regex();

    @Override
    public boolean isMatch(String value) {
        if (pattern == null) {
            pattern = Pattern.compile(regex());
        }
        return pattern.matcher(value).matches();
    }
}
