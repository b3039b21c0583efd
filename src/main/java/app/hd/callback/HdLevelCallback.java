package app.hd.callback;

import app.mvp.base.BaseView;

/**
 * View callback that receives the sound pickup mode to display.
 */
public interface HdLevelCallback extends BaseView {
    /**
     * 显示拾音模式
     *
     * @param spMode 拾音模式
     */
    public void showSpMode(int spMode);
}
