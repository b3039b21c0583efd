/*
 * Lists the assistant choices for one device, marks the one the device reports as active, and
 * turns taps into AI_AGENT_SWITCH writes or DouBao bind, download and activate calls. onCreate
 * seeds currentAgent, isSupportDouBao and mac from the arguments. A DeviceFeatureManager callback
 * keyed by tag then updates them and posts refreshAgentState to the UI thread. refreshAgentState
 * rebinds the buttons and measures the container once it is laid out, passing the resulting anchor
 * point to AnchorPointListener. onResume builds the list on first entry, and later rebuilds it
 * when the DouBao bind status changes.
 */
package com.huawei.audiodevicekit.voiceassistant.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.voiceassistant.AgentActivity;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.audiodevicekit.voiceassistant.bean.DouBaoStatus;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.HashMap;

import devicefeature.DeviceFeatureManager;

import capability.DeviceCapabilities;

import agent.AgentView;

import doubao.DouBaoManager;

import doubao.DouBaoBinder;

import display.DensityUtils;

import featurecallback.FeatureStateCallback;

import mvp.presenter.MvpPresenter;

/**
 * 选择助手入口
 */
public class SelectAgentFragment extends MyBaseFragment implements AgentView {
    private static final String TAG = "SelectAgentFragment";

    /**
     * Class name plus hash code; setupViews registers the feature callback under it and onDestroy
     * unregisters with it.
     */
    private final String tag = "SelectAgentFragment" + hashCode();
    private String mac;
    private LinearLayout container;
    private MultiUsageTextView xiaoyiButton;
    private MultiUsageTextView douBaoButton;
    private MultiUsageTextView systemButton;
    private HwTextView manageAgentText;
    private ImageView closeButton;
    /**
     * Set to 2 in the new UI and 0 otherwise; updateDouBaoDivider shows the divider only for 0.
     */
    private int dividerMode;
    /**
     * Maps agent ids 0, 1 and 2 to their buttons. It is filled in initViews and only used to check
     * whether currentAgent is a known id.
     */
    private final HashMap<Integer, MultiUsageTextView> agentViews = new HashMap<>();
    private boolean isSupportDouBao;
    private int currentAgent;
    private boolean firstEnter = true;
    /**
     * Last bind status seen by refreshOnResume. It starts as UNKNOWN, so a first resume that finds
     * any other status rebuilds the list again.
     */
    private DouBaoStatus douBaoStatus = DouBaoStatus.UNKNOWN;
    private AnchorPointListener anchorListener;
    /**
     * Last reported anchor point. It starts at 0, which computeAnchorPoint never returns, so the
     * first measurement is always reported.
     */
    private float anchorPoint = 0;

    // Agent ids: 0 system assistant, 1 DouBao, 2 Xiaoyi
    private void refreshAgentState() {
        // In the new UI, xiaoyiButton shows as checked for both id 2 and id 0; otherwise
        // systemButton is checked only for 0. The layout is measured again afterwards because
        // these visibility changes alter the list height.
        if (DeviceCapabilities.isNewUiEnabled()) {
            bindXiaoyiButton(currentAgent == 2 || currentAgent == 0);
        } else {
            bindSystemButton(currentAgent == 0);
        }
        if (isSupportDouBao) {
            bindDouBaoButton();
        } else {
            douBaoButton.setVisibility(View.GONE);
        }
        setupManageLink();
        observeLayout();
        // A value outside 0..2, such as -1 from missing arguments or an unsupported report, leaves
        // no button checked and is only logged.
        if (!agentViews.containsKey(currentAgent)) {
            LogUtils.w(TAG, "unknown agent");
        }
    }

    private void refreshOnResume() {
        // Asks for the current switch value; the callback from setupViews is the code here that
        // handles AI_AGENT_SWITCH changes.
        DeviceFeatureManager.getInstance().requestFeatureState(getCurrentDeviceMac(), FeatureMbbState.AI_AGENT_SWITCH);
        DouBaoStatus newStatus = DouBaoManager.getInstance().getBindStatus(getContext(), mac);

        // Rebuilds only when the bind status differs from the last check, for example NOT_BOUND
        // before leaving for the bind flow and BOUND on return.
        if (douBaoStatus != newStatus) {
            // 更新绑定状态
            douBaoStatus = newStatus;
            refreshAgentState();
        }
    }

