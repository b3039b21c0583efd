/*
 * Adds three things to the presenter-binding fragment base: a fixed view setup sequence, an
 * optional ViewStub inflated on demand, and a tag-keyed set of child callback objects. Once the
 * view exists, initViews, bindStub, setupViews and afterViewsReady run in that order, so the hooks
 * after bindStub can already use stubView. Registered children receive onResume before this
 * fragment's own resume and onInitView before its destruction. The stub is inflated at most once,
 * on a later main-thread message, and onStubViewCreated receives the inflated content before
 * stubInflated is set.
 */
package com.huawei.audiodevicekit.mvp.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.mvp.view.MvpView;

import app.view.BaseActivityCallbacks;

import java.util.HashMap;
import java.util.Map;

public abstract class MyBaseFragment<P extends BaseView, U extends MvpView> extends com.huawei.audiodevicekit.mvp.view.support.BaseFragment<P, U> {

    /**
     * Keyed by tag. Adding under a tag that is already present replaces the earlier object.
     */
    protected final Map<String, BaseActivityCallbacks> subFragments = new HashMap<>();
    protected ViewStub stubView;
    protected boolean stubInflated = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null container is passed straight to the inflater here; it is not special-cased.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindStub(view);
        setupViews();
        afterViewsReady();
    }

    @Override
    public void onDestroy() {
        for (BaseActivityCallbacks baseFragment: subFragments.values()) {
            // Each registered child gets onInitView here, before the superclass destroys this
            // fragment.
            baseFragment.onInitView();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        for (BaseActivityCallbacks baseFragment: subFragments.values()) {
            // Children are resumed before super.onResume runs.
            baseFragment.onResume();
        }
        super.onResume();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View fragmentView);

    protected void setupViews() {

    }

    protected void bindStub(View fragmentView) {
        // With the default getStubId of View.NO_ID, findViewById returns null, so stubView stays
        // null and scheduleStubInflate does nothing.
        stubView = fragmentView.findViewById(getStubId());
        if (stubView != null) {
            stubView.setOnInflateListener(this::onStubInflated);
        }
    }

    private void onStubInflated(ViewStub stub, View inflated) {
        onStubViewCreated(inflated);
        // inflateStub checks this flag, so scheduling inflation several times still inflates only
        // once.
        stubInflated = true;
    }

    protected void onStubViewCreated(View stubView) {}

    protected int getStubId() {
        return View.NO_ID;
    }

    protected void afterViewsReady() {

    }

    protected void scheduleStubInflate() {
        // Each call makes its own Handler on the main looper. Posting delays inflation until the
        // current main-thread work is done, for example until after onViewCreated returns.
        Handler mMainHandler = new Handler(Looper.getMainLooper());
        mMainHandler.post(this::inflateStub);
    }

    private void inflateStub() {
        if (stubView != null && !stubInflated) {
            stubView.inflate();
        }
    }

    protected void addSubFragment(String tag, BaseActivityCallbacks baseFragment, Bundle savedInstanceState){
        // A null callback or a null or empty tag is silently ignored.
        if(!(baseFragment == null || TextUtils.isEmpty(tag))){
            subFragments.put(tag,baseFragment);
            // A newly added child gets the saved state and is resumed at once, rather than waiting
            // for this fragment's next onResume.
            baseFragment.onSaveState(savedInstanceState);
            baseFragment.onResume();
        }
    }

    protected void removeSubFragment(String tag){
        subFragments.remove(tag);
    }

    /**
     * Passes the flag to every registered child through onWindowFocusChanged2.
     */
    protected void notifyConnectState(boolean isVisibility){
        for (BaseActivityCallbacks fragment: subFragments.values()) {
            fragment.onWindowFocusChanged2(isVisibility);
        }
    }
}
