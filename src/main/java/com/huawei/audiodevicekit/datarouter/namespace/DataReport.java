package com.huawei.audiodevicekit.datarouter.namespace;

import com.huawei.audiodevicekit.datareport.receiver.datarouter.data.ByteStream;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.data.File;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.event.ListenCapability;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.event.ListenRate;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.event.SendCapability;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.event.SendRate;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;

@Generated
public final class DataReport {

    public static final class Data {

        public static final File File = new File();
        public static final ByteStream ByteStream = new ByteStream();

    }

    public static final class Event {


        public static final class Listener {

            public static final ListenRate Rate = new ListenRate();
            public static final ListenCapability Capability = new ListenCapability();

        }

        public static final class Sender {

            public static final SendRate Rate = new SendRate();
            public static final SendCapability Capability = new SendCapability();

        }

    }

    public static final class Config {

        public static final class Getter {

        }

        public static final class Setter {

        }

    }

}
