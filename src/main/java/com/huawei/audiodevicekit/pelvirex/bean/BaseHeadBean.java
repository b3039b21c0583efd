/*
 * Holds three resource names for a header control screen: title, content and image. The setters
 * store values as given with no checks, and each field stays null until its setter runs.
 */
package com.huawei.audiodevicekit.pelvirex.bean;

/**
 * 头部控制界面实体基类: 标题、内容与图片的资源名
 *
 */
public class BaseHeadBean {
    /**
     * 标题资源名
     */
    private String title;

    /**
     * 内容资源名
     */
    private String content;

    /**
     * 图片资源名
     */
    private String imageName;

    /**
     * Returns the resource name itself, not resolved text.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
