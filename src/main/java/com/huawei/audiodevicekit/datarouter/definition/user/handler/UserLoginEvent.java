/*
 * Handles a login lifecycle event carrying a DataUserInfo. It marks the stored login records of
 * other users as logged out, then registers or reuses the process-wide user authorization and logs
 * it in with the event's token, and finally notifies UserLogin and UserInfo observers. onEvent
 * runs these three steps in that fixed order, so subscribers hear about the new user only after
 * the database and authorization state are updated. A missing event payload ends the handler after
 * the start log, with no changes.
 */
package com.huawei.audiodevicekit.datarouter.definition.user.handler;

import com.huawei.audiodevicekit.cloudbase.authorization.AuthorizationManager;
import com.huawei.audiodevicekit.cloudbase.authorization.UserAuthorization;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEvent;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfoAdapter;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.definition.user.plugin.UserInfoAdapterImpl;
import com.huawei.audiodevicekit.datarouter.namespace.App;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.datarouter.orm.Projections;
import com.huawei.audiodevicekit.datarouter.orm.Statement;
import com.huawei.audiodevicekit.datarouter.orm.room.RoomDaoApi;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.Collections;

/**
 * Login action handler
 *
 */
public class UserLoginEvent implements LifecycleEvent {

    private static final String TAG = "DataRouter_UserLoginEvent";

    /**
     * Creates the shared UserAuthorization only when AuthorizationManager holds none, so repeated
     * logins reuse one registered instance and its single refresh subscription; app id and secret
     * come from the stored app info.
     */
    private void initUserAuthorization(DataUserInfo dataUserInfo) {
        UserAuthorization user = AuthorizationManager.getInstance().getUser();
        if (user == null) {
            DataAppInfo dataAppInfo = App.Data.AppInfo.get();
            user = new UserAuthorization(dataAppInfo.getAppid(),
                    dataAppInfo.getAppSecret());
            UserInfoAdapterImpl plugin = Plugin
                    .get(UserInfoAdapter.class, UserInfoAdapterImpl.class);
            // When the authorization asks for a token refresh, the plugin's refreshToken runs on
            // the data router executor instead of the calling thread.
            user.subscribeRefreshTokenEvent(
                    () -> Plugin.get(DataRouterExecutor.class).execute(plugin::refreshToken));
            AuthorizationManager.getInstance().register(user);
        }
        // An expiration of 0 is treated as unset and replaced by one hour; for example a user with
        // expirationTimeSecs 0 logs in with 3600, while 7200 passes through unchanged.
        long expirationTimeSecs = dataUserInfo.getExpirationTimeSecs();
        if (expirationTimeSecs == 0) {
            expirationTimeSecs = 3600L;
        }
        user.login(dataUserInfo.getUid(), dataUserInfo.getOpenId(), dataUserInfo.getUnionId(),
                dataUserInfo.getDecryptedAccessToken(), expirationTimeSecs);
    }

    /**
     * Publishes one login record with isLogin true that wraps the user, then the user itself;
     * UserLogin listeners are notified before UserInfo listeners.
     */
    private void notifyUserReady(DataUserInfo dataUserInfo) {
        DataUserLogin dataUserLogin = new DataUserLogin();
        dataUserLogin.setLogin(true);
        dataUserLogin.setUser(dataUserInfo);
        User.Data.UserLogin.notify(Collections.singletonList(dataUserLogin));
        User.Data.UserInfo.notify(Collections.singletonList(dataUserInfo));
    }

    /**
     * Sets IsLogin to false on every UserLogin row whose user differs from the incoming one, so
     * other users' records stop reading as logged in; the incoming user's own row is not touched.
     */
    private void updateOther(DataUserInfo dataUserInfo) {
        RoomDaoApi<DataUserLogin> dao = User.Data.UserLogin.dao();
        Statement statement = User.Entity.UserLogin.User.neq(dataUserInfo);
        dao.update(Projections
                .create(User.Entity.UserLogin.IsLogin.asProjection().to(Boolean.FALSE)), statement);
    }

    @Override
    public void onEvent(DataRouterContext context) {
        Plugin.get(Logger.class).i(TAG, "start event");
        // The payload is read as a DataUserInfo; when it is null, none of the three steps run.
        DataUserInfo dataUserInfo = context.event();
        if (dataUserInfo == null) {
            return;
        }
        // update others UserLogin status to false
        updateOther(dataUserInfo);
        // bind User authorization and net request class
        initUserAuthorization(dataUserInfo);
        // notify the user data has been ready
        notifyUserReady(dataUserInfo);
        Plugin.get(Logger.class).i(TAG, "end event");
    }
}
