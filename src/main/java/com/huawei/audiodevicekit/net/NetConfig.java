/*
 * Reads each asset named by AssetsUtils.listAssets for the "certs" folder into one byte array per
 * asset and keeps the arrays in a shared static list that other code reads through
 * getCertificatesData. initCerts opens each asset and hands the stream to addCertificate, which
 * reads the stream into a single array and appends it. Both methods lock on the class, so their
 * appends do not interleave.
 */
package com.huawei.audiodevicekit.net;

import android.content.Context;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import storage.AssetsUtils;

public class NetConfig {
    public static final String TAG = "NetConfig";

    /**
     * Set true after a successful pass and also just before the one retry in initCerts; once true,
     * a failing call no longer retries.
     */
    private static boolean isLoadedCerts;
    /**
     * Holds one entry per stream given to addCertificate, in call order; the getter returns this
     * live list, and copy-on-write iteration lets readers loop over it while appends happen.
     */
    private static CopyOnWriteArrayList<byte[]> certificatesData = new CopyOnWriteArrayList<>();

    /**
     * Add certificate
     *
     * @param input certificate
     */
    public static synchronized void addCertificate(InputStream input) {
        if (input == null) {
            return;
        }
        try {
            // Chunks are collected first and joined after the loop because the total length is
            // unknown until reading stops. Example: available() gives 3, then 2, then 0, so the
            // list holds arrays of 3 and 2 bytes, count is 5, and the result is those 5 bytes in
            // order.
            List<byte[]> dataList = new ArrayList<>();
            int count = 0;
            // Each chunk is sized by available(), and the loop ends once available() reports zero
            // or less, or a read returns no bytes.
            while (true) {
                int available = input.available();
                if (available <= 0) {
                    break;
                }
                byte[] bytes = new byte[available];
                int read = input.read(bytes);
                if (read <= 0) {
                    break;
                }
                dataList.add(Arrays.copyOf(bytes, read));
                count += read;
            }
            // If available() is zero from the start, count stays 0 and an empty array is still
            // appended.
            byte[] result = new byte[count];
            int pos = 0;
            for (byte[] bytes : dataList) {
                int len = bytes.length;
                System.arraycopy(bytes, 0, result, pos, len);
                pos += len;
            }
            // Reached only when the whole read succeeded; on IOException the partial chunks are
            // dropped and the list is left unchanged.
            certificatesData.add(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static CopyOnWriteArrayList<byte[]> getCertificatesData() {
        return certificatesData;
    }

    /**
     * Initialization protection certificate
     *
     * @param context context
     */
    public static synchronized void initCerts(Context context) {
        LogUtils.d(TAG, "initCerts start");
        try {
            String[] certs = AssetsUtils.listAssets(context, "certs");
            if (certs != null) {
                for (String cert : certs) {
                    InputStream inputStream = AssetsUtils.openAsset(context, "certs" + File.separator + cert);
                    addCertificate(inputStream);
                    // addCertificate does not close the stream, so it is closed here once its
                    // bytes are copied.
                    inputStream.close();
                }
            }
            isLoadedCerts = true;
            LogUtils.d(TAG, "initCerts end");
        } catch (IOException e) {
            // The flag is set before the recursive call, so a second IOException ends at the log
            // line below instead of recursing again. Arrays appended before the failure remain, so
            // the retry can append the same assets a second time. The class lock is reentrant, so
            // the nested synchronized call proceeds.
            if (!isLoadedCerts) {
                isLoadedCerts = true;
                initCerts(context);
            }
            LogUtils.d(TAG, "initCerts fail");
        }
    }
}
