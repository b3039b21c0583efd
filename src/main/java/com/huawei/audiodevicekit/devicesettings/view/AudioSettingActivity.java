/*
 * Shows the per-device settings screen: a list of switch and link cards, a volume section, an
 * optional sound-quality view and a general settings view, all for the device whose MAC address
 * arrives in the launch intent. Cards come from a product config loaded by product id; they are
 * filtered against the per-MAC ability cache in DeviceAbilityManager, then given their cached
 * on/off states. The presenter pushes device results back through the MbbView callbacks, which
 * show, hide or toggle cards by tag. Taps on cards travel the other way, through a tag dispatch
 * that calls presenter setters or opens other screens. The adapter is enabled only while the
 * device link is reported as connected.
 */
package com.huawei.audiodevicekit.devicesettings.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pritatec.view.OfflineFindView;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Request;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SettingItem;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.devicesettings.adapter.AudioSettingAdapter;
import com.huawei.audiodevicekit.devicesettings.widget.GeneralSettingView;
import com.huawei.audiodevicekit.devicesettings.widget.VolumePreferenceView;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialogEx;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.uikit.bean.DormantListBean;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.WhitelistManager;

import app.view.BaseActivityCallbacks;

import devicemanager.config.DeviceConfigLoader;
import devicemanager.config.ProductHelper;

import app.ui.model.BaseDialog;
import app.ui.model.DialogType;
import app.ui.model.SelectableItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.valdaria.DormantListView;
import app.valdaria.MbbView;

import app.devicesettings.presenter.DeviceSettingPresenter;

import display.DisplayUtils2;

import device.ability.DeviceAbilityManager;

import app.device.feature.DeviceViewController;

import app.activity.ActivityStackApi;

import cache.CacheManager;

import storage.PreferenceStore;

import router.FentaViaHelper;

import com.didi.drouter.api.DRouter;

@Router(path = "/devicesettings/activity/AudioSettingActivity")
public class AudioSettingActivity extends MyBaseAppCompatActivity<DormantListView, MbbView> implements MbbView {
    /**
     * Also used as the key when registering and removing the states listener for macAddress, so
     * both calls must pass the same value.
     */
    private static final String TAG = "AudioSettingActivityTag";
    private static final String TURN_ON_FM_SWITCH = "turn_on_fm_switch";
    private RecyclerView recyclerView;

    /**
     * Stays null until onConfigLoaded fills it, so methods that read it before then must tolerate
     * null.
     */
    private CardItemBean[] cards;

    private AudioSettingAdapter adapter;

    private HmTitleBar titleBar;

    private String offeringCode;

    /**
     * Filled once in initView from the presenter's list; it backs both the auto-shutdown picker
     * and the lookup that turns a stored setting value into a subtitle.
     */
    private final List<SelectableItem<DormantListBean>> dormantList = new ArrayList<>();

    /**
     * The only dialog the pairing flow tracks; both pairing dialogs check it first, so only one of
     * them is on screen at a time.
     */
    private Dialog dialog;

    private OfflineFindView musicFmManager;

    private String macAddress;

    private String deviceId;

    private String productId;

    private String modelId;

    private String deviceName;

    private BaseActivityCallbacks smartView;

    /**
     * Either "big_volume" or "big_volume_new", switched by setMbbSelectedFlag; every volume-card
     * call reads it, so it must be set before those results arrive.
     */
    private String volumeKey = "big_volume";

    private VolumePreferenceView volumePreferenceView;

    /**
     * Set by setMbbOnline; when true, a tap on the pair-new-device card asks for confirmation
     * instead of opening the pairing screen.
     */
    private boolean pairingFlow = false;
    // general settings support
    private boolean supportGeneralSettings;
    private GeneralSettingView generalSettingView;
    private FrameLayout soundQualityContainer;
    private BaseTextView qualityTitle;

    /**
     * Becomes true at the end of setupCards; onResume does nothing until then, because the adapter
     * and cards do not exist yet.
     */
    private boolean setupDone;

    /**
     * True only when the launch intent's "turn_on_fm_switch" extra has exactly that value; then
     * applyCardStates forces the fm card on.
     */
    private boolean openFmDirectly;

    private boolean pairSucceeded = false;


    private boolean settingsEnabled = true;

    /**
     * Chooses between the two low-latency tags: true means "smart_game_low_latency" is the visible
     * row, false means "game_low_latency".
     */
    private boolean smartVelveNex = false;

