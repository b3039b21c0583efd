/*
 * Holds one card row in the detail list. It combines a CardItemBean config with its view type,
 * optional attached View, enable and badge flags, group tag, icon log string and activity path.
 * The constructor derives the enabled flag and subtitle id from the config. getTag always reads
 * through to the current config.
 */
package com.huawei.audiodevicekit.audiodetail.ui.bean;

import android.view.View;

import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;

/**
 * 卡片Bean
 *
 */
public class CardItem {
    /**
     * View type codes; TYPE_HEADER is the value CardSpacingDecoration checks for to mark section
     * starts.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_FEATURE = 2;

    private CardItemBean config;
    private View view;
    private int viewType;
    /**
     * Starts disabled unless the config says the card may be clicked while disconnected.
     */
    private boolean isEnable = false;
    private String groupTag;
    private String ivLog;
    private String activityPath;
    private String mSubTitleId;
    private boolean isSubLogoShow = false;
    private boolean isRedPointShow = false;


    /**
     * The config must not be null, because the constructor reads it straight away.
     */
    public CardItem(CardItemBean config,
                    int viewType, String groupTag, String ivLog, String activityPath) {
        this.config = config;
        this.viewType = viewType;
        this.groupTag = groupTag;
        this.ivLog = ivLog;
        this.activityPath = activityPath;
        if (config.isDisconnectCanClick()) {
            this.isEnable = true;
        }
        // The subtitle id is copied once here, so a later setConfig does not change it; use
        // setSubTitleId for that.
        this.mSubTitleId = config.getSubTitleId();
    }

    public String getIvLog() {
        return ivLog;
    }

    public void setIvLog(String ivLog) {
        this.ivLog = ivLog;
    }

    public CardItemBean getConfig() {
        return config;
    }

    public void setConfig(CardItemBean config) {
        this.config = config;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Header and feature items take two columns and plain cards take one.
     */
    public int getSpanSize() {
        return viewType == TYPE_HEADER || viewType == TYPE_FEATURE ? 2 : 1;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    /**
     * Read from the config on each call, so replacing the config changes the tag.
     */
    public String getTag() {
        return config.getTag();
    }

    public String getGroupTag() {
        return groupTag;
    }

    public String getActivityPath() {
        return activityPath;
    }

    public void setActivityPath(String activityPath) {
        this.activityPath = activityPath;
    }


    public boolean isSubLogoShow() {
        return isSubLogoShow;
    }

    public void setSubLogoShow(boolean subLunchLogoShow) {
        isSubLogoShow = subLunchLogoShow;
    }

    public String getSubTitleId() {
        return mSubTitleId;
    }

    public void setSubTitleId(String subTitleId) {
        mSubTitleId = subTitleId;
    }

    public boolean isRedPointShow() {
        return isRedPointShow;
    }

    public void setRedPointShow(boolean redPointShow) {
        isRedPointShow = redPointShow;
    }
}
