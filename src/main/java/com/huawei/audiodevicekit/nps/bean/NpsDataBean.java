/*
 * Keeps the survey state for one device, identified by its serial number and model, with the last
 * survey and interval replies nested inside. Counters, times and periods are updated through the
 * setters, while sn and deviceTypeModel are only set by the second constructor. The field
 * initializers run under both constructors, so the period fields start at -1 either way.
 */
package com.huawei.audiodevicekit.nps.bean;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceName;
import java.util.List;

/**
 * Survey state kept per device (stored as JSON): the queried periods, the answered/rejected periods and the last survey. The periods read -1 while unset.
 */
public class NpsDataBean {
    /**
     * No setter exists, so only the constructor, or reflection-based deserialization, fills this
     * field.
     */
    private String sn;
    private String deviceTypeModel;
    private long activateTime;
    /**
     * The whole getSurvey reply is kept, so a stored NpsDataBean nests its full question tree.
     */
    private NpsBean npsBean;
    /**
     * The interval table reply, whose batch text lists the survey periods.
     */
    private NpsIntervalsResponseBean npsIntervalsResponseBean;
    private long queryIntervalTime;
    private long queryCountryAreaTime;
    /**
     * A counter that starts at 0 and changes only through setQueryTimes.
     */
    private int queryTimes;
    /**
     * Starts at -1, so a check for "unset" must compare against -1; 0 would count as a real value.
     */
    private int currentInterval = -1;
    private String serverAddress;
    private String siteCode;
    private String langCode;
    /**
     * A count of submits that starts at 0 and changes only through setSummitTimes.
     */
    private int summitTimes;
    private int userAcceptPeriod = -1;
    /**
     * Null, not empty, until setUserAcceptPeriodList is called, unlike the int periods that start
     * at -1.
     */
    private List<Integer> userAcceptPeriodList;
    private int userRejectPeriod = -1;
    private int windowPoppedPeriod = -1;
    private boolean returnFromSea;

    public String getSn() {
        return sn;
    }

    public String getDeviceTypeModel() {
        return deviceTypeModel;
    }

    public long getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(long activateTime) {
        this.activateTime = activateTime;
    }

    public NpsBean getNpsBean() {
        return npsBean;
    }

    public void setNpsBean(NpsBean npsBean) {
        this.npsBean = npsBean;
    }

    public NpsIntervalsResponseBean getNpsIntervalsResponseBean() {
        return npsIntervalsResponseBean;
    }

    public void setNpsIntervalsResponseBean(NpsIntervalsResponseBean npsIntervalsResponseBean) {
        this.npsIntervalsResponseBean = npsIntervalsResponseBean;
    }

    public long getQueryIntervalTime() {
        return queryIntervalTime;
    }

    public void setQueryIntervalTime(long queryIntervalTime) {
        this.queryIntervalTime = queryIntervalTime;
    }

    public long getQueryCountryAreaTime() {
        return queryCountryAreaTime;
    }

    public void setQueryCountryAreaTime(long queryCountryAreaTime) {
        this.queryCountryAreaTime = queryCountryAreaTime;
    }

    public int getQueryTimes() {
        return queryTimes;
    }

    public void setQueryTimes(int queryTimes) {
        this.queryTimes = queryTimes;
    }

    public int getCurrentInterval() {
        return currentInterval;
    }

    public void setCurrentInterval(int currentInterval) {
        this.currentInterval = currentInterval;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public int getSummitTimes() {
        return summitTimes;
    }

    public void setSummitTimes(int summitTimes) {
        this.summitTimes = summitTimes;
    }

    public int getUserAcceptPeriod() {
        return userAcceptPeriod;
    }

    public void setUserAcceptPeriod(int userAcceptPeriod) {
        this.userAcceptPeriod = userAcceptPeriod;
    }

    public List<Integer> getUserAcceptPeriodList() {
        return userAcceptPeriodList;
    }

    public void setUserAcceptPeriodList(List<Integer> userAcceptPeriodList) {
        this.userAcceptPeriodList = userAcceptPeriodList;
    }

    public int getUserRejectPeriod() {
        return userRejectPeriod;
    }

    public void setUserRejectPeriod(int userRejectPeriod) {
        this.userRejectPeriod = userRejectPeriod;
    }

    public int getWindowPoppedPeriod() {
        return windowPoppedPeriod;
    }

    public void setWindowPoppedPeriod(int windowPoppedPeriod) {
        this.windowPoppedPeriod = windowPoppedPeriod;
    }

    public boolean isReturnFromSea() {
        return returnFromSea;
    }

    public void setReturnFromSea(boolean returnFromSea) {
        this.returnFromSea = returnFromSea;
    }

    /**
     * Leaves sn and deviceTypeModel null and the periods at -1, since no setter exists for the
     * first two.
     */
    public NpsDataBean() {
    }

    /**
     * The arguments fill the fields that have no setter.
     */
    public NpsDataBean(String sn, DeviceName deviceName, long activateTime) {
        this.sn = sn;
        // A null deviceName gives an empty string, not null; otherwise the model is
        // deviceName.getName().
        this.deviceTypeModel = deviceName == null ? "" : deviceName.getName();
        this.activateTime = activateTime;
    }
}
