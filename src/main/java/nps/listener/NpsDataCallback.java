/*
 * Delivers loaded NpsDataBean data, or an error message on failure.
 */
package nps.listener;

import com.huawei.audiodevicekit.nps.bean.NpsDataBean;

/**
 * Nps数据加载回调接口
 */
public interface NpsDataCallback {
    void onNpsData(NpsDataBean npsData);

    void onNpsError(String error);
}
