/*
 * Reads the whole response body as UTF-8 text, logs the status code, and returns a new response
 * whose body is built from that text with the original content type. Reading consumes the body
 * stream, so later consumers can still read the body only through the replacement.
 */
package com.huawei.audiodevicekit.net.retrofit.interceptor;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;

/**
 * LoggerInterceptor
 */
public class LoggerInterceptor implements Interceptor {
    private static final String TAG = LoggerInterceptor.class.getSimpleName();

    /**
     * Returns an empty string for a null stream; a read error stops the loop and returns the text
     * read so far.
     */
    private String inputStream2String(InputStream in) {
        if (in == null) {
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
            LogUtils.i(TAG, "IOException");
        } finally {
            // Runs whether or not reading failed, so the stream is closed on every path.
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
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        MediaType type = body.contentType();
        // The whole body is held in memory as one string before being passed on.
        String content = inputStream2String(body.byteStream());
        body.close();
        LogUtils.i("OtaHelper", "response code: %s", response.code());

        // The body was consumed above, so hand a fresh copy on
        return response.newBuilder()
            .body(ResponseBody.create(type, content))
            .build();
    }
}
