/*
 * Data holder for one row inside a ContentBean: display texts, selection and state flags, type,
 * button type and scene ints, a divider flag, two int arrays, a DialogBean, a touch-setting type
 * and an activity path. Accessors are plain get and set with no checks, so ints default to 0,
 * flags to false and references to null.
 */
package com.huawei.audiodevicekit.evnedex.bean;

/**
 * 按键功能item显示
 */
public class ItemBean {
    private String primaryText;
    /**
     * isSelect, isGrayAndUnClickable and isGoneItem are independent flags; setting one never
     * changes another.
     */
    private boolean isSelect;
    private boolean isGrayAndUnClickable;
    private boolean isGoneItem;
    private int type;
    private String primaryPlaceholderText;
    private String secondaryText;
    private int selectedValue;
    private int buttonType;
    private boolean hasDivider;
    private String infoText;
    /**
     * Both int arrays, defaultFunction and sendData, are stored and returned by reference, so
     * edits through a getter change this row.
     */
    private int[] defaultFunction;
    private int scene;

    /**
     * Null until setDialogMap is called; nothing here builds a default.
     */
    private DialogBean dialogMap;
    private String touchSettingType;
    private boolean isLeftEar;
    /**
     * Kept as a plain string; nothing here checks that it names a real screen.
     */
    private String activityPath;
    private boolean isOld;
    private boolean isSyvaRo;
    private int[] sendData;
    private String secondTextString;

    public String getActivityPath() {
        return activityPath;
    }

    public int getButtonType() {
        return buttonType;
    }

    public int[] getDefaultFunction() {
        return defaultFunction;
    }

    public DialogBean getDialogMap() {
        return dialogMap;
    }

    /**
     * Named with get instead of is, unlike the other boolean accessors in this class.
     */
    public boolean getHasDivider() {
        return hasDivider;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getPrimaryPlaceholderText() {
        return primaryPlaceholderText;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public int getScene() {
        return scene;
    }

    /**
     * secondTextString and secondaryText are separate fields with separate setters; setting one
     * leaves the other as it was.
     */
    public String getSecondTextString() {
        return secondTextString;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public int getSelectedValue() {
        return selectedValue;
    }

    public int[] getSendData() {
        return sendData;
    }

    public String getTouchSettingType() {
        return touchSettingType;
    }

    public int getType() {
        return type;
    }

    public boolean isGoneItem() {
        return isGoneItem;
    }

    public boolean isGrayAndUnClickable() {
        return isGrayAndUnClickable;
    }

    public boolean isLeftEar() {
        return isLeftEar;
    }

    public boolean isSyvaRo() {
        return isSyvaRo;
    }

    public boolean isOld() {
        return isOld;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setActivityPath(String activityPath) {
        this.activityPath = activityPath;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public void setDefaultFunction(int[] defaultFunction) {
        this.defaultFunction = defaultFunction;
    }

    public void setDialogMap(DialogBean dialogMap) {
        this.dialogMap = dialogMap;
    }

    public void setGoneItem(boolean goneItem) {
        isGoneItem = goneItem;
    }

    public void setGrayAndUnClickable(boolean grayAndUnClickable) {
        isGrayAndUnClickable = grayAndUnClickable;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setLeftEar(boolean leftEar) {
        isLeftEar = leftEar;
    }

    public void setSyvaRo(boolean syvaRo) {
        isSyvaRo = syvaRo;
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSecondTextString(String secondTextString) {
        this.secondTextString = secondTextString;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void setSendData(int[] sendData) {
        this.sendData = sendData;
    }

    public void setTouchSettingType(String touchSettingType) {
        this.touchSettingType = touchSettingType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only primaryText, secondaryText, hasDivider, buttonType, selectedValue, isSelect and
        // isGrayAndUnClickable are printed, so the other fields do not appear in logs.
        return "ItemBean{" + "primaryText='" + primaryText + '\'' + ", secondaryText='" + secondaryText
            + '\'' + ", hasDivider='" + hasDivider + '\'' + ", buttonType=" + buttonType
            + ", selectedValue=" + selectedValue + ", isSelect=" + isSelect + ", setGrayAndUnClickable="
            + isGrayAndUnClickable + '\'' + '}';
    }

}
