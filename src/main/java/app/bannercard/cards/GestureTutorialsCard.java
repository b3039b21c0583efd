/*
 * Builds a gesture tutorial card on PreviousTimesCard, whose isShow decides visibility under the
 * record key for connection counts. Its content text names the device, taking the Bluetooth name
 * first, then the stored device record, then the product configuration. A positive click runs the
 * base handler and reports an event. It then opens the gesture guide route from BannerCardManager
 * with the device's MAC, product, model and sub-model ids.
 */
package app.bannercard.cards;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.BaseBannerCard;
import com.huawei.audiodevicekit.bannercard.bean.PreviousTimesCard;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.bannercard.BannerCardManager;
import app.deviceapi.CurrentDeviceAccess;
import devicemanager.config.ProductHelper;
import com.didi.drouter.api.DRouter;

public class GestureTutorialsCard extends PreviousTimesCard implements CurrentDeviceAccess {
    private final String cardId = "01114001";
    protected String cardName = "GestureTutorials";

    /**
     * An empty Bluetooth name leads to the database record for the MAC, and a missing record leads
     * to the name configured for the product id.
     */
    private String resolveDeviceName() {
        String deviceName = BluetoothDeviceHelper.getDeviceName(getCurrentDeviceMac());
        if (!TextUtils.isEmpty(deviceName)) {
            return deviceName;
        }
        DeviceMessage deviceMessage =
            DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(getCurrentDeviceMac());
        if (deviceMessage != null) {
            return deviceMessage.getDeviceName();
        }
        return ProductHelper.getDeviceName(getCurrentDeviceProductId());
    }

    @Override
    public String getRecordKey() {
        return "MERMAID_CONNECT_TIMES";
    }

    @Override
    public String getClickKey() {
        return "ALREADY_CLICKED_GESTURE";
    }

    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.tv_entry_title_text);
    }

    @Override
    public String getContentText() {
        // A result of -1 selects the built-in text; any other id is used as the string resource
        // and formatted with the device name.
        int res = ResourceUtils2.getStringId(BannerCardManager.getInstance().getBannerCardBeans().getGesturesGuideTipsRes());
        if (res == -1) {
            if (context == null) {
                return "";
            }
            return context.getString(R.string.hero_learn_how_to_control, resolveDeviceName());
        } else {
            if (BaseBannerCard.context == null) {
                return "";
            }
            return BaseBannerCard.context.getString(res, resolveDeviceName());
        }
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.mermaid_tutorial);
    }

    @Override
    public String getNegativeText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.mermaid_no_thanks);
    }

    @Override
    public String getKey() {
        return cardId;
    }

    @Override
    public boolean shouldDisplay() {
        return isShow();
    }

    @Override
    public void onPositiveClick(Context context) {
        super.onPositiveClick(context);
        BiReportUtils.dotting("oper_key", "01314001");
        // The destination comes from BannerCardManager.getGestureGuideUrl at click time; the base
        // handler runs before the report and the navigation.
        DRouter.build(BannerCardManager.getInstance().getGestureGuideUrl())
               .putExtra("mac", getCurrentDeviceMac())
               .putExtra("productId", getCurrentDeviceProductId())
               .putExtra("modelId", getCurrentDeviceModelId())
               .putExtra("subModelId", getCurrentDeviceSubModelId())
               .start();
    }

    @Override
    public void onNegativeClick() {
        // The base handler runs before the event is reported.
        super.onNegativeClick();
        BiReportUtils.dotting("oper_key", "01314002");
    }
}
