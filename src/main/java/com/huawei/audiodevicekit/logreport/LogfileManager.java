/*
 * Data router component, loaded as a plugin, that writes report data to files through
 * AppenderManager. onCreate subscribes to Distributor streams for enabled log businesses and gives
 * the big-data reporter one appender supplier per ear side. It also sets up the compressed app log
 * appender and then rebuilds cached appenders from disk. onDestroy unsubscribes and de-initialises
 * the compressed logger, and onStop flushes every cached directory appender. Stream data goes to
 * directories derived from the device, while HAAM and HAAMDATA directories are named from type,
 * SDK version and a SHA-256 of a device id.
 */
package com.huawei.audiodevicekit.logreport;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datareport.distributor.Distributor;
import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.datareport.receiver.datarouter.DataByteStream;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.framework.bigdata.aresocean.AresOceanBigDataReporter;
import com.huawei.audiodevicekit.framework.bigdata.report.BigDataReporter;
import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.file.FileAppender;
import com.huawei.audiodevicekit.kitutils.file.RotateFileAppender;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.logger.compress.CompressLogger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.plugin.SpiLoader;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.logreport.api.StreamingLogManager;
import com.huawei.audiodevicekit.logreport.appender.LogDir;
import com.huawei.audiodevicekit.logreport.appender.LogFile;
import com.huawei.audiodevicekit.logreport.compresslog.CompressLoggerImpl;
import com.huawei.audiodevicekit.utils.ConfigManager;
import com.huawei.audiodevicekit.utils.UniqueIdUtils;

import java.io.IOException;
import java.util.Set;

@Conditions(followUEIorPS = true, oversea = false)
@AutoSpi(Plugin.class)
public class LogfileManager implements DataRouterComponent, Plugin<DataRouterComponent> {

    private static final String TAG = "DataReport_LogfileManager";

    private static final String HAAM = "HAAM";

    private static final String HAAMDATA = "HAAMDATA";

    /**
     * Filled by setupDataReportTask and null before it, which stopDataReportTask checks before
     * removing streams.
     */
    private Set<ReportBusiness> logReportBusinesses;

    /**
     * On a miss, logs the directory and file so the failed path can be traced, and returns null.
     */
    private FileAppender findOrCreateAppender(LogDir dir, LogFile file) {
        FileAppender appender = AppenderManager.findOrCreateAppender((Context) context(), dir, file);
        if (appender == null) {
            Plugin.get(Logger.class).w(TAG, "no appender find");
            Plugin.get(Logger.class).w(TAG, "logDir:%s", dir);
            Plugin.get(Logger.class).w(TAG, "logFile:%s", file);
        }
        return appender;
    }

    /**
     * The device is looked up by mac, and its LogDir plus a business and side LogFile pick the
     * file.
     */
    private FileAppender findOrCreateAppender(String mac, ReportBusiness business, ReportEarSide side) {
        DeviceInfoAdapter deviceInfoAdapter = Plugin.get(DeviceInfoAdapter.class);

        DeviceInfo device = deviceInfoAdapter.getDevice(mac);
        LogDir logDir = LogDir.get(device);
        LogFile logFile = new LogFile(business, side);
        return findOrCreateAppender(logDir, logFile);
    }

    /**
     * Returns null when no HAAMDATA directory can be built. When isSnRequired is set and the
     * device is known, the file name also carries product id, software version and hashed SN;
     * otherwise it carries only business and side.
     */
    private FileAppender getBigDataAppender(String mac, ReportEarSide side, boolean isSnRequired) {
        LogDir bigDataLogDir = getLogDir(HAAMDATA);
        if (bigDataLogDir == null) {
            Logger.logger().w(TAG, "init HAAMDATA appender failed");
            return null;
        }
        DeviceInfoAdapter deviceInfoAdapter = Plugin.get(DeviceInfoAdapter.class);
        DeviceInfo device = deviceInfoAdapter.getDevice(mac);

        LogFile logFile;
        if (isSnRequired && device != null) {
            String productId = device.productId();
            String softwareVersion = device.softwareVersion();
            String sn = device.sn();
            // Only the SHA-256 of the SN enters the file name, never the raw SN.
            String sha256Sn = Sha256Utils.getSha256(sn);
            logFile = new LogFile(ReportBusiness.BIG_DATA, side, productId, softwareVersion, sha256Sn);
        } else {
            logFile = new LogFile(ReportBusiness.BIG_DATA, side);
        }

        return findOrCreateAppender(bigDataLogDir, logFile);
    }

