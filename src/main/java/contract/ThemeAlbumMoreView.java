package contract;

import app.mvp.base.BaseView;

/**
 * View side of the theme album "more" page.
 */
public interface ThemeAlbumMoreView extends BaseView {
}
