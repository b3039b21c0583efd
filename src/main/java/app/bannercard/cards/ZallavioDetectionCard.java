/*
 * Defines a card on PreviousTimesCard whose display also depends on an EqCommandPort service found
 * through FentaViaHelper. shouldDisplay applies the base class rule first and then asks the
 * service whether the current device, named by DevicePlugin, supports the feature. Both clicks run
 * the base handler and send a command value through sendDetectionCommand. The positive click also
 * reports an event and opens a help web page.
 */
package app.bannercard.cards;

import android.content.Context;
import android.content.Intent;

import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.PreviousTimesCard;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import app.deviceapi.CurrentDeviceAccess;
import app.deviceapi.DevicePlugin;
import app.cynono.port.EqCommandPort;
import router.FentaViaHelper;
import com.didi.drouter.api.DRouter;

public class ZallavioDetectionCard extends PreviousTimesCard implements CurrentDeviceAccess {
    private final String cardId = "08401006";
    protected String cardName = "ZallavioDetection";

    /**
     * Looked up once when the card is built; a null service makes shouldDisplay return false and
     * sendDetectionCommand do nothing.
     */
    private EqCommandPort velreViaApi = FentaViaHelper.getService(EqCommandPort.class, "/velrevia/service/VelreViaApi");

    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.m4_fit_wear_reminder_tip);
    }

    @Override
    public String getContentText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.m4_fit_wear_reminder_detail_banner);
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.base_device_info_net_switch);
    }

    @Override
    public String getNegativeText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.m4_fit_wear_reminder_off);
    }

    @Override
    public String getKey() {
        return cardId;
    }

    @Override
    public String getRecordKey() {
        return "";
    }

    @Override
    public String getClickKey() {
        return "ALREADY_CLICKED_EARPLUGDET";
    }

    @Override
    public boolean shouldDisplay() {
        // The base check comes first, so the service is queried only for cards the base class
        // would show.
        if (!super.shouldDisplay()) {
            return false;
        }
        String deviceName = Plugin.get(DevicePlugin.class).getDeviceName();
        if (velreViaApi == null) {
            return false;
        }
        return velreViaApi.isEqSupported(getCurrentDeviceMac(), deviceName);
    }

    @Override
    public void onPositiveClick(Context context) {
        super.onPositiveClick(context);
        BiReportUtils.dotting("oper_key", "08301007");
        sendDetectionCommand(2);
        // The page opens with the single-top flag and request code 33 after the command has been
        // sent.
        DRouter.build("/help/activity/WebViewActivity")
               .putExtra("FunctionSource", "Zallavio_Detection")
               .putExtra("productId", getCurrentDeviceProductId())
               .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP)
               .putExtra("router_start_activity_request_code", 33)
               .start(context);

    }

    @Override
    public void onNegativeClick() {
        super.onNegativeClick();
        sendDetectionCommand(1);
    }

    /**
     * Sends the given value and then 0 to the service for the current MAC and device name, in that
     * order; the positive click sends 2 and the negative click sends 1.
     */
    public void sendDetectionCommand(int command) {
        if (velreViaApi == null) {
            return;
        }
        String deviceName = Plugin.get(DevicePlugin.class).getDeviceName();
        velreViaApi.notifyEqChanged(getCurrentDeviceMac(), deviceName, command);
        velreViaApi.notifyEqChanged(getCurrentDeviceMac(), deviceName, 0);
    }
}
