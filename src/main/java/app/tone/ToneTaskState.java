/*
 * Enumerates the eight states of a tone task, with IDLE declared first.
 */
package app.tone;

/**
 * Tone Task State
 *
 */
public enum ToneTaskState {
    IDLE,

    SET_SWITCH_VOL,

    QUERY,

    SET_TONE_ID_NO_DOWNLOAD,

    SET_TONE_ID_DOWNLOAD,

    TONE_ID_DOWNLOAD_MEDIUM,

    TONE_ID_DOWNLOAD_SUCCESS,

    DOWNLOAD_APPLICATION,
}
