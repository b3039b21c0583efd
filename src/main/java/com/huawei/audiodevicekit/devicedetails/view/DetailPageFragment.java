/*
 * Shows the detail screen for the current device. Its content sits in a view stub that inflates
 * later, and onStubViewCreated then binds the scroll container, logo widget, connect card, card
 * grid and the two plug-in containers before it reads device data from the presenter. The
 * presenter drives the screen through the CardActionView callbacks. showCard resolves a feature
 * provider by class name and router path and adds its view as a card, showDeviceName adds or
 * removes a card by tag, and setUpgradeProgressVisible mounts or clears the connection-center
 * view. Plug-in views that implement BaseActivityCallbacks are registered as sub-fragments under a
 * tag, and showVersionName passes the new MAC to every entry in subFragments. Several callbacks
 * use cardAdapter, connectCard or scrollContainer directly, so they expect the stub to be
 * inflated; onDestroyView nulls the adapter and releases the logo media player.
 */
package com.huawei.audiodevicekit.devicedetails.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import router.FentaViaHelper;

import feature.ability.FeatureAbility;
import dialog.DialogItemSource;
import app.device.view.DeviceListApi;
import display.DisplayUtils2;
import app.device.card.CardActionView;
import app.device.card.DeviceCardView;
import app.view.ActivityHost;
import app.view.BaseActivityCallbacks;
import app.view.ResultCallback;
import app.widget.DeviceDetailPresenter;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.devicedetails.R;
import com.huawei.audiodevicekit.devicedetails.adapter.CardAdapter;
import com.huawei.audiodevicekit.devicedetails.adapter.CardSpacingDecoration;
import com.huawei.audiodevicekit.devicedetails.view.widget.ConnectCard;
import com.huawei.audiodevicekit.devicedetails.view.widget.DeviceLogoWidget;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

/**
 * The presenter calls back into this fragment (getUiImplement returns this), and as an
 * ActivityHost the fragment only re-requests the card list when asked to start its host.
 */
