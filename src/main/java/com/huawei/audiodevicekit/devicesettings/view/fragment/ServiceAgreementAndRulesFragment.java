/*
 * Shows a page with a user-terms entry and an open-source entry, and each one opens an agreement
 * page through the host's VoiceTipListener. initViews finds the title bar and both entries and
 * hides user terms on smart-life builds, then afterViewsReady attaches the clicks. There is no
 * presenter or UI implementation: both factory methods return null.
 */
package com.huawei.audiodevicekit.devicesettings.view.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.VoiceTipListener;

/**
 * 服务协议和使用规则
 */
public class ServiceAgreementAndRulesFragment extends MyBaseFragment {
    /**
     * Null when the host activity does not implement VoiceTipListener, which makes every handler
     * below a no-op.
     */
    private VoiceTipListener callback;
    private HmTitleBar titleBar;
    private MultiUsageTextView userTermTextView;
    private MultiUsageTextView openSourceTextView;

    /**
     * new一个实例
     *
     * @return ServiceAgreementAndRulesFragment
     */
    public static ServiceAgreementAndRulesFragment newInstance() {
        return new ServiceAgreementAndRulesFragment();
    }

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
     * onUserTermClick
     *
     * @param view view
     */
    private void onUserTermClick(View view) {
        if (callback != null) {
            // The string key picks which agreement page UserPrivacyArgeementFragment shows; open
            // source uses "AppOpenSource".
            callback.attachFragment(UserPrivacyArgeementFragment.newInstance("AppProtocol"));
        }
    }

    /**
     * onOpenSourceClick
     *
     * @param view view
     */
    private void onOpenSourceClick(View view) {
        if (callback != null) {
            callback.attachFragment(UserPrivacyArgeementFragment.newInstance("AppOpenSource"));
        }
    }
    
    @Override
    protected void afterViewsReady() {
        titleBar.setOnIvAppBarNavigateClickListener(v -> onNavigateClick(v));
        titleBar.setOnIvMenuIconClickListener(v -> onMenuClick(v));
        // Both entries get listeners. On smart-life builds the user-terms entry is GONE, so its
        // listener cannot be reached.
        userTermTextView.setOnClickListener(v -> onUserTermClick(v));
        openSourceTextView.setOnClickListener(v -> onOpenSourceClick(v));
    }

    @Override
    protected void initViews(View v) {
        titleBar = v.findViewById(R.id.mand_bar_center);
        titleBar.setTitleText(getString(R.string.service_agreement_rules));
        titleBar.setMenuIconVisibility(true);
        titleBar.updateMenuIcon(getContext().getDrawable(R.drawable.close_btn), "");
        userTermTextView = v.findViewById(R.id.user_term);
        openSourceTextView = v.findViewById(R.id.open_source);
        // Only smart-life builds hide user terms; the open-source entry is always shown.
        if (ProductConfig2.getInstance().isSmartLife()) {
            userTermTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseView createPresenter() {
        // No presenter; getUiImplement below likewise returns null.
        return null;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_agreement_and_rules;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof VoiceTipListener) {
            this.callback = (VoiceTipListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
