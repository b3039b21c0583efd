package contract;

import com.huawei.audiodevicekit.theme.bean.ThemeConfigBean;

import java.util.List;

import mvp.presenter.BasePresenter;

/**
 * Presenter side of the theme list pages: the theme store's market switch, app config, theme
 * configs and previews of the device's model.
 */
public interface ThemePresenter extends BasePresenter {
    void loadConfig();

    void loadDefaults();

    void loadDeviceData(String modelId, String subModelId);

    void requestThemeMarket(int time);

    void requestAppConfig(int time);

    void requestThemeConfig();

    void requestThemeList(int time);

    void requestThemePreviewList(String mac, String modelId, String subModelId, int time);

    void requestThemePreviews(String productId);

    void handleThemeConfig(String modelId, String subModelId, List<ThemeConfigBean> config, int time);

    /**
     * The list page's name for handleThemeConfig.
     */
    default void buildPreviewList(String modelId, String subModelId, List<ThemeConfigBean> config, int time) {
        handleThemeConfig(modelId, subModelId, config, time);
    }

    String getPreviewPath(String mac, String modelId, String subModelId, String themeId);

    void reportProduct(String productId);

    void registerListeners();

    void release();
}