public class DetailPageFragment extends MyBaseFragment<DeviceCardView, CardActionView>
        implements CardActionView, ActivityHost {

    private static final String TAG = "DetailPageFragment";
    /**
     * Router path and sub-fragment tag for the connection-center plug-in; the same tag unregisters
     * it when it is hidden.
     */
    private static final String FEATURE_CONN_CENTER_ROUTE = "/cynoria/service/AudioConnCenter";
    private static final String FEATURE_CONN_CENTER_TAG = "audio_connect_center";
    /**
     * Tag and router path for the banner card plug-in that initBannerCard mounts.
     */
    private static final String FEATURE_BANNER_CARD_TAG = "banner_card";
    private static final String FEATURE_BANNER_CARD_ROUTE = "/bannercard/service/BannerCardManager";

    private NestedScrollView scrollContainer;
    private ConnectCard connectCard;
    private CardAdapter cardAdapter;
    private DeviceLogoWidget deviceLogoWidget;
    private FrameLayout connCenterContainer;
    private FrameLayout bannerCardContainer;
    private RecyclerView cardListView;
    /**
     * Set in onAttach only when the host context implements ResultCallback; while it is null,
     * showUpgradeInfo drops results.
     */
    private ResultCallback listener;
    /**
     * Widget view fetched from the CynoNo service in setupViews; this fragment only forwards
     * onPause to it.
     */
    private BaseActivityCallbacks cynoNoView;

    /**
     * Nothing is bound here; all view lookups happen in onStubViewCreated after the stub inflates.
     */
    @Override
    protected void initViews(View fragmentView) {
    }

    @Override
    protected int getStubId() {
        return R.id.view_stub;
    }

    @Override
    public void setHostVisible(boolean isFromSmartAudio) {
        // Before the stub binds the logo widget this does nothing; otherwise the video is stopped
        // on every call, whatever the flag.
        if (deviceLogoWidget != null) {
            deviceLogoWidget.setFromSmartAudio(isFromSmartAudio);
            deviceLogoWidget.stopVideo();
        }
    }

    @Override
    public void setUpgradeVisible(boolean visible) {
        // Expects the card grid to exist: cardAdapter is null before stub inflation and after
        // onDestroyView.
        cardAdapter.setCardEnabled("update", visible);
    }

    @Override
    protected void setupViews() {
        // Requests the card list first; cynoNoView stays null when the service is missing or its
        // view is not a BaseActivityCallbacks.
        getPresenter().refreshCards();
        CynoNoWidgetService eqWidget = FentaViaHelper
                .getService(CynoNoWidgetService.class,
                        "/cynono/service/CynoNoWidgetApi");
        if (eqWidget != null && eqWidget.getView() instanceof BaseActivityCallbacks) {
            cynoNoView = (BaseActivityCallbacks) eqWidget.getView();
        }
    }

    /**
     * 通知播视频
     */
    public void onLogoRefresh() {
        // Ignored until onStubViewCreated has bound deviceLogoWidget.
        if (deviceLogoWidget != null) {
            deviceLogoWidget.restartVideo();
        }
    }

    @Override
    public void setUpgradeProgressVisible(boolean visible, int UpgradeId) {
        // An ability that arrives before stub inflation is shown when the presenter replays it
        // (audio_connect_center is always a pending tag) once the cards are set up.
        if (connCenterContainer == null) {
            return;
        }
        // Hiding clears the container, collapses it and unregisters the sub-fragment, so the next
        // show builds a new view.
        if (!visible) {
            connCenterContainer.removeAllViews();
            connCenterContainer.setVisibility(View.GONE);
            removeSubFragment(FEATURE_CONN_CENTER_TAG);
            return;
        }
        DeviceListApi connCenter =
                FentaViaHelper.getService(DeviceListApi.class, FEATURE_CONN_CENTER_ROUTE);
        if (connCenter == null) {
            LogUtils.e(TAG, "connCenter is null");
            return;
        }
        // A new view is created on each show; if it does not implement BaseActivityCallbacks it is
        // dropped and the container keeps its old content.
        View view = connCenter.createDeviceView(getContext());
        if (view instanceof BaseActivityCallbacks) {
            connCenterContainer.removeAllViews();
            connCenterContainer.addView(view);
            connCenterContainer.setVisibility(View.VISIBLE);
            BaseActivityCallbacks callbacks = (BaseActivityCallbacks) view;
            // The sub-fragment receives the ability id, this class's simple name and the current
            // product id as arguments.
            Bundle args = new Bundle();
            args.putInt("conn_center_ability", UpgradeId);
            args.putString("activity_tag", this.getClass().getSimpleName());
            args.putString("product_id", getCurrentDeviceProductId());
            addSubFragment(FEATURE_CONN_CENTER_TAG, callbacks, args);
            // Pushes the current connection state right after registration, so the new view does
            // not wait for the next change.
            callbacks.onWindowFocusChanged2(getPresenter().isConnected());
        }
    }

    @Override
    public DeviceCardView createPresenter() {
        return new DeviceDetailPresenter();
    }

    @Override
    public void showVersionName(String mac) {
        // Runs when the selected device changes: it rebuilds the logo, battery, card blocks and
        // banner, hands the MAC to every sub-fragment, then scrolls back to the top.
        LogUtils.d(TAG, "onDeviceChanged lastMac:%s",
                BluetoothUtils.convertMac(mac));
        refreshDeviceInfo();
        for (BaseActivityCallbacks view : subFragments.values()) {
            view.onTitleChanged(mac);
        }
        scrollContainer.scrollTo(0, 0);
    }

    @Override
    public CardActionView getUiImplement() {
        return this;
    }

    private void initCardList(View fragmentView) {
        cardListView = fragmentView.findViewById(R.id.card_group_list_view);
        // Two-column grid in which the adapter gives each position's span: a span of 2 fills the
        // row, and a span of 1 takes half of it.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads cardAdapter at layout time; the adapter is assigned below, before it is
                // attached, so it is set by the first layout pass.
                return cardAdapter.getSpanSizeAt(position);
            }
        });
        cardListView.setLayoutManager(layoutManager);
        // Spacing for 2 columns from 12 dp, 12 dp and 0 dp, each converted to pixels for the
        // screen density.
        CardSpacingDecoration decoration =
                new CardSpacingDecoration(2, DisplayUtils2.dpToPx(getContext(), 12),
                        DisplayUtils2.dpToPx(getContext(), 12),
                        DisplayUtils2.dpToPx(getContext(), 0));
        cardListView.addItemDecoration(decoration);
        cardAdapter = new CardAdapter(getContext());
        cardListView.setAdapter(cardAdapter);
        // With no item animator, adding, removing or toggling cards changes the grid without
        // animation.
        cardListView.setItemAnimator(null);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Passes the flag to notifyConnectState first, then enables or disables every card in the
        // grid.
        notifyConnectState(enabled);
        cardAdapter.updateAllEnabled(enabled);
    }

    @Override
    public void showCard(CardItemBean itemBean) {
        if (itemBean == null) {
            return;
        }
        // A reload request removes the card with the same tag, so the duplicate check below lets
        // it be rebuilt.
        if (itemBean.isNeedReload()) {
            LogUtils.v(TAG, "isNeedReload: %s tag: %s",
                    "" + itemBean.isNeedReload(),
                    itemBean.getTag());
            cardAdapter.removeCard(itemBean.getTag());
        }
        // A tag that is already shown is ignored, so repeated calls for the same card do nothing.
        if (cardAdapter.hasCard(itemBean.getTag())) {
            return;
        }
        try {
            // The provider type is loaded by name and looked up by router path; a provider that is
            // null or not a FeatureAbility adds no card.
            Class clazz = Class.forName(itemBean.getClassName());
            Object provider = FentaViaHelper.getService(clazz, itemBean.getRouterPath());
            if (provider instanceof FeatureAbility) {
                FeatureAbility ability = (FeatureAbility) provider;
                View view = ability.initView(getContext());
                // The card is added whatever its view type; only views that implement
                // BaseActivityCallbacks are registered as sub-fragments and given the connection
                // state.
                cardAdapter.addCardWithView(itemBean.getTag(), view);
                if (view instanceof BaseActivityCallbacks) {
                    BaseActivityCallbacks callbacks = (BaseActivityCallbacks) view;
                    addSubFragment(itemBean.getTag(), callbacks, null);
                    callbacks.onWindowFocusChanged2(getPresenter().isConnected());
                }
            }
        } catch (ClassNotFoundException e) {
            // An unknown class name is only logged; the other cards are not affected.
            LogUtils.e(TAG, "addFeatureView error tag:%s", itemBean.getTag());
        }
    }

    private String getDisplayName() {
        // Prefers the name stored in the device database for the current MAC, and falls back to
        // the Bluetooth helper when there is no row or the stored name is empty.
        DeviceMessage message =
                DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(getCurrentDeviceMac());
        String name = (message != null) ? message.getDeviceName() : "";
        if (TextUtils.isEmpty(name)) {
            name = BluetoothDeviceHelper.getDeviceName(getCurrentDeviceMac());
        }
        return name;
    }

    private void showOtaUpdateDialog(VersionCheckEntity data) {
        if (data == null) {
            return;
        }
        String tip = getString(R.string.check_silent_state);
        // Uses the overseas variant of the silent-state tip when the region check says overseas,
        // otherwise the default tip.
        tip = RegionUtils.isOversea()
                ? getString(R.string.check_silent_state_oversea)
                : tip;
        OtaService ota = FentaViaHelper.getService(OtaService.class,
                "/ota/service/OTAServiceApi");
        if (ota == null) {
            LogUtils.e(TAG, "otaService is null");
            return;
        }
        // Returns without opening another dialog while the OTA service reports that one is already
        // showing.
        if (ota.isShowingOtaUpdateDialog()) {
            return;
        }
        ota.showOtaUpdateDialog(data, tip, getCurrentDeviceMac(),
                getCurrentDeviceProductId(), getDisplayName());
    }

    private void refreshDeviceInfo() {
        // Needs the stub views bound; each call also re-mounts the banner card through
        // initBannerCard.
        deviceLogoWidget.refreshData(getPresenter().getCardCount(), getPresenter().isBatteryReady());
        connectCard.setBatteryConfig(getPresenter().getBattery());
        cardAdapter.setBlocks(getPresenter().getCardBlocks());
        initBannerCard();
    }

    @Override
    public void showUpgradeInfo(int requestKey, String dataTag, String data) {
        // Results go to the host activity only when it implements ResultCallback.
        if (listener != null) {
            listener.onResult(requestKey, dataTag, data);
        }
    }

    @Override
    protected void onStubViewCreated(View fragmentView) {
        LogUtils.i(TAG, "onAfterInflateView");
        scrollContainer = fragmentView.findViewById(R.id.ll_detail);
        deviceLogoWidget = fragmentView.findViewById(R.id.device_logo);
        connectCard = fragmentView.findViewById(R.id.connect_card);
        connCenterContainer = fragmentView.findViewById(R.id.layout_conn_center);
        bannerCardContainer = fragmentView.findViewById(R.id.layout_banner_card);
        // The connect card is registered as a sub-fragment under the fixed tag ConnectCard.
        addSubFragment("ConnectCard", connectCard, null);
        // The grid and adapter must exist before refreshDeviceInfo, because that call sets the
        // card blocks on the adapter.
        initCardList(fragmentView);
        refreshDeviceInfo();
        connectCard.setVisibility(getPresenter().isCardShown() ? View.VISIBLE : View.GONE);
        // This is the same presenter call that hideUpgrade makes once the stub exists, so the
        // first inflation and later calls both end here.
        getPresenter().onCardClick();
    }

    @Override
    public void startHostActivity(Intent intent) {
        // The intent is not used; the only effect is a fresh card request.
        getPresenter().refreshCards();
    }

    /**
     * 刷新横幅卡片
     *
     */
    public void initBannerCard() {
        DialogItemSource bannerCardService =
                FentaViaHelper.getService(DialogItemSource.class, FEATURE_BANNER_CARD_ROUTE);
        if (bannerCardService == null) {
            LogUtils.e(TAG, "bannerCardService is null");
            return;
        }
        // The view is built with the application context from ContextUtils, not the fragment's
        // context.
        View view = bannerCardService.initView(ContextUtils.getContext());
        if (view instanceof BaseActivityCallbacks) {
            // Each call replaces the previous banner view and re-registers it under the same tag;
            // this needs bannerCardContainer, so it only works after the stub is inflated.
            bannerCardContainer.removeAllViews();
            bannerCardContainer.addView(view);
            bannerCardContainer.setVisibility(View.VISIBLE);
            addSubFragment(FEATURE_BANNER_CARD_TAG, (BaseActivityCallbacks) view, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_page;
    }

    @Override
    public void showVersionCheck(VersionCheckEntity data, boolean shouldShowOtaDialog) {
        // The update card is enabled only when the result has a component, while the dialog is
        // attempted for any non-null data.
        if (shouldShowOtaDialog) {
            if (data != null && data.getComponent() != null) {
                setUpgradeVisible(true);
                cardAdapter.setCardEnabled("update", true);
            }
            showOtaUpdateDialog(data);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ResultCallback) {
            listener = (ResultCallback) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cardListView != null) {
            // Detaching the adapter releases the grid's item views; cardAdapter is then nulled,
            // which showDeviceName checks before use.
            cardListView.setAdapter(null);
        }
        if (deviceLogoWidget != null) {
            deviceLogoWidget.releaseMediaPlayer();
        }
        cardAdapter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cynoNoView != null) {
            cynoNoView.onPause();
        }
        if (deviceLogoWidget != null) {
            deviceLogoWidget.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        // Only after the stub exists, and before the base resume, this shows loading and reapplies
        // the current connection state to the cards.
        if (stubInflated) {
            getPresenter().showLoading();
            setRefreshEnabled(getPresenter().isConnected());
        }
        super.onResume();
        if (deviceLogoWidget != null) {
            deviceLogoWidget.resumeVideo();
        }
    }

    @Override
    public void hideUpgrade() {
        LogUtils.i(TAG, "onGetConfig");
        // Before the stub exists this only schedules its inflation, and onStubViewCreated makes
        // the onCardClick call itself afterwards.
        if (!stubInflated) {
            scheduleStubInflate();
        } else {
            getPresenter().onCardClick();
        }
    }

    @Override
    public void showDeviceName(String deviceName, boolean isSingle) {
        // Guards against calls before the stub creates the adapter or after onDestroyView nulls
        // it.
        if (cardAdapter == null) {
            LogUtils.e(TAG, "card adapter is null");
            return;
        }
        // True adds a card tagged with the given name, using the current connection state; false
        // removes that card and its sub-fragment under the same tag.
        if (isSingle) {
            cardAdapter.addCard(deviceName, getPresenter().isConnected());
        } else {
            cardAdapter.removeCard(deviceName);
            removeSubFragment(deviceName);
        }
    }
}
