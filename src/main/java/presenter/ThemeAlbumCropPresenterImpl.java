package presenter;

import app.mvp.base.BaseSimplePresenter;
import contract.ThemeAlbumCropPresenter;
import contract.ThemeAlbumCropView;

/**
 * Presenter of the theme album crop page; the page does its work itself and only binds to it.
 */
public class ThemeAlbumCropPresenterImpl extends BaseSimplePresenter<ThemeAlbumCropView> implements ThemeAlbumCropPresenter {
}
