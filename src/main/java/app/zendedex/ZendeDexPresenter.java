/*
 * Adapts the spatial-audio view interface to ZendeDexManager, passing each call to one manager
 * method and using getCurrentDeviceMac for the commands aimed at the current device. Two methods
 * install manager listeners that forward info and room-state events to the ZendeDexCallback given
 * at construction. The callback therefore receives those events only after initZendeDex or
 * setRoomStateCallback has run. The presenter keeps no state of its own beyond the callback and
 * the manager reference.
 */
package app.zendedex;

import android.content.Context;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.net.model.ZendeDexBean;

import zendedex.ZendeDexConstants;
import zendedex.ZendeDexManager;

import java.util.List;

/**
 * 空间音效实现类
 *
 */
public class ZendeDexPresenter implements ZendeDexView {
    private ZendeDexCallback callback;

    /**
     * Fetched once when the presenter is created and used by every method here.
     */
    ZendeDexManager zendeDexManager = ZendeDexManager.getInstance();

    /**
     * 构造函数
     *
     * @param callback 接口回调
     */
    public ZendeDexPresenter(ZendeDexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void registerRoomListener(ZendeDexConstants.SpatialRoomType roomType) {
        zendeDexManager.sendRoomReport(getCurrentDeviceMac(), roomType);
    }

    @Override
    public void initZendeDex(Context context, String deviceId) {
        // The listener is set before start, so info produced while starting can reach the
        // callback.
        zendeDexManager.setSpatialInfoListener(new ZendeDexManager.SpatialInfoListener() {
            @Override
            public void onInfoLoaded(List<ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO> list) {
                callback.onSpatialInfoLoaded(list);
            }

            @Override
            public void onInfoUpdated() {
                callback.onSpatialInfoUpdated();
            }
        });
        zendeDexManager.start(context, deviceId);
    }

    @Override
    public void registerSpatialListener(ZendeDexConstants.SpatialModeType roomType) {
        zendeDexManager.sendReport(getCurrentDeviceMac(), roomType);
    }

    @Override
    public boolean isSpatialListenerRegistered(ZendeDexConstants.SpatialModeType roomType) {
        // Returns setZendeDexMode's result, so this call sets the mode rather than only
        // reading it.
        return zendeDexManager.setZendeDexMode(roomType);
    }

    @Override
    public void queryRoomInfo(Context context, String deviceId) {
        // Querying room info only initializes the manager for this context and device.
        zendeDexManager.initialize(context, deviceId);
    }

    @Override
    public int getZendeDexRoomState() {
        return zendeDexManager.getZendeDexRoomState();
    }

    @Override
    public void clearRoomCache() {
        // Clearing the cache resets the manager as a whole.
        zendeDexManager.reset();
    }

    @Override
    public void setRoomStateCallback() {
        zendeDexManager.setStateListener(new ZendeDexManager.SpatialStateListener() {
            @Override
            public void onStateError(int code) {
                callback.onRoomStateError(code);
            }

            @Override
            public void onStateChanged(ChannelSettingsA channelSettings) {
                callback.onRoomStateChanged(channelSettings);
            }
        });
    }

    @Override
    public void refreshRoomState() {
        // The refresh is sent as enableIndependentZendeDex for the current device.
        zendeDexManager.enableIndependentZendeDex(getCurrentDeviceMac());
    }

    @Override
    public boolean removeRoomListener(ZendeDexConstants.SpatialRoomType roomType) {
        // The result comes from the manager's addRoomListener for the same room type.
        return zendeDexManager.addRoomListener(roomType);
    }
}
