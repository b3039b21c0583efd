package contract;

import mvp.presenter.BasePresenter;

/**
 * Presenter side of the theme album crop page.
 */
public interface ThemeAlbumCropPresenter extends BasePresenter {
}
