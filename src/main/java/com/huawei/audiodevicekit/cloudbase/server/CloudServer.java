package com.huawei.audiodevicekit.cloudbase.server;

/**
 * One server of a group: its base URL.
 */
public class CloudServer {
    private final String baseUrl;

    /**
     * A server given by its full base URL.
     *
     * @param baseUrl base URL, e.g. "https://host"
     */
    public CloudServer(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * A server given by host URL and port.
     *
     * @param host host URL, e.g. "https://host"
     * @param port port
     */
    public CloudServer(String host, int port) {
        this(host + ":" + port);
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
