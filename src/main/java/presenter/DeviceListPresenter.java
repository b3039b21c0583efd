package presenter;

import app.devicelist.DeviceListView;
import app.mvp.base.BaseMvpPresenter;
import app.pairing2.PdlDeviceCachePresenter;
import app.pairing2.PdlDeviceCacheRepository;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import app.mvp.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * DeviceListPresenter 用于更新缓存列表
 */
public class DeviceListPresenter extends BaseMvpPresenter<DeviceListView, PdlDeviceCachePresenter>
        implements BaseView, PdlDeviceCachePresenter.CacheListCallback {
    @Override
    public void onCacheListLoaded(ArrayList<DeviceState2> list) {
        // The loaded list reaches the view only while isViewInvalid() returns false; otherwise it is
        // discarded.
        if (!isViewInvalid()) {
            getView().showDeviceList(list);
        }
    }

    /**
     * 查询缓存的设备列表
     *
     * @param mac 选择的设备Mac
     */
    public void selectDevice(String mac) {
        getModel().queryCacheList(mac);
    }

    @Override
    public PdlDeviceCachePresenter createModel() {
        return new PdlDeviceCacheRepository(this);
    }

    /**
     * 保存设备列表
     *
     * @param curMac 当前设备Mac
     * @param deviceList 设备列表
     */
    public void updateDeviceList(String curMac, List<DeviceState2> deviceList) {
        // Null or empty lists are never passed to the model for saving.
        if (deviceList != null && !deviceList.isEmpty()) {
            getModel().savePdlDeviceList(curMac, deviceList);
        }
    }
}
