/*
 * Shows a settings screen where each earbud side gets one slide gesture function out of three
 * options, and sends the choice to a SlideSettingsPresenter. The presenter is built in onCreate
 * and is asked to load the slide setting on every onResume. Each of the six option views forwards
 * its click to a presenter.setSlide call that changes one side and passes -1 for the other.
 * updateCheckedState marks the options, and a slide animation is shown when its local file is
 * present.
 */
package com.huawei.audiodevicekit.evnedex.fijitouchsettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import app.resource4.CloudResourceLoader;

import click.ViewClickUtils;

import touch.settings.presenter2.SlideSettingsPresenter;
import touch.settings.presenter2.EvneDexModel;

public class FijiEvneDexSlideFragment extends FijiEvneDexBaseFragment {
    private MultiUsageTextView leftVolumeText;
    private MultiUsageTextView leftPreviousNextText;
    private MultiUsageTextView leftNoText;
    private MultiUsageTextView rightVolumeText;
    private MultiUsageTextView rightPreviousNextText;
    private MultiUsageTextView rightNoText;

    /**
     * Created in onCreate through initData, so it exists before onResume calls loadSlide and
     * before any option click reaches setSlide. It is constructed with this fragment as its first
     * argument.
     */
    private SlideSettingsPresenter presenter;
    private View animPicView;
    private ApngImageView apngImageView;

    /**
     * 选择左无
     */
    private void selectLeftNo() {
        // The first argument is the left side's value and the second the right side's; 255 is the
        // value that updateCheckedState pairs with leftNoText.
        presenter.setSlide(255, -1);
    }

    /**
     * 选择右边音量
     */
    private void selectRightVolume() {
        // The right side gets 0, the value that updateCheckedState pairs with the volume option.
        presenter.setSlide(-1, 0);
    }

    /**
     * 选择右边上下曲
     */
    private void selectRightPreviousNext() {
        presenter.setSlide(-1, 1);
    }

    /**
     * 选择右边无
     */
    private void selectRightNo() {
        presenter.setSlide(-1, 255);
    }

    /**
     * Looks the file up in local cloud resources. If the path is empty or the file is missing, the
     * animation container keeps the visibility the layout gives it and nothing is played.
     */
    private void loadSlideAnim() {
        String filePath = CloudResourceLoader.getInstance().getLocalFilePath("ZC02", "fiji_slide.png");
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            apngImageView.setApngFile(filePath);
            animPicView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择左边音量
     */
    private void selectLeftVolume() {
        presenter.setSlide(0, -1);
    }

    /**
     * 选择左边上下曲
     */
    private void selectLeftPreviousNext() {
        presenter.setSlide(1, -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fiji_evnedex_slide_fragment;
    }

    /**
     * 更新选中状态
     *
     * @param deviceId 设备id
     * @param funcId   功能id
     */
    public void updateCheckedState(int deviceId, int funcId) {
        // deviceId 0 updates the left column and any other value updates the right. Within a
        // column, funcId 0, 1 and 255 each check exactly one option, and any other funcId unchecks
        // all three. Example: (1, 1) checks right previous/next, unchecks right volume and right
        // no, and leaves the left column untouched.
        if (deviceId == 0) {
            leftVolumeText.setCheckedState(funcId == 0);
            leftPreviousNextText.setCheckedState(funcId == 1);
            leftNoText.setCheckedState(funcId == 255);
        } else {
            rightVolumeText.setCheckedState(funcId == 0);
            rightPreviousNextText.setCheckedState(funcId == 1);
            rightNoText.setCheckedState(funcId == 255);
        }
    }

    @Override
    protected void initData() {
        presenter = new SlideSettingsPresenter(this, new EvneDexModel());
    }

    @Override
    protected void initView(View rootView) {
        leftVolumeText = rootView.findViewById(R.id.left_volume);
        leftPreviousNextText = rootView.findViewById(R.id.left_previous_next);
        leftNoText = rootView.findViewById(R.id.left_no);

        rightVolumeText = rootView.findViewById(R.id.right_volume);
        rightPreviousNextText = rootView.findViewById(R.id.right_previous_next);
        rightNoText = rootView.findViewById(R.id.right_no);
        animPicView = rootView.findViewById(R.id.ll_anim_pic);
        apngImageView = rootView.findViewById(R.id.apng_image);

        // Runs after both animation views are bound, since loadSlideAnim writes to both.
        loadSlideAnim();
    }

    @Override
    protected void initListeners() {
        ViewClickUtils.setOnViewClick(leftVolumeText, this::selectLeftVolume);
        ViewClickUtils.setOnViewClick(leftPreviousNextText, this::selectLeftPreviousNext);
        ViewClickUtils.setOnViewClick(leftNoText, this::selectLeftNo);

        ViewClickUtils.setOnViewClick(rightVolumeText, this::selectRightVolume);
        ViewClickUtils.setOnViewClick(rightPreviousNextText, this::selectRightPreviousNext);
        ViewClickUtils.setOnViewClick(rightNoText, this::selectRightNo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each time the fragment is created, a new presenter replaces the old one.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the slide setting again on every resume, not only the first one.
        presenter.loadSlide();
    }

}
