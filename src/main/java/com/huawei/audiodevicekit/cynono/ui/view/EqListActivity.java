/*
 * Drives a sound-effect (EQ) screen for one Bluetooth device, identified by the "mac" intent
 * extra, through a presenter that does the device and data work while this activity only lays out
 * views and forwards user actions. The presenter calls back into the listener methods
 * (renderEqList, onEqModeLoaded, onCloudListLoaded, hideEqPanel and others) to fill the preset
 * list, the custom-EQ bottom sheet and the featured cloud list. A ten-band editor keeps eqValues
 * in step with the seek bars, and an enabled save button marks unsaved edits. Back, close, sheet
 * dragging and lifecycle callbacks all check that flag before leaving or applying.
 */
package com.huawei.audiodevicekit.cynono.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.control.BluetoothDeviceManager;

import click.ViewClickUtils;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.EqGroupList;
import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.cynono.R;
import com.huawei.audiodevicekit.cynono.bean.EqModeCloud;
import com.huawei.audiodevicekit.cynono.bean.EqOperation;
import com.huawei.audiodevicekit.cynono.ui.adapter.CustomEqAdapter;
import com.huawei.audiodevicekit.cynono.ui.adapter.TopPicksEqAdapter;
import com.huawei.audiodevicekit.cynono.widget.SlideRecyclerView;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.presetkit.view.recycler.RecyclerViewLayoutManager;
import com.huawei.audiodevicekit.uikit.widget.RoundImageView;
import com.huawei.audiodevicekit.uikit.widget.VerticalSeekBar;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.KeyboardUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.squareup.picasso.Picasso;

import app.bluetooth.BluetoothConnectStateListener;

import app.cynono.CynoNoListener;
import app.cynono.CynoNoPresenter;

import display.DisplayUtils2;

import numberformat.NumberFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.model.SelectableItem;

import devicemanager.config.ProductHelper;

/**
 * Routed by path, so other modules can open it without a class reference; it expects the "mac",
 * "isFromReconnectDialog" and "isSupportCentral" extras read in initData.
 */
