package contract;

import mvp.presenter.BasePresenter;

/**
 * Presenter side of the theme album "more" page.
 */
public interface ThemeAlbumMorePresenter extends BasePresenter {
}
