/*
 * Maps each feature key to its FeatureState; a key holds one state, and a second put for the same
 * key replaces the first.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;

import java.util.HashMap;
import java.util.Map;

/**
 * The feature abilities of one device, by feature.
 */
public class FeatureAbilityBean {
    private Map<FeatureMbbState, FeatureState> featureMap = new HashMap<>();

    public Map<FeatureMbbState, FeatureState> getFeatureMap() {
        return featureMap;
    }

    /**
     * Replaces the map reference as given, so passing null makes getFeatureMap return null.
     */
    public void setFeatureMap(Map<FeatureMbbState, FeatureState> featureMap) {
        this.featureMap = featureMap;
    }
}
