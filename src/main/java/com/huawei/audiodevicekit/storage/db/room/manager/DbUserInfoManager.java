/*
 * Tracks signed-in accounts in a user table in which each row carries a status, 1 for logged in
 * and 0 for logged out. updateUserInfo(String) looks at how many rows are stored and which are
 * logged in, then claims an empty row, re-marks the same account, switches to another account or
 * adds a new one, collecting changed rows in a list that is written in one call.
 * updateUserIdToCache then reads the first logged-in row and copies its id into the static
 * accountId. Most DAO calls catch SQLiteException, log it and return null or drop the write.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbUserInfoDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户数据
 */
public class DbUserInfoManager extends BaseDao<DbUserInfo> {
    private static final String TAG = "DbUserManager";

    private static final String DATA_HEALTHY_LOG = "data_healthy_log";

    private static final int STATUS_LOGIN = 1;

    private static final int STATUS_LOGOUT = 0;

    private static final int EMPTY_LIST_SIZE = 0;

    /**
     * Static, so every instance shares it; only updateUserIdToCache assigns it, and it stays 0
     * until that method first finds a logged-in row.
     */
    private static long accountId;

    private DbUserInfoDao mDao;

    public DbUserInfoManager(Context context) {
        super(context);
        mDao = mDatabase.dbUserInfoDao();
    }

    /**
     * Handles the multi-row case from the logged-in rows. For a new userId every logged-in row is
     * logged out and a new logged-in row is added; otherwise each logged-in row of another account
     * is logged out and the stored row for userId is logged in. Returns true when this call logged
     * an account in; if the only logged-in row already belongs to userId, nothing changes and
     * false is returned.
     */
    private boolean hasUserLogin(String userId, List<DbUserInfo> updateList, List<DbUserInfo> userInfoList) {
        boolean userStatusLogout;
        boolean hasUserLogin = false;
        // 当前用户是否是新用户
        boolean isNewUser = isNewUser(userId);

        for (DbUserInfo dbUserInfo : userInfoList) {
            if (isNewUser) {
                dbUserInfo.setStatus(STATUS_LOGOUT);
                updateList.add(dbUserInfo);
            } else {
                userStatusLogout = !TextUtils.equals(dbUserInfo.getUserId(), userId);
                if (userStatusLogout) {
                    // 更新数据库之前记录的状态为登出状态
                    dbUserInfo.setStatus(STATUS_LOGOUT);
                    updateList.add(dbUserInfo);
                    // 切换到当前用户的信息
                    DbUserInfo currentDbUserInfo = getUserInfoWithUserId(userId);
                    if (currentDbUserInfo != null) {
                        currentDbUserInfo.setStatus(STATUS_LOGIN);
                        updateList.add(currentDbUserInfo);
                        hasUserLogin = true;
                    }
                }
            }
        }
        if (isNewUser) {
            // 新用户 增加一个用户账号为登录状态
            DbUserInfo dbUserInfo = new DbUserInfo();
            dbUserInfo.setId(null);
            dbUserInfo.setUserId(userId);
            dbUserInfo.setStatus(STATUS_LOGIN);
            updateList.add(dbUserInfo);
            hasUserLogin = true;
        }
        // Writes the collected rows, then refreshes accountId from whichever row is now logged in.
        updateUserIdToCache(updateList);
        return hasUserLogin;
    }

    /**
     * Adds one logged-in row for userId, writes it, refreshes accountId and logs the given message
     * under the data-health tag; it returns true in every case.
     */
    private boolean noUser(String userId, List<DbUserInfo> updateList, String healthyLog) {
        DbUserInfo dbUserInfo = new DbUserInfo();
        dbUserInfo.setId(null);
        dbUserInfo.setUserId(userId);
        dbUserInfo.setStatus(STATUS_LOGIN);
        updateList.add(dbUserInfo);
        updateUserIdToCache(updateList);
        LogUtils.v(DATA_HEALTHY_LOG, healthyLog);
        return true;
    }

    private void updateUserIdToCache(List<DbUserInfo> updateList) {
        // The write comes before the read below, so the refreshed accountId reflects the rows just
        // saved; a null or empty list skips the write but still refreshes.
        if (updateList != null && updateList.size() > EMPTY_LIST_SIZE) {
            updateUserInfos(updateList);
        }
        DbUserInfo currentDbUserInfo = getLoginUserInfo();
        // With no logged-in row, accountId keeps its previous value.
        if (currentDbUserInfo != null) {
            accountId = currentDbUserInfo.getId();
        }
    }

    /**
     * 删除所有用户信息。
     */
    public void deleteAll() {
        mDao.deleteAll();
    }

    /**
     * 获取当前用户accountId
     */
    public long getAccountId() {
        return accountId;
    }

