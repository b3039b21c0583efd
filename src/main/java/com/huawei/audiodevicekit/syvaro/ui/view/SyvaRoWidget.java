/*
 * Renders a noise-control card with buttons for noise cancelling on, noise cancelling off and
 * pass-through, a tappable title row that shows the current sub-level, and a voice sub-switch, and
 * keeps them in step with device state delivered through the AncStateView callbacks. Device
 * replies arrive in setNoiseState(int, int). It dispatches on mode 0, 1 or 2 to an apply method,
 * then to setAncSubContent or setVoiceState for the sub-mode. Tapping the title opens an activity,
 * or a level or awareness fragment through the host VoiceTipListener, and choices made in that
 * fragment come back through handleNoiseTypeChange. The support flags filled in by updateSyvaRo
 * and the fields currentNoiseType, aiLevel, aiNoiseActive and lastLevelType decide both what is
 * drawn and which clicks are ignored. updateSyvaRo has to deliver a non-null SyvaRo before the
 * apply and level methods do anything, because each of them returns early while syvaRo is null.
 */
package com.huawei.audiodevicekit.syvaro.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import router.FentaViaHelper;

import com.didi.drouter.api.DRouter;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.SyvaRo;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncAiScene;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncLevelType;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.NoiseType;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.syvaro.ui.view.fragment.AncLevelFragment;
import com.huawei.audiodevicekit.syvaro.ui.view.fragment.AwarenessFragment;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialogEx;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.uikit.interfaces.IBaseCard;
import com.huawei.audiodevicekit.utils.AccessibilityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.anc.view.AncStateView;

import app.view.BaseActivityCallbacks;

import app.anc.SyvaRoPresenter;

import display.DensityUtils;

import storage.PreferenceStore;

import app.activity.SystemUtils;

import app.ui.model.DialogType;
import app.ui.model.BaseDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Card that shows the noise control state and sends changes to the earbuds through
 * SyvaRoPresenter. Click handlers only send a request; the buttons and currentNoiseType
 * change when the presenter calls back into setNoiseState or one of the apply methods.
 * lastNoiseType keeps the type from before the last request so setNoiseState(false) can bring it
 * back.
 */
