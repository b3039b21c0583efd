/*
 * Drives the innovation lab page from LaboratoryViewModel LiveData bound to its layout. One
 * observer shows a settings tip dialog. Another reacts to the connect switch by showing or
 * dismissing a process-manager detection dialog from a routed service. BI events record the first
 * connect-switch state seen and, in onDestroy, the last state stored. onDestroy also dismisses any
 * tip dialog before the activity goes away.
 */
package com.huawei.audiodevicekit.laboratory.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.databinding.ActivityLaboratoryBinding;
import com.huawei.audiodevicekit.laboratory.viewmodel.LaboratoryViewModel;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;

import app.detectview.ZallavioDetectionView;

import router.FentaViaHelper;

/**
 * 创新实验室页面
 *
 */
@Router(path = "/laboratory/activity/LaboratoryActivity")
public class LaboratoryActivity extends BaseActivity {
    /**
     * Ensures only the first connect-switch callback that finds the service is reported.
     */
    private boolean isFirstStateReport = true;
    /**
     * Holds the last state applied; it is left unchanged when the service lookup returns null.
     */
    private boolean processMgrEnabled = false;
    private ActivityLaboratoryBinding binding;
    private LaboratoryViewModel viewModel;
    private NewCustomDialog settingDialog;

    private void onTipStateChanged(Boolean key) {
        // Shows the tip only when the value is true.
        if (key) {
            showSettingTipDialog();
        }
    }

    private void onProcessMgrStateChanged(Boolean key) {
        // Looked up on every callback; with no service the state is neither applied, stored nor
        // reported.
        ZallavioDetectionView zallavioDetectionService = FentaViaHelper.getService(ZallavioDetectionView.class,
            "/processmgr/service/ProcessMgrServiceApi");
        if (zallavioDetectionService == null) {
            return;
        }
        processMgrEnabled = key;

        // Enabled hides the detection dialog; disabled refreshes its view and shows it over this
        // activity.
        if (key) {
            zallavioDetectionService.dismissDialog();
        } else {
            zallavioDetectionService.refreshView();
            zallavioDetectionService.showDialog(this);
        }
        if (isFirstStateReport) {
            // Example: a first value of true reports "17116002"; later changes report nothing.
            String state = key ? "17116002" : "17116003";
            BiReportUtils.dotting("oper_key", state);
            isFirstStateReport = false;
        }
    }

    private static void dismissDialog(DialogInterface dialog, int buttonId) {
        dialog.dismiss();
    }

    /**
     * Dismisses first, then opens SettingActivity on top of this page.
     */
    private void openAudioSettings(DialogInterface dialog, int buttonId) {
        dialog.dismiss();
        startActivity(new Intent(this, SettingActivity.class));
    }

    /**
     * The dialog cannot be cancelled from outside, so it closes only through one of its two
     * buttons. Each call stores the new dialog in settingDialog, replacing any earlier one, so
     * onDestroy can dismiss it.
     */
    private void showSettingTipDialog() {
        NewCustomDialog.BaseBuilder builder = new NewCustomDialog.TextBuilder(this);
        builder.setMessage(getString(R.string.laboratory_setting_tip));
        builder.setCancelable(false);
        builder.addButton(getString(R.string.base_cancel), this.getResources().getColor(R.color.audio_functional_blue),
            LaboratoryActivity::dismissDialog);
        builder.addButton(getString(R.string.short_audio_settings),
            this.getResources().getColor(R.color.audio_functional_blue), this::openAudioSettings);

        settingDialog = builder.create();
        settingDialog.show();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_laboratory);
        this.viewModel = new ViewModelProvider(this).get(LaboratoryViewModel.class);
        // 隐藏菜单图标
        binding.appBar.setMenuIconVisibility(false);
        // 返回关闭当前页面
        binding.appBar.setOnIvAppBarNavigateClickListener(this::onBackClicked);

        // A lifecycle owner lets LiveData-bound layout expressions update while the activity is
        // active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // The tip observer is attached only when the current value is non-null and false, so the
        // dialog appears only if the value later turns true.
        if (viewModel.getFirstOpenLive().getValue() != null && !viewModel.getFirstOpenLive().getValue()) {
            viewModel.getFirstOpenLive().observe(this, this::onTipStateChanged);
        }
        viewModel.getConnectSwitchLive().observe(this, this::onProcessMgrStateChanged);
    }

    @Override
    protected void onDestroy() {
        // Reports the last stored connect-switch state: true gives "17216004", false gives
        // "17216005".
        String processMgrState = processMgrEnabled ? "17216004" : "17216005";
        BiReportUtils.dotting("oper_key", processMgrState);
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        if (settingDialog != null) {
            settingDialog.dismiss();
        }
        super.onDestroy();
    }
}
