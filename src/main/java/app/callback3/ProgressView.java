package app.callback3;

import app.screen.BaseUiView;

/**
 * Progress view 基础类
 *
 */
public interface ProgressView extends BaseUiView {

    /**
     * setProgress
     *
     * @param progress progress
     */
    void setProgress(int progress);

    /**
     * onComplete
     */
    void onComplete();
}
