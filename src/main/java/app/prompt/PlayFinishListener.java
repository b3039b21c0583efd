/*
 * Callback that signals the end of a playback.
 */
package app.prompt;

public interface PlayFinishListener {
    /**
     * onPlayFinished
     *
     */
    void onPlayFinished();

}
