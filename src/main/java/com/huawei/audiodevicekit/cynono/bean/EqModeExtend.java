/*
 * Plain holder for one extended sound mode entry: a name, a description, an integer eqType and an
 * eqNum kept as a string. Values pass through its setters and getters unchanged, with no checks.
 */
package com.huawei.audiodevicekit.cynono.bean;

/**
 * Class EqModeExtend
 *
 */
public class EqModeExtend {
    private String name;
    private String desc;
    private int eqType;
    private String eqNum;

    public String getDesc() {
        return desc;
    }

    public String getEqNum() {
        return eqNum;
    }

    public int getEqType() {
        return eqType;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEqNum(String eqNum) {
        this.eqNum = eqNum;
    }

    public void setEqType(int eqType) {
        this.eqType = eqType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
