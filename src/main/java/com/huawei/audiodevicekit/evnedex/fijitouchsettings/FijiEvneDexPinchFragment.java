/*
 * Shows the pinch function choices for the left earbud and keeps them in step with PinchPresenter,
 * which is built in onCreate and asked to load on every onResume. onStateUpdated checks the row
 * that matches a left-side state and records that state. The pinch-chat row is shown only while
 * that state is 4. Choosing another function while the recorded state is 4 first opens a
 * confirmation dialog, and the save happens only after the user confirms. Report codes are sent on
 * the first left state after the view is created and on every onPause.
 */
package com.huawei.audiodevicekit.evnedex.fijitouchsettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import touch.settings.presenter2.PinchPresenter;
import touch.settings.presenter2.EvneDexModel;

import app.resource4.CloudResourceLoader;

import click.ViewClickUtils;

public class FijiEvneDexPinchFragment extends FijiEvneDexBaseFragment{

    private static final String TAG = "FijiEvneDexPinchFragment";

    private MultiUsageTextView leftNoFunction;

    private MultiUsageTextView leftFaceToFace;

    private MultiUsageTextView leftVoiceMemo;

    private MultiUsageTextView leftPinchChat;

    private PinchPresenter presenter;

    private View animPicLayout;

    private ApngImageView apngImage;
    /**
     * Set in initView and cleared by the first left-side state, so one enter report is sent per
     * view creation.
     */
    private boolean pendingReport = false;
    /**
     * Starts at 255, so a pause before any state arrives reports the same leave code as state 255.
     */
    private int lastLeftState = 255;
    /**
     * Starts at -1, so no warning dialog appears before a state arrives. It is updated for the
     * left side only.
     */
    private int lastState = -1;
    /**
     * Kept so that onDestroyView can dismiss a confirmation dialog that is still open.
     */
    private NewCustomDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fiji_evnedex_pinch_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadPinch();
    }

    @Override
    public void onPause() {
        // The try/finally makes sure super.onPause runs even if reporting throws.
        try {
            BiReportUtils.dotting("oper_key", getLeaveCode(true, lastLeftState));
            LogUtils.i(TAG, "bigData leave = left %s",getLeaveCode(true,lastLeftState));
        } finally {
            super.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view is torn down, so it does not stay attached after
        // the page's view is gone.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }

    /**
     * state：0 面对面，1 语音备忘，4 捏合聊天，255 无功能
     */
    public void onStateUpdated(int side, int state) {
        LogUtils.d(TAG, "updateState side:" + side + " state:" + state);
        // The pinch-chat row is hidden on every update, including right-side updates. It is made
        // visible again only in the state 4 branch.
        leftPinchChat.setVisibility(View.GONE);
        if (side == 0) {
            lastLeftState = state;
            lastState = state;
            if (state == 0) {
                leftFaceToFace.setCheckedState(true);
                leftVoiceMemo.setCheckedState(false);
                leftNoFunction.setCheckedState(false);
            } else if (state == 1) {
                leftFaceToFace.setCheckedState(false);
                leftVoiceMemo.setCheckedState(true);
                leftNoFunction.setCheckedState(false);
            } else if (state == 4) {
                leftFaceToFace.setCheckedState(false);
                leftVoiceMemo.setCheckedState(false);
                leftPinchChat.setCheckedState(true);
                leftPinchChat.setVisibility(View.VISIBLE);
                leftNoFunction.setCheckedState(false);
            } else if (state == 255) {
                leftFaceToFace.setCheckedState(false);
                leftVoiceMemo.setCheckedState(false);
                leftNoFunction.setCheckedState(true);
            } else {
                // An unknown state leaves the checked rows as they were, but the recorded states
                // still take the new value.
                LogUtils.d(TAG, "state = " + state);
            }
            // 进入页面后首次拿到状态时上报一次
            if (pendingReport){
                pendingReport = false;
                BiReportUtils.dotting("oper_key", getEnterCode(true, state));
                LogUtils.i(TAG, "bigData enter = left%s",getEnterCode(true,state));
            }
        }
    }

    /**
     * States 0, 1 and 2 each get their own code. Every other state, including 4 and 255, falls
     * through to the last code.
     */
    private String getEnterCode(boolean left, int state) {
        if (state == 0) {
            return "06109000";

        } else if (state == 1) {
            return "06109001";
        } else if (state == 2) {
            return "06109002";
        }
        return "06109255";
    }

    /**
     * Uses the same mapping as getEnterCode with a different code set. States 0, 1 and 2 are
     * distinct, and everything else gets the last code.
     */
    private String getLeaveCode(boolean left, int state) {
        if (state == 0) {
            return "06209000";

        } else if (state == 1) {
            return "06209001";
        } else if (state == 2) {
            return "06209002";
        }
        return "06209255";
    }

    @Override
    protected void initData() {
        presenter = new PinchPresenter(this, new EvneDexModel());
    }

    @Override
    protected void initView(View rootView) {
        // Re-armed on each view creation, so a recreated view reports entry again on its first
        // state.
        pendingReport = true;
        leftFaceToFace = rootView.findViewById(R.id.left_face_to_face);
        leftVoiceMemo = rootView.findViewById(R.id.left_voice_memo);
        leftPinchChat = rootView.findViewById(R.id.left_pinch_chat);
        leftNoFunction = rootView.findViewById(R.id.left_no_function);

        animPicLayout = rootView.findViewById(R.id.ll_anim_pic);
        apngImage = rootView.findViewById(R.id.apng_image);

        // Made visible in code regardless of what the layout file sets.
        leftVoiceMemo.setVisibility(View.VISIBLE);

        loadAnimation();
    }

    @Override
    protected void initListeners() {
        ViewClickUtils.setOnClick(leftFaceToFace, this::selectLeftFaceToFace);
        ViewClickUtils.setOnClick(leftVoiceMemo, this::selectLeftVoiceMemo);
        ViewClickUtils.setOnClick(leftNoFunction, this::selectLeftNoFunction);
    }

    private void selectLeftFaceToFace() {
        int status = 0;

        // 当前为捏合聊天时先弹窗确认再切换
        if (lastState == 4
        ) {
            showChangeWarning(status);
        } else {
            // Only the left earbud is configured on this page, so the right-side slot is always
            // -1.
            presenter.savePinch(status, -1);
        }
    }

    private void selectLeftVoiceMemo() {
        int status = 1;

        if (lastState == 4
        ) {
            showChangeWarning(status);
        } else {
            presenter.savePinch(status, -1);
        }
    }

    private void selectLeftNoFunction() {
        int status = 255;

        if (lastState == 4
        ) {
            showChangeWarning(status);
        } else {
            presenter.savePinch(status, -1);
        }
    }

    private void showChangeWarning(int state) {
        // Both buttons dismiss the dialog. Only the confirm button saves, using the state captured
        // when the row was tapped. Cancel leaves the device and the checked rows unchanged.
        NewCustomDialog.BaseBuilder builder = new NewCustomDialog.TextBuilder(getContext());
        builder.setTitle(getResources().getString(R.string.pinch_chat_pinch_func_change_warning_dialog_title));
        builder.setMessage(getResources().getString(R.string.pinch_chat_pinch_func_change_warning_dialog_message));
        int dialogTextColor = R.color.audio_functional_blue;
        builder.addButton(getString(R.string.button_cancle),
                getResources().getColor(dialogTextColor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.addButton(getString(R.string.pinch_chat_pinch_func_change_warning_dialog_sure),
                getResources().getColor(dialogTextColor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.savePinch(state, -1);
                    }
                });
        // Overwrites any earlier reference, so onDestroyView dismisses only the most recently
        // built dialog.
        dialog = builder.create();
        dialog.show();
    }

    private void loadAnimation() {
        String filePath = CloudResourceLoader.getInstance().getLocalFilePath("ZC02", "fiji_pinch.png");
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            apngImage.setApngFile(filePath);
            animPicLayout.setVisibility(View.VISIBLE);
        }
    }
}
