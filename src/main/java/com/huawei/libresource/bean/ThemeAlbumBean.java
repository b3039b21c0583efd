/*
 * Holds an album's image list, a loop flag and showIndex. Nothing checks that showIndex lies
 * within the list.
 */
package com.huawei.libresource.bean;

import java.util.List;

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
        // Calls imageList.size(), so the list must be set first. The list's own text then prints
        // each image through ThemeAlbumImageBean.toString.
        return "ThemeAlbumBean{" + "isNeedLoop=" + isNeedLoop + ", showIndex=" + showIndex + ", imageSize="
                + imageList.size() + ", imageList=" + imageList + '}';
    }
}
