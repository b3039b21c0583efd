package galrator;

import app.mvp.base.BaseView;

/**
 * Recording settings screen: state of the auto-transfer option.
 */
public interface RecordOptionView extends BaseView {
    void setOptionChecked(boolean checked);

    void setOptionEnabled(boolean checked);

    void setOptionVisible(boolean checked);

    void setOptionLocked(boolean locked);

    void setOptionValue(String deviceName, boolean isCurrentDevice);
}
