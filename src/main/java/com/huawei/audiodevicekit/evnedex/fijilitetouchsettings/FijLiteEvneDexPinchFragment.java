/*
 * Lets the user choose the pinch function. The rows map to these states: faceToFaceText 0,
 * shortAudioText 3, pinchChatText 4, musicText 5 and noFunctionText 255. The presenter is created
 * in onCreate; loadPinchState runs from initView and loadPinchOperation from onResume, and
 * updateState applies the results. updateState checks the matching row, shows the short-audio and
 * pinch-chat rows only while their state is active, and reports an enter event once per view
 * creation. Clicking face-to-face, music or no function first shows a reset warning when the
 * current state is 3 or 4. Choosing music may also go through a privacy activity before
 * presenter.setPinchOperation is called. onPause reports a leave event for the last left-side
 * state.
 */
package com.huawei.audiodevicekit.evnedex.fijilitetouchsettings;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.NamedEntity;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.api.MusicApiHelper;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.audiodevicekit.utils.WhitelistManager;
import com.huawei.audiodevicekit.utils.DoraAbilityUtils;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import java.util.Locale;

import app.activity.SystemUtils;

import display.DisplayUtils2;

import app.bluetooth.control.MbbCommand;

import touch.settings.presenter.EvneDexModel;
import touch.settings.presenter.PinchTouchPresenter;

import click.ViewClickUtils;

/**
 * 捏合设置界面
 */
public class FijLiteEvneDexPinchFragment extends FijLiteEvneDexBaseFragment {

    private PinchTouchPresenter presenter;

    /**
     * Set true in initView and cleared after the first left-side updateState, so the enter event
     * fires once per view creation.
     */
    private boolean reportPending = false;

    /**
     * Set through setMusicEnabled and read only in updateState, so a change shows up at the next
     * state update.
     */
    private boolean musicEnabled = false;
    /**
     * Last state received for side 0; it starts at 255, so onPause reports the 255 leave code if
     * no left-side state ever arrived.
     */
    private int lastLeftState = 255;
    /**
     * Latest state from any updateState call, -1 before the first one; the click handlers read it
     * to decide whether a reset warning is needed.
     */
    private int pinchState = -1;
    private MultiLayerTextView musicText;
    private MultiLayerTextView faceToFaceText;
    private HwImageView faceToFaceLine;
    private MultiLayerTextView shortAudioText;
    private MultiLayerTextView pinchChatText;
    private HwImageView shortOrPinchLine;
    private MultiLayerTextView noFunctionText;

    private View animLayout;
    private ApngImageView apngImageView;

    private NewCustomDialog dialog;

