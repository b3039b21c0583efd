package app.callback3;

import app.mvp.base.BaseView;

/**
 * Progress view 基础类
 *
 */
public interface ProgressView extends BaseView {

    /**
     * onProgress
     *
     * @param progress progress
     */
    void onProgress(int progress);

    /**
     * onComplete
     */
    void onComplete();
}
