/*
 * Shows the problem ID returned by a successful feedback submission and then closes with
 * RESULT_OK. onCreate reads the current value of the shared view model's problemIdLiveData,
 * displays it and tells LogUploadService to stop. Both the back action and the finish button post
 * null to problemIdLiveData before finishing, and onDestroy releases the shared view model store.
 */
package com.huawei.audiodevicekit.questionandfeedback.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.audiodevicekit.mvp.base.activity.AudioBaseActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.questionandfeedback.R;
import com.huawei.audiodevicekit.questionandfeedback.service.LogUploadService;
import com.huawei.audiodevicekit.questionandfeedback.viewmodel.LogUploadViewModel;
import com.huawei.audiodevicekit.questionandfeedback.viewmodel.LogUploadViewModelStore;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

/**
 * <p>问题反馈结果页面<br> 问题反馈结果页面，包括提交结果，以及问题编号<br>
 */
public class QuestionFeedbackResultActivity extends AudioBaseActivity {
    private static final String TAG = QuestionFeedbackResultActivity.class.getSimpleName();

    private LogUploadViewModel viewModel;

    private HmTitleBar titleBar;

    private HwButton finishButton;

    private TextView problemNumberView;

    private void closeWithResult() {
        // Clearing the ID with null stops a later observer from reusing it; LogUploadService's
        // success observer returns early on null.
        viewModel.problemIdLiveData.postValue(null);
        setResult(RESULT_OK);
        finish();
    }

    private void onTitleBarBackClick(View targetView) {
        onBackPressed();
    }

    private void onFinishButtonClick(View targetView) {
        closeWithResult();
    }

    @Override
    public void onBackPressed() {
        // Same clearing as closeWithResult, so the back key and the title-bar arrow finish the
        // same way as the finish button.
        viewModel.problemIdLiveData.postValue(null);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Obtained before super.onCreate from the same store the upload service uses, so the
        // problem ID posted by onSubmitResult can be read here.
        this.viewModel = new ViewModelProvider(LogUploadViewModelStore.getInstance()).get(LogUploadViewModel.class);
        LogUtils.i(TAG, "QuestionFeedbackResultActivity onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feedback_activity_submit_success);
        titleBar = findViewById(R.id.hm_title);
        finishButton = findViewById(R.id.btn_finish);
        problemNumberView = findViewById(R.id.problem_number_textview);
        // getValue returns whatever was last posted; if nothing has been set yet it is null and
        // the text is formatted with null.
        String problemId = viewModel.problemIdLiveData.getValue();
        LogUtils.i(TAG, "QuestionFeedbackResultActivity onCreate problemId = %s", problemId);
        problemNumberView.setText(getResources().getString(R.string.feedback_problem_number, problemId));

        titleBar.setOnIvAppBarNavigateClickListener(this::onTitleBarBackClick);
        finishButton.setOnClickListener(this::onFinishButtonClick);
        // The result is on screen, so the foreground upload service is told to stop and drop its
        // notification.
        LogUploadService.stopUpload(AppContext.getContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared store once this screen, the last in the submit flow, is destroyed.
        LogUploadViewModelStore.getInstance().release();
    }
}
