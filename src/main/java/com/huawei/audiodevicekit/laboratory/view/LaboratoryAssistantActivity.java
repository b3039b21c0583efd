/*
 * Drives the sports broadcast screen: a main switch turns a group of device functions on or off, a
 * row of per-function toggles is built from a LaboratoryAssistantBean looked up by the current
 * product id, and MyAdapter shows a list of broadcast items. User actions reach
 * LaboratoryAssistantViewModel through applyFunctionValue, sometimes after a privacy or
 * confirmation dialog. The view model's LiveData then refreshes the toggles, the extra views and
 * the visible rows. Function values are keyed by function type joined with the left flag, and each
 * bean carries a select value and a close value. onCreate must build the function rows before the
 * view model gets the beans and before observers are attached.
 */
package com.huawei.audiodevicekit.laboratory.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.adapter.MyAdapter;
import com.huawei.audiodevicekit.laboratory.bean.LaboratoryAssistantBean;
import com.huawei.audiodevicekit.laboratory.bean.LaboratoryAssistantRadioButtonBean;
import com.huawei.audiodevicekit.laboratory.constant.LaboratoryType;
import com.huawei.audiodevicekit.laboratory.databinding.ActivityLaboratoryAssistantBinding;
import com.huawei.audiodevicekit.laboratory.viewmodel.LaboratoryAssistantViewModel;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.holder.ResourceItem;
import app.laboratory.SportsHealthCareDialogHelper;
import app.laboratory3.LaboratoryAssistantUtils;
import devicemanager.config.ProductHelper;
import storage.PreferenceStore;
import com.didi.drouter.api.DRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 运动广播界面
 *
 */
@Router(path = "/laboratory/activity/LaboratoryAssistantActivity")
public class LaboratoryAssistantActivity extends BaseActivity {
    private static final String TAG = "LaboratoryAssistantActivity";

    /**
     * Broadcast items shown in the list. They are filled once in onCreate with six entries, all
     * enabled at first, and passed both to the adapter and to the pause report.
     */
    private final List<ResourceItem> items = new ArrayList<>();
    /**
     * Distinct function types collected while the toggle rows are built. Duplicate types in the
     * bean list collapse to one entry before the set goes to resetFeatures.
     */
    private final Set<String> mFunctionType = new HashSet<>();
    private MyAdapter adapter;
    private ActivityLaboratoryAssistantBinding binding;

    private LaboratoryAssistantViewModel viewModel;
    private LaboratoryAssistantBean assistantBean;

    /**
     * Click handler of the main switch. An unchecked switch sends applyFunctionState down its
     * turning-on branch, so the privacy dialog appears only when turning on with no stored
     * agreement flag. The dialog's first callback reads the switch again when it runs.
     */
    private void checkWithAgreement() {
        boolean hasShownDialog
            = PreferenceStore.getInstance().getBoolean("HAS_SIGNED_SPORTS_BROADCAST_AGREEMENT", false);
        LogUtils.i(TAG, "hasShownDialog : %s"
            , hasShownDialog);
        boolean checkedState = binding.mainSwitch.getCheckedState();
        if (!hasShownDialog && !checkedState) {
            SportsHealthCareDialogHelper.getInstance().showPrivacyDialog(this,
                this::applyCurrentCheckedState, this::openPrivacyAgreement);
            return;
        }
        applyFunctionState(checkedState);
    }

    private void applyCurrentCheckedState() {
        applyFunctionState(binding.mainSwitch.getCheckedState());
    }

    private static void onSwitchDialogCancel(DialogInterface dialog, int which) {
        LogUtils.i(TAG, "showOpenSwitchDialog  cancel");
        dialog.dismiss();
    }

    /**
     * Confirm button of the function dialog. The select value goes to the left slot when isLeft is
     * true and to the right slot otherwise, with -1 in the other slot; e.g. isLeft false and
     * selectValue 3 gives applyFunctionValue(type, -1, 3).
     */
    private void onSwitchDialogConfirm(String functionType, boolean isLeft,
        int selectValue, DialogInterface dialog, int which) {
        LogUtils.i(TAG, "showOpenSwitchDialog  start");
        viewModel.applyFunctionValue(functionType,
            isLeft ? selectValue : -1, isLeft ? -1 : selectValue);
        ensureItemsSelected();
        dialog.dismiss();
        BiReportUtils.dotting("55303007", "1");
    }

