/*
 * Router-registered service that backs a device list for the current device, whose address comes
 * from CurrentDeviceAccess. It queries the device's connect ability over the MBB command channel
 * and returns the paired devices held by PairedDevicesManager. It also creates the card view that
 * shows those devices.
 */
package app.cynoria;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.cynoria.view.PairedDeviceManageCard;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import app.bluetooth.control.MbbCommand;
import app.device.view.DeviceListApi;
import app.deviceapi.CurrentDeviceAccess;
import app.download.ConnectAbilityCallback;
import app.pairing.PairedDevicesManager;

import com.huawei.audiodevicekit.utils.ThreadUtils;

@Service(
        alias = "/cynoria/service/AudioConnCenter",
        function = DeviceListApi.class,
        cache = 2
)
public class AudioConnCenterService implements DeviceListApi, CurrentDeviceAccess {

    /**
     * Asynchronous: the query result arrives in the listener, and the ability value is handed to
     * callback through ThreadUtils.post. On failure only a log line is written, so callback is not
     * invoked for that request.
     */
    @Override public void setCallback(@NonNull final ConnectAbilityCallback callback) {
        MbbCommand.getInstance().queryDeviceStatus(getCurrentDeviceMac(),
                new IRspListener<IntegerResult>() {
                    @Override public void onSuccess(IntegerResult data) {
                        final int connectAbility = data.getResult();
                        LogUtils.i("CynoRiaApi", "onGetConnectAbility - %s", connectAbility);
                        ThreadUtils.post(() -> callback.onResult(connectAbility));
                    }

                    @Override public void onFailed(int errorCode) {
                        LogUtils.i("CynoRiaApi", "onGetConnectAbility - failed: %s", errorCode);
                    }
                });
    }

    /**
     * Uses the given address, not the current device's, to choose the PairedDevicesManager
     * instance.
     */
    @Override public List<DeviceState2> getDeviceItems(String address) {
        return PairedDevicesManager.getInstance(address).getDeviceList();
    }

    @Override public View createDeviceView(Context context) {
        // Builds a new card on every call and passes null as the second constructor argument.
        return new PairedDeviceManageCard(context, null);
    }
}