@Router(path = "/cynono/activity/EqListActivity")
public class EqListActivity extends MyBaseAppCompatActivity<CynoNoPresenter, CynoNoListener>
        implements CynoNoListener  {

    private static final String TAG = "EqListActivity";

    /**
     * Number of equalizer bands; buildEqReportParams only reports band values when eqValues holds
     * exactly this many.
     */
    private static final int BAND_COUNT = 10;
    /**
     * Flat curve used by resetSeekBars when no saved EQ array is loaded; its length also sets how
     * many seek bars initSeekBars looks up.
     */
    private static final byte[] DEFAULT_BAND_VALUES = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Working band values in seek-bar units minus 60; onProgressChanged writes into it by index,
     * so resetSeekBars must have filled all ten slots before a bar is moved.
     */
    private final List<Integer> eqValues = new ArrayList<>();
    /**
     * Filled once by initSeekBars in tag order 0 to 9, so index i here matches index i in
     * eqValues.
     */
    private final List<VerticalSeekBar> seekBars = new ArrayList<>(BAND_COUNT);
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted with a delay when the device disconnects and removed again on any state change, so a
     * quick reconnect cancels the pending finish.
     */
    private final Runnable finishRunnable = this::finish;

    // Views
    private AppCompatImageView closeIcon;
    private AppCompatImageView backIcon;
    private AppCompatImageView searchIcon;
    private AppCompatImageView shareIcon;
    private BaseTextView customTitleView;
    private BaseTextView useCountView;
    private BaseTextView detailDescView;
    private MultiUsageTextView addPicksText;
    private MultiUsageTextView addCustomText;
    private MultiUsageTextView spatialSwitch;
    private MultiUsageTextView eqNameView;
    private HmTitleBar titleBar;

    private SlideRecyclerView customEqRecycler;
    private RelativeLayout detailView;
    private RelativeLayout shareView;
    private HwAdvancedCardView sharePicCard;
    private HwButton savePicButton;
    private RelativeLayout picsListView;
    private LinearLayout noSearchResultView;
    private LinearLayout searchLayout;
    private EditText searchEdit;
    private ImageView clearSearchIcon;
    private HwButton addButton;
    private RoundImageView cloudImage;
    private LinearLayout allEqLayout;
    private HwAdvancedCardView spatialCardTop;
    private HwAdvancedCardView spatialCardBottom;
    private NestedScrollView addCustomScroll;
    private HwButton saveButton;
    private HwTextView titleView;

    // Adapters
    private TopPicksEqAdapter picksAdapter;
    private CustomEqAdapter customAdapter;

    // State
    private String macAddress;
    private String eqName;
    private int eqType;
    /**
     * Full, unfiltered featured list; filterCloudList and setSearchMode restore the adapter from
     * it when the search text is empty.
     */
    private List<EqModeCloud> cloudList = new ArrayList<>();
    private EqModeCloud currentCloud;
    /**
     * Band values of the custom EQ being edited; when empty, resetSeekBars falls back to
     * DEFAULT_BAND_VALUES.
     */
    private List<Integer> savedEqArray = new ArrayList<>();
    /**
     * Set by onEqModeLoaded; hideEqPanel only reports analytics for non-featured edits.
     */
    private boolean featuredMode;

    private HwBottomSheet bottomSheet;

    private LinearLayout resetLayout;

    private LinearLayout seekBarLayout;

    private View maskView;

    /**
     * When true, the progress view is shown instead of the list until renderEqList swaps them
     * back.
     */
    private boolean fromReconnect;
    private FrameLayout soundProgress;
    private HwColumnLinearLayout soundList;

    @Override
    protected int getResId() {
        return R.layout.activity_eq_list;
    }

    @Override
    protected void initData() {
        // Reads the launch extras; the views touched below (titleBar, soundProgress, soundList)
        // must already have been bound by initView.
        macAddress = getIntent().getStringExtra("mac");
        fromReconnect = getIntent().getBooleanExtra("isFromReconnectDialog", false);
        boolean isSupportCentral = getIntent().getBooleanExtra("isSupportCentral", false);
        if (isSupportCentral) {
            titleBar.setTitleText(R.string.m4_huawei_central_sound_effects);
        }
        LogUtils.i(TAG, "isFromReconnectDialog: %s", fromReconnect);
        soundProgress.setVisibility(fromReconnect ? View.VISIBLE : View.GONE);
        soundList.setVisibility(fromReconnect ? View.GONE : View.VISIBLE);
        // Presenter setup runs before the state listener is registered and before refreshView and
        // resetData, which can call back into this activity.
        getPresenter().init();
        registerStatesListener(macAddress, TAG);
        getPresenter().refreshView();
        getPresenter().resetData();
        BluetoothDeviceManager.getInstance().addConnectStateListener(macAddress, TAG,
                new BluetoothConnectStateListener(macAddress) {
                    @Override
                    public void onAudioConnectionChanged(boolean connected) {
                    }

                    @Override
                    public void onConnectStateChanged(boolean connected) {
                        // Any earlier pending finish is cancelled first, so only the latest state
                        // counts: disconnect schedules finish after 1000 ms, connect just cancels.
                        uiHandler.removeCallbacks(finishRunnable);
                        if (!connected) {
                            uiHandler.postDelayed(finishRunnable, 1000);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // Binds every view field; setOnclick, initData and the presenter callbacks assume these
        // are non-null.
        bottomSheet = findViewById(R.id.sliding_layout);
        bottomSheet.setIndicateEnable(true);
        backIcon = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        searchIcon = findViewById(R.id.iv_search);
        shareIcon = findViewById(R.id.iv_share);
        closeIcon = findViewById(R.id.iv_close);
        RecyclerView picsRecycler = findViewById(R.id.recycler_picks_eq);
        // The bottom sheet is told which list scrolls, so dragging inside the featured list
        // scrolls it instead of moving the sheet.
        bottomSheet.setScrollableView(picsRecycler);
        customEqRecycler = findViewById(R.id.recycler_add_custom_eq);
        detailView = findViewById(R.id.ll_eq_mode_detail_view);
        shareView = findViewById(R.id.ll_eq_mode_share);
        sharePicCard = findViewById(R.id.card_share_pic);
        savePicButton = findViewById(R.id.btn_save_pic);
        searchLayout = findViewById(R.id.layout_search);
        searchEdit = findViewById(R.id.et_search);
        clearSearchIcon = findViewById(R.id.iv_clear);
        addButton = findViewById(R.id.btn_add);
        useCountView = findViewById(R.id.tv_use_count);
        detailDescView = findViewById(R.id.tv_detail_desc);
        picsListView = findViewById(R.id.rl_eq_pics_list);
        noSearchResultView = findViewById(R.id.ll_no_search_result);

        titleBar = findViewById(R.id.title_bar);
        spatialSwitch = findViewById(R.id.mt_spatial_sound_effects);
        cloudImage = findViewById(R.id.iv_eq_picks_default);
        customTitleView = findViewById(R.id.tv_custom_eq_title);
        allEqLayout = findViewById(R.id.ll_all_eq);
        spatialCardTop = findViewById(R.id.card_custom_eq);
        spatialCardBottom = findViewById(R.id.card_custom_eq_button);
        addPicksText = findViewById(R.id.multi_text_add_picks);
        addCustomText = findViewById(R.id.multi_text_add_custom);
        addCustomScroll = findViewById(R.id.scroll_add_custom_eq);
        saveButton = findViewById(R.id.btn_save);
        eqNameView = findViewById(R.id.eq_name);
        resetLayout = findViewById(R.id.ll_reset);
        seekBarLayout = findViewById(R.id.seekbar_layout);
        maskView = findViewById(R.id.mask_view);
        soundProgress = findViewById(R.id.sound_progress);
        soundList = findViewById(R.id.sound_list);
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigateClicked);

        // Setup adapters
        picksAdapter = new TopPicksEqAdapter(cloudList, this);
        picsRecycler.setLayoutManager(new RecyclerViewLayoutManager(this));
        picsRecycler.setAdapter(picksAdapter);

        customAdapter = new CustomEqAdapter(new ArrayList<>());
        customAdapter.setupRecyclerView(this, customEqRecycler);

        // In this product configuration the share icon shows a save image, matching shareCloudEq,
        // which then opens the local save panel instead of downloading.
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            shareIcon.setImageResource(R.drawable.ic_public_save);
        }
    }

    private void onNavigateClicked(View view) {
        onBackPressed();
    }

    /**
     * Switches the title area between the search field and the normal title. Entering search
     * points the back icon at leaving search; leaving search restores the full list, clears the
     * text (which runs filterCloudList with an empty keyword) and hides the keyboard.
     */
    public void setSearchMode(boolean isSearch) {
        searchLayout.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        backIcon.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        titleView.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        searchIcon.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        closeIcon.setVisibility(isSearch ? View.GONE : View.VISIBLE);

        if (isSearch) {
            backIcon.setOnClickListener(this::onSearchBackClicked);
            BiReportUtils.dotting("oper_key", "07303005");
        } else {
            picksAdapter.updateList(cloudList);
            searchEdit.setText("");
            KeyboardUtils.hideSoftInput(this);
        }
    }

    private void onSearchBackClicked(View view) {
        setSearchMode(false);
    }

    @Override
    public void setSpatialVisible(boolean visible) {
        spatialSwitch.setVisibility(visible ? View.VISIBLE : View.GONE);
        spatialSwitch.setViewEnable(visible);
        if (visible) {
            refreshSpatialSwitch();
        } else {
            spatialSwitch.setCheckedState(false);
        }
    }

    /**
     * Matches an entry when its name contains the keyword (case-sensitive substring) or its id
     * equals it exactly. For example, keyword "Bass" keeps "Deep Bass" but not "bass boost", and
     * keyword "12" keeps an entry only if its id is exactly "12" or its name contains "12". An
     * empty result shows the no-result view.
     */
    public void filterCloudList(String keyword) {
        if (keyword.isEmpty()) {
            noSearchResultView.setVisibility(View.GONE);
            picksAdapter.updateList(cloudList);
            return;
        }
        List<EqModeCloud> filtered = new ArrayList<>();
        for (EqModeCloud cloud : cloudList) {
            if (cloud.getEqName().contains(keyword) || cloud.getId().equals(keyword)) {
                filtered.add(cloud);
            }
        }
        noSearchResultView.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
        picksAdapter.updateList(filtered);
    }

    @Override
    public void onBackPressed() {
        // An enabled save button means unsaved band or name edits, so back asks for confirmation
        // first; the confirm action (null bean) hides the panel and discards them.
        if (saveButton.isEnabled()) {
            showConfirmDialog(getString(R.string.eq_tip_finish), R.string.eq_back, null);
            return;
        }
        // Closes the open EQ sheet before the normal back handling finishes the activity.
        if (bottomSheet.isIndicateEnable()) {
            hideEqPanel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        removeStatesListener(macAddress, TAG);
        getPresenter().destroy();
        eqValues.clear();
        getPresenter().loadData();
        BluetoothDeviceManager.getInstance().unregisterViewTag(macAddress, TAG);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When returning to the screen with unsaved edits, the current curve is sent to the device
        // again without saving, so what is heard matches the seek bars.
        if (saveButton.isEnabled()) {
            EqModeBean eqModeBean = getPresenter().buildEqMode(eqType, eqName, eqValues);
            getPresenter().applyEqMode(eqModeBean, EqOperation.NOT_SAVE);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After state restore the sheet is forced hidden, so a recreated activity never shows a
        // half-restored editor.
        hideEqPanel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().refreshView();
        getPresenter().clearCache();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Lets the presenter decide what mode to apply when leaving the screen, based on whether
        // edits are still unsaved.
        getPresenter().applySelectedMode(saveButton.isEnabled());
    }

    @Override
    public void onCloudListLoaded(List<EqModeCloud> clouds) {
        // An empty result leaves the previous list and the hidden "add picks" entry unchanged.
        if (!clouds.isEmpty()) {
            addPicksText.setVisibility(View.VISIBLE);
            cloudList = clouds;
            picksAdapter.updateList(cloudList);
        }
    }

    @SuppressLint("InflateParams")
    public MultiUsageTextView createEqItemView(EqModeBean bean, int currentEqType, boolean addDivider) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_eq_mode, null);
        MultiUsageTextView textView = itemView.findViewById(R.id.multi_text_view);
        textView.setPrimacyTextView(bean.getEqName());
        textView.setSecondaryTextView(bean.getEqDesc());
        textView.setDividerVisibility(addDivider);
        textView.setButtonVisibility(bean.getEqType() == currentEqType);
        textView.setCheckedState(bean.getEqType() == currentEqType);
        textView.setOnClickListener(v -> onEqItemClicked(bean, v));
        return textView;
    }

    private void onEqItemClicked(EqModeBean bean, View view) {
        // Extended presets are stored and applied as a full EQ bean, while plain presets are
        // switched on the device by type number alone.
        if (bean.isExtended()) {
            LogUtils.i(TAG, "设置扩展音效: %s", bean.getEqName());
            getPresenter().saveEqMode(macAddress, bean, EqOperation.SAVE);
        } else {
            LogUtils.i(TAG, "设置官方预置音效: %s", bean.getEqName());
            getPresenter().setCynoNo(macAddress, bean.getEqType());
        }
    }

    @Override
    public CynoNoPresenter createPresenter() {
        return new app.eq.adjust.CynoNoPresenter();
    }

    @Override
    public CynoNoListener getUiImplement() {
        return this;
    }

    /**
     * A tap on the item text applies the cloud EQ straight away, while any other tap only opens
     * its detail page; both remember the entry in currentCloud for later share, apply and save
     * actions.
     */
    private void onCloudClicked(EqModeCloud cloud, boolean textClick) {
        currentCloud = cloud;
        if (textClick) {
            getPresenter().uploadCloudMode(currentCloud);
        } else {
            showCloudDetail(true);
        }
    }

    /**
     * Outside the accessory-manager configuration sharing is handed to the presenter's download;
     * otherwise the share card is filled from the activity's own views and shown in place of the
     * detail page.
     */
    public void shareCloudEq(EqModeCloud cloud) {
        if (!ProductConfig2.getInstance().isAudioAccessoryManager()) {
            getPresenter().downloadCloudMode(this, cloud);
            return;
        }
        fillShareView(cloud, null);
        shareView.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.GONE);
        shareIcon.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);
        titleView.setText(getString(R.string.eq_save));
    }

    /**
     * Toggles between the featured list and one entry's detail. currentCloud must be non-null even
     * when hiding, because the use count and description are filled in both cases.
     */
    public void showCloudDetail(boolean show) {
        backIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        picsListView.setVisibility(show ? View.GONE : View.VISIBLE);
        detailView.setVisibility(show ? View.VISIBLE : View.GONE);
        shareIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        searchIcon.setVisibility(show ? View.GONE : View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        // The hot value is formatted by NumberFormatter before being placed into the "number of
        // uses" string.
        titleView.setText(show ? currentCloud.getEqName() : getString(R.string.featured_eq));

        useCountView.setText(getString(R.string.number_of_uses,
                NumberFormatter.formatCount(currentCloud.getHot(), this)));
        detailDescView.setText(getString(R.string.introduction_featured_eq, currentCloud.getEqDesc()));

        KeyboardUtils.hideSoftInput(this);
        searchEdit.setText("");
        if (show) {
            Picasso.get().load(currentCloud.getImgUrl()).into(cloudImage);
            // The back icon is repointed to close the detail page, replacing the listener set in
            // setOnclick or setSearchMode.
            backIcon.setOnClickListener(v -> onDetailBackClicked(v));
        }
    }

    @Override
    public void refreshSpatialSwitch() {
        // Modes of 100 or more are treated as audio sharing, where the effect is unavailable and
        // the switch is shown off; otherwise only mode 2 counts as on.
        int mode = getPresenter().querySpatialSwitch(macAddress);
        LogUtils.i(TAG, "querySpatialSwitch state %d", mode);
        if (mode >= 100) {
            spatialSwitch.setCheckedState(false);
            LogUtils.i(TAG, "refreshSpatialSoundEffectsSwitch Spatial effect is unavailable while sharing audio.");
            return;
        }
        spatialSwitch.setCheckedState(mode == 2);
    }

    private void onDetailBackClicked(View view) {
        showCloudDetail(false);
    }

    @Override
    public void onEqModeLoaded(boolean modeFeatured, EqModeBean eqModeBean) {
        int titleRes = modeFeatured ? R.string.featured_eq : R.string.custom_eq_subtitle;
        featuredMode = modeFeatured;
        titleView.setText(getString(titleRes));
        titleView.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.GONE);
        shareIcon.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        shareView.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);
        picsListView.setVisibility(modeFeatured ? View.VISIBLE : View.GONE);
        searchIcon.setVisibility(modeFeatured ? View.VISIBLE : View.GONE);
        detailView.setVisibility(View.GONE);
        addCustomScroll.setVisibility(featuredMode ? View.GONE : View.VISIBLE);
        bottomSheet.setSheetState(HwBottomSheet.SheetState.ANCHORED);

        customAdapter.clearSelection();
        customEqRecycler.closeMenu();
        if (modeFeatured) {
            return;
        }
        // Default name for a new custom EQ: the count passed to the plural string is eqType % 10 +
        // 1, so an index of 13 gives 4 and an index of 0 gives 1.
        eqType = getPresenter().getSelectedIndex();
        // 自定义音效加载时，默认音效名称
        eqName = getResources().getQuantityString(R.plurals.eq_custom_name, eqType % 10 + 1, eqType % 10 + 1);
        // An existing custom EQ overrides the default type, name and curve; a new one clears
        // savedEqArray so resetSeekBars falls back to the flat default.
        if (eqModeBean != null) {
            savedEqArray = eqModeBean.getEqArray();
            eqType = eqModeBean.getEqType();
            eqName = eqModeBean.getEqName();
            titleView.setText(eqName);
        } else {
            savedEqArray.clear();
        }
        eqNameView.setInfo(eqName);
        DisplayUtils2.applyPadMargins(this,findViewById(R.id.hw_colunm_layout));
        // Renaming is only offered where RegionUtils reports spatial support; the same check
        // controls enabled state, clickability and the arrow.
        eqNameView.setEnabled(RegionUtils.isSpatialSupported(EqListActivity.this));
        eqNameView.setClickable(RegionUtils.isSpatialSupported(EqListActivity.this));
        eqNameView.setArrowHead(RegionUtils.isSpatialSupported(EqListActivity.this));
        // Runs before the analytics call so buildEqReportParams reports the freshly loaded values.
        resetSeekBars();
        BiReportUtils.dotting("07103002", buildEqReportParams());
        BiReportUtils.dotting("oper_key", "07303001");
    }

    @Override
    public void fillShareView(EqModeCloud cloud, View rootView) {
        // With a null rootView the share views inside this activity are filled; otherwise the same
        // ids are looked up in the given detached view.
        HwTextView nameText = rootView == null ? findViewById(R.id.tv_eq_name) : rootView.findViewById(R.id.tv_eq_name);
        HwTextView descText = rootView == null ? findViewById(R.id.tv_eq_desc) : rootView.findViewById(R.id.tv_eq_desc);
        RoundImageView iconImage = rootView == null ? findViewById(R.id.iv_image) : rootView.findViewById(R.id.iv_image);
        HwTextView tipsText = rootView == null ? findViewById(R.id.tv_tips) : rootView.findViewById(R.id.tv_tips);

        nameText.setText(cloud.getEqName());
        Picasso.get().load(cloud.getImgUrl()).into(iconImage);
        descText.setText(getString(R.string.share_featured_eq_content,
                ProductHelper.getDeviceDisplayName(getCurrentDeviceModelId()),
                cloud.getEqName(), cloud.getEqDesc()));
        tipsText.setText(getString(R.string.share_featured_eq_description,
                cloud.getEqName(), cloud.getId()));

        // A detached view has no size yet, so it is measured with UNSPECIFIED specs and laid out
        // at its own measured size, letting the caller draw it.
        if (rootView != null) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            rootView.measure(widthSpec, heightSpec);
            rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        }
    }

    private void onShareClicked(View view) {
        shareCloudEq(currentCloud);
    }

    @Override
    public void setStatusBarColor(boolean isSearch, int colorId) {
        // The mask view covers the page only in search mode; the window flag is added before the
        // status bar colour is set.
        maskView.setVisibility(isSearch ? View.VISIBLE : View.GONE);

        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void renderEqList(int currentEqType, List<SelectableItem<EqModeBean>> standardEq,
                             List<SelectableItem<EqModeBean>> customEq) {
        // While unsaved edits exist the list is not rebuilt, keeping the editor state intact.
        if (saveButton.isEnabled()) {
            return;
        }
        allEqLayout.removeAllViews();
        // Configured preset groups take priority; without any, all standard presets go into one
        // ungrouped card.
        List<EqGroupList> groups = getPresenter().getEqGroups();
        if (groups != null && !groups.isEmpty()) {
            for (EqGroupList group : groups) {
                addGroupView(currentEqType, group, standardEq);
            }
        } else {
            addEqItems(currentEqType, standardEq);
        }

        // With no custom EQs the card is hidden and the subtitle invites adding one; otherwise the
        // adapter gets the items and any open swipe menu is closed.
        if (customEq.isEmpty()) {
            spatialCardTop.setVisibility(View.GONE);
            customTitleView.setText(R.string.add_custom_eq_subtitle);
        } else {
            spatialCardTop.setVisibility(View.VISIBLE);
            customTitleView.setText(R.string.added_custom_eq_subtitle);
            customAdapter.setData(customEq, currentEqType);
            customEqRecycler.closeMenu();
        }
        soundProgress.setVisibility(View.GONE);
        soundList.setVisibility(View.VISIBLE);
    }

    private void addGroupView(int currentEqType, EqGroupList group, List<SelectableItem<EqModeBean>> standardEq) {
        // Builds one titled card for a group, listing the standard presets whose types appear in
        // its supported list, in that list's order.
        if (group == null) {
            return;
        }
        View groupView = LayoutInflater.from(this).inflate(R.layout.activity_eq_list_item, null);
        LinearLayout eqLayout = groupView.findViewById(R.id.ll_eq);
        BaseTextView titleText = groupView.findViewById(R.id.tv_eq_title);

        // A group without a subtitle id hides the title and gets a 12 dp top margin on its card
        // instead.
        if (!TextUtils.isEmpty(group.getSubTitleId())) {
            titleText.setText(ResourceUtils2.getString2(group.getSubTitleId()));
        } else {
            titleText.setVisibility(View.GONE);
            HwAdvancedCardView cardView = groupView.findViewById(R.id.eq_item_card_view);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtils2.dpToPx(this, 12.0F);
            cardView.setLayoutParams(layoutParams);
        }

        List<Integer> supportedTypes = group.getSupportEq();
        // A group with no supported types returns before its card is added, so it does not appear
        // at all.
        if (supportedTypes == null || supportedTypes.isEmpty()) {
            return;
        }
        int index = 0;
        for (Integer type : supportedTypes) {
            // The pre-increment makes only the last supported type lack a divider: for three
            // types, index becomes 1, 2, 3 and hasNext is true, true, false.
            boolean hasNext = ++index < supportedTypes.size();
            for (SelectableItem<EqModeBean> item : standardEq) {
                EqModeBean bean = item.getItem();
                // The first standard preset with a matching type is added, then the inner search
                // stops; types with no matching preset add no row.
                if (type == bean.getEqType()) {
                    eqLayout.addView(createEqItemView(bean, currentEqType, hasNext));
                    break;
                }
            }
        }
        allEqLayout.addView(groupView);
    }

    private void addEqItems(int currentEqType, List<SelectableItem<EqModeBean>> standardEq) {
        // Ungrouped fallback: every standard preset goes into a single card, with a divider under
        // each row except the last.
        View listView = LayoutInflater.from(this).inflate(R.layout.activity_eq_list_item, null);
        LinearLayout eqLayout = listView.findViewById(R.id.ll_eq);

        int index = 0;
        for (SelectableItem<EqModeBean> item : standardEq) {
            boolean hasNext = ++index < standardEq.size();
            eqLayout.addView(createEqItemView(item.getItem(), currentEqType, hasNext));
        }
        allEqLayout.addView(listView);
    }

    private void onSearchClicked(View view) {
        setSearchMode(true);
    }

    /**
     * Builds the analytics payload: the EQ type under "eq_name", then one entry per band frequency
     * label. LinkedHashMap keeps the insertion order, so ten zero bands with type 3 give
     * "{eq_name=3, 60=0, 125=0, ... 16k=0}".
     */
    private String buildEqReportParams() {
        String[] keys = {"60", "125", "250", "500", "1k", "2k", "4k", "8k", "12k", "16k"};
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eq_name", String.valueOf(eqType));
        // Band values are only added when exactly ten exist; otherwise the payload carries only
        // the type.
        if (eqValues != null && eqValues.size() == BAND_COUNT) {
            for (int i = 0; i < BAND_COUNT; i++) {
                params.put(keys[i], String.valueOf(eqValues.get(i)));
            }
        }
        return params.toString();
    }

    private void setupAdapterListeners() {
        // Featured list taps go to onCloudClicked; custom list edit, delete and select actions go
        // to the presenter or a confirm dialog.
        picksAdapter.setItemClickListener(this::onCloudClicked);

        customAdapter.addOnItemClickListener(new CustomEqAdapter.EqItemListener() {
            @Override
            public void onEditClick(EqModeBean item) {
                // Editing opens the custom editor for this item through the same presenter path as
                // adding, with the featured flag false.
                getPresenter().onModeSaved(false, item);
            }
            @Override
            public void onDeleteClick(EqModeBean item) {
                String message = getString(R.string.eq_delete_sound, item.getEqName());
                // Delete confirmation passes the item, so the confirm action deletes it instead of
                // only hiding the panel.
                showConfirmDialog(message, R.string.base_delete, item);
            }

            @Override
            public void onItemClick(EqModeBean item) {
                LogUtils.i(TAG, "设置自定义音效(精选/自定义): %s", item.getEqName());
                getPresenter().saveEqMode(EqListActivity.this.macAddress, item, EqOperation.SAVE);
            }
        });
    }

    private void clearSearchText(View view) {
        searchEdit.setText("");
    }

    private void showRenameDialog() {
        showRenameInput(getString(R.string.eq_rename_to));
    }

    private void applyCustomEq() {
        BiReportUtils.dotting("oper_key", "07303003");
        resetSeekBars();
        EqModeBean bean = getPresenter().buildEqMode(eqType, eqName, eqValues);
        getPresenter().applyEqMode(bean, EqOperation.NOT_SAVE);
    }

    private void saveEq() {
        EqModeBean bean = getPresenter().buildEqMode(eqType, eqName, eqValues);
        getPresenter().applyEqMode(bean, EqOperation.SAVE);
        getPresenter().updateBands(2, bean.getEqType(), bean.getEqArray());
        saveButton.setEnabled(false);
        hideEqPanel();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Handles OK in the rename dialog: an unchanged name just closes it, a name rejected by the
     * presenter's checkSelection keeps the dialog open, and any other name marks the EQ as edited.
     */
    private void onRenameConfirmed(NewCustomDialog.EditTextBuilder builder, DialogInterface dialog, int which) {
        String newName = builder.getText().trim();
        if (TextUtils.equals(newName, eqName)) {
            dialog.dismiss();
            return;
        }
        if (getPresenter().checkSelection(newName, eqName)) {
            return;
        }
        // A blank entry keeps the previous name but still falls through to enable saving.
        if (!TextUtils.isEmpty(newName)) {
            eqName = newName;
        }
        eqNameView.setInfo(eqName);
        titleView.setText(eqName);
        if (!saveButton.isEnabled()) {
            saveButton.setEnabled(true);
        }
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shared by delete and discard confirmations: a bean means delete it from the device, while
     * null means discard unsaved edits by hiding the panel.
     */
    private void onDeleteConfirmed(EqModeBean bean, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (bean != null) {
            LogUtils.i(TAG, "删除添加音效（自定义/官方精选）: %s", bean.getEqName());
            getPresenter().applyEqMode(bean, EqOperation.DELETE);
            BiReportUtils.dotting("oper_key", "07303002");
        } else {
            hideEqPanel();
        }
    }

    /**
     * Closing with unsaved edits asks first; otherwise the panel closes directly.
     */
    private void onCloseClicked(View view) {
        if (saveButton.isEnabled()) {
            showConfirmDialog(getString(R.string.eq_tip_finish), R.string.eq_back, null);
        } else {
            hideEqPanel();
        }
    }

    /**
     * The second button always calls onDeleteConfirmed with eqModeBean, so its meaning (delete or
     * discard) depends only on whether a bean was passed.
     */
    private void showConfirmDialog(String message, int actionText, EqModeBean eqModeBean) {
        NewCustomDialog.TextBuilder builder = new NewCustomDialog.TextBuilder(this);
        builder.setGravity(1)
                .setMessage(message)
                .addButton(getString(R.string.base_cancel),
                        getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> dismissDialog(dialog, which))
                .addButton(getString(actionText),
                        getResources().getColor(R.color.emui_badge_red),
                        (dialog, which) -> onDeleteConfirmed(eqModeBean, dialog, which));
        builder.create().show();
    }

    /**
     * Toggles spatial sound from the checked state before the click: on writes 0, off writes 2.
     * The switch is then reread from the device, and analytics fire only when the shown state
     * changed.
     */
    private void onSpatialSwitchChanged() {
        final boolean previous = spatialSwitch.getCheckedState();
        final int mode = getPresenter().querySpatialSwitch(macAddress);
        LogUtils.i(TAG, "querySpatialSwitch state %d", mode);
        // While sharing audio (mode 100 or more) only a toast is shown and nothing is written.
        if (mode >= 100) {
            ToastUtils.showToast(R.string.effects_tip_at_sharing_audio);
            return;
        }
        int newMode = previous ? 0 : 2;
        getPresenter().setSpatialSwitch(macAddress, newMode);
        refreshSpatialSwitch();
        if (spatialSwitch.getCheckedState() == previous) {
            return;
        }
        BiReportUtils.dotting("oper_key", spatialSwitch.getCheckedState() ? "07304001" : "07304002");
    }

    /**
     * Each time a finger leaves a seek bar the edit is marked unsaved and the whole curve is sent
     * unsaved, so the device previews changes live.
     */
    private void onSeekBarTouchEnd() {
        if (!saveButton.isEnabled()) {
            saveButton.setEnabled(true);
        }
        EqModeBean eqModeBean = getPresenter().buildEqMode(eqType, eqName, eqValues);
        getPresenter().applyEqMode(eqModeBean, EqOperation.NOT_SAVE);
    }

    private void onApplyCloudClicked(View view) {
        // Applies the entry last opened or tapped; currentCloud is set by onCloudClicked.
        getPresenter().uploadCloudMode(currentCloud);
    }

    private void collectCloudEq() {
        getPresenter().showCardTip(sharePicCard, currentCloud.getName());
    }

    /**
     * Names are limited to 8 characters, and the error text is given the range 1 to 8; the field
     * starts with the current name as text and hint.
     */
    private void showRenameInput(String title) {
        NewCustomDialog.EditTextBuilder builder = new NewCustomDialog.EditTextBuilder(this);
        builder.showEditText()
                .setText(eqName)
                .setHint(eqName)
                .setMaxLength(8)
                .setShowClearIcon(true)
                .setErrorMessage(getString(R.string.hello_morning_content_hello_length_tips, 1, 8))
                .setTitle(title)
                .addButton(getString(R.string.mermaid_cancel), getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> cancelDialog(dialog, which))
                .addButton(getResources().getString(R.string.button_ok),
                        getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> onRenameConfirmed(builder, dialog, which)).create().show();
    }

    private void setupSpatialSwitch() {
        spatialSwitch.setOnCheckedClickListener(this::onSpatialSwitchChanged);
    }

    /**
     * Links bars tagged "equalizer_seekbar0" to "equalizer_seekbar9" to eqValues by index; it
     * appends to seekBars, so calling it again would add duplicates and make resetSeekBars skip
     * updating the bars.
     */
    public void initSeekBars() {
        for (int i = 0; i < DEFAULT_BAND_VALUES.length; i++) {
            VerticalSeekBar seekBar = seekBarLayout.findViewWithTag("equalizer_seekbar" + i);
            seekBars.add(seekBar);
            final int index = i;
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is stored minus 60, so progress 60 is a flat band and progress 72
                    // stores 12; resetSeekBars adds the 60 back.
                    eqValues.set(index, seekBar.getProgress() - 60);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    onSeekBarTouchEnd();
                }
            });
        }
    }

    private void setupSheetSlideListener() {
        bottomSheet.addSheetSlideListener(new HwBottomSheet.SheetSlideListener() {
            @Override
            public void onSheetSlide(View bottomSheet, float slideOffset) {
                maskView.setClickable(false);
            }
            @Override
            public void onSheetStateChanged(View bottomSheet,
                                            HwBottomSheet.SheetState oldState,
                                            HwBottomSheet.SheetState newState) {
                // A collapsed sheet closes the editor and keyboard, the same as the close button
                // without unsaved edits.
                if (newState == HwBottomSheet.SheetState.COLLAPSED) {
                    KeyboardUtils.hideSoftInput(EqListActivity.this);
                    hideEqPanel();
                }
                // Dragging with unsaved edits only raises the discard prompt; the sheet state is
                // not changed here.
                if (newState == HwBottomSheet.SheetState.DRAGGING) {
                    if (saveButton.isEnabled()) {
                        showConfirmDialog(getString(R.string.eq_tip_finish), R.string.eq_back, null);
                    }
                }
            }
        });
    }

    @Override
    public void setOnclick() {
        addCustomText.setOnClickListener(v -> getPresenter().onModeSaved(false, null));
        addPicksText.setOnClickListener(v -> getPresenter().onModeSaved(true, null));
        backIcon.setOnClickListener(v -> showCloudDetail(false));
        closeIcon.setOnClickListener(v -> onCloseClicked(v));
        addButton.setOnClickListener(v -> onApplyCloudClicked(v));
        shareIcon.setOnClickListener(v -> onShareClicked(v));
        searchIcon.setOnClickListener(v -> onSearchClicked(v));
        clearSearchIcon.setOnClickListener(v -> clearSearchText(v));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end of the search text after each change.
                searchEdit.setSelection(searchEdit.getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                clearSearchIcon.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                // Filtering runs on every edit, including the clear done when leaving search.
                filterCloudList(text);
            }
        });

        ViewClickUtils.setClickAction(eqNameView,
                this::showRenameDialog);
        ViewClickUtils.setClickAction(saveButton, this::saveEq);
        ViewClickUtils.setClickAction(resetLayout, this::applyCustomEq);
        ViewClickUtils.setClickAction(savePicButton, this::collectCloudEq);
        // Seek bars are linked here, after the views exist, so later resetSeekBars calls can push
        // values into them.
        initSeekBars();
        setupSheetSlideListener();
        setupAdapterListeners();
        setupSpatialSwitch();
    }

    /**
     * Rebuilds eqValues from savedEqArray, or from the flat default when nothing is saved, then
     * moves each bar to value plus 60.
     */
    public void resetSeekBars() {
        eqValues.clear();
        List<Integer> defaultValues = ByteConvertUtil.bytesToIntList(DEFAULT_BAND_VALUES);
        eqValues.addAll(!savedEqArray.isEmpty() ? savedEqArray : defaultValues);
        // If the value count does not match the bar count, eqValues is still updated but the bars
        // keep their old positions.
        if (seekBars.isEmpty() || seekBars.size() != eqValues.size()) {
            return;
        }
        for (int i = 0; i < seekBars.size(); i++) {
            VerticalSeekBar seekBar = seekBars.get(i);
            if (seekBar != null) {
                seekBar.setProgress(eqValues.get(i) + 60);
            }
        }
    }

    @Override
    public void hideEqPanel() {
        // Hides the sheet and disables its indicator, which onBackPressed checks to decide whether
        // the panel needs closing.
        bottomSheet.setSheetState(HwBottomSheet.SheetState.HIDDEN);
        bottomSheet.setIndicateEnable(false);
        // The presenter is told about unsaved edits before the save button is disabled; reversing
        // these steps would always report false.
        getPresenter().applySelectedMode(saveButton.isEnabled());
        saveButton.setEnabled(false);
        searchEdit.setText("");
        setStatusBarColor(false, R.color.emui_color_subbg);
        // Edit analytics are only sent for custom EQs with a type above 0.
        if (!featuredMode && eqType > 0) {
            BiReportUtils.dotting("07203002", buildEqReportParams());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUpdate() {
        // The custom title and bottom card are only revealed while connected; they are not hidden
        // again here.
        if (getPresenter().isConnected()) {
            customTitleView.setVisibility(View.VISIBLE);
            spatialCardBottom.setVisibility(View.VISIBLE);
        }
        // The device name is only set when the presenter reports unsaved changes; otherwise this
        // update stops after logging.
        if (!getPresenter().hasUnsavedChanges()) {
            LogUtils.i(TAG, "Spatial audio effect is not supported.");
            return;
        }
        getPresenter().setDeviceName(macAddress);
    }
}
