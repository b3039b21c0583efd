/*
 * Holds one animation content entry of a nearby config: type and resource ids, skip and button
 * texts, description texts, secondary icon data, a stage count and per-stage configs. It has no
 * logic of its own. NearbyBean keeps a list of these and picks one by comparing getTypeId with a
 * requested type. When that list is parsed from JSON with Gson, the fields are filled by their
 * field names.
 */
package com.huawei.libresource.bean;

import java.util.ArrayList;

public class AnimContent {

    /**
     * type of this animation content
     */
    private int typeId;

    /**
     * resource id
     */
    private String resId;

    /**
     * whether skipping the tutorial is supported
     */
    private int supportSkipTutorial;

    /**
     * index of this config
     */
    private int index;
    /**
     * No setter exists for this flag, so it is filled only through reflection, such as Gson
     * reading a JSON key named forbiddenOversea.
     */
    private boolean forbiddenOversea;

    private String skipBtnText;
    private String videoSecondaryDescText;

    /**
     * whether multiple resources are supported
     */
    private boolean isSupportMultipleRes;

    /**
     * package name linked to this content
     */
    private String linkPackage;

    /**
     * secondary description text
     */
    private String secondaryDescText;

    /**
     * third description text
     */
    private String thirdDescText;

    /**
     * number of stages
     */
    private int numOfStage;

    /**
     * Height and width of the secondary icon are kept as raw ints with no unit conversion here.
     * Both are 0 when the JSON leaves them out.
     */
    private int secondaryIconHeight;
    private int secondaryIconWidth;

    /**
     * button text
     */
    private String btnText;

    /**
     * button style
     */
    private int btnStyle;

    /**
     * secondary icon name
     */
    private String secondaryIcon;

    /**
     * config of every stage
     */
    private ArrayList<StageContent> stageContents;

    public int getBtnStyle() {
        return btnStyle;
    }

    public String getBtnText() {
        return btnText;
    }

    public int getIndex() {
        return index;
    }

    public String getLinkPackage() {
        return linkPackage;
    }

    public int getNumOfStage() {
        return numOfStage;
    }

    public String getResId() {
        return resId;
    }

    public String getSecondaryDescText() {
        return secondaryDescText;
    }

    public String getSecondaryIcon() {
        return secondaryIcon;
    }

    public int getSecondaryIconHeight() {
        return secondaryIconHeight;
    }

    public int getSecondaryIconWidth() {
        return secondaryIconWidth;
    }

    public String getSkipBtnText() {
        return skipBtnText;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object. It is
     * null when the JSON has no stageContents key.
     */
    public ArrayList<StageContent> getStageContents() {
        return stageContents;
    }

    public int getSupportSkipTutorial() {
        return supportSkipTutorial;
    }

    public String getThirdDescText() {
        return thirdDescText;
    }

    /**
     * NearbyBean.getAnimContentByType compares this value with == against the requested type. A
     * missing typeId reads as 0, so a request for type 0 matches such entries.
     */
    public int getTypeId() {
        return typeId;
    }

    public String getVideoSecondaryDescText() {
        return videoSecondaryDescText;
    }

    public boolean isForbiddenOversea() {
        return forbiddenOversea;
    }

    public boolean isSupportMultipleRes() {
        return isSupportMultipleRes;
    }

    public void setBtnStyle(int btnStyle) {
        this.btnStyle = btnStyle;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLinkPackage(String linkPackage) {
        this.linkPackage = linkPackage;
    }

    public void setNumOfStage(int numOfStage) {
        this.numOfStage = numOfStage;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setSecondaryDescText(String secondaryDescText) {
        this.secondaryDescText = secondaryDescText;
    }

    public void setSecondaryIconHeight(int secondaryIconHeight) {
        this.secondaryIconHeight = secondaryIconHeight;
    }

    public void setSkipBtnText(String skipBtnText) {
        this.skipBtnText = skipBtnText;
    }

    /**
     * Stores the list by reference. numOfStage is a separate field and is not updated to match the
     * list size.
     */
    public void setStageContents(ArrayList<StageContent> stageContents) {
        this.stageContents = stageContents;
    }

    public void setSupportSkipTutorial(int supportSkipTutorial) {
        this.supportSkipTutorial = supportSkipTutorial;
    }

    public void setThirdDescText(String thirdDescText) {
        this.thirdDescText = thirdDescText;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
