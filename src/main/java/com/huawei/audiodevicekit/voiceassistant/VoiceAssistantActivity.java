/*
 * Screen that sets which earbud gestures wake the voice assistant and which assistant the
 * connected headset uses. onCreate loads a per-product VoiceAssistantBean, inflates one checkable
 * row per configured function into functionContainer and hands the function list to
 * VoiceAssistantViewModel. The view model's live data then drives the rows, the gesture-wake
 * switch, the wake card and the visible rows, while taps go back through dispatchGestureChange,
 * sometimes after a confirmation dialog. A feature-state listener on MbbAbilityCache reads the AI
 * agent switch into mIsDouBao and re-runs setAiAgentType, which together with mIsCelia decides
 * most visibilities. Selected long-hold and double-click values are kept in four fields and
 * reported in onPause.
 */
package com.huawei.audiodevicekit.voiceassistant;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.tormevan.TormeVanService;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.voiceassistant.bean.DouBaoStatus;
import com.huawei.audiodevicekit.voiceassistant.bean.VoiceAssistantBean;
import com.huawei.audiodevicekit.voiceassistant.bean.VoiceAssistantRadioButtonBean;
import com.huawei.audiodevicekit.voiceassistant.bean.VoiceAssistantType;
import com.huawei.audiodevicekit.voiceassistant.databinding.ActivityVoiceAssistantBinding;
import com.huawei.audiodevicekit.voiceassistant.viewmodel.VoiceAssistantViewModel;

import router.FentaViaHelper;

import app.whitelist.MbbAbilityCache;

import app.feature.FeatureAbilityListener;

import app.view.BaseActivityCallbacks;

import app.deviceapi.DevicePlugin;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.device.view.DeviceListApi;

import app.activity.SystemUtils;

import app.bluetooth.control.MbbCommand;

import app.keymapping.DoubleClickFunction;

import app.keymapping.LongHoldFunction;

import doubao.DouBaoManager;

import voiceassistant.VoiceAssistantUtils;
import mivetor.OperationKeyUtils;

import com.didi.drouter.api.DRouter;

/**
 * 语音助手设置
 */
@Router(path = "/voiceassistant/activity/VoiceAssistantActivity")
public class VoiceAssistantActivity extends BaseActivity {
    private static final String TAG = "VoiceAssistantActivity";

    /**
     * Marks "no selected value". It is the reset value of the four reported-value fields and the
     * argument passed to dispatchGestureChange for the side a change does not target.
     */
    private static final int INVALID_SELECT_VALUE = -1;

    private ActivityVoiceAssistantBinding mBinding;

    /**
     * Per-product configuration from VoiceAssistantUtils; when it is null, onCreate finishes the
     * screen before building anything.
     */
    private VoiceAssistantBean mAssistantBean;

    /**
     * Function type of every configured row, filled by addFunctionItems. Duplicate types collapse,
     * so the size can be smaller than the row count; showVisibleFunctions compares it with the
     * visible set to pick the tip text.
     */
    private final Set<String> mFunctionTypes = new HashSet<>();

    /**
     * Set only when the bean shows the wake card; while it is null, updateTormeVanCard always
     * hides the card.
     */
    private TormeVanService mTormeVanService;

    /**
     * True when the view model's sub-mode value is 1; reported on every pause.
     */
    private boolean mIsTormeVanModeOn;

    /**
     * Recomputed from scratch on each updateFunctionItems call; true only if some long-hold row
     * holds its select value.
     */
    private boolean mHasLongHoldFunction;

    /**
     * Cleared by reportSwitchOnce, so only the first switch state after creation is reported.
     */
    private boolean mShouldSendBi = true;

    /**
     * This field and the three below hold a side's value only while it equals that row's select
     * value, else INVALID_SELECT_VALUE; updateTouchValues sets them and onPause reports and resets
     * them.
     */
    private int mLeftDoubleValue = INVALID_SELECT_VALUE;

    private int mRightDoubleValue = INVALID_SELECT_VALUE;

    private int mLeftLongValue = INVALID_SELECT_VALUE;

    private int mRightLongValue = INVALID_SELECT_VALUE;

    private VoiceAssistantViewModel mViewModel;

    /**
     * True when setAiAgentType resolves the agent to VoiceAssistantType.OTHER; hides the wake card
     * and the headphone-control layout.
     */
    private boolean mOtherWakeType;

    /**
     * True when the AI_AGENT_SWITCH feature state is 1; stays false until the headset answers the
     * query made in initData.
     */
    private boolean mIsDouBao;

    /**
     * Fixed in onCreate from the two SystemUtils manufacturer checks; never changes afterwards.
     */
    private boolean mIsCelia;

    /**
     * Last tip text given to the wake card, so that repeated calls with the same text do nothing.
     */
    private String mVoiceComandTips;

    /**
     * Wake card view from the wake service, kept to forward pause and destroy to it; null until
     * the card is first built.
     */
    private BaseActivityCallbacks mCardView;

    /**
     * UNKNOWN until queryDouBaoStatus runs in onStart; setAiAgentType treats UNKNOWN specially.
     */
    private DouBaoStatus mDouBaoStatus = DouBaoStatus.UNKNOWN;

