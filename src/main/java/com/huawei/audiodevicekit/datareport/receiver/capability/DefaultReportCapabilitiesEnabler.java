/*
 * Default enabler that offers every known report business allowed by the beta and oversea filters.
 * It returns nothing when the conditions on CapabilitiesTester do not hold for the context.
 */
package com.huawei.audiodevicekit.datareport.receiver.capability;

import android.content.Context;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datarouter.condition.ConditionExcludedAAM;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.condition.ConditionHandler;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

/**
 * 默认的统计能力使能处理器
 */
@AutoSpi(ReportCapabilitiesEnabler.class)
public class DefaultReportCapabilitiesEnabler implements ReportCapabilitiesEnabler {

    @Override
    public Set<ReportBusiness> enables(Context context) {
        Properties properties = Plugin.get(Properties.class);
        properties.userExperienceInvolved(context);
        // 不满足统计条件时不使能任何业务
        if (ConditionHandler
                .filterTypes(context, Collections.singletonList(CapabilitiesTester.class))
                .isEmpty()) {
            return Collections.emptySet();
        }

        final boolean beta = properties.isBetaVersion();
        // All constants are passed in, and filterBusinesses removes UNKNOWN, the beta-only entries
        // outside beta builds, and the non-oversea entries when running oversea.
        return ReportBusiness.filterBusinesses(context, Arrays.asList(ReportBusiness.values()), beta);
    }

    /**
     * 探测统计功能可用性的类，用于条件选择
     */
    @Conditions(followUEIorPS = true, oversea = true, value = ConditionExcludedAAM.class)
    public static class CapabilitiesTester {
    }
}
