/*
 * Shows a version-check prompt as a full-width dialog pinned to the bottom of the screen, driven
 * by a VersionCheckDialogPresenter. initView styles the window and binds four text views, and
 * initData hands the launch Intent to the presenter. onResultReceived fills the title, the message
 * and the cancel label. Each button tells the presenter which choice the user made, then closes
 * the activity.
 */
package com.huawei.audiodevicekit.lib.versioncheck.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.huawei.audiodevicekit.lib.versioncheck.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;

import app.dialog.DialogUtils;

import display.DisplayUtils2;

import launch.LaunchView;
import launch.ResultView;

import versioncheck.VersionCheckDialogPresenter;

/**
 * 版本检查对话框
 *
 */
public class VersionCheckDialogActivity extends MyBaseAppCompatActivity<LaunchView, ResultView>
    implements ResultView {
    /**
     * Bound in initView and null until then, so onResultReceived and setOnclick need initView to
     * have run first.
     */
    private BaseTextView titleView;
    private BaseTextView messageView;
    private BaseTextView positiveButton;
    private BaseTextView negativeButton;

    @Override
    protected int getResId() {
        return R.layout.dialog_layout_version_check;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The width matches the parent and the height wraps the content. A 0.2 dim sits behind the
     * dialog, and zero decor padding lets the sheet reach both screen edges.
     */
    public void setupDialogWindow() {
        // 获取Dialog窗口
        final Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 配置窗口参数
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setDimAmount(0.2f);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setGravity(Gravity.BOTTOM);
            View decorView = dialogWindow.getDecorView();

            // The listener stays registered, so the DialogUtils defaults are applied again on
            // every global layout pass, not only by the direct call below.
            decorView.getRootView()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    applyWindowStyle(dialogWindow);
                });

            DialogUtils.applyDefaultAttributes(dialogWindow, this);
        }

        // 对话框弹出不需要动效
        overridePendingTransition(0, 0);
    }

    private void applyWindowStyle(Window dialogWindow) {
        DialogUtils.applyDefaultAttributes(dialogWindow, this);
    }

    @Override
    protected void initData() {
        getPresenter().handleIntent(getIntent());
    }

    @Override
    protected void initView() {
        setupDialogWindow();
        titleView = findViewById(R.id.message_title);
        messageView = findViewById(R.id.dialog_message);
        negativeButton = findViewById(R.id.dialog_title_message_negative_button);
        positiveButton = findViewById(R.id.dialog_title_message_positive_button);
    }

    @Override
    public LaunchView createPresenter() {
        return new VersionCheckDialogPresenter();
    }

    @Override
    public ResultView getUiImplement() {
        return this;
    }

    @Override
    public void onResultReceived(boolean isMermaid, String title, String message) {
        messageView.setText(message);
        // For the Mermaid style, line spacing adds 0 px and multiplies by 1.1. Otherwise it adds 6
        // dp converted to pixels and keeps a multiplier of 1.
        messageView.setLineSpacing(isMermaid ? 0 : DisplayUtils2.dpToPx(this, 6.0f), isMermaid ? 1.1f : 1);
        // An empty or null title leaves the title view as the layout set it, including its
        // visibility.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX. A scaled unit
        // would apply density a second time.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimension(isMermaid ? R.dimen.accessory_cs_16_dp : R.dimen.margin_14));
        negativeButton.setText(getString(isMermaid ? R.string.mermaid_cancel : R.string.tell_you_later));
    }

    @Override
    protected void setOnclick() {
        // Each listener calls the presenter before finish(). The positive button leads to
        // showRetryView and the negative one to showErrorView.
        positiveButton.setOnClickListener(view -> {
            getPresenter().showRetryView();
            finish();
        });
        negativeButton.setOnClickListener(view -> {
            getPresenter().showErrorView();
            finish();
        });
    }
}
