/*
 * Pairs a version number with a list of SystemCalreVelBean entries. The list is stored and
 * returned by reference and stays null until set.
 */
package com.huawei.audiodevicekit.prompttone.bean;

import java.util.ArrayList;

public class ToneConfigBean {
    private int version;
    private ArrayList<SystemCalreVelBean> data;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public ArrayList<SystemCalreVelBean> getData() {
        return data;
    }

    public void setData(ArrayList<SystemCalreVelBean> data) {
        this.data = data;
    }
}
