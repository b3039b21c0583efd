package themealbum;

import com.huawei.audiodevicekit.theme.bean.ThemeAlbumFontBean;
import com.huawei.libresource.bean.ThemeAlbumBean;

import java.util.List;

import app.mvp.base.BaseView;

/**
 * The album theme page: the user's own pictures as the theme of a device.
 */
public interface ThemeAlbumView extends BaseView {
    void onAlbumLoaded(ThemeAlbumBean album);

    /**
     * The album was dropped and the device went back to the default theme.
     */
    void onAlbumDeleted();

    /**
     * The text colours offered for the pictures.
     */
    void onFontsLoaded(List<ThemeAlbumFontBean> fontList);

    /**
     * Whether the album is the theme in use on the device.
     */
    void onUseStatusResult(boolean isUse);
}
