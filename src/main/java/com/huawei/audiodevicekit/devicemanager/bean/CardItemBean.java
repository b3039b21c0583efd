/*
 * Describes one card item: its index and tag, where a tap leads (package, activity path, router
 * path), title and subtitle resource keys, on and off logo keys, and display flags such as default
 * state, switch ability, arrow hiding and clicking while disconnected. equals and hashCode compare
 * the same set of fields, leaving out only isNeedReload, so items that differ only in that flag
 * are equal and hash alike. Some fields have setters and the rest keep their declared starting
 * values unless filled reflectively.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

import java.util.Objects;

/**
 * CardItemBean
 */
public class CardItemBean {
    private int index;
    private String tag;
    private String activityPackageName; // 点击进入activity对应的包名
    private String activityPath; // 点击进入的activity
    private String titleId; // tile资源文件中的key
    private String subTitleId; // subTile资源文件中key
    private String openLogoId; // 打开状态的图标资源
    private String closeLogoId; // 关闭状态的图标资源

    private int defaultState = 0; // 进入后默认状态
    /**
     * Read through isState and written through setState rather than through accessors named after
     * the field.
     */
    private boolean isStateOn = true; // 是否具有开关属性
    /**
     * Starts false and has no setter, so it stays false unless filled reflectively.
     */
    private boolean isDisconnectCanClick = false; // 耳机未连接时是否可以点击,默认不可点击
    private boolean isHideArrowhead; // 是否隐藏箭头
    /**
     * The only field outside equals and hashCode, so flipping it with setNeedReload leaves an
     * item's equality and hash unchanged.
     */
    private boolean isNeedReload;

    // 预获取状态的标签
    private String preGetStateTag;
    /**
     * Has no setter and is read only through isSupportPlugRedRemind.
     */
    private boolean isSupportPlugRedRemind; // 是否支持红色点角标提醒
    private int cardType = 0;

    // 小语种下是否只显示一行
    private boolean isOnlyLineInMinorLanguage = false;

    // 是否置灰也支持点击
    private boolean isEnableAndAlpha = true;

    private String className; // 埋点需要使用的页面名
    private String routerPath; // ARouter跳转对应的路由地址

    /**
     * 大数据埋点
     */
    private String bigData;

    /**
     * 是否开启曝光监听，默认不开启
     */
    private boolean enableDisplayMonitor;

    /**
     * 比较所有字段
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The class check above ensures the cast cannot fail.
        CardItemBean that = (CardItemBean) obj;
        // Primitive fields compare with ==, and object fields with Objects.equals, so null on both
        // sides counts as equal.
        return index == that.index && defaultState == that.defaultState && isStateOn == that.isStateOn
                && isDisconnectCanClick == that.isDisconnectCanClick
                && isOnlyLineInMinorLanguage == that.isOnlyLineInMinorLanguage
                && isHideArrowhead == that.isHideArrowhead && isEnableAndAlpha == that.isEnableAndAlpha
                && cardType == that.cardType && Objects.equals(tag, that.tag)
                && Objects.equals(activityPackageName, that.activityPackageName)
                && Objects.equals(activityPath, that.activityPath) && Objects.equals(titleId, that.titleId)
                && Objects.equals(subTitleId, that.subTitleId) && Objects.equals(openLogoId, that.openLogoId)
                && Objects.equals(closeLogoId, that.closeLogoId)
                && Objects.equals(preGetStateTag, that.preGetStateTag)
                && isSupportPlugRedRemind == that.isSupportPlugRedRemind
                && Objects.equals(className, that.className) && Objects.equals(bigData, that.bigData)
                && Objects.equals(routerPath, that.routerPath)
                && enableDisplayMonitor == that.enableDisplayMonitor;
    }

    public String getActivityPackageName() {
        return activityPackageName;
    }

    public String getActivityPath() {
        return activityPath;
    }

    public String getBigData() {
        return bigData;
    }

    public int getCardType() {
        return cardType;
    }

    public String getClassName() {
        return className;
    }

    public String getCloseLogoId() {
        return closeLogoId;
    }

    public int getDefaultState() {
        return defaultState;
    }

    public boolean getEnableDisplayMonitor() {
        return enableDisplayMonitor;
    }

    public int getIndex() {
        return index;
    }

    public String getOpenLogoId() {
        return openLogoId;
    }

    public String getPreGetStateTag() {
        return preGetStateTag;
    }

    public String getRouterPath() {
        return routerPath;
    }

    public String getSubTitleId() {
        return subTitleId;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return titleId;
    }

    /**
     * getTitleId
     *
     * @return String
     */
    public String getTitleId() {
        // getTitle and getTitleId return the same titleId field.
        return titleId;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal items share a hash. Because index,
        // tag, titleId and several other hashed fields have setters, changing one while the item
        // is in a HashSet or is a HashMap key leaves it filed under its old hash, and lookups then
        // miss it.
        return Objects.hash(tag, index, activityPackageName, activityPath, titleId, subTitleId, openLogoId,
                closeLogoId, defaultState, isStateOn, isDisconnectCanClick, preGetStateTag, isSupportPlugRedRemind,
                cardType, isOnlyLineInMinorLanguage, isHideArrowhead, isEnableAndAlpha, className, routerPath, bigData,
                enableDisplayMonitor);
    }

    public boolean isDisconnectCanClick() {
        return isDisconnectCanClick;
    }

    public boolean isEnableAndAlpha() {
        return isEnableAndAlpha;
    }

    public boolean isHideArrowhead() {
        return isHideArrowhead;
    }

    public boolean isNeedReload() {
        return isNeedReload;
    }

    public boolean isOnlyLineInMinorLanguage() {
        return isOnlyLineInMinorLanguage;
    }

    /**
     * Returns isStateOn, which starts true.
     */
    public boolean isState() {
        return isStateOn;
    }

    public boolean isSupportPlugRedRemind() {
        return isSupportPlugRedRemind;
    }

    public void setActivityPackageName(String activityPackageName) {
        this.activityPackageName = activityPackageName;
    }

    public void setBigData(String bigData) {
        this.bigData = bigData;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDefaultState(int defaultState) {
        this.defaultState = defaultState;
    }

    public void setEnableAndAlpha(boolean enableAndAlpha) {
        isEnableAndAlpha = enableAndAlpha;
    }

    public void setEnableDisplayMonitor(boolean enableDisplayMonitor) {
        this.enableDisplayMonitor = enableDisplayMonitor;
    }

    public void setHideArrowhead(boolean hideArrowhead) {
        isHideArrowhead = hideArrowhead;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNeedReload(boolean isNeedReload) {
        this.isNeedReload = isNeedReload;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    /**
     * Writes isStateOn, the flag that isState reads.
     */
    public void setState(boolean state) {
        isStateOn = state;
    }

    /**
     * Writes subTitleId, which is read back through getSubTitleId.
     */
    public void setSubTitle(String subTitle) {
        this.subTitleId = subTitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sets the key that both getTitle and getTitleId return.
     */
    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }
}
