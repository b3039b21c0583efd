package themestate;

import com.huawei.audiodevicekit.theme.R;

/**
 * State of the album theme being edited: nothing to do, waiting to be saved, saved and waiting to
 * be used, or in use on the device. Each state says whether the use button is enabled and which
 * text it shows.
 */
public enum UseStatus {
    IDLE(false, R.string.theme_use),
    TO_BE_SAVED(true, R.string.theme_use),
    TO_BE_USE(true, R.string.theme_use),
    IN_USE(false, R.string.theme_in_use);

    private final boolean isButtonEnabled;

    private final int textResId;

    UseStatus(boolean isButtonEnabled, int textResId) {
        this.isButtonEnabled = isButtonEnabled;
        this.textResId = textResId;
    }

    public boolean isButtonEnabled() {
        return isButtonEnabled;
    }

    public int getTextResId() {
        return textResId;
    }
}
