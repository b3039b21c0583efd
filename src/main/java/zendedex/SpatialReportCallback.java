package zendedex;

import android.os.Bundle;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.aam.AamSdkManager;
import spatial.SpatialReportListener;

/**
 * 空间音频上报回调
 */
public final class SpatialReportCallback implements AamSdkManager.MessageListener {
    private static final String TAG = "SpatialReportCallback";

    /**
     * The device's listener; SpatialReportListener declares no method yet, so a report has no
     * member of it to reach.
     */
    private final SpatialReportListener callback;

    public SpatialReportCallback(SpatialReportListener callback) {
        this.callback = callback;
    }

    /**
     * onMessageReceived
     *
     * @param cmd  命令字
     * @param data 数据
     */
    @Override
    public final void onMessageReceived(byte cmd, Bundle data) {
        LogUtils.i(TAG, "spatial report cmd = %s, listener = %s", cmd, callback != null);
    }
}
