/*
 * Kinds of profile and adapter events passed to ProfileListener callbacks.
 */
package app.bluetooth.profile;

public enum ProfileEvent {
    A2DP_PROFILE_SERVICE_EVENT,
    HFP_PROFILE_SERVICE_EVENT,
    BLUETOOTH_ADAPTER_EVENT,
    INITIALIZATION_EVENT,
}
