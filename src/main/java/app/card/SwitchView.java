/*
 * View contract for per-device switch controls: every call except setLoading is keyed by the
 * bleMac argument and sets clickability, visibility, enabled or checked state, or reports a data
 * or switch change.
 */
package app.card;

import app.mvp.base.BaseView;

public interface SwitchView extends BaseView {
    void isClickable(String bleMac, boolean isClickable);

    void onActiveVisible(String bleMac, boolean show);

    void setSwitchEnabled(String bleMac, boolean isEnable);

    void setSwitchVisible(String bleMac, boolean isShow);

    void onDataUpdated(String bleMac, String key, String value);

    void setSwitchChecked(String bleMac, boolean isChecked);

    void onSwitchChanged(String bleMac, String key);

    void setLoading(boolean isLoading);
}
