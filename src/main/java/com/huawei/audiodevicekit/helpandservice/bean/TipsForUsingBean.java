/*
 * Plain holder for the root of the tips configuration. It holds FAQ settings, an offering code map
 * with a default value, and one KnowVolBean per product. Its collections stay null until set.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

import java.util.List;
import java.util.Map;

/**
 * Configuration of the tips page (asset tips_using_config.json).
 */
public class TipsForUsingBean {
    private String faqName;
    /**
     * An int that defaults to 0 if never set, which would mean showing no FAQ entries.
     */
    private int faqShowNumber;
    /**
     * Kept apart from offeringCodeMap; nothing here falls back to it on a map miss, so the reader
     * has to apply that fallback.
     */
    private String defaultOfferingCode;
    private Map<String, String> offeringCodeMap;
    /**
     * The entries are matched by their productId, one of which may be "common"; nothing here picks
     * an entry.
     */
    private List<KnowVolBean> knowVol;

    public String getFaqName() {
        return faqName;
    }

    public void setFaqName(String faqName) {
        this.faqName = faqName;
    }

    public int getFaqShowNumber() {
        return faqShowNumber;
    }

    public void setFaqShowNumber(int faqShowNumber) {
        this.faqShowNumber = faqShowNumber;
    }

    public String getDefaultOfferingCode() {
        return defaultOfferingCode;
    }

    public void setDefaultOfferingCode(String defaultOfferingCode) {
        this.defaultOfferingCode = defaultOfferingCode;
    }

    public Map<String, String> getOfferingCodeMap() {
        return offeringCodeMap;
    }

    public void setOfferingCodeMap(Map<String, String> offeringCodeMap) {
        this.offeringCodeMap = offeringCodeMap;
    }

    public List<KnowVolBean> getKnowVol() {
        return knowVol;
    }

    public void setKnowVol(List<KnowVolBean> knowVol) {
        this.knowVol = knowVol;
    }
}
