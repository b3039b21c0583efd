/*
 * Describes one card on an audio card page: its tag, card type, optional four-value margins,
 * whether it shows and stays clickable while disconnected, and a cardData string handed to the
 * card. Gson fills it through the no-argument constructor and maps the JSON keys showWhenDisconn
 * and clickableWhenDisconn onto the is-prefixed fields. The object travels between components as a
 * Parcelable.
 */
package com.huawei.audiocardpage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AudioCardInfo implements Parcelable {
    private String tag;
    private String cardType;
    /**
     * AudioPageActivity reads these as left, top, right and bottom dp values, and only when
     * exactly four are given.
     */
    private int[] margins;

    @SerializedName("showWhenDisconn")
    private boolean isShowWhenDisconn;

    @SerializedName("clickableWhenDisconn")
    private boolean isClickableWhenDisconn;

    private String cardData;

    public AudioCardInfo() {}

    /**
     * Reads fields in the exact order writeToParcel writes them: tag, cardType, the two flags as
     * bytes, cardData, then margins last. Changing one side alone misaligns every later field.
     */
    protected AudioCardInfo(Parcel in) {
        tag = in.readString();
        cardType = in.readString();
        isShowWhenDisconn = in.readByte() != 0;
        isClickableWhenDisconn = in.readByte() != 0;
        cardData = in.readString();
        margins = in.createIntArray();
    }

    public static final Creator<AudioCardInfo> CREATOR = new Creator<AudioCardInfo>() {
        @Override
        public AudioCardInfo createFromParcel(Parcel in) {
            return new AudioCardInfo(in);
        }

        @Override
        public AudioCardInfo[] newArray(int size) {
            return new AudioCardInfo[size];
        }
    };

    public String getCardData() {
        return cardData;
    }

    public String getCardType() {
        return cardType;
    }

    public int[] getMargins() {
        return margins;
    }

    public String getTag() {
        return tag;
    }

    public boolean isClickableWhenDisconn() {
        return isClickableWhenDisconn;
    }

    public boolean isShowWhenDisconn() {
        return isShowWhenDisconn;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Margins are left out of this text.
        return "AudioCardInfo{"
                + "tag='" + tag + '\''
                + "cardType='" + cardType + '\''
                + ", showWhenDisconn=" + isShowWhenDisconn
                + ", clickableWhenDisconn=" + isClickableWhenDisconn
                + ", cardData='" + cardData + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(cardType);
        dest.writeByte((byte) (isShowWhenDisconn ? 1 : 0));
        dest.writeByte((byte) (isClickableWhenDisconn ? 1 : 0));
        dest.writeString(cardData);
        // A null margins array is written as a length of -1 and read back as null by
        // createIntArray.
        dest.writeIntArray(margins);
    }
}