    /**
     * registerForActivityResult must be called before the fragment is created, which a field
     * initializer guarantees; every result is routed to onPrivacyResult.
     */
    private ActivityResultLauncher<Intent> privacyLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPrivacyResult(result));

    private static void dismissDialog(DialogInterface dialog, int position) {
        dialog.dismiss();
    }

    private String getEnterReportCode(boolean isLeftside, int pinchState) {
        // The code depends only on pinchState: 0 to 4 each map to their own code, 5 maps to the
        // code ending in 254, and any other value, including 255 and -1, maps to the code ending
        // in 255.
        switch (pinchState) {
            case 0:
                return "06109000";
            case 1:
                return "06109001";
            case 2:
                return "06109002";
            case 3:
                return "06109003";
            case 4:
                return "06109004";
            case 5:
                return "06109254";
            default:
                return "06109255";
        }
    }

    private String getLeaveReportCode(boolean isLeftside, int pinchState) {
        // Same mapping as the enter codes, with the leave prefix; for example, lastLeftState 255
        // yields "06209255".
        switch (pinchState) {
            case 0:
                return "06209000";
            case 1:
                return "06209001";
            case 2:
                return "06209002";
            case 3:
                return "06209003";
            case 4:
                return "06209004";
            case 5:
                return "06209254";
            default:
                return "06209255";
        }
    }

    /**
     * The target state is captured by the confirm lambda and applied only if the user confirms;
     * cancel just dismisses the dialog. The title and the confirm button share the
     * short_audio_reset text.
     */
    private void showChangeWarningDialog(final int pinchState, int string) {
        NewCustomDialog.BaseBuilder dia = new NewCustomDialog.TextBuilder(getContext())
                .setMessage(getResources().getString(string))
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(R.color.audiodevicekit_accent),
                        (dialog, position) -> dismissDialog(dialog, position));
        dialog = dia.addButton(getResources().getString(R.string.short_audio_reset), true,
                (dialog, position) -> onWarningConfirmed(pinchState, dialog, position))
                .setTitle(getResources().getString(R.string.short_audio_reset))
                .create();
        dialog.show();
    }

    private void updateViewVisibility() {
        // The face-to-face row and its divider are shown or hidden together, depending on system
        // support.
        if (SystemUtils.isFaceToFaceSupported(getContext())) {
            faceToFaceText.setVisibility(View.VISIBLE);
            faceToFaceLine.setVisibility(View.VISIBLE);
        } else {
            faceToFaceText.setVisibility(View.GONE);
            faceToFaceLine.setVisibility(View.GONE);
        }
    }

    private void selectMusicFunction() {
        // Only the first argument carries the function; every pinch call in this class passes -1
        // as the second.
        presenter.setPinchOperation(5, -1);
    }

    /**
     * 确认复位后设置捏合功能
     *
     * @param state    要设置的捏合功能
     * @param dialog   承载复位捏合的弹窗
     * @param position 点击的按钮
     */
    private void onWarningConfirmed(int state, DialogInterface dialog, int position) {
        dialog.dismiss();
        // A confirmed switch to 5 still goes through the privacy step when isHuaweiMusic holds,
        // the same as the direct path in onMusicClick.
        if (state == 5 && ProductConfig2.getInstance().isHuaweiMusic()) {
            showPrivacyDialog();
        } else {
            presenter.setPinchOperation(state, -1);
        }
    }

    private void onPrivacyResult(ActivityResult result) {
        // A null result ends here and leaves the pinch setting unchanged.
        if (result == null) {
            return;
        }
        // The result code and data go to MusicApiHelper, which is handed selectMusicFunction as
        // the action that sets state 5.
        MusicApiHelper.processPrivacyAgreementResult(() -> selectMusicFunction(), result.getResultCode(), result.getData());
    }

    private void showPrivacyDialog() {
        MusicApiHelper.showPrivacyStatementDialog(this, privacyLauncher);
    }

    /**
     * 更新小艺对聊模式切换提示
     */
    private void updatePinchChatText(NamedEntity toggleAction) {
        // TextUtils.isEmpty is true for both null and "", so in either case the existing secondary
        // text is kept.
        if (!TextUtils.isEmpty(toggleAction.getName())) {
            String formattedPress = String.format(Locale.getDefault(), getContext().getResources().getString(com.huawei.audiodevicekit.evnedex.R.string.pinch_chat_prompt),
                    toggleAction.getName());
            pinchChatText.setSecondaryText(formattedPress, true);
        }
    }

    private void onFaceToFaceClick() {
        // Leaving state 4 or 3 goes through a warning whose message matches the current state;
        // target 0 is applied only on confirm, otherwise it is set right away.
        if (pinchState == 4) {
            showChangeWarningDialog(0,
                    com.huawei.audiodevicekit.evnedex.R.string.pinch_chat_pinch_func_change_warning_dialog_message);
        } else if (pinchState == 3) {
            showChangeWarningDialog(0, R.string.short_audio_pinch_func_change_warning_dialog_message);
        } else {
            presenter.setPinchOperation(0, -1);
        }
    }

    /**
     * Same decision as onFaceToFaceClick, but with target 255.
     */
    private void onNoFunctionClick() {
        // 当前为对聊或语音速记时先弹窗提示设置会被复位，否则直接设置无功能
        if (pinchState == 4) {
            showChangeWarningDialog(255,
                    com.huawei.audiodevicekit.evnedex.R.string.pinch_chat_pinch_func_change_warning_dialog_message);
        } else if (pinchState == 3) {
            showChangeWarningDialog(255, R.string.short_audio_pinch_func_change_warning_dialog_message);
        } else {
            presenter.setPinchOperation(255, -1);
        }
    }

    /**
     * 对聊状态改变的回调
     *
     * @param state 状态
     */
    private void onChatSwitchState(NamedEntity state) {
        if (state == null) {
            return;
        }
        // A value of 1 leaves the prompt untouched; for any other value the view update is posted
        // to the main thread.
        if (state.getValue() != 1) {
            ThreadUtils.runOnMainThread(() -> updatePinchChatText(state));
        }
    }

    /**
     * Same warning rule as the other rows, with target 5; without a warning, the isHuaweiMusic
     * check decides between the privacy step and setting 5 directly.
     */
    private void onMusicClick() {
        // 当前为对聊或语音速记时先弹窗提示设置会被复位，否则直接设置音乐
        if (pinchState == 4) {
            showChangeWarningDialog(5,
                    com.huawei.audiodevicekit.evnedex.R.string.pinch_chat_pinch_func_change_warning_dialog_message);
        } else if (pinchState == 3) {
            showChangeWarningDialog(5, R.string.short_audio_pinch_func_change_warning_dialog_message);
        } else {
            if (ProductConfig2.getInstance().isHuaweiMusic()) {
                showPrivacyDialog();
            } else {
                presenter.setPinchOperation(5, -1);
            }
        }
    }

    /**
     * 获取小艺对聊状态
     */
    private void requestChatSwitchState() {
        // Queries the current device; on failure only a log entry is written and the prompt text
        // stays as it was.
        MbbCommand.getInstance().queryPlayMode(getCurrentDeviceMac(), new IRspListener<NamedEntity>() {
            @Override
            public void onSuccess(NamedEntity data) {
                onChatSwitchState(data);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.d("FijLiteEvneDexPinchFragment", "get pinch chat switch sate failed");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fijilite_evnedex_pinch_fragment;
    }

    /**
     * 当前界面设置进入bigdata
     *
     * @param isLeftside 左右
     * @param pinchState pinchState
     */
    @SuppressLint("StringFormatInvalid")
    public void updateState(int isLeftside, int pinchState) {
        LogUtils.d("FijLiteEvneDexPinchFragment", "updateState side:" + isLeftside + " state:" + pinchState);
        // Stored for every side, even when isLeftside is not 0, so a right-side update also
        // changes what the click handlers see.
        this.pinchState = pinchState;
        // Both rows are hidden first. For a non-zero side they stay hidden; for side 0 they are
        // shown again below only when their state matches. For example, updateState(1, 3) sets
        // pinchState to 3 but leaves shortAudioText hidden and lastLeftState unchanged.
        shortAudioText.setVisibility(View.GONE);
        pinchChatText.setVisibility(View.GONE);
        musicText.setSecondaryText(String.format(Locale.ROOT,
                getString(R.string.hero_listener_music_desc), "EMUI 11.0"), true);
        // The music row is visible only after setMusicEnabled(true) and only while
        // "music_reconize" is not in the whitelist.
        boolean isMusicAvailable = musicEnabled && !WhitelistManager.getInstance().isInWhitelist("music_reconize");
        musicText.setVisibility(isMusicAvailable ? View.VISIBLE : View.GONE);
        // Only side 0 updates the check marks, lastLeftState and the enter report.
        if (isLeftside == 0) {
            lastLeftState = pinchState;
            faceToFaceText.setCheckedState(pinchState == 0);
            shortAudioText.setCheckedState(pinchState == 3);
            pinchChatText.setCheckedState(pinchState == 4);
            // The short-audio support hint is formatted into the row only when custom events are
            // not supported.
            if (!DoraAbilityUtils.isCustomEventSupported(getContext())) {
                String formattedPress = String.format(Locale.getDefault(), getContext().getResources().getString(com.huawei.audiodevicekit.evnedex.R.string.short_audio_support), 2.0);
                shortAudioText.setSecondaryText(formattedPress, true);
            }
            musicText.setCheckedState(pinchState == 5);
            noFunctionText.setCheckedState(pinchState == 255);
            shortAudioText.setVisibility(pinchState == 3 ? View.VISIBLE : View.GONE);
            pinchChatText.setVisibility(pinchState == 4 ? View.VISIBLE : View.GONE);
            // The divider is shown whenever either the short-audio or the pinch-chat row is shown.
            shortOrPinchLine.setVisibility((pinchState == 3 ||
                    pinchState == 4) ? View.VISIBLE : View.GONE);
            // The chat switch is queried only for state 4, the only state in which pinchChatText
            // is visible.
            if (pinchState == 4) {
                requestChatSwitchState();
            }
            if (reportPending) {
                reportPending = false;
                BiReportUtils.dotting("oper_key", getEnterReportCode(true, pinchState));
                LogUtils.i("FijLiteEvneDexPinchFragment", "bigData enter = left%s", getEnterReportCode(true, pinchState));
            }
        }
    }

    @Override
    protected void initData() {
        presenter = new PinchTouchPresenter(this, new EvneDexModel());
    }

    @Override
    protected void initView(View view) {
        // Re-arms the enter report on every view creation, for example when the user returns from
        // the back stack.
        reportPending = true;
        faceToFaceText =
                (MultiLayerTextView) view.findViewById(R.id.left_face_to_face);
        faceToFaceLine = (HwImageView) view.findViewById(R.id.face_to_face_line);
        shortAudioText =
                (MultiLayerTextView) view.findViewById(R.id.left_short_audio);
        pinchChatText =
                (MultiLayerTextView) view.findViewById(R.id.left_pinch_chat);
        shortOrPinchLine = (HwImageView) view.findViewById(R.id.short_or_pinch_line);
        musicText = (MultiLayerTextView) view.findViewById(R.id.left_music);
        noFunctionText =
                (MultiLayerTextView) view.findViewById(R.id.left_no_function);
        animLayout = view.findViewById(R.id.ll_anim_pic);
        apngImageView = (ApngImageView) view.findViewById(R.id.apng_image);
        // presenter is already set, because onCreate calls initData and onCreate runs before any
        // view is created.
        presenter.loadPinchState();
        updateViewVisibility();
        DisplayUtils2.applyPadMargins(getContext(), view.findViewById(R.id.hw_colum_ll));

        lightImageFile = "evain_press.png";
        darkImageFile = "evain_press_dark.png";
        showApngAnimation(apngImageView, animLayout);
    }

    @Override
    protected void initListeners() {
        // Only these three rows get click handlers here.
        ViewClickUtils.setClickListener(faceToFaceText, () -> onFaceToFaceClick());
        ViewClickUtils.setClickListener(noFunctionText, () -> onNoFunctionClick());
        ViewClickUtils.setClickListener(musicText, () -> onMusicClick());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the pinch operation again on every resume, so changes made elsewhere are picked
        // up.
        presenter.loadPinchOperation();
    }

    @Override
    public void onPause() {
        // The leave report is wrapped so that super.onPause still runs if reporting throws.
        try {
            BiReportUtils.dotting("oper_key", getLeaveReportCode(true, lastLeftState));
            LogUtils.i("FijLiteEvneDexPinchFragment", "bigData leave = left %s", getLeaveReportCode(true, lastLeftState));
        } finally {
            super.onPause();
        }
    }

    /**
     * 是否可以使用华为音乐
     *
     * @param enable true设备支持华为音乐，false设备不支持华为音乐
     */
    public void setMusicEnabled(boolean enable) {
        // Takes effect only at the next updateState, where the music row's visibility is
        // recomputed.
        musicEnabled = enable;
    }
}
