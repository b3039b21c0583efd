package callback;

/**
 * Told about the bottom sheet of a device's page: whether it is shown.
 */
public abstract class StateCallback {
    private final String deviceMac;

    protected StateCallback(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    /**
     * The sheet was opened (true) or closed (false).
     */
    public abstract void onSheetStateChanged(boolean isShow);

    /**
     * The sheet finished showing (true) or hiding (false).
     */
    public abstract void onSheetShown(boolean isShow);
}
