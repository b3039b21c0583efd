/*
 * Declares the menu states of the recording screen: shown, hidden, closed, enabled or disabled,
 * plus its title, items, animation, loading, empty and error states.
 */
package galrator;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the recording screen.
 */
public interface RecordMenuView extends BasePresenter {
    void showMenuError();

    void showMenuEmpty();

    void hideMenu();

    void showMenu();

    void showMenuItems();

    void closeMenu();

    void showMenuAnimation();

    void showMenuTitle();

    void disableMenu();

    void showMenuLoading();

    void enableMenu();
}
