package prilevo;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.constant.Command;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.WearTimeNotifyQueryResult;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import datasend.ProtocolCommands;
import zaltator.ZaltaTorApi;

/**
 * Health alerts service (/prilevo/service/PrileVoApi). The headset keeps the switch: it is read with
 * COMMAND_ID_GET_HEALTH_ALERTS and written with COMMAND_ID_SET_HEALTH_ALERTS (switch in TLV 1, as
 * ProtocolCommands.parseStateResult reads it). The switch is asked for without awaiting a reply, so
 * its answer reaches the pages' device listeners, which read every 0x2B/0x61 report.
 */
@Service(alias = "/prilevo/service/PrileVoApi", cache = 2, function = ZaltaTorApi.class)
public class PrileVoServiceImpl implements ZaltaTorApi {
    private static final String TAG = "PrileVoApi";

    private static final byte[] QUERY = {Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS,
        Command.COMMAND_ID_GET_HEALTH_ALERTS};

    /**
     * The headset supports health alerts when it answers the query with its switch.
     */
    @Override
    public void queryFeature(String mac, String productId, ResultCallback callback) {
        fetchStatus(mac, callback);
    }

    /**
     * Writes the switch; once the headset has taken it, the switch is read again so that the pages
     * show what the headset holds.
     */
    @Override
    public void setStatusListening(String mac, boolean isOpen, StatusListener listener) {
        byte[] payload = {Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_HEALTH_ALERTS,
            0x01, 0x01, (byte) (isOpen ? 1 : 0)};
        MbbCommand.getInstance().sendCommand(mac, payload, new IResultListener() {
            @Override
            public void onSuccess(byte[] result) {
                MbbCommand.getInstance().sendRaw(mac, QUERY);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "setHealthAlerts onFailed :%s", String.valueOf(errorCode));
            }
        });
    }

    /**
     * Asks the headset for the switch. Its answer comes as a 0x2B/0x61 notification, as the pages
     * read it; the callback gets whether it held the switch, and the switch.
     */
    @Override
    public void fetchStatus(String mac, ResultCallback callback) {
        String tag = TAG + System.identityHashCode(callback);
        BluetoothDeviceManager.getInstance().registerNotifyListener(mac, tag, event -> {
            if (event == null || event.getGroup() != Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS
                    || event.getCode() != Command.COMMAND_ID_GET_HEALTH_ALERTS) {
                return;
            }
            BluetoothDeviceManager.getInstance().unregisterNotifyListener(mac, tag);
            WearTimeNotifyQueryResult state = ProtocolCommands.parseStateResult(event.getAppData());
            callback.onResult(state.getReportType() == 0x01, state.isOpen());
        });
        MbbCommand.getInstance().sendRaw(mac, QUERY);
    }
}
