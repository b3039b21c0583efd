/*
 * Router service that checks whether a device supports a given laboratory mode, and registers a
 * device's callback with the laboratory manager along with the current device MAC.
 */
package app.laboratory;

import android.text.TextUtils;

import com.didi.drouter.annotation.Service;

import app.deviceapi.CurrentDeviceAccess;
import valdaria.ValdaRia;
import laboratory.LaboratoryManager;
import laboratory.LaboratoryCallback;

import java.util.List;
import java.util.Locale;

/**
 * LaboratoryServiceImpl
 */
@Service(
    alias = "/laboratory/service/LaboratoryService",
    cache = 2,
    function = ValdaRia.class
)
public class LaboratoryServiceImpl implements ValdaRia, CurrentDeviceAccess {
    @Override
    public boolean verify(String deviceId, String mode) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // The id is upper-cased with an English locale before lookup, so lowercase ids match. An
        // empty id or an empty mode list yields false.
        List<String> list = LaboratoryManager
            .getInstance()
            .getModeList(deviceId.toUpperCase(Locale.ENGLISH));
        if (list.size() == 0) {
            return false;
        }

        // 判断是否支持参数mode
        return list.contains(mode);
    }

    @Override
    public void register(String deviceId, LaboratoryCallback devicehub) {
        LaboratoryManager.getInstance().init(deviceId, getCurrentDeviceMac(), devicehub);
    }
}
