package app.toggle;

import app.mvp.base.BaseView;

public interface ToggleCallback extends BaseView {
    void onStateReceived(boolean isChecked);

    /**
     * Whether the set request succeeded and the requested state arrive together in a single update.
     */
    void onStateSetResult(boolean isSuccess, boolean isChecked);
}
