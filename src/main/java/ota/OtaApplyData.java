/*
 * Holds one OTA file request: an offset and a length within the file, a bitmap byte array and a
 * request type. It also carries the file type inherited from OtaEntityBase. Plain setters fill the
 * fields and getters read them back.
 */
package ota;

import java.util.Arrays;

public class OtaApplyData extends OtaEntityBase {
    private int fileOffset;
    private int fileLength;
    private byte[] fileApplyBitmap;
    private int reqType;

    public byte[] getFileApplyBitmap() {
        return fileApplyBitmap;
    }

    public int getFileLength() {
        return fileLength;
    }

    public int getFileOffset() {
        return fileOffset;
    }

    public int getReqType() {
        return reqType;
    }

    /**
     * Stores the caller's array reference, so later writes to that array are visible through
     * getFileApplyBitmap.
     */
    public void setFileApplyBitmap(byte[] bitmap) {
        this.fileApplyBitmap = bitmap;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileOffset(int fileOffset) {
        this.fileOffset = fileOffset;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each byte of the bitmap, or "null" when none was set.
        return "OTADeviceApplyData{" +
                "fileOffset=" + fileOffset +
                ", fileLength=" + fileLength +
                ", fileApplyBitmap=" + Arrays.toString(fileApplyBitmap) +
                ", reqType=" + reqType +
                '}';
    }
}
