/*
 * Holds the bundle keys and int codes shared by the SyvaRo code: mode values, control types sent
 * to the device, caller sources and the failure codes used when setting ANC.
 */
package com.huawei.audiodevicekit.syvaro.api;

public class SyvaRoConstant {
    public static final String BUNDLE_ANC_LEVEL_TYPE = "ancLevelType";
    public static final String BUNDLE_IS_WIND_NOISE_OPEN_STATE = "isWindNoiseOpenState";
    public static final String BUNDLE_IS_SHOW_WIND_NOISE = "isConfigBeanShowWindNoise";

    public interface AiReduceType {
        // 智能降噪模式
        int EQUILIBRIUM = 0;
        int MILD = 1;
        int DEPTH = 2;
        int FLY = 3;
    }

    public interface ControlType {
        // 对应设置到MBB的数据
        int CLOSE = 0;
        int NOISE_REDUCTION = 1;
        int TRANSPARENT = 2;
    }

    /**
     * FROM_AAM suppresses the toasts in SyvaRoApi; FROM_OTHER shows them.
     */
    public interface SyvaRoInvocationSource {
        int FROM_OTHER = 0;
        int FROM_AAM = 1;
    }

    /**
     * SyvaRoApi reports these through onSetANCResult when a wear check blocks the change.
     */
    public interface SyvaRoSetResult {
        int SET_NOISE_REDUCTION_FAIL_BY_WEAR = 2001;
        int SET_TRANSPARENT_FAIL_BY_WEAR = 2002;
        int SET_NOISE_REDUCTION_FAIL_BY_ALONE_WEAR = 2003;
        int SET_TRANSPARENT_FAIL_BY_ALONE_WEAR = 2004;
    }

    public interface NoiseReduceType {
        // 降噪模式
        int EQUILIBRIUM = 0;
        int MILD = 1;
        int DEPTH = 2;
        int DYNAMIC = 3;
    }
}
