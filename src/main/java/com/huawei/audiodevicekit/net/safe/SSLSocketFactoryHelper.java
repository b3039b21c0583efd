/*
 * Builds the TLS pieces used for HTTPS requests: it turns the certificate bytes held by NetConfig
 * into streams, wraps them into a TLSv1.2 socket factory, and hands out a strict hostname
 * verifier, a library-backed socket factory and a lazily created shared trust manager.
 * getCertificates feeds getSslSocketFactory(List), which passes the streams with an empty key
 * store to TempSslSocketFactoryEx; that subclass restricts each socket it creates to TLSv1.2 and
 * to the cipher suites chosen by its superclass. The only shared state is the trust manager, built
 * once under LOCK. Each builder logs a failure and returns null, so callers must handle null.
 */
package com.huawei.audiodevicekit.net.safe;

import com.huawei.audiodevicekit.net.NetConfig;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.secure.android.common.encrypt.utils.EncryptUtil;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactoryNew;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * ssl socket factory helper
 *
 */
public class SSLSocketFactoryHelper {
    private static final String TAG = "SSLSocketFactoryHelper";

    /**
     * The single protocol passed to the key-store factory and enabled on every socket that
     * TempSslSocketFactoryEx creates.
     */
    private static final String TLS_PROTOCOL = "TLSv1.2";

    /**
     * Shared trust manager, volatile so the unlocked first read in getX509TrustManager sees a
     * fully built instance published by another thread.
     */
    private static volatile X509TrustManager sX509TrustManager;

    private static final Object LOCK = new Object();

