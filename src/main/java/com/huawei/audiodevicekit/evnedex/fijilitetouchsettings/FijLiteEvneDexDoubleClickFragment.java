/*
 * Page for choosing what a double tap does on each earbud and what the any-side call answer does.
 * The public setters setSideFunctions and setAnyFunction take device values, cache them, update
 * the row texts and send enter codes to BiReportUtils. Tapping a row opens a single-choice dialog;
 * the pick is sent through DoubleClickTouchPresenter, mirrored into functionState and shown on the
 * row. onViewCreated builds the option lists before onResume sets the double-tap image names and
 * calls initData. onPause sends leave codes for the three cached values.
 */
package com.huawei.audiodevicekit.evnedex.fijilitetouchsettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;

import app.ui.model.OptionItem;
import app.ui.model.SelectableItem;

import display.DisplayUtils2;

import java.util.ArrayList;
import java.util.List;

import touch.settings.presenter.DoubleClickTouchPresenter;
import touch.settings.presenter.EvneDexModel;

/**
 * 双击 设置界面
 *
 */
public class FijLiteEvneDexDoubleClickFragment extends FijLiteEvneDexBaseFragment {
    private static final String TAG = "FijLiteEvneDexDoubleClickFragment";
    /**
     * Makes setAnyFunction send its enter code only on the first call for this fragment instance.
     */
    private boolean firstEnter = true;
    /**
     * Cached function ids per row, using the ids from initOptions. They stay 0 until a setter or a
     * dialog pick changes them.
     */
    private int anyFunction;
    private int leftFunction;
    private int rightFunction;
    private DoubleClickTouchPresenter presenter;
    /**
     * These lists are filled by initOptions and shared by every dialog built from them, so
     * selection flags set on their items carry over between dialogs.
     */
    private final List<SelectableItem<OptionItem>> anyOptions = new ArrayList<>();
    private final List<SelectableItem<OptionItem>> sideOptions = new ArrayList<>();
    private MultiLayerTextView leftTextView = null;
    private MultiLayerTextView rightTextView = null;
    private MultiLayerTextView anyTextView = null;
    /**
     * Only one dialog reference is kept; a still-showing dialog is dismissed before it is
     * replaced, so at most one is on screen.
     */
    private NewCustomDialog dialog;
    private NewCustomDialog.BaseBuilder dialogBuilder;
    private HwColumnLinearLayout columnLayout = null;
    private View animContainer = null;
    private ApngImageView apngImage = null;
    /**
     * Mirrors picks made on this page: side picks set left and right, and any-side picks set both
     * call fields.
     */
    private KeyFunctionTableA functionState;

    public FijLiteEvneDexDoubleClickFragment() {
        functionState = new KeyFunctionTableA();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fijilite_fragment_settings_double_click;
    }

    @Override
    public void initData() {
        // Runs on every onResume, so each resume creates a new presenter and resolves the
        // animation image again.
        presenter = new DoubleClickTouchPresenter(this, new EvneDexModel());
        showApngAnimation(apngImage, animContainer);
    }

    @Override
    protected void initView(View view) {
        leftTextView = view.findViewById(R.id.hero_left_double_click_rl);
        rightTextView = view.findViewById(R.id.hero_right_double_click_rl);
        anyTextView = view.findViewById(R.id.hero_any_double_click_rl);
        columnLayout = view.findViewById(R.id.hw_colum_ll);
        DisplayUtils2.applyPadMargins(getContext(), columnLayout);
        animContainer = view.findViewById(R.id.ll_anim_pic);
        apngImage = view.findViewById(R.id.apng_image);
        bindClickListeners();
    }

    private void bindClickListeners() {
        leftTextView.setOnClickListener((view) -> onLeftClick(view));
        rightTextView.setOnClickListener((view) -> onRightClick(view));
        anyTextView.setOnClickListener((view) -> onAnyClick(view));
    }

    private void onAnyClick(View view) {
        showAnyDialog();
    }

    private void onRightClick(View view) {
        showSideDialog("right", rightFunction);
    }

    private void onLeftClick(View view) {
        showSideDialog("left", leftFunction);
    }