    private void bindDouBaoButton() {
        douBaoButton.setVisibility(View.VISIBLE);
        // The divider is set in a post, so it runs after the current binding pass on the UI
        // thread.
        douBaoButton.post(this::updateDouBaoDivider);
        DouBaoStatus status = DouBaoManager.getInstance().getBindStatus(getContext(), mac);
        LogUtils.i(TAG, "DouBao bind status:%s", status);
        switch (status) {
            case BOUND:
                douBaoButton.setButtonType(3);
                // When agent 1 is already active, the button shows as checked and no listener is
                // set here; otherwise a tap switches the device to agent 1.
                if (currentAgent == 1) {
                    douBaoButton.setCheckedState(true);
                } else {
                    douBaoButton.setCheckedState(false);
                    douBaoButton.setOnClickListener(this::onDouBaoSwitchOn);
                }
                break;
            // NOT_BOUND and UNKNOWN both offer binding, so an unknown status is treated like an
            // unbound one.
            case NOT_BOUND:
                // fall through
            case UNKNOWN:
                douBaoButton.setButtonType(5);
                douBaoButton.setButtonText(R.string.bind_doubao);
                douBaoButton.setOnClickListener(this::onDouBaoBind);
                break;
            case NOT_DOWNLOADED:
                douBaoButton.setButtonType(5);
                douBaoButton.setButtonText(R.string.download_doubao);
                douBaoButton.setOnClickListener(this::onDouBaoDownload);
                break;
            default:
                LogUtils.e(TAG, "DouBao bind status unexpected");
                break;
        }
    }

    private void setupManageLink() {
        String linkText = getContext().getString(R.string.manage_my_agent);
        // The link text is inserted into the description through the format argument and also
        // handed to TextLinkItem, with openAgentSettings as its click action.
        String text = getContext().getString(R.string.agent_bindsheet_desc, linkText);
        TextLinkItem textLinkConfig = new TextLinkItem();
        textLinkConfig.setText(linkText);
        textLinkConfig.setColorRes(R.color.emui_activated);
        TextLinkHelper.setClickableText(getContext(), manageAgentText, text, textLinkConfig, this::openAgentSettings);
    }

    private void bindSystemButton(boolean isChecked) {
        systemButton.setVisibility(View.VISIBLE);
        systemButton.setButtonType(3);
        systemButton.setCheckedState(isChecked);
        // A checked system button gets no listener, so tapping the active choice sends nothing.
        if (isChecked) {
            return;
        }
        systemButton.setOnClickListener(this::onSystemAgentSelected);
    }

    private void bindXiaoyiButton(boolean isChecked) {
        xiaoyiButton.setVisibility(View.VISIBLE);
        douBaoButton.post(this::updateXiaoyiDivider);
        xiaoyiButton.setButtonType(3);
        xiaoyiButton.setCheckedState(isChecked);
        // Unlike the system button, this one gets its listener even when checked, so a tap sends
        // value 0 again.
        xiaoyiButton.setOnClickListener(this::onXiaoyiSelected);
    }

    public static SelectAgentFragment newInstance(String mac, boolean isSupportDouBao, int curAgent) {
        SelectAgentFragment instance = new SelectAgentFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads, including the spelling isSupportDoubao.
        args.putString("mac", mac);
        args.putBoolean("isSupportDoubao", isSupportDouBao);
        args.putInt("currentAgent", curAgent);
        instance.setArguments(args);
        return instance;
    }

    public void setAnchorListener(AnchorPointListener anchorListener) {
        this.anchorListener = anchorListener;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Both handlers post their refresh to container, so the view work runs on its UI thread.
        DeviceFeatureManager.getInstance().registerCallback(tag, new FeatureStateCallback() {
            @Override
            public void onFeatureStateChanged(FeatureState featureState, String mac) {
                if (featureState.getFeatureKey() != FeatureMbbState.AI_AGENT_SWITCH) {
                    return;
                }
                int newAgent = featureState.getState();
                // isChanged is taken before the id is checked. An unsupported report such as 5
                // while currentAgent is 2 stores -1 and still triggers a refresh, leaving no
                // button checked.
                boolean isChanged = currentAgent != newAgent;
                if (newAgent == 0
                    || newAgent == 1
                    || newAgent == 2) {
                    currentAgent = newAgent;
                } else {
                    LogUtils.w(TAG, "app not support agent:%s", newAgent);
                    currentAgent = -1;
                }
                LogUtils.d(TAG, "current agent:" + featureState.getState());
                if (isChanged) {
                    container.post(this::refreshDouBaoState);
                }
            }

            @Override
            public void onFeatureAbilityChanged(FeatureAbilityBean featureState) {
                // The passed bean is not read; support is queried again, and the list is rebuilt
                // only when the flag flips.
                boolean newSupport = DeviceFeatureManager.getInstance().isFeatureSupported(mac, FeatureMbbState.SUPPORT_DOU_BAO);
                if (isSupportDouBao != newSupport) {
                    isSupportDouBao = newSupport;
                    container.post(this::refreshAgentStateLater);
                    LogUtils.d(TAG, "mIsSupportDouBao:" + isSupportDouBao);
                }
            }

            private void refreshDouBaoState() {
                refreshAgentState();
            }

            private void refreshAgentStateLater() {
                refreshAgentState();
            }
        });
    }

