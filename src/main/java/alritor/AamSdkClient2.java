/*
 * Keeps one client per action string that binds to a remote accessory-manager service and relays
 * its results and events to registered listeners. init stores the context and action and calls
 * tryBind, which registers a broadcast receiver and posts a delayed bind message to a main-looper
 * handler. When the service connects, the client registers a remote callback and handshakes
 * through call; a failed handshake retries a limited number of times. Connection changes, remote
 * callbacks and broadcast data events are all delivered on the main looper. The shared atomic
 * flags track bind progress, the last reported state and disconnect timing.
 */
package alritor;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.callback.ResultCallback;
import app.callback.ServiceCallback;
import aamservice.AamCallback;
import aamservice.IAamService;
import app.aam2.AamSdkUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AamSdkClient2 {
    /**
     * One client per action key; getInstance maps a null or empty action to "", so
     * getDefaultInstance and those calls share one client.
     */
    private static final Map<String, AamSdkClient2> INSTANCES = new ConcurrentHashMap<>();
    private static final String RETRY_ACTION_AAM_SDK_EVENT = "com.huawei.audioaccessorymanager.audiobroadcast.AAM_SDK_EVENT";
    private static final String RETRY_ACTION_AAM_SDK_EVENT_ON_DEVICE_UPDATE =
        "com.huawei.audioaccessorymanager.audiobroadcast.AAM_HAS_DEVICES";
    private static final String ACCESS_BIND_AAM_SERVICE =
        "com.huawei.audioaccessorymanager.permission.ACCESS_BIND_AAM_SERVICE";
    private static final String META_DATA_AAM_SDK_SUPPORT_CAPABILITY = "aam_sdk_support_capability";
    private static final String LOG_AAM_SDK_LABEL = "HiAudioDeviceClient";
    private static final String LOG_AAM_SDK_LABEL_PREFIX = "[AamSdkOf_";
    /**
     * Static and mutable: scheduleBind switches it to the watch package on watch UI mode, which
     * changes the target for every instance and for the static helpers isAamInstalled,
     * getMetaDataString and isSupportCapability.
     */
    private static String aamPackageName = "com.huawei.audioaccessorymanager";
    /**
     * Both delays are in milliseconds; each scheduling method removes its pending message first,
     * so repeated requests within the delay collapse into one.
     */
    private static final int DELAY_FOR_MERGING_HAS_DEVICE = 200;
    private static final int DELAY_FOR_MERGING_HANDSHAKE = 180;
    /**
     * A failed handshake in onServiceConnected schedules a retry only while retryCount is below
     * this. Example: the first failure at count 0 retries, the retry bind raises the count to 1,
     * the next failure retries again, and at 2 the connection is reset.
     */
    private static final int MAX_ATTEMPT_TIME = 2;
    private static final String KEY_HAND_SHAKE = "handshake";
    private static final String KEY_IS_CONNECTED = "isConnected";
    private static final String HANDSHAKE_ERROR_TAG = "msg";
    private static final String HANDSHAKE_ERROR_CODE = "code";
    private static final String KEY_METHOD = "method";
    private static final String KEY_ARGS = "args";
    private static final byte MESSAGE_HANDSHAKE = 0;
    private static final int SELF_KILL_DATA_KEY = 7002;
    /**
     * Compared against differences of System.currentTimeMillis values, so the window is 1200 ms.
     */
    private static final int SELF_KILL_INTERVAL = 20 * 60;
    private static final int DEVICE_CONNECT_EVENT_KEY = 3001001;
    private static final int DELAY_FOR_CHECK_VERSION = 300;

    /**
     * Message types handled by the main-looper handler below.
     */
    private static final int TYPE_CALLBACK = 1;
    private static final int TYPE_CONNECT_CHANGE = 2;
    private static final int TYPE_INIT_BIND = 3;
    private static final int TYPE_RETRY_BIND = 4;
    private static final int TYPE_RETRY_INIT = 5;
    private Context context;
    private IAamService aamService;
    private DataReceiver dataReceiver;
    private String action = "";
    private String lastAamVersion;
    private String callerPackage = "";
    /**
     * Raised only by bindService for retry binds (flag 1); set back to 0 after a successful
     * handshake or when the retry limit is reached.
     */
    private volatile AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Set when the first bind message is handled; afterwards bind messages go through the
     * TYPE_RETRY_BIND path. Only destroy and checkIfInactiveDisconnect clear it, and checkService
     * and tryBind schedule a bind only while it is false.
     */
    private volatile AtomicBoolean firstBindFlag = new AtomicBoolean(false);
    /**
     * Three states: -1 means nothing reported yet, 1 means connected was reported, 0 means
     * disconnected was reported. isConnected trusts 1 without a handshake.
     */
    private volatile AtomicInteger bindReportFlag = new AtomicInteger(-1);
    /**
     * Time the self-kill data event last arrived; checkIfInactiveDisconnect reads it.
     */
    private AtomicLong selfKillTime = new AtomicLong(0);
    private AtomicLong lastUnbindTime = new AtomicLong(0);
    private boolean autoBind = true;
    private RemoteCallback remoteCallback = new RemoteCallback();
    private final CopyOnWriteArrayList<ServiceCallback> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ResultCallback> dataListeners = new CopyOnWriteArrayList<>();
    /**
     * Runs on the main looper, so listener dispatch, binding and retries all happen on the main
     * thread, whichever thread posted them.
     */
    private final Handler handler =
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case TYPE_CALLBACK:
                        dispatchCallbackMessage(msg);
                        break;
                    case TYPE_CONNECT_CHANGE:
                        dispatchConnectionState(msg);
                        break;
                    case TYPE_INIT_BIND:
                        handleBindMessage(msg);
                        break;
                    case TYPE_RETRY_BIND:
                        handleRetryBind(msg);
                        break;
                    case TYPE_RETRY_INIT:
                        retryInit();
                        break;
                    default:
                        break;
                }
            }
        };

    private ServiceConnection serviceConnection =
        new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                if (iBinder != null) {
                    logInfo("sdk onServiceConnected called");
                    // The callback is registered before the handshake so that remote callbacks are
                    // not missed once the state is reported as connected.
                    aamService = IAamService.Stub.asInterface(iBinder);
                    registerRemote();
                    // handshake also reports the connection state, so listeners learn of success
                    // here without another call.
                    if (!handshake()) {
                        if (retryCount.get() < MAX_ATTEMPT_TIME) {
                            scheduleRetry();
                        } else {
                            retryCount.set(0);
                            resetConnection();
                        }
                    } else {
                        retryCount.set(0);
                    }
                } else {
                    logInfo("sdk onServiceConnected while service null");
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                logInfo("sdk disconnected with service");
                // Whether to unbind, and whether a later call may rebind automatically, depends on
                // the self-kill timing checked there.
                checkIfInactiveDisconnect();
            }

            @Override
            public void onBindingDied(ComponentName name) {
                logInfo("sdk onBindingDied");

                // The binding is not reset here; a retry is scheduled only if the installed
                // service version changed.
                checkVersionChanged();
            }

            @Override
            public void onNullBinding(ComponentName name) {
                logInfo("sdk onNullBinding");
                // A null binding leaves nothing to use, so the binding is released and a
                // disconnect is reported.
                resetConnection();
            }
        };

    private AamSdkClient2() {
        logInfo("sdk constructor");
    }

    /**
     * 获取默认实例
     *
     * @return 默认的AamSdkClient2实例
     */
    public static AamSdkClient2 getDefaultInstance() {
        return getInstance("");
    }

    /**
     * Succeeds in one of two ways. If the metadata does not list capability -1, the response must
     * carry the handshake method byte under "method". Otherwise it must carry a timestamp under
     * "handshake" within 500 ms of the request time: sent at 1000 and answered 1300 gives 300 and
     * passes; answered 1600 gives 600 and fails.
     */
    private boolean doHandshake() {
        long curTime = System.currentTimeMillis();
        logInfo("handshake request  at : " + curTime);
        long handshakeTime = 0;
        Bundle data = new Bundle();
        data.putString(KEY_HAND_SHAKE, KEY_HAND_SHAKE);
        // On a missing service or a RemoteException, call returns an error bundle rather than
        // null, so the null check covers only a null returned by the service itself.
        Bundle handshakeRes = call(MESSAGE_HANDSHAKE, data);
        if (handshakeRes == null) {
            logInfo("handshake data null fail");
            return false;
        }
        if (!isSupportCapability(context, -1)) {
            boolean res = handshakeRes.containsKey(KEY_METHOD)
                && handshakeRes.getByte(KEY_METHOD) == MESSAGE_HANDSHAKE;
            logInfo("default method handshake:" + res);
            return res;
        }
        handshakeTime = handshakeRes.getLong(KEY_HAND_SHAKE);
        logInfo("handshake response at : " + handshakeTime);
        // The absolute value means a response stamped before the request time also passes if it is
        // within 500 ms.
        return (Math.abs(handshakeTime - curTime) < 500);
    }

    /**
     * The checks run in order: package installed, bind permission held, receiver registered once,
     * then the first bind is scheduled only if Bluetooth is on. A failed check returns without
     * scheduling anything.
     */
    private synchronized void tryBind() {
        if (!isAamInstalled(context)) {
            return;
        }
        if (!AamSdkUtils.hasPermission(context, ACCESS_BIND_AAM_SERVICE)) {
            logWarn("Client lacks bind permission !");
            return;
        }
        if (dataReceiver == null) {
            registerDataReceiver();
        }
        if (!firstBindFlag.get()) {
            if (AamSdkUtils.isBluetoothEnabled(context)) {
                scheduleBind(0);
            }
        }
    }

    /**
     * Runs on the handler thread because the receiver is registered with the handler. A
     * device-update broadcast while disconnected only triggers a retry and is not forwarded.
     */
    private void dispatchDataEvent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (RETRY_ACTION_AAM_SDK_EVENT_ON_DEVICE_UPDATE.equals(intent.getAction()) && !isConnected()) {
            logInfo("AAM_HAS_DEVICE_ACTION received while not connected");
            scheduleRetry();
            return;
        }
        // The -1 defaults stand when extras are missing or unparcelling fails, and such events are
        // dropped by the check below.
        int dataKey = -1;
        int eventKey = -1;
        Bundle data = null;
        try {
            dataKey = intent.getIntExtra("dataKey", -1);
            eventKey = intent.getIntExtra("eventKey", -1);
            data = intent.getExtras();
        } catch (BadParcelableException e) {
            logInfo("BadParcelableException");
        }
        if (dataKey < 0 || eventKey < 0 || data == null) {
            return;
        }
        // The self-kill event is recorded for checkIfInactiveDisconnect and still forwarded to
        // listeners.
        if (dataKey == SELF_KILL_DATA_KEY) {
            logInfo("AAM_SELF_KILL_DATA_KEY received");
            selfKillTime.set(System.currentTimeMillis());
        }
        // isConnected may run a handshake here when no connected state has been reported.
        if (eventKey == DEVICE_CONNECT_EVENT_KEY && !isConnected()) {
            logInfo("DEVICE_CONNECT_EVENT_KEY received while not connected");
            scheduleRetry();
        }
        logInfo("dealDataEventReceiver dataKey:" + dataKey + ", eventKey:" + eventKey);
        for (ResultCallback listener : dataListeners) {
            if (listener == null) {
                continue;
            }
            listener.onResult(dataKey, eventKey, data);
        }
    }

    /**
     * The method defaults to 0 if absent; messages without an args bundle are dropped.
     */
    private void dispatchCallbackMessage(Message msg) {
        Object obj = msg.obj;
        if (!(obj instanceof Bundle)) {
            return;
        }
        Bundle bdl = (Bundle) obj;
        byte method = bdl.getByte(KEY_METHOD);
        Bundle args = bdl.getBundle(KEY_ARGS);
        if (args == null) {
            return;
        }
        for (ServiceCallback listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onMessage(method, args);
        }
    }

    /**
     * reportConnectState posts false only if the reported state changes, so repeated resets notify
     * listeners once.
     */
    private void resetConnection() {
        unbindAamService();
        reportConnectState(false);
    }

    /**
     * Flag 1 marks a retry bind and raises retryCount. The bind is skipped when isConnected is
     * true, which may itself cost a handshake.
     */
    private void bindService(String action, int flag) {
        if (isConnected()) {
            return;
        }

        if (flag == 1) {
            logInfo("----------------------- sdk reInit retryTimes:"
                + retryCount.addAndGet(1));
        } else {
            logInfo("----------------------- sdk client init");
        }

        Intent intent = new Intent();
        // The component uses the current static package name, so a watch device binds to the watch
        // package.
        intent.setComponent(
            new ComponentName(aamPackageName, "com.huawei.audioaccessoryservice.AAMService"));
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        try {
            // The outcome arrives later through serviceConnection; a SecurityException is only
            // logged.
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException ex) {
            logInfo("doBindService SecurityException!!");
        }
    }

    /**
     * The callback is unregistered while the interface is still held, then the binding is
     * released. The IllegalArgumentException from unbinding an unbound connection is caught, and
     * aamService is cleared in every case.
     */
    private synchronized void unbindAamService() {
        try {
            if (aamService != null) {
                aamService.unregisterCallback(remoteCallback);
                logInfo("sdk unregisterRemote");
            }
        } catch (RemoteException e) {
            logInfo("sdk unregisterRemote occurs RemoteException");
        }

        try {
            if (context != null) {
                // Records the unbind time for checkIfInactiveDisconnect while a service interface
                // is held.
                if (aamService != null) {
                    lastUnbindTime.set(System.currentTimeMillis());
                }
                context.unbindService(serviceConnection);
                logInfo("sdk unbindService");
            }
        } catch (IllegalArgumentException ex) {
            logInfo("sdk unbindService IllegalArgumentException");
        }
        aamService = null;
    }

    /** 得到AAM的metaData中string类型的值 */
    @SuppressLint("LongLogTag")
    public static String getMetaDataString(Context context, String itemName) {
        String metaDataStr = "";
        if (context == null) {
            return metaDataStr;
        }
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo =
                context
                    .getPackageManager()
                    .getApplicationInfo(aamPackageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_AAM_SDK_LABEL, "getAAMMetaDataString throws NameNotFoundException");
        }
        if (applicationInfo == null || applicationInfo.metaData == null) {
            return metaDataStr;
        }
        metaDataStr = applicationInfo.metaData.getString(itemName);
        return metaDataStr;
    }

    /**
     * Every call reports the result, so isConnected and onServiceConnected can both post
     * connection changes through it.
     */
    private boolean handshake() {
        if (aamService == null) {
            return false;
        }

        logInfo("handshake start");
        boolean handshake = doHandshake();
        logInfo("handshake result:" + handshake);
        reportConnectState(handshake);
        return handshake;
    }

    /**
     * 得到实例，通过action可以获取不同的AamSdkClient2
     *
     * @param action 通过Action，获取不同的AamSdkClient2
     */
    public static AamSdkClient2 getInstance(String action) {
        if (TextUtils.isEmpty(action)) {
            action = "";
        }
        Map<String, AamSdkClient2> instances = INSTANCES;
        AamSdkClient2 instance = instances.get(action);
        if (instance == null) {
            instance = new AamSdkClient2();
            instances.put(action, instance);
        }
        return instance;
    }

    private void dispatchConnectionState(Message msg) {
        Object obj = msg.obj;
        if (!(obj instanceof Bundle)) {
            return;
        }
        Bundle bdl = (Bundle) obj;
        // A missing key reads as false.
        boolean isConnected = bdl.getBoolean(KEY_IS_CONNECTED);
        for (ServiceCallback listener : listeners) {
            listener.onConnectStateChanged(isConnected);
        }
    }

    /**
     * Only broadcasters holding the bind permission can deliver to this receiver, and delivery
     * runs on the handler.
     */
    private synchronized void registerDataReceiver() {
        if (dataReceiver == null) {
            logInfo("registerAamDataReceiver");
            dataReceiver = new DataReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(RETRY_ACTION_AAM_SDK_EVENT);
            intentFilter.addAction(RETRY_ACTION_AAM_SDK_EVENT_ON_DEVICE_UPDATE);
            context.registerReceiver(
                dataReceiver,
                intentFilter,
                ACCESS_BIND_AAM_SERVICE,
                handler);
        }
    }

    private synchronized void registerRemote() {
        if (aamService != null) {
            try {
                aamService.registerCallback(remoteCallback);
                logInfo("sdk registerRemote");
            } catch (RemoteException e) {
                logInfo("sdk registerRemote occurs RemoteException");
            }
        }
    }

    /**
     * Skipped before init sets an action, or while a service interface is held. Otherwise the
     * stale binding is released before a retry bind (flag 1) is scheduled.
     */
    private void retryInit() {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (aamService != null) {
            logInfo("retryInit ignored");
            return;
        }
        logInfo("retryInit start");
        unbindAamService();
        scheduleBind(1);
    }

    /**
     * Retries requested within 200 ms of each other run retryInit once.
     */
    private void scheduleRetry() {
        logInfo("retryInit signal refresh");
        handler.removeMessages(TYPE_RETRY_INIT);
        Message msg = new Message();
        msg.what = TYPE_RETRY_INIT;
        handler.sendMessageDelayed(msg, DELAY_FOR_MERGING_HAS_DEVICE);
    }

    /**
     * Also fills callerPackage for the log prefix and picks the watch package before posting. The
     * message carries the current action and flag, and a pending bind is replaced so only the
     * latest runs after 180 ms.
     */
    private void scheduleBind(int flag) {
        callerPackage = context.getPackageName();
        Object serviceObj = context.getSystemService(Context.UI_MODE_SERVICE);
        boolean isWatch = false;
        if (serviceObj instanceof UiModeManager) {
            UiModeManager manager = (UiModeManager) serviceObj;
            isWatch = manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_WATCH;
        }
        if (isWatch) {
            aamPackageName = "com.huawei.watch.audioaccessorymanager";
        }

        handler.removeMessages(TYPE_INIT_BIND);
        Message msg = new Message();
        msg.what = TYPE_INIT_BIND;
        msg.obj = action;
        msg.arg1 = flag;
        handler.sendMessageDelayed(msg, DELAY_FOR_MERGING_HANDSHAKE);
    }

    /**
     * The first bind runs at once; later ones wait another 200 ms on TYPE_RETRY_BIND, so a rebind
     * happens about 380 ms after scheduleBind.
     */
    private void handleBindMessage(Message msg) {
        if (!(msg.obj instanceof String)) {
            return;
        }
        if (!firstBindFlag.get()) {
            setFirstBindFlag(true);
            bindService((String) msg.obj, msg.arg1);
        } else {
            handler.removeMessages(TYPE_RETRY_BIND);
            Message retryMsg = new Message();
            retryMsg.what = TYPE_RETRY_BIND;
            retryMsg.obj = msg.obj;
            retryMsg.arg1 = msg.arg1;
            handler.sendMessageDelayed(retryMsg, DELAY_FOR_MERGING_HAS_DEVICE);
        }
    }

    /** 推送状态变更 */
    private void reportConnectState(boolean isConnected) {
        if (isConnected) {
            lastAamVersion = AamSdkUtils.getAppVersionName(context, aamPackageName);
        }
        if ((bindReportFlag.get() == -1 && ((retryCount.get() >= 1) || isConnected))
            || ((bindReportFlag.get() == 1) != isConnected)) {
            setBindReportFlag(isConnected ? 1 : 0);

            logInfo("sdk report service connect: " + isConnected);
            Message msg = Message.obtain();
            msg.what = TYPE_CONNECT_CHANGE;
            Bundle bdl = new Bundle();
            bdl.putBoolean(KEY_IS_CONNECTED, isConnected);
            msg.obj = bdl;
            handler.sendMessage(msg);
        }
    }

    private void setBindReportFlag(int flag) {
        logInfo("setBindReportFlag:" + flag);
        bindReportFlag.set(flag);
    }

    private void setFirstBindFlag(boolean flag) {
        logInfo("setFirstBindFlag:" + flag);
        firstBindFlag.set(flag);
    }

    /** 销毁AAMSDK，移除监听器 */
    public void destroy() {
        unregisterDataReceiver();
        resetConnection();
        logInfo("sdk client destroy");
        setFirstBindFlag(false);
        setBindReportFlag(-1);
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("LongLogTag")
    private void logInfo(String msg) {
        AamSdkUtils.logInfo(LOG_AAM_SDK_LABEL,
            LOG_AAM_SDK_LABEL_PREFIX + callerPackage + "] " + msg);
    }

    @SuppressLint("LongLogTag")
    private void logWarn(String msg) {
        AamSdkUtils.logError(LOG_AAM_SDK_LABEL,
            LOG_AAM_SDK_LABEL_PREFIX + callerPackage + "] " + msg);
    }

    /**
     * 初始化方法，判断是否存在权限以及AAM相关的查询
     *
     * @param context 上下文
     * @param action 绑定服务使用的action
     */
    public void init(Context context, String action) {
        if (context == null) {
            logWarn("context is null !!");
            return;
        }
        if (TextUtils.isEmpty(action)) {
            logWarn("action is null !!");
            return;
        }

        this.context = context;
        this.action = action;
        tryBind();
    }

    /** 移除DataReceiver */
    private synchronized void unregisterDataReceiver() {
        try {
            if (dataReceiver != null && context != null) {
                logInfo("unregisterAamDataReceiver");
                context.unregisterReceiver(dataReceiver);
                dataReceiver = null;
            }
        } catch (IllegalArgumentException ex) {
            logInfo("unregisterAamDataReceiver exception");
        }
    }

    private void handleRetryBind(Message msg) {
        if (msg.obj instanceof String) {
            bindService((String) msg.obj, msg.arg1);
        }
    }

    /** 查询Aam是否安装了，通过前往PkgName查询Aam是否有安装 */
    @SuppressLint("LongLogTag")
    public static boolean isAamInstalled(Context context) {
        if (context == null) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(aamPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_AAM_SDK_LABEL, "isAAMInstalled throws NameNotFoundException");
        }
        return packageInfo != null;
    }

    /** 判断AAMSDK是否处于连接状态 */
    public boolean isConnected() {
        boolean result = false;
        if (bindReportFlag.get() == 1) {
            result = true;
        } else {
            result = handshake();
        }
        return result;
    }

    /**
     * A bind is scheduled here only when no service is held, init has run, the first bind has not
     * happened or was cleared, and Bluetooth is on.
     */
    private void checkService() {
        if (aamService != null) {
            return;
        }
        if (context == null || TextUtils.isEmpty(action)) {
            return;
        }
        logInfo("checkAamService");
        if (!firstBindFlag.get()) {
            if (AamSdkUtils.isBluetoothEnabled(context)) {
                scheduleBind(0);
            }
        }
    }

    private class DataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatchDataEvent(intent);
        }
    }

    /** 注册ServiceCallback监听器 */
    public void registerListener(ServiceCallback listener) {
        if (!listeners.contains(listener)) {
            logInfo("sdk registerListener from client: " + listener);
            listeners.add(listener);
        }
    }

    /** 移除ServiceCallback监听器 */
    public void unregisterListener(ServiceCallback listener) {
        if (listeners.contains(listener)) {
            logInfo("sdk unregisterListener from client: " + listener);
            listeners.remove(listener);
        }
    }

    /** 异步执行AAM方法，通过AAMService调用 */
    public synchronized void asyncCall(byte method, Bundle data) {
        logInfo("sdk do asyncCall method: " + method);
        checkService();
        if (aamService != null) {
            try {
                aamService.asyncCall(method, data);
            } catch (RemoteException e) {
                logInfo("sdk do asyncCall occurs RemoteException");
                resetConnection();
            }
        } else {
            logInfo("sdk do asyncCall while aamService is null");
        }
    }

    /** 同步执行AAM方法，通过AAMService调用 */
    public synchronized Bundle call(byte method, Bundle data) {
        logInfo("sdk do call method: " + method);
        checkService();
        if (aamService != null) {
            try {
                return aamService.call(method, data);
            } catch (RemoteException e) {
                logInfo("sdk do call occurs RemoteException");
                resetConnection();
            }
        } else {
            logInfo("sdk do call while aamService is null");
        }
        Bundle result = new Bundle();
        result.putInt(HANDSHAKE_ERROR_CODE, -1);
        result.putString(HANDSHAKE_ERROR_TAG, "not onBind or remoteException");
        return result;
    }

    /**
     * Called on a binder thread; it wraps method and args in a bundle and hands them to the
     * main-looper handler for dispatchCallbackMessage.
     */
    private class RemoteCallback extends AamCallback.Stub {
        @Override
        public void onCallback(byte method, Bundle args) throws RemoteException {
            logInfo("sdk report remote callback of method: " + method);
            Message msg = Message.obtain();
            msg.what = TYPE_CALLBACK;
            Bundle bdl = new Bundle();
            bdl.putByte(KEY_METHOD, method);
            bdl.putBundle(KEY_ARGS, args);
            msg.obj = bdl;
            handler.sendMessage(msg);
        }
    }

    /**
     * If the self-kill event arrived within 1200 ms, or the capability is not listed, it resets
     * and keeps firstBindFlag, so checkService will not rebind. Example: signal at 10000 and
     * disconnect at 10500 give 500, so it resets. Otherwise an unbind within 1200 ms is treated as
     * caused here and ignored; if neither holds, it resets and clears firstBindFlag so the next
     * call can rebind.
     */
    private void checkIfInactiveDisconnect() {
        long curTime = System.currentTimeMillis();
        long timeSinceSelfKillSignalReceived = curTime - selfKillTime.get();
        boolean isAamSupportSelfKillSignal = isSupportCapability(context, SELF_KILL_DATA_KEY);
        logInfo("checkIfInactiveDisconnect sinceSelfKillSignalReceived:"
                + timeSinceSelfKillSignalReceived + ", isAamSupportSelfKillSignal:"
                + isAamSupportSelfKillSignal);
        if (timeSinceSelfKillSignalReceived < SELF_KILL_INTERVAL || !isAamSupportSelfKillSignal) {
            resetConnection();
            return;
        }
        long timeSinceLastDoUnbind = curTime - lastUnbindTime.get();
        logInfo("checkIfInactiveDisconnect sinceLastDoUnbind:" + timeSinceLastDoUnbind);
        if (timeSinceLastDoUnbind < SELF_KILL_INTERVAL) {
            return;
        }
        resetConnection();
        setFirstBindFlag(false);
    }

    /** 检查是否支持某一项功能 */
    public static boolean isSupportCapability(Context context, int cap) {
        if (context == null) {
            return false;
        }
        String caps = getMetaDataString(context, META_DATA_AAM_SDK_SUPPORT_CAPABILITY);
        if (TextUtils.isEmpty(caps)) {
            return false;
        }

        String[] capStrs = caps.split(",");
        for (String capStr : capStrs) {
            if (String.valueOf(cap).equals(capStr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * After a 300 ms delay, it compares the installed version with the one recorded at the last
     * successful connection. A retry is scheduled only if the new version is non-empty and
     * different.
     */
    private void checkVersionChanged() {
        handler.postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    String newAamVersion = AamSdkUtils.getAppVersionName(context, aamPackageName);
                    logInfo("checkIfInactiveDisconnect lastBindAamVersion:" + lastAamVersion
                            + ", newAamVersion:" + newAamVersion);
                    if (!TextUtils.equals(lastAamVersion, newAamVersion)
                        && !TextUtils.isEmpty(newAamVersion)) {
                        scheduleRetry();
                    }
                }
            },
            DELAY_FOR_CHECK_VERSION);
    }
}
