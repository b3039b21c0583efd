package com.huawei.audiodevicekit.cloudbase.server;

/**
 * The servers of one cloud service, one per environment. Environment switches the group to a
 * ServerType, and currentServer gives the server of that type.
 */
public abstract class CloudServerGroup {
    private CloudServer current;

    public abstract CloudServer dev();

    public abstract CloudServer safe();

    public abstract CloudServer test();

    public abstract CloudServer release();

    /**
     * Points the group at the server of a type.
     *
     * @param type the environment
     * @param options options of the switch, which these groups do not use
     */
    public void switchTo(ServerType type, Object... options) {
        switch (type) {
            case DEV:
                current = dev();
                break;
            case SAFE:
                current = safe();
                break;
            case TEST:
                current = test();
                break;
            default:
                current = release();
                break;
        }
    }

    /**
     * The server that the group points at (the release server until a switch).
     *
     * @return the server
     */
    public CloudServer currentServer() {
        if (current == null) {
            current = release();
        }
        return current;
    }
}
