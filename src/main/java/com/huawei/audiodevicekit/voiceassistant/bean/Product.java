/*
 * Enum of two products, each giving a product code and deciding per device MAC whether the
 * SUPPORT_DOU_BAO feature applies and which tip key to use. Both constants ask the
 * DeviceFeatureManager singleton through isShow. getContentTips builds on isShow, and the base
 * methods give empty strings and false.
 */
package com.huawei.audiodevicekit.voiceassistant.bean;

import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;

import devicefeature.DeviceFeatureManager;

public enum Product {
    ROBIN() {
        @Override
        public String getProduct() {
            return "ZAAS";
        }

        @Override
        public boolean isShow(String deviceMac) {
            return DeviceFeatureManager.getInstance()
                .isFeatureSupported(deviceMac, FeatureMbbState.SUPPORT_DOU_BAO);
        }

        @Override
        public String getContentTips(String deviceMac) {
            // Calls isShow again, so each getContentTips call makes a new feature query. An
            // unsupported device falls through to the base method's empty string.
            if (isShow(deviceMac)) {
                return "gesture_wakeup_tips";
            }
            return super.getContentTips(deviceMac);
        }
    },

    ROBIN_H() {
        @Override
        public String getProduct() {
            return "ZAB2";
        }

        @Override
        public boolean isShow(String deviceMac) {
            return DeviceFeatureManager.getInstance()
                .isFeatureSupported(deviceMac, FeatureMbbState.SUPPORT_DOU_BAO);
        }

        @Override
        public String getContentTips(String deviceMac) {
            if (isShow(deviceMac)) {
                return "gesture_wakeup_tips";
            }
            return super.getContentTips(deviceMac);
        }
    };

    /**
     * Base defaults for any constant that doesn't override them; ROBIN and ROBIN_H override all
     * three.
     */
    public String getProduct() {
        return "";
    }

    public boolean isShow(String deviceMac) {
        return false;
    }

    public String getContentTips(String deviceMac) {
        return "";
    }
}