    /**
     * Connection-center service used by getPairedDeviceInfos; while it is null, no paired devices
     * are found.
     */
    private DeviceListApi mConnManageService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered under TAG for the current address; onDestroy removes it with the same address
        // and tag.
        registerStatesListener(getCurrentDeviceMac(),TAG);
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_voice_assistant);
        mBinding.titleBar.setMenuIconVisibility(false);
        mBinding.titleBar.setOnIvAppBarNavigateClickListener(this::onBackClick);
        mBinding.titleBar.setTitleText(R.string.voice_assistant);
        // Scoped to this activity; adding it as a lifecycle observer lets it receive the lifecycle
        // events itself.
        mViewModel = new ViewModelProvider(this).get(VoiceAssistantViewModel.class);
        getLifecycle().addObserver(mViewModel);
        mAssistantBean =
                VoiceAssistantUtils.getInstance().getVoiceAssistantBean(getCurrentDeviceProductId());
        // Without a configuration there are no rows to show, so the screen closes; returning here
        // skips every observer and listener registration below.
        if (mAssistantBean == null) {
            LogUtils.e(TAG, "assistantBean is error !!!");
            finish();
            return;
        }
        // With no function list, no rows are built and the view model gets no buttons, so the
        // function observers have nothing to update.
        if (mAssistantBean.getFunction() != null) {
            addFunctionItems();
            mViewModel.setButtonBeans(mAssistantBean.getFunction());
            // listens before it asks: the headset's answers can come before the page resumes
            mViewModel.onResume(this);
            // Passes the full type set built by addFunctionItems, so it must run after that call.
            mViewModel.notifyFunctionsChanged(mFunctionTypes);
        }


        // Must follow the null check of mAssistantBean and the view model's creation, because it
        // may query wakeup support right away.
        initTormeVanService();
        mBinding.setViewModel(mViewModel);
        mBinding.gestureWakeSwitch.setPrimacyTextView(
                ResourceUtils2.getString2(mAssistantBean.getTitle()));


        // LiveData hands each new observer its latest value, so values set by the earlier view
        // model calls still reach these callbacks.
        observeViewModel();
        bindSwitchListeners();
        mBinding.setLifecycleOwner(this);
        boolean hideGestureWake = mAssistantBean.isHideGestureWake();
        mBinding.gestureWakeSwitch.setVisibility(hideGestureWake ? View.GONE : View.VISIBLE);
        mBinding.gestureWakeDivider.setVisibility(hideGestureWake ? View.GONE : View.VISIBLE);

        // These initial labels depend only on mIsCelia; setAiAgentType later rewrites the tip and
        // button text from mIsDouBao && !mIsCelia.
        mIsCelia = SystemUtils.isHuaweiDevice() && !SystemUtils.isHonorManufacturer();
        mViewModel.getCeliaLiveData().setValue(mIsCelia);
        mBinding.headphoneControlTips.setText(mIsCelia ? R.string.about_voice_assistant_features : R.string.goto_doubao_tips);
        mBinding.headphoneControlButton.setText(mIsCelia ? R.string.xiaoyi_control_headphones : R.string.goto_doubao);
        mBinding.assistantIcon.setImageResource(mIsCelia ? R.mipmap.xiaoyi : R.mipmap.system_voice_assistant);
        mBinding.assistantName.setText(mIsCelia ? R.string.base_xiaoyi : R.string.system_voice_assistant);
        // Hidden when the bean does not offer headphone control; setAiAgentType also hides it for
        // the OTHER agent type.
        mBinding.headphoneControlLayout.setVisibility(!mAssistantBean.isShowManipulatingHeadphones() ? View.GONE : View.VISIBLE);
        mBinding.localAssistantName.setText(getString(R.string.local_voice_assistant, getLocalBluetoothName()));
        bindHeadphoneControlClick();
        // Runs last because its listener calls setAiAgentType, which touches views and view-model
        // data set up above.
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mCardView != null) {
            // Forwards destruction to the wake card through onInitView; no call is made when the
            // card was never built.
            mCardView.onInitView();
        }
        // Removed under the same TAG key that initData registered it with.
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(TAG);
        removeStatesListener(getCurrentDeviceMac(),TAG);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (mCardView != null) {
            mCardView.onPause();
        }
        super.onPause();
        // Wake mode and gesture-wake switch state are reported on every pause, not only when they
        // change.
        BiReportUtils.dotting("21208017", mIsTormeVanModeOn ? "1" : "0");
        BiReportUtils.dotting("oper_key", mBinding.gestureWakeSwitch.getCheckedState() ? "21208002" : "21208003");
        // Each remembered selection is reported once and then reset, so a later pause reports it
        // again only if updateTouchValues has set it again.
        if (mLeftLongValue != INVALID_SELECT_VALUE) {
            OperationKeyUtils.reportOperation(LongHoldFunction.values(), mLeftLongValue, true);
            mLeftLongValue = INVALID_SELECT_VALUE;
        }
        if (mRightLongValue != INVALID_SELECT_VALUE) {
            OperationKeyUtils.reportOperation(LongHoldFunction.values(), mRightLongValue, false);
            mRightLongValue = INVALID_SELECT_VALUE;
        }
        if (mLeftDoubleValue != INVALID_SELECT_VALUE) {
            OperationKeyUtils.reportOperation(DoubleClickFunction.values(), mLeftDoubleValue, true);
            mLeftDoubleValue = INVALID_SELECT_VALUE;
        }
        if (mRightDoubleValue != INVALID_SELECT_VALUE) {
            OperationKeyUtils.reportOperation(DoubleClickFunction.values(), mRightDoubleValue, false);
            mRightDoubleValue = INVALID_SELECT_VALUE;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read again on every start, so a binding change made while the screen was stopped is
        // shown on return.
        queryDouBaoStatus();
    }

    @Override
    protected void showPendingTransition() {
        String from = getIntent().getStringExtra("from");
        // A deeplink launch counts only when ProductConfig2 is enabled; then the transition is
        // replaced by no animation (0, 0).
        boolean isFromDeeplink = ProductConfig2.getInstance().isEnabled() && "deeplink".equals(from);
        BiReportUtils.dotting("21308015", isFromDeeplink ? "1" : "2");
        if (isFromDeeplink) {
            overridePendingTransition(0, 0);
        } else {
            super.showPendingTransition();
        }
    }

    /**
     * Rows are added in list order with the function type as tag; showVisibleFunctions matches
     * rows by that tag, and updateFunctionItems reads the child at the bean's index.
     */
    private void addFunctionItems() {
        final List<VoiceAssistantRadioButtonBean> buttonBeans = mAssistantBean.getFunction();
        for (int i = 0; i < buttonBeans.size(); i++) {
            VoiceAssistantRadioButtonBean bean = buttonBeans.get(i);
            mFunctionTypes.add(bean.getFunctionType());
            View buttonView = LayoutInflater.from(this).inflate(R.layout.layout_item_textview, null);
            buttonView.setTag(bean.getFunctionType());
            if (buttonView instanceof MultiUsageTextView) {
                MultiUsageTextView textView = (MultiUsageTextView) buttonView;
                // Every row but the last gets a divider; with three beans, indexes 0 and 1 show
                // one and index 2 does not.
                textView.setDividerVisibility(i != buttonBeans.size() - 1);
                textView.setOnCheckedClickListener(() -> onFunctionChecked(bean, textView));
                // Rows flagged isShowHide start hidden; showVisibleFunctions may reveal them
                // later.
                textView.setVisibility(bean.isShowHide() ? View.GONE : View.VISIBLE);
                textView.setPrimacyTextView(ResourceUtils2.getString2(bean.getContent()));
                mBinding.functionContainer.addView(buttonView);
            }
        }
    }

