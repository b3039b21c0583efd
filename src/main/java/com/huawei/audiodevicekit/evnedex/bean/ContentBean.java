/*
 * Data holder for one settings section: a subtitle, left, right and both-ear titles, a list of
 * ItemBean rows, several visibility and mode flags, margins and two int arrays. Every accessor is
 * a plain get or set with no validation, so unset fields stay null, false or 0 until a setter
 * runs. toString builds a log line from most fields for debugging.
 */
package com.huawei.audiodevicekit.evnedex.bean;

import java.util.Arrays;
import java.util.List;

/**
 * 方案设置内容类
 */
public class ContentBean {
    private String subTitleId;
    private String leftEarSyvaRoTitle;
    private String rightEarSyvaRoTitle;

    /**
     * 两侧同时降噪使用
     */
    private String bothEarSyvaRoTitle;
    /**
     * The list is kept as the reference passed to setItemBeans and handed back unchanged by
     * getItemBeans; it is null until set, and toString prints each entry through
     * ItemBean.toString.
     */
    private List<ItemBean> itemBeans;

    /**
     * Refresh, gone and item-gone flags all default to false, so a freshly built bean reports
     * every one of them off until a setter changes it.
     */
    private boolean isRefresh; // 是否刷新已选中状态
    private boolean isSetGone; // 是否隐藏或显示整个item项
    private boolean isGoneItem; // 是否隐藏或显示单个item
    /**
     * Not printed by toString, so its value must be read through the getter when debugging.
     */
    private boolean isSupportCapabilitiesNegotiate;
    private boolean isSyvaRo;
    /**
     * syvaRoFunction and oldSyvaRoFunction are stored and returned by reference, not
     * copied, so changes by any holder show everywhere.
     */
    private int[] syvaRoFunction;
    /**
     * Kept as a plain class-name string; nothing here checks that it names a real view.
     */
    private String customView; // 自定义view类名
    private boolean isLeftEar;
    private boolean isInCall;
    /**
     * Both margins default to 0 when never set, and any int, negative included, is stored as
     * given.
     */
    private int topMargin;
    private int bottomMargin;
    /**
     * Stored and returned as the same string reference; it is printed at the end of toString.
     */
    private String touchSettingType;
    /**
     * isShowDialog and isOld default to false and, like isSupportCapabilitiesNegotiate, never
     * appear in toString.
     */
    private boolean isShowDialog;
    private boolean isOld;
    private int[] oldSyvaRoFunction;

    public String getBothEarSyvaRoTitle() {
        return bothEarSyvaRoTitle;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public String getCustomView() {
        return customView;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean's
     * contents.
     */
    public List<ItemBean> getItemBeans() {
        return itemBeans;
    }

    public String getLeftEarSyvaRoTitle() {
        return leftEarSyvaRoTitle;
    }

    public int[] getSyvaRoFunction() {
        return syvaRoFunction;
    }

    public int[] getOldSyvaRoFunction() {
        return oldSyvaRoFunction;
    }

    public String getRightEarSyvaRoTitle() {
        return rightEarSyvaRoTitle;
    }

    public String getSubTitleId() {
        return subTitleId;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public String getTouchSettingType() {
        return touchSettingType;
    }

    public boolean isGoneItem() {
        return isGoneItem;
    }

    public boolean isInCall() {
        return isInCall;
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

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isSetGone() {
        return isSetGone;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public boolean isSupportCapabilitiesNegotiate() {
        return isSupportCapabilitiesNegotiate;
    }

    public void setBothEarSyvaRoTitle(String bothEarSyvaRoTitle) {
        this.bothEarSyvaRoTitle = bothEarSyvaRoTitle;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setCustomView(String customView) {
        this.customView = customView;
    }

    public void setGoneItem(boolean goneItem) {
        isGoneItem = goneItem;
    }

    public void setInCall(boolean inCall) {
        isInCall = inCall;
    }

    /**
     * Replaces the whole list reference; passing null makes getItemBeans return null and toString
     * print itemBeans=null.
     */
    public void setItemBeans(List<ItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }

    public void setLeftEar(boolean leftEar) {
        isLeftEar = leftEar;
    }

    public void setLeftEarSyvaRoTitle(String leftEarSyvaRoTitle) {
        this.leftEarSyvaRoTitle = leftEarSyvaRoTitle;
    }

    public void setSyvaRo(boolean syvaRo) {
        isSyvaRo = syvaRo;
    }

    public void setSyvaRoFunction(int[] syvaRoFunction) {
        this.syvaRoFunction = syvaRoFunction;
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    public void setOldSyvaRoFunction(int[] oldSyvaRoFunction) {
        this.oldSyvaRoFunction = oldSyvaRoFunction;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setRightEarSyvaRoTitle(String rightEarSyvaRoTitle) {
        this.rightEarSyvaRoTitle = rightEarSyvaRoTitle;
    }

    public void setSetGone(boolean setGone) {
        isSetGone = setGone;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    public void setSubTitleId(String subTitleId) {
        this.subTitleId = subTitleId;
    }

    public void setSupportCapabilitiesNegotiate(boolean supportCapabilitiesNegotiate) {
        isSupportCapabilitiesNegotiate = supportCapabilitiesNegotiate;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setTouchSettingType(String touchSettingType) {
        this.touchSettingType = touchSettingType;
    }

    /**
     * isSupportCapabilitiesNegotiate, isShowDialog, isOld and oldSyvaRoFunction are left
     * out, so logs do not show them; touchSettingType is printed without quotes.
     */
    @Override
    public String toString() {
        // Arrays.toString renders the array contents, for example {1, 2} as [1, 2], and a null
        // array as null, so the log line never throws on unset arrays.
        return "ContentBean{"
               + "subTitleId='" + subTitleId + '\''
                + "leftEarSyvaRoTitle='" + leftEarSyvaRoTitle + '\''
                + "rightEarSyvaRoTitle='" + rightEarSyvaRoTitle + '\''
                + "bothEarSyvaRoTitle='" + bothEarSyvaRoTitle + '\''
                + ", itemBeans=" + itemBeans
                + ", isRefresh=" + isRefresh
                + ", isSetGone=" + isSetGone
                + ", isGoneItem=" + isGoneItem
                + ", isSyvaRo=" + isSyvaRo
                + ", syvaRoFunction=" + Arrays.toString(syvaRoFunction)
                + ", customView='" + customView + '\''
                + ", isLeftEar=" + isLeftEar
                + ", isInCall=" + isInCall
                + ", topMargin=" + topMargin
                + ", bottomMargin=" + bottomMargin
                + ", touchSettingType=" + touchSettingType + '}';
    }
}
