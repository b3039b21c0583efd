/*
 * Shows a dialog page for picking a noise-cancellation level (AI, comfortable, balance or deep)
 * and a wind-noise switch, and reports each pick to an OnAncLevelChange listener. newInstance
 * packs the configuration into the arguments bundle, onCreate unpacks it, and initViews builds the
 * page from the resulting AncLevelType. Each level click first updates the checked states through
 * updateLevelUi and then calls the listener's onChange; cancel sends NoiseType.CANCEL and the AI
 * info icon calls onClick. The wind-noise switch writes its value to MbbAbilityCache under the
 * current device MAC. The isAiAnc flag links updateLevelUi with setWindNoiseChecked, which pins
 * the switch on while AI mode is selected.
 */
package com.huawei.audiodevicekit.syvaro.ui.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncLevelType;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.NoiseType;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.deviceapi.CurrentDeviceAccess;
import app.mvp.base.BaseView;
import app.whitelist.MbbAbilityCache;

/**
 * Has no presenter: createPresenter and getUiImplement both return null, so all behaviour lives in
 * the click handlers below.
 */
public class AncLevelFragment extends MyBaseFragment implements CurrentDeviceAccess {
    private static final String TAG = "AncLevelFragment";
    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String IS_CONFIG_BEAN_SHOW_WIND_NOISE = "isConfigBeanShowWindNoise";
    private static final String IS_WIND_NOISE_OPEN_STATE = "isWindNoiseOpenState";
    /**
     * Captured in onAttach and used by initViews for the fallback title and tip strings.
     */
    private Context context;
    private MultiUsageTextView aiLevelView;
    private MultiUsageTextView comfortableView;
    private MultiUsageTextView balanceView;
    private MultiUsageTextView deeplyView;
    private MultiUsageTextView windNoiseButton;
    private static final String ANC_LEVEL_TYPE = "ancLevelType";
    private SyvaRoWidgetService.OnAncLevelChange ancLevelChangeListener;
    private View windNoiseLayout;
    private ImageView aiAboutIcon;
    private AncLevelType ancLevelType;
    /**
     * True only after updateLevelUi has applied AI_NOISE_CANCLE; setWindNoiseChecked reads it to
     * keep the switch checked in AI mode.
     */
    private boolean isAiAnc = false;
    /**
     * Stays false unless isShowWindNoise is set, so the device capability is only queried when the
     * configuration allows the switch.
     */
    private boolean windNoiseSupported = false;
    private boolean isShowWindNoise = false;
    private boolean isWindNoiseOpenState = false;

    /**
     * AncLevelType goes into the bundle as a JSON string and is parsed back in onCreate; the
     * listener is held only in a field, not in the arguments.
     */
    public static AncLevelFragment newInstance(AncLevelType ancLevelType, boolean isShowWindNoise,
            boolean isWindNoiseOpenState, SyvaRoWidgetService.OnAncLevelChange listener) {
        AncLevelFragment level = new AncLevelFragment();
        level.setOnAncLevelChange(listener);
        Bundle bundle = new Bundle();
        bundle.putString(ANC_LEVEL_TYPE, GsonUtils.objToJson(ancLevelType));
        bundle.putBoolean(IS_CONFIG_BEAN_SHOW_WIND_NOISE, isShowWindNoise);
        bundle.putBoolean(IS_WIND_NOISE_OPEN_STATE, isWindNoiseOpenState);
        level.setArguments(bundle);
        return level;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_anc_level;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void findViews(View view) {
        deeplyView = view.findViewById(R.id.rb_anc_deeply);
        aiLevelView = view.findViewById(R.id.rb_anc_ai);
        comfortableView = view.findViewById(R.id.rb_anc_comfortable);
        balanceView = view.findViewById(R.id.rb_anc_balance);
        windNoiseButton = view.findViewById(R.id.tv_wind_noise_button);
        windNoiseLayout = view.findViewById(R.id.rl_wind_noise);
        aiAboutIcon = view.findViewById(R.id.iv_anc_intelligent_about);
    }

    /**
     * Writes the opposite of the button's checked state at click time, e.g. an unchecked button
     * stores 1 for WIND_NOISE_PREVENTION and reports "1". Neither call changes the button;
     * setWindNoiseChecked is the method here that sets it.
     */
    private void onWindNoiseClick(View view) {
        if (windNoiseButton == null) {
            return;
        }
        boolean windNoiseState = !windNoiseButton.getCheckedState();
        MbbAbilityCache.getInstance().setFeatureSwitch(getCurrentDeviceMac(),
                FeatureMbbState.WIND_NOISE_PREVENTION, windNoiseState ? 1 : 0);
        BiReportUtils.dotting("01363001",
                !windNoiseButton.getCheckedState()
                        ? String.valueOf(1) : String.valueOf(0));
    }

    /**
     * Uses windNoiseButton, so findViews must run first, as initViews does.
     */
    private void initWindNoise(View view) {
        if (isShowWindNoise) {
            windNoiseSupported = MbbAbilityCache.getInstance().isFeatureSupported(
                getCurrentDeviceMac(), FeatureMbbState.WIND_NOISE_PREVENTION);
        }
        LinearLayout layoutWindNoise = view.findViewById(R.id.ll_wind_noise);
        // 获取风噪选项视图并根据风噪支持状态设置其可见性
        if (windNoiseSupported) {
            layoutWindNoise.setVisibility(View.VISIBLE);
            // Starts the switch from the open state passed through the arguments.
            windNoiseButton.setCheckedState(isWindNoiseOpenState);
        } else {
            layoutWindNoise.setVisibility(View.GONE); // 风噪选项不支持，隐藏视图
        }
    }

    private void onDeeplyClick(View view) {
        NoiseType type = NoiseType.DEEPLY;
        updateLevelUi(type);
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onChange(type);
        }
    }