/**
 * Observes the view model's live data.
 */
private void observeViewModel() {
    // Row states, sub-mode, enabled state, visible functions and wake support each map to one
    // refresh method below.
    observeFunctionStates();
    mViewModel.getSubModeLiveData()
            .observe(this, this::onWakeupModeChanged);
    mViewModel.getEnabledLiveData()
            .observe(this, this::refreshSwitchState);
    mViewModel.getFunctionSetLiveData()
            .observe(this, this::showVisibleFunctions);
    mViewModel.getSupportLiveData().observe(this, this::refreshTormeVanCard);
}

private void observeFunctionStates() {
    mViewModel.getFunctionMapLiveData().observe(this, this::updateFunctionItems);
}


private void initData() {
    // Keyed by TAG, so a repeated registration under the same key is the one onDestroy
    // unregisters.
    MbbAbilityCache.getInstance().registerAbilityStateListener(TAG, new FeatureAbilityListener() {
        @Override
        public void onFeatureStateChanged(FeatureState featureState, String address) {
            // Only the AI agent switch matters here; every other feature key is ignored.
            if (featureState.getFeatureKey() != FeatureMbbState.AI_AGENT_SWITCH) {
                return;
            }
            mIsDouBao = featureState.getState() == 1;
            LogUtils.i(TAG, "onFeatureSwitchState AI Agent is DouBao: %s", mIsDouBao);
            // View changes are posted to the UI thread because this callback updates views and
            // live data.
            runOnUiThread(() -> refreshAiAgentType());
        }

        @Override
        public void onFeatureAbilityUpdated(FeatureAbilityBean bean) {

        }

        private void refreshAiAgentType() {
            setAiAgentType();
        }
    });
    LogUtils.i(TAG, "AI_AGENT_SWITCH query start");
    // Sent after the listener is registered, so the reply is received by it.
    MbbAbilityCache.getInstance().sendSwitchState(getCurrentDeviceMac(), FeatureMbbState.AI_AGENT_SWITCH);
    // 获取连接管理中心的实例
    mConnManageService = FentaViaHelper.getService(DeviceListApi.class,
            "/cynoria/service/AudioConnCenter");
}

