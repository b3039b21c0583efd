package com.huawei.audiodevicekit.featurestatemanager.featureinterface;

/**
 * A device feature whose value is read and written per device address.
 */
public interface FeatureInterface {
    /**
     * Receives the value of a feature for the device with the given address.
     */
    interface Callback<T> {
        void onResult(String deviceMac, T value);
    }

    int getFeatureType();

    void queryFeature(String deviceMac, Callback<Integer> callback);
}
