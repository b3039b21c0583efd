/*
 * Keeps the signed-in user's access token and hUid in memory and coordinates token refresh. A
 * caller whose request failed authentication passes a callback to tokenAuthFail, which queues the
 * callback and runs the stored refresh Runnable. The next setAccessToken stores the token with a
 * "Bearer " prefix and, through updateToken, hands the token to each queued callback once, then
 * empties the queue.
 */
package com.huawei.audiodevicekit.net;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.net.listener.OnTokenCallBack;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TokenManager {

    private static final String TAG = "TokenManager";
    private static volatile TokenManager instance;

    private List<OnTokenCallBack> mOnTokenCallBackList;
    private String accessToken;
    private String hUid;
    private Runnable mIOnTokenRequest;

    /**
     * 初始化
     */
    private TokenManager() {
        accessToken = "";
        hUid = "";
        mOnTokenCallBackList = new ArrayList<>();
    }

    /**
     * 获单例对象
     *
     * @return 返回单例对象
     */
    public synchronized static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public void clearUserInfo() {
        accessToken = "";
        hUid = "";
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getHUid() {
        return hUid;
    }

    public Boolean getIsLogin() {
        // An empty token, as after clearUserInfo, and a bare prefix, as after setAccessToken("")
        // or setAccessToken(null), both count as logged out.
        if (TextUtils.isEmpty(accessToken) || "Bearer ".equals(accessToken)) {
            LogUtils.d(TAG, "getIsLogin:false");
            return false;
        }
        LogUtils.d(TAG, "getIsLogin:true");
        return true;
    }

    public static final String BEARER = "Bearer ";

    public void setAccessToken(String accessToken) {
        // Uses contains, not startsWith: a token with "Bearer " anywhere in it is stored
        // unchanged, while "abc" becomes "Bearer abc".
        if (!TextUtils.isEmpty(accessToken) && accessToken.contains(BEARER)) {
            this.accessToken = accessToken;
        } else {
            this.accessToken = BEARER + (accessToken == null ? "" : accessToken);
        }
        // Callbacks get the argument as passed, so setAccessToken("abc") delivers "abc" while
        // getAccessToken returns "Bearer abc".
        updateToken(accessToken);
    }

    /**
     * 设置当前登录用户的huid
     *
     * @param hUid hUid
     */
    public void setHUid(String hUid) {
        // An empty value is ignored, so only clearUserInfo resets hUid.
        if (!StringUtils.isEmpty(hUid)) {
            this.hUid = hUid;
        }
    }

    public void setIOnTokenRequest(Runnable iOnTokenRequest) {
        mIOnTokenRequest = iOnTokenRequest;
    }

    /**
     * token鉴权失败
     *
     * @param onTokenCallBack onTokenCallBack
     */
    public void tokenAuthFail(OnTokenCallBack onTokenCallBack) {
        // The callback is queued before the Runnable runs, so a refresh that calls setAccessToken
        // synchronously still reaches it. A callback already queued is not added twice, but the
        // Runnable runs again. With no Runnable set, queued callbacks wait for the next
        // setAccessToken.
        if (!mOnTokenCallBackList.contains(onTokenCallBack)) {
            mOnTokenCallBackList.add(onTokenCallBack);
        }
        if (mIOnTokenRequest != null) {
            mIOnTokenRequest.run();
        }
    }

    /**
     * 通知token
     *
     * @param token token
     */
    public void updateToken(String token) {
        for (OnTokenCallBack onTokenCallBack : mOnTokenCallBackList) {
            onTokenCallBack.onToken(token);
        }
        // Clearing makes each callback one-shot; it must queue again through tokenAuthFail to
        // receive a later token.
        mOnTokenCallBackList.clear();
    }
}
