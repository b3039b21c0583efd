/*
 * Writes big-data records for three channels (app, app-nearby and earphone) as JSON lines into
 * per-device files. Each channel gets a function from its init method that maps a Bluetooth MAC to
 * a FileAppender; until that function is set, the channel's events are logged as missed and
 * dropped. Every event call resolves the appender, writes an environment line through
 * writeEnvOnce, and then appends its records. The environment built for a MAC is cached in
 * currentEnvMap and reused. All public methods are synchronized on the instance, which serializes
 * access to the cache and to the appenders.
 */
package com.huawei.audiodevicekit.framework.bigdata.aresocean;

import com.huawei.audiodevicekit.framework.bigdata.BigDataContext;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppData;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppNearbyData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.bean.PhoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.report.BigDataReporter;
import com.huawei.audiodevicekit.framework.bigdata.utils.BigDataUtils;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.file.FileAppender;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoSpi(BigDataReporter.class)
@Conditions(oversea = false, followUEIorPS = true)
public class AresOceanBigDataReporter implements BigDataReporter {
    public static final String TAG = "DataReport_AresOceanBigDataReporter";
    /**
     * Keyed by MAC. An entry is added on the first write for that MAC and is not replaced
     * afterwards, so its phone and app versions reflect the context of that first write.
     */
    private final Map<String, AresEnvData> currentEnvMap = new HashMap<>();
    /**
     * Each getter maps a MAC to that device's appender for one channel; null means the channel is
     * not initialized and its events are dropped.
     */
    private Function<String, FileAppender> earphoneAppenderGetter = null;
    private Function<String, FileAppender> appAppenderGetter = null;
    private Function<String, FileAppender> appNearbyAppenderGetter = null;

    /**
     * Reads phone unconditionally, so phone must be non-null; earphone may be null, in which case
     * the device fields stay unset. Both deviceInfoS1 and deviceSnCode receive the earphone SN
     * code. The udid is hashed here, while phoneSn is copied as returned.
     */
    private AresEnvData createEnv(PhoneEnv phone, EarphoneEnv earphone) {
        AresEnvData data = new AresEnvData();
        if (earphone != null) {
            data.setDeviceInfoS1(earphone.getDeviceSnCode());
            data.setDevicehwv(earphone.getDeviceHwv());
            data.setDeviceModel(earphone.getDeviceModel());
            data.setDeviceModelId(earphone.getDeviceModelId());
            data.setDeviceSubModelId(earphone.getDeviceSubModelId());
            data.setDeviceswv(earphone.getDeviceSwv());
            data.setDeviceProductId(earphone.getDeviceProductId());
            data.setDeviceMaskedSn(earphone.getDeviceMaskedSn());
            data.setDeviceSnCode(earphone.getDeviceSnCode());
        }
        data.setAppVersion(phone.getAppVersion());
        data.setUdid(Sha256Utils.getSha256(phone.getUdid()));
        data.setPhoneProductName(phone.getPhoneProductName());
        data.setPhoneFactory(phone.getPhoneFactory());
        data.setPhoneVersion(phone.getPhoneVersion());
        data.setPhoneSn(phone.getPhoneSnSha256());
        data.setAppName(phone.getAppPkgName());
        return data;
    }

    /**
     * Merges a whole batch into one event. The codes from BigDataUtils.combineEvents are joined
     * with '#', so ["a","b"] becomes "a#b". Head and happen time come from the first element only.
     * The list must be non-empty, or get(0) throws.
     */
    private AresEventData createEvent(List<EarphoneData> events) {
        List<String> codes = BigDataUtils.combineEvents(events);
        EarphoneData first = events.get(0);
        AresEventData data = new AresEventData();
        data.setEventData(Streams.join("#", codes));
        data.setHead(first.getHead());
        data.setHappenTime(first.getHappenTime());
        return data;
    }

