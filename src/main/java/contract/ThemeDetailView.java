/*
 * Callbacks the theme detail presenter sends back: retry and reload, download start and percent,
 * update and full-resource checks, preview readiness and whether the theme is in use.
 */
package contract;

import app.mvp.base.BaseView;

/**
 * View side of the theme detail page.
 */
public interface ThemeDetailView extends BaseView {
    void onNetworkRetry();

    void onReload();

    void onDownloadProgress(int percent);

    void onNeedUpdate(boolean isFullResourceNeedUpdate);

    void onFullResourceExist(boolean isExist);

    void onDownloadStarted();

    void onThemeUsed();

    void onThemeInUse(boolean isInUse);

    void onPreviewReady(boolean hasPreviewImage);

    void onRetry();

    void onThemeStatus(boolean isInUse);
}
