package com.huawei.audiocardpage.bean;

/**
 * The "cardData" of a list card (switch or value list): resource names of its title, primary
 * and description texts, and the page that a click opens.
 */
public class ListCardConfig {
    private String cardTitle;
    private String titleRes;
    private String descRes;
    private String nextPage;

    public String getCardTitle() {
        return cardTitle;
    }

    public String getTitleRes() {
        return titleRes;
    }

    public String getDescRes() {
        return descRes;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setTitleRes(String titleRes) {
        this.titleRes = titleRes;
    }

    public void setDescRes(String descRes) {
        this.descRes = descRes;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
