/*
 * Receives the parsed quick-menu configuration: a subtitle resource name and a list of ItemsBean,
 * each with a drawable name, link, tag, title name and hidden flag. EarbudHearRepository builds it
 * from the asset JSON and keys the items by tag. The adapter resolves titleId and leftDrawableId
 * through ResourceUtils2 and changes isDefaultHide at runtime.
 */
package com.huawei.audiodevicekit.velrevia.model;

import java.util.List;

public class MenuItemsBean {
    private String subTitleId;

    private List<ItemsBean> menuItems;

    public MenuItemsBean(String subTitleId, List<ItemsBean> menuItems) {
        this.subTitleId = subTitleId;
        this.menuItems = menuItems;
    }

    public List<ItemsBean> getMenuItems() {
        return menuItems;
    }

    public String getSubTitleId() {
        return subTitleId;
    }

    public void setMenuItems(List<ItemsBean> menuItems) {
        this.menuItems = menuItems;
    }

    public void setSubTitleId(String subTitleId) {
        this.subTitleId = subTitleId;
    }

    /**
     * Mutable, and the same instance sits in both the item list and the tag map, so a
     * setDefaultHide through either one is seen by both.
     */
    public static class ItemsBean {
        private String leftDrawableId;

        private String link;

        private String tag;

        private String titleId;

        private boolean isDefaultHide;

        public String getLeftDrawableId() {
            return leftDrawableId;
        }

        public String getLink() {
            return link;
        }

        public String getTag() {
            return tag;
        }

        public String getTitleId() {
            return titleId;
        }

        public boolean isDefaultHide() {
            return isDefaultHide;
        }

        public void setDefaultHide(boolean defaultHide) {
            isDefaultHide = defaultHide;
        }

        public void setLeftDrawableId(String leftDrawableId) {
            this.leftDrawableId = leftDrawableId;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }
    }
}
