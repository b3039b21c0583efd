/*
 * Answers visibility checks from product configuration, a stored preference and region rules, and
 * opens help screens for the current device. openSearchHelp builds a DRouter request by path,
 * while openFaqPage launches an explicit activity in another package with a plain Intent. Both
 * first derive an offering code from the current product id.
 */
package devicedetail;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.didi.drouter.router.Request;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;

import devicemanager.config.ProductHelper;
import com.didi.drouter.api.DRouter;
import storage.PreferenceStore;

public class CurrentDeviceRouter implements CurrentDeviceRoute {

    private Navigator navigator;

    public CurrentDeviceRouter(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean isCapabilityAvailable() {
        // True as soon as any one of the three product configurations applies.
        return ProductConfig2.getInstance().isHimalaya()
                || ProductConfig2.getInstance().isHuaweiMusic()
                || ProductConfig2.getInstance().isHealth();
    }

    @Override
    public boolean canShowFeature(Context context) {
        // All three must hold: the stored isSelf flag is set, restricted mode is off, and the
        // feature is supported for this context.
        return PreferenceStore.getInstance().getBoolean("isSelf")
                && !RegionUtils.isRestrictedMode()
                && RegionUtils.isFeatureSupported(context);
    }

    @Override
    public void openSearchHelp(String deviceName, Context context) {
        String offeringCode = ProductHelper.getOfferingCode(getCurrentDeviceProductId());
        // Collects device identity, region, language, site code, the offering code and a size of
        // 20 as extras; nothing is launched until start() below.
        Request routerBuilder = DRouter.build("/help/activity/HotsQuestionsActivity")
                .putExtra("deviceName", deviceName)
                .putExtra("productId", getCurrentDeviceProductId())
                .putExtra("mac", getCurrentDeviceMac())
                .putExtra("channel", "10018")
                .putExtra("regionCode", ProductConfig2.getInstance().getRegion())
                .putExtra("languageCode", RegionUtils.getLanguageCode())
                .putExtra("offeringCode", offeringCode)
                .putExtra("size", 20)
                .putExtra("siteCode", RegionUtils.getSiteCode());
        // Search is requested only outside restricted mode and where it is supported; otherwise
        // the extra is left out rather than set to false.
        if (!RegionUtils.isRestrictedMode() && RegionUtils.isSearchSupported(context)) {
            routerBuilder.putExtra("show_search", true);
        }
        routerBuilder.start();
    }

    @Override
    public void openFaqPage(String title, Context activity) {
        String offeringCode = ProductHelper.getOfferingCode(getCurrentDeviceProductId());
        Intent intent = new Intent();
        // An explicit component targets one named activity, so the launch fails if that package or
        // activity is not present.
        ComponentName comp = new ComponentName("com.huawei.smarthome",
                "com.huawei.smarthome.local.faq.ui.FaqProxyActivity");
        intent.setComponent(comp);
        try {
            intent.putExtra("prodId", getCurrentDeviceProductId());
            intent.putExtra("faqFlag", 2);
            intent.putExtra("faqTitle", title);
            intent.putExtra("offeringCode", offeringCode);
            // A missing target raises ActivityNotFoundException, which is caught and only
            // debug-logged, so the caller sees no error.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d("ICurrentDeviceRoute", "start FaqProxyActivity error");

        }
    }
}
