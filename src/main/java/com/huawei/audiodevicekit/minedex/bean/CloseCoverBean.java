package com.huawei.audiodevicekit.minedex.bean;

/**
 * Bean for the close-the-cover guidance step: its texts, and the image names for the default and
 * the alternate sub-model.
 */
public class CloseCoverBean extends DefaultTextBean {
    private String imageName;

    private String imageNameOther;

    public String getImageName() {
        return imageName;
    }

    public String getImageNameOther() {
        return imageNameOther;
    }
}
