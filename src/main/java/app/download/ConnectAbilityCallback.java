package app.download;

/**
 * Receives the connect ability that the device reports.
 */
public interface ConnectAbilityCallback {
    /**
     * On result
     *
     * @param connectAbility the connect ability
     */
    void onResult(int connectAbility);
}
