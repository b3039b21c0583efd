package com.huawei.audiodevicekit.mvp.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.helpservice.presenter.HelpMainPresenter;
import app.mvp.view.GuideView;
import repository.ServiceView;
import repository.ServiceViewPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The binder that BaseModelActivity creates in onCreate attaches the view and a model to the
 * presenter, detaches the view in onDestroy, and keeps the model when the view comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresenterBinderTest {
    @Test
    public void attachBindsViewAndModelAndDetachReleasesTheView() {
        HelpMainPresenter presenter = new HelpMainPresenter();
        GuideView view = new GuideView() { };
        PresenterBinder<HelpMainPresenter, GuideView, ServiceView> binder = new PresenterBinder<>(presenter, view);

        binder.attach();
        assertSame(view, presenter.getView());
        ServiceView model = presenter.getModel();
        assertTrue(model instanceof ServiceViewPresenter);

        binder.releaseView(new GuideView() { });
        assertSame(view, presenter.getView());

        binder.detach();
        assertNull(presenter.getView());
        assertTrue(binder.isDetached());

        binder.attachView();
        assertSame(view, presenter.getView());
        binder.attach();
        assertSame(model, presenter.getModel());
    }
}
