package com.huawei.audiodevicekit.datarouter.definition.user.handler;

import com.huawei.audiodevicekit.cloudbase.authorization.AuthorizationManager;
import com.huawei.audiodevicekit.cloudbase.authorization.UserAuthorization;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEvent;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.datarouter.orm.Projections;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Handles the logout event: no user stays signed in, in the database and in preferences, and the
 * user authorization of the cloud requests is signed out
 */
public class UserLogoutEvent implements LifecycleEvent {
    private static final String TAG = "DataRouter_UserLogoutEvent";

    @Override
    public void onEvent(DataRouterContext context) {
        Plugin.get(Logger.class).i(TAG, "start event");
        User.Data.UserLogin.dao().update(
            Projections.create(User.Entity.UserLogin.IsLogin.asProjection().to(Boolean.FALSE)),
            User.Entity.UserLogin.IsLogin.eq(Boolean.TRUE));

        // Preferences keep the signed-in user; afterwards they keep none.
        DataUserLogin login = new DataUserLogin();
        login.setLogin(false);
        User.Data.UserLogin.set(login);

        UserAuthorization user = AuthorizationManager.getInstance().getUser();
        if (user != null) {
            user.logout();
        }
        Plugin.get(Logger.class).i(TAG, "end event");
    }
}
