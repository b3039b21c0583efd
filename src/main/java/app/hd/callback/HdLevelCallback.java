package app.hd.callback;

import app.mvp.base.BaseView;

/**
 * View callback that receives the HD volume level to display.
 */
public interface HdLevelCallback extends BaseView {
    /**
     * 设置hd音量档位
     *
     * @param higLevel 音量档位
     */
    public void setHdLevel(int higLevel);
}
