/*
 * Runs an identity-authentication handshake with each supported Bluetooth device and derives a
 * per-device message key from it. Connection events, device-info loads and account logins lead to
 * startIdAuth, which marks the MAC as pending and hands the work to a fixed pool of five threads.
 * Each handshake step is an asynchronous request through the auth helper: its success callback
 * schedules the next step on the pool, and most failure callbacks go to retryIdAuthRequest.
 * Per-device state lives in concurrent maps keyed by MAC, while authId, currentMac and the
 * silent-login counter are shared by all devices. init must run before any method that uses the
 * executor.
 */
package app.idauth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.auth.entity.AuthEntity;
import com.huawei.audiodevicekit.auth.entity.AuthMsgResult;
import com.huawei.audiodevicekit.auth.entity.AuthStep;
import com.huawei.audiodevicekit.auth.entity.RSAPublicKeyResult;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.storage.db.room.manager.DbDeviceMessageDaoManager;
import com.huawei.audiodevicekit.storage.db.room.table.DbAuthInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.hms.support.log.common.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.crypto3.RsaEncryptor;
import app.crypto3.Pbkdf2KeyDerivation;
import app.crypto3.HmacSha256Util;

import auth.AuthMbbHelper;
import auth.AuthConfigHelper;

import app.callback5.ResultCallback;

import security.AddressConverter;
import security.SecureRandomUtils;

import storage.PreferenceStore;

import devicemanager.config.ProductHelper;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.model.BaseBluetoothDevice;
import app.bluetooth.DeviceInfoCallback;

/**
 * ID authentication with connected devices and management of the derived message keys
 */
public class IdAuthApi {

    private static final String TAG = "IDAuthApi";

    /**
     * Upper bound for the per-MAC counter in retryTimes.
     */
    private static final int MAX_RETRY_TIMES = 3;

    /**
     * Delay in milliseconds before a silent-login retry runs, used when the local identity could
     * not be built.
     */
    private static final int DWELLING_TIME = 1500;

    /**
     * Key under which the connection listener, login subscription and device-info listener are
     * registered; destroy uses the same key to unregister.
     */
    private static final String REQUEST_TAG = "IDAuthApi";

    /**
     * Thread count of the fixed pool that init creates.
     */
    private static final int PARALLEL_NUMBERS = 5;

    /**
     * Counts delayed silent-login retries. It is shared across devices, capped at 3 in
     * delaySilentLogin, and reset to 0 each time startIdAuth accepts a MAC.
     */
    private int silentLoginCount = 0;

    private final AuthMbbHelper authClient = AuthMbbHelper.getInstance();

    /**
     * MACs whose handshake has started and whose device has not been removed. startIdAuth ignores
     * a MAC already in this set, and only onRemoved takes a MAC out.
     */
    private final Set<String> pendingMacs = new CopyOnWriteArraySet<>();

    /**
     * Caches model IDs by MAC so a reconnect can skip the database lookup in
     * notifyDeviceConnected.
     */
    private final Map<String, String> modelIds = new ConcurrentHashMap<>();

    private final DbDeviceMessageDaoManager deviceMessageDao = DBDataHelper.getDbDeviceMessageDaoManager();

    /**
     * Local identity sent with every device request. startIdAuthRequest rebuilds it on each
     * attempt from the local Bluetooth MAC and user ID, and isSwitchAccount compares new IDs
     * against it.
     */
    private String authId;

    /**
     * MAC of the device most recently accepted by startIdAuth. It is only used to ask that device
     * for the local Bluetooth MAC when none is stored.
     */
    private String currentMac;

    private Timer silentLoginTimer;

    /**
     * Stays null until init creates the pool.
     */
    private ExecutorService executor;

    /**
     * Per-MAC auth status, step, auth key and message key. The setters create entries on first
     * use, and resetData removes them on disconnect.
     */
    private Map<String, AuthEntity> authEntities = new ConcurrentHashMap<>();

    /**
     * Callbacks passed to clearAuthKeyIndex. generateMsgKey calls them with 0 once a message key
     * exists.
     */
    private Map<String, ResultCallback<Integer>> clearCallbacks = new ConcurrentHashMap<>();

    /**
     * Status callbacks from getIdAuthStatus. onIdAuthResult calls them with each first-reply code
     * the device sends.
     */
    private Map<String, ResultCallback<Integer>> statusCallbacks = new ConcurrentHashMap<>();

    /**
     * Callbacks from getMsgKey that have not yet received a key. generateMsgKey passes them the
     * hex message key.
     */
    private Map<String, ResultCallback<String>> msgKeyCallbacks = new ConcurrentHashMap<>();

