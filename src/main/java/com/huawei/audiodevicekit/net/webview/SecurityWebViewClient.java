/*
 * Intercepts WebView GET requests and fetches them itself over HttpsURLConnection, using the
 * TLSv1.2 socket factory and strict hostname verifier from SSLSocketFactoryHelper, then returns
 * the body as a WebResourceResponse. shouldInterceptRequest calls processRequest, which opens and
 * configures the connection; getWebResourceResponse then reads the status, content type and
 * charset. Whenever processRequest yields null (no URI, a non-HTTPS URL, no certificates, a
 * missing content type, video or HLS content, or an I/O failure), WebView's own loading is used
 * instead. The remaining overrides only delegate to WebViewClient.
 */
package com.huawei.audiodevicekit.net.webview;

import android.net.Uri;
import android.os.Build;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.huawei.audiodevicekit.net.safe.SSLSocketFactoryHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/**
 * safety webview client, loads HTTPS resources through TLS1.2 connections.
 *
 */
public class SecurityWebViewClient extends WebViewClient {
    private static final String TAG = "SecurityWebViewClient";

    /**
     * Only HTTP 200 reads the normal input stream; any other status, such as 404, reads the error
     * stream.
     */
    private static final int SUCCESS_CODE = 200;

    private static final String SPLIT = ";";

    private static final String CHARSET_PREFIX = "charset=";

    /**
     * Closes the body stream when there is one, then always disconnects; it runs on each early
     * exit in getWebResourceResponse so that the connection is not left open.
     */
    private static void release(InputStream inputStream, HttpsURLConnection connection) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                LogUtils.e(TAG, "close inputStream fail!");
            }
        }
        connection.disconnect();
    }

    private static WebResourceResponse getWebResourceResponse(WebResourceResponse response,
        HttpsURLConnection connection) {
        try {
            InputStream inputStream;
            // getResponseCode sends the request, so the stream chosen below follows the server's
            // status.
            int responseCode = connection.getResponseCode();
            if (responseCode == SUCCESS_CODE) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }

            // This check only logs; a CBC suite does not stop the response.
            if (connection.getCipherSuite().contains("CBC")) {
                LogUtils.d(TAG, "processRequest--getCipherSuite contains CBC");
            }

            String contentType = connection.getContentType();
            // Without a content type the response cannot be typed, so null is returned and WebView
            // loads the resource itself.
            if (contentType == null) {
                LogUtils.e(TAG, "contentType is null.");
                release(inputStream, connection);
                return null;
            }
            // HLS playlists and video are not passed through here: the connection is dropped and
            // the incoming response is returned, which is null when called from processRequest, so
            // WebView fetches these itself.
            if (contentType.contains("vnd.apple.mpegurl") || contentType.contains("video")) {
                release(inputStream, connection);
                return response;
            }
            // This keeps only the media type, e.g. "text/html; charset=utf-8" becomes "text/html",
            // and takes the charset parameter separately.
            String charset = null;
            if (contentType.contains(SPLIT)) {
                String[] split = contentType.split(SPLIT);
                if (split.length > 0) {
                    contentType = split[0].trim();
                }
                // Parameters after the media type are matched against charset= regardless of case;
                // if several appear, the last one wins.
                for (int i = 1; i < split.length; i++) {
                    String param = split[i].trim();
                    if (param.toLowerCase(Locale.ROOT).startsWith(CHARSET_PREFIX)) {
                        // For example charset="UTF-8" gives UTF-8 once the prefix is cut and the
                        // quotes are removed.
                        charset = param.substring(CHARSET_PREFIX.length()).replace("\"", "").trim();
                    }
                }
            }
            // charset stays null when the content type has no charset parameter or no semicolon at
            // all.
            response = new WebResourceResponse(contentType, charset, inputStream);
        } catch (IOException e) {
            LogUtils.e(TAG, "getWebResourceResponse fail!");
            return null;
        }
        return response;
    }

    /**
     * process web resource request to ensure HTTPS requests are requested by TLS1.2.
     *
     * @param uri the request uri
     * @return the respond WebResourceResponse, or null if the request is not handled
     */
    public static WebResourceResponse processRequest(Uri uri) {
        WebResourceResponse response = null;
        try {
            if (uri == null) {
                LogUtils.e(TAG, "processRequest uri is null.");
                return null;
            }
            // A URL that does not open an HttpsURLConnection, such as plain http, falls through to
            // return null and is left to WebView's normal loading.
            URL url = new URL(uri.toString());
            URLConnection urlConnection = url.openConnection();
            if (urlConnection instanceof HttpsURLConnection) {
                HttpsURLConnection connection = (HttpsURLConnection) urlConnection;
                // Certificates are read again for every request; when none are configured the
                // factory is null, HttpsURLConnection rejects it with IllegalArgumentException,
                // and the catch below makes the method return null.
                connection.setSSLSocketFactory(
                    SSLSocketFactoryHelper.getSslSocketFactory(SSLSocketFactoryHelper.getCertificates()));
                connection.setHostnameVerifier(SSLSocketFactoryHelper.getHostnameVerifier());
                connection.setRequestMethod("GET");
                response = getWebResourceResponse(response, connection);
                return response;
            }
        } catch (MalformedURLException e) {
            LogUtils.e(TAG, "MalformedURLException");
        } catch (IOException e) {
            LogUtils.e(TAG, "IOException");
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "IllegalArgumentException");
        }
        return null;
    }

    /**
     * Plain delegation to WebViewClient, as with the next two overrides.
     */
    @Override
    public void onPageFinished(WebView webView, String result) {
        super.onPageFinished(webView, result);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        LogUtils.d(TAG, "shouldInterceptRequest");
        if (request == null) {
            LogUtils.e(TAG, "WebResourceRequest is null.");
            return null;
        }
        // Only GET requests are intercepted; others keep their method, body and headers in WebView.
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            return super.shouldInterceptRequest(view, request);
        }

        // A null from processRequest means the request was not handled here, so the default
        // WebViewClient result is returned.
        WebResourceResponse response = processRequest(request.getUrl());
        if (response == null) {
            response = super.shouldInterceptRequest(view, request);
        }
        return response;
    }
}
