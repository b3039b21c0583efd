/*
 * Drives a spatial-audio card whose follow, fixed and off radios, on/off switch and room-mode text
 * mirror a mode state held by the shared ZendeDexManager, and sends the user's choices back
 * through it. State comes in through SPP reports or, in indHvs mode, through feature-state
 * callbacks from MbbAbilityCache, and every redraw ends in setZendeDexState(int), which greys the
 * card for values of 100 and up and otherwise picks a mode from state % 100. User writes store
 * currentType and lastType first, then call setZendeDexState(boolean), so a failed write redraws
 * the previous mode. Card visibility is decided in checkAbility and notifySupport together with
 * the widget service and the presenter, and connection changes arrive through setConnectState.
 * Listeners are registered under TAG in initView and removed again by releaseResources.
 */
package com.huawei.audiodevicekit.zendedex.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexWidgetService;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.net.model.ZendeDexBean;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.zendedex.ui.view.ZendeDexExperienceFragment;
import com.huawei.audiodevicekit.uikit.interfaces.Connectable;
import com.huawei.audiodevicekit.uikit.interfaces.IBaseCard;
import com.huawei.audiodevicekit.uikit.widget.ActionGroupWidget;
import com.huawei.audiodevicekit.uikit.widget.BetaMultiUsageTextView;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.aam.AamSdkManager;
import alritor.AamSdkClient2;
import device.ability.DeviceAbilityManager;
import app.view.BaseActivityCallbacks;
import app.deviceapi.DevicePlugin;
import app.whitelist.MbbAbilityCache;
import app.feature.FeatureAbilityListener;
import app.dialog.AppJumpUtils;
import valdaria.ValdaRia;
import app.evlavio.ZendeDexUtils;
import zendedex.presenter.ZendeDexWidgetPresenter;
import router.FentaViaHelper;
import security.KeyUtils;
import zendedex.ZendeDexConstants.SpatialModeType;
import zendedex.ZendeDexConstants.SpatialRoomType;
import zendedex.ZendeDexManager;
import zendedex.ZendeDexManager.SpatialInfoListener;
import storage.PreferenceStore;
import app.activity.SystemUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import click.ViewClickUtils;
import app.zendedex.ui.SwitchView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All listener registrations on shared singletons use TAG as their key, so one widget instance
 * replaces another's registrations instead of adding to them.
 */
