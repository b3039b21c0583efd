/*
 * Lets the user choose what a long hold does, picking between two options with ids 0 and 255. The
 * current id arrives through setState, which refreshes the row text and sends an enter report on
 * its first call only. Tapping the row opens a single-choice dialog; the chosen id goes to
 * LongHoldTouchPresenter and is also written to the local state. onPause reports a leave event for
 * whatever id is current at that moment. The option list is built in onViewCreated and the
 * presenter in onResume, so both the dialog and the text refresh depend on those having run.
 */
package com.huawei.audiodevicekit.evnedex.fijilitetouchsettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.CallFunctionStrings;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.ui.model.OptionItem;
import app.ui.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

import display.DisplayUtils2;

import touch.settings.presenter.LongHoldTouchPresenter;
import touch.settings.presenter.EvneDexModel;

/**
 * 长按设置界面
 */
public class FijLiteEvneDexLongHoldFragment extends FijLiteEvneDexBaseFragment {

    /**
     * Entries shown in the selection dialog, filled by initOptions; index 0 holds id 0 and index 1
     * holds id 255, and refreshRightText relies on that order.
     */
    private final List<SelectableItem<OptionItem>> options = new ArrayList<>();

    private LongHoldTouchPresenter presenter;
    /**
     * Receives the chosen id for both the left and right side whenever an option is picked.
     */
    private CallFunctionStrings callState = new CallFunctionStrings();

    private View animLayout = null;

    private ApngImageView apngImageView = null;
    private MultiLayerTextView clickTextView = null;

    private NewCustomDialog.BaseBuilder dialogBuilder;
    /**
     * Kept so that a dialog still on screen can be dismissed before a new one is shown.
     */
    private NewCustomDialog dialog;
    /**
     * True until the first setState call, so the enter event is reported at most once per fragment
     * instance.
     */
    private boolean reportPending = true;

    /**
     * Id of the long-hold function in effect; it is 0 until setState or a selection changes it,
     * and it picks both report codes.
     */
    private int currentFunction;

    private static void dismissDialog(DialogInterface dialog, int position) {
        dialog.dismiss();
    }

    private void showSelectDialog() {
        String title;
        int currentFunctionId = currentFunction;
        // Each entry is replaced so that only the one whose id equals currentFunction is flagged;
        // for example, currentFunction 255 marks index 1 and clears index 0.
        for (int i = 0; i < options.size(); i++) {
            OptionItem item = options.get(i).getItem();
            options.set(i, new SelectableItem<>(item, item.getId() == currentFunctionId));
        }
        title = getString(R.string.fijilite_press_title_new);
        dialogBuilder = new NewCustomDialog.SelectListBuilder<OptionItem>(getContext())
                .setItems(options)
                .setCallback(option -> onOptionSelected(option))
                .setTitle(title)
                .addButton(getString(R.string.accessory_audio_ota_cancel), getResources().getColor(R.color.audio_functional_blue),
                        (dialog, position) -> dismissDialog(dialog, position));
        // Closes a previous dialog that is still showing, so two selection dialogs never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = dialogBuilder.create();
        dialog.show();
    }

    private void refreshRightText(int octCallShortcutKey, MultiLayerTextView clickTextView) {
        // Skips the refresh while options is not yet filled, for example when setState arrives
        // before onViewCreated has run.
        if (options.size() > 1) {
            // Id 0 shows the first option's text and 255 shows the second's; any other non-zero id
            // leaves the text unchanged.
            if (octCallShortcutKey != 0) {
                if (octCallShortcutKey == 255) {
                    clickTextView.setPrimacyRightTextView(options.get(1).getItem().getPrimaryText(), true);
                }
            } else {
                clickTextView.setPrimacyRightTextView(options.get(0).getItem().getPrimaryText(), true);
            }
        }
    }

    /**
     * 初始化设置模式
     */
    private void initOptions() {
        options.clear();
        options.add(new SelectableItem<>(
                new OptionItem(0, getString(R.string.m1_touch_settings_light_twice_description1)),
                false));
        options.add(new SelectableItem<>(
                new OptionItem(255, getString(R.string.fiji_touch_settings_no_function)), false));
    }

    private void onTextClicked(View view) {
        showSelectDialog();
    }

    /**
     * 设置完长按后调用presenter
     */
    private void onOptionSelected(OptionItem option) {
        int function = option.getId();
        // The presenter is called first; the local state, row text and currentFunction are then
        // updated here regardless of how that call turns out.
        presenter.setLongHoldOperation(function);
        callState.setCallLeft(function);
        callState.setCallRight(function);
        clickTextView.setPrimacyRightTextView(option.getPrimaryText(), true);
        this.currentFunction = function;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fijilite_fragment_settings_press;
    }

    /**
     * 当前界面设置进入bigdata
     *
     * @param state 长按功能状态，-1 表示保持当前状态
     */
    public void setState(int state) {
        // -1 keeps the stored id but still lets the pending report and the text refresh run.
        if (state != -1) {
            currentFunction = state;
            LogUtils.i("FijiEvneDexDoubleClickFragment", "bigData enter = any");
        }
        // Cleared before reporting, so later setState calls only refresh the text.
        if (reportPending) {
            reportPending = false;
            BiReportUtils.dotting("oper_key", getEnterReportCode(currentFunction));
        }
        LogUtils.d("FijiEvneDexDoubleClickFragment", "setState:" + state);
        refreshRightText(currentFunction, clickTextView);
    }

    /**
     * 获取设置进入的埋点id
     *
     * @param state 长按功能状态
     * @return 埋点id
     */
    public String getEnterReportCode(int state) {
        // Any non-zero id, not just 255, maps to the second code.
        if (state == 0) {
            return "06111000";
        } else {
            return "06111255";
        }
    }

    @Override
    protected void initView(View view) {
        animLayout = view.findViewById(R.id.ll_anim_pic);
        apngImageView = (ApngImageView) view.findViewById(R.id.apng_image);
        clickTextView = (MultiLayerTextView) view.findViewById(R.id.hero_any_Lo_click_rl);
        DisplayUtils2.applyPadMargins(getContext(), view.findViewById(R.id.hw_colum_ll));
        lightImageFile = "evain_touch_hold.png";
        darkImageFile = "evain_touch_hold_dark.png";
        showApngAnimation(apngImageView, animLayout);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        clickTextView.setOnClickListener(view -> onTextClicked(view));
    }

    @Override
    public void initData() {
        // A new presenter is created on every resume, replacing the one from the previous resume.
        presenter = new LongHoldTouchPresenter(this, new EvneDexModel());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the option list after the base class has handled view creation, so the localized
        // strings are available.
        initOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("FijiEvneDexDoubleClickFragment", "onPause");
        // Uses currentFunction at pause time; for example, after choosing 255 this reports
        // "06211255".
        BiReportUtils.dotting("oper_key", getLeaveReportCode(currentFunction));
        LogUtils.i("FijiEvneDexDoubleClickFragment", "bigData leave = left %s", getLeaveReportCode(currentFunction));
    }

    /**
     * 获取离开设置的埋点id
     *
     * @param state 长按功能状态
     * @return 埋点id
     */
    public String getLeaveReportCode(int state) {
        if (state == 0) {
            return "06211000";
        } else {
            return "06211255";
        }
    }
}
