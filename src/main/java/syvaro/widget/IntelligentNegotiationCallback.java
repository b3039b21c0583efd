package syvaro.widget;

import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.IGetIntelligentNegotiationListener;

/**
 * Adapts the service listener to SyvaRoCallback by passing the boolean unchanged to
 * onIntelligentNegotiation.
 */
public final class IntelligentNegotiationCallback
        implements IGetIntelligentNegotiationListener {
    public final SyvaRoView.SyvaRoCallback callback;

    public IntelligentNegotiationCallback(SyvaRoView.SyvaRoCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onGetIntelligentNegotiation(boolean enable) {
        // The primitive is boxed here, so this path never hands the callback a null.
        callback.onIntelligentNegotiation(enable);
    }
}
