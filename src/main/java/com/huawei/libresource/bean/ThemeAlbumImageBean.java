/*
 * Describes one album image: original and cropped file paths, size, name, color settings, a float
 * array, a selection flag and time strings. Fields are stored and returned directly with no checks
 * or copies. getMatrixValues hands out the stored array itself, so writing to it changes the bean.
 */
package com.huawei.libresource.bean;

public class ThemeAlbumImageBean {

    private String autoColor;

    private int colorType;

    /**
     * Times are kept as strings. No parsing or format check happens here, so any ordering by time
     * must parse them elsewhere.
     */
    private String createTime;

    private String croppedFilePath;

    /**
     * Defaults to 0 and accepts any long, including negatives, without validation.
     */
    private long fileSize;

    private String imageName;

    private boolean isSelected;

    private float[] matrixValues;

    private String originalFilePath;

    private String textColor;

    private String updateTime;

    public String getAutoColor() {
        return autoColor;
    }

    public int getColorType() {
        return colorType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCroppedFilePath() {
        return croppedFilePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getImageName() {
        return imageName;
    }

    public float[] getMatrixValues() {
        return matrixValues;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAutoColor(String autoColor) {
        this.autoColor = autoColor;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setCreateTime(String newCreateTime) {
        this.createTime = newCreateTime;
    }

    public void setCroppedFilePath(String newCroppedFilePath) {
        this.croppedFilePath = newCroppedFilePath;
    }

    public void setFileSize(long newFileSize) {
        this.fileSize = newFileSize;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setMatrixValues(float[] matrixValues) {
        this.matrixValues = matrixValues;
    }

    public void setOriginalFilePath(String newOriginalFilePath) {
        this.originalFilePath = newOriginalFilePath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setUpdateTime(String newUpdateTime) {
        this.updateTime = newUpdateTime;
    }

    @Override
    public String toString() {
        // Prints only imageName, colorType, textColor and autoColor. Paths, size, times, selection
        // and matrixValues are left out, so two beans with identical output can still differ. A
        // null field prints as the word null inside the quotes.
        return "ThemeAlbumImageBean{" + "imageName='" + imageName + '\'' + ", colorType=" + colorType + ", textColor='"
                + textColor + '\'' + ", autoColor='" + autoColor + '\'' + '}';
    }
}
