/*
 * Wraps the set of report businesses one side supports, together with a flag for whether the
 * receiver should answer. Instances are made only through of.
 */
package com.huawei.audiodevicekit.datareport.receiver.capability;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The report businesses that one side supports, exchanged between app and headset.
 */
public class ReportCapabilities {
    private final Set<ReportBusiness> capabilities;
    /**
     * Defaults to false until setNeedResponse runs.
     */
    private boolean isNeedResponse;

    private ReportCapabilities(Set<ReportBusiness> capabilities) {
        this.capabilities = capabilities;
    }

    /**
     * 创建能力集
     *
     * @param businesses supported businesses
     * @return capabilities
     */
    public static ReportCapabilities of(Collection<ReportBusiness> businesses) {
        // The input is always copied into a new HashSet. Later changes to the caller's collection
        // do not reach this set, duplicates collapse to one entry, and null gives an empty set
        // rather than a null one.
        return new ReportCapabilities(businesses == null ? new HashSet<>() : new HashSet<>(businesses));
    }

    /**
     * Returns the live set, so changes a caller makes to it change this object and what isEmpty
     * reports.
     */
    public Set<ReportBusiness> getCapabilities() {
        return capabilities;
    }

    public boolean isEmpty() {
        return capabilities.isEmpty();
    }

    public boolean isNeedResponse() {
        return isNeedResponse;
    }

    public void setNeedResponse(boolean isNeedResponse) {
        this.isNeedResponse = isNeedResponse;
    }

    @NonNull
    @Override
    public String toString() {
        return "ReportCapabilities{capabilities=" + capabilities + ", isNeedResponse=" + isNeedResponse + '}';
    }
}
