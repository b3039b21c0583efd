package callback;

import app.mvp.base.BaseView;

/**
 * View callbacks that report recording and playback state changes.
 */
public interface SwitchCallback extends BaseView {
    /**
     * in recording model
     **/
    void setRecording(boolean isRecording);

    /**
     * in playing model
     **/
    void setPlaying(boolean isPlaying);
}
