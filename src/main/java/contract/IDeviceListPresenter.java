package contract;

import java.util.List;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the supported products page.
 */
public interface IDeviceListPresenter extends BasePresenter {
    /**
     * The product ids that a device can be added as.
     */
    List<String> getSupportedProductIds();
}