    /**
     * 跳转帮助页面的可点击文字
     */
    private ClickableSpan buildHelpLinkSpan() {
        String currentDeviceProductId = getCurrentDeviceProductId();
        // The mapped id is computed once, when the span is built, and the click handler captures
        // it.
        String targetProductId = ProductHelper.mapLegacyProductId(currentDeviceProductId);

        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DRouter.build("/help/activity/WebViewActivity")
                    .putExtra("deviceName", getResources().getString(R.string.sports_broadcast))
                    .putExtra("FunctionSource", LaboratoryType.SPORTS_BROADCAST.getMode())
                    .putExtra("productId", targetProductId).start();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the focus outline color with no underline.
                ds.setColor(getResources().getColor(R.color.emui_control_focused_outline));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Returns at the first enabled item. Only when every item is disabled does it enable them all,
     * save each through the adapter at its index and refresh the whole list, so turning a function
     * on does not leave the broadcast selection empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void ensureItemsSelected() {
        for (ResourceItem item : items) {
            LogUtils.i(TAG, "items :%s", item.isEnabled());
            if (item.isEnabled()) {
                return;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            ResourceItem itemInner = items.get(i);
            itemInner.setEnabled(true);
            adapter.saveChecked(itemInner, i);
        }
        adapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        observeViewModel();
        // Observers are attached before the switch listener, and both need the function rows
        // already in the container.
        binding.mainSwitch.setOnCheckedClickListener(this::checkWithAgreement);
    }

    /**
     * Picks the first bean that is either not hideable or whose type is in the view model's
     * enabled set, and does nothing if no bean qualifies. A false checkedState turns that function
     * on for the left side, and a true one closes every function.
     */
    private void applyFunctionState(boolean checkedState) {
        Set<String> value = viewModel.getFunctionSetLive().getValue();
        List<LaboratoryAssistantRadioButtonBean> radioBeans = assistantBean.getFunction();
        LaboratoryAssistantRadioButtonBean currentRadioButtonBean = null;
        for (LaboratoryAssistantRadioButtonBean radioButtonBean : radioBeans) {
            if ((!radioButtonBean.isShowHide())
                || (value != null && value.contains(radioButtonBean.getFunctionType()))) {
                currentRadioButtonBean = radioButtonBean;
                break;
            }
        }
        if (currentRadioButtonBean == null) {
            return;
        }
        LogUtils.i(TAG, "checkedState : %s", checkedState);
        if (!checkedState) {
            PreferenceStore.getInstance().putBoolean("HAS_JUMP_SPORTS_BROADCAST_SWITCH_OPEN", true);
            // If the view model reports the left side enabled, the user must confirm in a dialog
            // first. Otherwise the select value goes straight to the left slot with -1 for the
            // right, followed by the same steps and report as the dialog's confirm path.
            if (viewModel.isFunctionEnabled(currentRadioButtonBean.getFunctionType(),
                true)) {
                showConfirmDialog(true, currentRadioButtonBean.getFunctionType(),
                    currentRadioButtonBean.getContent(), currentRadioButtonBean.getSelectValue());
            } else {
                viewModel.applyFunctionValue(currentRadioButtonBean.getFunctionType(),
                    currentRadioButtonBean.getSelectValue(), -1);
                ensureItemsSelected();
                BiReportUtils.dotting("55303007", "1");
            }
        } else {
            closeAllFunctions(radioBeans);
        }
    }

    /**
     * The cancel button only dismisses. The highlighted enable button applies selectValue to the
     * chosen side through onSwitchDialogConfirm.
     */
    private void showConfirmDialog(boolean isLeft, String functionType, String content,
        int selectValue) {
        new NewCustomDialog.TextBuilder(this).setTitle(getString(R.string.base_prompt))
            .setMessage(buildDialogMessage(viewModel.getFunctionText(isLeft,
                functionType), content))
            .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                getResources().getColor(R.color.audiodevicekit_accent),
                LaboratoryAssistantActivity::onSwitchDialogCancel)
            .addButton(getResources().getString(R.string.offline_find_device_enable_offline), true,
                (dialog, which) ->
                    onSwitchDialogConfirm(functionType, isLeft, selectValue, dialog, which))
            .create().show();
    }

    private void openPrivacyAgreement() {
        DRouter.build("/privacystatement/activity/PrivacyAgreementActivity").start();
    }

    private void onItemChecked(LaboratoryAssistantRadioButtonBean radioBean,
        MultiUsageTextView itemView) {
        onFunctionToggled(radioBean, itemView);
    }

    /**
     * Per-row toggle handler. A row whose view reads checked gets its close value on its own side
     * and -1 on the other, with no dialog. A row that reads unchecked gets its select value,
     * through the confirm dialog when the view model reports that side enabled, or directly
     * otherwise.
     */
    private void onFunctionToggled(LaboratoryAssistantRadioButtonBean radioBean,
        MultiUsageTextView itemView) {
        if (radioBean == null) {
            return;
        }
        if (itemView.getCheckedState()) {
            viewModel.applyFunctionValue(radioBean.getFunctionType(),
                radioBean.isLeft() ? radioBean.getCloseValue() : -1,
                !radioBean.isLeft() ? radioBean.getCloseValue() : -1);
            return;
        }
        if (viewModel.isFunctionEnabled(radioBean.getFunctionType(), radioBean.isLeft())) {
            showConfirmDialog(radioBean.isLeft(), radioBean.getFunctionType(),
                radioBean.getContent(), radioBean.getSelectValue());
        } else {
            viewModel.applyFunctionValue(radioBean.getFunctionType(),
                radioBean.isLeft() ? radioBean.getSelectValue() : -1,
                !radioBean.isLeft() ? radioBean.getSelectValue() : -1);
        }
    }

    /**
     * Registered as the adapter's all-unchecked listener, so it closes every function of the bean.
     */
    private void onAllUnchecked() {
        closeAllFunctions(assistantBean.getFunction());
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 刷新上层按钮显示
     */
    private void updateCheckedStates(Map<String, Integer> functionTypeList) {
        // Bean i is matched to child i of the function container, because addFunctionViews adds
        // the rows in bean order.
        List<LaboratoryAssistantRadioButtonBean> functions = assistantBean.getFunction();
        for (int i = 0; i < functions.size(); i++) {
            // Uses the same key form as getFunctionValues in closeAllFunctions, the type text
            // followed by "true" or "false".
            String functionKey = functions.get(i).getFunctionType() + functions.get(i).isLeft();
            if (!functionTypeList.containsKey(functionKey)) {
                continue;
            }
            Integer value = functionTypeList.get(functionKey);
            if (value == null) {
                continue;
            }
            View view = binding.functionContainer.getChildAt(i);
            if (view instanceof MultiUsageTextView) {
                MultiUsageTextView text = (MultiUsageTextView) view;

                // A row counts as checked only when the reported value equals its select value;
                // e.g. select 1 with a reported 0 gives unchecked. The view is updated and a
                // report sent only when the state changes, so a repeated identical value sends
                // nothing.
                boolean newChecked = value == functions.get(i).getSelectValue();
                if (text.getCheckedState() != newChecked) {
                    text.setCheckedState(newChecked);
                    viewModel.reportGestureDotting(functions.get(i), value);
                }
            }
        }
    }

    /**
     * 展示已经开启的功能
     */
    private void showEnabledItems(Set<String> set) {
        String switchText = getResources().getString(R.string.base_device_info_net_switch);
        String masageNew = getResources()
            .getString(R.string.sports_broadcast_enable_details, switchText);
        // The clickable range covers the first occurrence of the switch label inside the formatted
        // details text, and a click opens the help page.
        int start = masageNew.indexOf(switchText);
        int end = start + switchText.length();

        SpannableString spannable = new SpannableString(masageNew);
        spannable.setSpan(buildHelpLinkSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.mainSwitch.getSecondaryTextView().setVisibility(View.VISIBLE);
        binding.mainSwitch.getSecondaryTextView().setMovementMethod(LinkMovementMethod.getInstance());
        binding.mainSwitch.getSecondaryTextView().setText(spannable);
        // Rows whose tag, their function type, is in the enabled set are shown. Other rows keep
        // their current visibility, so rows are revealed here but never hidden again.
        for (int i = 0; i < binding.functionContainer.getChildCount(); i++) {
            if (set.contains(binding.functionContainer.getChildAt(i).getTag().toString())) {
                binding.functionContainer.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Follows the switch LiveData. The broadcast title, divider and list are visible only while
     * the value is true, and a "0" report is sent each time it is false.
     */
    private void setAdditionalViewsVisible(boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        binding.broadcastItemsTitle.setVisibility(visibility);
        binding.broadcastItemsDivider.setVisibility(visibility);
        binding.broadcastItemList.setVisibility(visibility);
        if (!isChecked) {
            BiReportUtils.dotting("55303007", "0");
        }
    }

    /**
     * Inflates one row per bean, in bean order, which updateCheckedStates relies on to match rows
     * by index.
     */
    private void addFunctionViews() {
        List<LaboratoryAssistantRadioButtonBean> function = assistantBean.getFunction();
        for (int i = 0; i < function.size(); i++) {
            LaboratoryAssistantRadioButtonBean radioButtonBean = function.get(i);
            mFunctionType.add(radioButtonBean.getFunctionType());
            View view = LayoutInflater.from(this).inflate(R.layout.layout_item_textview, null);
            // showEnabledItems compares this tag with the enabled set.
            view.setTag(radioButtonBean.getFunctionType());
            if (view instanceof MultiUsageTextView) {
                MultiUsageTextView itemView = (MultiUsageTextView) view;
                if (i == function.size() - 1) {
                    itemView.setDividerVisibility(false);
                }
                itemView.setOnCheckedClickListener(() -> onItemChecked(radioButtonBean, itemView));
                // Hideable rows start gone and appear only once showEnabledItems finds their type
                // enabled.
                if (radioButtonBean.isShowHide()) {
                    itemView.setVisibility(View.GONE);
                }
                itemView.setPrimacyTextView(
                    ResourceUtils2.getString2(function.get(i).getContent()));
                binding.functionContainer.addView(view);
            }
        }
    }

    private void observeViewModel() {
        viewModel.getFunctionListLive()
            .observe(this, this::updateCheckedStates);
        viewModel.getSwitchLive()
            .observe(this, this::setAdditionalViewsVisible);
        viewModel.getFunctionSetLive()
            .observe(this, this::showEnabledItems);
    }

    /**
     * Turns the feature off: clears the stored agreement flag so the privacy dialog can show on
     * the next turn-on, unchecks the switch and writes close values. Left beans only record their
     * value, and each right bean then makes one call covering both sides, so a left bean has to
     * come before its right partner.
     */
    private void closeAllFunctions(List<LaboratoryAssistantRadioButtonBean> functions) {
        PreferenceStore.getInstance().putBoolean("HAS_SIGNED_SPORTS_BROADCAST_AGREEMENT", false);
        binding.mainSwitch.setCheckedState(false);
        LogUtils.i(TAG, "closeCheck ");
        int leftIndex = -1;
        HashMap<String, Integer> mCurrentValueMap = viewModel.getFunctionValues();
        for (LaboratoryAssistantRadioButtonBean item : functions) {
            Integer value = mCurrentValueMap.get(item.getFunctionType() + item.isLeft());
            if (value == null) {
                continue;
            }
            // leftIndex holds the last left value seen. Example: left value 2, right value 5, and
            // a right bean with select 2 and close 0 give applyFunctionValue(type, 0, -1), since
            // only the left value matched.
            if (item.isLeft()) {
                leftIndex = value;
                continue;
            }
            viewModel.applyFunctionValue(item.getFunctionType(),
                leftIndex == item.getSelectValue() ? item.getCloseValue() : -1,
                value == item.getSelectValue() ? item.getCloseValue() : -1);
        }
        BiReportUtils.dotting("55303007", "0");
    }

    /**
     * The bean names the dialog text resource, which is filled with the row content text, the
     * side's function text from the view model and the sports broadcast name, in that order.
     */
    private String buildDialogMessage(String functionText, String content) {
        return getResources().getString(ResourceUtils2.getStringId(assistantBean.getDialogContent()),
            ResourceUtils2.getString2(content), functionText,
            getResources().getString(R.string.sports_broadcast));
    }

    private void bindAllUncheckedListener() {
        adapter.setOnAllUncheckedListener(this::onAllUnchecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_laboratory_assistant);
        items.add(new ResourceItem(getString(R.string.sports_broadcast_exercise_time), true));
        items.add(new ResourceItem(getString(R.string.sports_broadcast_movement_distance), true));
        items.add(new ResourceItem(getString(R.string.sports_broadcast_pace), true));
        items.add(new ResourceItem(getString(R.string.sports_broadcast_speed), true));
        items.add(new ResourceItem(getString(R.string.sports_broadcast_heat), true));
        ResourceItem heart = new ResourceItem(getString(R.string.sports_broadcast_heart_rate), true);
        heart.setDisplayName(getString(R.string.heart_rate_desc));
        items.add(heart);
        binding.broadcastItemList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(this, items);
        binding.broadcastItemList.setAdapter(adapter);
        // restoreChecked runs only after the adapter holds the six items and is attached to the
        // list.
        adapter.restoreChecked();
        bindAllUncheckedListener();
        binding.appBar.setMenuIconVisibility(false);
        binding.appBar.setOnIvAppBarNavigateClickListener(this::onBackClicked);
        binding.appBar.setTitleText(R.string.laboratory);
        viewModel = new ViewModelProvider(this).get(LaboratoryAssistantViewModel.class);
        getLifecycle().addObserver(viewModel);
        assistantBean = LaboratoryAssistantUtils.getInstance()
            .getLaboratoryAssistantBean(getCurrentDeviceProductId());
        // Without a bean or its function list there is nothing to build, so the screen closes
        // before any view model setup.
        if (assistantBean == null || assistantBean.getFunction() == null) {
            LogUtils.e(TAG, "assistantBean is error !!!");
            finish();
            return;
        }
        // addFunctionViews fills mFunctionType, so it runs before resetFeatures, and the listeners
        // come last so the observers find the rows in place.
        addFunctionViews();
        viewModel.setRadioBeans(assistantBean.getFunction());
        viewModel.resetFeatures(mFunctionType);
        binding.setViewModel(viewModel);
        binding.mainSwitch.setPrimacyTextView(ResourceUtils2.getString2(assistantBean.getTitle()));
        bindListeners();
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the current broadcast item selection each time the screen pauses.
        viewModel.reportSportsDotting(items);
    }
}
