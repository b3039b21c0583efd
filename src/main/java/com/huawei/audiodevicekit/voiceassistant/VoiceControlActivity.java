/*
 * Runs the voice-control screen for one device, identified by the `mac` extra or, failing that,
 * the current device. The screen has a wake-up switch, a list of agents and a tips line that links
 * to the agent management page. `onCreate` must call `initView`, `initData` and `initAdapter` in
 * that order: `initData` needs the found views and fills `agentList`, which `initAdapter` then
 * hands to the adapter. The switch state combines the view model's two LiveData values with the
 * DouBao binding status. Device feature callbacks for `AI_AGENT_SWITCH` update the agent state and
 * selection. Listeners registered under `listenerTag` are removed in `onDestroy`.
 */
package com.huawei.audiodevicekit.voiceassistant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.voiceassistant.adapter.FunctionAdapter;
import com.huawei.audiodevicekit.voiceassistant.bean.AgentBean;
import com.huawei.audiodevicekit.voiceassistant.bean.DouBaoStatus;
import com.huawei.audiodevicekit.voiceassistant.databinding.ActivityVoiceControlBinding;
import com.huawei.audiodevicekit.voiceassistant.viewmodel.VoiceControlViewModel;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import doubao.DouBaoManager;

import devicefeature.DeviceFeatureManager;

import featurecallback.FeatureStateCallback;

import capability.DeviceCapabilities;

import agent.AgentManager;

import doubao.DouBaoBinder;

import com.didi.drouter.api.DRouter;

@Router(path = "/voiceassistant/activity/VoiceControlActivity")
public class VoiceControlActivity extends BaseActivity implements FunctionAdapter.OnAgentSelectedListener {

    public static final String TAG = VoiceControlActivity.class.getSimpleName();
    /**
     * Appending `hashCode()` gives each activity instance its own key, so `onDestroy` removes only
     * this instance's states and feature listeners.
     */
    private final String listenerTag = TAG + hashCode();
    /**
     * Starts as `UNKNOWN`. `refreshDouBaoStatus` maps `UNKNOWN` to `NOT_BOUND`, but `initAdapter`
     * stores the raw value. Either way, anything other than `BOUND` makes the switch click show
     * the unsupported dialog.
     */
    private DouBaoStatus douBaoStatus = DouBaoStatus.UNKNOWN;
    private BaseTextView tipsTextView;
    private ActivityVoiceControlBinding binding;
    private MultiUsageTextView wakeUpTextView;
    private HwAdvancedCardView agentChoiceCardView;
    private RecyclerView recyclerView;
    private FunctionAdapter adapter;
    private List<AgentBean> agentList;
    private VoiceControlViewModel viewModel;
    /**
     * Read once in `initData`, and used only to pick report id "2" in `switchVoiceAssistant`.
     */
    private boolean tormeVanOn;
    private BaseTextView chargingTipView;
    private String mac;

    /**
     * Queries the current DouBao status and turns `UNKNOWN` into `NOT_BOUND`. It copies the result
     * onto every `base_doubao` entry, because the adapter accepts a selection only when the
     * entry's status is `BOUND`. It then redraws the list through `runOnUiThread`, so the redraw
     * happens on the UI thread even when this is called from the feature-state callback. Before
     * `initAdapter` has created the adapter, only the entries are updated.
     */
    private void refreshDouBaoStatus() {
        douBaoStatus =  DouBaoManager.getInstance().getDouBaoStatus(this, mac);

        if (douBaoStatus == DouBaoStatus.UNKNOWN) {
            douBaoStatus = DouBaoStatus.NOT_BOUND;
        }

        for (AgentBean agentBean : agentList) {
            if (Objects.equals(agentBean.getName(), "base_doubao")) {
                agentBean.setDouBaoStatus(douBaoStatus);
            }
        }
        if (adapter != null) {
            runOnUiThread(this::notifyAdapterChanged);
        }
    }

