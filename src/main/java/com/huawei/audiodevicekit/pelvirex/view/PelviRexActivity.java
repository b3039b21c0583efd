/*
 * Shows the head-control settings page for the current device. It fetches the product's
 * PelviRexBean from PelviRexManager and finishes early when there is none. The view model is
 * attached as a lifecycle observer, and its open state, first function and second function drive
 * the switch, the card and the nod and shake row labels. Tapping a row builds a single-choice
 * dialog from the bean's dialog items, with the current value preselected. The chosen id goes back
 * to the view model and is reported through BiReportUtils. A device-state listener is registered
 * on create and removed on destroy under the same tag.
 */
package com.huawei.audiodevicekit.pelvirex.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.pelvirex.R;
import com.huawei.audiodevicekit.pelvirex.bean.DialogItemBean;
import com.huawei.audiodevicekit.pelvirex.bean.PelviRexBean;
import com.huawei.audiodevicekit.pelvirex.databinding.ActivityPelviRexBinding;
import com.huawei.audiodevicekit.pelvirex.viewmodel.PelviRexViewModel;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import devicemanager.config.ProductHelper;

import app.ui.model.SelectableItem;
import app.ui.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

import app.resource4.CloudResourceLoader;
import quadevio.PelviRexManager;
import lanvirex.PelviRexUtils;

/**
 * 点头甩头控制设置页面
 */