    /**
     * Any side value other than "right" is treated as left. All side selection flags are cleared
     * before the option is looked up by the side's cached id.
     */
    private void showSideDialog(String side, int state) {
        String title = TextUtils.equals("right", side)
                ? getString(R.string.fiji_touch_settings_subtitle_double_click_right)
                : getString(R.string.fiji_touch_settings_subtitle_double_click_left);
        resetSideSelection();
        SelectableItem.findById(sideOptions, state);
        dialogBuilder = new NewCustomDialog.SelectListBuilder<OptionItem>(getContext())
                .setItems(sideOptions)
                .setCallback((index) -> onSideOptionSelected(side, index))
                .setTitle(title)
                .addButton(getString(R.string.accessory_audio_ota_cancel), getResources().getColor(R.color.audio_functional_blue),
                        (dialogInterface, which) -> dismissSideDialog(dialogInterface, which));

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Sends only the changed side and -1 for the other. For example, picking id 0 on the right
     * calls setDoubleClickFunction(-1, 0). functionState still gets both sides, with the untouched
     * side taken from the cache.
     */
    private void onSideOptionSelected(String side, OptionItem item) {
        int leftValue;
        int rightValue;
        int state = item.getId();
        if ("right".equals(side)) {
            leftValue = -1;
            rightValue = state;
            presenter.setDoubleClickFunction(leftValue, rightValue);
            functionState.setRight(rightValue);
            functionState.setLeft(leftFunction);
            rightTextView.setPrimacyRightTextView(item.getPrimaryText(), true);
            rightFunction = rightValue;
        } else {
            leftValue = state;
            rightValue = -1;
            presenter.setDoubleClickFunction(leftValue, rightValue);
            functionState.setLeft(leftValue);
            functionState.setRight(rightFunction);
            leftTextView.setPrimacyRightTextView(item.getPrimaryText(), true);
            leftFunction = leftValue;
        }


    }

    /**
     * Unlike the side dialog, this one does not clear earlier selection flags, and it looks up the
     * cached any id after the dialog is created.
     */
    private void showAnyDialog() {
        final String title = getString(R.string.fiji_touch_settings_maintitle_double_click_any);

        dialogBuilder = new NewCustomDialog.SelectListBuilder<OptionItem>(getContext())
                .setItems(anyOptions)
                .setCallback(this::onAnyOptionSelected)
                .setTitle(title)
                .addButton(getString(R.string.accessory_audio_ota_cancel), getResources().getColor(R.color.audio_functional_blue),
                        (dialogInterface, which) -> dismissAnyDialog(dialogInterface, which));
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = dialogBuilder.create();
        SelectableItem.findById(anyOptions, anyFunction);
        dialog.show();
    }

    /**
     * The single any value is written to both call fields; for example, picking id 255 sets
     * callLeft and callRight to 255.
     */
    private void onAnyOptionSelected(OptionItem item) {
        final int state = item.getId();
        presenter.setAnyDoubleClickFunction(state);
        functionState.setCallLeft(state);
        functionState.setCallRight(state);
        anyTextView.setPrimacyRightTextView(item.getPrimaryText(), true);
        anyFunction = state;
    }

    private static void dismissAnyDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The names must be set before initData, because initData calls showApngAnimation, which
        // reads them.
        lightImageFile = "evain_double_tap.png";
        darkImageFile = "evain_double_tap_dark.png";
        initData();
    }

    /**
     * Leave codes come from the cached values. If no setter or pick has run, those are 0, so the
     * left row reports "06201000" and the any row reports "06210000".
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause");
        String leftLeave = getSideLeaveCode(true, leftFunction);
        BiReportUtils.dotting("oper_key", leftLeave);
        LogUtils.i(TAG, "bigData leave = left %s", leftLeave);
        String rightLeaver = getSideLeaveCode(false, rightFunction);
        BiReportUtils.dotting("oper_key", rightLeaver);

        String anyLeave = getAnyLeaveCode(anyFunction);
        BiReportUtils.dotting("oper_key", anyLeave);
        LogUtils.i(TAG, "bigData leave = right %s", getSideLeaveCode(false, rightFunction));
    }

    /**
     * Runs on each onViewCreated, and clearing first prevents duplicates when the view is
     * recreated. The update methods look up texts by position, so order matters: side entries have
     * ids 1, 0, 255 and any entries have ids 0, 255.
     */
    private void initOptions() {
        anyOptions.clear();
        anyOptions.add(new SelectableItem<>(new OptionItem(0, getString(R.string.hero_incall_double_click_text)), false));
        anyOptions.add(new SelectableItem<>(new OptionItem(255, getString(R.string.fiji_touch_settings_no_function)), false));

        sideOptions.clear();
        sideOptions.add(new SelectableItem<>(new OptionItem(1, getString(R.string.fiji_touch_settings_play_pause)), false));
        sideOptions.add(new SelectableItem<>(new OptionItem(0, getString(R.string.fiji_touch_settings_wake_voice_assistant)), false));
        sideOptions.add(new SelectableItem<>(new OptionItem(255, getString(R.string.fiji_touch_settings_no_function)), false));
    }

    private void resetSideSelection() {
        // Lists with fewer than two entries are left as they are; otherwise every selected flag is
        // cleared.
        if (sideOptions.size() < 2) {
            return;
        }
        for (SelectableItem<OptionItem> item : sideOptions) {
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }
    }

