package app.toggle;

import app.mvp.base.BaseView;

public interface ToggleCallback extends BaseView {
    void setVisible(boolean visible);

    /**
     * Support and enabled state arrive together in a single update.
     */
    void updateFlags(boolean supported, boolean enabled);
}
