/*
 * Lists the product ids that ProductHelper knows as supported types.
 */
package app.adddevice;

import devicemanager.config.ProductHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceListPresenter implements DeviceListContract {
    private DeviceListView view;

    public DeviceListPresenter(DeviceListView view) {
        this.view = view;
    }

    @Override
    public List<String> getSupportedTypes() {
        // A new mutable list is built on each call, so callers may change it freely.
        return new ArrayList<>(Arrays.asList(ProductHelper.getAllProductIds()));
    }
}
