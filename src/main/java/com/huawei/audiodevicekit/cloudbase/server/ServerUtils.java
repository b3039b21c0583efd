/*
 * Turns an ApiServer annotation into what the HTTP layer needs: a ServerOption and a list of
 * OkHttp interceptors. resolveOption reads the base URL of the target's current server from
 * Environment and validates it with checkUrl. It then returns either the shared
 * NOT_SUPPORT_FOR_URL option or a new option carrying the enable flag, the URL, and the disable
 * code and message. resolveInterceptors instantiates each Interceptor class listed on the
 * context's ApiServer by reflection.
 */
package com.huawei.audiodevicekit.cloudbase.server;

import com.huawei.audiodevicekit.cloudbase.Environment;
import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.exception.CloudBaseException;
import com.huawei.audiodevicekit.cloudbase.http.HttpContext;
import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Disable;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Interceptor;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


/**
 * Resolves server options and interceptors from ApiServer annotations
 *
 */
public final class ServerUtils {
    private static final String TAG = "CloudBase_ServerUtils";

    private ServerUtils() {
    }

    /**
     * Rejects an empty URL or one that java.net.URL cannot parse, logging the target's simple
     * name; only the syntax is checked and nothing is contacted.
     */
    private static boolean checkUrl(ApiServer server, String url) {
        if (StringUtils.isEmpty(url)) {
            Plugin.get(Logger.class).e(TAG, "%s base url is empty", server.target().getSimpleName());
            return false;
        }
        try {
            new URL(url);
        } catch (MalformedURLException se) {
            Plugin.get(Logger.class).e(TAG, "%s base url is not url: %s", server.target().getSimpleName(), url);
            return false;
        }
        return true;
    }

    /**
     * Assembles a fixed URL string one character at a time from a literal character list.
     */
    public static String getFakeUrl() {
        List<Character> data = Arrays.asList('h', 't', 't', 'p', ':', '/', '/', 'f', 'a', 'k', 'e');
        StringBuilder builder = new StringBuilder();
        for (Character character : data) {
            builder.append(character);
        }
        return builder.toString();
    }

    private static <T extends CloudApi> String resolveBaseUrl(ApiServer server) {
        return Environment.getOrCreate(server.target()).currentServer()
            .getBaseUrl();
    }

    public static List<okhttp3.Interceptor> resolveInterceptors(HttpContext context) {
        Interceptor[] interceptors = context.getApiServer().interceptors().value();
        // With no declared interceptors this returns the shared immutable empty list, so callers
        // must not add to it.
        if (interceptors.length == 0) {
            return Collections.emptyList();
        }

        List<okhttp3.Interceptor> result = new ArrayList<>();
        for (Interceptor interceptor : interceptors) {
            okhttp3.Interceptor instance;
            try {
                // Tries a public constructor taking the HttpContext first; any failure here,
                // including an exception thrown inside that constructor, falls through to the
                // no-arg attempt.
                Constructor<?> constructor
                    = interceptor.value().getConstructor(HttpContext.class);
                instance = (okhttp3.Interceptor) constructor.newInstance(context);
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
                | InvocationTargetException ignore) {
                // fall back to the no-arg constructor
                try {
                    // Class.newInstance needs an accessible no-arg constructor; if it is missing
                    // or inaccessible, resolution stops with a CloudBaseException instead of
                    // skipping the interceptor.
                    instance = (okhttp3.Interceptor) interceptor.value().newInstance();
                } catch (IllegalAccessException | InstantiationException ignore1) {
                    throw new CloudBaseException("Interceptor %s do not have default constructor", interceptor.value());
                }
            }
            result.add(instance);
        }

        return result;
    }

    public static <T extends CloudApi> ServerOption resolveOption(ApiServer server) {
        String url = resolveBaseUrl(server);
        Disable disable = server.disable();
        // An empty or unparsable URL yields NOT_SUPPORT_FOR_URL; the disable code and message read
        // above are used only when the URL passes.
        if (!checkUrl(server, url)) {
            return ServerOption.NOT_SUPPORT_FOR_URL;
        } else {
            return new ServerOption(server.enable(), url, disable.disableCode(), disable.disableMessage());
        }
    }
}
