package contract;

import mvp.presenter.BasePresenter;

/**
 * Presenter side of the theme detail page: the theme's package, its download and its use on the
 * device.
 */
public interface ThemeDetailPresenter extends BasePresenter {
    void checkFullResourceExist(String themeId);

    void checkThemeInUse(String mac, String themeId);

    void checkNeedUpdate(String themeId);

    void registerListeners();

    void downloadTheme(String themeId, boolean fullResource);

    void cancelDownload();

    void useTheme(String themeId);

    void release();
}
