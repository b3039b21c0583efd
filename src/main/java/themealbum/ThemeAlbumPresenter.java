package themealbum;

import com.huawei.libresource.bean.ThemeAlbumBean;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the album theme page.
 */
public interface ThemeAlbumPresenter extends BasePresenter {
    void setDeviceMac(String mac);

    /**
     * Loads the stored album of the device, the text colours and whether the album is in use.
     */
    void loadAlbumTheme();

    /**
     * Stores the album and makes the theme the one in use on the device; the default theme drops
     * the album.
     *
     * @param album the album
     * @param themeId "photo_theme" for the album, or the id of the default theme
     * @param showIndex the picture shown first
     */
    void saveAlbumTheme(ThemeAlbumBean album, String themeId, int showIndex);
}
