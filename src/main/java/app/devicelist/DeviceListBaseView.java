/*
 * Marker view type for device list screens. It adds nothing to BaseView.
 */
package app.devicelist;

import app.mvp.base.BaseView;

public interface DeviceListBaseView extends BaseView {

}
