/*
 * Runs the spatial audio experience sheet, which shows a mode tab bar, four room cards, up to
 * three recommended content items and a nested media fragment. setupViews reads the device, mode
 * and widget type from the arguments, loads the current mode, and then decides whether to show the
 * media fragment or reset the room state. Callbacks from the presenter's ContentListView and
 * device reports then update the tabs, the room checks and the wear state. Resource release is
 * guarded by a flag, so closing the sheet and then destroying the fragment releases only once.
 * Analytics keys come from the selected room and the play time of each mode.
 */
package com.huawei.audiodevicekit.zendedex.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.privacystatement.entity.AamPrivacyFeature;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.net.model.ZendeDexBean.ColumnInfoExsDTO;
import com.huawei.audiodevicekit.net.model.ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.uikit.widget.CustomTabLayout;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkStatusManager;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import app.bluetooth.control.BluetoothDeviceManager;
import app.deviceapi.DevicePlugin;
import privacy.AamPrivacyStatementApi;
import com.google.gson.reflect.TypeToken;
import app.zendedex.ui.ContentListView;
import app.zendedex.ui.ZendeDexView;
import app.evlavio.ZendeDexUtils;
import click.ViewClickUtils;
import common.ReleasableHandle;
import device.ability.DeviceAbilityManager;
import router.FentaViaHelper;
import zendedex.ZendeDexConstants.SpatialModeType;
import zendedex.ZendeDexConstants.SpatialRoomType;
import zendedex.ZendeDexManager;
import zendedex.presenter.ZendeDexExperiencePresenter;

import java.util.List;

/**
 * 空间音频体验页
 */
