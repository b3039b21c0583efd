/*
 * Model contract to save a device's list of DeviceState2 entries per mac and load it back through
 * CacheListCallback.
 */
package app.pairing2;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import java.util.ArrayList;
import java.util.List;

public interface PdlDeviceCachePresenter extends MvpModel {

    void queryCacheList(String mac);

    void savePdlDeviceList(String mac, List<DeviceState2> pdlDeviceList);

    interface CacheListCallback {
        void onCacheListLoaded(ArrayList<DeviceState2> cacheList);
    }
}
