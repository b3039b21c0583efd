/*
 * Shows one switch setting, picked by a key that newInstance stores in the fragment arguments and
 * onCreate reads back. initViews passes that key to the presenter, fills the title bar and the
 * switch row from the presenter's device state, and then refreshes that state. afterViewsReady
 * attaches the click handlers, which is why it has to run after initViews has found the views. A
 * tap on the switch asks the device state for the opposite of what the view shows. getUiImplement
 * hands this fragment to the presenter as the DialogView, so setChecked, showDialog and
 * dismissDialog are the calls through which the view is driven. Title-bar buttons and privacy
 * pages go through the host activity when it implements VoiceTipListener.
 */
package com.huawei.audiodevicekit.devicesettings.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.VoiceTipListener;

import app.valdaria.DeviceMainView;
import app.valdaria.DialogView;

import app.privacy.PrivacyFeatureView;

import app.devicesettings.presenter.PrivacySwitchPresenter;

import router.FentaViaHelper;

/**
 * Fragment showing a single switch setting, chosen by the function key
 */
public class CommonFragment extends MyBaseFragment<DeviceMainView, DialogView> implements DialogView {
    /**
     * Bundle key shared by newInstance, which writes the function key, and onCreate, which reads
     * it.
     */
    private static final String FUNCTION_KEY = "function_key";

    /**
     * Set in onAttach only when the host implements VoiceTipListener, otherwise null, so every use
     * checks it first.
     */
    private VoiceTipListener callback;
    /**
     * Looked up in initViews and may be null; when it is, dismissDialog on non-SmartAudio builds
     * opens nothing.
     */
    private PrivacyFeatureView privacyStatementApi;
    private MultiUsageTextView functionTextView;
    /**
     * Stays null when the fragment has no arguments, and then neither onResume branch matches.
     */
    private String functionKey;
    private HmTitleBar titleBar;

    /**
     * onNavigateClick
     *
     * @param view view
     */
    private void onNavigateClick(View view) {
        if (callback != null) {
            callback.onHide();
        }
    }

    /**
     * onMenuClick
     *
     * @param view view
     */
    private void onMenuClick(View view) {
        if (callback != null) {
            callback.onShow();
        }
    }

    /**
     * new CommonFragment
     *
     * @param key key
     * @return Fragment
     */
    public static CommonFragment newInstance(String key) {
        CommonFragment fragment = new CommonFragment();
        // Keeping the key in the arguments bundle, not in a field, lets it survive the system
        // recreating the fragment.
        Bundle bundle = new Bundle();
        bundle.putString(FUNCTION_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * onConfirmAgree
     *
     * @param dialog dialog
     * @param which which
     */
    private void onConfirmAgree(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Agreeing turns the setting on, passing false as the second flag where toggleCheckedState
        // passes true.
        getPresenter().getDeviceState().setEnabled(true, false);
    }

    private void toggleCheckedState() {
        // Asks for the opposite of what the view shows instead of flipping it; in this class the
        // checked state is only written by setChecked.
        getPresenter().getDeviceState().setEnabled(!functionTextView.getCheckedState(), true);
    }

    @Override
    public void setChecked(boolean isChecked) {
        // The only write to the view's checked state in this class.
        functionTextView.setCheckedState(isChecked);
    }

    @Override
    protected void afterViewsReady() {
        functionTextView.setOnCheckedClickListener(() -> toggleCheckedState());
        titleBar.setOnIvAppBarNavigateClickListener(v -> onNavigateClick(v));
        titleBar.setOnIvMenuIconClickListener(v -> onMenuClick(v));
    }
    
    @Override
    protected void initViews(View v) {
        // The key goes to the presenter before the title, description and support flag are read
        // from getDeviceState() below.
        getPresenter().showTitle(functionKey);
        titleBar = v.findViewById(R.id.title_bar);
        titleBar.setMenuIconVisibility(true);
        titleBar.updateMenuIcon(getContext().getDrawable(R.drawable.close_btn), "");
        functionTextView = v.findViewById(R.id.tv_fuc);
        titleBar.setTitleText(getPresenter().getDeviceState().getTitle());
        functionTextView.setPrimacyTextView(getPresenter().getDeviceState().getDescription());
        // Unsupported settings are drawn at 40% opacity and supported ones fully opaque.
        functionTextView.setAlpha(getPresenter().getDeviceState().isSupported() ? 1.0f : 0.4f);
        functionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });
        functionTextView.setHasCarBgColor(getResources().getColor(R.color.card_color_back_bg));
        // Refreshed only after every view above has been filled.
        getPresenter().getDeviceState().refresh();
        privacyStatementApi = FentaViaHelper.getService(PrivacyFeatureView.class,
                "/aamprivacystatement/service/AamPrivacyStatementApi");
    }

    @Override
    public DeviceMainView createPresenter() {
        return new PrivacySwitchPresenter();
    }

    @Override
    public DialogView getUiImplement() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public void dismissDialog() {
        // SmartAudio builds open the in-app "AppPrivacy" agreement page. Other builds open the
        // privacy service's fragment, and only when both the callback and the service exist.
        if (ProductConfig2.getInstance().isSmartAudio()) {
            if (callback != null) {
                callback.attachFragment(UserPrivacyArgeementFragment.newInstance("AppPrivacy"));
            }
        } else {
            if (callback != null && privacyStatementApi != null) {
                callback.attachFragment(privacyStatementApi.getPrivacyFragment());
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves callback null, and the title-bar buttons then do nothing.
        if (context instanceof VoiceTipListener) {
            this.callback = (VoiceTipListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            functionKey = getArguments().getString(FUNCTION_KEY);
        }
        LogUtils.i("CommonFragment", "key:%ss", functionKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only these two keys hand the secondary text view to the presenter. Because this runs in
        // onResume, it repeats each time the fragment comes back to the foreground.
        if (TextUtils.equals(functionKey, "UserExperiencePlanSwitchEvent")) {
            getPresenter().setStatusView(functionTextView.getSecondaryTextView());
        }
        if (TextUtils.equals(functionKey, "OptimizationServiceSwitchEvent")) {
            getPresenter().setSummaryView(functionTextView.getSecondaryTextView());
        }
    }

    @Override
    public void showDialog() {
        // Cancel only dismisses the dialog. Agree dismisses it and enables the setting through
        // onConfirmAgree.
        NewCustomDialog.BaseBuilder mDialog = new NewCustomDialog.TextBuilder(getContext())
                .setText(getContext().getString(R.string.analysis_tip_content));
        mDialog.addButton(getContext().getString(R.string.nearby_button_cancel), ContextCompat.getColor(
            getContext(), R.color.audiodevicekit_accent), (dialog, which) -> dismissDialog(dialog, which))
                .addButton(getContext().getString(R.string.otter_honor_privacy_statement_agree),
                        ContextCompat.getColor(getContext(), R.color.audiodevicekit_accent),
                        (dialog, which) -> onConfirmAgree(dialog, which))
                .setTitle(getContext().getString(R.string.pinch_chat_pinch_func_change_warning_dialog_title))
                .create().show();
    }
}
