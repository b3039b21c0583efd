package contract;

import app.mvp.base.BaseView;

/**
 * View of the supported products page.
 */
public interface DeviceListView extends BaseView {
}
