package app.bluetooth.model;

/**
 * Link state a device channel keeps beside its data handling: whether an audio profile was seen
 * connected during the last connection attempt, and the heartbeat setting of the link.
 */
public abstract class BaseDevice {
    private final Heartbeat heartbeat = new Heartbeat();

    private volatile boolean profileConnected;

    public Heartbeat getHeartbeat() {
        return heartbeat;
    }

    public boolean isProfileConnected() {
        return profileConnected;
    }

    public void setProfileConnected(boolean profileConnected) {
        this.profileConnected = profileConnected;
    }

    /**
     * Heartbeat setting of a link: the interval in milliseconds, 0 when no heartbeat runs.
     */
    public static class Heartbeat {
        private volatile int interval;

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }
}