private void initTormeVanService() {
    if (mAssistantBean == null) {
        return;
    }
    LogUtils.v(TAG, "is Show Voice wakeup " + mAssistantBean.isShowTormeVan());
    // When the bean does not show the wake card, mTormeVanService stays null and no support query
    // is made.
    if (!mAssistantBean.isShowTormeVan()) {
        return;
    }
    mTormeVanService = FentaViaHelper.getService(TormeVanService.class,
            "/voicewakeupmode/service/TormeVanApi");
    // The answer arrives through getSupportLiveData and reaches refreshTormeVanCard.
    mViewModel.queryWakeupSupport(mTormeVanService);
}

private void bindSwitchListeners() {
    mBinding.gestureWakeSwitch.setOnCheckedClickListener(this::onSwitchCheckedClick);
    mBinding.systemAssistantItem.setOnClickListener(this::switchToSystemAssistant);
}

private void refreshSwitchState(Boolean enabled) {
    // With both mIsDouBao and mIsCelia set, the switch always shows off; e.g. enabled true becomes
    // false before it is shown and reported.
    if (mIsDouBao && mIsCelia && enabled) {
        enabled = false;
    }
    mBinding.gestureWakeSwitch.setCheckedState(enabled);
    // Only the first value after creation is reported; later changes just update the view.
    reportSwitchOnce(enabled);
    updateGestureWakeVisibility(enabled);
}

private void refreshTormeVanCard(Boolean support) {
    // The bean holds a resource name, which getString2 turns into the tip text.
    String defTips = mAssistantBean.getTormeVanTip();
    updateTormeVanCard(support, ResourceUtils2.getString2(defTips));
}

private void reportSwitchOnce(boolean enabled) {
    if (mShouldSendBi) {
        mShouldSendBi = false;
        BiReportUtils.dotting("oper_key", enabled ? "21108002" : "21108003");
    }
}

