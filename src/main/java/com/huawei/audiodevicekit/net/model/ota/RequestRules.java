package com.huawei.audiodevicekit.net.model.ota;

/**
 * Body of an OTA version-check or PSI request: the rules object that wraps the entity.
 *
 * @param <T> type of the entity
 */
public class RequestRules<T> {
    private T rules;

    public T getRules() {
        return rules;
    }

    public void setRules(T rules) {
        this.rules = rules;
    }
}