    private void initAdapter(CardItemBean[] cardItemBeans) {
        // An empty array and a null one both take the early return, so no adapter is created and
        // the quality title stays hidden.
        LogUtils.i(TAG, "initAdapter :%s", cardItemBeans == null ? 0 : cardItemBeans.length);
        if (cardItemBeans == null || cardItemBeans.length == 0) {
            qualityTitle.setVisibility(View.GONE);
            return;
        }
        // The title starts visible only if some card has default state 0; onItemCountChanged then
        // keeps it in step as items are shown or removed.
        qualityTitle.setVisibility(hasDisabledCard() ? View.VISIBLE : View.GONE);
        adapter = new AudioSettingAdapter(cardItemBeans, new AudioSettingAdapter.ItemCallback() {
            @Override
            public void onItemCountChanged(int size) {
                LogUtils.i(TAG, "adapterSize:%s", size);
                if (size > 0) {
                    qualityTitle.setVisibility(View.VISIBLE);
                } else {
                    qualityTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemAction(final View view, final CardItemBean item, final boolean isOn) {
                onCardSwitchChanged(item, isOn);
            }
        });
        recyclerView.setAdapter(adapter);
        // With no item animator, the many show, remove and state changes below take effect at once
        // rather than animating.
        recyclerView.setItemAnimator(null);
    }

    private void setupCards(final CardItemBean[] cardItemBeans) {
        // initAdapter must come first, because filterCardItems removes items through the adapter
        // it creates.
        initAdapter(cardItemBeans);
        filterCardItems();
        applyCardStates();
        // This already enables or disables the adapter and refreshes the sound-quality view for
        // the current link state, so onResume's refresh is not needed for the first showing.
        refreshConnectionState();
        setupDone = true;

        Bundle bundle = new Bundle();
        bundle.putBoolean("isSupportSettings", supportGeneralSettings);
        // Hands supportGeneralSettings to the general settings view in a bundle under the key
        // "isSupportSettings".
        generalSettingView.onSaveState(bundle);
    }

    private void refreshGeneralSettings() {
        if (!supportGeneralSettings) {
            LogUtils.w(TAG, "general settings are not supported");
            return;
        }
        // Only a loading call on the presenter; it runs on every refreshConnectionState when
        // general settings are supported.
        getPresenter().showLoading();
        LogUtils.i(TAG, "refreshGeneralSettingsData executed");
    }

    /**
     * Copies the cached on/off state for each tagged card onto the bean: a cached state of 1 means
     * on, and any other value, such as 2 or 0, means off.
     */
    private void applyCardStates() {
        if (this.cards == null) {
            return;
        }
        for (CardItemBean cardItemBean : cards) {
            String tag = cardItemBean.getTag();
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            int state = DeviceAbilityManager.getInstance().getState(macAddress, tag);
            cardItemBean.setState(state == 1);
            // For example, with openFmDirectly true and a cached fm state of 2, the bean is first
            // set off, then the presenter is asked to make fm visible and the bean is forced on.
            if (openFmDirectly && "fm".equals(tag)) {
                getPresenter().setDeviceVisible(macAddress, true);
                cardItemBean.setState(true);
            }
        }
    }

    /**
     * Hides cards the device cannot use, by tag, using the ability value cached for this MAC.
     * Cards with no tag are kept untouched.
     */
    private void filterCardItems() {
        if (this.cards == null) {
            return;
        }
        for (CardItemBean cardItemBean : cards) {
            String cardTag = cardItemBean.getTag();
            if (TextUtils.isEmpty(cardTag)) {
                continue;
            }
            // smart call volume is shown in the volume view instead of the list
            if (TextUtils.equals(cardTag, "smart_call_volume") && volumePreferenceView != null) {
                volumePreferenceView.setQuaraVanTitle(cardItemBean.getTitle(), cardItemBean.getSubTitleId());
                adapter.removeItem(cardTag);
                continue;
            }
            // The kept value differs by tag: the smart low-latency card needs 2, voice wakeup and
            // hearing need 1; setMbbFlags writes 2 for the smart tag when it should show.
            int abilityState = DeviceAbilityManager.getInstance().getAbility(macAddress, cardTag);
            if ("smart_game_low_latency".equals(cardTag)) {

                if (abilityState != 2) {
                    adapter.removeItem(cardTag);

                }
            } else if ("voice_wakeup".equals(cardTag)) {

                if (abilityState != 1) {
                    adapter.removeItem(cardTag);

                }
            } else if ("hearing".equals(cardTag)) {

                if (abilityState != 1) {
                    adapter.removeItem(cardTag);

                }
            } else if (TextUtils.equals(cardTag, "fm") && WhitelistManager.getInstance()
                .isInWhitelist("fm")) {

                adapter.removeItem(cardTag);
            } else {

                // Only cards whose default state is 1 are dropped for lacking ability 1; a card
                // with default state 0 stays even when its ability is 0 or 2.
                if (abilityState != 1
                    && cardItemBean.getDefaultState() == 1) {
                    adapter.removeItem(cardTag);

                }
                if ("translation".equals(cardTag) && RegionUtils.isChinaRegion()) {
                    adapter.removeItem(cardTag);
                }


                // The heart rate card gets three more checks, any of which removes it.
                if ("heart_rate_setting".equals(cardTag)) {
                    checkAamsAvailability(cardItemBean, cardTag);
                }
            }
        }
    }

    /**
     * Returns the first card with an equal tag, or null when none matches; the volume view gets
     * that null for a missing tag.
     */
    private CardItemBean findCardByTag(final String tag) {
        for (CardItemBean cardItemBean : this.cards) {
            if (TextUtils.equals(tag, cardItemBean.getTag())) {
                return cardItemBean;
            }
        }
        return null;
    }

    /**
     * Reports the on or off key only for an item the adapter currently shows, so hidden or removed
     * cards add no report.
     */
    private void reportItemClick(String cardTag, String onKey, String offKey) {
        if (adapter != null && adapter.isVisibleItem(cardTag)) {
            if (adapter.isItemOn(cardTag)) {
                BiReportUtils.dotting("oper_key", onKey);
            } else {
                BiReportUtils.dotting("oper_key", offKey);
            }
        }
    }


    /**
     * Volume-view switches go through the same tag dispatch as list cards.
     */
    private void onVolumeItemClick(boolean isOpen, CardItemBean cardItemBean) {
        onCardSwitchChanged(cardItemBean, isOpen);
    }
    // sound quality view
    private void addTorbeNixView() {
        // The view comes from a service looked up by route path; with no service or no view, the
        // screen simply lacks this section.
        DeviceViewController service = FentaViaHelper.getService(DeviceViewController.class, "/qualitymode/service/TorbeNixViewModeApi");
        if (service == null) {
            LogUtils.w(TAG, "smartview torbeNixViewModeService is null");
            return;
        }
        View view = service.createView(getContext(), true);
        if (view == null) {
            LogUtils.w(TAG, "null smartview by torbeNixViewModeService");
            return;
        }
        // Only a view that also implements BaseActivityCallbacks is added, so smartView is
        // non-null exactly when the section is on screen and receives lifecycle calls.
        if (view instanceof BaseActivityCallbacks) {
            smartView = (BaseActivityCallbacks) view;
            soundQualityContainer.addView(view);
            smartView.onSaveState(null);
        }
    }

    @Override
    public void setMbbState(String tag, boolean isSupport, boolean isOpen) {
        LogUtils.i(TAG, "addSwitchCard:%s,isOpen:%s", isSupport, String.valueOf(isOpen));
        if (isSupport) {
            adapter.showItem(tag);
            adapter.setItemState(tag, isOpen);
        } else {
            adapter.removeItem(tag);
        }
    }

    @Override
    public void setMbbVisible(boolean isOpen) {
        // Stores ability 1 or 2 for the current volumeKey, then binds the volume row with that
        // visibility and its card, which may be null.
        DeviceAbilityManager.getInstance().updateAbilityAsync(macAddress, volumeKey,
            isOpen ? 1 : 2);
        volumePreferenceView.bindItem(volumeKey, isOpen, findCardByTag(volumeKey));
    }

    @Override
    public void setMbbActive(boolean isLock) {
        volumePreferenceView.bindItem("smart_call_volume", isLock, findCardByTag("smart_call_volume"));
    }

    @Override
    public void setMbbLoading(boolean isSelected) {
        // Stores the new state as 1 for on and 2 for off, then shows the row and sets its check to
        // match.
        BiReportUtils.dotting("oper_key", isSelected ? "20115001" : "20115002");
        DeviceAbilityManager.getInstance().setState(macAddress, volumeKey,
            isSelected ? 1 : 2);
        volumePreferenceView.bindItem(volumeKey, true, findCardByTag(volumeKey));
        volumePreferenceView.setCheckedByTag(volumeKey, isSelected);
    }

    @Override
    public void setMbbFlags(boolean isOpen, boolean boolValue) {
        if (!isOpen) {
            DeviceAbilityManager.getInstance().updateAbilityAsync(macAddress, "game_low_latency", 0);
            return;
        }
        // only one of the normal and the smart game low latency items is shown
        smartVelveNex = boolValue;
        // For example, boolValue true sets ability 0 on "game_low_latency", queues ability 2 on
        // "smart_game_low_latency", removes the normal row and shows the smart one. Ability 2 is
        // the value filterCardItems keeps for the smart tag.
        DeviceAbilityManager.getInstance().setAbility(macAddress,
                boolValue ? "game_low_latency" : "smart_game_low_latency", 0);
        DeviceAbilityManager.getInstance().updateAbilityAsync(macAddress,
                boolValue ? "smart_game_low_latency" : "game_low_latency",
                boolValue ? 2 : 1);
        adapter.removeItem(boolValue ? "game_low_latency" : "smart_game_low_latency");
        adapter.showItem(boolValue ? "smart_game_low_latency" : "game_low_latency");
        getPresenter().showDeviceAddress(macAddress);
    }

    @Override
    public void setMbbChecked(boolean isLowLatency) {
        BiReportUtils.dotting("oper_key",
            isLowLatency ? "20119001" : "20119002");
        if (getPresenter().isDeviceListEmpty()) {
            adapter.setItemSubTitle("heart_rate_setting",
                getString(isLowLatency ? R.string.roc_smart_quality_on : R.string.roc_smart_quality_off));
            adapter.setItemState("heart_rate_setting", isLowLatency);
        } else {
            adapter.setItemSubTitle("heart_rate_setting", "");
        }
    }

    @Override
    public void setMbbStatus(boolean isGame, boolean isSmart) {
        volumePreferenceView.bindItem("sync_volume", isGame, findCardByTag("sync_volume"));
        volumePreferenceView.setCheckedByTag("sync_volume", isSmart);
    }

    @Override
    public void setMbbEnabled(boolean isFlag) {
        if (isFlag) {
            adapter.showItem("voice_wakeup");
        } else {
            adapter.removeItem("voice_wakeup");
        }
    }

    @Override
    public void setMbbSelected(boolean isEnable) {
        // If the fm service exists and reports no support, the card is removed no matter what
        // isEnable says. With no service at all, isEnable alone decides.
        if (musicFmManager != null && !musicFmManager.isSupported()) {
            adapter.removeItem("fm");
        } else if (isEnable) {
            adapter.showItem("fm");
            getPresenter().showDeviceTip(macAddress);
            DeviceAbilityManager.getInstance().updateAbilityAsync(macAddress, "fm", 1);
        } else {
            adapter.removeItem("fm");
            DeviceAbilityManager.getInstance().updateAbilityAsync(macAddress, "fm", 2);
        }
    }

    @Override
    public void setMbbLevel(boolean isEnable, int boolValue) {
        LogUtils.i(TAG, "chargingCapState:%s,isOpen:%s", isEnable, boolValue);
        if (isEnable) {
            adapter.showItem("charging_tip");
            final boolean isChecked;
            // For example, boolValue 0 gives isChecked false and stores state 2; boolValue 2 reads
            // the cache and changes nothing stored.
            if (boolValue == 2) {
                isChecked = DeviceAbilityManager.getInstance().getState(macAddress, "charging_tip") == 1;
            } else {
                isChecked = boolValue == 1;
                DeviceAbilityManager.getInstance().setState(macAddress, "charging_tip", isChecked ? 1 : 2);
            }

            adapter.setItemState("charging_tip", isChecked);
        } else {
            adapter.removeItem("charging_tip");
        }

        // The ability value is written whether or not the card is shown, as 1 when enabled and 2
        // otherwise.
        DeviceAbilityManager.getInstance().updateAbilityAsync(macAddress, "charging_tip",
            isEnable ? 1 : 2);
    }

    @Override
    public void setMbbProgress(int command) {
        LogUtils.d(TAG, "根据不同状态进行相应处理：" + command);
        switch (command) {
            case 0:
                LogUtils.d(TAG, "配对新设备操作成功");
                pairSucceeded = true;
                BiReportUtils.dotting("oper_key", "20308003");
                showPairSuccessDialog();
                break;
            case 1:
            case 2:
                LogUtils.d(TAG, "音频通道被占用");
                ToastUtils.showLongToastById(R.string.fiji_pair_device_iscall_ismusic);
                break;
            case 3:
                LogUtils.d(TAG, "正在OTA");
                ToastUtils.showLongToastById(R.string.fiji_pair_device_upgrading);
                break;
            default:
                LogUtils.d(TAG, "未知状态");
                ToastUtils.showShortToastText("Error");
                break;
        }
    }

    @Override
    public void setMbbSwitch(boolean isOpen) {
        BiReportUtils.dotting("oper_key",
            isOpen ? "20120001" : "20120002");
        adapter.setItemState("voice_wakeup", isOpen);
    }

    @Override
    public void setMbbOptions(boolean isFlag, boolean isConnect) {

        // The ability is queued before the branch, so it is recorded as 2 even when the card is
        // not supported. The on/off state is stored only for a supported card.
        DeviceAbilityManager.getInstance().updateAbilityAsync(macAddress, "headset_health_alert",
                isFlag ? 1 : 2);
        if (isFlag) {
            adapter.showItem("headset_health_alert");
            adapter.setItemState("headset_health_alert", isConnect);
            BiReportUtils.dotting("oper_key",
                    isConnect ? "20105001" : "20105002");
            DeviceAbilityManager.getInstance().setState(macAddress, "headset_health_alert",
                    isConnect ? 1 : 2);
        }
    }

    @Override
    public MbbView getUiImplement() {
        return this;
    }

    @Override
    public void updateMbbState(boolean isEnable, boolean isConnect) {
        setVelveNexState(isEnable == isConnect);
    }

    @Override
    public void setMbbOnline(boolean isOnline) {
        // Only records the flag; it is read later when the pair-new-device card is tapped.
        pairingFlow = isOnline;
    }

    @Override
    public void setMbbLocked(boolean isLocked) {
        BiReportUtils.dotting("oper_key",
            isLocked ? "20109001" : "20109002");
        volumePreferenceView.setCheckedByTag("smart_call_volume", isLocked);
    }

    @Override
    public void setMbbReady(boolean isFlag) {
        setVelveNexState(isFlag);
        BiReportUtils.dotting("oper_key",
            isFlag ? "20114001" : "20114002");
    }

    @Override
    public void setMbbVisibleFlag(boolean isFlag) {
        adapter.setItemState("left_light_recognition", isFlag);
    }

    @Override
    public void setMbbSelectedFlag(boolean boolValue) {
        // Only switches the key; rows already bound under the other key are not moved.
        volumeKey = boolValue ? "big_volume_new" : "big_volume";
    }

    @Override
    public void setMbbShown(boolean isToggle) {
        if (isToggle) {
            adapter.setItemState("voice_wakeup", !adapter.isItemOn("voice_wakeup"));
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_hero_setting;
    }

    @Override
    protected void initData() {
        // Registers the presenter for device notifications, which arrive as the MbbView callbacks
        // in this class.
        getPresenter().registerNotifyListener();
    }

    /**
     * smartVelveNex decides which of the two low-latency tags gets the state, in the ability
     * cache and in the list. It must match the row that setMbbFlags left visible.
     */
    private void setVelveNexState(boolean isEnable) {
        if (smartVelveNex) {
            DeviceAbilityManager.getInstance()
                    .setState(macAddress, "smart_game_low_latency", isEnable ? 1 : 2);
            adapter.setItemState("smart_game_low_latency", isEnable);
        } else {
            DeviceAbilityManager.getInstance()
                    .setState(macAddress, "game_low_latency", isEnable ? 1 : 2);
            adapter.setItemState("game_low_latency", isEnable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createPresenter builds the presenter from productId and macAddress, and initView reads
        // macAddress, so these fields are filled from the intent before super.onCreate.
        macAddress = getIntent().getStringExtra("mac");
        deviceId = getIntent().getStringExtra("deviceId");
        productId = getIntent().getStringExtra("productId");
        modelId = getIntent().getStringExtra("modelId");
        deviceName = getIntent().getStringExtra("deviceName");
        musicFmManager = FentaViaHelper.getService(OfflineFindView.class,
            "/musicfm/service/MusicFmManager");
        offeringCode = getIntent().getStringExtra("offeringCode");
        super.onCreate(savedInstanceState);
        mParallelSupportApi.setBackgroundColor(getResources().getColor(R.color.accessory_main_bg));
        mParallelSupportApi.setDarkMode(isDarkMode);
        // Registers this activity with the activity stack plugin's whitelist.
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
        LogUtils.i(TAG, "mProductId==>%s mOfferingCode:%s", productId, offeringCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The factory reset route is started with a request-code extra of 9, and a result code of
        // 9 closes this screen.
        if (resultCode == 9) {
            finish();
        }
    }

    @Override
    protected void initView() {
        // Starts the link-state callbacks that reach onSppConnectStateChanged; onDestroy removes
        // them with the same MAC and tag.
        registerStatesListener(macAddress, TAG);
        String openFm = getIntent().getStringExtra(TURN_ON_FM_SWITCH);
        // A missing or empty extra leaves openFmDirectly false; any other value sets it true only
        // if it equals the key itself.
        if (!TextUtils.isEmpty(openFm)) {
            openFmDirectly = TURN_ON_FM_SWITCH.equals(openFm);
        }
        LogUtils.d(TAG, "is open directly ==>" + openFmDirectly);
        titleBar = findViewById(R.id.hm_title);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.device_settings_button);
        titleBar.setOnIvAppBarNavigateClickListener(view -> onNavigateBack(view));
        soundQualityContainer = findViewById(R.id.sound_quality_view);
        DisplayUtils2.applyPadMargins(this, findViewById(R.id.hw_colum_ll));
        recyclerView = findViewById(R.id.recycle_setting);
        volumePreferenceView = findViewById(R.id.volume_preference_view);
        volumePreferenceView.setCallback((isOpen, cardItemBean) -> onVolumeItemClick(isOpen, cardItemBean));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        generalSettingView = findViewById(R.id.general_setting);
        qualityTitle = findViewById(R.id.quality_title);

        // The dormant list must be filled before any auto-shutdown result arrives, since
        // showAutoShutdownState looks values up in it.
        List<DormantListBean> items = getPresenter().buildDormantList(getResources());
        SelectableItem.fillItems(dormantList, items);
        addTorbeNixView();
        CardItemBean[] cardItemBeans = this.cards;
        LogUtils.i(TAG, "mOfferingCode:%s isSupportGeneralSettings:%s",
            offeringCode, supportGeneralSettings);
        // On a fresh start cards is still null, so the config is loaded asynchronously and
        // onConfigLoaded finishes setup; the else branch covers cards already being present.
        if (cardItemBeans == null) {
            DeviceConfigLoader.getInstance().loadConfigAsync(productId, configBean -> onConfigLoaded(configBean));
        } else {
            setupCards(cardItemBeans);
        }
    }

    @Override
    public void setMbbMessage(boolean isFlag, String key) {
        LogUtils.i(TAG, "setItemNotClick:%s,tag:%s", isFlag, key);
        // Enables or disables taps on the card with the given tag.
        adapter.setItemEnabled(key, isFlag);
    }

    @Override
    public void showMbbDetail(boolean isFlag, SettingItem entity) {
        if (isFlag && entity != null) {
            showAutoShutdownState(entity);
        }
    }

    @Override
    public void showMbbInfo(SettingItem entity) {
        if (entity == null) {
            return;
        }
        // Unlike showMbbDetail, this also decides whether the auto-shutdown card is shown at all.
        if (entity.isSupport()) {
            adapter.showItem("auto_shutdown");
            showAutoShutdownState(entity);
        } else {
            adapter.removeItem("auto_shutdown");
        }
    }

    private void showAutoShutdownState(final SettingItem dormantListBean) {
        // Looks the device's setting value up among the picker entries; with no match the subtitle
        // becomes empty rather than showing a raw number.
        SettingItem selectableItem = SelectableItem
            .findById(dormantList, dormantListBean.getSettingValue());
        adapter.setItemSubTitle("auto_shutdown", selectableItem == null ? "" : selectableItem.getShowName());
    }

    @Override
    protected void onDestroy() {
        // The child views are released before super.onDestroy, and the listener and presenter
        // calls follow it.
        if (this.smartView != null) {
            this.smartView.onInitView();
        }
        generalSettingView.onInitView();
        super.onDestroy();
        removeStatesListener(macAddress, TAG);
        // The presenter's showDeviceError runs only when checkMac accepts the address, so a
        // missing or malformed MAC skips it.
        if (BluetoothUtils.checkMac(macAddress)) {
            getPresenter().showDeviceError(macAddress);
        }
        getPresenter().showEmptyView();
    }

    @Override
    protected void onPause() {
        // The try/finally makes super.onPause run even if pausing the child view or a report
        // throws.
        try {
            if (this.smartView != null) {
                this.smartView.onPause();
            }
            reportItemClick("wear_detection", "20201001", "20201002");
            reportItemClick("smart_call_volume", "20209001", "20209002");
            reportItemClick(volumeKey, "20215001", "20215002");
            reportItemClick("fm", "20207001", "20207002");
            reportItemClick("headset_health_alert", "20205001", "20205002");
            reportItemClick("large_ear_mode", "20202001", "20202002");
            // The low-latency report follows smartVelveNex so it reads the row that is actually
            // visible.
            reportItemClick(smartVelveNex ? "smart_game_low_latency"
                    : "game_low_latency", "20214001", "20214002");
            reportItemClick("left_light_recognition", "20218001", "20218002");
            reportItemClick("voice_wakeup", "20220001", "20220002");

            reportItemClick("heart_rate_setting", "20219001", "20219002");
        } finally {
            super.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before setupCards has run there is no adapter or card list, so resuming skips the child
        // views and the link check.
        if (!setupDone) {
            return;
        }
        if (this.smartView != null) {
            this.smartView.onResume();
        }
        generalSettingView.onResume();
        refreshConnectionState();
    }

    /**
     * Asks the presenter whether the device link is on: if it is, connectSpp enables the list; if
     * not, the list is disabled and any scanning progress is hidden.
     */
    private void refreshConnectionState() {
        refreshGeneralSettings();
        boolean isConnected = getPresenter().isSwitchOn();
        LogUtils.d(TAG, "isConnected:" + isConnected);
        if (this.smartView != null) {
            this.smartView.onWindowFocusChanged2(isConnected);
        }
        if (isConnected) {
            connectSpp();
            return;
        }
        disableAdapter();
        if (getPresenter().isScanning()) {
            getPresenter().hideProgress();
        }
    }

    private void showPairSuccessDialog() {
        // If the tracked dialog is already on screen, this returns and no second dialog is
        // stacked.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Not cancelable, so the only way out is the positive button, which dismisses and then
        // leaves the screen through onBackPressed.
        BaseDialog pairSuccessDialog = new CustomDialogEx.BuilderEx(this).setDialogType(DialogType.NORMAL_NEW)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.accessory_update_state_success),
                (coreDialog, which) -> onExitConfirm(coreDialog, which))
            .setMessage(getString(R.string.fiji_pair_device_success))
            .create();
        // The builder returns a BaseDialog; it is kept and shown only when it is also an android
        // Dialog, otherwise nothing appears.
        if (pairSuccessDialog instanceof Dialog) {
            dialog = (Dialog) pairSuccessDialog;
            dialog.show();
        }
    }

    /**
     * The positive button, labelled OK, confirms pairing, and the negative button, labelled
     * Cancel, only dismisses.
     */
    private void showPairQuestionDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        BaseDialog pairQuestionDialog = new CustomDialogEx.BuilderEx(this).setDialogType(DialogType.NORMAL_NEW)
            .setCancelable(false)
            .setTitle(getString(R.string.fiji_pair_device_question))
            .setPositiveButton(getString(R.string.button_ok), (dialog, which) -> onPairDeviceConfirm(dialog, which))
            .setNegativeButton(getString(R.string.base_cancel), (dialog, which) -> dismissDialog(dialog, which))
            .setMessage(getString(R.string.fiji_pair_device_confirm))
            .create();
        if (pairQuestionDialog instanceof Dialog) {
            dialog = (Dialog) pairQuestionDialog;
            dialog.show();
        }
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Public entry that turns off taps on every card through the adapter's global flag; it does
     * nothing before the adapter exists.
     */
    public void disableAdapter() {
        disableAdapterClick();
    }

    private void disableAdapterClick() {
        if (adapter != null) {
            adapter.setGlobalEnabled(false);
        }
    }

    /**
     * Called whenever the link is up: it notifies the presenter with the MAC and current cards,
     * then turns list taps back on.
     */
    public void connectSpp() {
        LogUtils.d(TAG, "connectSpp");
        getPresenter().showDeviceMessage(macAddress);
        getPresenter().showCards(cards);
        if (adapter != null) {
            adapter.setGlobalEnabled(true);
        } else {
            LogUtils.d(TAG, "connectSpp hasDisconnectedCanClickItem is false");
        }
    }

    @Override
    protected void onSppConnectStateChanged(boolean isSppConnected) {
        LogUtils.i(TAG, "onSppConnectStateChanged:%s", isSppConnected);
        // Link callbacks are posted to the UI thread because the handler touches views.
        runOnUiThread(() -> handleSppConnection(isSppConnected));
    }

    /**
     * Same enable/disable split as refreshConnectionState, but it also toggles the volume view and
     * skips the general settings and scanning steps.
     */
    private void handleSppConnection(final boolean isSppConnected) {
        if (this.smartView != null) {
            this.smartView.onWindowFocusChanged2(isSppConnected);
        }
        if (volumePreferenceView != null) {
            volumePreferenceView.setVolumeEnabled(isSppConnected);
        }
        if (isSppConnected) {
            connectSpp();
        } else {
            disableAdapter();
        }
    }


    @Override
    public void setMbbConnected(boolean boolValue) {
        adapter.setItemState("silent_upgrade", boolValue);
    }

    @Override
    public boolean isMbbEnabled() {
        // Reports whether the screen was opened to turn fm on.
        return openFmDirectly;
    }

    @Override
    public DormantListView createPresenter() {
        return new DeviceSettingPresenter(productId, macAddress);
    }

    private void openFactoryReset() {
        BiReportUtils.dotting("oper_key", "20310001");
        // The request-code extra 9 matches the result code that onActivityResult treats as a
        // signal to finish.
        Request builder = DRouter.build("/factoryreset/activity/FactoryResetActivity")
            .putExtra("mac", macAddress)
            .putExtra("router_start_activity_request_code", 9);
        builder.start(getContext());
    }

    private void setHeadsetHealthAlert(boolean isHealthSetting) {
        BiReportUtils.dotting("oper_key",
                isHealthSetting ? "20305001" : "20305002");
        getPresenter().setDeviceConnected(macAddress, isHealthSetting);
    }

    private void setVelveNex(boolean isVelveNex) {
        BiReportUtils.dotting("oper_key",
            isVelveNex ? "20314001" : "20314002");
        getPresenter().setDeviceMuted(macAddress, isVelveNex);
    }

    private void showSilentUpgradeDialog(boolean isCheck) {
        // Turning the switch on goes straight to the presenter; turning it off first asks in a
        // dialog, and only the disable button sends false.
        if (isCheck) {
            getPresenter().setDeviceLocked(macAddress, true);
        } else {
            NewCustomDialog.TextBuilder builder = new NewCustomDialog.TextBuilder(this);
            NewCustomDialog.BaseBuilder baseBuilder = builder.setGravity(1)
                .setTitle(getString(com.huawei.audiodevicekit.ota.R.string.nile_setting_dialog_title))
                .setMessage(getString(com.huawei.audiodevicekit.ota.R.string.nile_setting_dialog_content))
                .setCancelable(false);
            String cancelText = getString(com.huawei.audiodevicekit.ota.R.string.accessory_audio_ota_cancel);
            Resources resources = getResources();
            int blueColorId = com.huawei.audiodevicekit.ota.R.color.audio_functional_blue;
            // The cancel button only dismisses, so the device keeps its current setting.
            baseBuilder.addButton(cancelText, resources.getColor(blueColorId),
                    (dialogInterface, which) -> dismissDialogQuiet(dialogInterface, which))
                .addButton(getString(com.huawei.audiodevicekit.ota.R.string.accessory_disable_auto_update),
                    getResources().getColor(blueColorId),
                    (dialogInterface, which) -> onDisableAutoUpdateClick(dialogInterface, which));
            builder.create().show();
        }
    }

    private void startFaqProxy(String path, String className) {
        Intent faqIntent = new Intent();
        // The component is built from a package name and a class name; if no such activity exists,
        // the exception is caught and only logged.
        faqIntent.setComponent(new ComponentName(path, className));
        try {
            faqIntent.putExtra("prodId", productId);
            faqIntent.putExtra("faqFlag", 2);
            faqIntent.putExtra("faqTitle", deviceName);
            faqIntent.putExtra("offeringCode", offeringCode);
            getContext().startActivity(faqIntent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d(TAG, "start FaqProxyActivity error");
        }
    }

    private void openHotQuestions() {
        Request routerBuilder = DRouter.build("/help/activity/HotsQuestionsActivity")
                .putExtra("deviceName", deviceName)
                .putExtra("productId", productId)
                .putExtra("mac", macAddress)
                .putExtra("channel", "10018")
                .putExtra("regionCode", ProductConfig2.getInstance().getRegion())
                .putExtra("languageCode", RegionUtils.getLanguageCode())
                .putExtra("offeringCode", offeringCode)
                .putExtra("size", 20)
                .putExtra("siteCode", RegionUtils.getSiteCode());
        // The search option is added only outside the China region and only when search is
        // supported for this context.
        if (!RegionUtils.isChinaRegion() && RegionUtils.isSearchSupported(getContext())) {
            routerBuilder.putExtra("show_search", true);
        }
        routerBuilder.start();
    }

    private void openPromptLanguage() {
        // Taps that come too fast are dropped before anything is reported or opened.
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        BiReportUtils.dotting("oper_key", "20311001");
        CacheManager promptLanguageService = FentaViaHelper.getService(CacheManager.class, "/promptlanguage/service/PromptLanguageServiceApi");
        // The settings screen opens through an optional service; with no service bound, the tap
        // only logs an error.
        if (promptLanguageService != null) {
            promptLanguageService.openSettings(getContext(), macAddress);
        } else {
            LogUtils.e(TAG, "promptLanguageService is null, check whether this feature is required.");
        }
    }

    private void startPairNewDevice(String pairNewDeviceClassName) {
        BiReportUtils.dotting("oper_key", "20308001");
        // The checks run in order: a pairing flag from setMbbOnline gives the confirm dialog, a
        // matching product config gives a toast, and only otherwise does the pairing screen open
        // with this MAC.
        if (pairingFlow) {
            showPairQuestionDialog();
        } else if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            ToastUtils.showShortToastById(R.string.pair_device_firmware_low);
        } else {
            ActivityUtils.startActivityWithMac(getContext(), pairNewDeviceClassName, macAddress);
        }
    }

    // ============================ Click listeners ============================

    private void setFmEnabled(boolean isFmChecked) {
        BiReportUtils.dotting("oper_key", isFmChecked ? "20307002" : "20307001");
        getPresenter().setDeviceVisible(macAddress, isFmChecked);
    }

    private void setDropDetection(boolean isDropChecked) {
        // Unlike most reports here, this one uses the event id as the key and sends 1 or 0 as the
        // value.
        BiReportUtils.dotting("20322001", String.valueOf(isDropChecked ? 1 : 0));
        getPresenter().setFeatureState(FeatureMbbState.DROP_DETECTION_CAP_ABILITY, isDropChecked);
    }

    private void setSmartCharge(boolean isSmartChecked) {
        BiReportUtils.dotting("20323001", String.valueOf(isSmartChecked ? 1 : 0));
        getPresenter().setFeatureState(FeatureMbbState.SMART_CAP_CHARGING, isSmartChecked);
    }

    private void setFendaRo(boolean isEnableSetting) {
        BiReportUtils.dotting("oper_key",
            isEnableSetting ? "20309002" : "20309001");
        getPresenter().setDeviceReady(macAddress, isEnableSetting);
    }

    private void setTormeVan(boolean isChecked) {
        BiReportUtils.dotting("oper_key",
            isChecked ? "20320001" : "20320002");
        // Turning on while the presenter reports the feature as enabled first shows a reminder,
        // and the device is set only if the user confirms; turning off is sent directly.
        if (isChecked && getPresenter().isFeatureEnabled()) {
            showTormeVanReminder(isChecked);
        } else {
            getPresenter().setDeviceActive(macAddress, isChecked);
        }
    }

    private void setCallaLia(boolean isChecked) {
        BiReportUtils.dotting("oper_key",
            isChecked ? "20315002" : "20315001");
        getPresenter().setDeviceOnline(macAddress, isChecked);
    }

    private void setLargeEarMode(boolean isLargeEarChecked) {
        BiReportUtils.dotting("oper_key",
            isLargeEarChecked ? "20302001" : "20302002");
        getPresenter().setDeviceStatus(macAddress, isLargeEarChecked);
    }

    private void setLeftLightRecognition(boolean isChecked) {
        BiReportUtils.dotting("oper_key",
            isChecked ? "20318001" : "20318002");
        getPresenter().setDeviceEnabled(macAddress, isChecked);
    }

    /**
     * Routes a card tap or switch change by tag through up to three switch statements; null cards
     * and empty tags are ignored.
     */
    private void onCardSwitchChanged(final CardItemBean cardItemBean, final boolean isChecked) {
        if (cardItemBean == null) {
            return;
        }
        final String tag = cardItemBean.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        final String activityPath = cardItemBean.getActivityPath();
        final String packageName = cardItemBean.getActivityPackageName();
        final String titleId = cardItemBean.getTitleId();
        switch (tag) {
            // Both volume keys share one handler, so either value of volumeKey reaches the same
            // presenter call.
            case "big_volume":
            case "big_volume_new":
                setCallaLia(isChecked);
                break;
            case "left_light_recognition":
                setLeftLightRecognition(isChecked);
                break;
            case "sync_volume":
                getPresenter().setScanning(isChecked);
                break;
            case "smart_call_volume":
                setFendaRo(isChecked);
                break;
            case "smart_charge":
                setSmartCharge(isChecked);
                break;
            case "fm":
                setFmEnabled(isChecked);
                break;
            case "help":
                // Help is the only case that passes the package name, which later becomes the
                // package half of the FAQ component.
                openHelpService(activityPath, packageName, isChecked);
                break;
            case "drop_detection":
                setDropDetection(isChecked);
                break;
            case "large_ear_mode":
                setLargeEarMode(isChecked);
                break;
            case "charging_tip":
                getPresenter().setDeviceSelected(macAddress, isChecked);
                break;
            default:
                dispatchSwitchTagPrimary(tag, activityPath, titleId, isChecked);
                break;
        }
    }

    private void dispatchSwitchTagPrimary(final String tag, final String activityPath, final String titleId,
                                          final boolean isChecked) {
        switch (tag) {
            case "heart_rate_setting":
                // A tap on the heart rate card only clears the presenter's list; it does not use
                // isChecked.
                getPresenter().clearList();
                break;
            case "prompt_language":
                openPromptLanguage();
                break;
            case "headset_health_alert":
                setHeadsetHealthAlert(isChecked);
                break;
            case "voice_wakeup":
                setTormeVan(isChecked);
                break;
            case "game_low_latency":
            // Both low-latency tags share one handler, whichever of them setMbbFlags left visible.
            case "smart_game_low_latency":
                setVelveNex(isChecked);
                break;
            case "factory_reset":
                openFactoryReset();
                break;
            case "pare_new_device":
                startPairNewDevice(activityPath);
                break;
            default:
                dispatchSwitchTagSecondary(tag, activityPath, titleId, isChecked);
                break;
        }
    }

    private void dispatchSwitchTagSecondary(final String tag, final String activityPath, final String titleId,
                                            final boolean isChecked) {
        switch (tag) {
            case "silent_upgrade":
                showSilentUpgradeDialog(isChecked);
                break;
            case "alone_noise":
                BiReportUtils.dotting("20324001",
                        isChecked ? String.valueOf(1) : String.valueOf(0));
                getPresenter().setFeatureState(FeatureMbbState.ALONE_NOISE, isChecked);
                break;
            case "light_setting":
                Request builder = DRouter.build("/lightsetting/activity/LightSettingActivity")
                        .putExtra("mac", macAddress);
                builder.start();

                break;
            case "auto_shutdown":
                showAutoShutdownDialog();
                break;
            default:
                // Any tag not named in the three switches opens its card's activity path, and does
                // nothing when that path is empty.
                openModuleActivity(activityPath, titleId);
                break;
        }
    }

    // ============================ Dialog callbacks ============================

    private void showTormeVanReminder(boolean isChecked) {
        // The confirm button sends the original checked value to the presenter, and cancel only
        // reports and dismisses.
        new NewCustomDialog.TextBuilder(this)
            .setMessage(getResources().getString(R.string.voice_wakeup_reminder_title))
            .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                getResources().getColor(R.color.audiodevicekit_accent),
                (dialog, which) -> onOpenSwitchCancel(dialog, which))
            .addButton(getResources().getString(R.string.offline_find_device_enable_offline), true,
                (dialog, which) -> onOpenSwitchStart(isChecked, dialog, which))
            .setTitle(getResources().getString(R.string.pinch_chat_pinch_func_change_warning_dialog_title))
            .create()
            .show();
    }

    private void showAutoShutdownDialog() {
        // The picker lists dormantList, and a choice is sent to the presenter through
        // onAutoShutdownSelected.
        new NewCustomDialog.SelectListBuilder<DormantListBean>(getContext())
            .setItems(dormantList)
            .setCallback(dormantListBean -> onAutoShutdownSelected(dormantListBean))
            .setTitle(getResources().getString(R.string.auto_shutdown))
            .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                getResources().getColor(R.color.emui_accent),
                (coreDialog, which) -> dismissDialogOnly(coreDialog, which))
            .create()
            .show();
    }

    private void onNavigateBack(final View view) {
        finish();
    }

    private static void onOpenSwitchCancel(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "21308009");
        LogUtils.i(TAG, "showOpenSwitchDialog  cancel");
        dialog.dismiss();
    }

    private void onOpenSwitchStart(boolean isChecked, DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "21308008");
        LogUtils.i(TAG, "showOpenSwitchDialog  start");
        getPresenter().setDeviceActive(macAddress, isChecked);
        dialog.dismiss();
    }

