package app.minedex;

import app.mvp.base.BaseView;

/**
 * IndexView
 */
public interface IndexView extends BaseView {
    /**
     * 展示指示器
     *
     * @param index index
     */
    void showIndex(int index);
}
