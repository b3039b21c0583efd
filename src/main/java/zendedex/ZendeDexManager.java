/*
 * Single entry point for the spatial audio feature: it owns a ZendeDexRepository, forwards queries
 * and mode changes to it, and sends raw feature commands to the device through MbbAbilityCache. It
 * registers itself as the repository's listener, so state and info callbacks arrive here and are
 * passed on to the one SpatialStateListener and one SpatialInfoListener set by the UI, or dropped
 * while none is set. Mode and room-state calls use the current device's MAC from
 * CurrentDeviceAccess, while methods that take an address use the address passed in. Local support
 * is decided separately from the device, by probing the platform's HVS audio effect.
 */
package zendedex;

import android.content.Context;
import android.media.audiofx.AudioEffect;

import com.huawei.android.media.HvsAudioEffect;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.net.model.ZendeDexBean;

import app.aam.AamSdkManager;
import common.SupportCheckCallback;
import app.deviceapi.CurrentDeviceAccess;
import app.zendedex.ZendeDexRepository;
import app.whitelist.MbbAbilityCache;

import java.util.List;

/**
 * 空间音频管理类
 */
public class ZendeDexManager implements app.zendedex.SpatialStateListener, app.zendedex.SpatialInfoListener, CurrentDeviceAccess {
    /**
     * Created in the constructor with this manager as its callback target and never replaced;
     * start also re-attaches this manager through setView before fetching.
     */
    private ZendeDexRepository bridge;

    /**
     * Only one listener of each kind is kept: setting a new one replaces the old one, and setting
     * null silences that channel.
     */
    private SpatialInfoListener infoListener;
    private SpatialStateListener stateListener;

    /**
     * Declared volatile so that the double-checked lazy creation in getInstance hands other
     * threads a fully built manager.
     */
    private static volatile ZendeDexManager instance;

    private ZendeDexManager() {
        this.bridge = new ZendeDexRepository(this);
    }

    /**
     * Reflection probe that returns false instead of throwing when the HvsAudioEffect class or the
     * fields it looks up are absent, so isZendeDexSupported can run it before touching
     * HvsAudioEffect's constants.
     */
    private boolean isHvsEffectAvailable() {
        try {
            // 检查HvsAudioEffect类及所需字段是否存在
            Class<?> clS = Class.forName("com.huawei.android.media.HvsAudioEffect");


            clS.getDeclaredField("");


            clS.getDeclaredField("");
            return true;
        } catch (NoSuchFieldException | ClassNotFoundException ignore) {
            return false;
        }
    }

    public static ZendeDexManager getInstance() {
        if (null == instance) {
            synchronized (ZendeDexManager.class) {
                if (null == instance) {
                    instance = new ZendeDexManager();
                }
            }
        }

        return instance;
    }

