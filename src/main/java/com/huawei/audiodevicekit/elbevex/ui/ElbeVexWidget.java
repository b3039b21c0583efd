/*
 * Card on the device page that opens ElbeVexActivity. Each refreshState dims the card when
 * disconnected and shows or hides it by the cached adaptive_audio ability. It also subscribes a
 * fresh ElbeVexManager, whose onModesLoaded callback stores the mode list and, while connected,
 * updates visibility and the cached ability. A click serializes the stored list to JSON and starts
 * the activity with it. Connection state arrives through setConnectState, which also enables or
 * disables clicks, and onTitleChanged and onInitView release the current manager.
 */
package com.huawei.audiodevicekit.elbevex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.elbevex.R;
import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.uikit.interfaces.Connectable;
import com.huawei.audiodevicekit.uikit.interfaces.IBaseCard;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.view.BaseActivityCallbacks;

import elbevex.helper.ElbeVexManager;
import elbevex.helper.ElbeVexCallback;

import java.util.List;

import device.ability.DeviceAbilityManager;

import com.huawei.audiodevicekit.utils.ThreadUtils;
import click.ViewClickUtils;

public class ElbeVexWidget extends HwAdvancedCardView implements IBaseCard, BaseActivityCallbacks, Connectable {
    private HwAdvancedCardView cardView;
    /**
     * Starts false in initView and is changed only by setConnectState; refreshState and
     * onModesLoaded read it.
     */
    private boolean connected;
    private ElbeVexManager presenter;
    /**
     * Filled from onModesLoaded and null until the first load, so clicks before then do nothing.
     */
    private List<ElbeVexBean> elbeVexBeans;

    public ElbeVexWidget(@NonNull Context context) {
        this(context, null);
    }

    public ElbeVexWidget(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void bindCardClick() {
        ViewClickUtils.setOnClick(cardView, this::openElbeVexActivity);
    }


    private void initView(Context context) {
        // Reset before refreshState, so the card starts at 0.38 alpha and the load callback skips
        // the visibility update until a connect arrives.
        connected = false;
        cardView = (HwAdvancedCardView) LayoutInflater.from(context)
                .inflate(R.layout.layout_adaptive_volume_card_view, this).findViewById(R.id.card_view_bg);
        cardView.setClickAnimationEnable(false);
        cardView.setCardBackgroundColor(getCardBackgroundColor());
        refreshState();
    }

    /**
     * Builds and subscribes a new ElbeVexManager on every call. onTitleChanged releases the
     * previous one before calling this.
     */
    private void refreshState() {
        setAlpha(connected ? 1.0f : 0.38f);
        int adaptiveState =
                DeviceAbilityManager.getInstance().getAbility(getCurrentDeviceMac(), "adaptive_audio");
        bindCardClick();
        // The cached ability sets the initial visibility: 1 shows the card, and any other value,
        // including the 2 written after an unsupported load, hides it.
        setVisibility(adaptiveState == 1 ? VISIBLE : GONE);
        presenter = new ElbeVexManager(getCurrentDeviceMac(), getCurrentDeviceProductId());
        presenter.subscribe("ElbeVexWidget", true, new ElbeVexCallback() {
            @Override
            public void onFeatureState(FeatureMbbState state, int featureState) {
            }

            @Override
            public void onModesLoaded(boolean isSupport, List<ElbeVexBean> elbeVexBeans) {
                LogUtils.d("ElbeVexWidget", "isSupport:" + isSupport);
                // Only a connected card updates visibility and the cached ability: a supported
                // load writes 1 and shows the card, while an unsupported one writes 2 and hides
                // it.
                if (connected) {
                    ThreadUtils.runOnUiThread((() -> setWidgetVisible(isSupport)));
                    DeviceAbilityManager.getInstance()
                            .updateAbilityAsync(getCurrentDeviceMac(), "adaptive_audio", isSupport ? 1 : 2);
                }
                // The list is kept even while disconnected, so a later click can still open the
                // activity with it.
                ElbeVexWidget.this.elbeVexBeans = elbeVexBeans;
            }

            private void setWidgetVisible(boolean isVisible) {
                setVisibility(isVisible ? VISIBLE : GONE);
            }
        });
    }

    private void openElbeVexActivity() {
        BiReportUtils.dotting("oper_key", "01358001");
        // A null or empty list means no modes were loaded, so the click is logged and dropped
        // after the report event has been sent.
        if (elbeVexBeans == null || elbeVexBeans.isEmpty()) {
            LogUtils.d("ElbeVexWidget", "mElbeVexBeans is null or 0");
            return;
        }
        Intent intent = new Intent(getContext(), ElbeVexActivity.class);
        // This extra key must match the one ElbeVexActivity reads in initData.
        intent.putExtra("adaptive_mode_key", GsonUtils.objToJson(elbeVexBeans));
        ActivityUtils.startIntent(getContext(), intent);
    }

    @Override
    public void onTitleChanged(String title) {
        if (presenter != null) {
            presenter.release();
        }
        setAlpha(connected ? 1.0f : 0.38f);
        refreshState();
    }

    @Override
    public void onInitView() {
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onSaveState(Bundle status) {

    }

    @Override
    public void onWindowFocusChanged2(boolean isFocus) {
        setConnectState(isFocus);
    }

    @Override
    public String getTagName() {
        return "ElbeVexWidget";
    }

    @Override
    public void setConnectState(boolean isConnected) {
        LogUtils.i("ElbeVexWidget", "setConnectState = %s", isConnected);
        // Only a repeated connect is skipped; a repeated disconnect runs again. For example, true
        // followed by true returns early, but false followed by false re-applies the disabled
        // state and the 0.38 alpha.
        if (connected == isConnected && isConnected) {
            return;
        }
        cardView.setClickable(isConnected);
        cardView.setEnabled(isConnected);
        setAlpha(isConnected ? 1.0f : 0.38f);
        connected = isConnected;
    }
}
