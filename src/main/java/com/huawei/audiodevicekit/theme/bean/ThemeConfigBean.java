package com.huawei.audiodevicekit.theme.bean;

import java.util.List;

/**
 * Theme configuration entry. A plain holder: no field is validated or defaulted beyond the Java
 * defaults (null, 0, false).
 */
public class ThemeConfigBean {

    private String id;

    private List<String> support;

    private String cnName;

    private String enName;

    private int version;

    private int priority;

    private boolean available;

    /**
     * Whether the theme is shown in the list on the interface (see the getter's comment).
     */
    private boolean isShowOutside;

    /**
     * getCnName
     *
     * @return cnName
     */
    public String getCnName() {
        return cnName;
    }

    /**
     * getEnName
     *
     * @return enName
     */
    public String getEnName() {
        return enName;
    }

    /**
     * getId
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * getPriority
     *
     * @return priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * getSupports
     *
     * @return support
     */
    public List<String> getSupports() {
        // Returns the stored list itself, so a caller's changes to it also change this bean. Null
        // until setSupports is called.
        return support;
    }

    /**
     * getVersion
     *
     * @return version
     */
    public int getVersion() {
        return version;
    }

    /**
     * isAvailable
     *
     * @return available
     */
    public boolean isAvailable() {
        return available;
    }

    /**
     * 是否在接口列表展示
     *
     * @return 是否在接口列表展示
     */
    public boolean isShowOutside() {
        return isShowOutside;
    }

    /**
     * setAvailable
     *
     * @param available available
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * setCnName
     *
     * @param cnName cnName
     */
    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    /**
     * setEnName
     *
     * @param enName enName
     */
    public void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * setId
     *
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * setPriority
     *
     * @param priority priority
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * setShowOutside
     *
     * @param showOutside 是否显示到界面上
     */
    public void setShowOutside(boolean showOutside) {
        isShowOutside = showOutside;
    }

    /**
     * setSupports
     *
     * @param support support
     */
    public void setSupports(List<String> support) {
        // Keeps the given reference without copying, so later changes to the caller's list show
        // through here.
        this.support = support;
    }

    /**
     * setVersion
     *
     * @param version version
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Only id is wrapped in quotes; the other string fields are printed bare, and a null field
     * appears as "null".
     */
    @Override
    public String toString() {
        return "ThemeConfigBean{" + "id='" + id + '\'' + ", support=" + support + ", cnName="
            + cnName + ", enName=" + enName + ", version=" + version + ", priority=" + priority
            + ", available=" + available + ", isShowOutside=" + isShowOutside + '}';
    }
}
