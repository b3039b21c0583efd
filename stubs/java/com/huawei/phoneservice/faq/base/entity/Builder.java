/*
 * Stand-in for Builder (com.huawei.phoneservice.faq.base.entity) of the Huawei FAQ/feedback SDK,
 * which no registry serves: the key/value settings that the app hands to the SDK at init.
 */
package com.huawei.phoneservice.faq.base.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class Builder {
    private final Map<String, String> values = new LinkedHashMap<>();

    public Builder set(String key, String value) {
        if (key != null) {
            values.put(key, value);
        }
        return this;
    }

    public Map<String, String> getMap() {
        return new LinkedHashMap<>(values);
    }
}
