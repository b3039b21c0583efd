/*
 * Keeps one process-wide link to the AAM service client. init works out the bind action from the
 * app's package name, then initialises the client with it, after registering a single dispatcher
 * so that service callbacks reach it. The dispatcher passes each incoming message or connection
 * change to every listener registered by tag, and stores the connection state in a flag.
 * sendRequest, requestSync and sendMessage forward calls to the client only while it reports
 * itself connected. unbind tears the client down, so the next init or bindIfConnected fetches a
 * fresh default instance.
 */
package app.aam;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import alritor.AamSdkClient2;
import app.bluetooth.control.BluetoothDeviceManager;
import app.callback.ServiceCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * aam服务manager init bind通信基础类
 *
 */
public class AamSdkManager {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile AamSdkManager instance;

    /**
     * Null until a bind attempt obtains the default client, and null again after unbind; every
     * sender checks it before use.
     */
    private AamSdkClient2 clientManager;

    /**
     * One dispatcher instance, and the same object is passed to both registerListener and
     * unregisterListener on the client.
     */
    private AamCallbackDispatcher clientListener = new AamCallbackDispatcher();

    /**
     * Set only by init; bindIfConnected reuses the stored value, so init needs to run before
     * bindIfConnected.
     */
    private String bindAction;

    /**
     * Cached state written by the dispatcher and by unbind; it can differ from isClientConnected,
     * which asks the client directly.
     */
    private boolean connected = false;

    /**
     * Keyed by tag, so registering a second listener under the same tag replaces the first; the
     * concurrent map lets dispatch iterate while listeners are added or removed.
     */
    private final Map<String, MessageListener> messageListeners = new ConcurrentHashMap<>();

    private final Map<String, AamConnectListener> connectListeners = new ConcurrentHashMap<>();

    private AamSdkManager() {
    }

