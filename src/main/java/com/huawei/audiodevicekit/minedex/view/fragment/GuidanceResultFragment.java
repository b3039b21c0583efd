/*
 * Shows the end screen of a practice run, picking the icon, title, button text and which extra
 * sections appear from the started and finished flags held by MineDexManager. initView binds the
 * views and initData fills them, so initData needs initView to have run first. The next button
 * closes the host activity. The tapping button sends the shared manager back to the TAPPING step.
 */
package com.huawei.audiodevicekit.minedex.view.fragment;

import android.view.View;

import com.huawei.audiodevicekit.minedex.R;
import com.huawei.audiodevicekit.minedex.view.MineDexActivity;
import com.huawei.audiodevicekit.presetkit.view.HwButtonBarLayout;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import minedex.MineDexManager;

import wearing.WearingStep;

public class GuidanceResultFragment extends GuidanceBaseFragment {

    private HwImageView resultIcon;

    private HwTextView resultTitle;

    private HwButton nextButton;

    private HwButton tappingButton;

    private HwTextView resultContent;

    private HwButtonBarLayout tappingLayout;

    /**
     * Clears the finished flag before switching state, so a later visit to this screen reads
     * finished as false and takes the second branch of initData unless something sets the flag
     * again.
     */
    private static void startTapping(View v) {
        MineDexManager.getInstance().setFinished(false);
        MineDexManager.getInstance().setState(WearingStep.TAPPING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guidance_fragment_result;
    }

    @Override
    protected void initData() {
        boolean started = MineDexManager.getInstance().isStarted();
        boolean finished = MineDexManager.getInstance().isFinished();
        // The three cases work out as follows. Finished and started shows both the tapping row and
        // the content. Finished but not started hides both. Not finished hides only the tapping
        // row.
        if (finished) {
            tappingLayout.setVisibility(started ? View.VISIBLE : View.GONE);
            resultContent.setVisibility(started ? View.VISIBLE : View.GONE);
        } else {
            tappingLayout.setVisibility(View.GONE);
            resultContent.setVisibility(View.VISIBLE);
        }
        // These three choices depend on started alone, so a started run gets the completed title
        // and done icon whether or not it is finished.
        nextButton.setText(started ? R.string.nile_audio_ota_adjusted : R.string.mermaid_got_it);
        resultTitle.setText(started ? R.string.mermaid_completed_practice : R.string.mermaid_practice_is_not_completed);
        resultIcon.setImageResource(started ? R.drawable.ic_done : R.drawable.ic_end);
        nextButton.setOnClickListener(this::onNextClick);
        tappingButton.setOnClickListener(GuidanceResultFragment::startTapping);
    }

    @Override
    protected void initView(View view) {
        resultIcon = view.findViewById(R.id.result_icon);
        resultTitle = view.findViewById(R.id.result_title);
        nextButton = view.findViewById(R.id.result_next);
        tappingButton = view.findViewById(R.id.tv_tapping);
        resultContent = view.findViewById(R.id.result_content);
        tappingLayout = view.findViewById(R.id.ll_tapping);
    }

    private void onNextClick(View view) {
        // Only a MineDexActivity host is closed. Under any other host the button does
        // nothing.
        if (getActivity() instanceof MineDexActivity) {
            MineDexActivity activity = (MineDexActivity) getActivity();
            activity.hideLoading();
            getActivity().finish();
        }
    }
}
