/*
 * Handlers override disable to name one business or disables to return several. The default
 * disables wraps disable, turning null into an empty set and anything else into a one-element set.
 */
package com.huawei.audiodevicekit.datareport.receiver.capability;

import android.content.Context;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.kitutils.plugin.Priority;

import java.util.Collections;
import java.util.Set;

/**
 * 统计能力禁用处理器
 */
public interface ReportCapabilitiesDisabler extends Priority {

    /**
     * Returning null means this handler disables nothing.
     */
    default ReportBusiness disable(Context context) {
        return null;
    }

    default Set<ReportBusiness> disables(Context context) {
        ReportBusiness enable = disable(context);
        if (enable == null) {
            return Collections.emptySet();
        }
        return Collections.singleton(enable);
    }
}
