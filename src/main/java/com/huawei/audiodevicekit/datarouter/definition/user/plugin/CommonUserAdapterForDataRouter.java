/*
 * Abstract data router component that ties the app's user session to system account broadcasts and
 * network changes; subclasses supply app and user info through getAppInfo and getUserInfo.
 * onCreate builds the broadcast receiver. onStart creates a single-worker executor, sets the
 * started flag, listens for network changes and, when given a Context, registers the receiver and
 * calls getUserInfo. onStop clears the flag, drops pending delayed logins, unregisters the
 * receiver and logs out. A remove-account broadcast deletes stored user rows on the executor and
 * logs out; a login broadcast or a restored connection calls UserInfoAdapter.login.
 */
package com.huawei.audiodevicekit.datarouter.definition.user.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfoAdapter;
import com.huawei.audiodevicekit.datarouter.base.orm.Conditions;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.manager.spproxy.SpManager;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.datarouter.orm.room.RoomDaoApi;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.net.NetworkStateManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * OEM app should implement this class and use getter api to initialize user info.
 *
 */

public abstract class CommonUserAdapterForDataRouter
        implements DataRouterComponent, Plugin<DataRouterComponent> {
    private static final String ACTION_LOGIN_ACCOUNT = "com.huawei.hwid.loginSuccess.anonymous";
    private static final String ACTION_REMOVE_ACCOUNT = "com.huawei.hwid.ACTION_REMOVE_ACCOUNT";
    public static final String TAG = "DataRouter_CommonUserAdapterForDataRouter";

    /**
     * Main-thread handler used only to delay network-triggered logins; onStop empties its queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created in onStart; until then deleteData logs an error and does nothing.
     */
    private ExecutorService executorService;
    private BroadcastReceiver systemHwidReceiver;
    /**
     * Volatile because the network callback and the delayed main-thread task read it while onStart
     * and onStop write it.
     */
    private volatile boolean isStarted;

    /**
     * Resets the stored DataUserInfo to EMPTY, looks up the logged-in uid, and deletes that user's
     * UserInfo and UserLogin rows. The work runs on the single-worker executor, so these steps
     * keep their order. With no logged-in record the uid is empty and only the reset happens.
     */
    private void deleteData() {
        if (executorService == null) {
            Plugin.get(Logger.class).e(TAG, "executorService is null");
            return;
        }
        executorService.execute(() -> {
            SpManager.getInstance().set(DataUserInfo.class, DataUserInfo.class, DataUserInfo.EMPTY);
            RoomDaoApi<DataUserInfo> userInfoApi = User.Data.UserInfo.dao();
            String userId = getLoginUserId();
            Plugin.get(Logger.class).i(TAG, "system user is not login userId = ");
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            userInfoApi.delete(new Conditions() {
                @NonNull
                @Override
                public String sql() {
                    // The uid is placed directly into the SQL text, so args returns no bind
                    // values.
                    return "uid = " + userId;
                }

                @NonNull
                @Override
                public Object[] args() {
                    return new Object[0];
                }
            });
            RoomDaoApi<DataUserLogin> loginApi = User.Data.UserLogin.dao();
            loginApi.delete(new Conditions() {
                @NonNull
                @Override
                public String sql() {
                    return "user = " + userId;
                }

                @NonNull
                @Override
                public Object[] args() {
                    return new Object[0];
                }
            });
        });
    }

    /**
     * Ignores null intents and empty actions. Remove-account clears local data before asking the
     * registered UserInfoAdapter to log out; the login action only calls login, and the adapter's
     * own checks decide what follows.
     */
    private BroadcastReceiver getBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (StringUtils.isEmpty(action)) {
                    return;
                }
                UserInfoAdapter plugin = Plugin.get(UserInfoAdapter.class);
                switch (action) {
                    case ACTION_REMOVE_ACCOUNT:
                        Plugin.get(Logger.class).i(TAG, "Receive Broadcast to Logout");
                        deleteData();
                        plugin.logout();
                        break;

                    case ACTION_LOGIN_ACCOUNT:
                        Plugin.get(Logger.class).i(TAG, "Receive Broadcast to Login");
                        plugin.login();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * Listens for both account actions; RECEIVER_EXPORTED lets broadcasts sent by other apps reach
     * the receiver.
     */
    private void registerLoginStateChangeReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REMOVE_ACCOUNT);
        intentFilter.addAction(ACTION_LOGIN_ACCOUNT);
        // register Receiver
        context.registerReceiver(systemHwidReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * A change to a connected network while started schedules a login after 500 ms. The started
     * flag is checked again when the task runs, because onStop may have happened in between.
     */
    private void registerNetworkStateListener() {
        NetworkStateManager.getInstance()
                .setNetworkStateListener(TAG, (isNetConnected, isDirectlyConnected) -> {
                    Plugin.get(Logger.class)
                            .i(TAG, "network state change: %s", isNetConnected);
                    if (!isNetConnected || !isStarted) {
                        return;
                    }
                    handler.postDelayed(() -> {
                        if (isStarted) {
                            Plugin.get(UserInfoAdapter.class).login();
                        }
                    }, 500L);
                });
    }

    /**
     * Pairs with the registration in onStart; Android throws IllegalArgumentException if this
     * receiver was not registered on that context.
     */
    private void unregisterLoginStateChangeReceiver(Context context) {
        context.unregisterReceiver(systemHwidReceiver);
    }

    /**
     * get current login user id from database
     *
     * @return userId
     */
    public String getLoginUserId() {
        // Finds the UserLogin row with IsLogin true and returns its user's uid. Returns an empty
        // string when there is no such row or the row has no user.
        DataUserLogin userLogin = User.Data.UserLogin.dao()
                .query(User.Entity.UserLogin.IsLogin.eq(true));
        return userLogin == null ? "" : userLogin.getUser() != null ? userLogin.getUser().getUid() : "";
    }

    @Override
    public void onCreate(Object target, Object... args) {
        // Built once here and reused by each start and stop pair until onDestroy sets it to null.
        systemHwidReceiver = getBroadcastReceiver();
    }

    @Override
    public void onDestroy(Object target, Object... args) {
        systemHwidReceiver = null;
    }

    @Override
    public void onStart(Object target, Object... args) {
        // Core size 0, maximum 1 and an unbounded queue, so tasks run one at a time in submission
        // order on one worker thread. Each start creates a new executor.
        executorService = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>());
        // Set before the network listener is registered, so a connectivity callback that arrives
        // at once can already schedule a login.
        isStarted = true;
        registerNetworkStateListener();
        if (target instanceof Context) {
            Context context = (Context) target;
            registerLoginStateChangeReceiver(context);
            // The subclass receives the app info it just returned from getAppInfo; the returned
            // UserInfo is not used here.
            getUserInfo(context, getAppInfo(context));
        }
    }

    @Override
    public void onStop(Object target, Object... args) {
        isStarted = false;
        // A null token removes every pending delayed login posted by the network listener.
        handler.removeCallbacksAndMessages(null);
        if (target instanceof Context) {
            unregisterLoginStateChangeReceiver((Context) target);
        }
        // Logout runs even when target is not a Context.
        Plugin.get(UserInfoAdapter.class).logout();
    }

    @Override
    public @NonNull
    DataRouterComponent provide(@Nullable DataRouterComponent implementation) {
        return this;
    }

    @Override
    public ComponentType type() {
        return ComponentType.CUSTOM;
    }

    /**
     * Abstract method, OEM developers need to register theirs
     */
    public abstract UserInfo getUserInfo(Context context, AppInfo DataAppInfo);

    /**
     * Abstract method, OEM developers need to register theirs
     */
    public abstract AppInfo getAppInfo(Context context);


}