    /**
     * 获取登录状态的用户信息。
     *
     * @return 当前登录的用户
     */
    public DbUserInfo getLoginUserInfo() {
        DbUserInfo dbUserInfo = null;
        try {
            List<DbUserInfo> dbLoginUserInfos = getLoginUserInfos();
            if (dbLoginUserInfos != null && dbLoginUserInfos.size() > 0) {
                // Only the first logged-in row is used when several are marked as logged in.
                dbUserInfo = dbLoginUserInfos.get(0);
            }
        } catch (SQLiteException exception) {
            LogUtils.d(TAG, "deleteByUserIdAndDataType Failed");
        }
        return dbUserInfo;
    }

    /**
     * 获取登录状态的用户信息。
     *
     * @return 当前登录的用户
     */
    public List<DbUserInfo> getLoginUserInfos() {
        List<DbUserInfo> userLoginInfos = null;
        try {
            userLoginInfos = mDao.getLoginUserInfos();
        } catch (SQLiteException exception) {
            LogUtils.d(TAG, "deleteByUserIdAndDataType Failed");
        }
        return userLoginInfos;
    }

    /**
     * 获取用户信息。
     *
     * @param userId 用户唯一码
     * @return 用户信息
     */
    public DbUserInfo getUserInfoWithUserId(String userId) {
        DbUserInfo dbUserInfo = null;
        try {
            dbUserInfo = mDao.getUserInfoWithUserId(userId);
        } catch (SQLiteException exception) {
            LogUtils.d(TAG, "deleteByUserIdAndDataType Failed");
        }
        return dbUserInfo;
    }

    /**
     * 获取用户信息。
     *
     * @return 用户信息列表
     */
    public List<DbUserInfo> getUserInfos() {
        return mDao.getUserInfos();
    }

    /**
     * 当前用户是否是新用户
     *
     * @param userId 用户唯一码
     * @return true 新用户，未登录过 false 已经登录过该账号
     */
    public boolean isNewUser(String userId) {
        try {
            DbUserInfo userInfo = getUserInfoWithUserId(userId);
            // Null means the account has no row; because getUserInfoWithUserId returns null after
            // a SQLiteException, a failed lookup also reports a new user.
            return userInfo == null;
        } catch (SQLiteException exception) {
            LogUtils.d(TAG, "deleteByUserIdAndDataType Failed");
        }
        return false;
    }

    /**
     * 用户退出登录
     */
    public void signOutCurrentUserInfo() {
        DbUserInfo currentUserInfo = getLoginUserInfo();
        if (currentUserInfo == null) {
            LogUtils.e(TAG, "signOutCurrentUserInfo fail: currentUserInfo is empty");
            return;
        }
        currentUserInfo.setStatus(STATUS_LOGOUT);
        // Written with updateUserInfo, which does not refresh accountId; updateUser2LoginOutStatus
        // makes the same change through updateUserIdToCache.
        updateUserInfo(currentUserInfo);
    }

    /**
     * 更新当前登录用户隐私状态
     *
     * @param privacyStatus 隐私状态
     */
    public void updateLoginUserPrivacyStatus(int privacyStatus) {
        try {
            DbUserInfo dbUserInfo = getLoginUserInfo();
            if (dbUserInfo != null) {
                dbUserInfo.setHealthPrivacyPolicyStatus(privacyStatus);
            }
            // With no logged-in user the null is passed on, and updateUserInfo then returns
            // without writing.
            updateUserInfo(dbUserInfo);
        } catch (SQLiteException exception) {
            LogUtils.d(TAG, "deleteByUserIdAndDataType Failed");
        }
    }

    /***
     * 更新当前登录用户对应的数据同步到云端状态
     *
     * @param agree 1同意 其他不同意
     */
    public void updatePrivacyToCloudStatus(int agree) {
        try {
            DbUserInfo arkUserInfo = getLoginUserInfo();
            if (arkUserInfo != null) {
                arkUserInfo.setAgreeStatusToCloud(agree);
            }
            updateUserInfo(arkUserInfo);
        } catch (SQLiteException exception) {
            LogUtils.d(TAG, "deleteByUserIdAndDataType Failed");
        }
    }

    /**
     * 更新token。
     *
     * @param dbUserInfo token
     */
    public void updateToken(DbUserInfo dbUserInfo) {
        updateUserInfo(dbUserInfo);
    }

    /**
     * 登出当前登录的用户账号
     */
    public void updateUser2LoginOutStatus() {
        LogUtils.e(TAG, "updateUser2LoginOutStatus");
        DbUserInfo dbUserInfo = getLoginUserInfo();
        if (dbUserInfo == null) {
            return;
        }
        List<DbUserInfo> updateList = new ArrayList<>();
        // Sets STATUS_LOGOUT; after the write no row may be logged in, in which case accountId
        // keeps its old value.
        dbUserInfo.setStatus(0);
        updateList.add(dbUserInfo);
        updateUserIdToCache(updateList);
    }

