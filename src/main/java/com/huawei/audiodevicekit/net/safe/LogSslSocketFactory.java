/*
 * Builds a TLS socket factory that checks server certificates against trust managers made from a
 * caller-supplied KeyStore. The KeyStore is filled either from an app asset (a whole BKS store, or
 * one X.509 certificate) or from a list of certificate streams. Each constructor collects the
 * store's X509TrustManagers with addTrustManagers and then calls initSslContext. initSslContext
 * installs a wrapper trust manager that passes server checks to the first collected manager. Every
 * public createSocket overload takes a socket from the context's own factory and passes it through
 * the private createSocket(Socket), which filters cipher suites and limits protocols to TLSv1.2.
 */
package com.huawei.audiodevicekit.net.safe;

import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import storage.AssetsUtils;

public class LogSslSocketFactory extends SSLSocketFactory {
    /**
     * Initial capacity of the trust manager list.
     */
    private static final int DEFAULT_CAPACITY = 10;

    private static final String TAG = "LogSslSocketFactory";

    /**
     * Protocol list applied to every SSLSocket by the private createSocket(Socket).
     */
    private static final String[] TLS_SUPPORT_VERSIONS
            = {"TLSv1.2"};
    private static final String KEY_CERTIFICATE = "X.509";
    private static final String KEY_ALGORITHM = "X509";
    private static final String SSL_SOCKET_EXCEPTION_MESSAGE
            = "SSLSocket checkServerTrusted error";
    private static final String ALIAS_TRUST_STORE = "trust";
    private static final String KEY_BKS = "bks";
    /**
     * Password passed to every KeyStore.load call in both constructors.
     */
    private static final String TRUST_CHAR = "";
    private static final String TLS_SUPPORT_VERSION = "TLSv1.2";

    /**
     * Created in each constructor but only initialised by initSslContext; every createSocket
     * overload uses this context's socket factory.
     */
    private SSLContext mSslContext;

    /**
     * Filled by addTrustManagers. Only index 0 is ever read, by getTrustManager and
     * dealCheckServerTrusted.
     */
    private ArrayList<X509TrustManager> mX509TrustManagers = new ArrayList<>(DEFAULT_CAPACITY);

    /**
     * The uri names an asset read through AssetsUtils. Both branches ask for a TLSv1.2 context, so
     * the security argument does not change the result. A null keyStore or an empty uri returns
     * before initSslContext, which leaves the context uninitialised.
     */
    public LogSslSocketFactory(KeyStore keyStore, String uri, String security)
            throws NoSuchAlgorithmException, KeyManagementException {
        mSslContext = SSLContext.getInstance(TLS_SUPPORT_VERSION);
        if (TextUtils.equals(security, TLS_SUPPORT_VERSION)) {
            mSslContext = SSLContext.getInstance(TLS_SUPPORT_VERSION);
        }
        if (keyStore == null || TextUtils.isEmpty(uri)) {
            return;
        }

        InputStream inputStream = null;
        try {
            inputStream = AssetsUtils.openAsset(ContextUtils.getContext(), uri);
            String trustAlgorithm;
            // A BKS store is loaded whole from the asset and uses the "X509" trust algorithm. Any
            // other type treats the asset as one X.509 certificate and uses the platform default
            // algorithm.
            if (TextUtils.equals(keyStore.getType(), KEY_BKS)) {
                trustAlgorithm = KEY_ALGORITHM;
                inputStream.reset();
                keyStore.load(inputStream, TRUST_CHAR.toCharArray());
            } else {
                trustAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                CertificateFactory cf = CertificateFactory.getInstance(KEY_CERTIFICATE);
                Certificate ca = cf.generateCertificate(inputStream);
                // Loading with a null stream creates an empty store, and setCertificateEntry needs
                // that before it will work. The single certificate is then stored under the alias
                // "trust".
                keyStore.load(null, TRUST_CHAR.toCharArray());
                keyStore.setCertificateEntry(ALIAS_TRUST_STORE, ca);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(trustAlgorithm);
            tmf.init(keyStore);
            //保留TrustManager
            addTrustManagers(tmf);
            LogUtils.d(TAG, "new AccountX509TrustManager end");
        } catch (IOException e) {
            LogUtils.d(TAG, "reset or load or close io exception");
            throw new KeyManagementException("reset or load or close io exception", e);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.d(TAG, "no such algorithm ");
            throw e;
        } catch (CertificateException e) {
            LogUtils.d(TAG, "certificate operate failed");
            throw new KeyManagementException("certificate operate failed", e);
        } catch (KeyStoreException e) {
            LogUtils.d(TAG, "key store failed");
            throw new KeyManagementException("key store failed", e);
        } finally {
            // Runs on success and on failure, so the asset stream is closed either way; a failure
            // to close is only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.d(TAG, TAG, "io close fail");
                }
            }
        }