    /**
     * get certificates from the certificate data held by NetConfig
     *
     */
    public static List<InputStream> getCertificates() {
        LogUtils.d(TAG, "NetConfig-getCertificates");
        // A fresh list of new streams is built on every call, because each ByteArrayInputStream
        // can be read through only once, and a list already consumed by one factory is left at its
        // end.
        List<InputStream> certificates = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<byte[]> list = NetConfig.getCertificatesData();
        // No certificate data yields an empty list, which in turn makes getSslSocketFactory(List)
        // return null.
        if (list == null || list.isEmpty()) {
            return certificates;
        }
        for (byte[] bytes : list) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            certificates.add(inputStream);
        }
        return certificates;
    }

    /**
     * hostName verify
     *
     * @return HostnameVerifier
     */
    public static HostnameVerifier getHostnameVerifier() {
        // Returns the library's strict verifier constant, so every caller gets the same instance.
        return SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
    }

    private static SecureRandom getSecureRandom() {
        // Switches EncryptUtil to its BouncyCastle mode before generating; if genSecureRandom
        // gives null, a platform SecureRandom is used instead, so the result is never null.
        EncryptUtil.setBouncycastleFlag(true);
        SecureRandom secureRandom = EncryptUtil.genSecureRandom();
        return secureRandom != null ? secureRandom : new SecureRandom();
    }

    /**
     * get ssl socket factory by in style way
     * e.g: @SecureSSLSocketFactoryNew
     *
     * @return SSLSocketFactory
     */
    public static javax.net.ssl.SSLSocketFactory getSslSocketFactory() {
        LogUtils.d(TAG, "getSslSocketFactory-----");
        SecureSSLSocketFactoryNew secureSSLSocketFactoryNew = null;
        try {
            // Built from the application context and the random from getSecureRandom; every
            // checked failure below is only logged, so the method returns null in that case.
            secureSSLSocketFactoryNew =
                SecureSSLSocketFactoryNew.getInstance(ContextUtils.getContext(), getSecureRandom());
            LogUtils.d(TAG, "is active");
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
        } catch (java.security.KeyManagementException e) {
            LogUtils.e(TAG, "key management exception");
        }
        return secureSSLSocketFactoryNew;
    }

    /**
     * get x509 trust manager
     * Double CheckLock implementation singleton
     *
     * @return X509TrustManager
     */
    public static X509TrustManager getX509TrustManager() {
        // The first check runs without locking for the common path; the second check inside LOCK
        // stops two threads that both saw null from building two instances.
        if (sX509TrustManager == null) {
            synchronized (LOCK) {
                if (sX509TrustManager == null) {
                    // If initialization fails this stores null, so a later call tries again
                    // instead of keeping the failure.
                    sX509TrustManager = initAegisTrustManager();
                }
            }
        }
        return sX509TrustManager;
    }

    private static X509TrustManager initAegisTrustManager() {
        // aegis x509 trust manager
        SecureX509TrustManager aegisTrustManager = null;
        try {
            // Built from the application context; each checked exception is logged and leaves the
            // result null.
            aegisTrustManager = new SecureX509TrustManager(ContextUtils.getContext());
            LogUtils.d(TAG, "initAegisX509TrustManager is active");
        } catch (IOException e) {
            LogUtils.e(TAG, "init aegisTrustManager IO exception");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(TAG, "no such algorithm");
        } catch (CertificateException e) {
            LogUtils.e(TAG, "certificate init fail");
        } catch (KeyStoreException e) {
            LogUtils.e(TAG, "key store fail");
        }
        return aegisTrustManager;
    }

    /**
     * define sslSocket factory
     * TempSslSocketFactoryEx for enable specific protocol HTTPS request,
     * intentionally overriding default protocols.
     *
     * @param certificateFiles Certificate file InputStream List.
     *                         the local certificate file for http/https secure.
     * @return SSLSocketFactory, or null if no certificate is given or creation fails
     */
    public static javax.net.ssl.SSLSocketFactory getSslSocketFactory(List<InputStream> certificateFiles) {
        LogUtils.d(TAG, "getSslSocketFactory-----");
        // With no certificates there is nothing to trust, so null is returned;
        // SecurityWebViewClient passes that result straight to
        // HttpsURLConnection.setSSLSocketFactory.
        if (certificateFiles == null || certificateFiles.isEmpty()) {
            return null;
        }
        SSLSocketFactory sslSocketFactory = null;
        try {
            // An empty key store of the platform default type; the superclass receives it together
            // with the certificate streams and the protocol.
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            sslSocketFactory = new TempSslSocketFactoryEx(trustStore, certificateFiles, TLS_PROTOCOL);
            LogUtils.d(TAG, "getSslSocketFactory(certificateFiles) is active");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(TAG, "no such algorithm exception");
        } catch (KeyStoreException e) {
            LogUtils.e(TAG, "key store fail");
        } catch (java.security.KeyManagementException e) {
            LogUtils.e(TAG, "key management get fail");
        }
        return sslSocketFactory;
    }

    /**
     * define temp SSLSocketFactory class
     */
    public static class TempSslSocketFactoryEx extends LogSslSocketFactory {
        /**
         * construction for temp ssl socket factory
         *
         * @param trustStore         KeyStore
         * @param keyManagerPassword String
         * @throws NoSuchAlgorithmException from super
         * @throws KeyManagementException   from super
         */
        public TempSslSocketFactoryEx(KeyStore trustStore, String keyManagerPassword)
            throws NoSuchAlgorithmException, KeyManagementException {
            // This variant always uses TLS_PROTOCOL and takes no certificate list.
            super(trustStore, keyManagerPassword, TLS_PROTOCOL);
        }

        /**
         * construction for temp ssl socket factory
         *
         * @param trustStore       KeyStore
         * @param certificateFiles InputStream List
         * @param protocol         String
         * @throws NoSuchAlgorithmException from super
         * @throws KeyManagementException   from super
         */
        public TempSslSocketFactoryEx(KeyStore trustStore, List<InputStream> certificateFiles, String protocol)
            throws NoSuchAlgorithmException, KeyManagementException {
            super(trustStore, certificateFiles, protocol);
            LogUtils.d(TAG, "TempSslSocketFactoryEx--");
        }

        @Override
        public Socket createSocket() throws IOException {
            // Sockets come from the SSL context held by the superclass; only an SSLSocket is
            // restricted, and any other socket type is returned untouched.
            Socket socket = getSslContext().getSocketFactory().createSocket();
            if (socket instanceof SSLSocket) {
                SSLSocket sslSocket = (SSLSocket) socket;
                // TLS_PROTOCOL is set here whatever protocol was given to the constructor, so
                // sockets from this factory negotiate TLSv1.2 only.
                sslSocket.setEnabledProtocols(new String[] {TLS_PROTOCOL});
                LogSslSocketFactory.setEnableSafeCipherSuites(sslSocket);
                return sslSocket;
            }
            return socket;
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            // Layers TLS over an already connected socket and applies the same protocol and
            // cipher-suite restrictions as createSocket().
            Socket createdSocket = getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);
            if (createdSocket instanceof SSLSocket) {
                SSLSocket sslSocket = (SSLSocket) createdSocket;
                sslSocket.setEnabledProtocols(new String[] {TLS_PROTOCOL});
                LogSslSocketFactory.setEnableSafeCipherSuites(sslSocket);
                return sslSocket;
            }
            return createdSocket;
        }
    }
}
