/*
 * Sends app, nearby-app and earphone usage records to a HiAnalytics instance and flushes its
 * queued events on demand. The instance is built lazily by init the first time any public method
 * runs. It uses the context from the event's BigDataContext, or the one passed to onReport, so
 * whichever call comes first decides the context. App and nearby records share one event key.
 * Earphone records are first converted to HiAEventData and go under a separate key. All events and
 * the flush use type 0.
 */
package com.huawei.audiodevicekit.framework.bigdata.hianalytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.framework.bigdata.BigDataContext;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppData;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppNearbyData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.framework.bigdata.report.BigDataReporter;
import com.huawei.audiodevicekit.framework.bigdata.utils.BigDataUtils;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import java.util.List;

@Conditions(followUEIorPS = true, oversea = false)
@AutoSpi(BigDataReporter.class)
public class HiAnalyticBigDataReporter implements BigDataReporter {
    public static final String TAG = "DataReport_" + HiAnalyticBigDataReporter.class.getSimpleName();

    /**
     * Written once by init and read without locking by every entry point; volatile makes the fully
     * built instance visible to other threads.
     */
    private volatile HiAnalyticsInstance hiAnalytics;

    /**
     * Each caller runs this under the class lock; the null check here stops a second thread that
     * waited on the lock from building another instance.
     */
    private void init(@NonNull Context context) {
        if (hiAnalytics != null) {
            return;
        }
        String appID = context.getPackageName();
        String url = HiAUtils.getRequestUrl(context);
        Plugin.get(Logger.class).i(TAG, "HiAnalytics:url = %s appID = %s", url, appID);
        // The device identifier is sent only when portrait-data collection is allowed; otherwise
        // an empty udid is configured.
        HiAnalyticsConfig config = new HiAnalyticsConfig.Builder()
                .setEnableUUID(true)
                .setAutoReportThresholdSize(100)
                .setCollectURL(url)
                .setUdid(BigDataUtils.isAllowCollectPortraitData() ? Plugin.get(Properties.class).udid() : "")
                .build();
        HiAnalyticsInstance instance = new HiAnalyticsInstance.Builder(context)
                .setOperConf(config)
                .setMaintConf(config)
                .create("Audio_device_data");
        instance.setAppid(appID);
        // The user id is attached under the same permission check as the udid.
        if (BigDataUtils.isAllowCollectPortraitData()) {
            instance.setUpid(0, Plugin.get(Properties.class).userId());
        }
        // Assigned only after appid and upid are set, so callers reading without the lock never
        // see a partly configured instance.
        hiAnalytics = instance;
    }

    @Override
    public void onAppEvent(BigDataContext bigDataContext, List<AppData> appData) {
        if (hiAnalytics == null) {
            synchronized (HiAnalyticBigDataReporter.class) {
                init(bigDataContext.context());
            }
        }
        hiAnalytics.onEvent(0, "key_mgt_ecologicaldev_rst",
                HiAUtils.toAppMap(bigDataContext.phone(), bigDataContext.earphone(), appData));
        Plugin.get(Logger.class).d(TAG, "onAppEvent success, size:%d", appData.size());
    }

    @Override
    public void onAppNearbyEvent(BigDataContext bigDataContext, List<AppNearbyData> appNearbyData) {
        if (hiAnalytics == null) {
            synchronized (HiAnalyticBigDataReporter.class) {
                init(bigDataContext.context());
            }
        }
        hiAnalytics.onEvent(0, "key_mgt_ecologicaldev_rst",
                HiAUtils.toAppNearbyMap(bigDataContext.phone(), bigDataContext.earphone(), appNearbyData));
        Plugin.get(Logger.class).d(TAG, "onAppNearbyEvent success, size:%d", appNearbyData.size());
    }

    @Override
    public void onEarphoneEvent(BigDataContext bigDataContext, List<EarphoneData> earphoneData) {
        if (hiAnalytics == null) {
            synchronized (HiAnalyticBigDataReporter.class) {
                init(bigDataContext.context());
            }
        }
        HiAEventData eventData = HiAEventData.from(bigDataContext.phone(), bigDataContext.earphone(), earphoneData);
        // A null conversion result drops the whole earphone batch after logging an error.
        if (null == eventData) {
            Plugin.get(Logger.class).e(TAG, "resolve event data to hia event data failed");
            return;
        }
        hiAnalytics.onEvent(0, "key_smartaccessory_upload", HiAUtils.toEarphoneMap(bigDataContext.earphone(), bigDataContext.phone(), eventData));
    }

    public void onReport(Context context) {
        if (hiAnalytics == null) {
            synchronized (HiAnalyticBigDataReporter.class) {
                init(context);
            }
        }
        // Asks the library to upload the queued type-0 events now; HiAnalyticReportManager calls
        // this on a timer as well as at start and stop.
        hiAnalytics.onReport(0);
        Plugin.get(Logger.class).i(TAG, "onReport");
    }
}
