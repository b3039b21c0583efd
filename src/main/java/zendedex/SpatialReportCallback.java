package zendedex;

import android.os.Bundle;

import app.aam.AamSdkManager;
import spatial.SpatialReportListener;

/**
 * 空间音频上报回调
 */
public final class SpatialReportCallback implements AamSdkManager.MessageListener {
    public SpatialReportCallback(SpatialReportListener callback) {
    }

    /**
     * onMessageReceived
     *
     * @param cmd  命令字
     * @param data 数据
     */
    @Override
    public final void onMessageReceived(byte cmd, Bundle data) {
        throw null;
    }
}
