/*
 * Shows the double-click function choices for each earbud as three checkable rows per side and
 * keeps them in step with DoubleClickPresenter. The presenter is created in onCreate, before any
 * views exist, and refreshAll is called on every onResume. A tap updates the checked rows at once
 * through updateState, then asks the presenter to save. The new value goes in the slot for the
 * tapped side and -1 in the other slot. An optional animation appears only when its cloud resource
 * file is present locally.
 */
package com.huawei.audiodevicekit.evnedex.fijitouchsettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import touch.settings.presenter2.DoubleClickPresenter;
import touch.settings.presenter2.EvneDexModel;

import app.resource4.CloudResourceLoader;

import click.ViewClickUtils;

public class FijiEvneDexDoubleClickFragment extends FijiEvneDexBaseFragment {
    private static final String TAG = "FijiEvneDexDoubleClickFragment";

    private MultiUsageTextView leftWakeVoiceAssistant;

    private MultiUsageTextView rightWakeVoiceAssistant;

    private MultiUsageTextView leftPlayPause;

    private MultiUsageTextView rightPlayPause;

    private MultiUsageTextView leftNo;

    private MultiUsageTextView rightNo;

    private DoubleClickPresenter presenter;

    private View animPicLayout;

    private ApngImageView apngImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fiji_evnedex_double_click_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs here so that presenter is set before onResume calls refreshAll.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshAll();
    }

    /**
     * side：0 为左耳，其他为右耳；state：1 播放/暂停，0 唤醒语音助手，255 无功能
     */
    public void updateState(int side, int state) {
        LogUtils.d(TAG, "updateState side:" + side + " state:" + state);
        // For states 0, 1 and 255, exactly one of the three rows for that side ends up checked.
        // Any other value, for example 2, clears all three rows.
        if (side == 0) {
            leftPlayPause.setCheckedState(state == 1);
            leftWakeVoiceAssistant.setCheckedState(state == 0);
            leftNo.setCheckedState(state == 255);
        } else {
            rightPlayPause.setCheckedState(state == 1);
            rightWakeVoiceAssistant.setCheckedState(state == 0);
            rightNo.setCheckedState(state == 255);
        }
    }

    @Override
    public void initData() {
        // The presenter is given this fragment as its view.
        presenter = new DoubleClickPresenter(this, new EvneDexModel());
    }

    @Override
    protected void initView(View rootView) {
        leftPlayPause = rootView.findViewById(R.id.left_play_pause);
        leftWakeVoiceAssistant = rootView.findViewById(R.id.left_wake_voice_assistant);
        leftNo = rootView.findViewById(R.id.left_no);
        rightPlayPause = rootView.findViewById(R.id.right_play_pause);
        rightWakeVoiceAssistant = rootView.findViewById(R.id.right_wake_voice_assistant);
        rightNo = rootView.findViewById(R.id.right_no);

        animPicLayout = rootView.findViewById(R.id.ll_anim_pic);
        apngImage = rootView.findViewById(R.id.apng_image);

        loadAnimation();
    }

    @Override
    protected void initListeners() {
        // Each row is bound to a handler that fixes both the side and the status.
        ViewClickUtils.setOnClick(leftPlayPause, this::selectLeftPlayPause);
        ViewClickUtils.setOnClick(leftWakeVoiceAssistant, this::selectLeftWakeVoiceAssistant);
        ViewClickUtils.setOnClick(leftNo, this::selectLeftNo);
        ViewClickUtils.setOnClick(rightPlayPause, this::selectRightPlayPause);
        ViewClickUtils.setOnClick(rightWakeVoiceAssistant, this::selectRightWakeVoiceAssistant);
        ViewClickUtils.setOnClick(rightNo, this::selectRightNo);
    }

    private void selectLeftPlayPause() {
        int side = 0;
        int status = 1;
        updateState(side, status);
        // The left value goes in the first argument and -1 in the second. For example, tapping the
        // right "no function" row sends (-1, 255) instead.
        presenter.saveFunction(status, -1);
    }

    private void selectLeftWakeVoiceAssistant() {
        int side = 0;
        int status = 0;
        updateState(side, status);
        presenter.saveFunction(status, -1);
    }

    private void selectLeftNo() {
        int side = 0;
        int status = 255;
        updateState(side, status);
        presenter.saveFunction(status, -1);
    }

    private void selectRightPlayPause() {
        int side = 1;
        int status = 1;
        updateState(side, status);
        presenter.saveFunction(-1, status);
    }

    private void selectRightWakeVoiceAssistant() {
        int side = 1;
        int status = 0;
        updateState(side, status);
        presenter.saveFunction(-1, status);
    }

    private void selectRightNo() {
        int side = 1;
        int status = 255;
        updateState(side, status);
        presenter.saveFunction(-1, status);
    }

    private void loadAnimation() {
        String filePath = CloudResourceLoader.getInstance().getLocalFilePath("ZC02", "fiji_double_click.png");
        // Both conditions must hold. If the path is empty or the file is missing, the animation
        // layout keeps the visibility set in the layout file.
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            apngImage.setApngFile(filePath);
            animPicLayout.setVisibility(View.VISIBLE);
        }
    }
}
