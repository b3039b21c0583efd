/*
 * A generic message envelope that pairs an id string with a typed params object.
 */
package com.huawei.audiodevicekit.thirdpartyreporting.mqtt.bean;

public class Payload<T> {
    private String id;

    private T params;

    public Payload() {
        // The id starts empty, while params stays null until it is set.
        id = "";
    }

    public String getId() {
        return id;
    }

    public T getParams() {
        return params;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
