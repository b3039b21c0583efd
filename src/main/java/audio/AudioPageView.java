package audio;

import app.mvp.base.BaseView;

/**
 * AudioPageView
 */
public interface AudioPageView extends BaseView {
    /**
     * 播放状态改变
     *
     * @param isPlay isPlay
     */
    void onPlayStateChanged(boolean isPlay);
}
