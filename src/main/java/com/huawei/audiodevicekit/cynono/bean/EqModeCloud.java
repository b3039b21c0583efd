/*
 * Represents one sound mode published in the cloud, adding bilingual names and descriptions, a
 * popularity score and an image URL to EqModeBean. getEqName and getEqDesc pick the Chinese or
 * English field from the app's current language each time they are called. compareTo orders modes
 * by popularity, highest first.
 */
package com.huawei.audiodevicekit.cynono.bean;

import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

/**
 * 云上已发布Eq模式
 *
 */
public class EqModeCloud extends EqModeBean implements Comparable<EqModeCloud> {
    private String id;
    private String resId;
    private String name;
    private String nameEn;
    private String desc;
    private String descEn;
    /**
     * Popularity score; it is the only field compareTo reads.
     */
    private int hot;
    private String imgUrl;
    public String getDesc() {
        return desc;
    }

    public String getDescEn() {
        return descEn;
    }

    /**
     * 获取各语言的描述
     *
     * @return 各语言的描述
     */
    @Override
    public String getEqDesc() {
        // Checks the language of the context from ContextUtils on every call and returns desc when
        // RegionUtils reports Chinese, otherwise descEn. It returns null if the chosen field was
        // never set.
        return RegionUtils.isChineseLanguage(ContextUtils.getContext()) ? getDesc() : getDescEn();
    }

    /**
     * 获取各语言的音效名字
     *
     * @return 音效名字
     */
    @Override
    public String getEqName() {
        // Chooses between name and nameEn the same way getEqDesc chooses descriptions.
        return RegionUtils.isChineseLanguage(ContextUtils.getContext()) ? getName() : getNameEn();
    }

    public int getHot() {
        return hot;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getResId() {
        return resId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        // Calls getEqName, so the output depends on the app's language at the moment it is
        // printed.
        return "EqModeCloud{" + "id='" + id + '\'' + ", resId='" + resId + '\'' + ", name='" + name + '\'' + ", nameEn='"
            + nameEn + '\'' + ", desc='" + desc + '\'' + ", descEn='" + descEn + '\'' + ", hot=" + hot + ", imgUrl="
            + imgUrl + ", eqArray=" + getEqArray() + ", eqName=" + getEqName() + ", eqType=" + getEqType() + '}';
    }

    @Override
    public int compareTo(EqModeCloud preEq) {
        // The operands are swapped, so sorting is by hot in descending order. Example: this has
        // hot 5 and preEq has 9; Integer.compare(9, 5) is positive, so this sorts after preEq.
        return Integer.compare(preEq.getHot(), getHot());
    }
}
