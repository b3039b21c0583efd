/*
 * Describes one image in the theme album: its original and cropped file paths, size, a transform
 * matrix, color settings, selection state and creation and update times kept as strings.
 */
package com.huawei.audioappnearby.bean;

/**
 * 主题轮播相册图片详情
 */
public class ThemeAlbumImageBean {
    private String autoColor;
    private int colorType;
    private String createTime;
    private String croppedFilePath;
    private long fileSize = 0;
    private String imageName;
    private boolean isSelected;
    /**
     * The setter stores the array reference and the getter returns it without copying, so changes
     * made by a caller alter this bean's matrix.
     */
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCroppedFilePath(String croppedFilePath) {
        this.croppedFilePath = croppedFilePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setMatrixValues(float[] matrixValues) {
        this.matrixValues = matrixValues;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints only name, color type and the two colors, leaving out paths, times, size and
        // matrix.
        return "ThemeAlbumImageBean{" +
        "imageName='" + imageName + '\'' +
        ", colorType=" + colorType +
        ", textColor='" + textColor + '\'' +
        ", autoColor='" + autoColor + '\'' +
        '}';
    }
}
