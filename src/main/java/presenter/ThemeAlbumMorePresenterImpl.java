package presenter;

import app.mvp.base.BaseSimplePresenter;
import contract.ThemeAlbumMorePresenter;
import contract.ThemeAlbumMoreView;

/**
 * Presenter of the theme album "more" page; the page does its work itself and only binds to it.
 */
public class ThemeAlbumMorePresenterImpl extends BaseSimplePresenter<ThemeAlbumMoreView> implements ThemeAlbumMorePresenter {
}