public class SyvaRoWidget extends HwAdvancedCardView implements BaseActivityCallbacks,
    AncStateView, IBaseCard {
    private static final float ENABLED_ALPHA_VALUE = 1.0f;

    /**
     * Alpha for the whole card while disconnected; onSppConnected switches between this and the
     * enabled value.
     */
    private static final float DISABLED_ALPHA_VALUE = 0.38f;

    /**
     * Fraction of the card width the title may use while the type text is visible; see
     * updateTitleMaxWidth.
     */
    private static final float ANC_TITLE_PERCENT = 0.6666667f;

    private static final String NOISE_TAG_NAME = "set_noise_cancel";

    /**
     * Preference key that, once true, stops checkIntelligenceAlert from showing its dialog again.
     */
    private static final String TIP_KEY_UNIQUE = "intelligencealert";

    /**
     * Minimum gap in milliseconds between accepted clicks; all three buttons and the voice
     * sub-switch share lastClickTime, so a click on one also blocks the others for this long.
     */
    private static final long CLICK_DELAY = 100;

    private static final String TAG = "SyvaRoWidget";

    /**
     * Set only by onSppConnected; title clicks and loadNoiseModes in updateSyvaRo are skipped
     * while false.
     */
    private boolean sppConnected;

    /**
     * Null until updateSyvaRo sets an initial type; then updated by the apply methods, by
     * setCurrentMode, and optimistically by the voice sub-switch.
     */
    private NoiseType currentNoiseType;

    /**
     * Snapshot of currentNoiseType taken by each click handler before it sends a request;
     * setNoiseState(false) re-renders it.
     */
    private NoiseType lastNoiseType;

    /**
     * Last fixed level or AI_NOISE_CANCLE rendered; setAncSubContent uses it for sub-mode 3 to
     * choose the AI level index.
     */
    private NoiseType lastLevelType;

    /**
     * The context passed at construction, used for strings and for the smart-learning check.
     */
    private Context hostContext;

    private SyvaRoRadioButton noiseOpenButton;

    private SyvaRoRadioButton noiseCloseButton;

    private SyvaRoRadioButton environmentButton;

    private RelativeLayout voiceSubLayout;

    private MultiUsageTextView voiceSubButton;

    private HwAdvancedCardView cardView;

    private ImageView sceneIcon;

    private RelativeLayout titleLayout;

    private TextView titleText;

    private TextView noiseTypeText;

    private ImageView moreIcon;

    private long lastClickTime = 0;

    /**
     * Text of the current fixed level; setAINoiseLevel also appends it in brackets to the AI
     * title.
     */
    private String levelTitle = "";

    /**
     * True after setAINoiseLevel passes its support check; cleared by setNoiseLevel and by modes 0
     * and 2. While true, a title tap opens the fragment as AI, and NOISE_CANCEL_ON is restored as
     * the AI level.
     */
    private boolean aiNoiseActive = false;

    private boolean earPudsSupportAi = false;

    /**
     * AI level index: 0, 1 and 2 select the balance, comfortable and depth titles in
     * setAINoiseLevel; the fly-mode checks also test for 3.
     */
    private int aiLevel = 0;

    private boolean flyModeSupported;

    /**
     * Created once so that removeCallbacks in setAncFlyMode cancels the same pending instance
     * before it is posted again.
     */
    private Runnable flyModeRunnable;

    /**
     * Starts true and is replaced in updateSyvaRo; handleNoiseTypeChange records modes on the
     * service only while true.
     */
    private boolean deeplyModeSupported = true;

    private boolean smartDynamicsSupported = false;

    private boolean windNoiseSupported;

    private boolean windNoiseOpen;

    /**
     * Set only when the construction context implements VoiceTipListener; without it no fragment
     * is attached.
     */
    private VoiceTipListener fragmentHost;

    private CustomDialogEx cancelDialog;

    /**
     * Mode from the last setNoiseState(int, int) call; a different incoming mode closes any open
     * fragment.
     */
    private int ancMode = 0;

    /**
     * Fragment currently attached through fragmentHost, or null; setAwarenessAndMode pushes
     * wind-noise changes into it.
     */
    private MyBaseFragment currentFragment;

    private boolean smartAwarenessSupported;

    /**
     * Awareness value from the presenter or the fragment, passed to the next fragment that is
     * built.
     */
    private int awarenessLevel = 0;

    private SyvaRoPresenter ancModel;

    /**
     * Binds ancModel to this view; attached in initPresenter and detached in onInitView.
     */
    private ViewLifecycle<AncStateView> presenter;

    /**
     * The layout listener and the text watcher are kept in fields so that onInitView can remove
     * the same instances it registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private TextWatcher textWatcher;

    /**
     * Capabilities from the last non-null updateSyvaRo call; the apply methods read it and return
     * early while it is null.
     */
    private SyvaRo syvaRo;

    /**
     * Looked up by route in initView; every use checks for null because the lookup may return
     * none.
     */
    private SyvaRoWidgetService noiseService;

    public SyvaRoWidget(Context context) {
        // Passes null attributes so both constructors run the same initView.
        this(context, null);
    }

    public SyvaRoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView runs inside the constructor, so the presenter and listeners exist before any
        // callback can reach this view.
        initView(context);
    }

    /**
     * Requests pass-through unless the card already shows pass-through or a variant of it, in
     * which case the click does nothing.
     */
    private void onEnvironmentClick(View view) {
        if (currentNoiseType == NoiseType.PASS_THROUGH || currentNoiseType == NoiseType.VIOCE_OFF
            || currentNoiseType == NoiseType.VIOCE_ON || currentNoiseType == NoiseType.SMART_AWARENESS) {
            return;
        }
        // Debounce example: a previous click at 1000 ms and this one at 1080 ms give a gap of 80,
        // which is under 100, so this click is dropped.
        if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Saved before the request so that setNoiseState(false) can bring this type back.
        lastNoiseType = currentNoiseType;
        // Sends mode 2; the buttons only change when the presenter calls back into setNoiseState.
        ancModel.setAncState(noiseTypeToMode(NoiseType.PASS_THROUGH));
    }

    /**
     * Clears the fragment reference, tells the host to show its own content again, and closes the
     * OTA update dialog if that service is found.
     */
    private void dismissOtaDialog() {
        currentFragment = null;
        if (fragmentHost != null) {
            fragmentHost.onShow();
        }
        OtaService service = FentaViaHelper.getService(OtaService.class,
            "/ota/service/OTAServiceApi");
        if (service != null) {
            service.dismissOtaUpdateDialog();
        }
    }

    private void applyNoiseCancelOn() {
        if (syvaRo == null) {
            return;
        }
        boolean isSupportAncLevel = syvaRo.isSupportAncLevel();
        // Old-protocol devices decide the title row from the presenter's support flag, and others
        // from level support; the voice sub-layout is always hidden here.
        updateLayoutVisibility((syvaRo.isSupportOldProtocal()
            ? ancModel.isSupportSyvaRo() : isSupportAncLevel), false);
        noiseOpenButton.setNoiseResource("json_image/noise_on.json");
        noiseOpenButton.setSelectedLottie();
        noiseCloseButton.resetUnselectedVisuals();
        environmentButton.resetUnselectedVisuals();
        // setNoiseLevel and setAINoiseLevel call this first and then overwrite this type with
        // their own.
        currentNoiseType = NoiseType.NOISE_CANCEL_ON;
        setCheckedButtonAccessibility(noiseOpenButton);
        setUncheckedButtonAccessibility(noiseCloseButton);
        setUncheckedButtonAccessibility(environmentButton);
        // Only active-noise devices get the generic cancel title here and an enabled title row.
        if (ancModel.isActiveNoise()) {
            noiseTypeText.setText(getResources().getString(R.string.accessory_sound_cancel));
            updateNoiseTitleState(true);
        }
    }

    /**
     * Applies a choice made in the level or awareness fragment; currentType is the type that was
     * in effect when the fragment opened.
     */
    private void handleNoiseTypeChange(NoiseType type, NoiseType currentType) {
        int level = 0;
        // Choosing anything other than AI turns off the service's AI-model flag.
        if (type != NoiseType.AI_NOISE_CANCLE) {
            if (noiseService != null) {
                noiseService.setAncAiModelOpen(false);
            }
        }
        // Maps the choice to a level for setAncLevel: BALANCE gives 0, LIGHT 1, DEEPLY 2, AI 3;
        // unlisted types fall to default and keep 0.
        switch (type) {
            case LIGHT:
                BiReportUtils.dotting("oper_key", "01303006");
                level = 1;
                break;
            case BALANCE:
                BiReportUtils.dotting("oper_key", "01303007");
                break;
            case DEEPLY:
                BiReportUtils.dotting("oper_key", "01303008");
                level = 2;
                break;
            case AI_NOISE_CANCLE:
                BiReportUtils.dotting("oper_key", "01303005");
                level = 3;
                break;
            case VIOCE_ON:
            case VIOCE_OFF:
            // Awareness choices record the old and new type locally and send a mode through
            // setAwareness, without calling setAncLevel.
            case SMART_AWARENESS:
                setLastNoiseMode(currentType);
                setCurrentMode(type);
                setAwareness(type);
                return;
            // CANCEL only closes the fragment and sends nothing to the device.
            case CANCEL:
                BiReportUtils.dotting("oper_key", "01303009");
                LogUtils.i(TAG, "noiseType = %s", type);
                dismissOtaDialog();
                return;
            default:
                BiReportUtils.dotting("oper_key", "01303009");
                LogUtils.i(TAG, "noiseType = %s", type);
                break;
        }

        if (deeplyModeSupported && noiseService != null) {
            noiseService.setLastNoiseMode(currentType);
            noiseService.setCurrentMode(type);
        }
        // Only the AI choice, level 3, asks the service to re-check fly mode.
        if (noiseService != null && level == 3) {
            noiseService.checkAncFlyMode(getContext());
        }
        // Example: DEEPLY gives setAncLevel(2).
        ancModel.setAncLevel(level);
    }

    /**
     * Toggles between voice enhancement and plain pass-through.
     */
    private void onVoiceSubButtonClick() {
        if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
            return;
        }
        lastNoiseType = currentNoiseType;
        lastClickTime = System.currentTimeMillis();
        LogUtils.d(TAG, "view.isChecked():" + !voiceSubButton.getCheckedState());
        // A checked button sends 2 and sets VIOCE_OFF, and an unchecked one sends 1 and sets
        // VIOCE_ON. setVoiceState checks the button for value 1, so the request inverts the state
        // shown before this click.
        ancModel.setAncMode(voiceSubButton.getCheckedState() ? 2 : 1);
        if (!voiceSubButton.getCheckedState()) {
            BiReportUtils.dotting("oper_key", "01303010");
            // Unlike the three mode buttons, this sets currentNoiseType at once rather than
            // waiting for the device callback.
            currentNoiseType = NoiseType.VIOCE_ON;
        } else {
            currentNoiseType = NoiseType.VIOCE_OFF;
            BiReportUtils.dotting("oper_key", "01303011");
        }
    }

    /**
     * Returns the level index for a fixed type; null and any non-fixed type, such as
     * AI_NOISE_CANCLE, return aiLevel unchanged.
     */
    private int noiseTypeToLevelIndex(NoiseType noiseType) {
        if (noiseType == null) {
            return aiLevel;
        }
        int level = aiLevel;
        switch (noiseType) {
            case BALANCE:
                level = 0;
                break;
            case LIGHT:
                level = 1;
                break;
            case DEEPLY:
                level = 2;
                break;
            default:
                break;
        }

        return level;
    }

    /**
     * Does nothing while cancelling is off or before a SyvaRo is known. Active-noise devices open
     * a separate activity, and others open the level fragment; both require a connection.
     */
    private void onNoiseCardClick(View view) {
        if (syvaRo == null) {
            return;
        }

        if (currentNoiseType == NoiseType.NOISE_CANSEL_OFF) {
            return;
        }

        if (ancModel.isActiveNoise()) {
            if (sppConnected) {
                Intent intent = new Intent(getContext(), ActiveNoiseCancelActivity.class);
                getContext().startActivity(intent);
            }
        } else {
            NoiseType mNoiseType = currentNoiseType;
            if (aiNoiseActive) {
                // While an AI level is active, the fragment opens on AI instead of the stored
                // type.
                mNoiseType = NoiseType.AI_NOISE_CANCLE;
            }
            if (sppConnected) {
                showAncLevelFragment(mNoiseType, syvaRo.isSupportAiLevel(), earPudsSupportAi);
            }
        }
    }

    /**
     * Captures originType so that handleNoiseTypeChange records the type in effect when the
     * fragment opened as the last mode.
     */
    private SyvaRoWidgetService.OnAncLevelChange createAncLevelListener(NoiseType originType) {
        return new SyvaRoWidgetService.OnAncLevelChange() {
            @Override
            public void onChange(NoiseType noiseType) {
                handleNoiseTypeChange(noiseType, originType);
            }

            @Override
            public void onClick() {
                // Opens the about page for the current device, passing its mac as an extra.
                DRouter.build("/syvaro/activity/AncAboutActivity")
                    .putExtra("mac", getCurrentDeviceMac()).start();
                BiReportUtils.dotting("oper_key", "01304001");
            }

            @Override
            public void onAwarenessChange(int value) {
                // Stores the value locally, so the next fragment starts from it, and sends it as
                // the noise mode.
                awarenessLevel = value;
                ancModel.setNoiseMode(value);
            }
        };
    }

    /**
     * NOISE_CANCEL_ON gives 1, NOISE_CANSEL_OFF 0 and PASS_THROUGH 2, each with its own analytics
     * event; any other type gives 1 and reports nothing.
     */
    private int noiseTypeToMode(NoiseType noiseType) {
        int targetMode = 1;
        switch (noiseType) {
            case NOISE_CANCEL_ON:
                targetMode = 1;
                BiReportUtils.dotting("oper_key", "01303001");
                break;
            case NOISE_CANSEL_OFF:
                targetMode = 0;
                BiReportUtils.dotting("oper_key", "01303002");
                break;
            case PASS_THROUGH:
                targetMode = 2;
                BiReportUtils.dotting("oper_key", "01303003");
                break;
            default:
                break;
        }
        return targetMode;
    }

    /**
     * Creates the presenter and attaches it to this view before the layout is inflated, so the
     * listeners bound afterwards can call ancModel.
     */
    private void initPresenter() {
        ancModel = new SyvaRoPresenter();
        presenter = new PresenterBinder<>(ancModel, this);
        presenter.attach();
    }

    /**
     * Runs after the delay posted by setAncFlyMode. The icon shows only with airplane mode on and
     * either AI at level 2 or aiLevel 3 in any mode.
     */
    private void updateAiSceneIcon() {
        boolean isShowIcon = SystemUtils.isAirplaneModeOn(ContextUtils.getContext())
            && (currentNoiseType == NoiseType.AI_NOISE_CANCLE && aiLevel == 2
            || aiLevel == 3);
        if (isShowIcon) {
            // Forces AI level 2, which re-renders the title; for example aiLevel 3 in airplane
            // mode becomes 2.
            setAINoiseLevel(2);
            sceneIcon.setVisibility(VISIBLE);
            sceneIcon.setImageResource(R.drawable.ic_noise_aeroplanes);
        } else {
            sceneIcon.setVisibility(GONE);
        }
    }

    private void onNoiseCancelOnClick(View view) {
        // Every noise-cancelling variant counts as already on, so tapping the on button while a
        // level or AI is active sends nothing.
        if (new ArrayList<>(Arrays.asList(NoiseType.NOISE_CANCEL_ON, NoiseType.AI_NOISE_CANCLE,
            NoiseType.LIGHT, NoiseType.BALANCE, NoiseType.DEEPLY)).contains(currentNoiseType)) {
            return;
        }
        if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        lastNoiseType = currentNoiseType;
        ancModel.setAncState(noiseTypeToMode(NoiseType.NOISE_CANCEL_ON));
    }

    /**
     * Ignored while already off; otherwise debounced, snapshotted and sent as mode 0.
     */
    private void onNoiseCancelOffClick(View view) {
        if (currentNoiseType == NoiseType.NOISE_CANSEL_OFF) {
            return;
        }
        if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        lastNoiseType = currentNoiseType;
        ancModel.setAncState(noiseTypeToMode(NoiseType.NOISE_CANSEL_OFF));
    }

    private void bindClickListeners() {
        noiseOpenButton.setOnClickListener(view -> onNoiseCancelOnClick(view));
        noiseCloseButton.setOnClickListener(view -> onNoiseCancelOffClick(view));
    }

    /**
     * Runs on every layout pass, because the card width used for the title limit is only known
     * after layout.
     */
    private void onGlobalLayout() {
        updateTitleMaxWidth(ContextUtils.getContext());
    }

    /**
     * Builds the fragment settings from the support flags and the device's AI tips, then attaches
     * a level or awareness fragment through the host.
     */
    private void showAncLevelFragment(NoiseType noiseType, boolean isShow, boolean earSupportAi) {
        if (noiseService == null) {
            return;
        }
        // AI options are offered when smart dynamics was negotiated or the device supports AI
        // levels.
        boolean isAiAnc = smartDynamicsSupported || isShow;
        LogUtils.i(TAG, "isAiAnc:%s, isSupportSmartDynamicsNegotiation = %s",
            isAiAnc, smartDynamicsSupported);
        BiReportUtils.dotting("oper_key", "01303004");
        // Tips and title come from the presenter's SyvaRo rather than the syvaRo field; each falls
        // back to an empty string when that is null.
        SyvaRo mControl = ancModel.getSyvaRo();
        String levelTip = "";
        if (mControl != null) {
            levelTip = mControl.getAiLevelTips();
        }
        String levelTitle = "";
        if (mControl != null) {
            levelTitle = mControl.getAiLevelTitle();
        }
        AncLevelType ancLevelType = new AncLevelType()
            .setNoiseType(noiseType)
            .setSupportAiAnc(isAiAnc)
            .setEarPudsSupportAncAi(earSupportAi)
            .setSupportDeeplyMode(deeplyModeSupported)
            .setAiLevelTips(levelTip)
            .setAiLevelTitle(levelTitle)
            .setSupportSmartAwareness(smartAwarenessSupported)
            .setAwarenessLevel(awarenessLevel);
        // The settings are built before this check, so analytics is reported even when no host can
        // show the fragment.
        if (fragmentHost == null) {
            return;
        }

        // Pass-through, voice and awareness types get the awareness fragment; every other type
        // gets the level fragment.
        if (isLevelType(noiseType)) {
            currentFragment = AncLevelFragment.newInstance(ancLevelType, isWindNoiseSupported(),
                windNoiseOpen, createAncLevelListener(noiseType));
        } else {
            currentFragment = AwarenessFragment.newInstance(ancLevelType, isWindNoiseSupported(),
                windNoiseOpen, createAncLevelListener(noiseType));
        }
        fragmentHost.attachFragment(currentFragment);
    }

    /**
     * Only the four listed types return false; NOISE_CANCEL_ON, AI_NOISE_CANCLE, the fixed levels
     * and CANCEL all return true.
     */
    private boolean isLevelType(NoiseType noiseType) {
        switch (noiseType) {
            case VIOCE_ON:
            case VIOCE_OFF:
            case SMART_AWARENESS:
            case PASS_THROUGH:
                return false;
            default:
                return true;
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs on each noise-cancelling callback, but the stored flag limits the dialog to one
     * showing. It also needs earbud AI support with smart learning turned off.
     */
    private void checkIntelligenceAlert() {
        boolean isTipShow = PreferenceStore.getInstance().getBoolean(TIP_KEY_UNIQUE, false);
        if (isTipShow) {
            return;
        }
        if (earPudsSupportAi && !AppUtils.isSmartLearningEnabled(hostContext)) {
            showIntelligenceAlert();
        }
    }

    private void showIntelligenceAlert() {
        // Returns without building a second dialog while one is already showing.
        if ((cancelDialog != null) && cancelDialog.isShowing()) {
            return;
        }
        String alertTips = hostContext.getString(R.string.intelligence_alert);
        BaseDialog dialog = new CustomDialogEx.BuilderEx(getContext())
            .setDialogType(DialogType.NORMAL_NEW)
            .setCancelable(false)
            .setPositiveButton(hostContext.getString(R.string.accessory_update_state_success),
                (dialog1, which) -> dismissDialog(dialog1, which))
            .setMessage(alertTips)
            .create();
        // The builder returns a BaseDialog, and only a CustomDialogEx is kept, so that the showing
        // check can use it later.
        if (!(dialog instanceof CustomDialogEx)) {
            LogUtils.e(TAG, "showTip mCancelDialog is not instanceof CustomDialogEx");
            return;
        }
        cancelDialog = (CustomDialogEx) dialog;
        cancelDialog.show();
        // Sets the flag only after showing, so later checks return at once.
        PreferenceStore.getInstance().putBoolean(TIP_KEY_UNIQUE, true);
    }

    private void bindCheckedClickListener() {
        voiceSubButton.setOnCheckedClickListener(() -> onVoiceSubButtonClick());
    }

    /**
     * True makes the title row a tappable entry with the more icon. The type text stays hidden in
     * pass-through when wind noise is supported. False hides both and removes the row's
     * background.
     */
    private void updateNoiseTitleState(boolean isSupport) {
        boolean windNoiseInPassThrough = windNoiseSupported && currentNoiseType == NoiseType.PASS_THROUGH;
        if (isSupport) {
            noiseTypeText.setVisibility(windNoiseInPassThrough ? GONE : VISIBLE);
            moreIcon.setVisibility(VISIBLE);
            titleLayout.setClickable(true);
            titleLayout.setEnabled(true);
            titleLayout.setBackgroundResource(R.drawable.selector_card_bg_witch_4_margin);
        } else {
            noiseTypeText.setVisibility(GONE);
            moreIcon.setVisibility(GONE);
            titleLayout.setClickable(false);
            titleLayout.setEnabled(false);
            titleLayout.setBackground(null);
        }
    }

    /**
     * Order matters: host and service first, then the presenter, then inflation and view lookups,
     * then click bindings, the config request for the current mac, and last the layout and text
     * listeners.
     */
    private void initView(Context context) {
        if (context instanceof VoiceTipListener) {
            fragmentHost = (VoiceTipListener) context;
        }
        hostContext = context;
        noiseService = FentaViaHelper.getService(SyvaRoWidgetService.class,
            "/syvaro/service/SyvaRoWidgetHelper");
        initPresenter();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_noise_control, this);
        cardView = view.findViewById(R.id.card_view_bg);
        cardView.setClickAnimationEnable(false);
        noiseOpenButton = view.findViewById(R.id.control_noice_open);
        noiseCloseButton = view.findViewById(R.id.control_noice_close);
        environmentButton = view.findViewById(R.id.control_enviroment_open);
        voiceSubLayout = view.findViewById(R.id.rl_voice_sub);
        voiceSubButton = view.findViewById(R.id.ctv_noise_sub_button);
        sceneIcon = view.findViewById(R.id.iv_anc_intelligent_scene);
        titleLayout = view.findViewById(R.id.rlNoiceTitle);
        // Inflating with this view as root attaches the layout to this view, so this lookup and
        // the others search the same tree.
        titleText = findViewById(R.id.noise_control_textview);
        moreIcon = view.findViewById(R.id.iv_noice_more);
        noiseTypeText = view.findViewById(R.id.tv_noise_control_type);
        LogUtils.i(TAG, "initView");
        environmentButton.setOnClickListener(view1 -> onEnvironmentClick(view1));
        bindClickListeners();
        bindCardClickListener();
        bindCheckedClickListener();
        ancModel.registerConfigListener();
        ancModel.setAncConfigMode(getCurrentDeviceMac());
        registerListeners();
    }

    /**
     * Closes the explain dialog and clears the preference so that showAncOff does not show it
     * again.
     */
    private static void onExplainDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
        PreferenceStore.getInstance().putBoolean("is_show_anc_explain", false);
    }

    private void bindCardClickListener() {
        titleLayout.setOnClickListener(view -> onNoiseCardClick(view));
    }

    /**
     * Selects the pass-through button and shows the voice sub-layout when the device supports sub
     * human voice.
     */
    private void applyPassThroughState() {
        if (syvaRo == null) {
            return;
        }
        currentNoiseType = NoiseType.PASS_THROUGH;
        noiseOpenButton.resetUnselectedVisuals();
        noiseCloseButton.resetUnselectedVisuals();
        environmentButton.setNoiseResource("json_image/noise_awarene.json");
        environmentButton.setSelectedLottie();
        // The title row is shown here only through the wind-noise or smart-awareness branches of
        // updateLayoutVisibility.
        updateLayoutVisibility(false, syvaRo.isSupportSubHumanVoice());
        setCheckedButtonAccessibility(environmentButton);
        setUncheckedButtonAccessibility(noiseOpenButton);
        setUncheckedButtonAccessibility(noiseCloseButton);
    }

    /**
     * With type text visible, the title gets two thirds of the card minus padding. Example: a card
     * 900 px wide and 28 dp of padding taken as 84 px give 600 - 84 = 516. With no type text the
     * title may use the full card width.
     */
    private void updateTitleMaxWidth(Context context) {
        int mCardWidth = cardView.getWidth();
        if (!TextUtils.isEmpty(noiseTypeText.getText()) && noiseTypeText.isShown()) {
            int typeTextPadding = DensityUtils.dpToPx(context, 12.0f) + DensityUtils.dpToPx(context,
                16.0f);
            // title may take two thirds of the card, minus the type text padding
            int newMaxWidth = (int) new BigDecimal(mCardWidth).multiply(new BigDecimal(
                ANC_TITLE_PERCENT)).floatValue() - typeTextPadding;

            titleText.setMaxWidth(newMaxWidth);
        } else {
            titleText.setMaxWidth(mCardWidth);
        }
    }

    /**
     * The title row shows when cancelling is flagged visible, or the sub-layout is requested and
     * smart awareness is supported, or wind noise is supported and cancelling is not off.
     */
    private void updateLayoutVisibility(boolean noiseCancleVisibility, boolean subVisibility) {
        boolean curIsenabled = false;
        if (currentNoiseType != NoiseType.NOISE_CANSEL_OFF) {
            curIsenabled = true;
        }
        boolean noiseTitleVisibility;
        noiseTitleVisibility = noiseCancleVisibility
            || subVisibility && smartAwarenessSupported
            || (windNoiseSupported && curIsenabled);

        updateNoiseTitleState(noiseTitleVisibility);
        // Example: pass-through with the sub-layout requested, no smart awareness and no wind
        // noise hides the title row and shows the sub-layout.
        voiceSubLayout.setVisibility((!smartAwarenessSupported && subVisibility)
            ? VISIBLE : GONE);
    }

    /**
     * Sub-modes 0, 1 and 2 select balance, light and deep and first hide the fly icon. Sub-mode 3
     * restores AI at the index for lastLevelType. Other values are only logged, and nothing
     * happens without level support.
     */
    private void setAncSubContent(int subMode) {
        if (syvaRo == null || !syvaRo.isSupportAncLevel()) {
            return;
        }
        if (subMode == 0) {
            setAncFlyMode(false);
            setNoiseLevel(NoiseType.BALANCE);
        } else if (subMode == 1) {
            setAncFlyMode(false);
            setNoiseLevel(NoiseType.LIGHT);
        } else if (subMode == 2) {
            setAncFlyMode(false);
            setNoiseLevel(NoiseType.DEEPLY);
        } else if (subMode == 3) {
            setAINoiseLevel(noiseTypeToLevelIndex(lastLevelType));
        } else {
            LogUtils.d(TAG, "level = " + subMode);
        }
    }

    /**
     * Sends mode 1 for VIOCE_ON, 2 for VIOCE_OFF and 4 for SMART_AWARENESS, the same values
     * setVoiceState reads back; other types send nothing.
     */
    private void setAwareness(NoiseType type) {
        switch (type) {
            case VIOCE_ON:
                BiReportUtils.dotting("oper_key", "01303010");
                ancModel.setAncMode(1);
                break;
            case VIOCE_OFF:
                BiReportUtils.dotting("oper_key", "01303011");
                ancModel.setAncMode(2);
                break;
            case SMART_AWARENESS:
                ancModel.setAncMode(4);
                break;
            default:
                break;
        }
    }

    /**
     * The selected button gets a non-clickable delegate and a "selected" suffix, so screen readers
     * announce it as chosen and not as an action.
     */
    private void setCheckedButtonAccessibility(SyvaRoRadioButton syvaRoRadioButton) {
        syvaRoRadioButton.setAccessibilityDelegate(
            AccessibilityUtils.getNonClickableDelegate());
        syvaRoRadioButton.setContentDescription(syvaRoRadioButton.getText()
            + " " + getResources().getString(R.string.audio_selected));
    }

    /**
     * Renders cancelling first and then replaces the type with the given level. Without level
     * support the title row is hidden and lastLevelType is left unchanged.
     */
    private void setNoiseLevel(NoiseType corresponNoiseType) {
        if (syvaRo == null) {
            return;
        }
        aiNoiseActive = false;
        applyNoiseCancelOn();
        currentNoiseType = corresponNoiseType;
        if (!syvaRo.isSupportAncLevel()) {
            updateLayoutVisibility(false, false);
            return;
        }
        if (ancModel.isSupportSyvaRo()) {
            updateLayoutVisibility(true, false);
        }
        // Only BALANCE, LIGHT and DEEPLY change levelTitle; any other type keeps the previous
        // text.
        lastLevelType = corresponNoiseType;
        switch (corresponNoiseType) {
            case LIGHT:
                levelTitle = getResources().getString(R.string.base_noise_comfortable_title);
                break;
            case BALANCE:
                levelTitle = getResources().getString(R.string.base_noise_balance_title);
                break;
            case DEEPLY:
                levelTitle = getResources().getString(R.string.base_noise_depth_title);
                break;
            default:
                break;
        }
        noiseTypeText.setText(levelTitle);
    }

    private void setUncheckedButtonAccessibility(SyvaRoRadioButton syvaRoRadioButton) {
        syvaRoRadioButton.setAccessibilityDelegate(AccessibilityUtils.getClickableDelegate());
        syvaRoRadioButton.setContentDescription(syvaRoRadioButton.getText());
    }

    /**
     * Renders pass-through first and then refines it by value: 1 is voice on, 2 is voice off, 4 is
     * smart awareness. Any other value leaves PASS_THROUGH and the old type text.
     */
    private void setVoiceState(int value) {
        if (syvaRo == null) {
            return;
        }
        applyPassThroughState();
        if (!syvaRo.isSupportAncLevel()) {
            updateLayoutVisibility(false, false);
        }
        if (!syvaRo.isSupportSubHumanVoice()) {
            updateLayoutVisibility(false, false);
        } else {
            // The sub-switch shows checked only for value 1.
            voiceSubButton.setCheckedState(1 == value);
        }
        switch (value) {
            case 1:
                currentNoiseType = NoiseType.VIOCE_ON;
                noiseTypeText.setText(getResources().getString(
                    R.string.base_noise_control_voice_enhancement));
                break;
            case 2:
                currentNoiseType = NoiseType.VIOCE_OFF;
                noiseTypeText.setText(getResources().getString(
                    R.string.base_noise_control_permeable));
                break;
            case 4:
                currentNoiseType = NoiseType.SMART_AWARENESS;
                noiseTypeText.setText(getResources().getString(
                    R.string.base_noise_control_smart_awareness));
                break;
            default:
                break;
        }
    }

    /**
     * Selects the off button, hides the title row and sub-layout, and moves the selected
     * announcement to the off button.
     */
    private void applyNoiseCancelOffState() {
        if (syvaRo == null) {
            return;
        }
        noiseOpenButton.resetUnselectedVisuals();
        noiseCloseButton.setNoiseResource("json_image/noise_off.json");
        noiseCloseButton.setSelectedLottie();
        environmentButton.resetUnselectedVisuals();
        currentNoiseType = NoiseType.NOISE_CANSEL_OFF;
        updateLayoutVisibility(false, false);
        setCheckedButtonAccessibility(noiseCloseButton);
        setUncheckedButtonAccessibility(noiseOpenButton);
        setUncheckedButtonAccessibility(environmentButton);
    }

    private void registerListeners() {
        // Both listeners recompute the title width, the text watcher because a change in type text
        // changes which width branch applies.
        layoutListener = () -> onGlobalLayout();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTitleMaxWidth(ContextUtils.getContext());
            }
        };
        noiseTypeText.addTextChangedListener(textWatcher);
    }

    /**
     * Stores the new name and repeats the config registration and load that initView performs for
     * the current mac.
     */
    @Override
    public void onTitleChanged(String name) {
        ancModel.setNoiseName(name);
        ancModel.registerConfigListener();
        ancModel.setAncConfigMode(getCurrentDeviceMac());
    }

    /**
     * Undoes initView's registrations: detaches the presenter and removes the layout listener and
     * the text watcher.
     */
    @Override
    public void onInitView() {
        if (presenter != null) {
            presenter.detach();
        }
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        noiseTypeText.removeTextChangedListener(textWatcher);
    }

    /**
     * Disconnecting resets all button animations, hides the title and sub-layout, and closes any
     * open fragment and OTA dialog; connecting asks the presenter to refresh the supported modes.
     */
    @Override
    public void onSppConnected(boolean isConnected) {
        LogUtils.i(TAG, "onSppConnected:%s", isConnected);
        sppConnected = isConnected;
        cardView.setClickable(isConnected);
        cardView.setEnabled(isConnected);
        setAlpha(isConnected ? ENABLED_ALPHA_VALUE : DISABLED_ALPHA_VALUE);
        noiseOpenButton.setConnectState(isConnected);
        noiseCloseButton.setConnectState(isConnected);
        titleLayout.setClickable(isConnected);
        titleLayout.setEnabled(isConnected);
        environmentButton.setConnectState(isConnected);
        if (!isConnected) {
            noiseOpenButton.resetNotSelectedLottie();
            noiseCloseButton.resetNotSelectedLottie();
            environmentButton.resetNotSelectedLottie();
            updateLayoutVisibility(false, false);
            dismissOtaDialog();
        } else {
            ancModel.refreshSupportedModes();
        }
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {

    }

    @Override
    public void setNoiseLevelAndEnable(int mode, boolean isNew) {
        // isNew is only logged. Mode 0 triggers a refresh only for active-noise devices or while
        // airplane mode is on.
        LogUtils.i(TAG, "onSetANCSuccessResult = %s isUsingNewAncProtocol = %s", mode, isNew);
        if (mode == 0 && (ancModel.isActiveNoise()
            || SystemUtils.isAirplaneModeOn(getContext()))) {
            ancModel.refreshSupportedModes();
        }
    }

    @Override
    public void setAncEnabledState(boolean isSupported) {
        LogUtils.i(TAG, "onGetSmartDynamicsCapabilities --> isSupport:%s", isSupported);
        // Read by showAncLevelFragment to decide whether AI options are offered.
        smartDynamicsSupported = isSupported;
    }

    /**
     * Reads from the presenter's SyvaRo and returns false while the presenter has none.
     */
    public boolean isWindNoiseSupported() {
        if (ancModel.getSyvaRo() == null) {
            return false;
        }
        return ancModel.getSyvaRo().isSupportWindNoise();
    }

    public String getDeviceMac() {
        return getCurrentDeviceMac();
    }

    @Override
    public String getTagName() {
        return NOISE_TAG_NAME;
    }

    public boolean getWindNoiseIsOpenState() {
        return windNoiseOpen;
    }

    /**
     * Stores the wind-noise flags for title visibility and for the next fragment, and pushes the
     * open state into whichever fragment is showing.
     */
    @Override
    public void setAwarenessAndMode(boolean isSupported, boolean isOpen) {
        LogUtils.i(TAG, "wind noise isSupport =%s  ,open State =%s", isSupported, isOpen);
        windNoiseSupported = isSupported;
        windNoiseOpen = isOpen;
        if (currentFragment instanceof AncLevelFragment) {
            AncLevelFragment f = (AncLevelFragment) currentFragment;
            f.setWindNoiseChecked(isOpen);
        }
        if (currentFragment instanceof AwarenessFragment) {
            AwarenessFragment f = (AwarenessFragment) currentFragment;
            f.setWindNoiseChecked(isOpen);
        }
    }

    /**
     * Treats the reported level as an AI level and then asks the service to re-check fly mode.
     */
    @Override
    public void onAmbientSoundChange(int currentLevel) {
        setAINoiseLevel(currentLevel);
        if (noiseService != null) {
            noiseService.checkAncFlyMode(getContext());
        }
    }

    /**
     * Renders AI cancelling at the given index and sets aiNoiseActive only if level support
     * passes.
     */
    public void setAINoiseLevel(int levelType) {
        if (syvaRo == null) {
            return;
        }
        applyNoiseCancelOn();
        lastLevelType = NoiseType.AI_NOISE_CANCLE;
        aiLevel = levelType;
        currentNoiseType = lastLevelType;
        if (!syvaRo.isSupportAncLevel()) {
            updateLayoutVisibility(false, false);
            return;
        }
        // Indices outside 0 to 2 keep the previous levelTitle.
        switch (levelType) {
            case 0:
                levelTitle = getResources().getString(R.string.base_noise_balance_title);
                break;
            case 1:
                levelTitle = getResources().getString(R.string.base_noise_comfortable_title);
                break;
            case 2:
                levelTitle = getResources().getString(R.string.base_noise_depth_title);
                break;
            default:
                break;
        }
        aiNoiseActive = true;
        String levelTips = syvaRo.getAiLevelTitle();
        String tempType;
        // A device-provided AI title is treated as a resource name and resolved through
        // ResourceUtils2; an empty one falls back to the default smart title.
        if (!TextUtils.isEmpty(levelTips)) {
            tempType = ResourceUtils2.getString2(levelTips);
        } else {
            tempType = getResources().getString(R.string.base_noise_samrt_title);
        }
        if (ancModel.isShowSubModeTitle()) {
            // Example: level 2 with sub-mode titles enabled and no device title gives the smart
            // title followed by the depth title in brackets.
            tempType = tempType + " (" + levelTitle + ")";
        }
        noiseTypeText.setText(tempType);
    }

    /**
     * Updates the scene icon only when levels are supported, the earbuds support AI and the card
     * is in AI mode; an unlisted scene hides the icon.
     */
    @Override
    public void setANCAiModel(AncAiScene currentModel) {
        if (syvaRo == null) {
            return;
        }
        if (!syvaRo.isSupportAncLevel()) {
            updateLayoutVisibility(false, false);
            return;
        }
        if (!earPudsSupportAi) {
            return;
        }
        LogUtils.d(TAG, currentNoiseType + "=setANCAiModel=" + currentModel);
        if (currentNoiseType != NoiseType.AI_NOISE_CANCLE) {
            return;
        }
        switch (currentModel) {
            case SUBWAYS:
                sceneIcon.setVisibility(VISIBLE);
                sceneIcon.setImageResource(R.drawable.ic_noise_subways);
                break;
            case AEROPLANES:
                sceneIcon.setVisibility(VISIBLE);
                sceneIcon.setImageResource(R.drawable.ic_noise_aeroplanes);
                break;
            case RAILWAY:
                sceneIcon.setVisibility(VISIBLE);
                sceneIcon.setImageResource(R.drawable.ic_noise_railway);
                break;
            default:
                sceneIcon.setVisibility(GONE);
                break;
        }
    }

    public void setAncAiModelOpen(boolean isOpen) {
        aiNoiseActive = isOpen;
    }

    /**
     * Off hides the icon at once. On shows it only for AI at level 2 or any aiLevel 3, and the
     * icon decision is delayed by 250 ms.
     */
    public void setAncFlyMode(boolean isFlyModeOn) {
        LogUtils.v(TAG, "isFlyModeOn = " + isFlyModeOn + "; mCurrentMode = " + currentNoiseType
            + "; mCurrentAiLevel = " + aiLevel);
        if (!isFlyModeOn) {
            sceneIcon.setVisibility(GONE);
            return;
        }
        if (currentNoiseType == NoiseType.AI_NOISE_CANCLE && aiLevel == 2
            || aiLevel == 3) {
            if (flyModeRunnable == null) {
                flyModeRunnable = () -> updateAiSceneIcon();
            }
            // Removing the pending post first means rapid calls produce a single run of
            // updateAiSceneIcon.
            sceneIcon.removeCallbacks(flyModeRunnable);
            sceneIcon.postDelayed(flyModeRunnable, 250L);
        } else {
            sceneIcon.setVisibility(GONE);
        }
    }

    @Override
    public void setAwarenessValue(int value) {
        awarenessLevel = value;
    }

    public void setCurrentMode(NoiseType currentMode) {
        currentNoiseType = currentMode;
        LogUtils.i(TAG, "setCurrentMode mCurrentMode = %s", currentNoiseType);
    }

    public void setEarPudsSupportAncAi(boolean supportAncAi) {
        earPudsSupportAi = supportAncAi;
    }

    /**
     * Used by handleNoiseTypeChange for awareness choices, so setNoiseState(false) can restore the
     * type from before the fragment choice.
     */
    public void setLastNoiseMode(NoiseType mode) {
        lastNoiseType = mode;
    }

    @Override
    public void setNoiseState(int mode, int subMode) {
        LogUtils.i(TAG, "setNoiseState mode:%s", mode);
        // A mode change while a fragment is open drops the fragment and returns the host to its
        // own content.
        if (ancMode != mode && fragmentHost != null && currentFragment != null) {
            currentFragment = null;
            fragmentHost.onShow();
        }
        ancMode = mode;
        switch (mode) {
            case 0:
                applyNoiseCancelOffState();
                aiNoiseActive = false;
                // Hides the title row explicitly on top of the hiding done in
                // applyNoiseCancelOffState.
                updateNoiseTitleState(false);
                break;
            case 1:
                applyNoiseCancelOn();
                setAncSubContent(subMode);
                // Checked on every cancelling callback; the stored flag limits the alert to one
                // showing.
                checkIntelligenceAlert();
                break;
            case 2:
                applyPassThroughState();
                setVoiceState(subMode);
                aiNoiseActive = false;
                break;
            default:
                break;
        }
    }

    /**
     * Hides the scene icon only when airplane mode is off and fly mode is unsupported; otherwise
     * the icon is left as it is.
     */
    public void setTigerState(boolean isAirplaneModeOn) {
        if (!isAirplaneModeOn && !flyModeSupported) {
            sceneIcon.setVisibility(GONE);
        }
    }

    @Override
    public void setAncLevelValue(int value) {
        LogUtils.i(TAG, "onOldANCStateChange%s", value);
        // Old-protocol values are treated as the mode with sub-mode 0, so mode 1 renders balance
        // on devices that support levels.
        setNoiseState(value, 0);
    }

    @Override
    public void onResume() {
        // Only active-noise devices refresh supported modes on resume.
        if (ancModel.isActiveNoise()) {
            ancModel.refreshSupportedModes();
        }
    }

    @Override
    public void showAncOff() {
        if (ancModel.getSyvaRo() == null) {
            return;
        }
        // Shows the explanation while the device asks for it and the preference, default true, has
        // not been cleared by onExplainDismiss.
        if (ancModel.getSyvaRo().getIsShowExplain()
            && PreferenceStore.getInstance().getBoolean(
            "is_show_anc_explain", true)) {
            new NewCustomDialog.BaseBuilder(getContext())
                .setMessage(getContext().getString(R.string.dialog_noise_explain_content))
                .addButton(getContext().getString(
                    R.string.accessory_update_state_success), getResources().getColor(
                    R.color.audiodevicekit_accent),
                    (dialog, which) -> onExplainDismiss(dialog, which))
                .create()
                .show();
        }
    }

    @Override
    public void updateSyvaRo(SyvaRo syvaRo, String mac) {
        // Hides the whole card when there is no SyvaRo or it supports neither the full nor the
        // simple variant.
        if (syvaRo == null) {
            setVisibility(GONE);
            return;
        }
        if (!syvaRo.isSupportSyvaRo()
            && !syvaRo.isSupportSimpleSyvaRo()) {
            setVisibility(GONE);
            return;
        }

        // Applies the presenter's switchable state as the connection state before the new SyvaRo
        // is stored.
        onSppConnected(ancModel.isAncSwitchable(mac));
        setVisibility(VISIBLE);
        this.syvaRo = syvaRo;
        // The simple variant has no pass-through button.
        environmentButton.setVisibility(syvaRo.isSupportSimpleSyvaRo()
            ? GONE : VISIBLE);
        flyModeSupported = this.syvaRo.isSupportFlyMode();
        deeplyModeSupported = syvaRo.isSupportDeeplyMode();
        smartAwarenessSupported = this.syvaRo.isSupportSmartAwareness();
        // Initial type until the device reports: AI when AI levels are supported, otherwise
        // DEEPLY.
        if (syvaRo.isSupportAiLevel()) {
            currentNoiseType = NoiseType.AI_NOISE_CANCLE;
        } else {
            currentNoiseType = NoiseType.DEEPLY;
        }
        levelTitle = getResources().getString(R.string.base_noise_comfortable_title);
        if (syvaRo.isSupportAncLevel() && !syvaRo.isSupportOldProtocal()) {
            noiseTypeText.setText(levelTitle);
        }
        if (!syvaRo.isSupportAiLevel()) {
            sceneIcon.setVisibility(GONE);
        }
        // Modes are requested only while connected; the answer arrives through setNoiseState(int,
        // int).
        if (sppConnected) {
            ancModel.loadNoiseModes(mac);
        }
    }

    /**
     * True re-renders currentNoiseType; false re-renders lastNoiseType, the type saved by the last
     * click handler or by handleNoiseTypeChange.
     */
    public void setNoiseState(boolean isNoiseStateEnable) {
        NoiseType tempType;
        if (isNoiseStateEnable) {
            tempType = currentNoiseType;
        } else {
            tempType = lastNoiseType;
        }

        switch (tempType) {
            case NOISE_CANCEL_ON:
                // A plain cancel-on state with AI active is restored as AI at the stored aiLevel.
                if (aiNoiseActive) {
                    setAINoiseLevel(aiLevel);
                    return;
                }
                applyNoiseCancelOn();
                return;
            case BALANCE:
            case LIGHT:
            case DEEPLY:
                setNoiseLevel(tempType);
                return;
            case AI_NOISE_CANCLE:
                setAINoiseLevel(aiLevel);
                return;
            case VIOCE_ON:
                setVoiceState(1);
                return;
            case VIOCE_OFF:
                setVoiceState(2);
                return;
            case SMART_AWARENESS:
                setVoiceState(4);
                return;
            case NOISE_CANSEL_OFF:
                applyNoiseCancelOffState();
                return;
            case PASS_THROUGH:
                applyPassThroughState();
                return;
            default:
                return;
        }
    }
}
