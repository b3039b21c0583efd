package app.device.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import app.download.ConnectAbilityCallback;
import feature.ability.FeatureAbility;

import java.util.List;

/**
 * 设备列表服务接口
 */
public interface DeviceListApi extends FeatureAbility {
    /**
     * 设置设备连接状态回调监听
     *
     * @param callback 设备连接状态回调
     */
    void setCallback(@NonNull ConnectAbilityCallback callback);

    /**
     * 获取设备列表
     *
     * @param adv 设备扫描状态
     * @return List<DeviceState2>
     */
    List<DeviceState2> getDeviceItems(String adv);

    /**
     * 创建设备列表view
     *
     * @param context context
     * @return View
     */
    View createDeviceView(Context context);
}
