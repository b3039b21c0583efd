/*
 * An OkHttp interceptor that copies each outgoing request and adds four headers: an authorization
 * digest, the device model as user agent, a device id and the client version. It then passes the
 * rebuilt request down the chain. No header depends on the request itself.
 */
package com.huawei.audiodevicekit.zendedex.interceptor;

import androidx.annotation.NonNull;

import app.activity.SystemUtils;

import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.utils.UniqueIdUtils;

import java.io.IOException;

import security.SecretKeyUtils;

import storage.VersionUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 *
 */
public class SpaceAudioRequestInterceptor implements Interceptor {
    private static final String AUTHORIZATION = "Authorization";
    private static final String USER_AGENT = "User-Agent";
    private static final String X_DEVICE_ID = "x-deviceid";
    private static final String X_CLIENT_VERSION = "x-client-version";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // newBuilder works on a copy, so the chain's original request object is left unchanged.
        final Request.Builder request = chain.request().newBuilder();

        // The digest is a fixed prefix, then a random nonce cut to at most 32 characters, then a
        // fixed created suffix.
        String digest = "Digest username=APP_USERNAME_PLACEHOLDER,nonce=";
        String nonce = SecretKeyUtils.generateRandomHexString();
        digest += nonce.length() > 32 ? nonce.substring(0, 32) : nonce;
        digest += ",created=2019-08-20T10:31:37+0800";

        HttpUtils.addHeader(request, AUTHORIZATION, digest);
        HttpUtils.addHeader(request, USER_AGENT, SystemUtils.getModel());
        // Sent unchanged as the device id header on every request.
        String uniqueId = UniqueIdUtils.getAltUniqueId();
        HttpUtils.addHeader(request, X_DEVICE_ID, uniqueId);
        HttpUtils.addHeader(request, X_CLIENT_VERSION, VersionUtils.getVersion());

        return chain.proceed(request.build());
    }
}