public class ZendeDexWidget extends HwAdvancedCardView implements Connectable, IBaseCard, BaseActivityCallbacks,
    SwitchView {
    /**
     * ZendeDexWidget
     */
    public static final String TAG = "ZendeDexWidget";
    private static final String OPER_KEY = "oper_key";
    private BetaMultiUsageTextView betaModeText;
    private VoiceTipListener clickListener;
    /**
     * Package-private so FirstInMusicCallback can pass it on; releaseResources sets it to null.
     */
    Context context;
    /**
     * Package-private because FirstInMusicCallback calls it directly.
     */
    final ZendeDexManager audioManager = ZendeDexManager.getInstance();

    // 首次状态打点标志，打点后置为 false
    private boolean firstReportPending = true;
    /**
     * Gates the mode and page-code reports; setConnectState turns it on at every connect.
     */
    private boolean bigDataSwitchOn = false;
    /**
     * While false, setZendeDexState(int) drops every state, so nothing is drawn until a connect
     * arrives.
     */
    private boolean sppConnected = false;
    /**
     * In indHvs mode the state comes from MbbAbilityCache feature states instead of SPP reports,
     * and the music row stays hidden.
     */
    private boolean indHvs = false;
    /**
     * Whether the indHvs confirmation dialog has been accepted for this device; it is loaded from
     * and saved to PreferenceStore under a key hashed from deviceId.
     */
    private boolean indHvsFirstShown = false;

    private MultiUsageTextView switchText;
    private LinearLayout modeLayout;
    private MultiUsageTextView modeText;
    private HwAdvancedCardView cardView;
    private CustomDialog dialog;
    // mode card info
    private ZendeDexRadioButton followRadio;
    private ZendeDexRadioButton fixedRadio;
    private ZendeDexRadioButton closeRadio;
    private String deviceId;
    private ViewLifecycle<SwitchView> presenter;
    private MultiUsageTextView musicZone;
    private ZendeDexWidgetService widgetService;

    /**
     * currentType is the mode shown now; lastType is the mode that setZendeDexState(false) falls
     * back to after a failed write.
     */
    private SpatialModeType currentType;
    private SpatialModeType lastType;
    private ZendeDexWidgetPresenter spatialModel;
    private boolean connected;
    /**
     * Report code sent by onPause; the state setters overwrite it, and an empty value means
     * onPause sends nothing.
     */
    private String pageCode;
    /**
     * 卡片的类型
     */
    private int widgetType = 1;
    private ActionGroupWidget actionGroup;
    private LinearLayout musicLayout;
    private boolean networkRegistered = false;

    /**
     * Cleared by clearModeRadios when the state is greyed out, and set again only when an active
     * state is applied.
     */
    private volatile AtomicBoolean clickEnabled = new AtomicBoolean(true);
    /**
     * Once true, checkAbility shows the card at once and onAbilityResult can no longer hide it.
     */
    private boolean supportZendeDex = false;
    /**
     * While true, notifySupport ignores every call; onTitleChanged and a disconnect in
     * onWindowFocusChanged2 reset it.
     */
    private boolean indHvsQueried = false;

    /**
     * Both constructors run the same initView once super() has returned, so the field
     * initializers, including networkCallback, are already set.
     */
    public ZendeDexWidget(Context context) {
        super(context);
        initView(context);
    }

    public ZendeDexWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Must run before any use of spatialModel, because registerConfigListener and checkAbility
     * both call it.
     */
    private void initPresenter() {
        spatialModel = new ZendeDexWidgetPresenter();
        presenter = new PresenterBinder<>(spatialModel, this);
        presenter.attach();
    }

    private void initView(Context context) {
        // Runs first so that listeners keyed by TAG and left by an earlier initialisation are
        // removed; because it also nulls context, the assignment comes right after.
        releaseResources();
        LogUtils.i(TAG, "initView");
        this.context = context;
        if (context instanceof VoiceTipListener) {
            LogUtils.i(TAG, "get IClickSettingsListener");
            clickListener = (VoiceTipListener) context;
        }
        initPresenter();
        spatialModel.registerConfigListener();
        View cardContentView = LayoutInflater.from(context).inflate(R.layout.layout_spatial_audio_card_view, this);
        cardView = cardContentView.findViewById(R.id.card_view_bg);
        cardView.setClickAnimationEnable(false);
        betaModeText = cardContentView.findViewById(R.id.spatial_audio_textview);
        String mode = getResources().getString(R.string.spatial_audio_mode);
        betaModeText.setInfo(mode);
        musicZone = cardContentView.findViewById(R.id.hwmusic_zone);
        musicLayout = (LinearLayout) this.findViewById(R.id.ll_music);
        followRadio = cardContentView.findViewById(R.id.spatial_audio_follow);
        fixedRadio = cardContentView.findViewById(R.id.spatial_audio_fixed);
        closeRadio = cardContentView.findViewById(R.id.spatial_audio_close);
        actionGroup = cardContentView.findViewById(R.id.actionZendeDexSet);
        switchText = cardContentView.findViewById(R.id.spatial_audio_switch);
        modeLayout = cardContentView.findViewById(R.id.ll_mode);
        modeText = cardContentView.findViewById(R.id.spatial_audio_mode);
        // Applies the default layout of type 1; checkAbility may later switch to the configured
        // type.
        setWidgetType(widgetType);
        setupListeners();
        // sppConnected is still false here, so any state queried now is dropped until
        // setConnectState(true) refreshes it again.
        refreshState();

        registerSppListener();

        // deviceId has to be set before the three calls below, because each of them looks things
        // up by it.
        deviceId = Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
        initSpatialInfo(context);
        checkLaboratory();
        checkAbility(); // 检测空间音频
    }

    /**
     * Restricted regions skip all of this, so neither the info listener nor the network callback
     * is registered and networkRegistered stays false. Otherwise the music row is shown when the
     * device has a description, a later info load shows it unless indHvs is set, and an info
     * update hides it.
     */
    private void initSpatialInfo(Context context) {
        if (RegionUtils.isRestrictedRegion()) {
            return;
        }
        String description = DeviceAbilityManager.getInstance().getDescription(deviceId);
        if (!TextUtils.isEmpty(description)) {
            ThreadUtils.runOnUiThread(this::showMusicLayout);
        }
        audioManager.setSpatialInfoListener(new SpatialInfoListener() {
            @Override
            public void onInfoLoaded(List<ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO> contentSimpleInfos) {
                ThreadUtils.runOnUiThread(() -> {
                    if (indHvs) {
                        musicLayout.setVisibility(View.GONE);
                    } else {
                        musicLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onInfoUpdated() {
                ThreadUtils.runOnUiThread(() -> {
                    musicLayout.setVisibility(View.GONE);
                });
            }
        });
        // The flag lets releaseResources unregister only a callback that really was registered.
        NetworkUtils.registerNetworkCallback(context, networkCallback);
        networkRegistered = true;
    }

    /**
     * Returns true when the AAM package is missing or does not report capability 99. checkAbility
     * makes the same two checks inline.
     */
    private boolean isAamUnavailable() {
        if (!AamSdkClient2.isAamInstalled(ContextUtils.getContext())) {
            LogUtils.i(TAG, "aam sdk未安装: Aam unInstalled!");
            return true;
        }
        if (!AamSdkClient2.isSupportCapability(ContextUtils.getContext(), 99)) {
            LogUtils.i(TAG, "aam sdk不支持空间音频业务");
            return true;
        }
        return false;
    }

    /**
     * Decides the card's visibility step by step: no service or no spatial capability hides the
     * card, indHvs takes the independent path, and a known support shows the card. Otherwise the
     * support callback is registered and the config decides. With the config enabled, a missing
     * AAM or AAM capability sends the decision to the presenter's loadSupportState. With full AAM
     * support the card is hidden until a result arrives.
     */
    private void checkAbility() {
        widgetService = FentaViaHelper.getService(ZendeDexWidgetService.class,
                "/zendedex/service/ZendeDexWidgetHelper");
        if (widgetService == null) {
            LogUtils.w(TAG, "error get widget");
            notifySupport(false);
            return;
        }

        if (!isSpatialSupported()) {
            LogUtils.w(TAG, "phone is not hw");
            notifySupport(false);
            return;
        }

        if (indHvs) {
            setIndHvs(true);
            return;
        }

        if (supportZendeDex) {
            notifySupport(true);
            return;
        }
        // This is registered before the config check below, so a result from onAbilityResult can
        // still arrive after the config has hidden the card.
        widgetService.registerSpatialSupport(TAG, this::onAbilityResult);
        if (!spatialModel.isZendeDexSupported()) {
            LogUtils.w(TAG, "config not support");
            notifySupport(false);
            return;
        }

        setWidgetType(spatialModel.getConfigWidgetType());
        if (!AamSdkClient2.isAamInstalled(ContextUtils.getContext())) {
            LogUtils.i(TAG, "aam sdk未安装: Aam unInstalled!");
            spatialModel.loadSupportState(deviceId);
            return;
        }
        if (!AamSdkClient2.isSupportCapability(ContextUtils.getContext(), 99)) {
            LogUtils.i(TAG, "aam sdk不支持空间音频业务");
            spatialModel.loadSupportState(deviceId);
            return;
        }
        // The card stays hidden for now. The support check is requested here and again each time
        // AAM reports a connection.
        notifySupport(false);
        registerAamListener();
        requestSupportCheck();
    }

    private void registerAamListener() {
        AamSdkManager.getInstance().addConnectListener(TAG, isConnect -> onAamConnectStateChange(isConnect));
    }

    /**
     * Does nothing once support is known or when the service lookup failed.
     */
    private void requestSupportCheck() {
        if (!supportZendeDex) {
            if (widgetService == null) {
                return;
            }
            widgetService.checkSupportZendeDex(deviceId);
        }
    }

    /**
     * Every result goes through notifySupport, so it has no effect while indHvsQueried is set.
     */
    private void onAbilityResult(boolean isSupport) {
        LogUtils.i(TAG, "ZendeDex onAbilityQueryResult: isSupport = %s", isSupport);
        LogUtils.i(TAG, "isSupportZendeDex = %s", supportZendeDex);
        // Support is sticky: once supportZendeDex is true, a later negative result still shows
        // the widget.
        if (supportZendeDex) {
            notifySupport(true);
        } else {
            notifySupport(isSupport);
        }
    }

    /**
     * On a disconnect it asks AamSdkManager to bind for this device and hides the card; on a
     * connect it asks for the support check again.
     */
    private void onAamConnectStateChange(boolean isConnect) {
        LogUtils.i(TAG, "onAamSDKConnectStateChange:%s", isConnect);
        if (!isConnect) {
            AamSdkManager.getInstance().bindIfConnected(deviceId);
            notifySupport(false);
        } else {
            requestSupportCheck();
        }
    }

    /**
     * While indHvsQueried is set, this returns before anything changes, so supportZendeDex keeps
     * the true value that setSwitchOn stored.
     */
    private void notifySupport(boolean isSupport) {
        LogUtils.i(TAG, "isSupportIndHvs = %s, isShow = %s", indHvsQueried, isSupport);
        if (indHvsQueried) {
            return;
        }
        supportZendeDex = isSupport;
        spatialModel.updateWidgetVisibility(isSupport, widgetService, connected, deviceId);
    }

    /**
     * True when any one of three holds: the system device check passes, indHvs is set, or the
     * device ability value equals 1. For example, an ability of 2 on a phone that fails the device
     * check, with indHvs false, gives false.
     */
    private boolean isSpatialSupported() {
        int spatialSupport = DeviceAbilityManager.getInstance().getAbility(deviceId, TAG);
        boolean isSupportSpatialCapability = spatialSupport == 1;
        return SystemUtils.isHuaweiDevice() || indHvs || isSupportSpatialCapability;
    }

    private void setupListeners() {
        bindRadioClicks();
        setupHotZoneClicks();
        // Unlike the other handlers, the music zone has no fast-click filter; openMusicOrPrompt
        // checks only clickEnabled.
        ViewClickUtils.bindClick(musicZone, this::openMusicOrPrompt);
    }

    /**
     * 注册空间音频状态上报监听
     */
    private void registerSppListener() {
        // Registered under TAG; releaseResources and setIndHvs remove it under the same key.
        audioManager.registerReport(TAG, this::onSppMessage);
    }

    /**
     * Tears down what initView and setIndHvs register. Repeated calls skip the network unregister
     * because of the flag. Afterwards context is null, and onExperienceClosed checks for that.
     */
    private void releaseResources() {
        audioManager.unregisterReport(TAG);
        if (networkRegistered) {
            NetworkUtils.unregisterNetworkCallback(context, networkCallback);
            networkRegistered = false;
        }
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(TAG);
        context = null;
    }

    /**
     * Only setIndHvs registers this; ability updates are ignored and only state changes are
     * forwarded.
     */
    private void registerFeatureListener() {
        MbbAbilityCache.getInstance().registerAbilityStateListener(TAG, new FeatureAbilityListener() {
            @Override
            public void onFeatureStateChanged(FeatureState featureState, String deviceId) {
                onFeatureState(featureState);
            }

            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean featureAbilityBean) {
                // ignore
            }
        });
    }

    private void setupHotZoneClicks() {
        switchText.getSwitchViewHotZone().setOnClickListener(this::onSwitchClick);
        modeText.setOnClickListener(this::onDetailClick);
    }

    /**
     * Takes only switch reports: command 90, subMethod 4 and param 1. Everything else, including a
     * null extra, is dropped.
     */
    private void onSppMessage(byte cmd, Bundle extra) {
        if (cmd != 90 || extra == null) {
            return;
        }

        byte subMethod = extra.getByte("subMethod");
        byte feature = extra.getByte("param");

        if (subMethod == 4 && feature == 1) {
            // Example: a value byte of 0x02 becomes state 2, which is active and selects the fixed
            // mode through state % 100.
            byte data = extra.getByte("value");
            LogUtils.d(TAG, "registerSpatialReport switch:" + data);
            // The byte is read as unsigned, so raw values 128 to 255 stay at or above 100 and
            // grey the card out.
            setZendeDexState(data & 0xFF);
        }
    }

    /**
     * Null and unmapped room types both give an empty string. The mapping is the same as in
     * updateModeText, but this one returns the text for modeText instead of setting betaModeText.
     */
    private String modeName(SpatialRoomType roomType) {
        if (roomType == null) {
            return "";
        }
        String modeName = "";
        switch (roomType) {
            case SPATIAL_AUDIO_ROOM_DEFAULT:
                modeName = getResources().getString(R.string.spatial_audio_mode_default);
                break;
            case SPATIAL_AUDIO_ROOM_BOOK:
                modeName = getResources().getString(R.string.spatial_audio_mode_listen_book);
                break;
            case SPATIAL_AUDIO_ROOM_MOVIE:
                modeName = getResources().getString(R.string.spatial_audio_mode_cinemas);
                break;
            case SPATIAL_AUDIO_ROOM_RECORD:
                modeName = getResources().getString(R.string.spatial_audio_mode_music_hall);
                break;
            default:
                break;
        }
        return modeName;
    }

    /**
     * A null currentType goes to the fragment as mode -1. The fragment is attached, and the report
     * sent, only when the context implements VoiceTipListener.
     */
    private void openExperience() {
        ZendeDexExperienceFragment fragment = new ZendeDexExperienceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", typeToInt(currentType));
        bundle.putInt("widget_type", widgetType);
        boolean musicActive = AudioPlayer.getInstance(context).isMusicActive();
        bundle.putBoolean("isMusicPlaying", musicActive);
        bundle.putBoolean("spatial_audio_is_indhvs", indHvs);
        fragment.setArguments(bundle);

        // The close handler is set before the attach check, so it is in place whenever the
        // fragment is shown.
        fragment.setDialogHandle(this::onExperienceClosed);

        if (clickListener == null) {
            return;
        }
        clickListener.attachFragment(fragment);
        BiReportUtils.dotting(OPER_KEY, "01341004");
    }

    /**
     * Clears currentType so the same-mode shortcut in refreshState cannot skip the redraw;
     * onResume then refreshes the music row and the mode text.
     */
    private void onExperienceClosed() {
        if (context == null) {
            LogUtils.i(TAG, "mContext is null!");
            return;
        }
        currentType = null;
        refreshState();
        onResume();
    }

    private int typeToInt(SpatialModeType type) {
        if (type == null) {
            return -1;
        }
        return type.getIndex();
    }

    /**
     * When clicks are disabled it shows a toast. When neither music package is installed it offers
     * the install dialog. Otherwise it jumps to the app, and FirstInMusicCallback handles a
     * confirm.
     */
    private void openMusicOrPrompt() {
        if (!clickEnabled.get()) {
            ToastUtils.showShortToastById(R.string.hd_spatial_audio_disabled);
            return;
        }
        if (!AppUtils.isAppInstalled(context, "com.huawei.music")
                && !AppUtils.isAppInstalled(context, "com.android.mediacenter")) {
            LogUtils.d(TAG, "Huawei Music uninstalled!");
            ZendeDexUtils.showInstallHwMusicDialog(context);
            return;
        }
        AppJumpUtils.jumpToApp(context, "firstInMusic", new FirstInMusicCallback(this));
    }

    private void bindRadioClicks() {
        betaModeText.setOnClickListener(this::onModeClick);
        followRadio.setOnClickListener(this::onFollowClick);
        fixedRadio.setOnClickListener(this::onFixedClick);
        closeRadio.setOnClickListener(this::onOffClick);
    }

    /**
     * Clicks stay blocked until setZendeDexState sees a state below 100.
     */
    private void clearModeRadios() {
        // Blocking clicks here also means that isClickBlocked shows its toast for every radio,
        // switch and mode tap until an active state arrives.
        clickEnabled.set(false);
        fixedRadio.deselect();
        closeRadio.deselect();
        followRadio.deselect();
        // The switch is unchecked as well, so the next onSwitchClick after the card is re-enabled
        // takes the turn-on branch.
        switchText.setCheckedState(false);
    }

    /**
     * Shows the beta badge only when the laboratory service is found and verifies the product id
     * for the switch key.
     */
    private void checkLaboratory() {
        ValdaRia valdaRia =
                FentaViaHelper.getService(ValdaRia.class, "/laboratory/service/LaboratoryService");
        if (valdaRia == null) {
            return;
        }
        boolean isImv = valdaRia.verify(getCurrentDeviceProductId(), "LaboratorySpatialSwitch");
        if (isImv) {
            betaModeText.setBetaImvVisibility(VISIBLE);
        }
    }

    /**
     * Passing false only stores the flag. Passing true stops SPP reports, because state now comes
     * from the feature cache, hides the music row, changes the title and clears currentType, then
     * applies any cached feature state. currentType is assigned before setZendeDexState, so a
     * state dropped while disconnected is redrawn later by setConnectState.
     */
    public void setIndHvs(boolean isIndHvs) {
        this.indHvs = isIndHvs;
        if (!indHvs) {
            return;
        }
        indHvsFirstShown = PreferenceStore.getInstance().getBoolean(KeyUtils.hashPassword(deviceId + "key_indhvs_is_first"));
        audioManager.unregisterReport(TAG);
        musicLayout.setVisibility(GONE);
        betaModeText.setPrimacyTextView(getResources().getString(R.string.spatial_audio_ind_hvs_title));
        currentType = null;
        registerFeatureListener();
        FeatureState featureState = MbbAbilityCache.getInstance().
                getFeatureState(deviceId, FeatureMbbState.INDEPENDENT_SPATIAL_AUDIO);
        if (featureState == null) {
            return;
        }
        currentType = SpatialModeType.fromIndex(featureState.getState());
        setZendeDexState(featureState.getState());
        updateModeText(featureState.getFunctionOne());
        LogUtils.v(TAG, "setIndHvs featureKey:" + featureState.getFeatureKey().name()
                + "---" + featureState.getFunctionOne() + "---" + featureState.getState());
    }

    /**
     * Resetting indHvsQueried lets notifySupport change visibility again.
     */
    @Override
    public void onTitleChanged(String titleName) {
        indHvsQueried = false;
        if (clickListener == null) {
            return;
        }
        clickListener.onDismiss();
    }

    /**
     * Null states are ignored; the rest are posted to the UI thread before any view is touched.
     */
    private void onFeatureState(FeatureState featureState) {
        if (featureState == null) {
            return;
        }
        ThreadUtils.runOnUiThread(
                () -> {
                    onIndHvsState(featureState);
                });
    }

    /**
     * Feature keys other than INDEPENDENT_SPATIAL_AUDIO are ignored. Both mode texts are updated
     * on every matching call, but the radios are redrawn only when the state index differs from
     * currentType.
     */
    private void onIndHvsState(FeatureState featureState) {
        LogUtils.v(TAG, "IndHvs featureKey:" + featureState.getFeatureKey().name() + "---" + featureState.getFunctionOne()
                + "---" + featureState.getState());
        if (featureState.getFeatureKey() != FeatureMbbState.INDEPENDENT_SPATIAL_AUDIO) {
            return;
        }
        updateSwitchRange(featureState.getState(), featureState.getFunctionOne());
        SpatialRoomType roomType = SpatialRoomType.fromValue(featureState.getFunctionOne());
        modeText.setInfo(modeName(roomType));

        int state = featureState.getState();
        if (currentType != null && currentType.getIndex() == state) {
            LogUtils.d(TAG, "mCurrentMode "
                    + " it's the same mode");
            return;
        }
        currentType = SpatialModeType.fromIndex(state);
        setZendeDexState(state);
    }

    private void onModeClick(View view) {
        if (isClickBlocked(betaModeText, R.string.hd_spatial_audio_disabled)) {
            return;
        }
        openExperience();
    }


    /**
     * Sets betaModeText, while modeName feeds modeText. It needs a non-null context, and an
     * unmapped room type only logs.
     */
    private void updateModeText(int spatialValue) {
        SpatialRoomType roomType = SpatialRoomType.fromValue(spatialValue);
        switch (roomType) {
            case SPATIAL_AUDIO_ROOM_DEFAULT:
                betaModeText.setInfo(context.getString(R.string.spatial_audio_mode_default));
                break;
            case SPATIAL_AUDIO_ROOM_BOOK:
                betaModeText.setInfo(context.getString(R.string.spatial_audio_mode_listen_book));
                break;
            case SPATIAL_AUDIO_ROOM_MOVIE:
                betaModeText.setInfo(context.getString(R.string.spatial_audio_mode_cinemas));
                break;
            case SPATIAL_AUDIO_ROOM_RECORD:
                betaModeText.setInfo(context.getString(R.string.spatial_audio_mode_music_hall));
                break;
            default:
                LogUtils.d(TAG, "unknown mode");
                break;
        }
    }

    /**
     * Type-2 cards outside indHvs first refresh the room text. In indHvs mode the method only
     * calls enableIndependentZendeDex and returns, and the radios are redrawn by the feature-state
     * callbacks. Otherwise the queried state is applied unless it matches currentType.
     */
    private void refreshState() {
        if (widgetType == 2 && !indHvs) {
            SpatialRoomType roomType = SpatialRoomType.fromValue(audioManager.getZendeDexRoomState());
            modeText.setInfo(modeName(roomType));
        }
        if (indHvs) {
            LogUtils.d(TAG, "getIndHvsState");
            audioManager.enableIndependentZendeDex(getCurrentDeviceMac());
            return;
        }
        int state = audioManager.queryState(getCurrentDeviceMac());
        if (currentType != null && currentType.getIndex() == state) {
            LogUtils.d(TAG, "it's the same mode");
            return;
        }
        setZendeDexState(state);
    }

    /**
     * Runs on both gaining and losing focus, so the card re-reads the state on each change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        refreshState();
    }

    /**
     * This report is not gated by bigDataSwitchOn; it is sent for every active state applied.
     */
    private void reportEntranceDetail() {
        LogUtils.i(TAG, "spatialEntranceDetailDotting");
        BiReportUtils.dotting("41112001", "1");
    }

    /**
     * In indHvs mode the first follow or fixed choice for a device goes through the confirmation
     * dialog; the off choice never does.
     */
    private void onFollowClick(View view) {
        if (!indHvsFirstShown && indHvs) {
            showIndHvsDialog(followRadio, SpatialModeType.SPATIAL_AUDIO_TYPE_FOLLOW);
        } else {
            applySpatialType(followRadio, SpatialModeType.SPATIAL_AUDIO_TYPE_FOLLOW);
        }
    }

    private void onFixedClick(View view) {
        if (!indHvsFirstShown && indHvs) {
            showIndHvsDialog(fixedRadio, SpatialModeType.SPATIAL_AUDIO_TYPE_FIXED);
        } else {
            applySpatialType(fixedRadio, SpatialModeType.SPATIAL_AUDIO_TYPE_FIXED);
        }
    }

    private void onOffClick(View view) {
        applySpatialType(closeRadio, SpatialModeType.SPATIAL_AUDIO_TYPE_OFF);
    }

    /**
     * Only the positive button applies the mode and saves the flag; until it is pressed the flag
     * stays false, and the next follow or fixed click shows the dialog again.
     */
    private void showIndHvsDialog(View view, SpatialModeType mode) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext())
                .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE);
        builder.setTitle(getResources().getString(R.string.spatial_audio_open_indhvs_tips_conch));
        builder.setPositiveButton(getResources().getString(R.string.accessory_update_state_success),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        indHvsFirstShown = true;
                        PreferenceStore.getInstance()
                                .putBoolean(KeyUtils.hashPassword(deviceId + "key_indhvs_is_first"), true);
                        applySpatialType(view, mode);
                    }
                });
        dialog = builder.build();
        dialog.show();
    }

    private void showMusicLayout() {
        musicLayout.setVisibility(VISIBLE);
    }

    /**
     * Example: currentType is FIXED and the user picks FOLLOW. lastType becomes FIXED and
     * currentType becomes FOLLOW. If the write fails, setZendeDexState(false) redraws FIXED and
     * setZendeDexFixed puts currentType back to FIXED. In indHvs mode the send always counts as a
     * success.
     */
    private void applySpatialType(View view, SpatialModeType mode) {
        if (isClickBlocked(view, R.string.hd_spatial_audio_disabled)) {
            return;
        }
        if (currentType == mode) {
            return;
        }

        lastType = currentType;
        boolean success;
        if (indHvs) {
            audioManager.sendReport(getCurrentDeviceMac(), mode);
            success = true;
        } else {
            success = audioManager.setZendeDexMode(mode);
        }
        // currentType is set even on failure. setZendeDexState(false) then redraws lastType,
        // and setZendeDexOff/Follow/Fixed overwrite currentType with it.
        currentType = mode;
        setZendeDexState(success);
    }

    /**
     * The switch state decides the direction: checked turns the mode off and unchecked turns on
     * fixed. Unlike applySpatialType, it always writes through setZendeDexMode, with no indHvs
     * branch and no same-mode check, and it shows a different toast.
     */
    private void onSwitchClick(View view) {
        if (isClickBlocked(view, R.string.hd_spatial_audio_disabled_honey)) {
            return;
        }

        lastType = currentType;
        boolean success;
        if (switchText.getCheckedState()) {
            success = audioManager.setZendeDexMode(SpatialModeType.SPATIAL_AUDIO_TYPE_OFF);
            currentType = SpatialModeType.SPATIAL_AUDIO_TYPE_OFF;
            setZendeDexState(success);
        } else {
            success = audioManager.setZendeDexMode(SpatialModeType.SPATIAL_AUDIO_TYPE_FIXED);
            currentType = SpatialModeType.SPATIAL_AUDIO_TYPE_FIXED;
            setZendeDexState(success);
        }
    }

    private void onDetailClick(View view) {
        if (isClickBlocked(view, R.string.hd_spatial_audio_disabled_honey)) {
            return;
        }

        openExperience();
    }

    /**
     * A repeat tap within 100 ms is dropped silently before the enabled check, so it never shows a
     * toast; only a tap on a disabled card does.
     */
    private boolean isClickBlocked(View view, int messageResId) {
        if (FastClickUtils.getInstance().isViewFastClickWithin(view, 100L)) {
            return true;
        }
        if (!clickEnabled.get()) {
            ToastUtils.showShortToastById(messageResId);
            return true;
        }
        return false;
    }

    /**
     * Listen Network Callback
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        // Each time a network becomes available, the manager is started again with the current
        // context and deviceId.
        @Override
        public void onAvailable(@NonNull Network network) {
            LogUtils.d(TAG, "onAvailable");
            if (audioManager != null) {
                audioManager.start(context, deviceId);
            }
        }
    };

    /**
     * onCardDestroy
     */
    @Override
    public void onInitView() {
        // This only releases listeners and clears context; nothing is initialised here.
        LogUtils.d(TAG, "onCardDestroy");
        releaseResources();
    }

    /**
     * This handler receives the connection flag. On connect it re-reads deviceId and registers the
     * presenter's feature listener. On disconnect it clears indHvsQueried and releases that
     * listener. Then the service is told the new state when the phone passes the spatial check.
     */
    @Override
    public void onWindowFocusChanged2(boolean isConnected) {
        LogUtils.i(TAG, "onSppConnected:%s", isConnected);
        if (isConnected) {
            deviceId = Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
            spatialModel.registerFeatureListener(deviceId);
        } else {
            indHvsQueried = false;
            spatialModel.releaseFeatureListener();
        }
        connected = isConnected;

        if (isSpatialSupported() && widgetService != null) {
            LogUtils.w(TAG, "phone is support");
            widgetService.showWidget(connected);
        }
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        // The music row is hidden in restricted regions and in indHvs mode. Otherwise it is shown
        // only when the device has a description, and betaModeText is refreshed from the
        // presenter's room state.
        if (RegionUtils.isRestrictedRegion(context) || indHvs) {
            musicLayout.setVisibility(GONE);
        } else {
            String description = DeviceAbilityManager.getInstance().getDescription(deviceId);
            boolean isVisible = !TextUtils.isEmpty(description);
            musicLayout.setVisibility(isVisible ? VISIBLE : GONE);
            int spaceRoomState = spatialModel.getZendeDexRoomState();
            LogUtils.i(TAG, "zendeDexRoomState = %s", spaceRoomState);
            updateModeText(spaceRoomState);
        }
    }

    /**
     * onSaveState
     */
    @Override
    public void onSaveState(Bundle outState) {

    }

    /**
     * onPause
     */
    @Override
    public void onPause() {
        // Sends the page code of the last state that was applied, and only while reporting is on.
        if (bigDataSwitchOn && !TextUtils.isEmpty(pageCode)) {
            BiReportUtils.dotting(OPER_KEY, pageCode);
        }
    }

    /**
     * 设置开关是否发生变化
     */
    @Override
    public void setSwitchOn(boolean isSwitchOn) {
        // Acts only when the service exists, AAM is unavailable and no indHvs query has run. False
        // hides the card and records ability 2. True sets indHvsQueried and supportZendeDex, shows
        // the card and records ability 1, the value isSpatialSupported treats as capable.
        if (widgetService == null) {
            return;
        }

        if (!isAamUnavailable()) {
            return;
        }
        if (indHvsQueried) {
            return;
        }
        if (!isSwitchOn) {
            widgetService.hideWidget();
            DeviceAbilityManager.getInstance().updateAbilityAsync(deviceId, TAG, 2);
        } else {
            indHvsQueried = true;
            supportZendeDex = true;
            widgetService.setIndHvs(true);
            widgetService.showWidget(connected);
            DeviceAbilityManager.getInstance().updateAbilityAsync(deviceId, TAG, 1);
        }
    }

    /**
     * 设置卡片连接状态变化
     * 可能发生在连接、断开连接
     *
     * @param connectState connectState
     */
    @Override
    public void setConnectState(boolean connectState) {
        // Only a repeated connected state after support is known is skipped. For example, true
        // twice with support known ignores the second call, while false twice runs both. A
        // disconnect dims the card to 0.38 alpha, disables the controls and clears currentType.
        LogUtils.d(TAG, "setConnectState = " + connectState);
        if (connectState == sppConnected && connectState && supportZendeDex) {
            LogUtils.d(TAG, "connectState is same connected!");
            return;
        }
        // Set before refreshState below, because setZendeDexState(int) drops every state while
        // this is false.
        sppConnected = connectState;
        cardView.setClickable(connectState);
        cardView.setEnabled(connectState);
        betaModeText.setClickable(connectState);
        betaModeText.setEnabled(connectState);
        musicZone.setClickable(connectState);
        musicZone.setEnabled(connectState);
        switchText.getSwitchViewHotZone().setClickable(connectState);
        switchText.getSwitchViewHotZone().setEnabled(connectState);
        modeText.setClickable(connectState);
        modeText.setEnabled(connectState);
        setAlpha(connectState ? 1f : 0.38f);
        fixedRadio.setConnectState(connectState);
        closeRadio.setConnectState(connectState);
        followRadio.setConnectState(connectState);
        if (connectState) {
            setBigDataSwitch(true);
            refreshState();
        } else {
            currentType = null;
        }
        // This redraws a mode stored by setIndHvs or the feature callbacks, which would otherwise
        // have been dropped while disconnected.
        if (indHvs && currentType != null) {
            setZendeDexState(currentType.getIndex());
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * setBigDataSwitch
     *
     * @param bigDataSwitchOn bigDataSwitchOn
     */
    public void setBigDataSwitch(boolean bigDataSwitchOn) {
        this.bigDataSwitchOn = bigDataSwitchOn;
        LogUtils.i(TAG, "空间音频打点状态：isBigDataSwitchOn = %s", bigDataSwitchOn);
    }

    /**
     * 设置空间音频开关状态
     *
     * @param state state
     */
    public void setZendeDexState(int state) {
        // -1 means no state. Values of 100 and up grey the card and block clicks without choosing
        // a mode, for example 101. Anything lower is active; for example 2 draws fixed. Other
        // negative values count as active and fall to the unknown branch of setSpatialAudoByType.
        if (!sppConnected) {
            LogUtils.i(TAG, "setZendeDexState fail, SPP is disconnected, return");
            return;
        }
        if (state == -1) {
            LogUtils.i(TAG, "setZendeDexState:%s, return", state);
            return;
        }
        // 状态值不小于 100 时卡片置灰
        boolean isActive = state < 100;
        LogUtils.i(TAG, "setZendeDexState:%s, isSpatialCardActive:%s", state, isActive);
        if (!isActive) {
            clearModeRadios();
        }
        fixedRadio.setIconAndTextAlpha(isActive ? 1.0f : 0.4f);
        closeRadio.setIconAndTextAlpha(isActive ? 1.0f : 0.4f);
        followRadio.setIconAndTextAlpha(isActive ? 1.0f : 0.4f);
        betaModeText.setBtvInfoAlpha(isActive ? 1.0f : 0.4f);
        switchText.getSwitchViewHotZone().setAlpha(isActive ? 1.0f : 0.4f);
        modeText.setBtvInfoAlpha(isActive ? 1.0f : 0.4f);
        musicZone.setBtvInfoAlpha(isActive ? 1.0f : 0.4f);
        if (!isActive) {
            return;
        }
        // This is the only place clicks are enabled again after a greyed state.
        clickEnabled.set(true);

        setSpatialAudoByType(state);
        reportEntranceDetail();
    }

    /**
     * Maps 0 to off, 1 to follow and 2 to fixed, and sets lastType to the same mode, so a later
     * failed write falls back to this reported state. These device-reported states pass false to
     * the setters, while setZendeDexState(boolean) passes true. An unknown type empties pageCode.
     */
    private void setSpatialAudoByType(int state) {
        int type = state % 100;
        switch (type) {
            case 0: {
                setZendeDexOff(false);
                lastType = SpatialModeType.SPATIAL_AUDIO_TYPE_OFF;
                pageCode = "01241003";
                reportOperation("01141003");
                break;
            }
            case 1: {
                setZendeDexFollow(false);
                lastType = SpatialModeType.SPATIAL_AUDIO_TYPE_FOLLOW;
                pageCode = "01241001";
                reportOperation("01141001");
                break;
            }
            case 2: {
                setZendeDexFixed(false);
                lastType = SpatialModeType.SPATIAL_AUDIO_TYPE_FIXED;
                pageCode = "01241002";
                reportOperation("01141002");
                break;
            }
            default:
                pageCode = "";
                LogUtils.d(TAG, "unknown type");
                break;
        }
    }

    /**
     * setZendeDexState
     *
     * @param state state
     */
    public void setZendeDexState(boolean state) {
        // True redraws currentType and false redraws lastType; if that type is null nothing
        // changes. Unlike reportOperation, the mode event is sent on every call while reporting is
        // on.
        SpatialModeType type = state ? currentType : lastType;
        if (type == null) {
            LogUtils.e(TAG, "Not init!");
            return;
        }
        String mode = "";
        switch (type) {
            case SPATIAL_AUDIO_TYPE_FIXED:
                setZendeDexFixed(true);
                pageCode = "01241002";
                mode = "01341002";
                break;
            case SPATIAL_AUDIO_TYPE_OFF:
                setZendeDexOff(true);
                pageCode = "01241003";
                mode = "01341003";
                break;
            case SPATIAL_AUDIO_TYPE_FOLLOW:
                setZendeDexFollow(true);
                pageCode = "01241001";
                mode = "01341001";
                break;
            default:
                pageCode = "";
                LogUtils.d(TAG, "unknown type");
                break;
        }
        if (bigDataSwitchOn && !TextUtils.isEmpty(mode)) {
            BiReportUtils.dotting(OPER_KEY, mode);
        }
    }

    /**
     * setWidgetType
     *
     * @param widgetType widgetType
     */
    public void setWidgetType(int widgetType) {
        // Type 2 shows the switch and mode row and hides the beta text and action group; type 1
        // does the reverse. Any other value changes only the field.
        this.widgetType = widgetType;
        LogUtils.i(TAG, "currentWidgetType = %s", widgetType);
        if (widgetType == 2) {
            betaModeText.setVisibility(GONE);
            actionGroup.setVisibility(GONE);

            switchText.setVisibility(VISIBLE);
            modeLayout.setVisibility(VISIBLE);
        } else if (widgetType == 1) {
            betaModeText.setVisibility(VISIBLE);
            actionGroup.setVisibility(VISIBLE);

            switchText.setVisibility(GONE);
            modeLayout.setVisibility(GONE);
        }
    }

    /**
     * Each of the three setters deselects the other two radios, loads its animation resource,
     * selects its own radio, sets the switch (checked for fixed and follow, unchecked for off) and
     * stores its mode as currentType.
     */
    private void setZendeDexFixed(boolean isFromMember) {
        closeRadio.deselect();
        followRadio.deselect();

        fixedRadio.setResource("json_image/fixed.json");
        fixedRadio.setSelectedLottie(isFromMember);
        switchText.setCheckedState(true);
        currentType = SpatialModeType.SPATIAL_AUDIO_TYPE_FIXED;
    }

    private void setZendeDexFollow(boolean isFromMember) {
        fixedRadio.deselect();
        closeRadio.deselect();

        followRadio.setResource("json_image/follow.json");
        followRadio.setSelectedLottie(isFromMember);
        switchText.setCheckedState(true);
        currentType = SpatialModeType.SPATIAL_AUDIO_TYPE_FOLLOW;
    }

    private void setZendeDexOff(boolean isFromMember) {
        followRadio.deselect();
        fixedRadio.deselect();

        closeRadio.setResource("json_image/close.json");
        closeRadio.setSelectedLottie(isFromMember);
        switchText.setCheckedState(false);
        currentType = SpatialModeType.SPATIAL_AUDIO_TYPE_OFF;
    }

    /**
     * switchState is only logged; the room state alone updates betaModeText.
     */
    @Override
    public void updateSwitchRange(int switchState, int roomState) {
        LogUtils.i(TAG, "switchState: %s, roomState: %s", switchState, roomState);
        updateModeText(roomState);
    }

    /**
     * Sends only the first reported state per widget while reporting is on. For example, if
     * reporting is off for the first state, the flag stays pending and the next state is sent.
     */
    private void reportOperation(String mode) {
        if (!bigDataSwitchOn || !firstReportPending || TextUtils.isEmpty(mode)) {
            return;
        }
        BiReportUtils.dotting(OPER_KEY, mode);
        firstReportPending = false;
    }
}
