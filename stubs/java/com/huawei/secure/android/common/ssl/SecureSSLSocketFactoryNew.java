// Stand-in for the Huawei secure SSL library (com.huawei.secure.android.common.ssl), which no
// registry serves: the TLS socket factory that takes the caller's random source. Only the members
// that the app calls.
package com.huawei.secure.android.common.ssl;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

public class SecureSSLSocketFactoryNew extends SecureSSLSocketFactory {
    private static volatile SecureSSLSocketFactoryNew instance;

    private SecureSSLSocketFactoryNew(Context context, SecureRandom random)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException,
            KeyManagementException {
        super(context, random);
    }

    public static SecureSSLSocketFactoryNew getInstance(Context context, SecureRandom random)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException,
            IllegalAccessException, KeyManagementException {
        if (instance == null) {
            synchronized (SecureSSLSocketFactoryNew.class) {
                if (instance == null) {
                    instance = new SecureSSLSocketFactoryNew(context, random);
                }
            }
        }
        return instance;
    }
}
