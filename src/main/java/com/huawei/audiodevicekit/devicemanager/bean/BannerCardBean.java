/*
 * Holds a list of card entries and two tip resource strings for a banner card, as plain get and
 * set storage with no checks, so null values pass straight through.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

import java.util.List;

/**
 * bannerCard bean
 */
public class BannerCardBean {
    /**
     * Stored and returned as the same list reference, so a caller's edits show up here.
     */
    private List<String> cards;
    private String gesturesGuideTipsRes;
    private String prileVoTipsRes;

    public List<String> getCards() {
        return cards;
    }

    public String getGesturesGuideTipsRes() {
        return gesturesGuideTipsRes;
    }

    public String getPrileVoTipsRes() {
        return prileVoTipsRes;
    }

    public void setCards(List<String> cards) {
        this.cards = cards;
    }

    public void setGesturesGuideTipsRes(String gesturesGuideTipsRes) {
        this.gesturesGuideTipsRes = gesturesGuideTipsRes;
    }

    public void setPrileVoTipsRes(String prileVoTipsRes) {
        this.prileVoTipsRes = prileVoTipsRes;
    }
}
