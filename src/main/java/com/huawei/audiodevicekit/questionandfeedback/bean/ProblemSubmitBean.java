package com.huawei.audiodevicekit.questionandfeedback.bean;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 问题提交相关数据
 *
 */
public class ProblemSubmitBean implements Serializable {
    /**
     * Fixed serialVersionUID. Changing it makes instances serialized under the current value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2793608301138359054L;

    // 联系方法
    private String contact;

    // 反馈描述
    private String description;

    // 文件路径
    private ArrayList<Uri> attaches = new ArrayList<>();

    // 问题发生频率
    private String frequency;

    /**
     * -1 means no frequency has been chosen yet. categoryPosition has no such marker: it starts at
     * 0, which is also a valid first position.
     */
    private int frequencyPosition = -1;

    // 问题发生日期及时间
    private String dateAndTime;

    // 设备型号
    private String deviceType;

    // mac地址
    private String chosenMac;

    // 问题分类code
    private String categoryCode;

    // 问题分类position
    private int categoryPosition;

    // 唯一id
    private String activityId;

    // 日志分享类别
    private int logShareType;

    // 是否已经输入过数据
    private Boolean haveEdited = false;

    // 是否上传log
    private boolean isUploadLog;

    public String getActivityId() {
        return activityId;
    }

    /**
     * 获取其附件列表
     *
     * @return ArrayList<Uri>
     */
    public ArrayList<Uri> getAttaches() {
        // Returns the live list, not a copy, so adding to or removing from it changes this bean's
        // attachments.
        return attaches;
    }

    /**
     * 获取问题分类code
     *
     * @return String
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * 获取问题分类position
     *
     * @return int
     */
    public int getCategoryPosition() {
        return categoryPosition;
    }

    /**
     * 获取连接mac地址
     *
     * @return String
     */
    public String getChosenMac() {
        return chosenMac;
    }

    /**
     * 获取联系方法
     *
     * @return String
     */
    public String getContact() {
        return contact;
    }

    /**
     * 获取发生日期及时间
     *
     * @return String
     */
    public String getDateAndTime() {
        return dateAndTime;
    }

    /**
     * 获取描述
     *
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取设备型号
     *
     * @return String
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * 获取频次
     *
     * @return String
     */
    public String getFrequency() {
        return frequency;
    }

    /**
     * 获取问题频次position
     *
     * @return int
     */
    public int getFrequencyPosition() {
        return frequencyPosition;
    }

    /**
     * 得到have edited
     *
     * @return {@link Boolean}
     */
    public Boolean getHaveEdited() {
        // Boxed Boolean. It starts false, but setHaveEdited(null) makes this return null, so
        // callers that unbox it must allow for that.
        return haveEdited;
    }

    /**
     * 获取日志分享类别
     *
     * @return {@link int}
     */
    public int getLogShareType() {
        return logShareType;
    }

    /**
     * 是否上传日志
     *
     * @return {@link boolean}
     */
    public boolean isUploadLog() {
        return isUploadLog;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * 设置其附件
     *
     * @param attaches 文件列表
     */
    public void setAttaches(ArrayList<Uri> attaches) {
        // Copies the list, so later changes made by the caller do not reach this bean. A null
        // argument throws NullPointerException here.
        this.attaches = new ArrayList<>(attaches);
    }

    /**
     * 设置问题分类
     *
     * @param categoryCode 问题分类
     */
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    /**
     * set category position
     *
     * @param categoryPosition categoryPosition
     */
    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    /**
     * 设置连接状态下的mac地址
     *
     * @param chosenMac 连接的设备的mac地址
     */
    public void setChosenMac(String chosenMac) {
        this.chosenMac = chosenMac;
    }

    /**
     * 设置联系方法
     *
     * @param contact 联系方法
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * 设置日期和时间
     *
     * @param dateAndTime 日期和时间
     */
    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    /**
     * 设置描述
     *
     * @param description 描述
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 设置设备型号
     *
     * @param deviceType 设备型号
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * set frequency
     *
     * @param frequency frequency
     */
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * 设置频次position
     *
     * @param frequencyPosition frequencyPosition
     */
    public void setFrequencyPosition(int frequencyPosition) {
        this.frequencyPosition = frequencyPosition;
    }

    /**
     * set have edited
     *
     * @param haveEdited haveEdited
     */
    public void setHaveEdited(Boolean haveEdited) {
        this.haveEdited = haveEdited;
    }

    /**
     * 设置日志分享类别
     *
     * @param logShareType logShareType
     */
    public void setLogShareType(int logShareType) {
        this.logShareType = logShareType;
    }

    /**
     * 设置上传日志标志
     *
     * @param uploadLog uploadLog
     */
    public void setUploadLog(boolean uploadLog) {
        isUploadLog = uploadLog;
    }
}