    /**
     * The id comes from Properties unless ConfigManager asks for the device id, which then
     * replaces it. Returns null if that id is empty or the SDK version is null; the id is hashed
     * before use.
     */
    private LogDir getLogDir(String type) {
        Properties properties = Plugin.get(Properties.class);
        String sdkVersion = properties.sdkVersion();
        String udid = properties.udid();
        if (ConfigManager.getInstance().shouldUseDeviceId()) {
            udid = UniqueIdUtils.getUniqueId();
        }
        if (StringUtils.isEmpty(udid) || sdkVersion == null) {
            return null;
        }

        String sha256Udid = Sha256Utils.getSha256(udid);
        return new LogDir(type, sdkVersion, sha256Udid);
    }

    private void setupBigDataReportTask() {
        AresOceanBigDataReporter bigDataReporter = SpiLoader.load(BigDataReporter.class, AresOceanBigDataReporter.class);
        // When no reporter is loaded, no big-data suppliers are installed.
        if (bigDataReporter == null) {
            return;
        }
        bigDataReporter.initEarphone(mac -> getBigDataAppender(mac, ReportEarSide.EARPHONE, true));
        // The earphone side always asks for SN fields and the nearby side never does; the app side
        // asks only when BluetoothUtils.checkMac accepts the mac.
        bigDataReporter.initApp(mac -> getBigDataAppender(mac, ReportEarSide.APP, BluetoothUtils.checkMac(mac)));
        bigDataReporter.initAppNearby(mac -> getBigDataAppender(mac, ReportEarSide.NEARBY, false));
    }

    private void setupCompressLogReportTask() {
        LogDir appDir = getLogDir(HAAM);
        if (appDir == null) {
            Logger.logger().w(TAG, "CompressLogReportTask setup failed");
            // The compressed logger is still initialised, with a null appender, when the directory
            // cannot be built.
            Plugin.get(CompressLogger.class, CompressLoggerImpl.class).init(null);
            return;
        }
        // The cast relies on this LogFile producing a RotateFileAppender in AppenderManager; a
        // null result is passed straight to init.
        RotateFileAppender compressLogFileAppender = (RotateFileAppender) findOrCreateAppender(appDir,
            new LogFile(ReportBusiness.APP_COMPRESS_LOG, ReportEarSide.SINGLE, true));
        Plugin.get(CompressLogger.class, CompressLoggerImpl.class).init(compressLogFileAppender);
    }

    private void setupDataReportTask() {
        boolean isBetaVersion = Plugin.get(Properties.class).isBetaVersion();
        Set<ReportBusiness> logBusiness = ReportBusiness.logBusinesses();
        // The businesses that may log are narrowed by context and by whether this is a beta build.
        logReportBusinesses = ReportBusiness.filterBusinesses((Context) context(), logBusiness, isBetaVersion);
        Plugin.get(Logger.class)
            .i(TAG, "Log upload enable:%s",
                Streams.join(",", Streams.map(logReportBusinesses, Enum::name)));
        Streams.forEach(logReportBusinesses,
            business -> Distributor.instance()
                .onStream(business, TAG, (mac, byteStream) -> {
                    if (!StreamingLogManager.checkSupportStreamingLog()) {
                        // 若产品不需要日志上报则无需更新日志到文件
                        return;
                    }
                    // Business and ear side come from the stream itself, so one subscription can
                    // write to several files.
                    write(mac, byteStream.getBusiness(), byteStream.getEarSide(), byteStream.getData());
                }));

    }

    private void stopCompressLogReportTask() {
        Plugin.get(CompressLogger.class, CompressLoggerImpl.class).deInit();
    }

    private void stopDataReportTask() {
        if (logReportBusinesses == null) {
            return;
        }

        Plugin.get(Logger.class)
            .i(TAG, "Log upload remove:%s",
                Streams.join(",", Streams.map(logReportBusinesses, Enum::name)));
        Streams.forEach(logReportBusinesses,
            business -> Distributor.instance().removeStream(business, TAG));
    }

    /**
     * Each chunk is flushed right after writing. On IOException the error is logged and that chunk
     * is dropped.
     */
    private void write(String address, ReportBusiness business, ReportEarSide earSide, ByteArr byteArr) {
        FileAppender appender = findOrCreateAppender(address, business, earSide);

        if (appender == null) {
            return;
        }
        try {
            byteArr.writeTo(appender);
            appender.flush();
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, "write appender failed: %s", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onCreate(Object from, Object... args) {
        setupDataReportTask();
        setupBigDataReportTask();
        setupCompressLogReportTask();
        // Existing appenders on disk are loaded only after the three setup steps.
        AppenderManager.loadAllAppender((Context) context());
    }

    @Override
    public void onDestroy(Object from, Object... args) {
        // Neither step flushes or closes appenders; flushing happens in onStop.
        stopDataReportTask();
        stopCompressLogReportTask();
    }

    @Override
    public void onStop(Object from, Object... args) {
        AppenderManager.flushAllAppenders();
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent delegate) {
        // Ignores the delegate and always provides this instance.
        return this;
    }
}
