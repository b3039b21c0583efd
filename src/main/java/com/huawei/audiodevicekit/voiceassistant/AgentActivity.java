/*
 * Shows the available voice assistants as swipeable cards and lets the user make one of them the
 * active agent for a device identified by its MAC. Agent index 0 is the system assistant and 1 is
 * DouBao, and each card view carries a string tag that maps to that index. The view model holds
 * the current (active) agent, the selected agent (the page shown) and an enabled value that
 * decides whether a DouBao card exists at all. A device feature callback updates the support flags
 * and the enabled value. Changes to these rebuild the cards, reset the pager and refresh the
 * buttons and the settings panel below.
 */
package com.huawei.audiodevicekit.voiceassistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.voiceassistant.bean.DouBaoStatus;
import com.huawei.audiodevicekit.voiceassistant.databinding.ActivityAgentBinding;
import com.huawei.audiodevicekit.voiceassistant.viewmodel.AgentViewModel;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import pagetransformer.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

import agentadapter.AgentViewAdapter;

import doubao.DouBaoManager;

import devicefeature.DeviceFeatureManager;

import doubao.DouBaoBinder;

import capability.DeviceCapabilities;

import featurecallback.FeatureStateCallback;

import com.didi.drouter.api.DRouter;

/**
 * 语音助手
 */
@Router(path = "/voiceassistant/activity/AgentActivity")
public class AgentActivity extends BaseActivity {
    private static final String TAG = "AgentActivity";

    // 语音助手页面viewmodel
    private AgentViewModel agentViewModel;

    // 是否支持小艺
    private boolean xiaoyiEnabled;

    // 是否支持同传
    private boolean supportsDoraTranslate;
    /**
     * Set only in the feature callback from SUPPORT_DOU_BAO and the restriction check, so it stays
     * false until the first ability report arrives.
     */
    private boolean supportsDoraSmartBroadcasts;
    /**
     * Device address used for every DouBao, view-model and listener call. It falls back to the
     * current device when the intent value fails the MAC check.
     */
    private String mac;
    private ActivityAgentBinding binding;
    private AgentViewAdapter agentAdapter;
    /**
     * Unique per instance, so the same key registers and later unregisters both the state listener
     * and the feature listener without touching another screen's listeners.
     */
    private final String listenerKey = TAG + hashCode();

