/*
 * Singleton that handles a quick-menu item click. It first reports a BI event for the item's tag,
 * then either disconnects the current device through a PluginController looked up by the item's
 * link, or routes to that link with the current device's identifiers as extras.
 */
package app.norrilix;

import android.text.TextUtils;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.velrevia.constant.MermaidFitConstant;
import com.huawei.audiodevicekit.velrevia.model.MenuItemsBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import app.deviceapi.CurrentDeviceAccess;
import com.didi.drouter.api.DRouter;
import app.plugin.PluginController;
import router.FentaViaHelper;

public class QuickHandsItemManager implements CurrentDeviceAccess {
    private static volatile QuickHandsItemManager instance;

    private void reportDotting(String tag) {
        BiReportUtils.dotting("01326010", MermaidFitConstant.DOTTING_VALUE.get(tag));
    }

    /**
     * Double-checked locking on the volatile field creates a single instance lazily.
     */
    public static QuickHandsItemManager getInstance() {
        if (instance == null) {
            synchronized (QuickHandsItemManager.class) {
                if (instance == null) {
                    instance = new QuickHandsItemManager();
                }
            }
        }
        return instance;
    }

    public void handleMenuItemClick(MenuItemsBean.ItemsBean itemsBean) {
        if (itemsBean == null || TextUtils.isEmpty(itemsBean.getLink())) {
            LogUtils.e("QuickHandsItemManager", "itemsBean or link is null !!!");
            return;
        }
        reportDotting(itemsBean.getTag());
        // The offline-find tag never navigates; when no controller is found for the link, the
        // click ends after the report.
        if (TextUtils.equals(itemsBean.getTag(), "offlineFindTag")) {
            PluginController controller = FentaViaHelper.getService(PluginController.class, itemsBean.getLink());
            if (controller != null) {
                controller.disconnectDevice(getCurrentDeviceMac());
            }
            return;
        }
        // The target page receives mac, productId, subModelId and the "isSHowControl" flag set to
        // true.
        DRouter.build(itemsBean.getLink()).putExtra("mac", getCurrentDeviceMac()).putExtra("productId", getCurrentDeviceProductId()).putExtra("subModelId", getCurrentDeviceSubModelId()).putExtra("isSHowControl", true).start();
    }
}
