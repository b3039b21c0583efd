package com.huawei.audiodevicekit.helpandservice.bean;

/**
 * One card of the activities page: a header (beanType 1), an activity (0) or the "more" footer (2). state 1 is a running activity, 0 a past one; top marks the first running one.
 */
public class ActivityCardBean {
    private String id;
    private String title;
    private String time;
    private String imageUrl;
    private String url;
    private int state;
    private boolean top;
    private int beanType;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getBeanType() {
        return beanType;
    }

    public void setBeanType(int beanType) {
        this.beanType = beanType;
    }
}
