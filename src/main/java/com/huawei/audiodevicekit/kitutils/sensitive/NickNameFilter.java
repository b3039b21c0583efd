/*
 * Masks every nickname item as the fixed label "NickName(***)" and accepts any value through the
 * inherited isMatch.
 */
package com.huawei.audiodevicekit.kitutils.sensitive;

public class NickNameFilter extends SensitiveFilter {

    @Override
    public String desensitize(String value) {
        return "NickName(***)";
    }

    @Override
    public SensitiveType type() {
        return SensitiveType.NickName;
    }
}
