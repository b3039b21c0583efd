/*
 * Hosts the audio lab page, which builds one view per lab feature that both the device supports
 * and the product's mode list names. onCreate binds the layout, creates and initialises the view
 * model, then calls initLaboratory, which needs both. The activity registers as a switch-state
 * listener for the current MAC and removes itself in onDestroy. onStateChanged mirrors that state
 * onto the spatial-audio switch if one was added. onResume reloads switch states through the view
 * model. onPause reports the states of the visible switches and of the volume-adjust view.
 */
package com.huawei.audiodevicekit.laboratory.view;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.constant.LaboratoryConstants;
import com.huawei.audiodevicekit.laboratory.constant.LaboratoryType;
import com.huawei.audiodevicekit.laboratory.databinding.ActivityAudioLaboratoryBinding;
import com.huawei.audiodevicekit.laboratory.viewmodel.AudioLaboratoryViewModel;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.switchstate.SwitchStateListener;

import laboratory.LaboratoryManager;

@Router(path = "/laboratory/activity/AudioLaboratoryActivity")
public class AudioLaboratoryActivity extends BaseActivity implements SwitchStateListener {
    private static final String TAG = "Laboratory_TAG_AudioLaboratoryActivity";

    private ActivityAudioLaboratoryBinding binding;
    private AudioLaboratoryViewModel viewModel;
    /**
     * Kept only so onPause can ask its presenter to report; null when no VolumeAdjustView was
     * added.
     */
    private VolumeAdjustView volumeAdjustView;
    private MultiUsageTextView zendeDexSwitch;
    private MultiUsageTextView changeSwitch;

    private void initLaboratory() {
        // Registered before the null check, so onDestroy's removal always has a matching
        // registration.
        registerStatesListener(getCurrentDeviceMac(), TAG);
        // Cached supported features for the current MAC; the list may be absent for a device.
        List<String> laboratoryList = LaboratoryManager.getInstance().getSupportedCache().get(getCurrentDeviceMac());

        // With no cached list, no feature view is added. zendeDexSwitch and changeSwitch then
        // stay null, so onStateChanged and onPause skip them.
        if (laboratoryList == null) {
            LogUtils.i(TAG, "initLaboratory laboratoryList null");
            return;
        }
        LogUtils.i(TAG, "initLaboratory supportLaboratoryList:%s", GsonUtils.objToJson(laboratoryList));

        // 定义一个新列表的副本用于修改
        List<String> newLaboratoryList = new ArrayList<>(laboratoryList);
        // Example: supported [VolumeAdjust, ContinuumClick] becomes [VolumeAdjust], so only the
        // volume gesture view is built. The copy leaves the cached list unchanged.
        if (newLaboratoryList.contains("VolumeAdjust") && newLaboratoryList.contains("ContinuumClick")) {
            // 音量手势调节存在则连续点按隐藏
            newLaboratoryList.remove("ContinuumClick");
        }

        Map<String, LaboratoryType> labMap = LaboratoryConstants.LABORATORY_MAP;

        // 按产品获取实验室功能列表
        List<String> modeList = LaboratoryManager.getInstance().getModeList(getCurrentDeviceProductId());
        // Views are added in mode-list order. A mode is skipped if it has no LaboratoryType or is
        // not in the filtered list; for example, mode ContinuumClick is skipped after the filter
        // above.
        for (String mode : modeList) {
            LaboratoryType laboratoryType = labMap.get(mode);

            if (laboratoryType != null && newLaboratoryList.contains(mode)) {
                View view = laboratoryType.addView(this, binding.laboratoryContainer, viewModel);
                if (view instanceof VolumeAdjustView) {
                    volumeAdjustView = (VolumeAdjustView) view;
                }
            }
        }

        // Looked up after all views are added; either field stays null when its feature's view was
        // not built.
        zendeDexSwitch = binding.laboratoryContainer.findViewById(R.id.spatial_audio_switch);
        changeSwitch = binding.laboratoryContainer.findViewById(R.id.change_switch);
    }

    private void onNavigateBack(View view) {
        finish();
    }

    @Override
    public void onStateChanged(boolean isOpen) {
        // Guard needed because the spatial-audio view may not exist for this device.
        if (this.zendeDexSwitch != null) {
            zendeDexSwitch.setCheckedState(isOpen);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_laboratory);
        this.viewModel = new ViewModelProvider(this).get(AudioLaboratoryViewModel.class);
        // 隐藏菜单图标
        binding.appBar.setMenuIconVisibility(false);
        // 返回关闭当前页面
        binding.appBar.setOnIvAppBarNavigateClickListener(this::onNavigateBack);
        // Must come before initLaboratory, because feature views receive this viewModel in
        // addView.
        viewModel.init(this, getCurrentDeviceMac());
        initLaboratory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same MAC and TAG as initLaboratory so the same registration is removed.
        removeStatesListener(getCurrentDeviceMac(), TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hidden or absent switches report nothing; a checked spatial-audio switch reports
        // "55201003", an unchecked one "55201004".
        if (this.zendeDexSwitch != null && zendeDexSwitch.getVisibility() == View.VISIBLE) {
            String log = zendeDexSwitch.getCheckedState() ? "55201003" : "55201004";
            // 空间音频开关状态打点
            BiReportUtils.dotting("oper_key", log);
        }
        if (this.changeSwitch != null && changeSwitch.getVisibility() == View.VISIBLE) {
            // Same rule for the change switch: checked reports "55202003", unchecked "55202004".
            String log = changeSwitch.getCheckedState() ? "55202003" : "55202004";
            // 切换开关状态打点
            BiReportUtils.dotting("oper_key", log);
        }
        if (volumeAdjustView != null) {
            volumeAdjustView.getMPresenter().reportSwitchState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so switch states refresh after returning from another page.
        viewModel.loadSwitch();
    }
}
