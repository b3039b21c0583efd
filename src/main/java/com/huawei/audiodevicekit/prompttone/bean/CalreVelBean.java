/*
 * Mutable holder for the values of one prompt-tone transfer status: unpacking type and result,
 * equipment type, several sizes and counts, progress, an error code, and raw char or byte arrays
 * for retransmission, MCU type and offset. Each field is read and written only through its own
 * getter and setter. No method checks or converts a value, so whoever fills the bean must keep any
 * range rules. The class has no locking, so it should be filled completely before other threads
 * read it.
 */
package com.huawei.audiodevicekit.prompttone.bean;

import java.util.Arrays;

/**
 * 提示音的下载信息bean
 */
public class CalreVelBean {
    /**
     * Every int field reads 0 until its setter is called, so a 0 cannot be told apart from a value
     * that was never reported.
     */
    private int unpackingType;
    private int unpackingResult;
    private int equipmentType;
    private int dataSize;
    /**
     * The array fields are kept by reference. Setters store the caller's array and getters return
     * that same array, so a later change to it also changes this bean. These fields stay null
     * until set.
     */
    private char[] retransmission;
    private int transmissionProgress;
    private byte[] mcuType;
    private int errorCode;
    private byte[] offSetLocation;
    private int packageValidSize;
    private int dataNumberSize;
    private int packetDataSize;
    private int receivedFileSize;


    public int getUnpackingType() {
        return unpackingType;
    }

    public int getUnpackingResult() {
        return unpackingResult;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public int getDataSize() {
        return dataSize;
    }

    public char[] getRetransmission() {
        return retransmission;
    }

    public int getTransmissionProgress() {
        return transmissionProgress;
    }

    public byte[] getMcuType() {
        return mcuType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public byte[] getOffSetLocation() {
        return offSetLocation;
    }

    public int getDataNumberSize() {
        return dataNumberSize;
    }

    public int getPackageValidSize() {
        return packageValidSize;
    }

    public int getPacketDataSize() {
        return packetDataSize;
    }

    public int getReceivedFileSize() {
        return receivedFileSize;
    }

    public void setUnpackingType(int unpackingType) {
        this.unpackingType = unpackingType;
    }

    public void setUnpackingResult(int unpackingResult) {
        this.unpackingResult = unpackingResult;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setRetransmission(char[] retransmission) {
        this.retransmission = retransmission;
    }

    public void setTransmissionProgress(int transmissionProgress) {
        this.transmissionProgress = transmissionProgress;
    }

    public void setMcuType(byte[] mcuType) {
        this.mcuType = mcuType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setOffSetLocation(byte[] offSetLocation) {
        this.offSetLocation = offSetLocation;
    }

    public void setPackageValidSize(int packageValidSize) {
        this.packageValidSize = packageValidSize;
    }

    public void setDataNumberSize(int dataNumberSize) {
        this.dataNumberSize = dataNumberSize;
    }

    public void setPacketDataSize(int packetDataSize) {
        this.packetDataSize = packetDataSize;
    }

    public void setReceivedFileSize(int receivedFileSize) {
        this.receivedFileSize = receivedFileSize;
    }

    @Override
    public String toString() {
        // Arrays are printed with Arrays.toString, so their elements appear instead of an identity
        // hash. A null array prints as the text null.
        return "CalreVelBean{"
                + "unpackingType=" + unpackingType
                + ", unpackingResult=" + unpackingResult
                + ", equipmentType=" + equipmentType
                + ", dataSize=" + dataSize
                + ", retransmission=" + Arrays.toString(retransmission)
                + ", transmissionProgress=" + transmissionProgress
                + ", mcuType=" + Arrays.toString(mcuType)
                + ", errorCode=" + errorCode
                + ", offSetLocation=" + Arrays.toString(offSetLocation)
                + ", dataNumberSize=" + dataNumberSize
                + ", packetDataSize=" + packetDataSize
                + '}';
    }
}