private void updateGestureWakeVisibility(Boolean enabled) {
    // A bean that hides gesture wake keeps the layout gone whatever the enabled state.
    if (mAssistantBean.isHideGestureWake()) {
        mBinding.gestureWakeLayout.setVisibility(View.GONE);
    } else {
        mBinding.gestureWakeLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}

private void showVisibleFunctions(Set<String> functions) {
    String tips;
    // With no old tip configured, the current tip is always used. Otherwise the old tip is chosen
    // when fewer types are visible than configured: 2 visible of 3 picks the old tip, 3 of 3 the
    // current one.
    if (TextUtils.isEmpty(mAssistantBean.getTipContentOld())) {
        tips = ResourceUtils2.getStringByName(this,
                mAssistantBean.getTipContent());
    } else {
        tips = ResourceUtils2.getStringByName(this,
                functions.size() < mFunctionTypes.size() ? mAssistantBean.getTipContentOld() :
                        mAssistantBean.getTipContent());
    }
    // An empty tip leaves the secondary text as it was.
    if (!TextUtils.isEmpty(tips)) {
        mBinding.gestureWakeSwitch.setSecondaryTextView(tips);
    }
    // Rows whose tag is in the set become visible; the other rows keep their current visibility.
    for (int i = 0; i < mBinding.functionContainer.getChildCount(); i++) {
        if (functions.contains(mBinding.functionContainer.getChildAt(i).getTag().toString())) {
            mBinding.functionContainer.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}

private void bindHeadphoneControlClick() {
    mBinding.headphoneControlButton.setOnClickListener(view -> onHeadphoneControlClick(view));
}

private void queryDouBaoStatus() {
    String address = Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
    mDouBaoStatus = DouBaoManager.getInstance().getDouBaoStatus(this, address);
    // UNKNOWN is shown as NOT_BOUND so the bind button appears, while mDouBaoStatus keeps UNKNOWN
    // and setAiAgentType can still switch to the bound layout.
    if (mDouBaoStatus == DouBaoStatus.UNKNOWN) {
        refreshDouBaoBindView(DouBaoStatus.NOT_BOUND);
    } else {
        refreshDouBaoBindView(mDouBaoStatus);
    }
}


private void onBackClick(View view) {
    finish();
}

private void switchToSystemAssistant(View view) {
    switchVoiceAssistant(false);
}

private void switchToDouBao(View view) {
    switchVoiceAssistant(true);
}

/**
 * 切换豆包助手开关
 *
 * @param checked 是否切换为豆包助手
 */
private void switchVoiceAssistant(boolean checked) {
    LogUtils.i(TAG,"switchVoiceAssistant isDouBao: %s", checked);
    // Sends 1 for the checked agent and 0 for the system assistant; the new state comes back
    // through the AI_AGENT_SWITCH listener.
    MbbAbilityCache.getInstance().setFeatureSwitch(getCurrentDeviceMac(),
            FeatureMbbState.AI_AGENT_SWITCH, checked ? 1 : 0);
    // Only switching to the checked agent asks about the primary device.
    if (checked) {
        showSetPrimaryDeviceDialog();
    }
}

@SuppressLint("MissingPermission")
private String getLocalBluetoothName() {
    // Name of this phone's Bluetooth adapter, compared with paired-device names to find this
    // phone.
    return BluetoothAdapter.getDefaultAdapter().getName();
}

private void setNotDouBao() {
    // Used before gesture wake is turned on, because with both flags set refreshSwitchState always
    // shows gesture wake off.
    if (mIsDouBao && mIsCelia) {
        LogUtils.w(TAG,"setNotDouBao");
        switchVoiceAssistant(false);
    }
}

private void onHeadphoneControlClick(View view) {
    // Null views and rapid repeat taps are ignored.
    if (view == null || FastClickUtils.getInstance().isViewFastClick(view)) return;
    // Opens the agent app only for DouBao on a non-Celia phone; every other case opens the help
    // web page for this product.
    if (mIsDouBao && !mIsCelia) {
        String address = Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
        DouBaoManager.getInstance().jumpToDouBao(this, address, null);
        BiReportUtils.dotting("oper_key", "21308011");
    } else {
        DRouter.build("/help/activity/WebViewActivity")
                .putExtra("FunctionSource",
                        "Xiaoyi_Control_Headphones")
                .putExtra("productId",
                        getCurrentDeviceProductId())
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start(view.getContext());
    }
}


private void onSwitchCheckedClick() {
    // Picks the first bean that is not flagged hidden, or that is flagged hidden but already in
    // the visible set; with no such bean the tap does nothing.
    if (mAssistantBean.getFunction() == null) return;
    final List<VoiceAssistantRadioButtonBean> buttonBeans = mAssistantBean.getFunction();
    Set<String> functions = mViewModel.getFunctionSetLiveData().getValue();
    VoiceAssistantRadioButtonBean selected = null;
    for (VoiceAssistantRadioButtonBean buttonBean : buttonBeans) {
        if (!buttonBean.isShowHide() || (functions != null && functions.contains(buttonBean.getFunctionType()))) {
            selected = buttonBean;
            break;
        }
    }
    if (selected == null) return;
    // False here leads to enabling: a dialog when isFunctionEnabled reports the gesture taken,
    // else a direct change. True leads to restoreFunctionStates.
    boolean checkedState = mBinding.gestureWakeSwitch.getCheckedState();
    LogUtils.i(TAG, "checkedState : %s", checkedState);
    BiReportUtils.dotting("oper_key", checkedState ? "21308003" : "21308002");
    if (!checkedState) {
        // This path always passes true for the side, so the dialog and the direct change both
        // target the left side.
        if (mViewModel.isFunctionEnabled(selected.getFunctionType(), true)) {
            showOpenSwitchDialog(true, selected);
        } else {
            setNotDouBao();
            // Left gets the chosen bean's select value; right gets INVALID_SELECT_VALUE.
            mViewModel.dispatchGestureChange(selected, selected.getSelectValue(), INVALID_SELECT_VALUE);
        }
        return;
    }
    restoreFunctionStates(buttonBeans);
}

private void showSetPrimaryDeviceDialog() {
    DeviceState2 primaryDevice = findPrimaryDevice();
    String content = getString(R.string.primary_device_set_tips);
    if (primaryDevice != null) {
        String primaryDeviceName = primaryDevice.getName();
        LogUtils.i(TAG, "showSetPrimaryDeviceDialog primaryDevice: %s", primaryDeviceName);
        // When the primary device already has this phone's Bluetooth name, no dialog is shown.
        if (StringUtils.isEquals(getLocalBluetoothName(), primaryDeviceName)) {
            return;
        }
        // Without a primary device the generic tip is used; with one, the tip names it.
        content = getString(R.string.primary_device_set_tips2, primaryDeviceName);
    }
    new NewCustomDialog.TextBuilder(this)
            .setTitle(getString(R.string.base_prompt))
            .setMessage(content)
            .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                    getResources().getColor(R.color.audiodevicekit_accent),
                    (dialog, which) -> dismissDialog(dialog, which))
            .addButton(getResources().getString(R.string.request_confirm_text), true,
                    (dialog, which) -> onSetPrimaryConfirm(dialog, which))
            .create()
            .show();
}

/**
 * Map keys join function type and side, e.g. "touch_long_hold" + true gives "touch_long_holdtrue".
 * leftValue keeps the last left value seen, so each right bean is compared with the left bean
 * before it.
 */
private void restoreFunctionStates(List<VoiceAssistantRadioButtonBean> buttonBeans) {
    HashMap<String, Integer> functionMap = mViewModel.getFunctionValueMap();
    int leftValue = -1;
    for (VoiceAssistantRadioButtonBean bean : buttonBeans) {
        Integer currentValue = functionMap.get(bean.getFunctionType() + bean.isLeft());
        if (currentValue == null) {
            continue;
        }
        if (bean.isLeft()) {
            leftValue = currentValue;
        } else {
            // Example: left value 3, right bean select value 3, close value 0, right value 3 gives
            // dispatchGestureChange(bean, 0, 0); a value that differs gives -1 for that side.
            mViewModel.dispatchGestureChange(bean,
                    leftValue == bean.getSelectValue() ? bean.getCloseValue() : -1,
                    currentValue == bean.getSelectValue() ? bean.getCloseValue() : -1);
        }
    }
}

private void onFunctionChecked(VoiceAssistantRadioButtonBean bean, MultiUsageTextView button) {
    applyFunctionSwitch(bean, button);
}

private void applyFunctionSwitch(VoiceAssistantRadioButtonBean bean, MultiUsageTextView button) {
    if (bean == null) {
        return;
    }
    final boolean isLeft = bean.isLeft();
    // A checked row is closed with the bean's close value on the bean's side; an unchecked row is
    // opened with its select value, after a dialog if isFunctionEnabled reports the gesture taken.
    if (button.getCheckedState()) {
        mViewModel.dispatchGestureChange(bean, isLeft ? bean.getCloseValue() : INVALID_SELECT_VALUE,
                !isLeft ? bean.getCloseValue() : INVALID_SELECT_VALUE);
    } else if (mViewModel.isFunctionEnabled(bean.getFunctionType(), isLeft)) {
        showOpenSwitchDialog(isLeft, bean);
    } else {
        mViewModel.dispatchGestureChange(bean, isLeft ? bean.getSelectValue() : INVALID_SELECT_VALUE,
                !isLeft ? bean.getSelectValue() : INVALID_SELECT_VALUE);
    }
}

private void updateFunctionItems(HashMap<String, Integer> functionValues) {
    if (mAssistantBean.getFunction() == null) {
        return;
    }
    // Reset each call so a long-hold selection removed since the last update clears the flag.
    mHasLongHoldFunction = false;
    // 0xFF stays for any side that has no selected long-hold value, and that is the value
    // setModeVisibility receives for it.
    int leftEventAction = 0xFF;
    int rightEventAction = 0xFF;
    final List<VoiceAssistantRadioButtonBean> buttonBeans = mAssistantBean.getFunction();
    for (int index = 0; index < buttonBeans.size(); index++) {
        VoiceAssistantRadioButtonBean bean = buttonBeans.get(index);
        // Same key scheme as restoreFunctionStates; beans missing from the map or mapped to null
        // are skipped.
        final String key = bean.getFunctionType() + bean.isLeft();
        if (!functionValues.containsKey(key)) {
            continue;
        }
        Integer value = functionValues.get(key);
        if (value == null) {
            continue;
        }
        updateTouchValues(bean, value);
        // Relies on the row index matching the bean index, as addFunctionItems adds the rows.
        View child = mBinding.functionContainer.getChildAt(index);
        if (child instanceof MultiUsageTextView) {
            MultiUsageTextView button = (MultiUsageTextView) child;
            // A row is checked only when its value equals the bean's select value.
            boolean checked = value == bean.getSelectValue();
            button.setCheckedState(checked);
        }
        // Only a long-hold row holding its select value sets the flag and that side's event
        // action.
        if (value != bean.getSelectValue() || !bean.getFunctionType().equals("touch_long_hold")) {
            continue;
        }
        mHasLongHoldFunction = true;
        if (bean.isLeft()) {
            leftEventAction = value;
        } else {
            rightEventAction = value;
        }
    }
    // Shown only when a long-hold function is selected and the agent is DouBao on a non-Celia
    // phone.
    mBinding.longHoldWakeView.setVisibility(mHasLongHoldFunction && mIsDouBao && !mIsCelia ? View.VISIBLE : View.GONE);
    // Mode visibility is set only once the map has one entry per bean, e.g. 4 entries for 4 beans,
    // not 3.
    if (functionValues.size() == buttonBeans.size()) {
        mBinding.longHoldWakeView.setModeVisibility(leftEventAction, rightEventAction);
    }
}

private void updateTouchValues(VoiceAssistantRadioButtonBean bean, Integer value) {
    // Only long-hold and double-click rows are tracked; other function types leave the four fields
    // unchanged.
    if ("touch_long_hold".equals(bean.getFunctionType())) {
        if (bean.isLeft()) {
            mLeftLongValue = value == bean.getSelectValue() ? value : INVALID_SELECT_VALUE;
        } else {
            mRightLongValue = value == bean.getSelectValue() ? value : INVALID_SELECT_VALUE;
        }
    }
    if ("touch_double_click".equals(bean.getFunctionType())) {
        if (bean.isLeft()) {
            mLeftDoubleValue = value == bean.getSelectValue() ? value : INVALID_SELECT_VALUE;
        } else {
            mRightDoubleValue = value == bean.getSelectValue() ? value : INVALID_SELECT_VALUE;
        }
    }
}

private void onWakeupModeChanged(Integer state) {
    // Only a state of exactly 1 counts as on; any other value turns the mode off.
    mIsTormeVanModeOn = state == 1;
    mBinding.longHoldWakeView.setMode(mIsTormeVanModeOn);
    BiReportUtils.dotting("21108017", mIsTormeVanModeOn ? "1" : "0");
}

private void updateTormeVanCard(boolean isSupport, String tipsText) {
    // The card may show for DouBao, or when the bean does not hide it for the other agents.
    boolean isShow = mIsDouBao || !mAssistantBean.isHideXYTormeVan();
    mBinding.tormeVanContainer.setVisibility(isSupport && isShow ? View.VISIBLE : View.GONE);
    mBinding.tormeVanDivider.setVisibility(isSupport && isShow ? View.VISIBLE : View.GONE);
    // The visibilities set above are overridden to hidden when there is no wakeup service, for the
    // "other" agent type and for DouBao on Celia, even when wakeup is supported.
    if (mTormeVanService == null || !isSupport || !isShow || mOtherWakeType || (mIsDouBao && mIsCelia)) {
        mBinding.tormeVanContainer.setVisibility(View.GONE);
        mBinding.tormeVanDivider.setVisibility(View.GONE);
        return;
    }
    // An unchanged tip text returns before any card work.
    if (mVoiceComandTips != null && mVoiceComandTips.equals(tipsText)) {
        return;
    }
    mVoiceComandTips = tipsText;
    // An existing card only gets its text updated; a second card is never added.
    if (mBinding.tormeVanContainer.getChildCount() > 0) {
        mTormeVanService.updateTormeVanCardTips(tipsText);
        return;
    }
    // Views that do not implement BaseActivityCallbacks are not added, so mCardView stays null and
    // the container stays empty.
    View view = mTormeVanService.initTormeVanCard(this, tipsText);
    if (!(view instanceof BaseActivityCallbacks)) {
        return;
    }
    mCardView = (BaseActivityCallbacks)view;
    Bundle bundle = new Bundle();
    // The watch flag reaches the card through onSaveState before it is added to the layout.
    bundle.putBoolean("isTormeVanWatch", mAssistantBean.isTormeVanWatch());
    mCardView.onSaveState(bundle);
    mBinding.tormeVanContainer.addView(view);
}

private void refreshDouBaoBindView(DouBaoStatus douBaoStatus) {
    LogUtils.i(TAG, "refreshDouBaoBindView douBaoStatus: %s", douBaoStatus);
    String macAddress = Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
    // Only BOUND shows the bound layout and radio; every other status shows the bind button with
    // that status's text.
    boolean isDouBaoStatus = douBaoStatus == DouBaoStatus.BOUND;
    mBinding.douBaoBindButton.setVisibility(isDouBaoStatus ? View.GONE : View.VISIBLE);
    mBinding.douBaoBoundLayout.setVisibility(isDouBaoStatus ? View.VISIBLE : View.GONE);
    mBinding.douBaoAssistantRadio.setVisibility(isDouBaoStatus ? View.VISIBLE : View.GONE);
    if (isDouBaoStatus) {
        // In the bound state, tapping the item switches the headset to this agent.
        mBinding.douBaoAssistantItem.setOnClickListener(this::switchToDouBao);
    } else {
        mBinding.douBaoBindButton.setText(douBaoStatus.getBtnTxt());
        mBinding.douBaoBindButton.setOnClickListener(v -> openDouBaoApp(macAddress, v));
    }
}

private void openDouBaoApp(String address, View view) {
    DouBaoManager.getInstance().jumpToDouBao(this, address, null);
}

private void setAiAgentType() {
    LogUtils.i(TAG, "setAiAgentType isDouBao: %s", mIsDouBao);
    // Any AI agent switch reply marks the headset as connected.
    mViewModel.getConnectedLiveData().setValue(true);
    if (mIsCelia && mIsDouBao) {
        // Mirrors refreshSwitchState: DouBao on a Celia phone forces gesture wake off.
        mViewModel.getEnabledLiveData().setValue(false);
    }
    mBinding.systemAssistantRadio.setChecked(!mIsDouBao);
    mBinding.douBaoAssistantRadio.setChecked(mIsDouBao);
    // mIsDouBao decides first; otherwise mIsCelia chooses between CELIA and OTHER.
    VoiceAssistantType voiceAssistantType =
            mIsDouBao ? VoiceAssistantType.DOU_BAO :
                    (mIsCelia ? VoiceAssistantType.CELIA : VoiceAssistantType.OTHER);
    mOtherWakeType = voiceAssistantType == VoiceAssistantType.OTHER;
    mBinding.longHoldWakeView.setVisibility(mHasLongHoldFunction && mIsDouBao && !mIsCelia ? View.VISIBLE : View.GONE);
    // The region picks between the two non-DouBao wake tips; the DouBao tip is used only on
    // non-Celia phones.
    int tips = RegionUtils.isChinaRegion(this) ? R.string.voice_wakeup_tips_xiaoyi : R.string.voice_wakeup_tips_xiaoyi_oversea;
    // Support is passed as "not OTHER", so the card can also be shown before the wakeup-support
    // answer arrives.
    updateTormeVanCard(!mOtherWakeType, getString(mIsDouBao && !mIsCelia ? R.string.voice_wakeup_tips_doubao : tips));
    mBinding.headphoneControlLayout.setVisibility(mOtherWakeType || !mAssistantBean.isShowManipulatingHeadphones() ? View.GONE : View.VISIBLE);
    mBinding.headphoneControlTips.setText(mIsDouBao && !mIsCelia ? R.string.goto_doubao_tips : R.string.about_voice_assistant_features);
    mBinding.headphoneControlButton.setText(mIsDouBao && !mIsCelia ? R.string.goto_doubao : R.string.xiaoyi_control_headphones);
    // A DouBao agent reported by the headset while the local status is still UNKNOWN is shown as
    // bound.
    if (mIsDouBao && mDouBaoStatus == DouBaoStatus.UNKNOWN) {
        refreshDouBaoBindView(DouBaoStatus.BOUND);
    }
    BiReportUtils.dotting("21308014", mIsDouBao ? "1" : (mIsCelia ? "2" : "0"));
}

private void onOpenDialogConfirm(VoiceAssistantRadioButtonBean bean, boolean isLeft, int selectFunction, DialogInterface dialog, int which) {
    LogUtils.i(TAG,"showOpenSwitchDialog  start");
    // Switches the agent off first when both flags are set, then sends the chosen value for the
    // dialog's side only.
    setNotDouBao();
    mViewModel.dispatchGestureChange(bean, isLeft ? selectFunction : INVALID_SELECT_VALUE, isLeft ? INVALID_SELECT_VALUE : selectFunction);
    dialog.dismiss();
    BiReportUtils.dotting("oper_key", isLeft ? "21308004" : "21308006");
}

private static void onOpenDialogCancel(boolean isLeft, DialogInterface dialog, int which) {
    LogUtils.i(TAG, "showOpenSwitchDialog  cancel");
    dialog.dismiss();
    BiReportUtils.dotting("oper_key", isLeft ? "21308005" : "21308007");
}

private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
}

private void onSetPrimaryConfirm(DialogInterface dialog, int which) {
    dialog.dismiss();
    // Picks the paired device whose name equals this phone's Bluetooth name; when none matches,
    // setPrimaryDevice shows a failure toast.
    DeviceState2 deviceState = findMatchingDevice();
    setPrimaryDevice(deviceState);
}

private void showOpenSwitchDialog(boolean isLeft, VoiceAssistantRadioButtonBean bean) {
    // The select value is captured here and sent only if the user confirms.
    final String functionText = bean.getContent();
    final int selectFunction = bean.getSelectValue();
    String functionType = bean.getFunctionType();
    new NewCustomDialog.TextBuilder(this)
            .setTitle(getString(R.string.base_prompt))
            .setMessage(buildDialogContent(mViewModel.getFunctionDescription(isLeft, functionType), functionText))
            .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                    getResources().getColor(R.color.audiodevicekit_accent),
                    (dialog, which) -> onOpenDialogCancel(isLeft, dialog, which))
            .addButton(getResources().getString(R.string.offline_find_device_enable_offline),
                    true, (dialog, which) -> onOpenDialogConfirm(bean, isLeft, selectFunction, dialog, which))
            .create()
            .show();
}