    /**
     * Inflates one card without a parent, so layout params come from the pager. When isVisible is
     * true the action button is hidden, not shown. The touch listener only reacts on finger-up.
     */
    private View createAgentView(int iconRes, int nameRes, boolean isVisible) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_voice_assistant, null);
        // 头像
        ImageView ivAgent = view.findViewById(R.id.iv_voice_assistant);
        ivAgent.setImageResource(iconRes);
        // 语音助手名字
        TextView agentNameText = view.findViewById(R.id.tv_voice_assistant);
        agentNameText.setText(nameRes);
        // 操作按钮
        Button enableText = view.findViewById(R.id.btn_action);
        enableText.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        // 绑定点击事件
        enableText.setOnTouchListener((v, event) -> onAssistantTouch(view, v, event));
        return view;
    }

    /**
     * Walks every page the adapter holds and recomputes its button from the current agent and
     * DouBao status. Null item views are skipped.
     */
    private void refreshButtons() {
        for (int i = 0; i < agentAdapter.getCount(); i++) {
            View view = agentAdapter.getItemView(i);
            if (view != null) {
                updateButtonState(view);
            }
        }
    }


    private View createSystemAssistantView() {
        // The icon and name depend on Xiaoyi support. The button is hidden only when the enabled
        // value is explicitly FALSE; a null value leaves it visible.
        View view = createAgentView(xiaoyiEnabled ? R.mipmap.xiaoyi : R.mipmap.system_voice_assistant,
                xiaoyiEnabled ? R.string.base_xiaoyi : R.string.system_voice_assistant,
                Boolean.FALSE.equals(agentViewModel.getEnabledLiveData().getValue()));
        // This tag is what selectAgentAt, updateButtonState and handleAssistantClick read to map
        // the card to agent index 0.
        view.setTag("system_assistant");
        return view;
    }

    private void updateButtonState(View view) {
        Object tagObject = view.getTag();
        String tag;
        // A missing or non-string tag becomes an empty string, which falls through to the error
        // log below.
        tag = tagObject instanceof String ? (String) tagObject : "";
        Button btnAction = view.findViewById(R.id.btn_action);
        int currentAgent = agentViewModel.getCurrentAgent();

        if ("system_assistant".equals(tag)) {
            // The active agent's card shows a disabled, half-transparent button. The early return
            // skips the re-enable at the end of the method.
            if (currentAgent == 0) {
                btnAction.setText(R.string.offline_find_device_enabled_offline);
                btnAction.setEnabled(false);
                btnAction.setAlpha(0.5f);
                return;
            } else {
                btnAction.setText(R.string.enable_now);
            }
        } else if ("doubao".equals(tag)) {
            // 获取豆包状态
            DouBaoStatus status = DouBaoManager.getInstance().getDouBaoStatus(this, mac);
            // DouBao buttons follow a fixed order: not downloaded leads to download, not bound or
            // unknown leads to bind, and only a bound app can be active or offer enable.
            if (status == DouBaoStatus.NOT_DOWNLOADED) {
                btnAction.setText(com.huawei.audiodevicekit.voiceassistant.R.string.download_doubao);
            } else if (status == DouBaoStatus.NOT_BOUND || status == DouBaoStatus.UNKNOWN) {
                btnAction.setText(com.huawei.audiodevicekit.voiceassistant.R.string.bind_doubao);
            } else {
                if (currentAgent == 1) {
                    btnAction.setText(R.string.offline_find_device_enabled_offline);
                    btnAction.setEnabled(false);
                    btnAction.setAlpha(0.5f);
                    return;
                } else {
                    btnAction.setText(R.string.enable_now);
                }
            }
        } else {
            LogUtils.e(TAG, "updateButtonState error");
        }
        // Reached by every non-active case, including the error branch, so a button disabled
        // earlier is restored to full opacity when the active agent changes.
        btnAction.setEnabled(true);
        btnAction.setAlpha(1f);

    }

    private void updateViewState() {
        // A null selected value becomes -1, which matches neither agent. Every page-1 or page-0
        // only element is then hidden, and the alpha checks compare -1 against the current agent.
        int currentPageAgent =
                agentViewModel.getSelectedAgentLiveData().getValue() == null ? -1 : (int) agentViewModel.getSelectedAgentLiveData().getValue();
        LogUtils.d(TAG, "currentPageAgent : " + currentPageAgent + " , " + "currentAgent : " + agentViewModel.getCurrentAgent() + " " +
                " " + ", isSupportDoubao : " + Boolean.TRUE.equals(agentViewModel.getEnabledLiveData().getValue()));
        // 默认显示
        binding.itemsLayout.setVisibility(View.VISIBLE);
        // 获取豆包状态
        DouBaoStatus status = DouBaoManager.getInstance().getDouBaoStatus(this, mac);

        // 智慧播报
        binding.doraSmartBroadcastsCard.setVisibility(
                currentPageAgent == 1 && supportsDoraSmartBroadcasts
                        && status == DouBaoStatus.BOUND ? View.VISIBLE : View.GONE);
        // Settings are dimmed to 0.5 and disabled whenever the page being viewed is not the active
        // agent. Example: viewing DouBao (1) while the system assistant (0) is active gives alpha
        // 0.5.
        binding.doraSmartBroadcastsCard.setAlpha(isSameAgentState(currentPageAgent, agentViewModel.getCurrentAgent()) ? 1f : 0.5f);
        binding.doraSmartBroadcastsText.setEnabled(isSameAgentState(currentPageAgent, agentViewModel.getCurrentAgent()));

        // 翻译
        binding.doraTranslateCard.setVisibility(
                currentPageAgent == 1 && supportsDoraTranslate && status == DouBaoStatus.BOUND ? View.VISIBLE : View.GONE);
        binding.doraTranslateCard.setAlpha(isSameAgentState(currentPageAgent, agentViewModel.getCurrentAgent()) ? 1f : 0.5f);
        // Translate clicks also need the viewed page to be DouBao, unlike the smart-broadcast
        // text.
        binding.doraTranslateText.setEnabled(
                currentPageAgent == 1 && isSameAgentState(currentPageAgent, agentViewModel.getCurrentAgent()));

        // 背景
        binding.setAgentWakeupCard.setAlpha(isSameAgentState(currentPageAgent, agentViewModel.getCurrentAgent()) ? 1f : 0.5f);

        // 全局手势控制
        binding.setTouchSettingText.setVisibility(View.VISIBLE);
        binding.setTouchSettingText.setEnabled(isSameAgentState(currentPageAgent, agentViewModel.getCurrentAgent()));
        // The gesture setting is shown for both agents, but its divider appears only when the
        // voice-control row follows it on the DouBao page.
        binding.setTouchSettingText.setDividerVisibility(currentPageAgent == 1);

        // 语音控制
        binding.setVoiceControlText.setVisibility(currentPageAgent == 1 ? View.VISIBLE : View.GONE);
        binding.setVoiceControlText.setEnabled(isSameAgentState(currentPageAgent, agentViewModel.getCurrentAgent()));

        // The gesture-only tip is shown just for the system assistant page.
        binding.onlyGestureTip.setVisibility(currentPageAgent == 0 ? View.VISIBLE : View.GONE);
    }

    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. Example: 51 dp at
        // density 2.75 is 140.25, plus 0.5 gives 140 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Converts the card at position into the selected agent index through its tag. Setting the
     * selected value also triggers onSelectedAgentChanged through its observer.
     */
    private void selectAgentAt(int position) {
        View view = agentAdapter.getItemView(position);
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : "";
        if (tag.equals("system_assistant")) {
            agentViewModel.setSelectedAgent(0);
        } else if (tag.equals("doubao")) {
            agentViewModel.setSelectedAgent(1);
        } else {
            agentViewModel.setSelectedAgent(-1);
        }
    }

    /**
     * The system assistant appears exactly once: first when Xiaoyi is supported, otherwise last.
     * Example: no Xiaoyi with DouBao enabled gives [doubao, system_assistant], so page 0 is
     * DouBao.
     */
    private List<View> buildAgentViews() {
        LogUtils.d(TAG, "get AgentView List IsSupportDouBao :" + agentViewModel.getEnabledLiveData().getValue());
        List<View> views = new ArrayList<>();
        if (xiaoyiEnabled) {
            views.add(createSystemAssistantView());
        }
        if (Boolean.TRUE.equals(agentViewModel.getEnabledLiveData().getValue())) {
            View doubaoView = createAgentView(R.mipmap.doubao, R.string.base_doubao, false);
            doubaoView.setTag("doubao");
            views.add(doubaoView);
        }
        if (!xiaoyiEnabled) {
            views.add(createSystemAssistantView());
        }
        return views;
    }

    private void handleAssistantClick(final View view, final MotionEvent event) {
        // Only finger-up counts as a click, so down and move events pass through without acting.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Object tagObject = view.getTag();
            if (tagObject instanceof String) {
                String tag = (String) tagObject;
                if ("system_assistant".equals(tag)) {
                    onSystemAssistantClick();
                } else if ("doubao".equals(tag)) {
                    onDouBaoClick();
                } else {
                    LogUtils.e(TAG, "handleAssistantButtonClick error");
                }
            }
        }
    }

    private void onDouBaoClick() {
        int currentAgent = agentViewModel.getCurrentAgent();
        // Any status other than BOUND sends the user into the DouBao app instead of switching.
        // When it is bound and already active, nothing happens.
        if (DouBaoManager.getInstance().getDouBaoStatus(AgentActivity.this, mac)
                != DouBaoStatus.BOUND) {
            DouBaoManager.getInstance().jumpToDouBao(this, mac, "dola_smart_broadcasts");
        } else if (currentAgent != 1) {
            // Activation runs before the switch request so that the DouBao side is ready when the
            // agent changes to 1.
            DouBaoBinder.getInstance().activate(this, mac);
            agentViewModel.switchAgent(mac, 1);
        }
    }

    /**
     * Switches to the system assistant (0) unless it is already active.
     */
    private void onSystemAssistantClick() {
        Integer currentAgent = agentViewModel.getCurrentAgent();
        // No switch when the system assistant is already the active agent.
        if (isSameAgentState(0, currentAgent)) {
            return;
        }
        agentViewModel.switchAgent(mac, 0);
    }

    private void bindClickListeners() {
        binding.doraTranslateText.setOnClickListener(this::onTranslateClick);
        binding.doraSmartBroadcastsText.setOnClickListener(this::onSmartBroadcastClick);
        binding.setTouchSettingText.setOnClickListener(this::onSettingsClick);
        binding.setVoiceControlText.setOnClickListener(this::onVoiceControlClick);
        // Applies the initial panel state once the handlers are attached.
        updateViewState();
    }

    /**
     * Null-safe equality for boxed indices: two nulls count as equal, one null as different,
     * otherwise values are compared, not references.
     */
    private boolean isSameAgentState(Integer int1, Integer int2) {
        if (int1 == null && int2 == null) {
            return true;
        } else if (int1 == null || int2 == null) {
            return false;
        } else {
            return int1.intValue() == int2.intValue();
        }
    }

    private boolean onAssistantTouch(final View view, final View v, final MotionEvent event) {
        handleAssistantClick(view, event);
        // 返回 false → 系统默认行为（比如点击效果、长按）依然会触发
        return false;
    }

    /**
     * Runs when the active agent changes. Buttons and panel both depend on it, so both are
     * refreshed.
     */
    private void onSelectingAgentChanged(Integer selectedAgent) {
        LogUtils.d(TAG, "on get Is DouBao :" + agentViewModel.getCurrentAgent());
        refreshButtons();
        updateViewState();
    }

    /**
     * Rebuilds the card list because DouBao support adds or removes a page. The adapter must hold
     * the new views before selectAgentAt(0) reads them. The layout is adjusted before the panel
     * and buttons are refreshed.
     */
    private void onSupportDouBaoChanged(Boolean IsSupportDouBao) {
        LogUtils.d(TAG, "on get is Support doubao " + agentViewModel.getEnabledLiveData().getValue());
        agentAdapter.setViews(buildAgentViews());
        agentAdapter.notifyDataSetChanged();
        // Jumps to page 0 without animation, so a stale index from the old list cannot point past
        // the new list's end.
        binding.viewPager.setCurrentItem(0, false);
        selectAgentAt(0);
        updateLayoutForDouBao();
        updateViewState();
        refreshButtons();
    }

    private void onTranslateClick(final View v) {
        DouBaoManager.getInstance().jumpToDouBao(this, mac, "dola_translate");
    }

    private void onSmartBroadcastClick(final View v) {
        DouBaoManager.getInstance().jumpToDouBao(this, mac, "dola_smart_broadcasts");
    }

    /**
     * Opens the touch settings route, forwarding the device MAC and the product, model and
     * sub-model values received in this screen's intent.
     */
    private void onSettingsClick(final View v) {
        // 触屏设置
        DRouter.build("/evnedex/activity/TouchSettingActivity").putExtra("mac", mac)
                .putExtra("productId", getIntent().getStringExtra("productId"))
                .putExtra("modelId", getIntent().getStringExtra("modelId"))
                .putExtra("subModelId", getIntent().getStringExtra("subModelId")).start();
    }

    private void initData() {
        LogUtils.d(TAG, "init data");
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        // An invalid or missing MAC in the intent is replaced with the current device's MAC before
        // any listener or query uses it.
        if (!BluetoothUtils.checkMac(mac)) {
            mac = getCurrentDeviceMac();
        }
        registerStatesListener(mac, listenerKey);
        xiaoyiEnabled = DeviceCapabilities.isSupportXiaoyi();
        // 监听数据变化并更新 UI
        agentViewModel.getCurrentAgentLiveData().observe(this, this::onSelectingAgentChanged);
        // 监听数据变化并更新 UI
        agentViewModel.getEnabledLiveData().observe(this, this::onSupportDouBaoChanged);

        // 监听设备特性能力变化
        DeviceFeatureManager.getInstance().registerFeatureListener(listenerKey,new FeatureStateCallback() {
            @Override
            public void onFeatureStateChanged(FeatureState state, String model) {}

            @Override
            public void onFeatureAbilityChanged(FeatureAbilityBean featureAbilityBean) {
                // A null ability report leaves the flags and the enabled value unchanged.
                if (featureAbilityBean != null) {
                    // 判断是否支持豆包同传功能
                    supportsDoraTranslate = DeviceFeatureManager.getInstance().isSupportFeature(mac,
                            FeatureMbbState.DOU_BAO_TRANSLATE) && !AppUtils.isFeatureRestricted(AppContext.getContext());

                    boolean IsSupportDouBao = DeviceFeatureManager.getInstance().
                            isSupportFeature(mac, FeatureMbbState.SUPPORT_DOU_BAO);
                    supportsDoraSmartBroadcasts = IsSupportDouBao && !AppUtils.isFeatureRestricted(
                            AppContext.getContext());
                    // The enabled value is posted rather than set, so onSupportDouBaoChanged
                    // rebuilds the cards through its observer.
                    agentViewModel.postEnabled(IsSupportDouBao);
                    LogUtils.i(TAG, "IsSupportDoraTranslate: %s, mIsSupportDoraSmartBroadcasts: %s, isSupportDoubao : %s",
                            supportsDoraTranslate, supportsDoraSmartBroadcasts, IsSupportDouBao);
                    // View updates are moved to the UI thread with runOnUiThread.
                    runOnUiThread(this::refreshAgentState);
                }
            }

            private void refreshAgentState() {
                updateViewState();
            }
        });
        // Asks the view model for the active agent, whose result reaches onSelectingAgentChanged.
        agentViewModel.queryAgentSwitch(mac);
    }

    private void initView() {
        binding.titleBar.setMenuIconVisibility(false);
        binding.titleBar.setOnIvAppBarNavigateClickListener(this::onNavigateClick);
        binding.titleBar.setTitleText(R.string.agent_title);
        // Builds the cards from the enabled value held at this moment. Later changes rebuild them
        // in onSupportDouBaoChanged.
        agentAdapter = new AgentViewAdapter(buildAgentViews());
        binding.viewPager.setAdapter(agentAdapter);
        selectAgentAt(0);
        updateLayoutForDouBao();
        // Keeps up to three pages on each side alive, so item views stay available to
        // refreshButtons and selectAgentAt.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPageTransformer(true, new CardPageTransformer());
        agentViewModel.getSelectedAgentLiveData().observe(this, this::onSelectedAgentChanged);

        binding.viewPager.addOnPageChangeListener(new HwViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // state 状态变化
                if (state == 0) {
                    // 滑动完成
                    updateViewState();
                } else {
                    // 滑动中gone
                    hideAgentStatus();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page updates the selected agent before the panel is redrawn for it.
                selectAgentAt(position);
                updateViewState();
            }
        });
        // Runs after the adapter is set, because updateViewState and refreshButtons both read the
        // current page and its views.
        bindClickListeners();
        refreshButtons();
    }

    private void onVoiceControlClick(final View v) {
        // 跳转到语音控制
        Intent intent = new Intent(this, VoiceControlActivity.class);
        intent.putExtra("mac", mac);
        startActivity(intent);
    }

    private void onNavigateClick(final View v) {
        finish();
    }

    private void onSelectedAgentChanged(Integer selectedAgent) {
        LogUtils.d(TAG, "on get Is Selecting DouBao : " + agentViewModel.getSelectedAgentLiveData().getValue());
        updateViewState();
    }

    private void hideAgentStatus() {
        // 滑动中隐藏状态占位
        binding.itemsLayout.setVisibility(View.GONE);
    }

    /**
     * 根据是否支持豆包调整布局
     */
    private void updateLayoutForDouBao() {
        // With DouBao there are several cards, so the pager is taller and padded 51 dp on each
        // side to show neighbouring cards, with a dot indicator. With one card it is shorter, has
        // no padding and hides the indicator.
        if (Boolean.TRUE.equals(agentViewModel.getEnabledLiveData().getValue())) { // 支持显示豆包
            binding.indicatorView.setVisibility(View.VISIBLE);
            binding.indicatorView.setViewPager(binding.viewPager);
            ViewGroup.LayoutParams layout = binding.viewPager.getLayoutParams();
            layout.height = dpToPx(217);
            binding.viewPager.setLayoutParams(layout);
            binding.chargingTipDes.setText(R.string.agent_desc);
            binding.chargingTipDes.setGravity(Gravity.START);
            // viewpager
            binding.viewPager.setPadding(dpToPx(51), 0, dpToPx(51), 0);
        } else {
            binding.indicatorView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layout = binding.viewPager.getLayoutParams();
            layout.height = dpToPx(164);
            binding.viewPager.setLayoutParams(layout);
            binding.chargingTipDes.setText(R.string.agent_desc_2);
            binding.chargingTipDes.setGravity(Gravity.CENTER);
            //viewpager
            binding.viewPager.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agent);
        // The view model is created before initData, which registers its observers and queries the
        // agent.
        agentViewModel = new ViewModelProvider(this).get(AgentViewModel.class);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both listeners with the same MAC and key used at registration.
        removeStatesListener(mac, listenerKey);
        DeviceFeatureManager.getInstance().unregisterFeatureListener(listenerKey);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the active agent on return to this screen. onRestart is followed by onResume,
        // which queries again.
        agentViewModel.queryAgentSwitch(mac);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the active agent whenever the screen comes to the front, since it may change
        // elsewhere.
        agentViewModel.queryAgentSwitch(mac);
    }

}
