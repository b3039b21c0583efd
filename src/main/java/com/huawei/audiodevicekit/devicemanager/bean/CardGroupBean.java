/*
 * Read-only data for one card group: title and bottom text, its cards, spacing, ordering values
 * and flags. Nothing in the class assigns a field, so each keeps its Java default (null, 0, 0.0f
 * or false) unless written from outside it.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

import java.util.List;

/**
 * A group of cards on the device settings page, as the product config describes it.
 */
public class CardGroupBean {
    private String bottomTxtRes;

    /**
     * getCardList returns this list itself, not a copy, so a caller's edits change the group; it
     * is null when never set.
     */
    private List<BaseCardBean> cardList;

    private ConnectStringBean connectStringBean;

    private float marginTop;

    private int position;

    private int sortIndex;

    private String tag;

    private List<String> titleLinkTag;

    private String titleRes;

    private boolean hasCardBg;

    private boolean onlyTitle;

    public String getBottomTxtRes() {
        return bottomTxtRes;
    }

    public List<BaseCardBean> getCardList() {
        return cardList;
    }

    public ConnectStringBean getConnectStringBean() {
        return connectStringBean;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public int getPosition() {
        return position;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getTitleLinkTag() {
        return titleLinkTag;
    }

    public String getTitleRes() {
        return titleRes;
    }

    public boolean isHasCardBg() {
        return hasCardBg;
    }

    public boolean isOnlyTitle() {
        return onlyTitle;
    }
}
