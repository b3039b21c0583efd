/*
 * Maps the country-site list reply in three nested levels: the top object holds the code and data,
 * the data holds one entry per country, and each country holds its sites. Reaching a site code
 * means going responseData, then countrySiteList, then a country's siteList.
 */
package com.huawei.audiodevicekit.nps.bean;

import java.util.List;

/**
 * Reply of queryCountrySiteList: responseCode "200" on success, the sites of each country.
 */
public class CountrySiteListBean {
    /**
     * Kept as text, so success is tested against the string "200", not a number.
     */
    private String responseCode;
    private ResponseData responseData;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Null when the reply carries no data, so check it before reading countrySiteList.
     */
    public static class ResponseData {
        private List<CountrySite> countrySiteList;

        public List<CountrySite> getCountrySiteList() {
            return countrySiteList;
        }

        public void setCountrySiteList(List<CountrySite> countrySiteList) {
            this.countrySiteList = countrySiteList;
        }
    }

    /**
     * One country, given by its code, with every site listed for it.
     */
    public static class CountrySite {
        private String countryCode;
        private List<Site> siteList;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public List<Site> getSiteList() {
            return siteList;
        }

        public void setSiteList(List<Site> siteList) {
            this.siteList = siteList;
        }
    }

    /**
     * Only the site code is mapped from each site.
     */
    public static class Site {
        private String siteCode;

        public String getSiteCode() {
            return siteCode;
        }

        public void setSiteCode(String siteCode) {
            this.siteCode = siteCode;
        }
    }
}
