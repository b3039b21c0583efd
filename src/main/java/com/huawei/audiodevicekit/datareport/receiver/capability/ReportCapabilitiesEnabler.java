/*
 * Handlers override enable to name one business or enables to return several. The default enables
 * wraps enable, turning null into an empty set and anything else into a one-element set.
 */
package com.huawei.audiodevicekit.datareport.receiver.capability;

import android.content.Context;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.kitutils.plugin.Priority;

import java.util.Collections;
import java.util.Set;

/**
 * 统计能力使能处理器
 */
public interface ReportCapabilitiesEnabler extends Priority {

    /**
     * Returning null means this handler enables nothing.
     */
    default ReportBusiness enable(Context context) {
        return null;
    }

    default Set<ReportBusiness> enables(Context context) {
        ReportBusiness enable = enable(context);
        if (enable == null) {
            return Collections.emptySet();
        }
        return Collections.singleton(enable);
    }
}