    /**
     * Writes each AppData as its own JSON line. An IOException is logged and ends the loop, so
     * items after the failing one are not written.
     */
    private void writeAppEvent(FileAppender appender, List<AppData> data) {
        try {
            for (AppData app : data) {
                appender.write((BigDataUtils.toJsonObjectString(app) + System.lineSeparator())
                    .getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            Logger.logger().e(TAG, e, "write app event to ares failed: %s", appender);
        }
    }

    private void writeEnv(FileAppender appender, AresEnvData env) {
        String envString = BigDataUtils.toJsonObjectString(env) + System.lineSeparator();
        try {
            appender.write(envString.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.logger().e(TAG, e, "write env to ares failed: %s", appender);
        }
    }

    /**
     * Ensures an env line precedes the event lines in the appender. Only a MAC with no cache entry
     * gets an env built from the current context. Otherwise envKey is rebuilt from the cached
     * phone and app versions and compared with the current phone key. An empty appender, such as a
     * new file, gets the env line again, so each file starts with one.
     */
    private void writeEnvOnce(BigDataContext context, String mac, FileAppender appender) {
        String phoneUniqueKey = context.phone().uniqueKey();
        AresEnvData lastEnvData = currentEnvMap.get(mac);
        String envKey;
        if (lastEnvData == null) {
            lastEnvData = createEnv(context.phone(), context.earphone());
            currentEnvMap.put(mac, lastEnvData);
            envKey = null;
        } else {
            envKey = PhoneEnv.uniqueKey(lastEnvData.getPhoneVersion(), lastEnvData.getAppVersion());
        }

        // The env line is written for a new device, a changed phone key or an empty file
        if (!StringUtils.isEquals(phoneUniqueKey, envKey) || appender.size() == 0L) {
            writeEnv(appender, lastEnvData);
        }
    }

    private void writeEvent(FileAppender appender, AresEventData event) {
        String eventString = BigDataUtils.toJsonObjectString(event) + System.lineSeparator();
        try {
            appender.write(eventString.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.logger().e(TAG, e, "write event to ares failed: %s", appender);
        }
    }

    /**
     * Maps each AppNearbyData to an AresNearbyData line, replacing the MAC with the anonymized
     * value from BigDataUtils.getAnonymitySn passed through String.valueOf. As with app events, an
     * IOException stops the remaining items.
     */
    private void writeNearbyEvent(FileAppender appender, List<AppNearbyData> data) {
        try {
            for (AppNearbyData appNearbyData : data) {
                AresNearbyData aresNearbyData = new AresNearbyData();
                aresNearbyData.setKey(appNearbyData.getKey());
                aresNearbyData.setValue(appNearbyData.getValue());
                aresNearbyData.setModelId(appNearbyData.getModelId());
                aresNearbyData
                    .setMacCode(String.valueOf(BigDataUtils.getAnonymitySn(appNearbyData.getMac())));
                aresNearbyData.setTimestamp(appNearbyData.getTimestamp());

                appender.write((BigDataUtils.toJsonObjectString(aresNearbyData)
                    + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            Logger.logger()
                .e(TAG, e, "write app nearby event to ares failed: %s", appender);
        }
    }

    /**
     * A null getter returns early and leaves any earlier getter in place, so an already
     * initialized channel stays enabled; only a non-null getter replaces it. The same holds for
     * the other two init methods.
     */
    public synchronized void initApp(Function<String, FileAppender> appender) {
        if (appender == null) {
            Logger.logger().w(TAG, "AresOceanBigDataReporter app is disabled for null appender getter");
            return;
        }
        this.appAppenderGetter = appender;
        Logger.logger().w(TAG, "AresOceanBigDataReporter init app");
    }

    public synchronized void initAppNearby(Function<String, FileAppender> appender) {
        if (appender == null) {
            Logger.logger().w(TAG,
                "AresOceanBigDataReporter app_nearby is disabled for null appender getter");
            return;
        }
        this.appNearbyAppenderGetter = appender;
        Logger.logger().w(TAG, "AresOceanBigDataReporter init app_nearby");
    }

    public synchronized void initEarphone(Function<String, FileAppender> appender) {
        if (appender == null) {
            Logger.logger().w(TAG, "AresOceanBigDataReporter earphone is disabled for null appender getter");
            return;
        }
        this.earphoneAppenderGetter = appender;
        Logger.logger().w(TAG, "AresOceanBigDataReporter init earphone");
    }

    /**
     * The file is chosen by context.mac(). writeEnvOnce runs before the records, so a new file
     * begins with its env line. A null getter, or a null appender from it, drops the whole batch
     * with an error log.
     */
    @Override
    public synchronized void onAppEvent(BigDataContext context, List<AppData> appData) {
        if (ObjectUtils.isEmpty(appData)) {
            return;
        }
        final String mac = context.mac();
        Function<String, FileAppender> getter = this.appAppenderGetter;
        if (getter == null) {
            Logger.logger().e(TAG, "[%s]onAppEvent miss %d data for not ready",
                BluetoothUtils.convertMac(mac), appData.size());
            return;
        }

        FileAppender appender = getter.apply(mac);
        if (appender == null) {
            Logger.logger().e(TAG, "[%s]onAppEvent miss %d data for null appender",
                BluetoothUtils.convertMac(mac), appData.size());
            return;
        }

        writeEnvOnce(context, mac, appender);
        writeAppEvent(appender, appData);
        Logger.logger().d(TAG, "onAppEvent success, size:%d", appData.size());
    }

    @Override
    public synchronized void onAppNearbyEvent(BigDataContext context, List<AppNearbyData> appData) {
        if (ObjectUtils.isEmpty(appData)) {
            return;
        }
        // Unlike the other channels, the MAC comes from the first record rather than the context.
        // The whole batch goes to that MAC's file and cache entry even if later records carry
        // another MAC, while the env itself is still built from the context's phone and earphone.
        final String mac = appData.get(0).getMac();
        Function<String, FileAppender> getter = this.appNearbyAppenderGetter;
        if (getter == null) {
            Logger.logger().e(TAG, "[%s]onAppNearbyEvent miss %d data for not ready",
                BluetoothUtils.convertMac(mac), appData.size());
            return;
        }

        FileAppender appender = getter.apply(mac);
        if (appender == null) {
            Logger.logger().e(TAG, "[%s]onAppNearbyEvent miss %d data for null appender",
                BluetoothUtils.convertMac(mac), appData.size());
            return;
        }

        writeEnvOnce(context, mac, appender);
        writeNearbyEvent(appender, appData);
        Logger.logger().d(TAG, "onAppNearbyEvent success, size:%d", appData.size());
    }

    @Override
    public synchronized void onEarphoneEvent(BigDataContext context, List<EarphoneData> events) {
        // This check is what keeps createEvent's get(0) from throwing. The batch then becomes a
        // single JSON line, and unlike the other channels no success message is logged.
        if (ObjectUtils.isEmpty(events)) {
            return;
        }
        final String mac = context.mac();
        Function<String, FileAppender> getter = this.earphoneAppenderGetter;
        if (getter == null) {
            Logger.logger().e(TAG, "[%s]onEarphoneEvent miss %d data for not ready",
                BluetoothUtils.convertMac(mac), events.size());
            return;
        }

        FileAppender appender = getter.apply(mac);
        if (appender == null) {
            Logger.logger().e(TAG, "[%s]onEarphoneEvent miss %d data for null appender",
                BluetoothUtils.convertMac(mac), events.size());
            return;
        }

        writeEnvOnce(context, mac, appender);
        writeEvent(appender, createEvent(events));
    }
}
