package com.huawei.audiodevicekit.datarouter.definition.user;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;

/**
 * Whether a user is signed in: kept in the database table t_user_login (the user by uid) and in
 * preferences
 */
@Entity(tableName = "t_user_login")
public class DataUserLogin {
    @PrimaryKey
    @NonNull
    private UserInfo user;
    private boolean isLogin;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