    /**
     * AamSdkManager的入口
     *
     * @return AamSdkManager
     */
    public static AamSdkManager getInstance() {
        // The first check runs without the lock, so calls after creation don't synchronize; the
        // second check inside the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (AamSdkManager.class) {
                if (instance == null) {
                    instance = new AamSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 绑定Aam的Service服务
     *
     * @param context 上下文
     */
    private void bindAamService(Context context, String bindAction) {
        // Skips re-initialisation while a connected client exists; a client that exists but is
        // disconnected is replaced by the default instance and initialised again.
        if (clientManager == null || !clientManager.isConnected()) {
            try {
                clientManager = AamSdkClient2.getDefaultInstance();
                if (clientManager == null) {
                    LogUtils.e("AamSdkConfig", "registerAam:mClientManager is null");
                } else {
                    // The listener is registered before init, so callbacks raised during
                    // initialisation are delivered.
                    clientManager.registerListener(clientListener);
                    clientManager.init(context, bindAction);
                }
            } catch (SecurityException exception) {
                // The exception is logged and not rethrown, so the caller gets no error signal.
                LogUtils.i("AamSdkConfig", "AlriTorManager init SecurityException!");
            }
        }
    }

    /**
     * 注册Message消息监听，用于从AAM侧接收消息回调。接收到的回调字段为在消息上行METHOD中定义
     *
     * @param tag 用来注册一个监听的tag
     * @param msgListener 当有消息data返回给APP侧
     */
    public void addMessageListener(String tag, MessageListener msgListener) {
        // An empty tag or a null listener is ignored without being stored.
        if (TextUtils.isEmpty(tag) || null == msgListener) {
            return;
        }
        messageListeners.put(tag, msgListener);
    }

    /**
     * 根据设备MAC，判断设备是否连接并进行Bind
     *
     * @param sn 设备地址
     */
    public void bindIfConnected(String sn) {
        // Returns early when the device at this address is not connected, so no bind is tried.
        if (!BluetoothDeviceManager.getInstance().isDeviceConnected(sn)) {
            LogUtils.i("AamSdkConfig", "checkBindStatus but device disconnected | %s", BluetoothUtils.convertMac(sn));
            return;
        }
        // Same bind steps as bindAamService, but with the context from ContextUtils and the action
        // stored by init.
        if (clientManager == null || !clientManager.isConnected()) {
            try {
                clientManager = AamSdkClient2.getDefaultInstance();
                if (clientManager == null) {
                    LogUtils.e("AamSdkConfig", "checkBindStatus:mClientManager is null");
                    return;
                }
                clientManager.registerListener(clientListener);
                clientManager.init(ContextUtils.getContext(), bindAction);
                LogUtils.i("AamSdkConfig", "checkBindStatus did init");
            } catch (SecurityException exception) {
                LogUtils.w("AamSdkConfig", "checkBindStatus SecurityException!");
            }
        }
    }

    /**
     * 解除AAM服务回调注册并销毁客户端
     *
     */
    public void unbind() {
        // With no client present nothing changes, including the connected flag.
        if (clientManager != null) {
            // The flag is cleared directly so isConnected reads false at once; nulling the client
            // below makes the next bind fetch the default instance anew.
            connected = false;
            clientManager.unregisterListener(clientListener);
            clientManager.destroy();
            clientManager = null;
        }
    }

    /**
     * 获取绑定服务的ACTION
     *
     */
    public String getBindAction() {
        String packageName = AppUtils.getPackageName();
        // Maps the host app's package name to the action string passed to the client's init; any
        // package not listed yields "ACTION_INVALID".
        switch (packageName) {
            case "com.huawei.health":
                return "ACTION_HW_HEALTH_BIND";
            case "com.huawei.testhwmusicsdk":
                return "ACTION_HW_MUSIC0_BIND";
            case "com.huawei.music":
                return "ACTION_HW_MUSIC1_BIND";
            case "com.android.mediacenter":
                return "ACTION_HW_MUSIC2_BIND";
            case "com.ximalayaos.app.sport":
                return "ACTION_XI_MA_BIND";
            case "com.ximalaya.ting.android":
                return "ACTION_XI_MA_APP";
            case "com.huawei.smartaudio":
                return "ACTION_SMART_AUDIO_BIND";
            case "com.huawei.smarthome":
                return "ACTION_SMART_HOME_BIND";
            case "com.huawei.audioaccessorymanager":
                return "ACTION_AAM_SELF_BIND";
            case "com.huawei.audiogenesis":
                return "ACTION_AUDIO_GENESIS_BIND";
            default:
                return "ACTION_INVALID";
        }
    }

    /**
     * 获取当前是否与AAM已连接
     *
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * 消息发送
     *
     * @param methodName 消息类型
     * @param bundle 结果
     */
    public Bundle sendRequest(byte methodName, Bundle bundle) {
        // Never returns null: an empty Bundle stands for no connection and for a null reply alike.
        if (clientManager == null || !clientManager.isConnected()) {
            LogUtils.i("AamSdkConfig", "mClientManager is null or disConnected");
            return new Bundle();
        }
        Bundle response = clientManager.call(methodName, bundle);
        if (response != null) {
            LogUtils.i("AamSdkConfig", "methodName:%s get success", methodName);
            return response;
        }
        LogUtils.i("AamSdkConfig", "get result is null ");
        return new Bundle();
    }

    /**
     * 拉起AAMService的服务
     *
     * @param context Application context
     */
    public void init(Context context) {
        LogUtils.i("AamSdkConfig", "AamSdkConfig:start init");
        bindAction = getBindAction();
        // bindAction is recomputed before the connected check, so it is refreshed even when
        // binding is skipped.
        if (clientManager != null && clientManager.isConnected()) {
            LogUtils.i("AamSdkConfig", "AamSdkConfig:init mClientManager.isConnected() is true");
            return;
        }
        LogUtils.i("AamSdkConfig", "AamSdkConfig:init mClientManager.isConnected() is false");
        bindAamService(context, bindAction);
    }

    /**
     * 当前是否连接上Service
     *
     * @return 是否连接上Service
     */
    public boolean isClientConnected() {
        // Asks the live client instead of the cached flag, so the result is false right after
        // unbind or before any bind.
        return clientManager != null && clientManager.isConnected();
    }

    /**
     * 添加AamConnectListener监听事件
     *
     * @param tag 哪个界面的，什么名字
     * @param aamConnectListener 监听者
     */
    public void addConnectListener(String tag, AamConnectListener aamConnectListener) {
        // Same rules as addMessageListener: an empty tag or a null listener is ignored, and an
        // existing tag is overwritten.
        if (TextUtils.isEmpty(tag) || null == aamConnectListener) {
            return;
        }
        connectListeners.put(tag, aamConnectListener);
    }

    /**
     * 解除Message监听
     *
     * @param tag 哪个界面的，什么名字
     */
    public void removeMessageListener(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        messageListeners.remove(tag);
    }

    /**
     * 异步消息发送
     *
     * @param methodName 消息类型
     * @param bundle 结果
     */
    public void sendMessage(byte methodName, Bundle bundle) {
        // No reply is returned; when the client is not connected, the call is dropped with only an
        // error log.
        if (clientManager == null || !clientManager.isConnected()) {
            LogUtils.e("AamSdkConfig", "mClientManager is null or disConnected");
            return;
        }
        clientManager.asyncCall(methodName, bundle);
    }

    /**
     * connected状态
     *
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * 发送消息，获取结果
     *
     * @param methodName 消息类型
     * @param bundle 结果
     */
    public Bundle requestSync(byte methodName, Bundle bundle) {
        // Unlike sendRequest, this returns null when not connected and passes a null reply through
        // unchanged.
        if (clientManager == null || !clientManager.isConnected()) {
            return null;
        }
        return clientManager.call(methodName, bundle);
    }

    /**
     * 移除ConnectListener
     *
     * @param tag 移除的ConnectListener
     */
    public void removeConnectListener(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        connectListeners.remove(tag);
    }

    /**
     * Gets every message the dispatcher receives, whatever its type byte; any filtering by type
     * happens in the listener.
     */
    public interface MessageListener {
        void onMessageReceived(byte type, Bundle result);
    }

    /**
     * aam连接回调分发
     *
     */
    public class AamCallbackDispatcher implements ServiceCallback {
        @Override
        public void onMessage(byte type, Bundle result) {
            LogUtils.i("AamSdkConfig", "aamServiceCallback:%s", type);
            // Iteration order over the concurrent map is unspecified, and a listener that throws
            // stops delivery to the listeners after it.
            for (MessageListener item : messageListeners.values()) {
                item.onMessageReceived(type, result);
            }
        }

        @Override
        public void onConnectStateChanged(boolean connect) {
            LogUtils.i("AamSdkConfig", "onConnectStateChange:%s", connect);
            for (AamConnectListener item : connectListeners.values()) {
                item.onConnectStateChanged(connect);
            }
            // The state is stored only after all connect listeners have run, so a listener calling
            // isConnected() inside this callback still sees the previous value.
            setConnected(connect);
        }
    }
}
