/*
 * Lets the user set the slide function separately for the left and right sides, choosing among ids
 * 0, 1 and 255. SlideTouchPresenter is created in onCreate and asked for the current operations on
 * every resume. setState writes each side's value that is not -1 into functionState, sends an
 * enter report and refreshes that side's row. Tapping a row opens a single-choice dialog titled
 * for that side; the pick is sent to the presenter with -1 for the other side and mirrored
 * locally. onPause reports leave events for both sides from functionState.
 */
package com.huawei.audiodevicekit.evnedex.fijilitetouchsettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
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

import touch.settings.presenter.SlideTouchPresenter;
import touch.settings.presenter.EvneDexModel;

/**
 * 滑动设置界面
 */
public class FijLiteEvneDexSlideFragment extends FijLiteEvneDexBaseFragment {

    /**
     * Built in onViewCreated in a fixed order, so refreshText can use indexes 0, 1 and 2 for ids
     * 0, 1 and 255; one list is shared by both sides' dialogs.
     */
    private final List<SelectableItem<OptionItem>> options = new ArrayList<>();

    private SlideTouchPresenter presenter;

    /**
     * Holds the last known left and right ids; these are used as the dialog's current value and
     * for the leave reports.
     */
    private VolumeFunctionStrings functionState = new VolumeFunctionStrings();

    private MultiLayerTextView leftText;
    private MultiLayerTextView rightText;
    private View animLayout;
    private ApngImageView apngImageView;

    private NewCustomDialog.BaseBuilder dialogBuilder;
    /**
     * Kept so that a dialog still on screen can be dismissed before a new one replaces it.
     */
    private NewCustomDialog dialog;

    private static void dismissDialog(DialogInterface dialog, int position) {
        dialog.dismiss();
    }

    private void onLeftClick(View view) {
        showSelectDialog("left", functionState.getLeft());
    }

    private void onRightClick(View view) {
        showSelectDialog("right", functionState.getRight());
    }

    /**
     * Any side string other than "right" is treated as left; the side that is not being changed is
     * sent as -1.
     */
    private void onOptionSelected(String isLeftOrRight, OptionItem option) {
        int function = option.getId();
        if ("right".equals(isLeftOrRight)) {
            presenter.setSlideOperation(-1, function);
            functionState.setRight(function);
            rightText.setPrimacyRightTextView(option.getPrimaryText(), true);
        } else {
            presenter.setSlideOperation(function, -1);
            functionState.setLeft(function);
            leftText.setPrimacyRightTextView(option.getPrimaryText(), true);
        }
    }

    private void clearSelections() {
        // With fewer than two entries, nothing is cleared.
        if (options.size() < 2) {
            return;
        }
        // Because the list is shared, this stops one side's earlier selection from carrying over
        // into the other side's dialog.
        for (SelectableItem<OptionItem> option : options) {
            if (option.isSelected()) {
                option.setSelected(false);
            }
        }
    }

    private void showSelectDialog(String side, int state) {
        String title;
        if (TextUtils.equals("right", side)) {
            title = getString(R.string.fiji_touch_settings_subtitle_slide_right);
        } else {
            title = getString(R.string.fiji_touch_settings_subtitle_slide_left);
        }
        clearSelections();
        // Given the side's stored id so the dialog can reflect the current setting after all flags
        // were cleared.
        SelectableItem.findById(options, state);
        dialogBuilder = new NewCustomDialog.SelectListBuilder<OptionItem>(getContext())
                .setItems(options)
                .setCallback(option -> onOptionSelected(side, option))
                .setTitle(title)
                .addButton(getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(R.color.audio_functional_blue),
                        (dialog, position) -> dismissDialog(dialog, position));
        // Closes a previous dialog that is still showing, so two selection dialogs never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = dialogBuilder.create();
        dialog.show();
    }

    private void refreshText(int state, MultiLayerTextView clickTextView) {
        // Id 0, 1 or 255 shows the text at index 0, 1 or 2, and any other id leaves the text
        // unchanged. This requires initOptions to have filled the list, or get throws
        // IndexOutOfBoundsException.
        if (state != 0) {
            if (state != 1) {
                if (state == 255) {
                    clickTextView.setPrimacyRightTextView(options.get(2).getItem()
                            .getPrimaryText(), true);
                }
            } else {
                clickTextView.setPrimacyRightTextView(options.get(1).getItem()
                        .getPrimaryText(), true);
            }
        } else {
            clickTextView.setPrimacyRightTextView(options.get(0).getItem()
                    .getPrimaryText(), true);
        }
    }

