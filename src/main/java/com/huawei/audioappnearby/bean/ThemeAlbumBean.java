/*
 * Holds a theme album: the image list, a looping flag and the index of the image to show. Values
 * are stored as given, with no check that showIndex lies inside the list.
 */
package com.huawei.audioappnearby.bean;

import java.util.List;

/**
 * 主题相册
 */
public class ThemeAlbumBean {
    private List<ThemeAlbumImageBean> imageList;
    private boolean isNeedLoop;
    private int showIndex;

    public List<ThemeAlbumImageBean> getImageList() {
        return imageList;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public boolean isNeedLoop() {
        return isNeedLoop;
    }

    public void setImageList(List<ThemeAlbumImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setNeedLoop(boolean needLoop) {
        isNeedLoop = needLoop;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    public String toString() {
        // A null list is reported as size 0 instead of failing, and each image prints through its
        // own reduced toString.
        return "ThemeAlbumBean{" +
        "isNeedLoop=" + isNeedLoop +
        ", showIndex=" + showIndex +
        ", imageSize=" + (imageList == null ? 0 : imageList.size()) +
        ", imageList=" + imageList +
        '}';
    }
}