    private void onCancelClick(View view) {
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onChange(NoiseType.CANCEL);
        }
    }

    private void onAiAboutClick(View view) {
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onClick();
        }
    }

    /**
     * Checks exactly one of the four level rows. The three manual levels make the wind-noise
     * switch clickable again at full opacity; any other NoiseType, such as CANCEL, falls to
     * default and changes nothing.
     */
    private void updateLevelUi(NoiseType noiseType) {
        switch (noiseType) {
            case LIGHT:
                aiLevelView.setCheckedState(false);
                comfortableView.setCheckedState(true);
                deeplyView.setCheckedState(false);
                balanceView.setCheckedState(false);
                windNoiseButton.setClickable(true);
                windNoiseLayout.setAlpha(1.0f);
                isAiAnc = false;
                break;
            case BALANCE:
                aiLevelView.setCheckedState(false);
                comfortableView.setCheckedState(false);
                deeplyView.setCheckedState(false);
                balanceView.setCheckedState(true);
                windNoiseButton.setClickable(true);
                windNoiseLayout.setAlpha(1.0f);
                isAiAnc = false;
                break;
            case DEEPLY:
                aiLevelView.setCheckedState(false);
                comfortableView.setCheckedState(false);
                deeplyView.setCheckedState(true);
                balanceView.setCheckedState(false);
                windNoiseButton.setClickable(true);
                windNoiseLayout.setAlpha(1.0f);
                isAiAnc = false;
                break;
            // AI mode forces wind noise on, makes the switch unclickable and dims its row to 0.38
            // alpha, and sets isAiAnc so later setWindNoiseChecked calls cannot uncheck it.
            case AI_NOISE_CANCLE:
                aiLevelView.setCheckedState(true);
                comfortableView.setCheckedState(false);
                deeplyView.setCheckedState(false);
                balanceView.setCheckedState(false);
                windNoiseButton.setCheckedState(true);
                windNoiseButton.setClickable(false);
                windNoiseLayout.setAlpha(0.38f);
                isAiAnc = true;
            default:
                break;
        }
    }

    /**
     * The AI and deep rows are passed in because initViews has already looked them up;
     * windNoiseButton must already be found by findViews.
     */
    private void setClickListeners(View view, RelativeLayout aiLayout, RelativeLayout deeplyLayout) {
        aiLayout.setOnClickListener(this::onAiClick);
        RelativeLayout comfortableLayout = view.findViewById(R.id.rl_anc_comfortable_level);
        comfortableLayout.setOnClickListener(this::onComfortableClick);
        RelativeLayout balanceLayout = view.findViewById(R.id.rl_anc_balance_level);
        balanceLayout.setOnClickListener(this::onBalanceClick);
        windNoiseButton.setOnClickListener(this::onWindNoiseClick);
        deeplyLayout.setOnClickListener(this::onDeeplyClick);
        view.findViewById(R.id.btn_anc_cancel).setOnClickListener(this::onCancelClick);
    }

    /**
     * The UI is updated before the listener is called, so the new selection shows even when no
     * listener is set.
     */
    private void onAiClick(View view) {
        NoiseType type = NoiseType.AI_NOISE_CANCLE;
        updateLevelUi(type);
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onChange(type);
        }
    }

    private void setOnAncLevelChange(SyvaRoWidgetService.OnAncLevelChange listener) {
        this.ancLevelChangeListener = listener;
    }

    private void onComfortableClick(View view) {
        NoiseType type = NoiseType.LIGHT;
        updateLevelUi(type);
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onChange(type);
        }
    }

    private void onBalanceClick(View view) {
        NoiseType type = NoiseType.BALANCE;
        updateLevelUi(type);
        if (ancLevelChangeListener != null) {
            ancLevelChangeListener.onChange(type);
        }
    }

    /**
     * Order matters: texts and row visibility come from AncLevelType, findViews then fills the
     * fields that initWindNoise, setClickListeners and updateLevelUi all use, and the final
     * updateLevelUi shows the level that is currently active.
     */
    @Override
    protected void initViews(View view) {
        RelativeLayout rlAiLevelLayout = view.findViewById(R.id.rl_anc_ai_level);
        View aiLine = view.findViewById(R.id.ai_line);
        TextView tvAiLevel = rlAiLevelLayout.findViewById(R.id.tv_ai_level);
        // A non-empty title from the configuration goes through ResourceUtils2.getString2;
        // otherwise the built-in default string is used. The tips below follow the same rule.
        if (!TextUtils.isEmpty(ancLevelType.getAiLevelTitle())) {
            tvAiLevel.setText(ResourceUtils2.getString2(ancLevelType.getAiLevelTitle()));
        } else {
            tvAiLevel.setText(context.getString(R.string.base_noise_samrt_title));
        }
        TextView aiSub = rlAiLevelLayout.findViewById(R.id.tv_ai_sub);
        if (!TextUtils.isEmpty(ancLevelType.getAiLevelTips())) {
            aiSub.setText(ResourceUtils2.getString2(ancLevelType.getAiLevelTips()));
        } else {
            aiSub.setText(context.getString(R.string.base_noise_samrt_detail));
        }
        if (ancLevelType.isSupportAiAnc()) {
            rlAiLevelLayout.setVisibility(View.VISIBLE);
            aiLine.setVisibility(View.VISIBLE);
        } else {
            rlAiLevelLayout.setVisibility(View.GONE);
            aiLine.setVisibility(View.GONE);
        }
        RelativeLayout rlDeeplyLayout = view.findViewById(R.id.rl_anc_deeply_level);
        View deeplyLine = view.findViewById(R.id.deeply_line);
        if (ancLevelType.isSupportDeeplyMode()) {
            rlDeeplyLayout.setVisibility(View.VISIBLE);
            deeplyLine.setVisibility(View.VISIBLE);
        } else {
            rlDeeplyLayout.setVisibility(View.GONE);
            deeplyLine.setVisibility(View.GONE);
        }
        findViews(view);
        // The info icon needs both flags; e.g. AI ANC supported but isEarPudsSupportAncAi false
        // leaves it invisible.
        if (ancLevelType.isEarPudsSupportAncAi() && ancLevelType.isSupportAiAnc()) {
            aiAboutIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
            aiAboutIcon.setVisibility(View.INVISIBLE);
        }
        initWindNoise(view);
        aiAboutIcon.setOnClickListener(this::onAiAboutClick);
        setClickListeners(view, rlAiLevelLayout, rlDeeplyLayout);
        updateLevelUi(ancLevelType.getNoiseType());
    }

    @Override
    public BaseView createPresenter() {
        return null;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    /**
     * Without arguments every field keeps its default and ancLevelType stays null. The two
     * booleans are read before parsing, so they survive a JSON error, which is only logged and
     * leaves ancLevelType null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        String string = getArguments().getString(ANC_LEVEL_TYPE);
        isShowWindNoise = getArguments().getBoolean(IS_CONFIG_BEAN_SHOW_WIND_NOISE,
            false);
        isWindNoiseOpenState = getArguments().getBoolean(IS_WIND_NOISE_OPEN_STATE, false);
        try {
            ancLevelType = GsonUtils.jsonToObj(string, AncLevelType.class);
        } catch (JsonSyntaxException ex) {
            LogUtils.e(TAG, "AncLevelType to String error!!!");
        }
    }


    /**
     * Calls made before initViews has found the button are ignored. While AI mode is selected the
     * switch stays checked whatever value is passed.
     */
    public void setWindNoiseChecked(boolean checked) {
        if (windNoiseButton == null){
            return;
        }
        // Anc智能降噪模式打开后，强制擦嘴开启状态为选中态
        if (isAiAnc) {
            windNoiseButton.setCheckedState(true);
            return;
        }
        windNoiseButton.setCheckedState(checked);
    }
}
