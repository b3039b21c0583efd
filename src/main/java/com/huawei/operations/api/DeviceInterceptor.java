/*
 * Adds device-identifying headers to outgoing OkHttp requests, but only when the app is not
 * blocked and the user has agreed to the delicate-operation privacy feature. It takes a MAC from
 * the first connected Bluetooth device and falls back to the product info provider's MAC. It then
 * looks up the device by that MAC and adds its headers, followed by the OS type header. Every
 * early exit forwards the request with nothing added.
 */
package com.huawei.operations.api;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.fentavia.core.privacystatement.entity.AamPrivacyFeature;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.AppContext;

import java.io.IOException;
import java.util.List;

import product.ProductInfoProvider;

import router.ServiceRouter;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import privacy.AamPrivacyStatementApi;

public class DeviceInterceptor implements Interceptor {
    private static final String TAG = "DeviceInterceptor";

    /**
     * A router with no service registered at this path counts as not agreed, so no headers are
     * added.
     */
    private static boolean isAgreeOperationPrivacyStatement() {
        AamPrivacyStatementApi province = ServiceRouter.getService(AamPrivacyStatementApi.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
        return province != null && province.isFeatureAgreed(AamPrivacyFeature.DELICATE_OPERATION);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // 应用被停用时不添加设备相关的header
        if (AppUtils.isBlocked(AppContext.getContext())) {
            return chain.proceed(builder.build());
        }
        if (!isAgreeOperationPrivacyStatement()) {
            return chain.proceed(builder.build());
        }

        List<String> connected = BluetoothManager.getInstance().getConnectedDevices();
        // Only the first connected device is used; an empty list yields an empty address, which
        // then takes the same validity check and fallback as an invalid MAC.
        String address = connected.isEmpty() ? "" : connected.get(0);
        if (!BluetoothUtils.checkMac(address)) {
            // 获取不到有效MAC时，改用另一来源的MAC
            address = Plugin.get(ProductInfoProvider.class).getMacAddress();
        }
        // If neither source gives a MAC that passes checkMac, the request goes out without device
        // or OS headers.
        if (!BluetoothUtils.checkMac(address)) {
            return chain.proceed(builder.build());
        }
        DeviceInfo device = Plugin.get(DeviceInfoAdapter.class).getDevice(address);
        // When no device record matches the MAC, only the phone OS type header is added.
        if (device != null) {
            HttpUtils.addHeader(builder, "sn", "x-sn", device.sn(), true);
            HttpUtils.addHeader(builder, "modelId", "x-model-id", device.modelId(), true);
            HttpUtils.addHeader(builder, "productId", "x-product-id", device.productId(), true);
            HttpUtils.addHeader(builder, "headsetVersion", "x-headset-version", device.softwareVersion(), true);
        }
        HttpUtils.addHeader(builder, "phoneOsType", "x-phone-os-type", "Android", true);
        return chain.proceed(builder.build());
    }
}
