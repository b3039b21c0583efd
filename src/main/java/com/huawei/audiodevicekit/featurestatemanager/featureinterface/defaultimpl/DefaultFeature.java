package com.huawei.audiodevicekit.featurestatemanager.featureinterface.defaultimpl;

import com.huawei.audiodevicekit.featurestatemanager.featureinterface.FeatureInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of a feature: keeps its type and the last state reported for each device address.
 */
public abstract class DefaultFeature implements FeatureInterface {
    private final Map<String, Integer> states = new ConcurrentHashMap<>();

    private int featureType;

    @Override
    public int getFeatureType() {
        return featureType;
    }

    protected void setFeatureType(int featureType) {
        this.featureType = featureType;
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    protected abstract void setFeature(String deviceMac, Integer value, FeatureInterface.Callback<Integer> event);

    /**
     * Records the state that a device reported; a null address is ignored.
     */
    protected void updateFeatureState(String deviceMac, int state) {
        if (deviceMac != null) {
            states.put(deviceMac, state);
        }
    }

    /**
     * Returns the last state recorded for the address, or null when none was reported.
     */
    public Integer getFeatureState(String deviceMac) {
        return deviceMac == null ? null : states.get(deviceMac);
    }
}
