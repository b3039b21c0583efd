/*
 * Mutable holder for one reported byte stream: the business it belongs to, the side it came from,
 * whether an answer is expected, and the payload bytes. Every field is null or false until its
 * setter runs.
 */
package com.huawei.audiodevicekit.datareport.receiver.datarouter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;

/**
 * A byte stream that the headset reports in one packet, received by ByteStreamMachine (data of
 * the DataReport namespace, see GeneratedMetaProcessor).
 */
public class DataByteStream {
    private ReportBusiness business;
    private ReportEarSide earSide;
    /**
     * False by default, so a stream reads as needing no answer unless this is set.
     */
    private boolean isNeedResponse;
    /**
     * The payload is kept by reference, so a later change to this ByteArr by another holder shows
     * here too.
     */
    private ByteArr data;

    public ReportBusiness getBusiness() {
        return business;
    }

    public void setBusiness(ReportBusiness business) {
        this.business = business;
    }

    public ReportEarSide getEarSide() {
        return earSide;
    }

    public void setEarSide(ReportEarSide earSide) {
        this.earSide = earSide;
    }

    public boolean isNeedResponse() {
        return isNeedResponse;
    }

    public void setNeedResponse(boolean isNeedResponse) {
        this.isNeedResponse = isNeedResponse;
    }

    public ByteArr getData() {
        return data;
    }

    public void setData(ByteArr data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        // The payload is left out of toString, so logging the object never prints the data bytes.
        return "DataByteStream{business=" + business + ", earSide=" + earSide + ", isNeedResponse="
                + isNeedResponse + '}';
    }
}
