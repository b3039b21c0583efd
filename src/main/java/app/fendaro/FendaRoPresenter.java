/*
 * Connects a view callback to a routed service that is looked up once in the constructor by
 * interface and path. Query and set calls forward to that service, and the service's replies are
 * passed back to the view. If the lookup returned null, both calls log a warning and return, and
 * the view receives no callback.
 */
package app.fendaro;

import com.huawei.audiodevicekit.utils.LogUtils;

import router.FentaViaHelper;

/**
 * FendaRoPresenter。
 *
 */
public class FendaRoPresenter implements FendaRoContract {
    private FendaRoContract.FendaRoCallback view;

    /**
     * This service contract comes from another package and shares the simple name of the
     * implemented interface, so it is fully qualified.
     */
    private app.rallator.FendaRoContract service;

    /**
     * 构造方法。
     *
     * @param view View
     */
    public FendaRoPresenter(FendaRoContract.FendaRoCallback view) {
        this.view = view;
        service = FentaViaHelper.getService(
            app.rallator.FendaRoContract.class, "/fendaro/service/FendaRoApi");
    }

    private void notifySetResult(String address, boolean result) {
        view.onStateSet(address, result);
    }

    @Override
    public void setFendaRo(String address, boolean isEnabled) {
        if (service == null) {
            LogUtils.w("FendaRoRepository", "fendaRoService is null");
            return;
        }
        // The view gets the address and state that the service reports back, not the arguments
        // passed in here.
        service.setFendaRoState(address, isEnabled, (address1, isEnable) -> notifySetResult(address1, isEnable));
    }


    @Override
    public void queryFendaRo(String address) {
        if (service == null) {
            LogUtils.w("FendaRoRepository", "fendaRoService is null");
            return;
        }
        // Success goes to onStateLoaded and failure goes to onStateUnavailable. Both receive the
        // device address and value supplied by the service.
        service.getFendaRoState(address, new app.rallator.FendaRoContract.StateListener() {
            @Override
            public void onSuccess(String deviceMac, boolean isOn) {
                view.onStateLoaded(deviceMac, isOn);
            }

            @Override
            public void onFailure(String deviceMac, boolean isOn) {
                view.onStateUnavailable(deviceMac, isOn);
            }
        });

    }
}
