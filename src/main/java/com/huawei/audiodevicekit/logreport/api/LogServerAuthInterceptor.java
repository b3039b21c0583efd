/*
 * Signs form-encoded log-server requests with HMAC-SHA256 inside an OkHttp interceptor. A request
 * that already carries Authorization passes through untouched. Otherwise the body is read and
 * URL-decoded, then joined with the method, path, query and appID into one string, which is keyed
 * with the SECRET header value. The Base64 signature goes into a new Authorization header, SECRET
 * is removed, and the rebuilt request is sent as a POST carrying the decoded body.
 */
package com.huawei.audiodevicekit.logreport.api;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.Base64;
import com.huawei.audiodevicekit.utils.LogUtils;

import okio.Buffer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 拦截器
 *
 */
public class LogServerAuthInterceptor implements Interceptor {
    private static final String TAG = "DataReport_LogServerAuthInterceptor";
    private static final String ALGORITHM_HMAC_SHA_256 = "HMACSHA256";
    private static final String HMAC_SHA_256 = "HmacSHA256";
    private static final String AUTH_FORMAT = "HMAC-SHA256 appID={0}, signature=\"{1}\"";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests whose headers already hold credentials skip signing, and they still keep any
        // SECRET header.
        if (request.header("Authorization") != null) {
            return chain.proceed(request);
        }

        String method = request.method();
        String path = request.url().encodedPath();
        String query = request.url().encodedQuery();

        String appId = request.url().queryParameter("appID");
        Request newRequest = request;
        Buffer requestBuffer = new Buffer();
        // A null body throws NullPointerException here, so every request that reaches signing must
        // have a body.
        Objects.requireNonNull(newRequest.body()).writeTo(requestBuffer);
        String body =
            URLDecoder.decode(requestBuffer.readUtf8(), StandardCharsets.UTF_8.name());
        // For POST, path /v2/getServerDomain, query appID=a1 and body k=v, this gives
        // POST&/v2/getServerDomain&appID=a1&k=v&appID=a1.
        String signData = method + "&" + path + "&" + query + "&" + body + "&appID=" + appId;
        Plugin.get(Logger.class).d(TAG, "request detail: %s", signData);
        String secret = request.header("SECRET");
        // A missing SECRET header throws here; its value is the HMAC key.
        byte[] rawSignature = hmac(Objects.requireNonNull(secret).getBytes(StandardCharsets.UTF_8),
            signData.getBytes(StandardCharsets.UTF_8));
        String signature = Plugin.get(Base64.class).encodeToString(rawSignature, 2);
        // This produces, for example, HMAC-SHA256 appID=a1, signature="<base64>".
        String authorization = MessageFormat.format(AUTH_FORMAT, appId, signature);
        // The body is replaced with the same decoded bytes that were signed, and SECRET is
        // removed, so the key itself is not sent.
        Request finalRequest = newRequest.newBuilder().post(RequestBody.create(body.getBytes(
            StandardCharsets.UTF_8))).removeHeader("SECRET").addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
            .addHeader("Charset", "UTF-8").addHeader("Authorization", authorization).build();

        return chain.proceed(finalRequest);
    }

    /**
     * Returns an empty array for a null or empty key, for a null message, or when the algorithm or
     * key is rejected, and logs only the exception name.
     */
    private byte[] hmac(byte[] key, byte[] message) {
        if (key == null || key.length == 0) {
            return new byte[0];
        }
        if (message == null) {
            return new byte[0];
        } else {
            try {
                Mac hmac = Mac.getInstance(HMAC_SHA_256);
                SecretKeySpec secret = new SecretKeySpec(key, ALGORITHM_HMAC_SHA_256);
                hmac.init(secret);
                return hmac.doFinal(message);
            } catch (NoSuchAlgorithmException e) {
                LogUtils.e(TAG, "NoSuchAlgorithmException");
            } catch (InvalidKeyException e) {
                LogUtils.e(TAG, "InvalidKeyException");
            }
            return new byte[0];
        }
    }
}
