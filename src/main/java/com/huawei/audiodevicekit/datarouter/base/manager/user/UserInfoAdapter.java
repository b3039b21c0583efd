package com.huawei.audiodevicekit.datarouter.base.manager.user;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;

/**
 * Signs the account in and out and finds users; a plugin
 */
public interface UserInfoAdapter {
    /**
     * The signed-in user; throws UserNotLoginException when nobody is signed in
     */
    UserInfo currentUser();

    UserInfo findUser(String userId);

    void login();

    void logout();

    /**
     * Where login() takes the user from
     */
    void onRefresh(Supplier<UserInfo> userInfoSupplier);
}
