/*
 * Masks every user item as the fixed label "User(***)" and accepts any value through the inherited
 * isMatch.
 */
package com.huawei.audiodevicekit.kitutils.sensitive;

public class UserFilter extends SensitiveFilter {

    @Override
    public String desensitize(String value) {
        return "User(***)";
    }

    @Override
    public SensitiveType type() {
        return SensitiveType.User;
    }
}
