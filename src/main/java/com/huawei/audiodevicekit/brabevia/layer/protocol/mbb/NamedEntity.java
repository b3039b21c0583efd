/*
 * Extends IntegerResult with a name string that stays null until setName is called.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

public class NamedEntity extends IntegerResult {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
