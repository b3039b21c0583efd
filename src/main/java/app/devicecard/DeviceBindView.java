package app.devicecard;

import app.mvp.base.BaseView;

public interface DeviceBindView extends BaseView {

    void onRefresh();

    /**
     * The serial comes first, then the name.
     */
    void onDeviceBound(String serial, String name);

}