public class ZendeDexExperienceFragment extends MyBaseFragment<ZendeDexView, ContentListView>
        implements ContentListView, NetworkStatusManager.NetworkChangeListener {

    /**
     * Shared singleton used to query the mode for a MAC and to register and unregister the command
     * report listener under TAG.
     */
    private final ZendeDexManager deviceCommandManager = ZendeDexManager.getInstance();
    private HwTextView titleView;
    private ImageView tipsView;
    private ImageView closeView;
    private CustomTabLayout tabLayout;
    private TextView modeTitle;
    private HwAdvancedCardView modeCard;
    private MultiLayerTextView defaultModeView;
    private MultiLayerTextView movieModeView;
    private MultiLayerTextView recordModeView;
    private MultiLayerTextView theaterModeView;
    private HwProgressBar progressBar;
    private LinearLayout musicZoomLayout;
    private MusicInfoView musicInfo1;
    private MusicInfoView musicInfo2;
    private MusicInfoView musicInfo3;
    private BaseTextView subTitleView;
    private BaseTextView moreView;
    /**
     * Mode index, or -1 when unset. It comes from the "mode" argument or from updateContentRange,
     * and loadZendeDexType overwrites it with a device query unless isIndHvs is set.
     */
    private int modeState = -1;
    /**
     * A value of 2 selects the two-tab on/off layout in applyWidgetType; other values use the
     * three-tab layout. It is also passed to the tips page and used to map tab positions to modes.
     */
    private int widgetType;
    /**
     * Starts empty so that BluetoothUtils.checkMac fails and setupViews falls back to the current
     * device MAC when no valid "mac" argument is given.
     */
    private String mac = "";
    private String productId;
    private boolean hasDevice = false;
    // 是否正在播放
    private boolean isMusicPlaying = false;
    // 页面暂停时上报的房间类型打点 key
    private String reportKey;
    // 当前模式播放计时起点
    private long playStartTime;
    private String TAG = "ZendeDexExperienceActivity";
    private VoiceTipListener host;
    // 指示是否第一次进入可以上报
    private boolean firstReport = true;

    private ReleasableHandle dialogHandle;
    /**
     * Kept by showContentList only when it holds at least three items, so the open*Content
     * handlers can index 0 to 2.
     */
    private List<ContentSimpleInfosDTO> contentList;
    private SpatialModeType currentType;
    /**
     * Mode whose play time is currently being measured; onPause reports its duration.
     */
    private SpatialModeType lastType;
    private MediaControlFragment mediaControlFragment;
    /**
     * Guards unregisterWearListener so the network listener is removed only if
     * registerWearListener actually added it.
     */
    private boolean wearListenerRegistered = false;
    private boolean isIndHvs = false;
    /**
     * Set on the first releaseResources call so that finish and onDestroy do not both run the
     * teardown.
     */
    private boolean resourcesReleased = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spatial_audio_experiencel;
    }

    @Override
    public void onConnected() {
        LogUtils.d(TAG, "onAvailable");
        // Asks the presenter to open the room page for the current MAC.
        getPresenter().openRoomPage(getContext(), mac);
    }

    @Override
    public void showContentError() {
        // Tells the media fragment that the wear state is true, if that fragment has been created.
        LogUtils.d(TAG, "onDoubleEarsWear");
        if (mediaControlFragment != null) {
            mediaControlFragment.onWearStateChanged(true);
        }
    }

    @Override
    public void clearContent() {
        musicZoomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContentLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        showMediaFragment();
    }

    @Override
    public void hideContentLoading() {
        // Runs the same close path as the close button: releases resources and notifies the host.
        finish();
    }

    @Override
    public void selectContent(int position) {
        LogUtils.d(TAG, "onSolvoRiaStatusQueryFail");
    }

    @Override
    public void showContentList(List<ContentSimpleInfosDTO> list) {
        // Fewer than three items leaves the section unchanged, with no visibility change and no
        // stored list. With five items, only the first three are bound.
        if (list.size() < 3) {
            return;
        }
        contentList = list;
        musicZoomLayout.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.VISIBLE);
        moreView.setEnabled(true);
        ContentSimpleInfosDTO musicItem1 = list.get(0);
        ContentSimpleInfosDTO musicItem2 = list.get(1);
        ContentSimpleInfosDTO musicItem3 = list.get(2);
        bindMusicInfo(musicItem1, musicInfo1);
        bindMusicInfo(musicItem2, musicInfo2);
        bindMusicInfo(musicItem3, musicInfo3);
    }

    @Override
    public void showContentEmpty() {
        // The spinner is hidden in both branches. The media fragment appears only when a mode is
        // known and the config file exists; otherwise a download-failure toast is shown.
        if (null != progressBar) {
            progressBar.setVisibility(View.GONE);
        }
        if (!isZendeDexSupported()) {
            // 展示下载文件失败提示
            ToastUtils.showShortToastByResId(getContext(), R.string.spatial_audio_download_fail_toast);
        } else {
            showMediaFragment();
        }
    }

    @Override
    public void hideContentList() {
        ToastUtils.showShortToastById(R.string.mermaid_fitting_detect_tip);
    }

    @Override
    public void showContentMore() {
        LogUtils.d(TAG, "onSingleOrNothingEarWear");
        if (mediaControlFragment != null) {
            mediaControlFragment.onWearStateChanged(false);
        }
    }

    @Override
    public void updateContentRange(int state, int msg) {
        // The incoming state replaces modeState, but loadZendeDexType queries the device again
        // unless isIndHvs is set. In that case the device value wins.
        modeState = state;
        LogUtils.v(TAG, "switchState roomState:" + modeState + "-----" + msg);
        loadZendeDexType();
        // Posted to the view's queue so the room selection is applied after loadZendeDexType,
        // which posts its own update first; both run in posting order.
        defaultModeView.post(new Runnable() {
            @Override
            public void run() {
                updateRoomSelection(SpatialRoomType.fromValue(msg));
            }
        });
    }

    @Override
    public void onDisconnected() {
        LogUtils.d(TAG, "onUnavailable");
    }

    @Override
    public void refreshContent() {
        LogUtils.d(TAG, "onBTConnected");
    }

    @Override
    public ZendeDexView createPresenter() {
        return new ZendeDexExperiencePresenter();
    }

    @Override
    public ContentListView getUiImplement() {
        return this;
    }

    @Override
    protected void initViews(View view) {
        // Every view used later by applyWidgetType, setModeEnabled and the room handlers is looked
        // up here. The report listener is registered last, once those views exist.
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(getResources().getString(R.string.spatial_audio));
        tipsView = view.findViewById(R.id.image_tips);
        tipsView.setOnClickListener(this::onTipsClick);
        closeView = view.findViewById(R.id.close_sheet);
        closeView.setOnClickListener(this::onCloseClick);
        tabLayout = view.findViewById(R.id.custom_tab_layout_view);
        // The default three-tab titles are set here; applyWidgetType may replace them with the
        // two-tab set.
        tabLayout.setTitle(new String[] {
            getResources().getString(R.string.base_none),
            getResources().getString(R.string.spatial_audio_fixed),
            getResources().getString(R.string.spatial_audio_follow)
        });
        modeTitle = view.findViewById(R.id.mode_title);
        modeCard = view.findViewById(R.id.mode_card);
        defaultModeView = view.findViewById(R.id.mode_default);
        movieModeView = view.findViewById(R.id.mode_watch_movie);
        recordModeView = view.findViewById(R.id.mode_recording_studio);
        theaterModeView = view.findViewById(R.id.mode_theaters);
        progressBar = view.findViewById(R.id.progress_bar);
        musicZoomLayout = view.findViewById(R.id.ll_hwmusic_zoom);
        musicInfo1 = view.findViewById(R.id.music_info_1);
        musicInfo2 = view.findViewById(R.id.music_info_2);
        musicInfo3 = view.findViewById(R.id.music_info_3);
        subTitleView = view.findViewById(R.id.tv_sub_title);
        moreView = view.findViewById(R.id.tv_more);
        deviceCommandManager.registerReport(TAG, this::onCommandReceived);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // host stays null when the attaching context does not implement VoiceTipListener, and
        // finish then skips the onShow call.
        if (context instanceof VoiceTipListener) {
            host = (VoiceTipListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isIndHvs = args.getBoolean("spatial_audio_is_indhvs", false);
        }
        // IndHvs pages skip the privacy prompt. If the privacy service cannot be found, the page
        // also stays open without a prompt.
        if (isIndHvs) {
            return;
        }
        AamPrivacyStatementApi privacyStatement = FentaViaHelper
            .getService(AamPrivacyStatementApi.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (privacyStatement == null) {
            return;
        }
        // onPrivacyResult closes the sheet when the user does not agree.
        privacyStatement.showPrivacyFeature(AamPrivacyFeature.AUDIO_DEVICE_MANAGEMENT, this::onPrivacyResult);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        Bundle bundle = getArguments();
        if (null != bundle) {
            mac = bundle.getString("mac");
            productId = bundle.getString("productId");
            isMusicPlaying = bundle.getBoolean("isMusicPlaying", false);
            isIndHvs = bundle.getBoolean("spatial_audio_is_indhvs", false);
            modeState = bundle.getInt("mode", -1);
            currentType = SpatialModeType.fromIndex(modeState);
            LogUtils.d(TAG, BluetoothUtils.convertMac(mac) + "  " + productId + "  " + isMusicPlaying);
            // A device is used only when the MAC passes checkMac and a product id is present. The
            // product id is set on the device plugin, the MAC becomes the current device, and an
            // SPP connection is requested before the room name is shown.
            if (BluetoothUtils.checkMac(mac) && !TextUtils.isEmpty(productId)) {
                hasDevice = true;
                Plugin.get(DevicePlugin.class).setProductId(productId);
                setCurrentDeviceMac(mac);
                BluetoothDeviceManager.getInstance().connectSppIfForeground(mac);
                getPresenter().showRoomName(productId);
            } else {
                // 不存在设备
                getPresenter().setRoomEnabled(true);
                widgetType = bundle.getInt("widget_type", 1);
                applyWidgetType(widgetType);
            }
            LogUtils.i(TAG, "isMusicPlaying: %s, isIndHvs: %s, mode: %s, mWidgetType: %s", isMusicPlaying,
                isIndHvs, modeState, widgetType);
        }
        // This check also runs when there were no arguments. An invalid or missing MAC is replaced
        // with the current device MAC, and hasDevice is forced to false.
        if (!BluetoothUtils.checkMac(mac)) {
            hasDevice = false;
            mac = getCurrentDeviceMac();
            LogUtils.d(TAG, "getCurrentMac:" + BluetoothUtils.convertMac(mac));
        }
        getPresenter().showMessage(mac);
        // IndHvs pages show the room loading state and hide the room settings, and
        // loadZendeDexType then skips the device query.
        if (isIndHvs) {
            getPresenter().showRoomLoading();
            getPresenter().hideRoomSettings();
        }
        // 初始化当前空间音频模式控制
        loadZendeDexType();
        // 初始化界面背景动画
        if (ProductConfig2.getInstance().isSmartAudio()) {
            showMediaFragment();
        } else if (isZendeDexSupported()) {
            showMediaFragment();
        } else {
            getPresenter().resetRoomState();
        }
        getPresenter().hideSaving();
        // Runs after the mode is loaded. It is skipped for restricted regions and IndHvs pages.
        registerWearListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Teardown order: presenter tip for the MAC, drop the command report and network listeners,
     * presenter room list, stop audio focus and playback, presenter saving state, then release any
     * dialog handle set through setDialogHandle.
     */
    private void releaseResources() {
        if (resourcesReleased) {
            return;
        }
        resourcesReleased = true;
        getPresenter().showRoomTip(mac);
        deviceCommandManager.unregisterReport(TAG);
        unregisterWearListener();
        getPresenter().showRoomList();
        // 停止播放音频
        AudioPlayer.getInstance(ContextUtils.getContext()).abandonAudioFocus();
        AudioPlayer.getInstance(ContextUtils.getContext()).stopPlayer();
        getPresenter().showSaving();
        if (dialogHandle != null) {
            dialogHandle.release();
        }
    }

    @Override
    public void onPause() {
        // 页面不可见时记录播放（跳转）时长
        reportPlayDuration(lastType);
        // 上报当前房间类型
        if (!TextUtils.isEmpty(reportKey)) {
            BiReportUtils.dotting("oper_key", reportKey);
            firstReport = false;
        }
        super.onPause();
        getPresenter().showEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().hideRoomList();
        // Restarts the play clock used by reportPlayDuration for the next span.
        playStartTime = System.currentTimeMillis();
    }

    @Override
    public void scrollToTop() {
        // The presenter's room count is used as the widget type, so a count of 2 switches to the
        // on/off tabs.
        widgetType = getPresenter().getRoomCount();
        applyWidgetType(widgetType);
    }

    private void bindMusicInfo(ContentSimpleInfosDTO item, MusicInfoView musicInfo) {
        // The image is set only when the item has a content ID. Name and subtitle are always set.
        if (item.getContentID() != null) {
            musicInfo.setImageRes(item.getPicture().getBigImgURL());
        }
        musicInfo.setPrimacyText(item.getContentName());
        musicInfo.setSecondaryText(item.getSubTitle());
    }

    private void openFirstContent() {
        // Reports the item name under event "42301003", then opens its detail page by content ID.
        // The second and third handlers do the same for indexes 1 and 2.
        BiReportUtils.dotting("42301003", contentList.get(0).getContentName());
        ContentSimpleInfosDTO first = contentList.get(0);
        getPresenter().openRoomDetail(getContext(), first.getContentID());
    }

    private void openSecondContent() {
        BiReportUtils.dotting("42301003", contentList.get(1).getContentName());
        ContentSimpleInfosDTO second = contentList.get(1);
        getPresenter().openRoomDetail(getContext(), second.getContentID());
    }

    private void openThirdContent() {
        BiReportUtils.dotting("42301003", contentList.get(2).getContentName());
        ContentSimpleInfosDTO third = contentList.get(2);
        getPresenter().openRoomDetail(getContext(), third.getContentID());
    }

    private void selectDefaultRoom() {
        applyRoomMode(SpatialRoomType.SPATIAL_AUDIO_ROOM_DEFAULT);
    }

    private void selectMovieRoom() {
        applyRoomMode(SpatialRoomType.SPATIAL_AUDIO_ROOM_MOVIE);
    }

    private void selectRecordRoom() {
        applyRoomMode(SpatialRoomType.SPATIAL_AUDIO_ROOM_RECORD);
    }

    private void selectBookRoom() {
        applyRoomMode(SpatialRoomType.SPATIAL_AUDIO_ROOM_BOOK);
    }

    private void openZendeDexSettings() {
        // An empty content ID is passed to open the detail page without a specific item.
        getPresenter().openRoomDetail(getContext(), "");
        BiReportUtils.dotting("oper_key", "42301002");
    }

    /**
     * Only a report with subMethod 4 and param 1 is handled. Its value byte is the switch state.
     */
    private void handleSpatialReport(Bundle data) {
        if (data == null) {
            return;
        }
        byte method = data.getByte("subMethod");
        byte param = data.getByte("param");
        if (method != 4 ||
                param != 1) {
            return;
        }
        // The byte is read as unsigned, so raw values 128 to 255 also close the page.
        int state = data.getByte("value") & 0xFF;
        LogUtils.d(TAG, "registerSpatialReport switch:" + state);
        // Example: a value of 100 closes the sheet, while 99 leaves it open.
        if (state >= 100) {
            finish();
        }
    }

    /**
     * Returns early before initViews has run, because tabLayout is still null then.
     */
    private void applyWidgetType(int msg) {
        if ( tabLayout == null) {
            return;
        }

        if ( msg == 2) {
            titleView.setText(getResources().getString(R.string.spatial_audio_honey));
            subTitleView.setText(getResources().getString(R.string.spatial_audio_experience_honey));
            tabLayout.setTitle(new String[]{
                    getResources().getString(R.string.fiji_switch_state_on),
                    getResources().getString(R.string.fiji_switch_state_off)
            });
        } else {
            // The IndHvs flag changes only the title in the default layout.
            if (isIndHvs) {
                titleView.setText(getResources().getString(R.string.spatial_audio_ind_hvs_title));
            } else {
                titleView.setText(getResources().getString(R.string.spatial_audio));
            }
            subTitleView.setText(getResources().getString(R.string.spatial_audio_experience));
            tabLayout.setTitle(new String[]{
                    getResources().getString(R.string.base_none),
                    getResources().getString(R.string.spatial_audio_fixed),
                    getResources().getString(R.string.spatial_audio_follow)
            });
        }
    }

    private void openTipsPage() {
        Intent intent = new Intent(getContext(), ZendeDexTipsActivity.class);
        // Passes the widget type and IndHvs flag so the tips page can pick matching text.
        intent.putExtra("widget_type", widgetType);
        intent.putExtra("spatial_audio_is_indhvs", isIndHvs);
        startActivity(intent);
    }

    private void setModeEnabled(boolean active) {
        // Disabled mode controls are dimmed to 40% opacity and stop taking clicks.
        modeTitle.setAlpha(active ? 1.0F : 0.4F);
        modeCard.setAlpha(active ? 1.0F : 0.4F);
        defaultModeView.setEnabled(active);
        movieModeView.setEnabled(active);
        recordModeView.setEnabled(active);
        theaterModeView.setEnabled(active);
    }

    /**
     * Checks only the card for the given room and records two analytics keys. reportKey is sent
     * later from onPause, and opKey is sent here only on the first report of the page's life.
     */
    private void updateRoomSelection(SpatialRoomType roomType) {
        // 更新房间类型选中状态
        clearRoomChecks();
        String opKey = "";
        switch (roomType) {
            case SPATIAL_AUDIO_ROOM_DEFAULT:
                defaultModeView.setCheckedState(true);
                opKey = "41102001";
                reportKey =  "41202001";
                break;
            case SPATIAL_AUDIO_ROOM_BOOK:
                theaterModeView.setCheckedState(true);
                opKey = "41102004";
                reportKey =  "41202004";
                break;
            case SPATIAL_AUDIO_ROOM_MOVIE:
                movieModeView.setCheckedState(true);
                opKey = "41102002";
                reportKey = "41202002";
                break;
            case SPATIAL_AUDIO_ROOM_RECORD:
                recordModeView.setCheckedState(true);
                opKey = "41102003";
                reportKey =  "41202003";
                break;
            default:
                LogUtils.d(TAG, "unknown mode");
                reportKey = "";
                break;
        }
        // 记录房间类型选中状态大数据
        if (firstReport && !TextUtils.isEmpty(opKey)) {
            BiReportUtils.dotting("oper_key", opKey);
            firstReport = false;
        }
    }

    /**
     * IndHvs pages pass the choice to the presenter. Otherwise the card is checked and the room
     * label reported only when the presenter accepts the room.
     */
    private void applyRoomMode(SpatialRoomType roomType) {
        if (isIndHvs) {
            getPresenter().showRoomSettings(roomType);
            return;
        }
        if (getPresenter().hasRoomSettings(roomType)) {
            updateRoomSelection(roomType);
            BiReportUtils.dotting("oper_key", roomType.getLabel());
        }
    }

    private void clearRoomChecks() {
        defaultModeView.setCheckedState(false);
        movieModeView.setCheckedState(false);
        recordModeView.setCheckedState(false);
        theaterModeView.setCheckedState(false);
    }

    /**
     * An unknown mode index leaves the tabs, cards and media fragment untouched. A known one
     * selects the matching tab for the widget type, updates the media fragment, and enables the
     * room cards unless the mode is off.
     */
    private void loadZendeDexType() {
        if (!isIndHvs) {
            modeState = deviceCommandManager.queryState(mac);
        }
        currentType = SpatialModeType.fromIndex(modeState);

        if (currentType == null) {
            LogUtils.d(TAG, "initData() unknown type!");
            return;
        }
        // 空间音频模式控制
        lastType = currentType;
        tabLayout.select(currentType.toModeFor(widgetType), false);
        if (mediaControlFragment != null) {
            mediaControlFragment.showMusicInfo(currentType);
        }
        setModeEnabled(currentType != SpatialModeType.SPATIAL_AUDIO_TYPE_OFF);
        if (isIndHvs) {
            return;
        }
        // 更新房间模式
        SpatialRoomType roomType = SpatialRoomType.fromValue(getPresenter().getZendeDexRoomState());
        defaultModeView.post(new Runnable() {
            @Override
            public void run() {
                // 更新房间模式
                updateRoomSelection(roomType);
            }
        });
    }

    private void onTabSelected(int tabIndex) {
        LogUtils.d(TAG, "Selected tab: " + tabIndex);
        lastType = currentType;
        reportPlayDuration(lastType);
        // The tab index is mapped to a mode through the widget type, so the same index can mean
        // different modes in the two- and three-tab layouts.
        currentType = SpatialModeType.fromValueAndMode(tabIndex, widgetType);
        // currentType is now null. showMediaFragment and isZendeDexSupported then do nothing
        // until a valid type is set.
        if (currentType == null) {
            LogUtils.d(TAG, "setOnTabSelectedListener() unknown type!");
            return;
        }
        if (isIndHvs) {
            // IndHvs pages hand the mode to the presenter. Otherwise applyZendeDexType updates the
            // UI only if the presenter accepts it.
            getPresenter().addRoomStatus(currentType);
        } else {
            applyZendeDexType();
        }
    }

    /**
     * Needs both a known mode and the helper config file on disk. Failing either sends callers to
     * the toast or reset path.
     */
    private boolean isZendeDexSupported() {
        if (currentType == null) {
            LogUtils.d(TAG, "curZendeDexType is unknown type!");
            return false;
        }
        // 检查辅助文件是否下载完成
        return ZendeDexUtils.isConfigFileExists();
    }

    private void loadColumnInfo() {
        // The device ability description for the MAC is parsed as column info. An empty
        // description does nothing, and a JSON syntax error is logged without showing content.
        String jsonString = DeviceAbilityManager.getInstance().getDescription(mac);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                ColumnInfoExsDTO dto = GsonUtils
                    .jsonToType(jsonString, new TypeToken<ColumnInfoExsDTO>() {
                    }.getType());
                // A non-null result with a non-empty list goes to showContentList, which still
                // requires at least three items.
                if (dto != null && !dto.getContentSimpleInfos().isEmpty()) {
                    showContentList(dto.getContentSimpleInfos());
                }
            } catch (JsonSyntaxException ignored) {
                LogUtils.e(TAG, "getColumnInfo JsonSyntaxException!");
            }
        }
    }

    private void reportSpatialType(SpatialModeType curZendeDexType) {
        String modeName = curZendeDexType.getDescription();
        if (!TextUtils.isEmpty(modeName)) {
            BiReportUtils.dotting("oper_key", modeName);
        }
    }

    private void reportPlayDuration(SpatialModeType modeType) {
        if (null == modeType) {
            return;
        }
        // The mode's subtitle is used as the analytics key, and modes without one report nothing.
        // Example: with playStartTime 1000 and a current time of 6000, "5000" is sent. The clock
        // restarts in both cases.
        String playDurationBigDataKey = modeType.getSubtitle();
        if (!TextUtils.isEmpty(playDurationBigDataKey)) {
            String duration = System.currentTimeMillis() - playStartTime + "";
            BiReportUtils.dotting(playDurationBigDataKey, duration);
            LogUtils.d(TAG, "playDurationBigDataKey = " + playDurationBigDataKey
                            + "  value=" + duration);
        }
        playStartTime = System.currentTimeMillis();
    }

    public void setDialogHandle(ReleasableHandle handle) {
        dialogHandle = handle;
    }

    /**
     * Each call builds a new MediaControlFragment for the current mode's audio, light and dark
     * animation files and replaces whatever occupies frame_layout. Later wear and mode updates go
     * to this newest instance.
     */
    private void showMediaFragment() {
        if (currentType == null) {
            LogUtils.d(TAG, "curZendeDexType is unknown type!");
            return;
        }
        LogUtils.d(TAG, "initMediaFragment");
        mediaControlFragment = new MediaControlFragment();
        Bundle args = new Bundle();
        args.putString("audioName", currentType.getAudioFile());
        args.putString("videoName", currentType.getAnimationFile());
        args.putString("videoNameDark", currentType.getNightAnimation());
        LogUtils.d(TAG, "isMusicPlaying = " + isMusicPlaying);
        args.putBoolean("isMusicPlaying", isMusicPlaying);
        args.putBoolean("spatial_audio_is_indhvs", isIndHvs);
        mediaControlFragment.setArguments(args);
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frame_layout, mediaControlFragment);
        ft.commit();
    }

    private void onPrivacyResult(boolean success, boolean isAgree) {
        LogUtils.i(TAG, "checkPrivacyWithCallback: %s, %s", success, isAgree);
        if (!isAgree) {
            finish();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void finish() {
        // Resources are released before the host is told to show its content again.
        releaseResources();
        if (host != null) {
            host.onShow();
        }
    }

    private void onTipsClick(View view) {
        openTipsPage();
    }

    // 接收空间音频开关状态上报
    private void onCommandReceived(byte id, Bundle data) {
        // Only command id 90 carries the spatial switch report.
        if (id == 90 && data != null) {
            handleSpatialReport(data);
        }
    }

    private void registerWearListener() {
        // Column info is loaded only on this path, so restricted regions and IndHvs pages never
        // show recommended content.
        if (RegionUtils.isRestrictedRegion() || isIndHvs) {
            return;
        }
        loadColumnInfo();
        NetworkStatusManager.getInstance().registerNetworkListener(TAG, this);
        wearListenerRegistered = true;
    }

    private void unregisterWearListener() {
        if (wearListenerRegistered) {
            NetworkStatusManager.getInstance().unregisterNetworkListener(TAG);
            wearListenerRegistered = false;
        }
    }

    private void applyZendeDexType() {
        // The presenter decides whether the new mode applies. If it refuses, the UI and analytics
        // stay as they were.
        if (!getPresenter().hasRoomStatus(currentType)) {
            return;
        }
        if (mediaControlFragment != null) {
            mediaControlFragment.showMusicInfo(currentType);
        }
        setModeEnabled(currentType != SpatialModeType.SPATIAL_AUDIO_TYPE_OFF);
        reportSpatialType(currentType);
    }

    @Override
    protected void afterViewsReady() {
        // Click and tab handlers are attached only after the views are ready. Each content handler
        // relies on showContentList having stored at least three items.
        tabLayout.setOnTabSelectedListener(this::onTabSelected);
        ViewClickUtils.setClickAction(defaultModeView, this::selectDefaultRoom);
        ViewClickUtils.setClickAction(movieModeView, this::selectMovieRoom);
        ViewClickUtils.setClickAction(recordModeView, this::selectRecordRoom);
        ViewClickUtils.setClickAction(theaterModeView, this::selectBookRoom);
        ViewClickUtils.setClickAction(moreView, this::openZendeDexSettings);
        ViewClickUtils.setClickAction(musicInfo1, this::openFirstContent);
        ViewClickUtils.setClickAction(musicInfo2, this::openSecondContent);
        ViewClickUtils.setClickAction(musicInfo3, this::openThirdContent);
    }

}
