package com.huawei.audiodevicekit.datarouter.namespace;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.definition.device.config.GetMbbDeviceInfo;
import com.huawei.audiodevicekit.datarouter.orm.NumberColumn;
import com.huawei.audiodevicekit.datarouter.orm.StringColumn;

@Generated
public final class Device {

    public static final class Entity {

        public static class DeviceInfo {

            public static final StringColumn Name = new StringColumn("name");
            public static final StringColumn Alias = new StringColumn("alias");
            public static final StringColumn Mac = new StringColumn("mac");
            public static final StringColumn Sn = new StringColumn("sn");
            public static final NumberColumn<Integer> DeviceType = new NumberColumn<>("deviceType");
            public static final StringColumn ProductId = new StringColumn("productId");
            public static final StringColumn ModelId = new StringColumn("modelId");
            public static final StringColumn ModelName = new StringColumn("modelName");
            public static final StringColumn SubModelId = new StringColumn("subModelId");
            public static final StringColumn Emmc = new StringColumn("emmc");
            public static final StringColumn Imei = new StringColumn("imei");
            public static final StringColumn BtVersion = new StringColumn("btVersion");
            public static final StringColumn SoftwareVersion = new StringColumn("softwareVersion");
            public static final StringColumn HardwareVersion = new StringColumn("hardwareVersion");
            public static final StringColumn OpenSourceVersion = new StringColumn("openSourceVersion");
            public static final StringColumn OtaPackageName = new StringColumn("otaPackageName");
        }

    }

    public static final class Data {

        public static final com.huawei.audiodevicekit.datarouter.definition.device.data.DeviceInfo DeviceInfo =
                new com.huawei.audiodevicekit.datarouter.definition.device.data.DeviceInfo();

    }

    public static final class Config {

        public static final class Getter {

            public static final GetMbbDeviceInfo MbbDeviceInfo = new GetMbbDeviceInfo();

        }

        public static final class Setter {

        }

    }

}
