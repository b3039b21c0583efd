/*
 * Describes a client app allowed to use the DataRouter data channel, identified by package name
 * and one or more SHA-256 signature strings. Two preset clients are defined as constants, one of
 * which carries two signatures. Equality and hash code are both derived from toString, which
 * includes the package name and signature list but not the application name. As a result, two
 * clients that differ only in display name are equal.
 */
package com.huawei.audiodevicekit.datarouter.base;

import java.util.Arrays;
import java.util.List;

/**
 * Description: 允许访问DataRouter数据通道的客户端。
 */
public class RoutingClient {
    /**
     * 智慧生活App允许访问DataRouter数据通道的信息，包名和签名信息缺一不可。
     */
    public static final RoutingClient AILIFE = new RoutingClient("智慧生活", "com.huawei.smarthome",
            "c1580c475f5f9ae1ee968fa7f7f1256c204732bec5a827e4af00075c9acca4c3");

    /**
     * 智慧音频App允许访问DataRouter数据通道的信息，包名和签名信息缺一不可。
     */
    public static final RoutingClient AUDIO_CONNECT = new RoutingClient("智慧音频", "com.huawei.audiogenesis",
            "9ed880dacf93b9df3f60671b415b326875fc8845a75880f0ddb87213f3ffc12a",
            "fe04c94c69b7a95ad70921cfab5223e979453946badef8ca8ea8308451bb7cbd");

    private final String applicationName;

    private final String packageName;

    /**
     * Its element order matters for equality, because the list's text form is what gets compared.
     */
    private final List<String> sha256;

    /**
     * 使用应用程序名，包名和签名构造出一个客户端允许对象。
     *
     * @param applicationName 应用程序名。
     * @param packageName     包名。
     * @param sha256          签名。
     */
    public RoutingClient(String applicationName, String packageName, String... sha256) {
        this.applicationName = applicationName;
        this.packageName = packageName;
        // Arrays.asList wraps the varargs array as a fixed-size list; passing no signatures gives
        // an empty list.
        this.sha256 = Arrays.asList(sha256);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoutingClient)) {
            return false;
        }

        // A null o fails the instanceof check first; otherwise the two toString texts are
        // compared.
        return String.valueOf(this).equals(String.valueOf(o));
    }

    /**
     * 获取应用程序名。
     *
     * @return 返回应用程序名。
     */
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * 获取包名。
     *
     * @return 返回包名。
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 获取签名。
     *
     * @return 返回签名。
     */
    public List<String> getSha256() {
        return sha256;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both use the same toString text.
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        return "RoutingClient{" +
                "packageName='" + packageName + '\'' +
                ", sha256='" + sha256 + '\'' +
                '}';
    }
}
