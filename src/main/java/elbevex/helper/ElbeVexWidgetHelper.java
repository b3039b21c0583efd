/*
 * Provides the adaptive-volume widget as a routed ElbeVexService. initView inflates the layout and
 * keeps the widget; requestFeatureAbility subscribes a fresh ElbeVexManager for the intent's
 * device and records whether adaptive audio is supported. Only one manager is live at a time, and
 * releaseResource unregisters and drops it.
 */
package elbevex.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.elbevex.R;
import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;
import com.huawei.audiodevicekit.elbevex.ui.ElbeVexWidget;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.adaptive.ElbeVexService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import device.ability.DeviceAbilityManager;

@Service(alias = "/adaptive/service/ElbeVexWidgetHelper", cache = 2, function = ElbeVexService.class)
public class ElbeVexWidgetHelper implements ElbeVexService {
    private ElbeVexWidget widget;
    private ElbeVexManager manager = null;

    @Override
    public View getView() {
        // Null until initView has run with a non-null context.
        return widget;
    }

    @Override
    public View initView(Context context) {
        View view = null;
        if (context != null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_adaptive_volume, null);
            widget = view.findViewById(R.id.view_adaptive_volume_widget);
        }
        return view;
    }

    @Override
    public void releaseResource(Intent intent) {
        if (manager != null) {
            manager.release();
            manager=null;
        }
    }

    @Override
    public void requestFeatureAbility(Intent intent) {
        String mac = intent.getStringExtra("mac");
        String productId = intent.getStringExtra("productId");
        if (!BluetoothUtils.checkMac(mac) || TextUtils.isEmpty(productId)) {
            LogUtils.w("ElbeVexWidgetHelper", "requestFeatureAbility mac or productId invalid");
            return;
        }
        // Drops any earlier subscription before the manager is replaced.
        releaseResource(null);
        manager = new ElbeVexManager(mac, productId);
        manager.subscribe("ElbeVexWidgetHelper", true, new ElbeVexCallback() {
            @Override
            public void onModesLoaded(boolean returnValue, List<ElbeVexBean> elbeVexBeanList) {
                // Reports supported as ability value 1 and unsupported as 2 for this mac, and the
                // update runs asynchronously.
                DeviceAbilityManager.getInstance().updateAbilityAsync(mac, "adaptive_audio", returnValue ? 1 : 2);
            }

            @Override
            public void onFeatureState(FeatureMbbState featureKey, int state) {
            }
        });
    }
}
