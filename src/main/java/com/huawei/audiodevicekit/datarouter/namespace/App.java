package com.huawei.audiodevicekit.datarouter.namespace;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.definition.app.event.ListenAppReady;

@Generated
public final class App {

    public static final class Data {

        public static final com.huawei.audiodevicekit.datarouter.definition.app.data.AppInfo AppInfo =
                new com.huawei.audiodevicekit.datarouter.definition.app.data.AppInfo();

    }

    public static final class Event {

        public static final class Listener {

            public static final ListenAppReady AppReady = new ListenAppReady();

        }

        public static final class Sender {

        }

    }

}
