/*
 * Callbacks the theme list presenter sends back: wrapped preview items, theme configs and preview
 * lists, column changes, market and app-config outcomes, and network state.
 */
package contract;

import com.huawei.audiodevicekit.theme.bean.ThemeConfigBean;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewConfigBean;

import java.util.List;

import app.mvp.base.BaseView;
import wrapper.ItemWrapper;

/**
 * View side of the theme list pages; time is the attempt number of the request answered.
 */
public interface ThemeView extends BaseView {
    void onDownloadRetry(boolean reTry);

    void onThemePreviewLoaded(ItemWrapper<ThemePreviewConfigBean> themePreviewConfigItem);

    /**
     * Like the preview list, market and app-config callbacks, this passes back the time count that
     * the presenter's request methods take.
     */
    void onThemeConfigLoaded(List<ThemeConfigBean> config, int time);

    void onThemePreviewListLoaded(List<ThemePreviewConfigBean> themePreviewConfigBeans, int time);

    void onColumnsChanged(boolean columnChanged);

    void onThemeMarketResult(boolean isThemeShown, int time);

    void onAppConfigResult(boolean success, int time);

    void onNetworkStateChanged(boolean networkConnected);
}
