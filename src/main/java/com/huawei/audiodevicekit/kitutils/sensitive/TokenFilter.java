/*
 * Masks every token item as the fixed label "Token(***)" and accepts any value through the
 * inherited isMatch.
 */
package com.huawei.audiodevicekit.kitutils.sensitive;

public class TokenFilter extends SensitiveFilter {

    @Override
    public String desensitize(String value) {
        return "Token(***)";
    }

    @Override
    public SensitiveType type() {
        return SensitiveType.Token;
    }
}
