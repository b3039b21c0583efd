/*
 * Parcelable holder for a site's id, URL, name and domain, so the values can be written to and
 * rebuilt from an Android Parcel. The CREATOR rebuilds an instance through the protected parcel
 * constructor, which reads the strings in the same order that writeToParcel writes them.
 */
package com.huawei.hwidauth.utils.globalcfg;

import android.os.Parcel;
import android.os.Parcelable;

public class SiteInfoForCFG implements Parcelable {
    /**
     * The two required Creator methods delegate to the helper methods above them, which build an
     * instance from the parcel or allocate an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<SiteInfoForCFG> CREATOR = new Parcelable.Creator<SiteInfoForCFG>() {

        public SiteInfoForCFG createSiteInfo(Parcel parcel) {
            return new SiteInfoForCFG(parcel);
        }

        public SiteInfoForCFG[] newSiteInfoArray(int size) {
            return new SiteInfoForCFG[size];
        }

        @Override
        public SiteInfoForCFG createFromParcel(Parcel parcel) {
            return createSiteInfo(parcel);
        }

        @Override
        public SiteInfoForCFG[] newArray(int size) {
            return newSiteInfoArray(size);
        }
    };
    private String siteDomain;
    private String siteId;
    private String siteName;
    private String siteUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    public SiteInfoForCFG() {
    }

    /**
     * Reads in the order id, URL, name, domain, which must match writeToParcel exactly, because
     * parcel strings are read back by position, not by field name.
     */
    protected SiteInfoForCFG(Parcel in) {
        this.siteId = in.readString();
        this.siteUrl = in.readString();
        this.siteName = in.readString();
        this.siteDomain = in.readString();
    }

    public String getSiteId() {
        return this.siteId;
    }

    public void setSiteId(String siteId2) {
        this.siteId = siteId2;
    }

    public String getSiteDomain() {
        return this.siteDomain;
    }

    public void setSiteUrl(String siteUrl2) {
        this.siteUrl = siteUrl2;
    }

    public void setSiteName(String siteName2) {
        this.siteName = siteName2;
    }

    public void setSiteDomain(String siteDomain2) {
        this.siteDomain = siteDomain2;
    }

    /**
     * Any change to this order must be mirrored in the parcel constructor, or fields come back
     * swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.siteId);
        dest.writeString(this.siteUrl);
        dest.writeString(this.siteName);
        dest.writeString(this.siteDomain);
    }
}
