/*
 * Shows the current device's equalizer mode name on a card, and opens EqListActivity when the text
 * is tapped. A CynoNoPresenter bound to this view delivers modes through onLocalModesLoaded. On
 * the first non-empty load, that method works out whether any mode belongs to the presenter's
 * central-sound set. The flag is cached in PreferenceStore under a key built from the mac value,
 * so a new presenter setup can pick the right title before any data arrives. setConnectState
 * enables or dims the card, and onTitleChanged and onInitView destroy the presenter, with
 * onTitleChanged also rebuilding it.
 */
package com.huawei.audiodevicekit.cynono.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoService;
import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.cynono.R;
import com.huawei.audiodevicekit.cynono.ui.view.EqListActivity;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.uikit.interfaces.Connectable;
import com.huawei.audiodevicekit.uikit.interfaces.IBaseCard;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.view.BaseActivityCallbacks;

import app.ui.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

import storage.PreferenceStore;

import app.cynono.CynoNoListener;

import app.eq.adjust.CynoNoPresenter;

import security.KeyUtils;

import click.ViewClickUtils;

/**
 * 音效均衡卡片
 *
 */
public class CynoNoCardView extends HwAdvancedCardView
    implements IBaseCard, BaseActivityCallbacks, Connectable, CynoNoListener {
    private static final String TAG = "CynoNoCard";

    /**
     * eq调节展示使用的可选择集合对象
     */
    private List<SelectableItem<EqModeBean>> modeBeans = new ArrayList<>();

    private HwAdvancedCardView bgCardView;
    private MultiUsageTextView multiUsageTextView;

    private String mac;
    private boolean connected;
    /**
     * Set by the first non-empty load and never reset, so refreshSupportState and the load report
     * run once per instance, even across presenter rebuilds.
     */
    private boolean reported;
    /**
     * 用于描述声音效果卡片是否显示为央开音效
     */
    private boolean supportCentral;

    private CynoNoPresenter presenter;
    private CynoNoService cynoNoService;

    public CynoNoCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CynoNoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The layout is inflated into this card, so findViewById finds the inner background card;
     * setupPresenter must run after multiUsageTextView is assigned because it sets that view's
     * title and click listener.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_eq_adjust_card_view, this);
        multiUsageTextView = view.findViewById(R.id.cynono_textview);
        bgCardView = findViewById(R.id.card_view_bg);
        bgCardView.setClickAnimationEnable(false);
        // The inner card copies this card's colour and radius before setupPresenter makes the
        // outer card transparent, so the visible styling stays on the inner card.
        bgCardView.setCardBackgroundColor(getCardBackgroundColor());
        bgCardView.setRadius(getRadius());
        setupPresenter();
    }

    /**
     * The flag becomes true as soon as one mode's eq type is in the presenter's central-sound set,
     * and stays false for an empty list; for example, types 1 and 5 with a set holding 5 give
     * true. The flag is stored and the title is redrawn.
     */
    private void refreshSupportState() {
        supportCentral = false;
        for (SelectableItem<EqModeBean> itemModeBean : modeBeans) {
            if (presenter.getCentralSoundSupportEq().contains(itemModeBean.getItem().getEqType())) {
                supportCentral = true;
                break;
            }
        }
        // This key must match the one read in setupPresenter, or the cached title choice is lost.
        PreferenceStore.getInstance().putBoolean(KeyUtils.hashPassword(mac) + "central sound",
            supportCentral);
        onUpdate();
    }

    /**
     * The cached flag defaults to false, so a mac with no stored value shows the sound_card title
     * until modes load.
     */
    private void setupPresenter() {
        setCardBackgroundColor(getResources().getColor(R.color.transparent));
        mac = getCurrentDeviceMac();
        supportCentral = PreferenceStore.getInstance().getBoolean(
            KeyUtils.hashPassword(mac) + "central sound", false);
        presenter = new CynoNoPresenter();
        // The binder attaches this view as the listener before init and refreshView, so callbacks
        // triggered by those calls reach onLocalModesLoaded.
        PresenterBinder<CynoNoPresenter, CynoNoListener, ?> binder = new PresenterBinder<>(presenter, this);
        binder.attach();
        presenter.init();
        multiUsageTextView.setPrimacyTextView(
            getContext().getString(supportCentral ? R.string.m4_huawei_central_sound_effects : R.string.sound_card));
        presenter.refreshView();
        ViewClickUtils.setOnClickListener(multiUsageTextView, this::openEqList);
    }

    private void openEqList() {
        Intent openEqEditProfile = new Intent(getContext(), EqListActivity.class);
        openEqEditProfile.putExtra("mac", mac);
        openEqEditProfile.putExtra("isSupportCentral", supportCentral);
        openEqEditProfile.putExtra("isFromReconnectDialog", false);
        ActivityUtils.startIntent(getContext(), openEqEditProfile);
    }

    @Override
    public void onConfigChanged(Configuration config) {
        LogUtils.i(TAG, "onConfigChanged");
    }

    /**
     * Recomputes the flag from the modes already held and writes it, then rebuilds the presenter;
     * setupPresenter rereads that freshly written value, so the flag and the title agree.
     */
    @Override
    public void onTitleChanged(String title) {
        setAlpha(this.connected ? 1.000f : 0.380f);
        refreshSupportState();
        presenter.destroy();
        setupPresenter();
    }

    /**
     * Clearing connected means the next setConnectState(true) is not skipped, and the presenter is
     * refreshed again.
     */
    @Override
    public void onInitView() {
        LogUtils.i(TAG, "onCardDestroy");
        this.connected = false;
        this.presenter.destroy();
    }

    @Override
    public void onWindowFocusChanged2(boolean hasFocus) {
        // The service is looked up by route path on every call; getCynoNo runs only when the
        // lookup succeeds, and hasFocus is then applied as the connect state.
        this.cynoNoService = FentaViaHelper
            .getService(CynoNoService.class, "/cynono/service/CynoNoApi");
        if (this.cynoNoService != null) {
            this.cynoNoService.getCynoNo(getCurrentDeviceMac());
        }
        setConnectState(hasFocus);
    }

    @Override
    public void onSaveState(Bundle outState) {
    }

    @Override
    public String getTagName() {
        return "CynoNoWidget";
    }

    @Override
    public void onLocalModesLoaded(int localMode, List<SelectableItem<EqModeBean>> modeBeans) {
        String eqModeLocalName = "";
        LogUtils.i(TAG, "onEqCurrentState modeBeans: %s ,mode: %s", modeBeans.size(), localMode);
        // An empty list hides the card and returns, leaving the previous modes and text untouched.
        this.setVisibility(modeBeans.isEmpty() ? View.GONE : View.VISIBLE);
        if (modeBeans.isEmpty()) {
            LogUtils.i(TAG, "eq data is null");
            return;
        }
        this.modeBeans = modeBeans;
        // Finds the name whose eq type equals localMode; if nothing matches, the info text keeps
        // its previous value.
        for (SelectableItem<EqModeBean> itemModeBean : modeBeans) {
            if (itemModeBean.getItem().getEqType() == localMode) {
                eqModeLocalName = itemModeBean.getItem().getEqName();
                break;
            }
        }
        if (!TextUtils.isEmpty(eqModeLocalName)) {
            multiUsageTextView.setInfo(eqModeLocalName);
        }
        if (!this.reported) {
            refreshSupportState();
            this.reported = true;
            BiReportUtils.dotting("07103001", String.valueOf(localMode));
        }
    }

    @Override
    public void setConnectState(boolean isConnected) {
        LogUtils.i(TAG, "setConnectState = %s", isConnected);
        // Skips only a repeated connect; a repeated disconnect still runs and re-disables the
        // views.
        if (isConnected == this.connected && this.connected) {
            return;
        }
        if (isConnected) {
            LogUtils.i(TAG, "getEqCapAndState");
            presenter.refreshView();
        }
        bgCardView.setClickable(isConnected);
        bgCardView.setEnabled(isConnected);
        multiUsageTextView.setClickable(isConnected);
        multiUsageTextView.setEnabled(isConnected);
        // Disconnected cards are drawn at 38% opacity.
        setAlpha(isConnected ? 1.000f : 0.380f);
        this.connected = isConnected;
    }

    @Override
    public void onPause() {
        LogUtils.i(TAG, "onCardPause");
        // Reports the selected eq type only when modes exist and one of them is selected.
        if (this.modeBeans != null && !this.modeBeans.isEmpty()) {
            EqModeBean selectedItem = SelectableItem.getSelectedItem(this.modeBeans);
            if (selectedItem != null) {
                BiReportUtils.dotting("07203001", String.valueOf(selectedItem.getEqType()));
            }
        }
    }

    @Override
    public void onUpdate() {
        multiUsageTextView.setPrimacyTextView(
            getContext().getString(supportCentral ? R.string.m4_huawei_central_sound_effects : R.string.sound_card));
    }
}
