package contract;

import app.mvp.base.BaseView;

/**
 * View side of the theme album crop page.
 */
public interface ThemeAlbumCropView extends BaseView {
}