@Router(path = "/pelvirex/activity/PelviRexActivity")
public class PelviRexActivity extends BaseActivity {
    private PelviRexViewModel viewModel;
    private ActivityPelviRexBinding binding;
    private NewCustomDialog dialog;
    /**
     * Defaults to true when the isSHowStudyControl extra is absent. It controls the hint text and
     * the value reported on each resume.
     */
    private boolean showStudyControl = true;
    /**
     * Dialog items here provide both the choices and the row labels; a null value makes
     * findValueText return empty.
     */
    private PelviRexBean pelviRexBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the bean check, so onDestroy's removal still matches a registration
        // when the page finishes early.
        registerStatesListener(getCurrentDeviceMac(), "PelviRexActivity");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_head_control);
        binding.titleBar.setMenuIconVisibility(false);
        binding.titleBar.setOnIvAppBarNavigateClickListener(this::onBackClicked);
        binding.titleBar.setTitleText(R.string.base_head_control);
        viewModel = new ViewModelProvider(this).get(PelviRexViewModel.class);
        // Added as an observer, so the view model receives this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);

        String productId = getCurrentDeviceProductId();
        pelviRexBean = PelviRexManager.getInstance().getPelviRexBean(productId);
        // The early return skips binding the view model and attaching observers and click
        // listeners, so nothing else on the page is wired.
        if (pelviRexBean == null) {
            LogUtils.e("PelviRexActivity", "pelviRexBean is error !!!");
            finish();
            return;
        }

        binding.setViewModel(viewModel);

        // 获取对应的学习引导功能
        if (getIntent() != null && getIntent().getExtras() != null) {
            showStudyControl = getIntent().getExtras().getBoolean("isSHowStudyControl", true);
        }

        binding.hintText.setVisibility(showStudyControl ? View.VISIBLE : View.GONE);

        loadBackgroundImage();
        observeViewModel();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        removeStatesListener(getCurrentDeviceMac(), "PelviRexActivity");
        super.onDestroy();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports "2" when the study hint is shown and "1" when it is hidden.
        if (showStudyControl) {
            BiReportUtils.dotting("57301001", "2");
        } else {
            BiReportUtils.dotting("57301001", "1");
        }
    }

    private void bindClickListeners() {
        binding.switchText.setOnCheckedClickListener(PelviRexActivity.this::toggleStudyControl);
        binding.nodText.setOnClickListener(PelviRexActivity.this::onNodSettingClicked);
        binding.shakeText.setOnClickListener(PelviRexActivity.this::onShakeSettingClicked);
    }

    private void onNodSettingClicked(View view) {
        // The current function id is passed along so the matching dialog item starts selected.
        showSelectDialog(true, viewModel.getFunctionOne().getValue());
    }

    private void onShakeSettingClicked(View view) {
        showSelectDialog(false, viewModel.getFunctionTwo().getValue());
    }

    private void toggleStudyControl() {
        // Converts the current open state to 0 or 1, treating null as 0, then sends the inverse.
        // For example, open true gives newState 1, setFunctionTwo(0) and a report of "1", so the
        // report carries the state before the toggle.
        int newState = viewModel.getOpenState().getValue() == null ? 0 :
                viewModel.getOpenState().getValue() ? 1 : 0;
        viewModel.setFunctionTwo(1 ^ newState);
        BiReportUtils.dotting("57301002", newState != 0 ? "1" : "0");
    }

    private void observeViewModel() {
        viewModel.getOpenState().observe(this, this::updateCheckedState);
        viewModel.getFunctionOne().observe(this, this::updateLeftInfo);
        viewModel.getFunctionTwo().observe(this, this::updateRightInfo);
    }

    /**
     * The label is the item's text name resolved by getString2; an id with no matching item
     * resolves from an empty name.
     */
    private void updateLeftInfo(Integer functionOneId) {
        binding.nodText.setInfo(ResourceUtils2.getString2(findValueText(functionOneId)));
    }

    private void updateRightInfo(Integer functionTwoId) {
        binding.shakeText.setInfo(ResourceUtils2.getString2(findValueText(functionTwoId)));
    }

    /**
     * The card holding the nod and shake rows is visible only while the switch is on.
     */
    private void updateCheckedState(Boolean aBoolean) {
        binding.switchText.setCheckedState(aBoolean);
        binding.cardView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    private void showSelectDialog(boolean isNodState, int value) {
        List<DialogItemBean> dialogDatas = pelviRexBean.getDialogItems();
        // A null or empty item list only logs; no dialog is shown.
        if (dialogDatas != null && dialogDatas.size() != 0) {
            List<SelectableItem<OptionItem>> dataList = new ArrayList<>();
            for (DialogItemBean dialogItemBean : dialogDatas) {
                // Each item is selected exactly when its value equals the current id, so duplicate
                // values would preselect several items.
                dataList.add(new SelectableItem<>(
                        new OptionItem(dialogItemBean.getValue(),
                                ResourceUtils2.getStringByName(this, dialogItemBean.getDialogPrimaryText())),
                        dialogItemBean.getValue() == value));
            }
            // The field keeps only the most recently built dialog.
            dialog = buildSelectDialog(isNodState, dataList);
            if (dialog != null) {
                dialog.show();
            }
        } else {
            LogUtils.d("PelviRexActivity", "data is null");
        }
    }

    private NewCustomDialog buildSelectDialog(boolean isNodState, List<SelectableItem<OptionItem>> dataList) {
        // The callback captures isNodState, so one builder serves both rows. The cancel button
        // dismisses through the static dismissDialog.
        return new NewCustomDialog.SelectListBuilder<OptionItem>(this).setItems(dataList).
                setDismissDelay(100L).setCallback(option -> onOptionSelected(isNodState, option)).
                setTitle(isNodState ? getString(R.string.head_control_nod_title) : getString(R.string.head_control_shake_head_title))
                .addButton(getString(R.string.accessory_audio_ota_cancel), getResources()
                        .getColor(R.color.audio_functional_blue), PelviRexActivity::dismissDialog)
                .create();
    }

    /**
     * A nod choice is written with setFunctionOne; any other choice uses setFunctionThree. The
     * report code comes from PelviRexUtils for the gesture and option id.
     */
    private void onOptionSelected(boolean isNodState, OptionItem optionItem) {
        if (isNodState) {
            viewModel.setFunctionOne(optionItem.getId());
        } else {
            viewModel.setFunctionThree(optionItem.getId());
        }
        BiReportUtils.dotting("oper_key", PelviRexUtils.getResourceCode(isNodState, optionItem.getId()));
    }

    /**
     * Static so it can serve as a method reference matching the (DialogInterface, int) click
     * signature.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Same cloud-then-bundled lookup as the guidance page: an empty path uses the matching
     * drawable, and a bitmap that fails to load leaves the view unchanged.
     */
    private void loadBackgroundImage() {
        String imageName = isDarkMode ? "head_control_dark.png" : "head_control_light.png";
        String filePath = CloudResourceLoader.getInstance().getAppResourcePath("00000A", "pelviRex", imageName);

        if (!TextUtils.isEmpty(filePath)) {
            Bitmap bitmap = ProductHelper.loadBitmapFromPath(filePath);
            if (bitmap != null) {
                binding.imageView.setImageBitmap(bitmap);
            }
        } else {
            if ("head_control_dark.png".equals(imageName)) {
                binding.imageView.setImageDrawable(getDrawable(R.drawable.head_control_dark));
            } else {
                binding.imageView.setImageDrawable(getDrawable(R.drawable.head_control_light));
            }
        }
    }

    /**
     * Linear search over the dialog items, where the first item whose value matches wins. A null
     * bean or no match returns an empty name.
     */
    private String findValueText(int value) {
        if (pelviRexBean == null) {
            return "";
        }
        for (DialogItemBean bean : pelviRexBean.getDialogItems()) {
            if (bean.getValue() == value) {
                return bean.getDialogPrimaryText();
            }
        }
        return "";
    }
}
