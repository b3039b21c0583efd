/*
 * Data bean extending DefaultTextBean with a button resource name, dark and light video names, and
 * a list of TimeContentBean entries, each held by plain getters and setters.
 */
package com.huawei.audiodevicekit.minedex.bean;

import java.util.List;

public class TakeOutBean extends DefaultTextBean {
    /**
     * Defaults to this resource name, so getBtnRes returns it unless setBtnRes replaces it.
     */
    private String btnRes = "m1_fit_level_start_btn";
    private String darkVideoName;
    private String lightVideoName;

    /**
     * Null until setTimeContents is called; the getter returns the stored list itself.
     */
    private List<TimeContentBean> timeContents;

    public String getBtnRes() {
        return btnRes;
    }

    public String getDarkVideoName() {
        return darkVideoName;
    }

    public String getLightVideoName() {
        return lightVideoName;
    }

    public List<TimeContentBean> getTimeContents() {
        return timeContents;
    }

    public void setBtnRes(String btnRes) {
        this.btnRes = btnRes;
    }

    public void setDarkVideoName(String darkVideoName) {
        this.darkVideoName = darkVideoName;
    }

    public void setLightVideoName(String lightVideoName) {
        this.lightVideoName = lightVideoName;
    }

    public void setTimeContents(List<TimeContentBean> timeContents) {
        this.timeContents = timeContents;
    }
}
