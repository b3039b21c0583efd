/*
 * Describes a card page: the string resource name for its title, the ordered list of cards to
 * build, and whether the page closes when the device disconnects. Gson reads it from JSON, and it
 * is passed as a Parcelable whose nested cards reuse AudioCardInfo.CREATOR.
 */
package com.huawei.audiocardpage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AudioPageInfo implements Parcelable {
    /**
     * Shared empty instance. AudioPageActivity compares against it by identity to tell that no
     * page was loaded, so a separate empty instance would not match that check.
     */
    public static final AudioPageInfo NULL_OBJECT = new AudioPageInfo();

    private String pageTitleResName;

    private ArrayList<AudioCardInfo> cardArray;

    @SerializedName("closeWhenDisconn")
    private boolean isCloseWhenDisconn;

    public AudioPageInfo() {}

    /**
     * Order must match writeToParcel: title name, card list, then the close flag as a byte.
     */
    protected AudioPageInfo(Parcel in) {
        pageTitleResName = in.readString();
        cardArray = in.createTypedArrayList(AudioCardInfo.CREATOR);
        isCloseWhenDisconn = in.readByte() != 0;
    }

    public static final Creator<AudioPageInfo> CREATOR = new Creator<AudioPageInfo>() {
        @Override
        public AudioPageInfo createFromParcel(Parcel in) {
            return new AudioPageInfo(in);
        }

        @Override
        public AudioPageInfo[] newArray(int size) {
            return new AudioPageInfo[size];
        }
    };

    public ArrayList<AudioCardInfo> getCardArray() {
        return cardArray;
    }

    public String getPageTitleResName() {
        return pageTitleResName;
    }

    public boolean isCloseWhenDisconn() {
        return isCloseWhenDisconn;
    }

    @Override
    public String toString() {
        return "AudioPageInfo{"
                + "pageTitleResName='" + pageTitleResName + '\''
                + ", cardArray=" + cardArray
                + ", closeWhenDisconn=" + isCloseWhenDisconn + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageTitleResName);
        dest.writeTypedList(cardArray);
        dest.writeByte((byte) (isCloseWhenDisconn ? 1 : 0));
    }
}