    private Map<String, Integer> retryTimes = new ConcurrentHashMap<>();

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that construction happen only once.
     */
    private static class SingletonHolder {
        private static final IdAuthApi INSTANCE = new IdAuthApi();
    }

    /**
     * Obtains an instance
     *
     * @return IDAuthApi
     */
    public static IdAuthApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * init
     */
    public void init() {
        LogUtils.i(TAG, "init");
        // onInfoChanged is treated as the device data being ready. Auth starts on the pool, so the
        // listener's thread is not blocked.
        BluetoothDeviceManager.getInstance().addConnectionListener(REQUEST_TAG, new DeviceInfoCallback() {
            @Override
            public void onStateChanged(String mac, boolean isConnect) {
            }

            @Override
            public void onInfoChanged(String mac, BaseBluetoothDevice device) {
                LogUtils.i(TAG, "onDeviceDataConnected mac = %s", BluetoothUtils.convertMac(mac));
                executor.execute(() -> notifyDeviceConnected(mac));
            }

            @Override
            public void onRemoved(String mac) {
                LogUtils.i(TAG, "onDevDisConnected mac = %s", BluetoothUtils.convertMac(mac));
                // Only MACs with a started flow are reset. Their retry count and AuthEntity are
                // dropped so a reconnect starts from scratch; the model ID cache is kept.
                if (pendingMacs.contains(mac)) {
                    resetData(mac);
                    pendingMacs.remove(mac);
                }
            }
        });
        // The pool is created only once, so a repeated init reuses it.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(PARALLEL_NUMBERS);
        }
        // A login event can restart the handshakes of all known devices when the account identity
        // has changed.
        User.Event.Listener.Login.subscribe(REQUEST_TAG, this::onAccountLogin);
        deviceMessageDao.addDeviceInfoLoadedListener(REQUEST_TAG, this::onDeviceInfoLoaded);
    }

    public void initIfAllowed() {
        // Registration is skipped entirely when a specific companion app package is installed on
        // the device.
        if (isUseAamMethod()) {
            // should use aam method
            return;
        }
        init();
    }

    public boolean isUseAamMethod() {
        // The installed-app check runs on every call; its result is not cached.
        boolean needUseAam = AppUtils.isAppInstalled(ContextUtils.getContext(), "com.huawei.audioaccessorymanager");
        LogUtils.i(TAG, "isUseAamMethod: [%s]", needUseAam);
        return needUseAam;
    }

    /**
     * destroy
     */
    public void destroy() {
        LogUtils.i(TAG, "destroy");
        // Unregisters the connection handling and the device-info listener under the shared key.
        BluetoothDeviceManager.getInstance().removeDevice(REQUEST_TAG);
        deviceMessageDao.removeDeviceInfoLoadedListener(REQUEST_TAG);
    }

    public void destroyIfAllowed() {
        if (isUseAamMethod()) {
            // should use aam method
            return;
        }
        destroy();
    }

    /**
     * Looks up the model ID in this order: the in-memory cache, then the stored device message's
     * model ID, then the model ID mapped from its product ID.
     */
    private void notifyDeviceConnected(String mac) {
        String productId;
        String modelId = modelIds.get(mac);
        if (!TextUtils.isEmpty(modelId)) {
            startIdAuth(mac, modelId);
            return;
        }
        DeviceMessage deviceMessage = deviceMessageDao.queryDevice(mac);
        if (deviceMessage == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceMessage.getModelId())) {
            productId = ProductHelper.getModelId(deviceMessage.getProductId());
        } else {
            productId = deviceMessage.getModelId();
        }
        // A device whose model ID cannot be resolved is skipped and not cached, so its next
        // connection repeats the lookup.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        modelIds.put(mac, productId);
        startIdAuth(mac, productId);
    }

    /**
     * synchronized so two threads cannot both pass the pending check and start the same MAC twice.
     * It also serializes the resets of currentMac and silentLoginCount.
     */
    private synchronized void startIdAuth(String mac, String modeId) {
        if (pendingMacs.contains(mac)) {
            LogUtils.w(TAG, "[%s] has IDAuthRequest", BluetoothUtils.convertMac(mac));
            return;
        }
        boolean isAuthSupported = AuthConfigHelper.getInstance()
            .isAuthSupported(modeId);
        if (!isAuthSupported) {
            LogUtils.w(TAG, "connect device[%s][%s] not support idAuth",
                BluetoothUtils.convertMac(mac), modeId);
            return;
        }
        pendingMacs.add(mac);
        this.currentMac = mac;
        // -1 marks the status as unknown until the device replies. checkAuthStatus reports the
        // same -1 when no entity exists.
        setAuthStatus(mac, -1);
        silentLoginCount = 0;
        // The handshake then runs on the pool, starting with startIdAuthRequest.
        executor.execute(() -> startAuthTask(mac));
    }

    /**
     * Obtains the device authentication status.
     *
     * @param mac macaddress
     * @param callback callback
     */
    public void getIdAuthStatus(String mac, ResultCallback<Integer> callback) {
        LogUtils.i(TAG, "getIdAuthStatus");
        // An invalid MAC returns without ever calling the callback.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "getIdAuthStatus mac invalid");
            return;
        }
        // Stored first, so later first-reply codes from onIdAuthResult also reach this callback.
        statusCallbacks.put(mac, callback);
        executor.execute(() -> checkAuthStatus(mac, callback));
    }

    /**
     * Obtains the msgKey.
     *
     * @param mac macaddress
     * @param callback callback
     */
    public void getMsgKey(String mac, ResultCallback<String> callback) {
        LogUtils.i(TAG, "getMsgKey from mac -> %s", BluetoothUtils.convertMac(mac));
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "getMsgKey mac invalid");
            return;
        }
        // A null callback is allowed. A stored callback receives the key later from generateMsgKey
        // if it is not derived yet.
        if (callback != null) {
            msgKeyCallbacks.put(mac, callback);
        }
        String msgKey = getCachedMsgKey(mac);
        // An empty or missing key means derivation has not finished. The method then returns, and
        // the stored callback is answered once generateMsgKey runs.
        if (TextUtils.isEmpty(msgKey)) {
            LogUtils.e(TAG, "getMsgKey msgKey is empty, Generating!");
            return;
        }
        if (callback != null) {
            callback.onResult(msgKey);
        }
    }

    private void checkAuthStatus(String mac, ResultCallback<Integer> callback) {
        // The empty user ID makes generateId fall back to the currently logged-in user. On a
        // switch the callback gets no direct answer here; it is reached through statusCallbacks
        // when devices reply.
        if (isSwitchAccount("")) {
            // After the user changes the account, the corresponding device identity is regenerated
            LogUtils.i(TAG, "The user changes the account and performs authentication again.");
            // Restart the authentication process for all known devices
            reAuthenticateAll();
        } else {
            LogUtils.i(TAG, "The account is not switched.");
            AuthEntity authEntity = authEntities.get(mac);
            int authResult;
            // A device with no entity or no status yet reports -1, the same value startIdAuth
            // sets.
            if (authEntity == null || authEntity.getAuthStatus() == null) {
                authResult = -1;
            } else {
                authResult = authEntity.getAuthStatus();
            }
            callback.onResult(authResult);
        }
    }

    private void startAuthTask(String mac) {
        startIdAuthRequest(mac);
    }

    private void onAccountLogin(DataUserInfo userInfo) {
        // Logins are ignored while no device flow has been started.
        if (pendingMacs.isEmpty()) {
            LogUtils.w(TAG, "not support IDAuth device connected");
            return;
        }
        LogUtils.i(TAG, "Account login success. userName = %s", userInfo.getDisplayName());
        // Uses the UID from the login event, not the stored user lookup.
        if (isSwitchAccount(userInfo.getUid())) {
            // After the user changes the account, the corresponding device identity is regenerated
            if (silentLoginTimer != null) {
                // Cancels any pending delayed retry so it does not run alongside the
                // re-authentication below.
                silentLoginTimer.cancel();
            }
            LogUtils.i(TAG, "The user changes the account and performs authentication again.");
            // Restart the authentication process for all known devices
            reAuthenticateAll();
        } else {
            LogUtils.i(TAG, "The account is not switched.");
        }
    }

    private void onDeviceInfoLoaded(DeviceMessage deviceMessage) {
        LogUtils.i(TAG, "onDeviceInfoLoaded mac:%s",
            BluetoothUtils.convertMac(deviceMessage.getDeviceMac()));
        String modelId;
        // Resolves the model ID the same way as notifyDeviceConnected, but does not cache it in
        // modelIds.
        if (TextUtils.isEmpty(deviceMessage.getModelId())) {
            modelId = ProductHelper.getModelId(deviceMessage.getProductId());
        } else {
            modelId = deviceMessage.getModelId();
        }
        startIdAuth(deviceMessage.getDeviceMac(), modelId);
    }

    /**
     * Reports a switch only when a non-empty ID can be built and differs from authId. While authId
     * is still null, any valid new ID counts as a switch, because equals(null) is false.
     */
    private boolean isSwitchAccount(String userId) {
        String newId = generateId(userId);
        LogUtils.i(TAG, "isSwitchAccount oldId = %s, newId = %s", StringUtils.anonymize(authId),
            StringUtils.anonymize(newId));
        boolean isSwitchAccount = false;
        if (!TextUtils.isEmpty(newId) && !newId.equals(authId)) {
            isSwitchAccount = true;
        }
        LogUtils.i(TAG, "isSwitchAccount -> %s", isSwitchAccount);
        return isSwitchAccount;
    }

    private void reAuthenticateAll() {
        LogUtils.i(TAG, "reAuthentication");
        // A live key-set view of the concurrent map: only MACs that have an AuthEntity are
        // restarted, each as its own task.
        Set<String> macs = authEntities.keySet();
        if (macs.size() == 0) {
            LogUtils.e(TAG, "reAuthentication : macs is null!");
            return;
        }
        for (String mac : macs) {
            reAuthenticate(mac);
        }
    }

    private void resetData(String mac) {
        retryTimes.remove(mac);
        AuthEntity removeEntity = authEntities.remove(mac);
        if (removeEntity != null) {
            LogUtils.i(TAG, "resetData success");
        } else {
            LogUtils.e(TAG, "resetData fail");
        }
    }

    private void reAuthenticate(String mac) {
        LogUtils.i(TAG, "reAuthentication mac = %s", BluetoothUtils.convertMac(mac));
        // Goes straight to startIdAuthRequest, bypassing the pending-MAC and support checks in
        // startIdAuth.
        executor.execute(() -> reStartAuthRequest(mac));
    }

    /**
     * synchronized because the counter and the timer are shared. Each call cancels the previous
     * timer, so at most one delayed retry is pending. The retry runs on the timer's thread, not
     * the pool.
     */
    private synchronized void delaySilentLogin(String mac) {
        LogUtils.e(TAG, "executeDelayForSilentLogin");
        // After three delayed retries the flow stops until startIdAuth resets the counter for a
        // new MAC.
        if (silentLoginCount >= 3) {
            LogUtils.e(TAG, "The number of silent login exceeds the maximum.");
            return;
        }
        ++silentLoginCount;
        if (silentLoginTimer != null) {
            silentLoginTimer.cancel();
        }
        silentLoginTimer = new Timer();
        silentLoginTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                startIdAuthRequest(mac);
            }
        }, DWELLING_TIME);
    }

    /**
     * Builds the ID as the local MAC without colons followed by the decimal String.hashCode of the
     * user ID. For example, MAC 00:11:22:33:44:55 and user "a" (hash 97) give "00112233445597". A
     * negative hash keeps its minus sign.
     */
    private String generateId(String userId) {
        String btMacFromSelf = getSelfBtMac();
        if (TextUtils.isEmpty(btMacFromSelf)) {
            LogUtils.w(TAG, "generateId fail: btMacFromSelf is empty.");
            return "";
        }
        // An empty userId, which is what every internal caller passes, falls back to the logged-in
        // user.
        if (TextUtils.isEmpty(userId)) {
            userId = getLoginUserId();
        }
        LogUtils.d(TAG, "generateId userId = " + StringUtils.anonymize(userId));
        String temp;
        // An invalid local MAC or a missing user yields "", which callers treat as failure.
        if (!BluetoothUtils.checkMac(btMacFromSelf) || TextUtils.isEmpty(userId)) {
            temp = "";
            LogUtils.e(TAG, "Failed to generate the ID ! userId.length = %s",
                String.valueOf(userId.length()));
        } else {
            temp = btMacFromSelf.replace(":", "") + userId.hashCode();
        }
        LogUtils.d(TAG, "generateId id = " + StringUtils.anonymize(temp));
        return temp;
    }

    @SuppressLint("HardwareIds")
    private String getBtMacFromAdapter() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Returns "" when the device has no Bluetooth adapter.
        String macFromSelf = "";
        if (bluetoothAdapter != null) {
            macFromSelf = bluetoothAdapter.getAddress();
            bluetoothAdapter.getRemoteDevice(macFromSelf);
        } else {
            LogUtils.e(TAG, "bluetooth mac is null");
        }
        LogUtils.d(TAG, "getBtMacFromSelf: " + BluetoothUtils.convertMac(macFromSelf));
        return macFromSelf;
    }

    /**
     * Picks the source by a product flag. Non-system builds read the decrypted address from
     * preferences first; only when that is not a valid MAC do they ask the current device.
     */
    private String getSelfBtMac() {
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            LogUtils.i(TAG, "is system app, getBtMacFromSysAdapter");
            return getBtMacFromAdapter();
        }
        LogUtils.i(TAG, "isn't system app, getBtMacByMbb");
        String macFromSP = AddressConverter.decrypt(PreferenceStore.getInstance().getString("local_bt_mac"));
        if (BluetoothUtils.checkMac(macFromSP)) {
            LogUtils.i(TAG, "getBtMacFromSelf from SP: %s", BluetoothUtils.convertMac(macFromSP));
            return macFromSP;
        }
        macFromSP = authClient.getLocalBtMac(currentMac);
        // Whatever the device returns is stored in encrypted form. A later call reads it back and
        // validates it again.
        PreferenceStore.getInstance().putString("local_bt_mac", AddressConverter.encrypt(macFromSP));
        return macFromSP;
    }

    /**
     * Tries three sources in order: current user info, the login row with IsLogin true, and the
     * stored login user. It returns "" when none is found.
     */
    private String getLoginUserId() {
        UserInfo userInfo = User.Config.Getter.CurrentUserInfo.get();
        String loginUid = userInfo == null ? "" : userInfo.getUid();
        if (!TextUtils.isEmpty(loginUid)) {
            LogUtils.i(TAG, "getLoginUserId from CurrentUserInfo");
            return loginUid;
        }
        DataUserLogin loginUser = (DataUserLogin) User.Data.UserLogin.dao()
            .query(User.Entity.UserLogin.IsLogin.eq(true));
        if (loginUser != null) {
            LogUtils.i(TAG, "getLoginUserId from UserLogin.dao");
            // A login row found without a user ends the search with "" instead of moving on to the
            // third source.
            return loginUser.getUser() != null ? loginUser.getUser().getUid() : "";
        }
        DbUserInfo dbUserInfo = DBDataHelper.getDbUserInfoManager().getLoginUserInfo();
        if (dbUserInfo == null) {
            LogUtils.w(TAG, "getLoginUserId from DBDataHelper.DbUserInfo fail: dbUserInfo is empty");
            return "";
        }
        loginUid = dbUserInfo.getUserId();
        LogUtils.i(TAG, "getLoginUserId from DBDataHelper.DbUserInfo");
        return loginUid;
    }

    private String getCachedMsgKey(String mac) {
        AuthEntity authEntity = authEntities.get(mac);
        // Returns "" when the MAC has no entity; getMsgKey treats an empty value as not ready.
        return authEntity != null ? authEntity.getMsgKey() : "";
    }

    private void startIdAuthRequest(String mac) {
        // authId is regenerated on every attempt, so an account change is picked up by retries.
        authId = generateId("");
        if (TextUtils.isEmpty(authId)) {
            LogUtils.e(TAG, "startIdAuthRequest -> id is invalid");
            // A missing identity goes to the silent-login delay and does not use up a retry count.
            delaySilentLogin(mac);
            return;
        }
        LogUtils.i(TAG, "startIdAuthRequest mac = %s", BluetoothUtils.convertMac(mac));
        setAuthStep(mac, AuthStep.IN_PROGRESS);

        // The device's parsed reply code decides the next step in onIdAuthResult.
        authClient.startIdAuthRequest(mac, authId, new IResultListener() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "startIdAuthRequest onFailed errorCode = %s",
                    String.valueOf(errorCode));
                retryIdAuthRequest(mac);
            }

            @Override
            public void onSuccess(byte[] result) {
                onIdAuthResultReceived(result, mac);
            }
        });
    }

    private void reStartAuthRequest(String mac) {
        startIdAuthRequest(mac);
    }

    private void retryIdAuthRequest(String mac) {
        Integer times = retryTimes.get(mac);
        LogUtils.i(TAG, "retryIdAuthRequest times = %s", times);
        // A null count means no retry yet. Counts 1 to 3 allow three retries after the first
        // failure, four attempts in all, before FAILED. The count is shared by every step of the
        // flow and is reset after the device accepts the encrypted auth key or on disconnect.
        if (times == null || times < MAX_RETRY_TIMES) {
            times = times != null ? times + 1 : 1;
            retryTimes.put(mac, times);
            executor.execute(() -> retryStartAuthRequest(mac));
        } else {
            // After the fourth failed attempt the step is set to FAILED and no further task is
            // scheduled.
            setAuthStep(mac, AuthStep.FAILED);
        }
    }

    private void retryStartAuthRequest(String mac) {
        startIdAuthRequest(mac);
    }

    private void onIdAuthResultReceived(byte[] result, String mac) {
        // Parsed on the helper's callback thread; the handling then continues on the pool.
        int authResult = authClient.parseIdAuthRequestResult(result).getErrorCode();
        LogUtils.i(TAG, "startIdAuthRequest onSuccess result = %s", authResult);
        executor.execute(() -> onIdAuthResult(mac, authResult));
    }

    private void onIdAuthResult(String mac, int authResult) {
        // The raw code is stored and reported before the branch, so status observers see codes 2
        // and 3 too.
        setAuthStatus(mac, authResult);
        ResultCallback<Integer> callback = statusCallbacks.get(mac);
        if (callback != null) {
            callback.onResult(authResult);
        }
        switch (authResult) {
            // Code 0 leads to generating a new auth key and sending it under the device's RSA key.
            // Code 1 goes straight to the challenge. Codes 2, 3 and any others end the flow with
            // only a log.
            case 0:
                requestRsaPublicKey(mac);
                break;
            case 1:
                requestChallenge(mac);
                break;
            case 2:
                LogUtils.e(TAG, "Indexes exist, but accounts are inconsistent.");
                break;
            case 3:
                LogUtils.e(TAG, "Indexes exist, but the number of devices is full.");
                break;
            default:
                break;
        }
    }

    private void requestChallenge(String mac) {
        LogUtils.i(TAG, "getChallenge");

        // On success, the challenge is answered on the pool with an HMAC under the stored auth
        // key.
        authClient.getChallenge(mac, authId,
            new IResultListener() {
                @Override
                public void onSuccess(byte[] result) {
                    byte[] challenge = authClient.parseChallengeResult(result).getChallenge();
                    LogUtils.i(TAG, "getChallenge onSuccess challenge:%s",
                        StringUtils.anonymize(ByteArrayUtils.bytesToHex(challenge)));
                    executor.execute(() -> sendAuthMsg(mac, challenge));
                }

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.e(TAG, "getChallenge onFailed errorCode = %s", String.valueOf(errorCode));
                    retryIdAuthRequest(mac);
                }
            });
    }

    private void sendAuthMsg(String mac, byte[] challenge) {
        setAuthMsg(mac, challenge);
    }

    private void onAuthMsgReceived(byte[] result, String mac) {
        AuthMsgResult authMsgResult = authClient.parseAuthMsgResult(result);
        executor.execute(() -> onAuthMsgResult(authMsgResult, mac));
    }

    private void onAuthMsgResult(AuthMsgResult authMsgResult, String mac) {
        int res = authMsgResult.getAuthMsgResult();
        // Code 0 carries the salt used to derive the message key. Code 1 clears the device's key
        // index without force; if that clear succeeds, the flow restarts from startIdAuthRequest.
        // Other codes are only logged.
        if (res == 0) {
            LogUtils.i(TAG, "onSuccess Authentication succeeded.");
            generateMsgKey(mac, authMsgResult.getSalt());
        } else if (res == 1) {
            LogUtils.e(TAG, "onSuccess Authentication failed.");
            clearAuthKeyIndexSimple(mac);
        } else {
            LogUtils.e(TAG, "onSuccess invalid result.");
        }
    }

    private void clearAuthKeyIndexSimple(String mac) {
        // No callback is passed, so a failed clear is only logged.
        clearAuthKeyIndex(mac, false, null);
    }

    private void requestRsaPublicKey(String mac) {
        LogUtils.i(TAG, "getRsaPublicKey");
        authClient.getRsaPublicKey(mac, authId, new IResultListener() {
            @Override
            public void onSuccess(byte[] result) {
                onRsaPublicKeyReceived(result, mac);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "getRsaPublicKey onFailed errorCode = %s", String.valueOf(errorCode));
                retryIdAuthRequest(mac);
            }
        });
    }

    private void onRsaPublicKeyReceived(byte[] result, String mac) {
        // Parsed on the helper's thread; the encryption then runs on the pool.
        RSAPublicKeyResult rsaPublicKeyResult = authClient.parseRsaPublicKeyResult(result);
        LogUtils.i(TAG, "getRsaPublicKey onSuccess");
        executor.execute(() -> encryptAuthKeyWithRsa(mac, rsaPublicKeyResult));
    }

    private void encryptAuthKeyWithRsa(String mac, RSAPublicKeyResult rsaPublicKeyResult) {
        byte[] encryptAuthKey = generateEncryptedAuthKey(mac, rsaPublicKeyResult.getPublicKey());
        // An empty result from the encryptor is treated as failure. The local auth key is dropped
        // and the flow stops without a retry.
        if (encryptAuthKey.length == 0) {
            LogUtils.e(TAG, "rsaPublicKey encrypt failed!");
            clearAuthKey(mac);
            return;
        }
        setEncryptAuthKey(mac, encryptAuthKey);
    }

    private byte[] generateEncryptedAuthKey(String mac, PublicKey publicKey) {
        // The auth key is the bytes of the Base64 text of 16 random bytes, not the raw random
        // bytes. The same bytes are later used for the HMAC and for PBKDF2.
        byte[] authKey = Base64.encode(SecureRandomUtils.randomBytes(16))
            .getBytes();
        LogUtils.i(TAG, "genAuthKey authKey = %s", StringUtils.anonymize(ByteArrayUtils.bytesToHex(authKey)));
        AuthEntity authEntity = authEntities.get(mac);
        if (authEntity == null) {
            authEntity = new AuthEntity();
        }
        authEntity.setAuthKey(authKey);
        // The key is kept in memory before encryption so later steps can read it. It is written to
        // the database only after the device accepts it.
        authEntities.put(mac, authEntity);
        byte[] encryptAuthKey = RsaEncryptor.encrypt(authKey, publicKey);
        LogUtils.i(TAG, "genAuthKey encryptAuthKey = %s", encryptAuthKey.length);
        return encryptAuthKey;
    }

    private void clearAuthKey(String mac) {
        AuthEntity authEntity = authEntities.get(mac);
        if (authEntity != null) {
            authEntity.setAuthKey(null);
            authEntities.put(mac, authEntity);
        }
    }

    private void setEncryptAuthKey(String mac, byte[] encryptAuthKey) {
        LogUtils.i(TAG, "setEncryptAuthKey");
        authClient.setEncryptAuthKey(mac, authId, encryptAuthKey, new IResultListener() {
            @Override
            public void onSuccess(byte[] result) {
                executor.execute(() -> onEncryptResult(result));
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "setEncryptAuthKey onFailed errorCode = %s", String.valueOf(errorCode));
                retryIdAuthRequest(mac);
            }

            private void onEncryptResult(byte[] result) {
                // A non-zero code goes through onFailed and is counted as a retry.
                int authResult = authClient.parseSetEncryptAuthKeyResult(result).getErrorCode();
                LogUtils.i(TAG, "setEncryptAuthKey onSuccess result = %s", authResult);
                if (authResult != 0) {
                    LogUtils.e(TAG, "onSuccess authKey save failed!");
                    onFailed(authResult);
                } else {
                    LogUtils.i(TAG, "onSuccess authKey saved succeeded!");
                    // Persist the key, then move to the challenge step. The counter is reset to 0
                    // so the challenge and later steps get the full retry budget again.
                    saveAuthKey(mac);
                    requestChallenge(mac);
                    retryTimes.put(mac, 0);
                }
            }
        });
    }

    private void saveAuthKey(String mac) {
        LogUtils.i(TAG, "saveAuthKey %s", BluetoothUtils.convertMac(mac));
        AuthEntity authEntity = authEntities.get(mac);
        if (authEntity == null) {
            LogUtils.e(TAG, "saveAuthKey failed! authEntity is null");
            return;
        }
        // Stored as hex and passed through AddressConverter.encrypt; getAuthKey reverses both
        // steps.
        String authKeyMb = AddressConverter.encrypt(ByteArrayUtils.bytesToHex(authEntity.getAuthKey()));
        DBDataHelper.getAuthInfoDaoManager().insert(mac, authKeyMb);
    }

    /**
     * clear authKey index
     *
     * @param mac macaddress
     * @param isForce whether the clearing is forced
     * @param callback callback
     */
    public void clearAuthKeyIndex(String mac, boolean isForce, ResultCallback<Integer> callback) {
        LogUtils.i(TAG, "clearAuthKeyIndex");
        // An invalid MAC returns without calling the callback.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "clearAuthKeyIndex mac invalid");
            return;
        }
        if (callback != null) {
            clearCallbacks.put(mac, callback);
        }
        // isForce is passed to the device unchanged, along with the shared authId.
        authClient.clearAuthKeyIndex(mac, authId, isForce, new IResultListener() {
            @Override
            public void onSuccess(byte[] result) {
                int authResult = authClient.parseClearAuthKeyIndexResult(result).getErrorCode();
                LogUtils.i(TAG, "clearAuthKeyIndex onSuccess result = %s", authResult);
                // Only code 0 restarts the handshake; other codes are logged, and the callback is
                // not called. The callback gets 0 later, from generateMsgKey.
                if (authResult == 0) {
                    executor.execute(() -> retryStart(mac));
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "clearAuthKeyIndex onFailed errorCode = %s", String.valueOf(errorCode));
                if (callback != null) {
                    callback.onResult(errorCode);
                }
            }

            private void retryStart(String mac) {
                startIdAuthRequest(mac);
            }
        });
    }

    private void generateMsgKey(String mac, byte[] salt) {
        LogUtils.i(TAG, "genMsgKey");
        try {
            // The key comes from memory or the database. The device's salt then goes with it into
            // PBKDF2 through the derivation helper.
            byte[] authKey = getAuthKey(mac);
            byte[] msgKey = Pbkdf2KeyDerivation.deriveKey(authKey, salt);
            AuthEntity authEntity = authEntities.get(mac);
            if (authEntity == null) {
                authEntity = new AuthEntity();
            }
            String msgKeyString = ByteArrayUtils.bytesToHex(msgKey);
            authEntity.setMsgKey(msgKeyString);
            authEntities.put(mac, authEntity);
            // callback
            ResultCallback<Integer> msgKeyCallback = clearCallbacks.get(mac);
            if (msgKeyCallback != null) {
                msgKeyCallback.onResult(0);
            }
            ResultCallback<String> statusCallback = msgKeyCallbacks.get(mac);
            if (statusCallback != null) {
                statusCallback.onResult(msgKeyString);
            }
            setAuthStep(mac, AuthStep.SUCCEED);
            LogUtils.d(TAG, "genMsgKey succeed ! msgKey = " + StringUtils.anonymize(msgKeyString));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            // On a derivation exception the step is left as it was and no callback is called.
            LogUtils.e(TAG, "genMsgKey failed e = %s", String.valueOf(e));
        }
    }

    private void setAuthMsg(String mac, byte[] challenge) {
        byte[] authKey = getAuthKey(mac);
        // An empty key means neither memory nor the database holds it. The device's index is then
        // cleared so the flow restarts and a new key is sent.
        if (authKey.length == 0) {
            LogUtils.w(TAG, "setAuthMsg Local authKey data is lost.");
            clearAuthKeyIndexSimple(mac);
            return;
        }
        // Proves possession of the key by returning an HMAC-SHA256 over the device's challenge
        // under that key.
        byte[] authMsg = HmacSha256Util.hmacSha256(authKey, challenge);
        LogUtils.i(TAG, "setAuthMsg authMsg = %s", StringUtils.anonymize(ByteArrayUtils.bytesToHex(authMsg)));
        authClient.setAuthMsg(mac, authId, authMsg, new IResultListener() {
            @Override
            public void onSuccess(byte[] result) {
                onAuthMsgReceived(result, mac);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "setAuthMsg onFailed errorCode = %s", String.valueOf(errorCode));
                retryIdAuthRequest(mac);
            }
        });
    }

    private byte[] getAuthKey(String mac) {
        LogUtils.i(TAG, "getAuthKey mac = %s", BluetoothUtils.convertMac(mac));
        byte[] authKeyResult;
        AuthEntity authEntity = authEntities.get(mac);
        // Memory is checked first. A key read from the database is returned but not put back into
        // memory.
        authKeyResult = authEntity != null ? authEntity.getAuthKey() : null;
        if (authKeyResult == null) {
            LogUtils.i(TAG, "getAuthKey from database");
            DbAuthInfo authInfo = DBDataHelper.getAuthInfoDaoManager().query(mac);
            if (authInfo == null) {
                // An empty array, never null, is returned when no key is stored, so callers can
                // check its length.
                authKeyResult = new byte[0];
                LogUtils.e(TAG, "getAuthKey authInfo is null");
            } else {
                String hexAuthKey = authInfo.getAuthKey();
                if (TextUtils.isEmpty(hexAuthKey)) {
                    authKeyResult = new byte[0];
                    LogUtils.e(TAG, "getAuthKey hexAuthKey is null");
                } else {
                    // Reverses saveAuthKey: decode with AddressConverter, then convert the hex
                    // text to bytes.
                    authKeyResult = ByteArrayUtils.
                        hexToByteArray(AddressConverter.decrypt(hexAuthKey));
                }
            }
        } else {
            LogUtils.i(TAG, "getAuthKey from memory");
        }
        LogUtils.i(TAG, "getAuthKey authKey = %s", StringUtils.anonymize(ByteArrayUtils.bytesToHex(authKeyResult)));
        return authKeyResult;
    }

    private void setAuthStep(String mac, AuthStep authStep) {
        AuthEntity authEntity = authEntities.get(mac);
        // Creates the entity on first use, so a step can be recorded before any status or key
        // exists.
        if (authEntity == null) {
            authEntity = new AuthEntity();
        }
        authEntity.setAuthStep(authStep);
        authEntities.put(mac, authEntity);
    }

    private void setAuthStatus(String mac, Integer result) {
        AuthEntity authEntity = authEntities.get(mac);
        // Same lazy creation as setAuthStep. The put stores a newly created entity; for an
        // existing one it puts the same object back.
        if (authEntity == null) {
            authEntity = new AuthEntity();
        }
        authEntity.setAuthStatus(result);
        authEntities.put(mac, authEntity);
    }
}
