/*
 * Shows one switch row for the adaptive AI free-conversation feature and keeps it in step with
 * MbbAbilityCache for the current device. The constructor inflates the row. Only when the feature
 * name is "AdaptiveAiFreeConversation" does it set the texts, call sendSwitchState and hook clicks
 * to toggleFeatureSwitch; the state listener is registered for any name. Clicks go out through
 * setFeatureSwitch, and this class sets the checked mark only from listener callbacks, applied on
 * the main thread. Detaching from the window unregisters the listener.
 */
package com.huawei.audiodevicekit.laboratory.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.whitelist.MbbAbilityCache;

import app.feature.FeatureAbilityListener;

import app.deviceapi.CurrentDeviceAccess;

/**
 * 自适应AI连续对话视图
 *
 */
public class AdaptiveAiFreeConversationView extends LinearLayout implements CurrentDeviceAccess {

    private static final String TAG = "AdaptiveAiFreeConversationView";
    /**
     * The same key is passed to register and to unregister, so both calls must keep using it for
     * the pair to match.
     */
    private static final String LISTENER_KEY = "AdaptiveAiFreeConversationView";

    private MultiUsageTextView switchView;

    /**
     * inflateSwitchView must run before initFeature, because initSwitchView and the listener both
     * use switchView.
     */
    public AdaptiveAiFreeConversationView(Context context, String featureName) {
        super(context);
        inflateSwitchView();
        initFeature(featureName);
    }

    /**
     * Sends the opposite of the current checked state. Checked gives BI value "0" and switch value
     * 0; unchecked gives "1" and 1. The row's mark is not changed here but by the listener
     * callback.
     */
    private void toggleFeatureSwitch() {
        boolean hasState = switchView.getCheckedState();
        LogUtils.i(TAG, "AI_FREE_CONVERSATION_ABILITY setFeatureSwitch hasState:%s", hasState);
        String state = hasState ? "0" : "1";
        BiReportUtils.dotting("01358004", state);
        MbbAbilityCache.getInstance()
            .setFeatureSwitch(getCurrentDeviceMac(), FeatureMbbState.AI_FREE_CONVERSATION_ABILITY, hasState ? 0 : 1);
    }

    private void registerFeatureListener() {
        MbbAbilityCache.getInstance().registerAbilityStateListener(LISTENER_KEY, new FeatureAbilityListener() {
            private void updateCheckedState(FeatureState state) {
                // Only state 1 checks the row; any other value, such as 0, unchecks it.
                switchView.setCheckedState(state.getState() == 1);
            }

            @Override
            public void onFeatureStateChanged(FeatureState state, String action) {
                // Drops null events and events without a feature key. Events for other features
                // are dropped too, since this listener handles only AI_FREE_CONVERSATION_ABILITY.
                if (state == null) {
                    LogUtils.e(TAG, "featureKey is null");
                    return;
                }
                LogUtils.i(TAG, "onFeatureSwitchState featureKey:%s, state:%s", state, state.getState());
                FeatureMbbState featureKey = state.getFeatureKey();
                if (featureKey == null) {
                    return;
                }
                if (featureKey != FeatureMbbState.AI_FREE_CONVERSATION_ABILITY) {
                    return;
                }
                // Callbacks may arrive off the main thread, and Android views must be changed on
                // the main thread, so the update is posted there.
                ThreadUtils.runOnMainThread(() -> updateCheckedState(state));
            }

            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean featureAbilityBean) {

            }
        });
    }

    private void initSwitchView() {
        switchView.setPrimacyTextView(getContext().getString(R.string.adaptive_ai_free_conversation));
        switchView.setSecondaryTextView(getContext().getString(R.string.adaptive_ai_free_conversation_tip_v2));
        MbbAbilityCache.getInstance()
            .sendSwitchState(getCurrentDeviceMac(), FeatureMbbState.AI_FREE_CONVERSATION_ABILITY);
        switchView.setOnCheckedClickListener(this::toggleFeatureSwitch);
    }

    private void initFeature(String featureName) {
        // For any other name, including null, the row keeps the layout's default texts and gets no
        // click handler, but it still follows state updates.
        if (TextUtils.equals(featureName, "AdaptiveAiFreeConversation")) {
            initSwitchView();
        }

        registerFeatureListener();
    }

    private void inflateSwitchView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_switch_view, this);
        switchView = findViewById(R.id.mt_common_switch);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Registration happens only in the constructor, so once detached the view stops following
        // state changes even if it is attached again.
        super.onDetachedFromWindow();
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(LISTENER_KEY);
    }
}
