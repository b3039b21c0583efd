/*
 * Request parameters shared across calls: a knowledge id, language and country codes and a serial
 * number, on top of whatever Tags contributes. writeToParcel writes only these four fields, in the
 * order knowledge id, language, serial, country, and none of the Tags state.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公用请求参数数据模型类.
 */
@SuppressLint("ParcelCreator")
public class PublicParamBean extends Tags implements Parcelable {
    private String knowledgeId;
    private String langCode;
    private String sn;
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getSn() {
        return sn;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null values are written as null strings, so unset fields still take their place in the
        // order.
        dest.writeString(knowledgeId);
        dest.writeString(langCode);
        dest.writeString(sn);
        dest.writeString(countryCode);
    }
}
