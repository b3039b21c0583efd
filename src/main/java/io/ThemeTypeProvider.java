package io;

import android.text.TextUtils;

import com.huawei.audiodevicekit.libresource.bean.NearbyBean;

import java.util.List;

/**
 * The theme type (device type) of a device model, as the nearby configuration gives it.
 */
public final class ThemeTypeProvider {
    private static final ThemeTypeProvider INSTANCE = new ThemeTypeProvider();

    private ThemeTypeProvider() {
    }

    public static ThemeTypeProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The device type of the nearby configuration entry of the model, or an empty string when the
     * model has none.
     */
    public String getThemeType(String modelId) {
        if (TextUtils.isEmpty(modelId)) {
            return "";
        }
        List<NearbyBean> beans = NearbyBean.getNearByBeanList();
        if (beans == null) {
            return "";
        }
        for (NearbyBean bean : beans) {
            if (bean != null && modelId.equalsIgnoreCase(bean.getId())) {
                return bean.getDeviceType() == null ? "" : bean.getDeviceType();
            }
        }
        return "";
    }
}