    public void setAnyFunction(int anyFunction) {
        // An argument of -1 keeps the cached value, but the first call still reports from the raw
        // argument. So -1 on the first call sends "06110255", and the row shows the cached value.
        if (anyFunction != -1) {
            this.anyFunction = anyFunction;
            String anyEnter = getAnyEnterCode(this.anyFunction);
            LogUtils.i(TAG, "bigData enter = any%s", anyEnter);
        }
        LogUtils.d(TAG, "setState:" + anyFunction);
        if (firstEnter) {
            firstEnter = false;
            String anyEnter1 = getAnyEnterCode(anyFunction);
            BiReportUtils.dotting("oper_key", anyEnter1);
        }
        updateAnyText(this.anyFunction, anyTextView);
    }

    /**
     * Each side is handled on its own; -1 leaves that side's cache, text and report untouched. For
     * example, (1, -1) updates only the left row, to the first side option.
     */
    public void setSideFunctions(int leftFunction, int rightFunction) {
        LogUtils.d(TAG, "setState:" + leftFunction + " rightFunction:" + rightFunction);
        if (leftFunction != -1) {
            this.leftFunction = leftFunction;
            String leftEnter = getSideEnterCode(true, leftFunction);
            BiReportUtils.dotting("oper_key", leftEnter);
            LogUtils.i(TAG, "bigData enter = left%s", leftEnter);
            updateSideText(this.leftFunction, leftTextView);
        }
        if (rightFunction != -1) {
            this.rightFunction = rightFunction;
            String rightEnter = getSideEnterCode(false, rightFunction);
            BiReportUtils.dotting("oper_key", rightEnter);
            LogUtils.i(TAG, "bigData enter = right%s", rightEnter);
            updateSideText(this.rightFunction, rightTextView);
        }
    }

    private void updateAnyText(int function, MultiLayerTextView anyTextView) {
        // Needs both any options; ids other than 0 and 255 leave the text unchanged.
        if (anyOptions.size() <= 1) {
            return;
        }
        switch (function) {
            case 0:
                anyTextView.setPrimacyRightTextView(anyOptions.get(0).getItem().getPrimaryText(), true);
                break;
            case 255:
                anyTextView.setPrimacyRightTextView(anyOptions.get(1).getItem().getPrimaryText(), true);
                break;
            default:

                break;
        }

    }

    private void updateSideText(int function, MultiLayerTextView sideTextView) {
        // Returns unless all three side options exist. Id 1 maps to position 0, 0 to 1 and 255 to
        // 2; other ids leave the text unchanged.
        if (sideOptions.size() <= 2) {
            return;
        }

        switch (function) {
            case 1:
                sideTextView.setPrimacyRightTextView(sideOptions.get(0).getItem().getPrimaryText(), true);
                break;
            case 0:
                sideTextView.setPrimacyRightTextView(sideOptions.get(1).getItem().getPrimaryText(), true);
                break;
            case 255:
                sideTextView.setPrimacyRightTextView(sideOptions.get(2).getItem().getPrimaryText(), true);
                break;
            default:

                break;
        }

    }

    private static void dismissSideDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    public String getAnyEnterCode(int state) {
        String enterCode;
        // Any nonzero state, including -1, falls into the 255 code.
        if (state == 0) {
            // 任一侧接听：自动识别
            enterCode = "06110000";
        } else {
            // 任一侧接听：不开启
            enterCode = "06110255";
        }
        return enterCode;
    }

    public String getSideEnterCode(boolean isLeft, int state) {
        String enterCode;
        // Any id besides 1 and 0, including -1, takes the default code for its side.
        switch (state) {
            case 1:
                // 左侧/右侧双击：播放/暂停
                enterCode = (isLeft ? "06101001" : "06101101");
                break;
            case 0:
                // 左侧/右侧双击：语音助手
                enterCode = (isLeft ? "06101000" : "06101100");
                break;
            default:
                // 左侧/右侧双击：不开启
                enterCode = (isLeft ? "06101255" : "06101355");
                break;
        }
        return enterCode;
    }

    // 任一侧接听离开
    public String getAnyLeaveCode(int state) {
        String leaveCode;
        // Same split as getAnyEnterCode: 0 gets its own code and every other value gets the 255
        // code.
        if (state == 0) {
            // 任一侧接听：自动识别
            leaveCode = "06210000";
        } else {
            // 任一侧接听：不开启
            leaveCode = "06210255";
        }
        return leaveCode;
    }

    // 左侧/右侧双击 离开
    public String getSideLeaveCode(boolean isLeft, int state) {
        String leaveCode;
        // Same id mapping as getSideEnterCode, returning the leave code for each case.
        switch (state) {
            case 1:
                // 左侧/右侧双击：播放/暂停
                leaveCode = (isLeft ? "06201001" : "06201101");
                break;
            case 0:
                // 左侧/右侧双击：语音助手
                leaveCode = (isLeft ? "06201000" : "06201100");
                break;
            default:
                // 左侧/右侧双击：不开启
                leaveCode = (isLeft ? "06201255" : "06201355");
                break;
        }
        return leaveCode;
    }
}
