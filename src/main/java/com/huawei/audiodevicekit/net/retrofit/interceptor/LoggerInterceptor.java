package com.huawei.audiodevicekit.net.retrofit.interceptor;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import qp.d0_2;
import qp.e0_2;
import qp.w_2;
import qp.x_2;

/**
 * LoggerInterceptor
 */
public class LoggerInterceptor implements w_2 {
    private static final String TAG = LoggerInterceptor.class.getSimpleName();

    private String inputStream2String(InputStream in) {
        if (in == null) {
            // A missing stream gives an empty body rather than an error.
            return "";
        }
        InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(reader);
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // On a read error, the text read so far is still returned.
            LogUtils.i(TAG, "IOException");
        } finally {
            try {
                reader.close();
                in.close();
            } catch (IOException e) {
                LogUtils.i(TAG, "IOException while close");
            }
        }
        return builder.toString();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public d0_2 intercept(@NonNull w_2.a_2 chain) throws IOException {
        // The request proceeds first, so the body read below is the real response.
        d0_2 response = chain.a(chain.request());
        e0_2 body = response.s();
        x_2 type = body.contentType();
        // Lines are joined without their line breaks, so the body passed on does not keep them.
        String content = inputStream2String(body.byteStream());
        body.close();
        LogUtils.i("OtaHelper", "response code: %s", response.w());

        // The body was consumed above, so hand a fresh copy on
        return response.F()
            .b(e0_2.create(type, content))
            .c();
    }
}
