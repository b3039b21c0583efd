package com.huawei.audiodevicekit.devicemanager.constant;

/**
 * 设备相关常量
 */
public class DeviceConstants
{
    
    /**
     * 产品名称的ProductId
     */
    public static final class ProductIds
    {
        /**
         * OTTER
         */
        public static final String OTTER_PRODUCTID = "ZA08";
        
        /**
         * HERO
         */
        public static final String HERO_PRODUCTID = "ZA09";
        
        /**
         * PUFFER_PRODUCTID
         */
        public static final String PUFFER_PRODUCTID = "ZAA1";
        
        /**
         * RHEIN_PRODUCTID
         */
        public static final String RHEIN_PRODUCTID = "ZAA2";
        
        /**
         * ULC_PRODUCTID
         */
        public static final String ULC_PRODUCTID = "ZAAF";
        
        /**
         * PIANO_PRODUCTID
         */
        public static final String PIANO_PRODUCTID = "ZAAG";
        
        /**
         * SAGA_PRODUCTID
         */
        public static final String SAGA_PRODUCTID = "ZAAA";
        
        /**
         * ORANGE_PRODUCTID
         */
        public static final String ORANGE_PRODUCTID = "ZAA9";
        
        /**
         * HONEY_PRODUCTID
         */
        public static final String HONEY_PRODUCTID = "ZAAB";
        
        /**
         * NEMO_PRODUCTID
         */
        public static final String NEMO_PRODUCTID = "ZAA6";
        
        /**
         * NEMO_COMMON_PRODUCTID
         */
        public static final String NEMO_COMMON_PRODUCTID = "ZAA7";
        
        /**
         * KILA_PRODUCTID
         */
        public static final String KILA_PRODUCTID = "ZAAO";
        
        /**
         * SAX_T110_PRODUCTID
         */
        public static final String SAX_T110_PRODUCTID = "ZAAW";
        
        /**
         * SAX_T100_PRODUCTID
         */
        public static final String SAX_T100_PRODUCTID = "ZAAV";
        
        /**
         * CM530_PRODUCTID
         */
        public static final String CM530_PRODUCTID = "ZA01";
        
        /**
         * OTTER_HONOR_PRODUCTID
         */
        public static final String OTTER_HONOR_PRODUCTID = "ZB05";
        
        /**
         * WALRUS_HONOR_HOME_PRODUCTID
         */
        public static final String WALRUS_HONOR_HOME_PRODUCTID = "ZB02";
        
        /**
         * WALRUS_HONOR_OVERSEA_PRODUCTID
         */
        public static final String WALRUS_HONOR_OVERSEA_PRODUCTID = "ZB04";
        
        /**
         * ORCA_PRODUCTID
         */
        public static final String ORCA_PRODUCTID = "ZAAK";
        
        /**
         * NILE_PRODUCTID
         */
        public static final String NILE_PRODUCTID = "ZA04";

        /**
         * COOPER_PRODUCTID
         */
        public static final String COOPER_PRODUCTID = "ZAA0";

        /**
         * FUJI_PRODUCTID
         */
        public static final String FUJI_PRODUCTID = "ZAAT";
        /**
         * EVIAN_PRODUCTID
         */
        public static final String EVIAN_PRODUCTID = "ZCA0";
        /**
         * LAFITE_PRODUCTID
         */
        public static final String LAFITE_PRODUCTID = "ZCA1";
        /**
         * CONCH_PRODUCTID
         */
        public static final String CONCH_PRODUCTID = "ZAAU";
        /**
         * ORANGE_UPGRADE_PRODUCTID
         */
        public static final String ORANGE_UPGRADE_PRODUCTID = "ZAAD";
        /**
         * HEROE_PRODUCTID
         */
        public static final String HEROE_PRODUCTID = "ZAA4";
        /**
         * M1_PRODUCTID
         */
        public static final String M1_PRODUCTID = "ZA07";

        /**
         * LIBRA_PRODUCTID
         */
        public static final String LIBRA_PRODUCTID = "ZAAX";

        /**
         * HARPER_PRODUCTID
         */
        public static final String HARPER_PRODUCTID = "ZAAL";

        /**
         * 鲨鱼 004O
         */
        public static final String SHARK_PRODUCTID = "004O";

        /**
         * PIANOH_PRODUCTID
         */
        public static final String PIANOH_PRODUCTID = "ZAAM";

        /**
         * MOOSE
         */
        public static final String MOOSE = "ZAAP";

        /**
         * WALRUS_HUWEI_3I_PRODUCTID 华为I设备
         */
        public static final String WALRUS_HUWEI_3I_PRODUCTID = "ZA02";

        /**
         * WALRUS_HUWEI_3E_PRODUCTID 华为E设备
         */
        public static final String WALRUS_HUWEI_3E_PRODUCTID = "ZA0*undefine*";

        /**
         * FIJI_PRODUCT_ID 设备产品ID
         */
        public static final String FIJI_PRODUCTID = "ZC02";
    }
    
    /**
     * 设备类型的TypeId
     */
    public static final class DeviceTypeId
    {
        /**
         * HEADSET_ID 耳机类型=082
         */
        public static final String HEADSET_ID = "082";

        /**
         * EYEGLASS_ID 眼镜类型=084
         */
        public static final String EYEGLASS_ID = "084";

        /**
         * SPEAKER_ID 音箱类型=0AE
         */
        public static final String SPEAKER_ID = "0AE";
    }
    
    /**
     * 设备类型名称
     */
    public static final class DeviceType
    {
        /**
         * HEADSET
         */
        public static final String HEADSET = "Headset";

        /**
         * EYEGLASSES
         */
        public static final String EYEGLASS = "EyeGlasses";

        /**
         * SPEAKER
         */
        public static final String SPEAKER = "Speaker";
    }
    
    /**
     * 产品开发阶段
     */
    public static final class ReleasedStatus
    {
        /**
         * RELEASE
         */
        public static final String RELEASE = "Release";
        
        /**
         * BETA
         */
        public static final String BETA = "Beta";
        
        /**
         * DEBUG
         */
        public static final String DEBUG = "Debug";
    }
    
    /**
     * 制造商名称
     */
    public static final class ManufacturerName
    {
        /**
         * Huawei
         */
        public static final String HUAWEI = "Huawei";
        
        /**
         * Honor
         */
        public static final String HONOR = "Honor";
    }
    
    /**
     * 默认offeringCode
     */
    public static final String DEFAULT_OFFERINGCODE = "OFFE00119756";

    /**
     * 设备白名单文件
     */
    public static final String HEADSET_MODEL = "config/device_whitelist.json";
}
