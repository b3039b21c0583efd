/*
 * Receives whether supported modes were found, along with the mode list, and any later change in a
 * feature's state.
 */
package elbevex.helper;

import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;

import java.util.List;

public interface ElbeVexCallback {
    void onModesLoaded(boolean returnValue, List<ElbeVexBean> elbeVexBeans);
    void onFeatureState(FeatureMbbState featureKey, int state);
}
