/*
 * Holds one guide entry for the recording screen as four strings: title, content, secondary
 * content and image name, each null until its setter is called.
 */
package com.huawei.audiodevicekit.jaldenia.bean;

import androidx.annotation.NonNull;

/**
 * 录音界面引导条目数据
 *
 */
public class RecordGuideInfo {
    /**
     * 标题
     */
    private String titleId;

    /**
     * 内容
     */
    private String contentId;

    /**
     * 二级标题
     */
    private String subContentId;

    /**
     * 演示动画图片
     */
    private String imageName;

    public String getContentId() {
        return contentId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getSubContentId() {
        return subContentId;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setSubContentId(String subContentId) {
        this.subContentId = subContentId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists titleId, contentId and imageName; subContentId is not included in the text.
        return "titleId=" + titleId
            + ", contentId=" + contentId
            + ", imageName=" + imageName;
    }
}
