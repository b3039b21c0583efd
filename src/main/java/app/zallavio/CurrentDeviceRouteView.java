package app.zallavio;

import com.huawei.audiodevicekit.velrevia.model.MenuItemsBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 当前设备路由
 */
public interface CurrentDeviceRouteView extends BaseView {
    /**
     * 插耳帽类型
     *
     * @param zallavioType 类型
     */
    void onEarplugsType(final int zallavioType);

    /**
     * 是否支持头部控制
     *
     * @param isSupportPelviRex true-支持
     */
    default void onSupportPelviRex(final boolean isSupportPelviRex) {
        // This default only logs. A view that reacts to head control support must override it. The
        // other defaults here do nothing.
        LogUtils.i("ICurrentDeviceRoute", "onSupportPelviRex");
    }

    /**
     * 是否支持点头摇头控制
     *
     * @param isSupportNoddedShake true-支持
     */
    default void onSupportNoddedShake(final boolean isSupportNoddedShake) {

    }

    default void onOfflineFindStateChange(final boolean isOpenFindControl) {
    }

    default void onPelviRexStateChange(final boolean isOpenPelviRex) {
    }

    /**
     * 加载设备MbbMenu 成功
     *
     * @param menuItemBeans 设备MbbMenu
     * @param menuMap 封装
     * @param deviceMac mac地址
     */
    default void onMenuItemsLoaded(final List<MenuItemsBean.ItemsBean> menuItemBeans,
        final Map<String, MenuItemsBean.ItemsBean> menuMap, final String deviceMac) {

    }
}
