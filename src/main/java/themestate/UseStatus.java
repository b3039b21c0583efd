package themestate;

/**
 * State of the album theme being edited: nothing to do, waiting to be saved, saved and waiting to
 * be used, or in use on the device.
 */
public enum UseStatus {
    IDLE,
    TO_BE_SAVED,
    TO_BE_USE,
    IN_USE
}
