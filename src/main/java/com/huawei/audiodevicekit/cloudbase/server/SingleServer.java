package com.huawei.audiodevicekit.cloudbase.server;

/**
 * A group with one server for every environment: its release server.
 */
public abstract class SingleServer extends CloudServerGroup {
    @Override
    public CloudServer dev() {
        return release();
    }

    @Override
    public CloudServer safe() {
        return release();
    }

    @Override
    public CloudServer test() {
        return release();
    }
}
