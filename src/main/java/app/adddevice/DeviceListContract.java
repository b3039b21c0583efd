/*
 * A model that lists supported product types, with an empty view.
 */
package app.adddevice;

import app.mvp.MvpModel;

import java.util.List;

public interface DeviceListContract extends MvpModel {
    List<String> getSupportedTypes();

    interface DeviceListView {

    }
}
