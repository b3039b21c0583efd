package com.huawei.audiodevicekit.cloudbase.server;

/**
 * How an api's server stands: enabled or not, its base URL, and the code and message that a
 * disabled server answers with.
 */
public class ServerOption {
    /**
     * The option of a server whose base URL is missing or not a URL: it is disabled.
     */
    public static final ServerOption NOT_SUPPORT_FOR_URL =
            new ServerOption(false, ServerUtils.getFakeUrl(), 404, "server base url is not supported");

    private final boolean enable;

    private final String baseUrl;

    private final int disableCode;

    private final String disableMessage;

    public ServerOption(boolean enable, String baseUrl, int disableCode, String disableMessage) {
        this.enable = enable;
        this.baseUrl = baseUrl;
        this.disableCode = disableCode;
        this.disableMessage = disableMessage;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getDisableCode() {
        return disableCode;
    }

    public String getDisableMessage() {
        return disableMessage;
    }
}