    /**
     * 初始化设置模式
     */
    private void initOptions() {
        options.clear();
        options.add(new SelectableItem<>(
                new OptionItem(0, getString(R.string.fiji_touch_settings_volume)),
                false));
        options.add(new SelectableItem<>(
                new OptionItem(1,
                        getString(R.string.fiji_touch_settings_previous_next)), false));
        options.add(new SelectableItem<>(
                new OptionItem(255, getString(R.string.fiji_touch_settings_no_function)),
                false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fijilite_fragment_settings_slide;
    }

    /**
     * 当前界面设置进入bigdata
     *
     * @param left  左
     * @param right 右
     */
    public void setState(int left, int right) {
        // -1 leaves a side untouched. Every call with any other value sends an enter report for
        // that side, so repeated setState calls report again each time.
        if (left != -1) {
            functionState.setLeft(left);
            BiReportUtils.dotting("oper_key", getEnterReportCode(true, left));
            LogUtils.i("FijiEvneDexSlideFragment", "bigData enter = left%s", getEnterReportCode(true, left));
            refreshText(left, leftText);
        }
        if (right != -1) {
            functionState.setRight(right);
            BiReportUtils.dotting("oper_key", getEnterReportCode(false, right));
            LogUtils.i("FijiEvneDexSlideFragment", "bigData enter = right%s", getEnterReportCode(false, right));
            refreshText(right, rightText);
        }
        LogUtils.d("FijiEvneDexSlideFragment", "setState:" + left + " rightFunction:" + right);
    }

    /**
     * 获取设置进入的埋点id
     *
     * @param isLeftside 是否左耳
     * @param state 滑动功能状态
     * @return 埋点id
     */
    public String getEnterReportCode(boolean isLeftside, int state) {
        // Left and right use different codes, and any id other than 0 or 1 falls into the last
        // pair; for example, (false, 255) returns "06108355".
        if (state == 0) {
            return isLeftside ? "06108000" : "06108100";
        } else if (state == 1) {
            return isLeftside ? "06108001" : "06108101";
        } else {
            return isLeftside ? "06108255" : "06108355";
        }
    }

    /**
     * 获取离开设置的埋点id
     *
     * @param isLeftside 是否左耳
     * @param state 滑动功能状态
     * @return 埋点id
     */
    public String getLeaveReportCode(boolean isLeftside, int state) {
        // Same split as the enter codes, with the leave prefix; for example, (true, 1) returns
        // "06208001".
        if (state == 0) {
            return isLeftside ? "06208000" : "06208100";
        } else if (state == 1) {
            return isLeftside ? "06208001" : "06208101";
        } else {
            return isLeftside ? "06208255" : "06208355";
        }
    }

    @Override
    protected void initData() {
        presenter = new SlideTouchPresenter(this, new EvneDexModel());
    }

    @Override
    protected void initView(View view) {
        leftText = (MultiLayerTextView) view.findViewById(R.id.evian_left_double_click_rl);
        rightText = (MultiLayerTextView) view.findViewById(R.id.evian_right_double_click_rl);
        animLayout = view.findViewById(R.id.ll_anim_pic);
        apngImageView = (ApngImageView) view.findViewById(R.id.apng_image);
        DisplayUtils2.applyPadMargins(getContext(), view.findViewById(R.id.hw_colum_ll));

        lightImageFile = "evain_swipe.png";
        darkImageFile = "evain_swipe_dark.png";
        showApngAnimation(apngImageView, animLayout);
    }

    @Override
    protected void initListeners() {
        leftText.setOnClickListener(view -> onLeftClick(view));
        rightText.setOnClickListener(view -> onRightClick(view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the presenter before onResume can call loadSlideOperations.
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the options after the base class has handled view creation, before any setState
        // text refresh needs them.
        initOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches both sides' slide operations on every resume; the results arrive through
        // setState.
        presenter.loadSlideOperations();
    }

    @Override
    public void onPause() {
        // Both sides are reported inside try, so super.onPause still runs if reporting throws.
        try {
            LogUtils.d("FijiEvneDexSlideFragment", "onPause");
            BiReportUtils.dotting("oper_key", getLeaveReportCode(true, functionState.getLeft()));
            LogUtils.i("FijiEvneDexSlideFragment", "bigData leave = left %s", getLeaveReportCode(true, functionState.getLeft()));
            BiReportUtils.dotting("oper_key", getLeaveReportCode(false, functionState.getRight()));
            LogUtils.i("FijiEvneDexSlideFragment", "bigData leave = right %s", getLeaveReportCode(false, functionState.getRight()));
        } finally {
            super.onPause();
        }
    }
}
