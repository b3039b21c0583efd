package com.huawei.audiodevicekit.mvp.view;

/**
 * View Life cycle.
 */
public interface ViewLifecycle<U extends MvpView> {
    /**
     * Attach.
     */
    void attach();

    /**
     * AttachView.
     */
    void attachView();

    /**
     * Detach.
     */
    void detach();
}
