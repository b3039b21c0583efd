/*
 * Route path constants for the dora module: one service path and two activity paths, each group in
 * its own nested interface.
 */
package com.huawei.audiodevicekit.drouter.core.dora;

public interface DoraModule {

    interface Service {
        String MAIN = "/dora/service/main";
    }

    interface Activity {
        String SHORT_AUDIO = "/dora/activity/ShortAudioActivity";
        String MORNING_GREETINGS = "/dora/activity/MorningGreetingsActivity";
    }
}
