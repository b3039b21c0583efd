/*
 * Routes MBB protocol traffic for connected devices through two kinds of pool: one machine pool
 * built from the Android context, and one protocol pool per namespace of collector metadata marked
 * for the MBB protocol. onCreate must run first, because it builds both pools and picks a device
 * info adapter. After that, onConnect and onDisConnect start and stop the machine pool and every
 * protocol pool for a given address. Pause, resume and stop fan out to each address that
 * getConnectedDevice reports. Listener, request and send calls go to the protocol pool whose match
 * accepts the given protocol interface, and state-machine subscriptions go straight to the machine
 * pool.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponentForDevice;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbLifecycle;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachine;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventListener;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventSender;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbGetter;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbSetter;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.MbbMachinePool;
import com.huawei.audiodevicekit.datarouter.collector.mbb.protocol.MbbProtocolPool;
import com.huawei.audiodevicekit.kitutils.bus.BiEvent;
import com.huawei.audiodevicekit.kitutils.condition.ConditionHandler;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 数据传输管理器 - MBB协议部分
 *
 */
@AutoSpi(value = {
        Plugin.class
})
public final class MbbManager extends DataRouterComponentForDevice implements MetaProcessor, DataRouterComponent,
        Plugin<DataRouterComponent> {
    /**
     * TAG
     */
    public static final String TAG = "DataRouter_MbbManager";
    /**
     * MBB状态机池
     */
    private MbbMachinePool mbbMachinePool;
    /**
     * MBB协议池列表
     */
    private List<MbbProtocolPool> mbbProtocolPools;
    /**
     * 设备信息获取接口
     */
    private DeviceInfoAdapter deviceInfoAdapter;

    /**
     * 数据传输管理器单例对象获取接口
     *
     * @return 数据传输管理器
     */
    public static MbbManager getInstance() {
        // Resolves the instance from the plugin registry under DataRouterComponent, selected by
        // this class.
        return Plugin.get(DataRouterComponent.class, MbbManager.class);
    }

    /**
     * 根据上下文生成MBB状态机池的默认实现
     *
     * @param context 上下文
     * @return MBB状态机池
     */
    private MbbMachinePool initMbbMachinePool(Context context) {
        return new MbbMachinePool(context);
    }

    /**
     * MBB协议池生成函数
     *
     * @return MBB协议生成函数
     */
    private List<MbbProtocolPool> initMbbProtocolPools() {
        List<MbbProtocolPool> protocolPool = new ArrayList<>();
        List<DataRouterMeta> metas = filter(MetaMatcher.IS_COLLECTOR, MetaMatcher.IS_COLLECT_BY_MBB_PROTOCOL);
        HashMap<String, List<DataRouterMeta>> metaSets = new HashMap<>();
        // Groups the metas by namespace name so that each namespace becomes one protocol pool; for
        // example, three metas in namespaces A, A and B give two pools, A holding two metas and B
        // holding one.
        for (DataRouterMeta meta : metas) {
            ObjectUtils.checkInMap(metaSets, meta.getNamespaceMeta().getName(), ArrayList::new).add(meta);
        }
        // Pools are added in HashMap iteration order rather than discovery order, so when several
        // pools match a protocol, the one that findFirst picks does not follow meta order.
        Streams.forEach(metaSets, (namespace, metaContainer) -> {
            protocolPool.add(new MbbProtocolPool(namespace, metaContainer));
        });
        return protocolPool;
    }

    /**
     * 查找对应的状态机
     *
     * @param machineType 状态机标识
     * @param <T>         返回的设备类型
     * @return 对应的状态机
     */
    public <T> MbbMachine<T> findMachine(Class<T> machineType) {
        // mbbMachinePool is assigned only in onCreate; before that this call throws
        // NullPointerException.
        return mbbMachinePool.findMachine(machineType);
    }


    /**
     * 寻找对应的协议池
     *
     * @param protocol 寻找的协议
     * @return 协议池
     */
    public MbbProtocolPool findProtocolPool(Class<?> protocol) {
        // Returns the first pool whose match accepts the class. When no pool matches, it throws
        // IllegalArgumentException instead of returning null, so every caller below can chain on
        // the result.
        MbbProtocolPool pool = Streams.findFirst(mbbProtocolPools, p -> p.match(protocol));
        if (pool != null) {
            return pool;
        }
        throw new IllegalArgumentException(ObjectUtils.format("%s is not collected by @MbbProtocol", protocol));
    }

    /**
     * 设置监听
     *
     * @param listenerType  监听接口
     * @param address       设备地址
     * @param onValue       获取到数值时的动作
     * @param onFailure     获取失败时的动作
     * @param <T>           获取到的数据类型
     */
    public <T> void listenForMbb(Class<? extends MbbEventListener<T>> listenerType,
                                 String address,
                                 BiConsumer<String, T> onValue,
                                 BiConsumer<String, Integer> onFailure) {
        // 校验监听的合法性
        if (Streams.findFirst(mbbProtocolPools, p -> p.match(listenerType)) == null) {
            // findProtocolPool repeats this same lookup and throws the same exception, so this
            // check only raises the failure earlier.
            throw new IllegalArgumentException(ObjectUtils.format("%s is not collected by @MbbProtocol",
                    listenerType));
        }
        // 获取监听对应的协议池
        MbbProtocolPool pool = findProtocolPool(listenerType);
        // 设置监听
        pool.listenFor(listenerType, address, onValue, onFailure);
    }

    /**
     * 设置监听
     *
     * @param address    设备地址
     * @param protocol   监听接口
     * @param actionType 动作类型
     * @param onValue    获取到数值时的动作
     * @param onFailure  获取失败时的动作
     * @param <T>        获取到的数据类型
     */
    public <T> void listenForMbb(String address,
                                 Class<? extends MbbEventListener<T>> protocol,
                                 String actionType,
                                 Consumer<T> onValue,
                                 Consumer<Integer> onFailure) {
        // 校验监听的合法性
        if (Streams.findFirst(mbbProtocolPools, p -> p.match(protocol)) == null) {
            throw new IllegalArgumentException(ObjectUtils.format("%s is not collected by @MbbProtocol",
                    protocol));
        }
        // 获取监听对应的协议池
        MbbProtocolPool pool = findProtocolPool(protocol);
        // 设置监听
        pool.listenFor(address, protocol, actionType, onValue, onFailure);
    }

    /**
     * 设备地址触发连接的回调
     */
    @Override
    protected void onConnect(String address) {
        // The converted MAC is used only in the failure log; the machine pool, the adapter and the
        // protocol pools all receive the raw address.
        String mac = BluetoothUtils.convertMac(address);
        // Order on each connect: the machine pool starts first, then the device info query runs,
        // then each protocol pool starts.
        mbbMachinePool.start(address);
        // 设备信息收集
        ObjectUtils.doIfNotNull(this.deviceInfoAdapter, adapter -> {
            adapter.getMbbDevice(address, adapter::addDevice, errorNo ->
                    Plugin.get(Logger.class).e(TAG, "[%s]query mbb device info failed: %d",
                            mac, errorNo)
            );
        });
        // Each pool start goes through MbbLifecycle.call, together with the tag, the address, the
        // pool's namespace and a step label.
        Streams.forEach(mbbProtocolPools, protocolPool ->
                MbbLifecycle.call(() -> protocolPool.start(address),
                        TAG, address, protocolPool.getNamespace(), "protocol start"));

    }

    @Override
    public void onCreate(Object context, Object... args) {
        Plugin.get(Logger.class).i(TAG, "Create MbbManager");
        super.onCreate(context, args);
        // The context argument must be an Android Context; any other type fails the cast here with
        // ClassCastException.
        this.mbbMachinePool = initMbbMachinePool((Context) context);
        // The protocol pools are built from the metadata each time onCreate runs, replacing any
        // earlier list.
        this.mbbProtocolPools = initMbbProtocolPools();
        // Only the first adapter that passes its conditions is kept. If none pass,
        // deviceInfoAdapter stays null and onConnect skips the device info query.
        List<DeviceInfoAdapter> enabled = ConditionHandler
                .filterInstances(context, Plugin.gets(DeviceInfoAdapter.class));
        if (!enabled.isEmpty()) {
            this.deviceInfoAdapter = enabled.get(0);
        }
    }

    @Override
    public void onDestroy(Object context, Object... args) {
        Plugin.get(Logger.class).i(TAG, "Destroy MbbManager");
        // Only logs, then defers to the base class.
        super.onDestroy(context, args);

    }

    /**
     * 设备地址触发断开连接的回调
     */
    @Override
    protected void onDisConnect(String address) {
        // Mirrors onConnect: the machine pool stops first, then each protocol pool stops through
        // MbbLifecycle.call.
        mbbMachinePool.stop(address);
        Streams.forEach(mbbProtocolPools, protocolPool ->
                MbbLifecycle.call(() -> protocolPool.stop(address), TAG, address, protocolPool.getNamespace()
                        , "protocol stop"));
    }

    @Override
    public void onPause(Object context, Object... args) {
        Plugin.get(Logger.class).i(TAG, "Pause MbbManager");
        // For each connected address, the machine pool is handled before that address's protocol
        // pools. Unlike connect and disconnect, these protocol calls are not wrapped in
        // MbbLifecycle.call.
        Streams.forEach(getConnectedDevice(), address -> {
            mbbMachinePool.pause(address);
            Streams.forEach(mbbProtocolPools, it -> it.pause(address));
        });
    }

    @Override
    public void onResume(Object context, Object... args) {
        Plugin.get(Logger.class).i(TAG, "Resume MbbManager");
        Streams.forEach(getConnectedDevice(), address -> {
            mbbMachinePool.resume(address);
            Streams.forEach(mbbProtocolPools, it -> it.resume(address));
        });
    }

    @Override
    public void onStart(Object context, Object... args) {
        Plugin.get(Logger.class).i(TAG, "Start MbbManager");
        super.onStart(context, args);
    }

    @Override
    public void onStop(Object context, Object... args) {
        Plugin.get(Logger.class).i(TAG, "Stop MbbManager");
        // The base class stop runs first. Then, for each address still reported as connected, its
        // machine pool and protocol pools are stopped.
        super.onStop(context, args);
        Streams.forEach(getConnectedDevice(), address -> {
            mbbMachinePool.stop(address);
            Streams.forEach(mbbProtocolPools, it -> it.stop(address));
        });
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent exist) {
        // Ignores any existing component and always supplies this instance.
        return this;
    }

    /**
     * 解除监听
     *
     * @param protocol  监听接口
     * @param address   设备地址
     */
    public void removeMbbListener(Class<? extends MbbEventListener<?>> protocol,
                                  String address) {
        // 校验监听的合法性
        if (Streams.findFirst(mbbProtocolPools, p -> p.match(protocol)) == null) {
            throw new IllegalArgumentException(ObjectUtils.format("%s is not collected by @MbbProtocol",
                    protocol));
        }
        // 获取监听对应的协议池
        MbbProtocolPool pool = findProtocolPool(protocol);
        // 去除监听
        pool.removeListener(protocol, address);
    }

    /**
     * 解除监听
     *
     * @param address    设备地址
     * @param protocol   监听接口
     * @param actionType 动作类型
     */
    public void removeMbbListener(String address,
                                  Class<? extends MbbEventListener<?>> protocol,
                                  String actionType) {
        // 校验监听的合法性
        if (Streams.findFirst(mbbProtocolPools, p -> p.match(protocol)) == null) {
            throw new IllegalArgumentException(ObjectUtils.format("%s is not collected by @MbbProtocol",
                    protocol));
        }
        // 获取监听对应的协议池
        MbbProtocolPool pool = findProtocolPool(protocol);
        // 去除监听
        pool.removeListener(address, protocol, actionType);
    }

    /**
     * 异步请求数据
     *
     * @param address   设备地址
     * @param protocol  协议
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     * @param <T>       返回的数据类型
     */
    public <T> void requestMbbAsync(String address,
                                    Class<? extends MbbGetter<T>> protocol,
                                    Consumer<T> onSuccess,
                                    Consumer<Integer> onFailure) {
        // An unmatched protocol throws IllegalArgumentException on the calling thread; it does not
        // reach onFailure.
        findProtocolPool(protocol).request(address, protocol, onSuccess, onFailure);
    }

    /**
     * 同步请求数据
     *
     * @param protocol 协议
     * @param address  设备地址
     * @param <T>      返回的数据类型
     * @return 返回的数据
     * @throws MbbTransportException MBB协议传输过程中的异常
     */
    public <T> T requestMbbSync(String address,
                                Class<? extends MbbGetter<T>> protocol) throws MbbTransportException {
        // Transport errors from the pool surface as MbbTransportException, and an unmatched
        // protocol throws IllegalArgumentException.
        return findProtocolPool(protocol).request(address, protocol);
    }

    /**
     * 异步发送数据
     *
     * @param address    设备地址
     * @param protocol   协议
     * @param value      数值
     * @param onSuccess  成功回调
     * @param onFailure  失败回调
     * @param <T>        返回的数据类型
     */
    public <T> void sendMbbAsync(String address,
                                 Class<? extends MbbSetter<T>> protocol,
                                 T value,
                                 Consumer<Integer> onSuccess,
                                 Consumer<Integer> onFailure) {
        // A null value fails here with NullPointerException before any pool lookup; sendMbbEvent
        // and sendMbbSync follow the same rule.
        Objects.requireNonNull(value);
        findProtocolPool(protocol).send(address, protocol, value, onSuccess, onFailure);
    }

    /**
     * 事件发送给端侧
     *
     * @param address address
     * @param protocol protocol
     * @param value value
     * @param onSuccess 成功
     * @param onFailure 失败
     * @param <T> 泛型
     */
    public <T> void sendMbbEvent(String address, Class<? extends MbbEventSender<T>> protocol,
        T value, Consumer<Integer> onSuccess, Consumer<Integer> onFailure) {
        Objects.requireNonNull(value);
        findProtocolPool(protocol).sendEvent(address, protocol, value, onSuccess, onFailure);
    }

    /**
     * 同步发送数据
     *
     * @param protocol 协议
     * @param address  设备地址
     * @param value    数值
     * @param <T>      发送的数据数据类型
     * @return 发送结果
     * @throws MbbTransportException MBB协议传输过程中的异常
     */
    public <T> int sendMbbSync(String address,
                               Class<? extends MbbSetter<T>> protocol,
                               T value) throws MbbTransportException {
        Objects.requireNonNull(value);
        return findProtocolPool(protocol).send(address, protocol, value);
    }

    /**
     * 订阅所有某个MBB状态机
     *
     * @param address 设备地址
     * @param event 事件接口
     * @param <T> 设备类型
     */
    public <T> void subscribeAllMachine(String address, BiEvent<Class<T>, List<T>> event) {
        // Subscriptions skip the protocol pools and go straight to the machine pool for the given
        // address.
        mbbMachinePool.subscribe(address, event);
    }


    /**
     * 订阅某个MBB状态机
     *
     * @param cls 状态机类型
     * @param address 设备地址
     * @param event 事件接口
     * @param <T> 设备类型
     */
    public <T> void subscribeMachine(String address, Class<T> cls, BiEvent<Class<T>, List<T>> event) {
        mbbMachinePool.subscribe(address, cls, event);
    }

    /**
     * 标记标签
     *
     * @return TAG
     */
    @Override
    protected String tag() {
        return TAG;
    }

    /**
     * 标记Plugin类型
     *
     * @return DataRouterComponent.FRAMEWORK
     */
    @Override
    public ComponentType type() {
        // Reports FRAMEWORK as this plugin's component type.
        return ComponentType.FRAMEWORK;
    }

    /**
     * 取消设备订阅
     *
     * @param address 设备地址
     */
    public void unsubscribeMachine(String address) {
        // Unsubscribes by address alone, with no type or event argument.
        mbbMachinePool.unsubscribe(address);
    }
}
