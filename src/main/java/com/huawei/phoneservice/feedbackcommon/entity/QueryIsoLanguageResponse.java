/*
 * Response holding a single langCode, mapped by Gson and both Parcelable and Serializable. @Keep
 * stops code shrinking from removing the class.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class QueryIsoLanguageResponse implements Parcelable, Serializable {
    private static final long serialVersionUID = 1084303714530711384L;

    @SerializedName("langCode")
    private String langCode;
    /**
     * Rebuilds instances through the protected constructor; reading there must match the order
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<QueryIsoLanguageResponse> CREATOR = new Parcelable.Creator<QueryIsoLanguageResponse>() {
        @Override
        public QueryIsoLanguageResponse createFromParcel(Parcel in) {
            return new QueryIsoLanguageResponse(in);
        }

        @Override
        public QueryIsoLanguageResponse[] newArray(int size) {
            return new QueryIsoLanguageResponse[size];
        }
    };

    /**
     * Reads exactly the one string that writeToParcel writes.
     */
    protected QueryIsoLanguageResponse(Parcel in) {
        this.langCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.langCode);
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel carries no file descriptors.
        return 0;
    }

    public String getLangCode() {
        return this.langCode;
    }

    public void setLangCode(String str) {
        this.langCode = str;
    }
}
