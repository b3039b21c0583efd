/*
 * Runs the guided nod-and-shake learning screen, driven by a HeadGuidanceViewModel. onCreate reads
 * the isSHowControl extra, binds the layout and subscribes to four LiveData streams. Step changes
 * store guidanceState and switch layout regions. Data beans fill the title, content, image or
 * animation, and buttons. Wear state dims the first button, and the dialog-visible flag requests
 * finish. guidanceState is shared: finish closes the page only in FINISHED or UNFINISHED, and
 * renderBean reads it to pick button text. Audio focus is requested on resume and released on
 * pause, and view-model listeners are unregistered on destroy.
 */
package com.huawei.audiodevicekit.pelvirex.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.pelvirex.R;
import com.huawei.audiodevicekit.pelvirex.bean.BaseHeadBean;
import com.huawei.audiodevicekit.pelvirex.bean.ExceptionBean;
import com.huawei.audiodevicekit.pelvirex.bean.ResultBean;
import com.huawei.audiodevicekit.pelvirex.bean.TutorialBean;
import com.huawei.audiodevicekit.pelvirex.databinding.ActivityHeadGuidanceBinding;
import com.huawei.audiodevicekit.pelvirex.viewmodel.HeadGuidanceViewModel;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import devicemanager.config.ProductHelper;

import tutorial.TutorialStep;

import tutorial.TutorialState;

import app.resource4.CloudResourceLoader;

import app.activity.ActivityStackApi;

import display.DisplayUtils2;

/**
 * 点头甩头学习引导页
 */
@Router(path = "/pelvirex/activity/HeadGuidanceActivity")
public class HeadGuidanceActivity extends BaseActivity {
    private HeadGuidanceViewModel viewModel;
    private ActivityHeadGuidanceBinding binding;
    /**
     * Taken from the isSHowControl extra, false when absent. When true, the result button uses the
     * bean's own text, and secondaryText is shown on FINISHED.
     */
    private boolean showControl;
    /**
     * Last step emitted by getStepState. It stays null until the first emission, so finish and
     * updateButtonAlpha treat that period like an ongoing step.
     */
    private TutorialStep guidanceState;

