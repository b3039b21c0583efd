/*
 * Declares what a gesture function page can be told to show: double click support, each ear's
 * long-press action, the function list for a setting type, the setting result, and the long-press
 * dialog and its feedback state.
 */
package velbezo;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;

import java.util.List;

/**
 * View side of a gesture function page.
 */
public interface LongPressView extends BaseView {
    void setDoubleClickSupported(boolean isSupport);

    void setLongPressAction(int function, boolean isLeft);

    void setLongPressVisible(boolean isSupportMusic);

    void showLongPressLabel(String label);

    void setLongPressItems(String settingType, List<Integer> functionList);

    void longPressResult();

    void showLongPressDialog(int function, boolean isLeft, boolean inCall, String settingType);

    void hideLongPressDialog();

    void showLongPressState(ChannelSettingsB feedback);
}