    /**
     * 设置状态监听
     *
     * @param listener 监听器
     */
    public void setStateListener(SpatialStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * onInfoLoaded
     *
     * @param contentSimpleInfos 列表
     */
    @Override
    public void onInfoLoaded(List<ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO> contentSimpleInfos) {
        if (null != infoListener) {
            infoListener.onInfoLoaded(contentSimpleInfos);
        }
    }

    /**
     * unregisterReport
     *
     * @param key 键值
     */
    public void unregisterReport(String key) {
        // Removes the listener by the same key that registerReport used; ZendeDexWidgetHelper
        // passes the device address as that key.
        AamSdkManager.getInstance().removeMessageListener(key);
    }

    /**
     * registerReport
     *
     * @param key      键值
     * @param listener 监听器
     */
    public void registerReport(String key, AamSdkManager.MessageListener listener) {
        AamSdkManager.getInstance().addMessageListener(key, listener);
    }

    /**
     * 状态更新
     *
     * @param channelSettingsA 状态
     */
    @Override
    public void onStateChanged(ChannelSettingsA channelSettingsA) {
        // Events that arrive before setStateListener is called, or after it is set to null, are
        // dropped, not queued.
        if (null == stateListener) {

            return;
        }

        stateListener.onStateChanged(channelSettingsA);
    }

    /**
     * 加载空间音频信息
     *
     * @param context context对象
     * @param address 参数
     */
    public void start(Context context, String address) {
        // 状态更新通信(更新listener)
        bridge.setView(this);
        // 加载数据
        bridge.fetchZendeDexInfo(context, address);
    }

    /**
     * 设置空间音频模式
     *
     * @param type 类型
     * @return 是否成功
     */
    public boolean setZendeDexMode(ZendeDexConstants.SpatialModeType type) {
        // Uses the current device MAC rather than an address argument; type can be null when it
        // comes from SpatialModeType.fromIndex with an out-of-range index, and it is passed on as
        // is.
        return bridge.setEvlaVio(getCurrentDeviceMac(), type);
    }

    /**
     * 初始化能力提供类（主动调用）
     *
     * @param context context对象
     * @param address address
     */
    public void initialize(Context context, String address) {
        bridge.openHuaweiMusicZendeDex(context, address);
    }

    /**
     * onInfoUpdated
     */
    @Override
    public void onInfoUpdated() {
        if (null != infoListener) {
            infoListener.onInfoUpdated();
        }
    }

    /**
     * 检查本地是否支持HVS音效
     *
     * @return boolean 是否支持
     */
    public boolean isZendeDexSupported() {
        if (!isHvsEffectAvailable()) {
            return false;
        }

        // Reports support only when one descriptor carries both the HVS type UUID and the HVS id,
        // compared by their string forms; descriptors with a null type or uuid are skipped, and a
        // null array means no support.
        AudioEffect.Descriptor[] effects = AudioEffect.queryEffects();

        if ((null != effects)) {
            for (AudioEffect.Descriptor desc : effects) {
                if ((desc == null) || (desc.type == null) || (desc.uuid == null)) {
                    continue;
                }

                if (HvsAudioEffect.HVS_TYPE.toString().equals(desc.type.toString()) &&
                        HvsAudioEffect.HVS_ID.toString().equals(desc.uuid.toString())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 查询“空间音频”房间模式
     *
     * @return int 返回值
     */
    public int getZendeDexRoomState() {
        return bridge.getZendeDexRoomState(getCurrentDeviceMac());
    }

    /**
     * 查询是否支持空间音频
     *
     * @param address     address
     * @param spatialCall 结果回调
     */
    public void querySupport(String address, SupportCheckCallback spatialCall) {
        bridge.checkSupportZendeDex(address, spatialCall);
    }

    /**
     * 发送模式设置命令
     *
     * @param address 地址
     * @param type    模式
     */
    public void sendReport(String address, ZendeDexConstants.SpatialModeType type) {
        if (null == type) {
            return;
        }
        // The mode is sent as its index (OFF 0, FOLLOW 1, FIXED 2), not as the device value from
        // toModeFor.
        MbbAbilityCache.getInstance().sendRawCommand(address,
                FeatureMbbState.INDEPENDENT_SPATIAL_AUDIO.setSwitchMbb(type.getIndex()));
    }

    /**
     * 下发独立空间音频特性
     *
     * @param address    address
     */
    public void enableIndependentZendeDex(String address) {
        MbbAbilityCache.getInstance().sendSwitchState(address, FeatureMbbState.INDEPENDENT_SPATIAL_AUDIO);
    }

    /**
     * 发送房间模式设置命令
     *
     * @param address 地址
     * @param type    房间模式
     */
    public void sendRoomReport(String address, ZendeDexConstants.SpatialRoomType type) {
        if (null == type) {
            return;
        }
        // The room of the independent spatial audio feature (0x18): TLV 3, as its switch read
        // (getSwitchMbb) asks for it and MbbAbilityCache reads it back (function one).
        MbbAbilityCache.getInstance().sendRawCommand(address,
                new byte[]{0x01, 0x01, 0x18, 0x03, 0x01, (byte) type.getValue()});
    }

    /**
     * reset
     */
    public void reset() {
        bridge.requestDeviceState();
    }

    /**
     * onStateError
     *
     * @param code 错误码
     */
    @Override
    public void onStateError(int code) {
        if (null == stateListener) {
            return;
        }

        stateListener.onStateError(code);
    }

    /**
     * removeListener
     */
    public void removeListener() {
        bridge.removeListener();
    }

    /**
     * 设置空间音频信息监听
     *
     * @param spatialInfoListener listener
     */
    public void setSpatialInfoListener(SpatialInfoListener spatialInfoListener) {
        this.infoListener = spatialInfoListener;
    }

    /**
     * 设置房间模式
     *
     * @param type 房间模式
     * @return 是否成功
     */
    public boolean addRoomListener(ZendeDexConstants.SpatialRoomType type) {
        // Sets the room mode through the repository and returns its success flag; no device
        // address is passed.
        return bridge.setZendeDexRoomMode(type);
    }

    /**
     * 查询空间音频状态
     *
     * @param address address
     * @return int 返回值
     */
    public int queryState(String address) {
        return bridge.getZendeDexState(address);
    }

    /**
     * Implemented by the UI; it receives the repository's info events, which onInfoLoaded and
     * onInfoUpdated relay.
     */
    public interface SpatialInfoListener {
        /**
         * onInfoUpdated
         */
        void onInfoUpdated();

        /**
         * 信息加载完成
         *
         * @param contentSimpleInfos 列表
         */
        void onInfoLoaded(List<ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO> contentSimpleInfos);
    }

    public interface SpatialStateListener {
        /**
         * onStateChanged
         *
         * @param channelSettingsA item
         */
        void onStateChanged(ChannelSettingsA channelSettingsA);

        /**
         * 状态错误
         *
         * @param code 错误码
         */
        void onStateError(int code);
    }
}