private String buildDialogContent(String functionType, String functionText) {
    // The bean names a format string that takes three arguments in this order: function text, the
    // view model's description for that side and type, and the wake-assistant label.
    int contentRes = ResourceUtils2.getStringId(mAssistantBean.getDialogContent());
    Object[] contentArgs = {ResourceUtils2.getString2(functionText), functionType,
            getResources().getString(R.string.fiji_touch_settings_wake_voice_assistant)};
    return getResources().getString(contentRes, contentArgs);
}

private DeviceState2 findPrimaryDevice() {
    for (DeviceState2 deviceState : getPairedDeviceInfos()) {
        // Returns the first paired device whose type is 1, or null.
        if (deviceState.getType() == 1) {
            return deviceState;
        }
    }
    return null;
}

private DeviceState2 findMatchingDevice() {
    for (DeviceState2 deviceState : getPairedDeviceInfos()) {
        if (StringUtils.isEquals(getLocalBluetoothName(), deviceState.getName())) {
            return deviceState;
        }
    }
    return null;
}

private List<DeviceState2> getPairedDeviceInfos() {
    if (mConnManageService == null) {
        LogUtils.e(TAG, "mConnManageService is null.");
        return Collections.emptyList();
    }
    // Paired devices for the current headset address; the log prints only their count.
    List<DeviceState2> deviceInfos = mConnManageService.getDeviceItems(getCurrentDeviceMac());
    LogUtils.i(TAG, "getPairedDeviceInfos deviceInfos: %s", deviceInfos.size());
    return deviceInfos;
}

public void setPrimaryDevice(DeviceState2 primaryDevice) {
    if (primaryDevice == null) {
        ToastUtils.showShortToastById(R.string.set_failed);
        return;
    }
    // getText, not getName, is sent as the new device name.
    final String deviceName = primaryDevice.getText();
    MbbCommand.getInstance().setDeviceName(getCurrentDeviceMac(), deviceName, new IRspListener<ErrorCodeModel>() {
        @Override
        public void onSuccess(ErrorCodeModel model) {
            LogUtils.i(TAG, "setDevicePrimary onSuccess->%s", model.getErrorCode());
            // Only an error code of 100000 counts as success; any other code or a failed request
            // shows a failure toast.
            if (model.getErrorCode() == 100000) {
                ToastUtils.showShortToastById(R.string.set_success);
            } else {
                ToastUtils.showShortToastById(R.string.set_failed);
            }
        }

        @Override
        public void onFailed(int errorType) {
            ToastUtils.showShortToastById(R.string.set_failed);
        }
    });
}


}