        // Reached only when no exception was thrown, so the wrapper trust manager always sees the
        // collected managers.
        initSslContext();
    }

    /**
     * Creates a new instance of LogSslSocketFactory
     *
     * @param streams .cer's inputStream
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws KeyManagementException KeyManagementException
     */
    public LogSslSocketFactory(KeyStore keyStore, List<InputStream> streams, String security)
            throws NoSuchAlgorithmException, KeyManagementException {
        LogUtils.d(TAG, "LogSslSocketFactory--");
        mSslContext = SSLContext.getInstance(TLS_SUPPORT_VERSION);

        if (TextUtils.equals(security, TLS_SUPPORT_VERSION)) {
            mSslContext = SSLContext.getInstance(TLS_SUPPORT_VERSION);
        }

        // Same early return as the asset constructor: with no streams or no keyStore the context
        // is never initialised.
        if (streams == null || streams.size() == 0 || keyStore == null) {
            return;
        }

        InputStream inputStream = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance(KEY_CERTIFICATE);
            keyStore.load(null, TRUST_CHAR.toCharArray());

            // Each certificate is stored under its list index as the alias, so entries do not
            // overwrite one another. For example, three streams give the aliases "0", "1" and "2".
            int i = 0;
            int size = streams.size();
            while (i < size) {
                inputStream = streams.get(i);
                keyStore.setCertificateEntry(Integer.toString(i++), cf.generateCertificate(inputStream));
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            //保留TrustManager
            addTrustManagers(tmf);

            LogUtils.d(TAG, "create account X509 trust manager end");
        } catch (CertificateException e) {
            LogUtils.d(TAG, TAG, "certificate operate fail");
        } catch (KeyStoreException e) {
            LogUtils.d(TAG, "key store error");
        } catch (IOException e) {
            LogUtils.d(TAG, "reset or load or close io exception");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.d(TAG, TAG, "no such algorithm ");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.d(TAG, "io close fail");
                }
            }
        }

        initSslContext();
    }

    /**
     * Returns the context, which is initialised only if the constructor got past its early return.
     */
    public SSLContext getSslContext() {
        return mSslContext;
    }

    /**
     * getSupportedCipherSuites
     *
     * @return an empty array
     */
    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    /**
     * getDefaultCipherSuites
     *
     * @return an empty array
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    /**
     * Returns the first collected manager, or null when none were collected, for example after an
     * early return.
     */
    public X509TrustManager getTrustManager() {
        if (mX509TrustManagers != null && mX509TrustManagers.size() > 0) {
            return mX509TrustManagers.get(0);
        } else {
            return null;
        }
    }

    /**
     * Wraps an existing connected socket in TLS, then applies the same cipher and protocol limits
     * as the other overloads.
     */
    @Override
    public Socket createSocket(Socket arg0, String arg1, int arg2, boolean arg3)
            throws IOException {
        return createSocket(mSslContext.getSocketFactory().createSocket(arg0, arg1, arg2, arg3));
    }

    @Override
    public Socket createSocket(String arg0, int arg1) throws IOException {
        return createSocket(mSslContext.getSocketFactory().createSocket(arg0, arg1));
    }

    @Override
    public Socket createSocket(InetAddress arg0, int arg1) throws IOException {
        // The address is turned into its host address string before it is passed to the context's
        // factory.
        return createSocket(mSslContext.getSocketFactory().createSocket(arg0.getHostAddress(), arg1));
    }

    @Override
    public Socket createSocket(String arg0, int arg1, InetAddress arg2, int arg3)
            throws IOException {
        return createSocket(mSslContext.getSocketFactory().createSocket(arg0, arg1, arg2, arg3));
    }

    @Override
    public Socket createSocket(InetAddress arg0, int arg1, InetAddress arg2, int arg3)
            throws IOException {
        return createSocket(mSslContext.getSocketFactory().createSocket(arg0.getHostAddress(), arg1, arg2, arg3));
    }

    @Override
    public Socket createSocket() throws IOException {
        return createSocket(mSslContext.getSocketFactory().createSocket());
    }

    /**
     * Replaces the socket's enabled suites with the subset kept by TlsUtils.tlsFilter. A null
     * socket, or one with no enabled suites, is left untouched.
     */
    public static void setEnableSafeCipherSuites(SSLSocket s) {
        if (s == null) {
            return;
        }
        String[] enableCiphers = s.getEnabledCipherSuites();
        if (enableCiphers == null || enableCiphers.length == 0) {
            return;
        }
        LogUtils.d(TAG, "Before filtering enableCiphers = " + enableCiphers.length);
        List<String> enabledCiphersList = TlsUtils.tlsFilter(enableCiphers);
        LogUtils.d(TAG, "After filtering enabledCiphersList = " + enabledCiphersList.size());
        enableCiphers = enabledCiphersList.toArray(new String[0]);
        s.setEnabledCipherSuites(enableCiphers);
    }

    /**
     * Sockets that are not SSLSockets are returned unchanged. SSLSockets get filtered suites and
     * only TLSv1.2 enabled.
     */
    private Socket createSocket(Socket arg) {
        if (arg instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) arg;
            setEnableSafeCipherSuites(ssl);
            ssl.setEnabledProtocols(TLS_SUPPORT_VERSIONS);
            arg = ssl;
        }
        return arg;
    }

    /**
     * With no collected managers every chain is rejected. Otherwise the first manager decides, and
     * any CertificateException it throws propagates and fails the handshake.
     */
    private void dealCheckServerTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
        if (mX509TrustManagers.size() <= 0) {
            throw new CertificateException(SSL_SOCKET_EXCEPTION_MESSAGE);
        }
        X509TrustManager trustManager = mX509TrustManagers.get(0);
        if (trustManager != null) {
            trustManager.checkServerTrusted(arg0, arg1);
        }
    }

    /**
     * Keeps only X509TrustManager instances and appends them without clearing, so the managers
     * already in the list stay first.
     */
    private void addTrustManagers(TrustManagerFactory tmf) {
        TrustManager[] trustManagers = tmf.getTrustManagers();
        if (trustManagers != null) {
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    mX509TrustManagers.add((X509TrustManager) trustManager);
                }
            }
        }
        if (mX509TrustManagers.isEmpty()) {
            LogUtils.d(TAG, "couldn't find a X509TrustManager!");
        }
    }

    /**
     * The context gets no key managers (null), the single wrapper trust manager, and a fresh
     * SecureRandom. The wrapper reads mX509TrustManagers at handshake time, not at init time.
     */
    private void initSslContext() throws KeyManagementException {
        TrustManager[] myTrustManager = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] arg0, String arg1) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] arg0, String arg1)
                    throws CertificateException {
                dealCheckServerTrusted(arg0, arg1);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        SecureRandom secureRandom = new SecureRandom();
        mSslContext.init(null, myTrustManager, secureRandom);
    }
}
