package app.mvp.view;

import android.content.Intent;

import app.mvp.base.BaseView;

/**
 * Presenter of the FAQ list page: it takes the page's intent and the page index to load.
 */
public interface IntentView extends BaseView {
    void setIntent(Intent intent);

    void setPageIndex(int pageIndex);
}
