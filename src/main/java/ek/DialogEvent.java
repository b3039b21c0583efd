package ek;

/**
 * The dialogs and prompts that the question and feedback page shows, posted by LogUploadViewModel
 * and the log upload service. NO_EVENT means nothing is to be shown.
 */
public enum DialogEvent {
    NO_EVENT,
    COLLECTING_DIALOG,
    BLUETOOTH_UNAVAILABLE_DIALOG,
    LOG_UPLOADING,
    DEVICE_DISCONNECT_DIALOG,
    SUBMIT_FAIL,
    CONTINUE_EDIT_DIALOG,
    UPLOAD_EXIT_DIALOG,
    EXIT_SAVE_DIALOG,
    DATA_FEES_REMIND_DIALOG,
    CANCEL_LOG_COLLECT_SUCCESS
}
