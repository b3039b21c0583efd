package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * A customised EQ mode of a product config: its EQ type, name and description.
 */
public class CustomizedRes {
    private int type;

    private String name;

    private String desc;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
