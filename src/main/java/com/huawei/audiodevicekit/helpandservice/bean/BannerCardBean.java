/*
 * Plain holder for one banner; its strings start null.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

/**
 * One banner of the discovery page; type 0 is a placeholder, 1 a banner fetched from the operation service.
 */
public class BannerCardBean {
    private String id;
    private String title;
    private String imageUrl;
    private String url;
    /**
     * An int that defaults to 0, so a banner whose type was never set reads as a placeholder (0)
     * and not as a fetched banner (1).
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
