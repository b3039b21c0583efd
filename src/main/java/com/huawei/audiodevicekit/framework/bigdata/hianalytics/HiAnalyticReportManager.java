/*
 * Drives periodic flushing of the HiAnalytics reporter as a data-router component. onCreate
 * flushes at once and starts a repeating flush on one shared background thread, replacing any
 * earlier task. onDestroy stops the task and flushes a final time. The component passed to both
 * callbacks is cast to Context, so it must be an Android Context.
 */
package com.huawei.audiodevicekit.framework.bigdata.hianalytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.framework.bigdata.report.BigDataReporter;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.plugin.SpiLoader;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.thread.DefaultThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@Conditions(followUEIorPS = true, oversea = false)
@AutoSpi(Plugin.class)
public class HiAnalyticReportManager implements Plugin<DataRouterComponent>, DataRouterComponent {
    public static final String TAG = "DataReport_" + HiAnalyticReportManager.class.getSimpleName();
    // beta 版本上报间隔 30 分钟
    private static final long INTERVAL_TIME_BETA = 30 * 60 * 1000;
    // 商用版本上报间隔 9 小时
    private static final long INTERVAL_TIME_RELEASE = 9 * 3600 * 1000;
    private final HiAnalyticBigDataReporter reporter = SpiLoader.load(BigDataReporter.class, HiAnalyticBigDataReporter.class);

    /**
     * Static, so all scheduled flushes from any instance run one at a time on the same thread.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new DefaultThreadFactory("HiAnalytic"));

    private ScheduledFuture<?> reportTask;

    /**
     * Picks the flush period in ms: 32,400,000 (9 h) for commercial builds, else 1,800,000 (30
     * min), unless the test flag is on with a positive custom interval.
     */
    private long getIntervalTime() {
        Properties properties = Plugin.get(Properties.class);
        // 测试的时候(其中变量可以手动配置, 设置为测试状态)
        if (properties.getBoolean("datarouter.bigdata.hia.test", false)) {
            // 自定义设置上报时间
            int time = properties.getInt("datarouter.bigdata.hia.reportInterval", -1);
            // Custom values are clamped to 5 to 60 seconds: 2000 becomes 5000 and 120000 becomes
            // 60000, while zero or the -1 default falls through to the build-based interval.
            if (time > 0) {
                return Math.min(Math.max(5000, time), 60 * 1000);
            }
        }
        // 商用版本
        if (properties.isCommercialVersion()) {
            Plugin.get(Logger.class).i(TAG, "isCommercialVersion");
            return INTERVAL_TIME_RELEASE;
        }
        return INTERVAL_TIME_BETA;
    }

    @Override
    public void onCreate(Object component, Object... args) {
        reporter.onReport((Context) component);
        // Cancelling first keeps a repeated onCreate from leaving two timers running; false lets a
        // flush already in progress finish.
        if (reportTask != null) {
            reportTask.cancel(false);
        }
        // The first timed flush comes 5 seconds after the immediate one above.
        reportTask = EXECUTOR.scheduleAtFixedRate(() -> reporter.onReport((Context) component),
                5000, getIntervalTime(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void onDestroy(Object component, Object... args) {
        if (reportTask != null) {
            reportTask.cancel(false);
            reportTask = null;
        }
        reporter.onReport((Context) component);
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent component) {
        return this;
    }
}
