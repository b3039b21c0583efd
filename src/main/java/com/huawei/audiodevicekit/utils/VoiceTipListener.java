package com.huawei.audiodevicekit.utils;

import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/**
 * VoiceTipListener
 *
 */
public interface VoiceTipListener {
    /**
     * bindScrollView
     *
     * @param scrollView scrollView
     */
    void bindScrollView(ScrollView scrollView);

    /**
     * attachFragment
     *
     * @param fragment fragment
     */
    void attachFragment(Fragment fragment);


    /**
     * show
     */
    void onShow();

    /**
     * dismiss
     */
    default void onDismiss() {}

    /**
     * hide
     */
    void onHide();

    /**
     * error
     *
     * @param msg msg
     */
    default void onError(String msg) {};
}