    private void initAdapter() {
        douBaoStatus = DouBaoManager.getInstance().getDouBaoStatus(VoiceControlActivity.this, mac);
        wakeUpTextView.setOnCheckedClickListener(new MultiUsageTextView.CheckedClickListener() {
            @Override
            public void onCheckedClick() {
                // The new state is the inverse of the current one. Example: the switch is off, so
                // the next state is true; if the agent state is false or DouBao is not `BOUND`,
                // the dialog opens and nothing is sent. Turning the switch off always goes
                // straight to the view model.
                boolean nextWakeupSwitchState = !wakeUpTextView.getCheckedState();
                if (nextWakeupSwitchState && (Boolean.FALSE.equals(viewModel.wakeupStateLiveData.getValue()) || douBaoStatus != DouBaoStatus.BOUND)) {
                    // 语音控屏开关 开状态时，需要判断 唤醒开关 和 豆包绑定状态
                    showNonSupportDialog();
                } else {
                    viewModel.setWakeupEnabled(nextWakeupSwitchState);
                }
            }
        });

        adapter = new FunctionAdapter(agentList, this);
        adapter.setOnAgentSelectedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupAgentTips() {
        String agentString = getString(R.string.manage_my_agent);
        String content = getString(R.string.agent_bindsheet_desc, agentString);
        TextLinkItem linkConfig = new TextLinkItem();
        linkConfig.setText(agentString);
        linkConfig.setColorRes(R.color.emui_textedit_cursor);
        TextLinkHelper.setClickableText(this, tipsTextView, content, linkConfig, new TextLinkHelper.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                openAgentPage();
            }
        });
    }

    private void updateVoiceControlSwitch(boolean wakeupEnabled) {
        refreshDouBaoStatus();
        // The switch shows on only when all three hold: the wake-up switch is enabled, DouBao is
        // `BOUND`, and the agent state is `TRUE`. Example: enabled and `BOUND`, but the agent
        // state is still null, gives off, and the card and tips are hidden. `INVISIBLE` keeps
        // their layout space.
        boolean isAgentEnabled = wakeupEnabled && douBaoStatus == DouBaoStatus.BOUND && Boolean.TRUE.equals(viewModel.wakeupStateLiveData.getValue());
        LogUtils.i(TAG, "setVoiceControlSwitch %s   mDouBaoStatus = %s, voiceControlEnabled = %s", wakeupEnabled, douBaoStatus, isAgentEnabled);
        wakeUpTextView.setCheckedState(isAgentEnabled);
        agentChoiceCardView.setVisibility(isAgentEnabled ? View.VISIBLE : View.INVISIBLE);
        tipsTextView.setVisibility(isAgentEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Static with the dialog click-listener signature so it can serve directly as a method
     * reference for the cancel button.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissAndOpenAgent(DialogInterface dialog, int which) {
        dialog.dismiss();
        openAgentPage();
    }

    /**
     * Explains why the switch cannot be turned on. The cancel button only dismisses; the second
     * button dismisses and then opens the agent management page.
     */
    private void showNonSupportDialog() {
        new NewCustomDialog.TextBuilder(this)
                .setTitle(getString(R.string.base_prompt))
                .setMessage(getString(R.string.agent_nonsupport_voice_control))
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                    getResources().getColor(R.color.audiodevicekit_accent),
                    VoiceControlActivity::dismissDialog)
                .addButton(getResources().getString(R.string.agent_nonsupport_control_switch),
                    getResources().getColor(R.color.audiodevicekit_accent), false,
                    (dialog, which) -> dismissAndOpenAgent(dialog, which))
                .create().show();
    }

    /**
     * Sends the agent index to the device: 1 for `base_doubao`, 0 for any other agent, as chosen
     * in `onAgentSelected`. DouBao data is synced only when the agent state currently reads true.
     * The report id is "1" when the state is true, "2" when it is false and `tormeVanOn` is set,
     * and "0" otherwise, including when it is null.
     */
    private void switchVoiceAssistant(int agentIndex) {
        LogUtils.i(TAG, "switchVoiceAssistant isDouBao: %s", viewModel.wakeupStateLiveData.getValue());
        FeatureMbbState agentType = FeatureMbbState.AI_AGENT_SWITCH;
        DeviceFeatureManager.getInstance().setFeatureState(getCurrentDeviceMac(), agentType, agentIndex);
        if (viewModel.wakeupStateLiveData.getValue() != null && viewModel.wakeupStateLiveData.getValue()) {
            DouBaoBinder.getInstance().syncDouBaoData(this, mac);
        }
        String reportId = "0";
        if (viewModel.wakeupStateLiveData.getValue() != null) {
            if (viewModel.wakeupStateLiveData.getValue()) {
                reportId = "1";
            } else if (tormeVanOn) {
                reportId = "2";
            }
        }
        BiReportUtils.dotting("21308014", reportId);
    }

    /**
     * Sets the selection of `base_doubao` entries only; other entries keep their flag. It then
     * calls `refreshDouBaoStatus`, which also redraws the list.
     */
    private void updateAgentSelected(boolean isDouBaoStatus) {
        for (AgentBean agentBean : agentList) {
            if (Objects.equals(agentBean.getName(), "base_doubao")) {
                agentBean.setSelected(isDouBaoStatus);
            }
        }
        refreshDouBaoStatus();
    }

    /**
     * A null intent returns before any observer or listener is set up.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mac = intent.getStringExtra("mac");
        if (mac == null) {
            mac = getCurrentDeviceMac();
        }
        viewModel.setMac(mac);
        // A change of the wake-up switch value recomputes the switch directly.
        viewModel.wakeupSwitchLiveData.observe(this, VoiceControlActivity.this::updateVoiceControlSwitch);
        // The switch also depends on the agent state, so recompute it when that state arrives.
        viewModel.wakeupStateLiveData.observe(this, agentState -> {
            Boolean wakeupEnabled = viewModel.wakeupSwitchLiveData.getValue();
            if (wakeupEnabled != null) {
                updateVoiceControlSwitch(wakeupEnabled);
            }
        });

        agentList = AgentManager.getInstance().getAgentList();
        // A missing agent list becomes an empty list, so the loops over `agentList` and the
        // adapter see zero items instead of null.
        if (agentList == null) {
            agentList = new ArrayList<>();
        }
        setupAgentTips();
        // A transparent highlight stops the tapped link from being tinted, and
        // `LinkMovementMethod` is needed for the clickable span to receive clicks.
        tipsTextView.setHighlightColor(0);
        tipsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        chargingTipView.setText(getString(R.string.wakeup_agent_desc, getString(R.string.wakeup_agent_phrase)));
        tormeVanOn = DeviceCapabilities.isTormeVanOn();
        // Listeners are registered last, after `agentList` is set, because the feature callback
        // iterates over it.
        registerStatesListener(mac, listenerTag);
        registerFeatureListener();
    }

    private void initView() {
        recyclerView = findViewById(R.id.fragment_recyclerview);
        wakeUpTextView = findViewById(R.id.wake_up_text);
        agentChoiceCardView = findViewById(R.id.agent_choice_cardview);
        tipsTextView = findViewById(R.id.tv_agent_tips_content);
        chargingTipView = findViewById(R.id.charging_tip_des_id);
    }

    private void registerFeatureListener() {
        DeviceFeatureManager.getInstance().addFeatureStateListener(listenerTag, new FeatureStateCallback() {
            private void refreshStatus() {
                refreshDouBaoStatus();
            }

            @Override
            public void onFeatureAbilityChanged(FeatureAbilityBean featureAbilityBean) {

            }

            @Override
            public void onFeatureStateChanged(FeatureState state, String mac) {
                // Only `AI_AGENT_SWITCH` updates matter here; every other feature key is ignored.
                if (state.getFeatureKey() != FeatureMbbState.AI_AGENT_SWITCH) {
                    return;
                }
                // State 1 is the value `switchVoiceAssistant` sends for `base_doubao`. `postValue`
                // is used because the callback is not assumed to run on the main thread, and the
                // observer in `initData` then recomputes the switch.
                boolean isDouBao = state.getState() == 1;
                viewModel.wakeupStateLiveData.postValue(isDouBao);
                updateAgentSelected(isDouBao);

                LogUtils.i(TAG, "onFeatureSwitchState AI Agent is DouBao: %s", state.getState());
                runOnUiThread(this::refreshStatus);
            }
        });
        LogUtils.i(TAG, "AI_AGENT_SWITCH query start");
        // The initial query makes the callback above report the device's current agent, so the
        // switch and selection start in sync.
        DeviceFeatureManager.getInstance().queryFeatureState(mac, FeatureMbbState.AI_AGENT_SWITCH);
    }

    private void openAgentPage() {
        // Opens the agent management page. It passes this screen's `mac`, falling back to the
        // current device, plus the current product, model and sub-model ids.
        DRouter.build("/voiceassistant/activity/AgentActivity")
                .putExtra("mac", mac == null ? getCurrentDeviceMac() : mac)
                .putExtra("productId", getCurrentDeviceProductId())
                .putExtra("modelId", getCurrentDeviceModelId())
                .putExtra("subModelId", getCurrentDeviceSubModelId())
                .start();
    }

    /**
     * 页面点击回退
     *
     * @param view view 点击的view
     */
    private void onBackClick(View view) {
        finish();
    }

    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_control);
        binding.titleBar.setMenuIconVisibility(false);
        binding.titleBar.setOnIvAppBarNavigateClickListener(this::onBackClick);
        binding.titleBar.setTitleText(R.string.voice_control);
        viewModel = new ViewModelProvider(this).get(VoiceControlViewModel.class);
        initView();
        initData();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeStatesListener(mac, listenerTag);
        DeviceFeatureManager.getInstance().removeFeatureStateListener(listenerTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries both the agent state and the wake-up switch on each resume, so changes made
        // on the agent page reach the UI through the callback and the observers.
        DeviceFeatureManager.getInstance().queryFeatureState(mac, FeatureMbbState.AI_AGENT_SWITCH);
        viewModel.queryWakeupSwitch(mac);
    }

    @Override
    public void onAgentSelected(AgentBean agentBean) {
        // Ignores clicks after destruction. Marking the entry selected before the switch is sent
        // makes the adapter's following redraw show it checked and disabled.
        if (!isDestroyed()) {
            agentBean.setSelected(true);
            switchVoiceAssistant(agentBean.getName().equals("base_doubao") ? 1 : 0);
        }
    }

    @Override
    protected void showPendingTransition() {
        // 判断来源是否是通过deeplink
        if ("deeplink".equals(getIntent().getStringExtra("from"))) {
            // 关闭退出动画
            super.overridePendingTransition(0, 0);
        } else {
            // 不关闭退出动画
            super.showPendingTransition();
        }
    }
}
