/*
 * Builds the TLS pieces the shared OkHttp client is configured with: a socket factory and a trust
 * manager from the secure SSL library, both created from an Android Context, plus that library's
 * strict hostname verifier. Each factory method catches the checked exceptions of key store and
 * certificate loading, logs a short message and returns null. Callers must therefore test the
 * result before use.
 */
package com.huawei.audiodevicekit.net.okhttp;

import android.content.Context;
import android.util.Log;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OkHttpBuildHelper
 */
public class OkHttpBuildHelper {

    /**
     * tag
     */
    private static final String TAG = "OkHttpBuildHelper";

    /**
     * Ssl socket工厂
     *
     * @param context context
     */
    public static SSLSocketFactory getSslSocketFactory(Context context){
        // Stays null when the context is null or any listed exception is thrown; OkHttpUtil then
        // keeps OkHttp's default TLS setup.
        SSLSocketFactory sslSocketFactory = null;
        if (context != null) {
            try {
                sslSocketFactory = SecureSSLSocketFactory.getInstance(context);
                Log.d(TAG, "is active");
            } catch (IOException e) {
                LogUtils.e(TAG, "get sslSocket factory io fail");
            } catch (NoSuchAlgorithmException e) {
                LogUtils.e(TAG, "no such algorithm");
            } catch (CertificateException e) {
                LogUtils.e(TAG, "get certificate fail");
            } catch (KeyStoreException e) {
                LogUtils.e(TAG, "key store fail");
            } catch (IllegalAccessException e) {
                LogUtils.e(TAG, "illegal access exception");
            } catch (KeyManagementException e) {
                LogUtils.e(TAG, "key management exception");
            }
        }
        return sslSocketFactory;
    }

    /**
     * Aegis证书管理器
     *
     * @param context context
     */
    public static X509TrustManager initAegisTrustManager(Context context){
        // Null on a null context or on any caught exception; nothing is retried.
        X509TrustManager trustManager = null;
        if (context != null) {
            try {
                // A new trust manager is built on every call, so certificates are loaded again
                // each time.
                trustManager = new SecureX509TrustManager(context);
                Log.d(TAG, "initAegisX509TrustManager is active");
            } catch (IOException e) {
                LogUtils.e(TAG, "init aegisTrustManager IO exception");
            } catch (NoSuchAlgorithmException e) {
                LogUtils.e(TAG, "no such algorithm");
            } catch (CertificateException e) {
                LogUtils.e(TAG, "certificate init fail");
            } catch (KeyStoreException e) {
                LogUtils.e(TAG, "key store fail");
            }
        }
        return trustManager;
    }

    /**
     * 主机验证器
     */
    public static HostnameVerifier getHostnameVerifier(){
        // Returns a shared constant, so every caller gets the same verifier and no context is
        // needed.
        return SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
    }
}
