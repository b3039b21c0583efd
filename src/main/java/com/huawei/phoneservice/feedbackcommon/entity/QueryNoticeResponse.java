/*
 * Holds a notice (content, countryCode, language) that Gson fills from JSON keys of the same names
 * and that can be passed between Android components as a Parcelable or stored through Java
 * serialization. The Parcel constructor and writeToParcel must handle the three strings in the
 * same order: countryCode, then language, then content.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 获取 notice response
 */
@Keep
public class QueryNoticeResponse implements Parcelable, Serializable {
    /**
     * Rebuilds instances from a Parcel through the protected constructor; newArray returns an
     * array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<QueryNoticeResponse> CREATOR = new Parcelable.Creator<QueryNoticeResponse>() {
        @Override
        public QueryNoticeResponse createFromParcel(Parcel in) {
            return new QueryNoticeResponse(in);
        }

        @Override
        public QueryNoticeResponse[] newArray(int size) {
            return new QueryNoticeResponse[size];
        }
    };
    private static final long serialVersionUID = -3769914540947941717L;
    @SerializedName("content")
    private String content;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("language")
    private String language;

    /**
     * Reads in exactly the order writeToParcel writes; changing the order on only one side would
     * put each value into the wrong field.
     */
    protected QueryNoticeResponse(Parcel in) {
        this.countryCode = in.readString();
        this.language = in.readString();
        this.content = in.readString();
    }

    /**
     * 获取内容
     *
     * @return 内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置内容
     *
     * @param content 内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 获取国家码
     *
     * @return 国家码
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 设置国家码
     *
     * @param countryCode 国家码
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 获取语言
     *
     * @return 语言
     */
    public String getLanguage() {
        return language;
    }

    /**
     * 设置语言
     *
     * @param language 语言
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryCode);
        dest.writeString(this.language);
        dest.writeString(this.content);
    }
}
