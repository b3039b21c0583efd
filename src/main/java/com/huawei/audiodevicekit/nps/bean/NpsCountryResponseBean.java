/*
 * Maps the getCountryInfo reply: a result code and the survey server address of the country.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Reply of getCountryInfo: resCode 0 on success, the survey server of the country in countryInfo.
 */
public class NpsCountryResponseBean {
    /**
     * Holds 0 until set, which is the same value that marks success.
     */
    private int resCode;
    /**
     * Null when the reply gives no country, so check it before reading serverAddress.
     */
    private CountryInfo countryInfo;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfo countryInfo) {
        this.countryInfo = countryInfo;
    }

    public static class CountryInfo {
        private String serverAddress;

        public String getServerAddress() {
            return serverAddress;
        }

        public void setServerAddress(String serverAddress) {
            this.serverAddress = serverAddress;
        }
    }
}
