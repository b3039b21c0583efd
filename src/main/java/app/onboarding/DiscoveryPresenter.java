/*
 * Starts feature discovery through a routed settings service and relays each reply to the callback
 * as a device MAC plus a discovery-tab flag. The service is looked up once, in the constructor.
 * startDiscovery registers the reply handler first and then sends a request intent carrying the
 * current device's MAC and product id, so replies reach dispatchFeatureState.
 */
package app.onboarding;

import android.content.Intent;

import com.huawei.audiodevicekit.utils.LogUtils;

import devicesettings.fragment.SettingsFragmentProvider;
import router.FentaViaHelper;

public class DiscoveryPresenter implements DiscoveryContract {
    private DiscoveryCallback callback;
    private SettingsFragmentProvider discoveryApi;

    public DiscoveryPresenter(DiscoveryCallback callback) {
        this.callback = callback;
        this.discoveryApi = FentaViaHelper.getService(SettingsFragmentProvider.class,
                "/devicedetails/service/DiscoveryApi");
    }

    /**
     * The state string is ignored. The tab flag defaults to false when the intent lacks it, and a
     * null callback drops the reply.
     */
    private void dispatchFeatureState(String state, Intent intentParam) {
        String mac = intentParam.getStringExtra("mac");
        boolean isFromDiscoveryTab = intentParam.getBooleanExtra("discovery_tab", false);
        if (callback != null) {
            callback.onDeviceDiscovered(mac, isFromDiscoveryTab);
        }
    }

    @Override
    public void startDiscovery() {
        if (discoveryApi == null) {
            LogUtils.e("AppHomeRepository", "DiscoveryService is null");
            return;
        }
        // The handler is registered before the request is sent, so a reply always has a handler.
        discoveryApi.setFeatureStateCallback("AppHomeRepository", (s, intentParam) -> dispatchFeatureState(s, intentParam));
        Intent intent = new Intent();
        intent.putExtra("mac", getCurrentDeviceMac());
        intent.putExtra("productId", getCurrentDeviceProductId());
        discoveryApi.requestFeatureAbility(intent);
    }

}
