package com.huawei.audiodevicekit.framework.bigdata.report;

import android.content.Context;

import com.huawei.audiodevicekit.framework.bigdata.BigDataContext;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppData;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppNearbyData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.kitutils.condition.ConditionHandler;
import com.huawei.audiodevicekit.kitutils.plugin.SpiLoader;

import java.util.List;

/**
 * Sends big data somewhere (an analytics service, a log file). Implementations are registered as
 * BigDataReporter services and enabled by their {@code @Conditions}.
 */
public interface BigDataReporter {
    /**
     * The registered reporters whose conditions hold for the context. They are the same
     * instances that {@link SpiLoader} hands out.
     */
    static List<BigDataReporter> instance(Context context) {
        return ConditionHandler.filterInstances(context, SpiLoader.loads(BigDataReporter.class));
    }

    void onAppEvent(BigDataContext context, List<AppData> appData);

    void onAppNearbyEvent(BigDataContext context, List<AppNearbyData> appNearbyData);

    void onEarphoneEvent(BigDataContext context, List<EarphoneData> earphoneData);
}
