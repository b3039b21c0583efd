/*
 * Declares the operations behind the pinch settings screen: taking the launch intent, reading,
 * setting and saving pinch values, labelling and binding text per event, and answering whether
 * pinch is supported and enabled.
 */
package velbezo;

import android.content.Intent;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.evnedex.bean.PinchBean;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

/**
 * Presenter side of the pinch settings screen.
 */
public interface PinchSettingsView extends BaseView {
    void setIntent(Intent intent);

    void resetPinchSettings();

    void showPinchHint();

    void release();

    void setPinchMode(int function);

    void updatePinchLabel(int event, String leftPinchText, String rightPinchText);

    PinchBean getPinchBean();

    void setPinchLevel(int level);

    void savePinchSettings();

    void bindPinchText(int event, MultiUsageTextView pinchTextView);

    void registerNotifyListener();

    boolean isPinchEnabled();

    boolean isPinchSupported();
}