    @Override
    public void finish() {
        // A call while the step is null, LEARNING or WEARING_DETECTION leaves the page open and
        // hands TutorialState.INTERRUPTS to setException instead.
        if (guidanceState == TutorialStep.FINISHED || guidanceState == TutorialStep.UNFINISHED) {
            super.finish();
        } else {
            viewModel.setException(TutorialState.INTERRUPTS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将当前页面加入白名单
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
        // Both the intent and its extras can be null, so showControl keeps its false default
        // unless the extra is present.
        if (getIntent() != null && getIntent().getExtras() != null) {
            showControl = getIntent().getExtras().getBoolean("isSHowControl", false);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_head_guidance);
        // Chosen from the inherited isDarkMode flag; the same name serves as the cloud file name
        // and selects the bundled fallback drawable.
        String imageName = isDarkMode ? "head_control_dark.png" : "head_control_light.png";

        viewModel = new ViewModelProvider(this).get(HeadGuidanceViewModel.class);
        viewModel.init();
        binding.setViewModel(viewModel);
        // renderBean and updateButtonAlpha read guidanceState, which only this step observer
        // writes, so their output depends on which step value arrived before them.
        viewModel.getStepState().observe(this, this::updateGuidanceState);
        viewModel.getExceptionData().observe(this, this::renderBean);
        viewModel.getWearState().observe(this, this::updateButtonAlpha);
        viewModel.getDialogVisible().observe(this, this::onFinishRequested);

        String iconFilePath = CloudResourceLoader.getInstance().getAppResourcePath(
          "00000A",
          "pelviRex",
          imageName
        );
        // An empty path falls back to the bundled drawable. A non-empty path whose bitmap cannot
        // be loaded leaves the image view unchanged.
        if (!TextUtils.isEmpty(iconFilePath)) {
            Bitmap bitmap = ProductHelper.loadBitmapFromPath(iconFilePath);
            if (bitmap != null) {
                binding.iconImage.setImageBitmap(bitmap);
            }
        } else {
            binding.iconImage.setImageDrawable(
                "head_control_dark.png".equals(imageName) ?
                    getDrawable(R.drawable.head_control_dark) : getDrawable(R.drawable.head_control_light));
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before super.onDestroy so the view model stops calling into a
        // dying activity.
        viewModel.unregisterListeners();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Paired with requestAudioFocus in onResume, so focus is held only while the page is in
        // the foreground.
        AudioPlayer.getInstance(this).abandonAudioFocus();
        super.onPause();
    }

    @Override
    protected void onResume() {
        AudioPlayer.getInstance(this).requestAudioFocus();
        super.onResume();
    }

    private void onFinishRequested(Boolean shouldFinish) {
        // Only a true value asks to finish, and that request still passes through the step check
        // in finish.
        if (shouldFinish) {
            finish();
        }
    }

    /**
     * First resets to a one-button layout with the start label and no operation result, then adds
     * parts for each bean type. The type checks are independent and run in order: tutorial or
     * static image, then result, then exception. A bean matching several types has its button
     * settings overwritten by the later branch.
     */
    private void renderBean(BaseHeadBean bean) {
        binding.secondButton.setVisibility(View.GONE);
        binding.buttonBar.setButtonNum(1);
        binding.firstButton.setText(R.string.m1_fit_level_start_btn);
        binding.operateResultLayout.setVisibility(View.GONE);
        binding.titleText.setText(ResourceUtils2.getString2(bean.getTitle()));
        // Empty content hides the content view entirely instead of showing a blank line.
        if (TextUtils.isEmpty(bean.getContent())) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(ResourceUtils2.getString2(bean.getContent()));
        }
        if (bean instanceof TutorialBean) {
            showTutorial((TutorialBean) bean);
        } else {
            showStaticImage();
        }
        if (bean instanceof ResultBean) {
            ResultBean resultBean = (ResultBean) bean;
            binding.resultIcon.setImageResource(ResourceUtils2.getDrawableId(resultBean.getImageName()));
            // Label choice, for example: showControl true uses the bean's button resource;
            // showControl false with FINISHED gives the done label; false with UNFINISHED or any
            // other step gives mermaid_got_it.
            binding.firstButton.setText(showControl ? ResourceUtils2.getString2(resultBean.getButtonRes()) : guidanceState == TutorialStep.FINISHED ? getString(R.string.m1_fit_level_done_btn) : getString(R.string.mermaid_got_it));
            // INVISIBLE rather than GONE keeps the image's space in the button row.
            binding.firstImage.setVisibility(View.INVISIBLE);
            binding.buttonBar.setButtonNum(1);
        }
        if (bean instanceof ExceptionBean) {
            showExceptionState((ExceptionBean) bean);
        }
    }

    /**
     * The new step is stored before the switch, so steps not listed below still update
     * guidanceState without changing any view.
     */
    private void updateGuidanceState(TutorialStep state) {
        guidanceState = state;
        switch (state) {
            case FINISHED:
                binding.stepText.setVisibility(View.GONE);
                binding.imageLayout.setVisibility(View.GONE);
                binding.resultIcon.setVisibility(View.VISIBLE);
                binding.buttonLayout.setVisibility(View.VISIBLE);
                binding.firstButton.setVisibility(View.VISIBLE);
                binding.secondButton.setVisibility(View.GONE);
                binding.buttonBar.setButtonNum(1);
                // Only FINISHED touches secondaryText; UNFINISHED leaves it as it was.
                binding.secondaryText.setVisibility(showControl ? View.VISIBLE : View.GONE);
                break;
            // Only the image and result icon swap here; buttons keep the state set by earlier
            // steps or beans.
            case WEARING_DETECTION:
                binding.imageLayout.setVisibility(View.VISIBLE);
                binding.resultIcon.setVisibility(View.GONE);
                break;
            case UNFINISHED:
                binding.stepText.setVisibility(View.GONE);
                binding.imageLayout.setVisibility(View.GONE);
                binding.resultIcon.setVisibility(View.VISIBLE);
                binding.buttonLayout.setVisibility(View.VISIBLE);
                binding.firstButton.setVisibility(View.VISIBLE);
                binding.secondButton.setVisibility(View.GONE);
                binding.buttonBar.setButtonNum(1);
                break;
            case LEARNING:
                binding.imageLayout.setVisibility(View.VISIBLE);
                binding.resultIcon.setVisibility(View.GONE);
                binding.buttonLayout.setVisibility(View.GONE);
                binding.stepText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void updateButtonAlpha(boolean headsetOnHead) {
        // While wearing detection runs, the button is dimmed to 0.38 alpha until the headset is on
        // the head. Only alpha changes here; this method does not alter click handling.
        if (guidanceState == TutorialStep.WEARING_DETECTION) {
            binding.firstButton.setAlpha(headsetOnHead ? 1f : 0.38f);
        } else {
            binding.firstButton.setAlpha(1f);
        }
    }

    private void showStaticImage() {
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.apngView.setVisibility(View.GONE);
    }

    /**
     * Button layout follows which texts are set. Both set gives continue on the first button and
     * exit on the second, with a count of 2. Only continue set shows the first button and hides
     * the second, with a count of 1. Only exit set hides the first button and shows the second,
     * with the count still 2. Neither set hides both, with a count of 1.
     */
    private void showExceptionState(ExceptionBean bean) {
        binding.stepText.setVisibility(View.GONE);
        binding.firstButton.setAlpha(1f);
        String exitButton = bean.getExitRes();
        String moveOnButton = bean.getContinueRes();
        binding.buttonLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(exitButton) && !TextUtils.isEmpty(moveOnButton)) {
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.firstButton.setText(ResourceUtils2.getString2(moveOnButton));
            binding.secondButton.setText(ResourceUtils2.getString2(exitButton));
            // The exit color is a resource id from the bean, resolved against this activity's
            // resources.
            binding.secondButton.setTextColor(getResources().getColor(bean.getExitColor()));
            binding.buttonBar.setButtonNum(2);
        } else {
            if (!TextUtils.isEmpty(moveOnButton)) {
                binding.firstButton.setText(ResourceUtils2.getString2(moveOnButton));
                binding.firstButton.setVisibility(View.VISIBLE);
            } else {
                binding.firstButton.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(exitButton)) {
                binding.secondButton.setText(ResourceUtils2.getString2(exitButton));
                binding.secondButton.setTextColor(getResources().getColor(bean.getExitColor()));
                binding.secondButton.setVisibility(View.VISIBLE);
                // Hidden but kept in layout, so the row keeps its spacing while the first button
                // is gone.
                binding.firstImage.setVisibility(View.INVISIBLE);
                binding.buttonBar.setButtonNum(2);
            } else {
                binding.secondButton.setVisibility(View.GONE);
                binding.buttonBar.setButtonNum(1);
            }
        }
    }

    /**
     * Hides the button row and shows the step text. It then tries a cloud animation chosen by the
     * system dark mode through DisplayUtils2, not the isDarkMode field. An empty path leaves
     * whichever image view was visible from earlier renders.
     */
    private void showTutorial(TutorialBean bean) {
        binding.stepText.setVisibility(View.VISIBLE);
        binding.buttonLayout.setVisibility(View.GONE);
        String cloudPath = CloudResourceLoader.getInstance().getAppResourcePath(
            "00000A",
            "pelviRex",
            DisplayUtils2.isDarkMode(this) ? bean.getDarkImageName() : bean.getLightImageName()
        );

        if (!TextUtils.isEmpty(cloudPath)) {
            showApngAnimation();
            binding.apngView.setApngFile(cloudPath);
            binding.apngView.setPlayingAsync(true);
        }

        // An empty step keeps the text left by the previous bean.
        if (!TextUtils.isEmpty(bean.getStep())) {
            binding.stepText.setText(bean.getStep());
        }

        // The result layout was hidden by renderBean, so it appears only for beans that report
        // success.
        if (bean.isSuccess()) {
            binding.operateResultLayout.setVisibility(View.VISIBLE);
            binding.operateResultText.setText(ResourceUtils2.getString2(bean.getSuccessTitle()));
        }
    }

    private void showApngAnimation() {
        binding.iconImage.setVisibility(View.GONE);
        binding.apngView.setVisibility(View.VISIBLE);
    }
}
