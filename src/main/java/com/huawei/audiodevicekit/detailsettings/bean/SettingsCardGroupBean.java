/*
 * Copies one card group's display settings out of a CardGroupBean into a separate bean and exposes
 * them through getters only. All state is set once in the constructor, and nothing changes it
 * afterwards.
 */
package com.huawei.audiodevicekit.detailsettings.bean;

import com.huawei.audiodevicekit.devicemanager.bean.BaseCardBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardGroupBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConnectStringBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置分组
 */
public class SettingsCardGroupBean {
    private String settingGroupTag; // 设置分组tag

    private String settingTitleRes; // 设置分组标题

    private String settingBottomTxtRes; // 设置分组底部提示文本

    private List<BaseCardBean> audioCardList; // 分组中卡片列表

    private List<String> titleLinkTag; // 标题链接的tag

    private float settingMarginTop; // 分组与分组的间距

    private ConnectStringBean connectStringBean; // 分组底部文本组合

    private int sortGroupIndex; // 排序下标

    /**
     * Defaults to true, so a bean built from null input still draws card backgrounds.
     */
    private boolean hasCardBg = true; // Card是否有背景

    private boolean isOnlyTitle; // 分组是否只有标题

    /**
     * A null group leaves every field at its default: null strings and lists, zero margin and
     * index, hasCardBg true, isOnlyTitle false.
     */
    public SettingsCardGroupBean(CardGroupBean cardGroupBean) {
        if (cardGroupBean == null) {
            return;
        }
        settingGroupTag = cardGroupBean.getTag();
        settingTitleRes = cardGroupBean.getTitleRes();
        settingBottomTxtRes = cardGroupBean.getBottomTxtRes();
        settingMarginTop = cardGroupBean.getMarginTop();
        connectStringBean = cardGroupBean.getConnectStringBean();
        // The card list is copied into a new ArrayList, so adding or removing cards here leaves
        // the source group's list untouched.
        audioCardList = new ArrayList<>(cardGroupBean.getCardList());
        sortGroupIndex = cardGroupBean.getSortIndex();
        hasCardBg = cardGroupBean.isHasCardBg();
        isOnlyTitle = cardGroupBean.isOnlyTitle();
        // Unlike the card list, the title link tags are stored as returned, without making a copy.
        titleLinkTag = cardGroupBean.getTitleLinkTag();
    }

    public String getBottomTxtResId() {
        return settingBottomTxtRes;
    }

    /**
     * Returns the bean's own list rather than a copy, so changes made by callers show up in this
     * bean.
     */
    public List<BaseCardBean> getCardList() {
        return audioCardList;
    }

    public ConnectStringBean getConnectStringBean() {
        return connectStringBean;
    }

    public float getMarginTop() {
        return settingMarginTop;
    }

    public String getSettingTitleRes() {
        return settingTitleRes;
    }

    public int getSortGroupIndex() {
        return sortGroupIndex;
    }

    public String getTag() {
        return settingGroupTag;
    }

    public List<String> getTitleLinkTag() {
        return titleLinkTag;
    }

    public boolean isHasCardBg() {
        return hasCardBg;
    }

    public boolean isOnlyTitle() {
        return isOnlyTitle;
    }
}
