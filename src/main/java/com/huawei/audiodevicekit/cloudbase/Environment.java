package com.huawei.audiodevicekit.cloudbase;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.cloudbase.exception.CloudBaseException;
import com.huawei.audiodevicekit.cloudbase.server.CloudServerGroup;
import com.huawei.audiodevicekit.cloudbase.server.ServerType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cloud server environment, keeps the current {@link ServerType} and all
 * cached {@link CloudServerGroup} in sync
 */
public final class Environment {
    /**
     * All cached server groups.
     */
    private static final Map<Class<? extends CloudServerGroup>, CloudServerGroup> SERVER_GROUP = new ConcurrentHashMap<>();

    /**
     * Current environment.
     */
    private static ServerType currentEnvironment = ServerType.RELEASE;

    /**
     * Gets server notice of the group ,or will create it.
     *
     * @param cloudServerGroup cloud server notice group class.
     * @param <T>              {@link CloudServerGroup} type
     * @return server notice group
     */
    @NonNull
    public static synchronized <T extends CloudServerGroup> T getOrCreate(Class<T> cloudServerGroup) {
        // A new group is switched to the current environment before it is stored, so no caller
        // gets a group in another environment.
        if (!SERVER_GROUP.containsKey(cloudServerGroup)) {
            try {
                // newInstance needs an accessible no-argument constructor; otherwise
                // CloudBaseException is thrown.
                T serverGroup = cloudServerGroup.newInstance();
                // initial first switch to currentEnvironment
                serverGroup.switchTo(currentEnvironment);
                SERVER_GROUP.put(cloudServerGroup, serverGroup);
            } catch (IllegalAccessException | InstantiationException ex) {
                throw new CloudBaseException("Server definition do not have default constructor", ex);
            }
        }
        // The cast holds because entries are only put keyed by their own class.
        return (T) SERVER_GROUP.get(cloudServerGroup);
    }

    /**
     * Checks current environment
     *
     * @param environment environment to compare with
     * @return true if current environment equals environment, else false
     */
    public static synchronized boolean is(ServerType environment) {
        return now() == environment;
    }

    /**
     * Return current environment
     *
     * @return current environment
     */
    public static synchronized ServerType now() {
        return currentEnvironment;
    }

    /**
     * Switch to another environment and reset all api cache
     *
     * @param environment environment {@link ServerType}
     * @param options     options for environment
     */
    public static synchronized void switchTo(ServerType environment, Object... options) {
        // The options reach only groups already cached; groups created later get the
        // single-argument switchTo.
        for (CloudServerGroup each : SERVER_GROUP.values()) {
            each.switchTo(environment, options);
        }
        // The environment is set after every cached group has switched.
        Environment.currentEnvironment = environment;
        // Proxies hold server options resolved at build time, so they are dropped and rebuilt on
        // the next getApi.
        ApiProxy.reset();
    }
}
