/*
 * Describes one configured card by its tag, type, text and image resource strings, action list,
 * linked text and sort index, and finds a card in a list by its tag. Identity rests on cardTag
 * alone: equals and hashCode both use only that field, so two cards with the same tag count as one
 * card in sets and maps even when every other field differs. No field has a setter, so values
 * change only through reflection.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

/**
 * BaseCardBean
 */
public class BaseCardBean {
    private String bottomImageResOfRight;
    private List<ActionBean> actionList;
    private String rightTxtRes;
    private String topImageResOfRight;
    private String cardTag;
    private String leftImgRes;
    private String outsideBottomTxtRes;
    private String insideBottomTxtRes;
    private String leftTxtRes;
    private String rightImgRes;
    private LinkedTxtBean linkedTxtBean;
    /**
     * Starts true and has no setter, so isDefaultVisible reports true unless the field is filled
     * reflectively.
     */
    private boolean isDefaultVisible = true;
    private int sortCardIndex;
    private String cardType;

    /**
     * 跳转页面路径
     */
    private String jumpActivityPath = "";

    /**
     * 通过Tag获取Card
     *
     * @param tag 类型
     * @param cardConfigBeans 卡片内容
     * @return BaseCardBean
     */
    public static BaseCardBean getCardByTag(String tag, List<BaseCardBean> cardConfigBeans) {
        // An empty or null tag, a null list or an empty list each give null before any scan.
        if (TextUtils.isEmpty(tag) || cardConfigBeans == null || cardConfigBeans.size() == 0) {
            return null;
        }
        // Returns the first card whose tag matches, so with duplicate tags the later cards are
        // never reached; no match gives null.
        for (final BaseCardBean cardBean : cardConfigBeans) {
            // Because an empty tag has already returned, a card whose own tag is null never
            // matches.
            if (TextUtils.equals(tag, cardBean.getTag())) {
                return cardBean;
            }
        }
        return null;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseCardBean that = (BaseCardBean) o;
        // Objects.equals lets two cards whose tags are both null compare equal.
        return Objects.equals(cardTag, that.cardTag);
    }

    public List<ActionBean> getActionList() {
        return actionList;
    }

    public String getBottomImageResOfRight() {
        return bottomImageResOfRight;
    }

    public String getCardTag() {
        return cardTag;
    }

    public String getCardType() {
        return cardType;
    }

    public String getInsideBottomTxtRes() {
        return insideBottomTxtRes;
    }

    public String getJumpActivityPath() {
        return jumpActivityPath;
    }

    public String getLeftTxtRes() {
        return leftTxtRes;
    }

    public LinkedTxtBean getLinkedTxtBean() {
        return linkedTxtBean;
    }

    public String getRightImgRes() {
        return rightImgRes;
    }

    public int getSortCardIndex() {
        return sortCardIndex;
    }

    @Override
    public int hashCode() {
        // Hashes only cardTag so that it agrees with equals.
        return Objects.hash(cardTag);
    }

    public boolean isDefaultVisible() {
        return isDefaultVisible;
    }

    /**
     * 获取卡片排序索引
     *
     * @return 卡片排序索引
     */
    public int getSortIndex() {
        // Reads the same field as getSortCardIndex.
        return sortCardIndex;
    }

    public String getTag() {
        // Same value as getCardTag.
        return cardTag;
    }

    public String getTopImageResOfRight() {
        return topImageResOfRight;
    }

    public String getType() {
        // Same value as getCardType.
        return cardType;
    }
}
