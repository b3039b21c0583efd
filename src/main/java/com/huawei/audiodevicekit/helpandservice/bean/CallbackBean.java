package com.huawei.audiodevicekit.helpandservice.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回Callback 数据模型类.
 */
@SuppressLint("ParcelCreator")
public class CallbackBean implements Parcelable {
    private String responseCode;
    private String responseDesc;
    private RListInfo responseData;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public RListInfo getResponseData() {
        return responseData;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseData(RListInfo responseData) {
        this.responseData = responseData;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order code, description, then data as its string form; a reader must
        // follow this order. An unset responseData is written as a null string.
        dest.writeString(responseCode);
        dest.writeString(responseDesc);
        dest.writeString(responseData == null ? null : responseData.toString());
    }
}