    /**
     * 更新用户信息。
     *
     * @param dbUserInfo 用户信息
     */
    public void updateUserInfo(DbUserInfo dbUserInfo) {
        if (dbUserInfo == null) {
            return;
        }
        try {
            // New and existing rows are both saved through insertInfo; a SQLiteException is logged
            // and the change is dropped.
            mDao.insertInfo(dbUserInfo);
        } catch (SQLiteException exception) {
            LogUtils.d(TAG, "updateUserInfo All Failed");
        }
    }

    /**
     * 更新用户信息
     *
     * @param dbUserInfos 用户信息列表
     */
    public void updateUserInfos(List<DbUserInfo> dbUserInfos) {
        try {
            // The whole list goes to the DAO in one call; a SQLiteException is logged and the
            // caller is not told.
            mDao.insertInfoList(dbUserInfos);
        } catch (SQLiteException exception) {
            LogUtils.d(TAG, "updateUserInfo All Failed");
        }
    }

    /**
     * 更新多账号数据库。
     *
     * @param userId 用户唯一标识码
     * @return boolean true表明切换用户，false表明未切换用户
     */
    public boolean updateUserInfo(String userId) {
        // Returns true when this call logged in another or an added account, false for an empty
        // userId, a claimed empty row or the same account signing in again.
        if (StringUtils.isEmpty(userId)) {
            LogUtils.w(TAG, "updateUserInfo fail: userId is empty");
            return false;
        }
        List<DbUserInfo> infoList = getUserInfos();
        boolean hasUserLogin;
        // An empty table gets a first logged-in row for userId through noUser, which returns true.
        if (infoList == null || infoList.size() == EMPTY_LIST_SIZE) {
            return noUser(userId, new ArrayList<>(), "\u65b0\u7528\u6237\u8fdb\u5165");
        }
        List<DbUserInfo> updateList = new ArrayList<>();
        if (infoList.size() == 1) {
            // 只有一个用户账号，若是有用户信息，需要同一账号或者切换到新账号，若用户信息为空，则更新为该账号
            DbUserInfo userInfo = infoList.get(0);
            // A single row with no userId is claimed by this account: its tokens and openId are
            // cleared and it is logged in, which counts as no switch.
            if (TextUtils.isEmpty(userInfo.getUserId())) {
                userInfo.setUserId(userId);
                userInfo.setAccessToken(null);
                userInfo.setRefreshToken(null);
                userInfo.setOpenId(null);
                userInfo.setStatus(STATUS_LOGIN);
                updateList.add(userInfo);
                hasUserLogin = false;
            } else {
                // A different account adds a new logged-in row and logs the old one out, returning
                // true; the same account is only marked logged in again and returns false.
                if (!TextUtils.equals(userId, userInfo.getUserId())) {
                    // 新账号用户信息，切换用户，需要清除之前用户账号信息
                    DbUserInfo dbUserInfo = new DbUserInfo();
                    dbUserInfo.setId(null);
                    dbUserInfo.setUserId(userId);
                    dbUserInfo.setStatus(STATUS_LOGIN);
                    userInfo.setStatus(STATUS_LOGOUT); // 原来登录用户状态改成登出
                    updateList.add(userInfo);
                    updateList.add(dbUserInfo);
                    hasUserLogin = true;
                } else {
                    LogUtils.i(TAG, "the same account login, update sign in state");
                    userInfo.setStatus(STATUS_LOGIN);
                    updateList.add(userInfo);
                    hasUserLogin = false;
                }
            }
            updateUserIdToCache(updateList);
            LogUtils.v(DATA_HEALTHY_LOG,
                "\u53ea\u6709\u4e00\u4e2a\u8d26\u53f7\u7684\u60c5\u51b5\uff0c\u672c\u6b21\u8fdb\u5165\uff0c\u662f\u5426\u5207\u6362\u4e86\u8d26\u53f7 = "
                + hasUserLogin);
            return hasUserLogin;
        }
        int infoCount = infoList.size();
        List<DbUserInfo> userInfoList = getLoginUserInfos();
        // With several rows, the logged-in rows drive the switch; if none is logged in, a stored
        // row for userId is logged in again, otherwise noUser adds a fresh logged-in row for userId.
        if (userInfoList != null && userInfoList.size() != EMPTY_LIST_SIZE) {
            return hasUserLogin(userId, updateList, userInfoList);
        }
        DbUserInfo knownUserInfo = getUserInfoWithUserId(userId);
        if (knownUserInfo != null) {
            knownUserInfo.setStatus(STATUS_LOGIN);
            updateList.add(knownUserInfo);
            updateUserIdToCache(updateList);
            // Logging a stored account back in counts as a switch and returns true.
            return true;
        }
        hasUserLogin = noUser(userId, new ArrayList<>(),
            "\u65b0\u7684\u8d26\u53f7\uff0c\u589e\u52a0\u4e00\u4e2a\u7528\u6237\u8d26\u53f7");
        return hasUserLogin;
    }
}
