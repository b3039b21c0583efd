/*
 * Shows an error panel with a retry area and a settings button. A click on the root view, wired
 * through ViewClickUtils, swaps in a loading panel for one second and then shows the error panel
 * again. startLoading notifies the refresh listener, swaps the panels and posts a delayed message.
 * LoadingHandler receives that message through a weak reference and calls showErrorView, which
 * clears isLoading so clicks count again. Setting the view to GONE cancels any pending message and
 * restores the error panel at once.
 */
package com.huawei.audiodevicekit.presetkit.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.lang.ref.WeakReference;

import click.ViewClickUtils;

/**
 * Network processing of custom view
 */
public class NetworkErrorView extends FrameLayout {

    private static final String TAG = "NetworkErrorView";

    private static final int WHAT_LOADING_COMPLETE = 1;

    /**
     * Delay of one second, in milliseconds, before the loading panel reverts to the error panel.
     */
    private static final long LOADING_DELAY_TIME = 1000L;

    private LoadingHandler loadingHandler;

    private OnRefreshClickListener refreshListener;

    private TextView retryText;

    private RelativeLayout networkRoot;

    /**
     * Error display
     */
    private RelativeLayout errorRoot;

    /**
     * Loading progress
     */
    private LinearLayout loadingRoot;

    /**
     * Set from a click until showErrorView runs; clicks in between are ignored.
     */
    private boolean isLoading;

    public NetworkErrorView(Context context) {
        super(context);
        initView();
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NetworkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * isLoading is cleared even when the panels are missing.
     */
    private void showErrorView() {
        isLoading = false;
        if (errorRoot == null || loadingRoot == null) {
            return;
        }
        errorRoot.setVisibility(View.VISIBLE);
        loadingRoot.setVisibility(View.GONE);
    }

    /**
     * The inflated layout must supply the four looked-up views. The no-argument Handler
     * constructor binds the handler to the Looper of the thread building the view.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_network_error, this);
        networkRoot = findViewById(R.id.network_root);
        errorRoot = findViewById(R.id.network_error_root);
        loadingRoot = findViewById(R.id.network_loading_root);
        retryText = findViewById(R.id.tv_retry);
        loadingHandler = new LoadingHandler(this);
        ViewClickUtils.setOnClick(networkRoot, this::startLoading);

        ViewClickUtils.setOnClick(findViewById(R.id.btn_network_setting), this::openSettings);
    }

    private void openSettings() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A missing Settings activity is caught and only logged.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d(TAG, "ActivityNotFoundException");
        }
    }

    private void startLoading() {

        if (isLoading) {
            LogUtils.e(TAG, "startLoading isLoading");
            return;
        }
        isLoading = true;
        if (refreshListener != null) {
            // The listener receives the root view and is called before the panels swap.
            refreshListener.onRefresh(networkRoot);
        }
        errorRoot.setVisibility(View.GONE);
        loadingRoot.setVisibility(View.VISIBLE);

        loadingHandler.sendEmptyMessageDelayed(WHAT_LOADING_COMPLETE, LOADING_DELAY_TIME);
    }

    public void setOnRefreshClickListener(OnRefreshClickListener refreshClickListener) {
        refreshListener = refreshClickListener;
    }

    public void setTipsText(String str) {
        // A null or empty string keeps the current text.
        if (!TextUtils.isEmpty(str)) {
            retryText.setText(str);
        }
    }

    public interface OnRefreshClickListener {
        void onRefresh(View view);
    }

    /**
     * Static with a weak reference, so a pending message does not keep the view reachable.
     */
    private static class LoadingHandler extends Handler {
        private WeakReference<NetworkErrorView> viewRef;

        private LoadingHandler(NetworkErrorView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            NetworkErrorView errorView = viewRef.get();
            // Drops messages with other codes and messages that arrive after the view is
            // collected.
            if (errorView == null || msg.what != WHAT_LOADING_COMPLETE) {
                return;
            }
            errorView.showErrorView();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE resets the view; INVISIBLE lets a pending message finish. The null check
        // covers calls made before initView creates the handler.
        if (visibility == View.GONE && loadingHandler != null) {
            loadingHandler.removeCallbacksAndMessages(null);
            showErrorView();
        }
    }
}
