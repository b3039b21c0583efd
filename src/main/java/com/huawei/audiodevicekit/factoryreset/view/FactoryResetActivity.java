/*
 * Runs the factory-reset screen for the device whose address arrives as the "mac" extra. It works
 * through a presenter: initData calls showError(mac), the do button opens a confirmation dialog,
 * and confirm or retry call showMessage(mac). showLoading, hideLoading and updateProgress switch
 * between the check, doing and done layouts and build result dialogs, posting their view changes
 * with runOnUiThread so they may be called from any thread. Two flags share the state: resetting
 * blocks leaving while a reset runs, and reset, kept across recreation, picks the done screen.
 */
package com.huawei.audiodevicekit.factoryreset.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.factoryreset.R;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.activity.ActivityStackApi;
import factoryreset.FactoryResetPresenter;
import ui.view2.ConnectView;
import ui.view2.ContentView;

@Router(path = "/factoryreset/activity/FactoryResetActivity")
public class FactoryResetActivity extends MyBaseAppCompatActivity<ConnectView, ContentView>
        implements ContentView {
    /**
     * Set only by showLoading and restored from the saved bundle. It decides whether hideLoading
     * shows the done screen or leaves.
     */
    private boolean reset = false;

    private String mac;

    private HmTitleBar titleBar;

    private ConstraintLayout checkLayout;

    private ConstraintLayout doingLayout;

    private ConstraintLayout doneLayout;

    private HwButton doButton;

    private HwButton doneButton;

    private HwProgressBar progressBar;

    private BaseTextView donePrompt;

    private BaseTextView contentPrompt;

    private CustomDialog dialog;

    private CustomDialog.Builder dialogBuilder;

    /**
     * True from showLoading until hideLoading, and while true both back paths show a toast instead
     * of leaving.
     */
    private boolean resetting;

    private void showDoneState() {
        checkLayout.setVisibility(View.GONE);
        doButton.setVisibility(View.GONE);
        doingLayout.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.VISIBLE);
    }

    private void showDialog() {
        // Built again here so the dialog shown carries the style, buttons and title set on the
        // builder after updateProgress created it.
        dialog = dialogBuilder.build();
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Cancel only reports the click and closes the dialog, leaving the screen on the check layout.
     */
    private static void onCancelClick(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "20310003");
        dialog.dismiss();
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "20310004");
        dialog.dismiss();
        // The reset goes ahead only through this presenter call, made after the dialog is closed.
        getPresenter().showMessage(mac);
    }

    private void onExitClick(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "20310007");
        dialog.dismiss();
        finish();
    }

    private void onRetryClick(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "20310008");
        // This changes the builder, not the open dialog, so it only affects a dialog built from
        // this builder later.
        dialogBuilder.setNegativeTextColor(getResources().getColor(R.color.base_subtablayout_indicator_color));
        getPresenter().showMessage(mac);
        dialog.dismiss();
    }

    /**
     * true gives the confirmation pair (cancel, plus confirm in red). false gives the failure pair
     * (exit in red, which finishes the activity, plus retry, which calls the presenter again).
     */
    private void setDialogButtons(boolean operation) {
        if (operation) {
            dialogBuilder.setNegativeButton(
                    getString(R.string.mermaid_cancel),
                    (dialog, which) -> FactoryResetActivity.onCancelClick(dialog, which));
            dialogBuilder.setPositiveTextColor(getResources().getColor(R.color.emui_badge_red))
                    .setPositiveButton(
                            getString(R.string.factory_reset_check_dialog_confirm),
                            (dialog, which) -> onConfirmClick(dialog, which));
        } else {
            dialogBuilder.setNegativeTextColor(getResources().getColor(R.color.emui_badge_red))
                    .setNegativeButton(getString(R.string.mermaid_exit), (dialog, which) -> onExitClick(dialog, which));
            dialogBuilder.setPositiveTextColor(getResources().getColor(R.color.base_subtablayout_indicator_color))
                    .setPositiveButton(getString(R.string.mermaid_retry), (dialog, which) -> onRetryClick(dialog, which));
        }
    }

    /**
     * Applies the same rule as onBackPressed to the title bar's arrow.
     */
    private void onNavigateBack(View view) {
        if (resetting) {
            ToastUtils.showShortToastText(getString(R.string.factory_reset_doing_prompt));
        } else {
            finish();
        }
    }

    private void showDoneStateLater() {
        checkLayout.setVisibility(View.GONE);
        doButton.setVisibility(View.GONE);
        doingLayout.setVisibility(View.GONE);
        doneLayout.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Flags are set on the calling thread before the view work is posted, so a back press that
        // comes before the runnable runs is already blocked.
        resetting = true;
        reset = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Plugin.get(ActivityStackApi.class).addWhitelist(FactoryResetActivity.this);
                checkLayout.setVisibility(View.GONE);
                doButton.setVisibility(View.GONE);
                doingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public Context getContext() {
        return FactoryResetActivity.this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_factory_reset;
    }

    @Override
    public void hideLoading() {
        // Cleared first so that onBackPressed below is not blocked by the reset guard.
        resetting = false;
        // If no reset began, the screen leaves with result 9. For example, hideLoading without an
        // earlier showLoading calls setResult(9) and then goes back.
        if (reset) {
            runOnUiThread(this::showDoneStateLater);
        } else {
            setResult(9);
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    });
        }
    }

    @Override
    public void initData() {
        // May be null if the extra is missing, and it is passed to the presenter unchanged.
        mac = getIntent().getStringExtra("mac");
        checkLayout.setVisibility(View.VISIBLE);
        doButton.setVisibility(View.VISIBLE);
        // DecimalFormat("0") turns 10 into "10" and the percent instance turns 0.1 into "10%" in
        // locales that write it so, and these fill the two prompt placeholders.
        donePrompt.setText(getResources().getString(R.string.factory_reset_done_prompt,
                new DecimalFormat("0").format(10)));
        contentPrompt.setText(getResources().getString(R.string.factory_reset_content_prompt,
                NumberFormat.getPercentInstance().format(0.1)));
        getPresenter().showError(mac);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.tv_title);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.factory_reset_title);
        titleBar.setOnIvAppBarNavigateClickListener(view -> onNavigateBack(view));

        checkLayout = findViewById(R.id.quick_reminder_check_layout);
        doingLayout = findViewById(R.id.quick_reminder_doing_layout);
        doneLayout = findViewById(R.id.quick_reminder_done_layout);
        doButton = findViewById(R.id.factory_reset_do_button);
        doneButton = findViewById(R.id.factory_reset_done_button);
        progressBar = findViewById(R.id.hm_progress_bar);
        donePrompt = findViewById(R.id.factory_reset_done_prompt);
        contentPrompt = findViewById(R.id.factory_reset_content_prompt);
    }

    @Override
    public void updateProgress(boolean operation, int errCode) {
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
        }
        // A fresh builder each time, so buttons and colours from an earlier dialog do not carry
        // over, and the dialog is not cancelable, so only its buttons close it.
        dialogBuilder = new CustomDialog.Builder(this);
        dialog = dialogBuilder.build();
        dialogBuilder.setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE).setCancelable(false);
        this.setDialogButtons(operation);
        BiReportUtils.dotting("20310005", "" + errCode);
        /* the dialog text depends on the result code */
        switch (errCode) {
            case 101003:
                dialogBuilder.setTitle(getString(R.string.factory_reset_status_incorrect_prompt));
                break;
            case 100005:
                dialogBuilder.setTitle(getString(R.string.factory_reset_audio_busy_prompt));
                break;
            case 101002:
                dialogBuilder.setTitle(getString(R.string.factory_reset_low_battery_prompt,
                        NumberFormat.getPercentInstance().format(0.1)));
                break;
            case 100000:
                dialogBuilder.setTitle(getString(R.string.factory_reset_check_dialog_title));
                break;
            default:
                break;
        }
        runOnUiThread(this::showDialog);
    }

    @Override
    public void onBackPressed() {
        // Back presses during a reset only show a toast, so the flow cannot be left midway.
        if (resetting) {
            ToastUtils.showShortToastText(getString(R.string.factory_reset_doing_prompt));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's dialog is closed before the activity is torn down.
        getPresenter().dismissDialog();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the key written by onSaveInstanceState, so a screen recreated after a reset goes
        // straight back to the done layout.
        reset = savedInstanceState.getBoolean("reset");
        if (reset) {
            runOnUiThread(this::showDoneState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("reset", reset);
        super.onSaveInstanceState(outState);
    }

    @Override
    public ConnectView createPresenter() {
        return new FactoryResetPresenter();
    }

    @Override
    public void setOnclick() {
        // The reset does not start here: this only opens the confirmation dialog through
        // updateProgress.
        doButton.setOnClickListener(view -> {
            BiReportUtils.dotting("oper_key", "20310002");
            updateProgress(true, 100000);
        });

        doneButton.setOnClickListener(view -> {
            BiReportUtils.dotting("oper_key", "20310006");
            // Apps that are neither the audio assistant nor genesis/smart audio close every
            // activity through ActivityStackApi, and those two only go back.
            if (!ProductConfig2.getInstance().isAudioAssistant() &&
                    !ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
                Plugin.get(ActivityStackApi.class).finishAllActivity();
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    public ContentView getUiImplement() {
        return this;
    }
}