    private void onAutoShutdownSelected(final DormantListBean item) {
        if (item != null) {
            getPresenter().showDeviceState(item);
            // data report
            BiReportUtils.dotting("oper_key", "20303001");
            // The second report sends the chosen setting value itself as the event value.
            BiReportUtils.dotting("20303002", String.valueOf(item.getSettingValue()));
        }
    }

    private void onDisableAutoUpdateClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Dismisses before sending false, so the device is changed only from this button and not
        // from cancel.
        getPresenter().setDeviceLocked(macAddress, false);
    }

    private void onPairDeviceConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        BiReportUtils.dotting("oper_key", "20308002");
        getPresenter().showDeviceName(macAddress);
    }

    private void onExitConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Leaves through onBackPressed, so the activity's normal back handling applies after a
        // successful pairing.
        onBackPressed();
    }

    private void onConfigLoaded(ConfigBean configBean) {
        // A null config leaves cards null and setupDone false, so the screen stays without a list
        // and onResume keeps skipping refreshes.
        if (configBean == null) {
            return;
        }
        LogUtils.i(TAG, "config param from AudioSupportApi");
        cards = configBean.getAudioSetting();
        // The offering code from the intent is replaced by the one derived from the product id.
        offeringCode = ProductHelper.getOfferingCode(productId);
        supportGeneralSettings = configBean.isSupportGeneralSettings();
        // Runs on whatever thread loadConfigAsync uses for its callback.
        setupCards(this.cards);
    }

    /**
     * True as soon as one card has default state 0, which is the same value filterCardItems never
     * removes for lack of ability.
     */
    private boolean hasDisabledCard() {
        for (CardItemBean item : cards) {
            if (item.getDefaultState() == 0) {
                return true;
            }
        }
        return false;
    }

    private void checkAamsAvailability(CardItemBean item, String cardTag) {

        // The three checks are independent; for example, an installed app with default state 0 and
        // a non-connecting presenter keeps the card, while failing any one check removes it.
        if (item.getDefaultState() == 1) {
            adapter.removeItem(cardTag);
        }

        // Checks that a particular companion app package is installed on the phone.
        if (!AppUtils.isAppInstalled(ContextUtils.getContext(), "com.huawei.audioaccessorymanager")) {
            LogUtils.d(TAG, "AamS-- not install AamS");
            adapter.removeItem(cardTag);
        }

        if(getPresenter().isConnecting()) {
            LogUtils.d(TAG, "AamS-- AamS not support health care");
            adapter.removeItem(cardTag);
        }
    }

    private static void dismissDialog(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissDialogQuiet(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissDialogOnly(final DialogInterface dialog1, int which) {
        dialog1.dismiss();
    }

    private boolean isDeviceBusy() {
        // True when the product config matches any one of three product checks; openHelpOrFaq then
        // goes straight to the hot questions screen.
        return ProductConfig2.getInstance().isHimalaya() || ProductConfig2.getInstance()
            .isHuaweiMusic() || ProductConfig2.getInstance().isHealth();
    }

    private boolean shouldOpenHelp(boolean isSelf) {
        // True only when the stored "isSelf" flag is set, the region is outside China and the
        // region is supported.
        return isSelf && !RegionUtils.isChinaRegion() && RegionUtils.isSupportedRegion(getContext());
    }

    private void openModuleActivity(final String activityPath, final String titleId) {
        // An empty path opens nothing and sends no report. The extras map carries the MAC, ids and
        // the card's title resource, which may be null.
        if (!TextUtils.isEmpty(activityPath)) {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("mac", macAddress);
            extras.put("deviceId", deviceId);
            extras.put("modelId", modelId);
            extras.put("productId", productId);
            extras.put("titleRes", titleId);
            ActivityUtils.startActivityWithExtras(getContext(), activityPath, extras);
            // The reports are sent after starting the activity and only for paths containing those
            // class names.
            if (activityPath.contains("TranslatorActivity")) {
                BiReportUtils.dotting("oper_key", "01328001");
            }
            if (activityPath.contains("HearingBaseSettingsActivity")) {
                BiReportUtils.dotting("oper_key", "20117001");
            }
        }
    }

    /**
     * The checks run in order and the first match wins. For example, with an assistant config,
     * isSelf true, a non-China region and a supported region, the first check fails and the help
     * screen opens; with isSelf false, the same config falls to hot questions.
     */
    private void openHelpOrFaq(boolean isSelf, String src, String module) {
        if (this.cards == null) {
            return;
        }
        // A busy product, or an assistant config that may not open help, goes to hot questions
        // before the help screen is considered.
        if (isDeviceBusy() || (ProductConfig2.getInstance().isAudioAssistant() && !shouldOpenHelp(isSelf))) {
            openHotQuestions();
            return;
        }
        if (shouldOpenHelp(isSelf)) {
            Request builder = DRouter.build("/helpandservice/activity/HelpActivity")
                .putExtra("mac", macAddress);
            builder.start();
            return;
        }
        // An accessory-manager config goes to hot questions; every other config falls through to
        // the FAQ component built from src and module.
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            openHotQuestions();
            return;
        }
        startFaqProxy(src, module);
    }

    private void openHelpService(final String activityPath, final String packageName, final boolean isChecked) {
        BiReportUtils.dotting("oper_key", "01310001");
        // The card's package name is passed as src and its activity path as module, which
        // startFaqProxy uses as the package and class of its ComponentName.
        openHelpOrFaq(PreferenceStore.getInstance().getBoolean("isSelf"), packageName, activityPath);
    }
}
