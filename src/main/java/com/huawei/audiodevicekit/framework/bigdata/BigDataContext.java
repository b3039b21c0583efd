package com.huawei.audiodevicekit.framework.bigdata;

import android.content.Context;

import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.bean.PhoneEnv;

import java.util.UUID;

/**
 * One batch of big data on its way to the reporters: the phone, the earphone it came from, the
 * side that sent it, and a trace id that names the batch in the logs.
 */
public class BigDataContext {
    private final Context context;

    private final PhoneEnv phone;

    private final EarphoneEnv earphone;

    private final ReportEarSide earSide;

    private final String traceId = UUID.randomUUID().toString();

    public BigDataContext(Context context, PhoneEnv phone, EarphoneEnv earphone, ReportEarSide earSide) {
        this.context = context;
        this.phone = phone;
        this.earphone = earphone;
        this.earSide = earSide;
    }

    public Context context() {
        return context;
    }

    public PhoneEnv phone() {
        return phone;
    }

    public EarphoneEnv earphone() {
        return earphone;
    }

    public ReportEarSide earSide() {
        return earSide;
    }

    /**
     * The MAC of the earphone, or null without one.
     */
    public String mac() {
        return earphone == null ? null : earphone.getMac();
    }

    public String traceId() {
        return traceId;
    }
}
