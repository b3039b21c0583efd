package app.devicecard;

import app.mvp.base.BaseView;

public interface DeviceBindView extends BaseView {

    void onRefresh();

    /**
     * The signed-in user's display name comes first, then the avatar URL.
     */
    void onDeviceBound(String userName, String avatarUrl);

}