    @Override
    protected void initViews(View view) {
        container = view.findViewById(R.id.ll_container);
        manageAgentText = view.findViewById(R.id.tv_manage_agent);
        xiaoyiButton = view.findViewById(R.id.tv_base_xiaoyi);
        douBaoButton = view.findViewById(R.id.tv_base_doubao);
        systemButton = view.findViewById(R.id.tv_system_voice_assistant);
        closeButton = view.findViewById(R.id.iv_close_sheet);
        agentViews.put(2, xiaoyiButton);
        agentViews.put(1, douBaoButton);
        agentViews.put(0, systemButton);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    @CallSuper
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dividerMode = DeviceCapabilities.isNewUiEnabled() ? 2 : 0;

        if (getArguments() != null) {
            isSupportDouBao = getArguments().getBoolean("isSupportDoubao");
            currentAgent = getArguments().getInt("currentAgent");
            mac = getArguments().getString("mac");
        } else {
            isSupportDouBao = false;
            currentAgent = -1;
            mac = "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_agent_fragment;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, using the same tag as in setupViews.
        DeviceFeatureManager.getInstance().unregisterCallback(tag);
        super.onDestroy();
    }

    @Override
    @CallSuper
    @MainThread
    public void onResume() {
        super.onResume();
        // The full build runs only on the first resume; after that, refreshOnResume rebuilds only
        // when the bind status changes.
        if (firstEnter) {
            firstEnter = false;
            refreshAgentState();
            LogUtils.d(TAG, "first enter; isSupportDouBao:" + isSupportDouBao);
        }
        refreshOnResume();
    }

    private float computeAnchorPoint() {
        int listHeight = container.getHeight();
        int contentHeight = DensityUtils.getScreenHeight(getContext());
        // A zero screen height returns 1 instead of dividing by zero.
        if (contentHeight == 0) {
            return 1;
        }
        // The height ratio is rounded to two decimals: a 733 px list on a 2000 px screen gives
        // 36.65, rounded to 37, so 0.37. A ratio of 0 or less becomes 0.5, and 1 or more becomes
        // 1.
        float p = Math.round((float) listHeight / contentHeight * 100) / 100.0F;

        return p <= 0 ? 0.5F : (p >= 1 ? 1 : p);
    }

    private void observeLayout() {
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Run only once.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // getContext is null once the fragment is detached, so a layout pass after that
                // reports nothing.
                if (getContext() == null) {
                    return;
                }
                float computedAnchorPoint = computeAnchorPoint();
                // An unchanged value is not reported again, so rebuilding the list at the same
                // height does not re-anchor the sheet.
                if (anchorPoint == computedAnchorPoint) {
                    return;
                }
                LogUtils.d(TAG, "anchorPoint: " + computedAnchorPoint);
                anchorPoint = computedAnchorPoint;
                if (anchorListener != null) {
                    anchorListener.onAnchorChanged(computedAnchorPoint);
                }
            }
        });
    }

    /**
     * Called with 0.5, or with a value from 0.01 to 1 in steps of 0.01.
     */
    interface AnchorPointListener {
        void onAnchorChanged(float anchorPoint);
    }

    private void onCloseClicked(View view) {
        // Finishes the hosting activity directly rather than collapsing the sheet; getActivity is
        // null once the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void updateDouBaoDivider() {
        douBaoButton.setDividerVisibility(dividerMode == 0);
    }

    private void onDouBaoSwitchOn(View view) {
        DouBaoBinder.getInstance().activate(requireActivity(), mac);
        // The button's checked state is not changed here; the list updates only when
        // onFeatureStateChanged sees the new value.
        DeviceFeatureManager.getInstance().setFeatureState(mac, FeatureMbbState.AI_AGENT_SWITCH, 1);
    }

    private void onDouBaoDownload(View view) {
        // When this fragment resumes after the flow, refreshOnResume picks up any new bind status.
        DouBaoManager.getInstance().bindDouBao(requireActivity(), mac, "dola_translate");
    }

    private void onDouBaoBind(View view) {
        DouBaoManager.getInstance().bindDouBao(requireActivity(), mac, "dola_translate");
    }

    private void openAgentSettings() {
        Intent intent = new Intent(requireActivity(), AgentActivity.class);
        // Forwards mac and the current device's product, model and sub-model ids as extras.
        intent.putExtra("mac", mac)
                .putExtra("productId", getCurrentDeviceProductId())
                .putExtra("modelId", getCurrentDeviceModelId())
                .putExtra("subModelId", getCurrentDeviceSubModelId());
        requireActivity().startActivity(intent);
    }

    private void onSystemAgentSelected(View view) {
        DeviceFeatureManager.getInstance().setFeatureState(mac, FeatureMbbState.AI_AGENT_SWITCH, 0);
    }

    private void updateXiaoyiDivider() {
        // The divider is shown only while DouBao is supported.
        xiaoyiButton.setDividerVisibility(isSupportDouBao);
    }

    private void onXiaoyiSelected(View view) {
        DeviceFeatureManager.getInstance().setFeatureState(mac, FeatureMbbState.AI_AGENT_SWITCH, 0);
    }
}
