/*
 * Shows the per-app notification reminder settings for one device: a sortable app list with an
 * alphabet indexer, a search page, and dialogs for notice permission and system notification
 * access. initView binds the views, passes the device extras to the presenter, and builds the list
 * adapter from NoticeSettingManager data. The presenter reports back through the NoticeView
 * methods, which feed the list and search adapters. Adapter listener callbacks send user actions
 * to the presenter, to a dialog, or to RemindSettingActivity. Both dialogs share one dialog field,
 * and the indexer's visibility and the list's end margin always change together.
 */
package com.huawei.audiodevicekit.notificationbroadcastsettings.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import indexer.ListScrollHelper;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.notificationbroadcastsettings.R;
import com.huawei.audiodevicekit.notificationbroadcastsettings.adapter.AppNoticeAdapter;
import com.huawei.audiodevicekit.notificationbroadcastsettings.adapter.AppNoticeListAdapter;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.KeyboardUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwalphaindexerlistview.widget.HwAlphaIndexerListView;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.bluetooth.profile.ConnectManager;

import display.DensityUtils;

import noticesetting.NoticeSettingManager;

import contract.NoticePresenter;
import contract.NoticeView;

import presenter.NoticePresenterImpl;

/**
 * class SuperRemindActivity,快速提醒界面
 */
@Router(path = "/notificationbroadcastsettings/activity/SuperRemindActivity")
public class SuperRemindActivity extends MyBaseAppCompatActivity<NoticePresenter, NoticeView>
    implements NoticeView, AppNoticeAdapter.OnItemClickListener, AppNoticeListAdapter.AppNoticeListener {
    /**
     * Used as the log tag and also as the key, together with mac, when the states listener is
     * registered in readIntentExtras and removed in onDestroy.
     */
    private static final String TAG = "SuperRemindActivity";

    // 首字母索引
    private HwAlphaIndexerListView indexerListView;

    // 分布列表的列布局
    private HwColumnLinearLayout listLayout;

    // APP列表项适配器
    private AppNoticeListAdapter listAdapter;

    // App列表
    private ListView appListView;

    // 搜索页面布局
    private View searchLayout;

    // 设置页面布局(开关 + 列表)
    private View settingLayout;

    // 搜索输入
    private EditText searchInput;

    // 查询结果适配器
    private AppNoticeAdapter searchAdapter;

    // 搜索空结果提示布局
    private View noResultView;

    // 应用信息
    private AppNoticeBean noticeBean;
    /**
     * Read from the intent before initAppList runs, so it is already set when it becomes the list
     * header text; it is also forwarded to RemindSettingActivity.
     */
    private String productId;

    /**
     * Null when the intent has no "mac" extra; it is still passed to the presenter, the states
     * listener and RemindSettingActivity.
     */
    private String mac;

    /**
     * The one dialog slot shared by the permission dialog and the system-notice dialog; each
     * builder path dismisses whatever is showing before it replaces this reference.
     */
    private CustomDialog dialog;

    // 是否在权限提醒框中显示步骤标题 2/2
    private boolean showStepHint = false;

    // 快速提醒开关状态
    private boolean switchOn = false;

    /**
     * Set by reportAppNotices after its first run, so the per-app report is sent at most once per
     * activity instance, whether initAppList or showAppList triggers it first.
     */
    private boolean noticesReported = false;

    // 系统通知开关状态
    private boolean notificationAllowed = false;
    // 列表侧滚工具类
    private ListScrollHelper scrollHelper;
    // 允许权限后记录的应用，返回界面时刷新列表
    private AppNoticeBean pendingNoticeBean;

    @Override
    protected int getResId() {
        return R.layout.activity_super_remind;
    }

    @Override
    public NoticeView getUiImplement() {
        return this;
    }

    /**
     * The dialog opens only when both hold: there is no notice permission and the item's status is
     * not 0. A status-0 item goes straight to the presenter even without permission. onAppClicked
     * applies the same rule.
     */
    @Override
    public void onItemClick(AppNoticeBean itemData) {
        BiReportUtils.dotting("21303009", itemData.getAppName());
        if (!NoticeSettingManager.getInstance().hasNoticePermission()
            && itemData.getStatus() != 0) {
            showStepHint = false;
            showPermissionDialog(itemData);
        } else {
            getPresenter().onAppSelected(itemData);
        }
    }

    @Override
    public void showAppList(List<AppNoticeBean> beanList) {
        if (beanList == null) {
            return;
        }

        // Reporting runs before the adapter swaps in the new list, and it does nothing if
        // initAppList already reported.
        reportAppNotices(beanList);

        // 更新应用列表
        listAdapter.replaceBeans(beanList);
    }

    /**
     * Only marks the adapter; clearAppList does the same.
     */
    @Override
    public void refreshAppList() {
        listAdapter.markNeedsRefresh();
    }

    @Override
    public void updateAppList(List<AppNoticeBean> appList) {
        listAdapter.removeBeans(appList);
    }

    @Override
    public void clearAppList() {
        listAdapter.markNeedsRefresh();
    }

    /**
     * appList must not be null, because size() is called on it. An empty list shows noResultView;
     * one or more results hide it.
     */
    @Override
    public void updateSearchResult(List<AppNoticeBean> appList) {
        LogUtils.d(TAG, "updateSearchData:" + appList.size());
        searchAdapter.setData(appList);
        if (appList.size() == 0) {
            noResultView.setVisibility(View.VISIBLE);
        } else {
            noResultView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAppClicked(AppNoticeBean itemData) {
        BiReportUtils.dotting("21303009", itemData.getAppName());
        // 没有通知使用权限时先弹出权限说明框
        if (!NoticeSettingManager.getInstance().hasNoticePermission()
            && itemData.getStatus() != 0) {
            showStepHint = false;
            showPermissionDialog(itemData);
        } else {
            getPresenter().onAppSelected(itemData);
        }
    }

    /**
     * The indexer and the 24dp margin appear only when all three conditions hold: the switch is
     * on, the sort type is 0 and notifications are allowed. For example, switching on while sorted
     * by type 1 still shrinks the list to 12dp.
     */
    @Override
    public void onNoticeSwitchChanged(boolean isChecked) {
        switchOn = isChecked;

        if(NoticeSettingManager.getInstance().shouldReportSwitch()){
           BiReportUtils.dotting("oper_key", isChecked ? "21103001" : "21103002");
        }

        if(isChecked && listAdapter.getSortType() == 0 && notificationAllowed){
            expandListMargin();
        }else {
            shrinkListMargin();
        }
    }

    @Override
    public void onNoticeSettingClick(AppNoticeBean itemData) {
        // Stored first so that gotoRemindSetting, and a later onSettingPageReturn, can open the
        // settings for this app.
        noticeBean = itemData;
        if(!itemData.isNoticeOpen()){
            getPresenter().checkAppNotice(itemData);
            // A closed app with a non-zero status stops at the system-notice dialog. A closed app
            // with status 0, or an open app, continues to RemindSettingActivity.
            if(itemData.getStatus() != 0) {
                showSystemNoticeDialog(itemData);
                return;
            }
        }
        gotoRemindSetting();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Swaps the setting page for the search page. Focus is posted to the input's queue so the
     * focus and keyboard request run after the layout change has been handled.
     */
    @Override
    public void onMoreClicked() {
        settingLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        searchInput.post(this::focusSearchInput);
    }

    @Override
    public void setSortedAppList(List<AppNoticeBean> appList) {
        listAdapter.addBeans(appList);
    }

    /**
     * Sort type 0 shows the indexer and enables index scrolling; any other type hides it. The
     * switch and permission state are not checked here, unlike in onNoticeSwitchChanged.
     */
    @Override
    public void onSortChanged(int sortType) {
        if(sortType == 0){
            expandListMargin();
            scrollHelper.enableIndexScroll();
        }else {
            shrinkListMargin();
            scrollHelper.disableIndexScroll();
        }
    }

    @Override
    public void setAppParams(List<NBAppParam> paramList) {
        listAdapter.updateAppStates(paramList);
    }

    /**
     * Only a denial changes the layout. An allow just records the flag, and the indexer returns on
     * the next switch or sort change.
     */
    @Override
    public void onPermissionChanged(boolean isAllowed) {
        this.notificationAllowed = isAllowed;
        if(!isAllowed){
            shrinkListMargin();
        }
    }

    /**
     * Order matters here. The views must be bound before initAppList and initSearchView use them,
     * and productId must be read before initAppList sets the header text.
     */
    @Override
    protected void initView() {
        checkIntentSupport();

        bindViews();

        readIntentExtras();

        initTitleBar();

        initAppList();

        initSearchView();

        KeyboardUtils.setSoftInputMode(this,WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        findViewById(R.id.ivBackToSet).setOnClickListener(this::onBackToSettingClick);

        // Writes false under the "quickRed" key each time the view is initialised.
        PreferenceStore.getInstance().putBoolean("quickRed", false);
        BiReportUtils.dotting("oper_key", "01321003");
    }

    @Override
    protected boolean isNeedJudgePrivacy() {
        return true;
    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenterImpl();
    }

    /**
     * 检查产品是否支持通知播报
     */
    private void checkIntentSupport(){
        if (null == getIntent()) {
            return;
        }
        String productId = getIntent().getStringExtra("productId");
        LogUtils.i(TAG, "productId:%s", productId);
        if(!TextUtils.isEmpty(productId)){
            // 由其它app拉起时判断是否支持通知播报
            boolean isSupport = NoticeSettingManager.getInstance().isSupportProduct(productId);
            if(!isSupport){
                LogUtils.w(TAG, "jump from other app but check not support nb");
                finish();
            }
        }
    }

    /**
     * Builds the list adapter once, from the manager's app maps and beans. If getAppBeans returns
     * null, nothing after the lookup runs, and the list view gets no adapter.
     */
    private void initAppList() {
        appListView = findViewById(R.id.app_list);
        List<Map<String, Object>> appMapList = NoticeSettingManager.getInstance().getAppMaps();
        List<AppNoticeBean> appList = NoticeSettingManager.getInstance().getAppBeans();
        if (appList == null) {
            return;
        }

        // The list is marked as initialised only after beans were actually returned.
        NoticeSettingManager.getInstance().setAppListInited(true);
        if (listAdapter == null) {
            // An item row is inflated only to read the id of its primary text view, which the
            // adapter uses as the text view id for every row. If the layout has no mutNotice view,
            // the method returns without an adapter.
            LayoutInflater listItemView = LayoutInflater.from(this);
            // 获取子项主文本控件
            MultiUsageTextView progressText = listItemView
                    .inflate(R.layout.item_app_notice, null)
                    .findViewById(R.id.mutNotice);
            if (progressText != null) {
                listAdapter = new AppNoticeListAdapter(this, this, appList, R.layout.item_app_notice,
                        progressText.getPrimacyTextView().getId(), appMapList, "tag_app_notice");
                listAdapter.setHeaderText(productId);
                if (NoticeSettingManager.getInstance().shouldReportAppList()) {
                    reportAppNotices(appList);
                }
            } else {
                return;
            }
        }
        // The stored sort type, defaulting to 0, is applied on every call, including when the
        // adapter already existed.
        listAdapter.setSortType(PreferenceStore.getInstance().getInt("NB_APP_LIST_SORT_TYPE_INT", 0));
        appListView.setAdapter(listAdapter);

        indexerListView.setLabelShadowEnabled(true);
        indexerListView.setLabelShadowColor(getResources().getColor(R.color.label_shadow_color));
        // The indexer is built in landscape mode when the current orientation is landscape,
        // otherwise in portrait mode.
        indexerListView.buildIndexer(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE, false);

        scrollHelper = new ListScrollHelper(appListView, indexerListView);

        if(PreferenceStore.getInstance().getInt("NB_APP_LIST_SORT_TYPE_INT", 0) == 0){
            // 默认初始化为a-z顺序
            scrollHelper.enableIndexScroll();
        }
    }

    /**
     * Sends one event per non-null bean with the value "name|status". For example, an app named
     * Mail with status 1 yields "Mail|1". Null entries are skipped but still count toward the
     * one-time flag.
     */
    private void reportAppNotices(List<AppNoticeBean> appList) {
        if(!noticesReported){
            for(AppNoticeBean noticeBean : appList){
                if(null != noticeBean){
                    BiReportUtils.dotting("21103009", noticeBean.getAppName() + "|" + noticeBean.getStatus());
                }
            }
            noticesReported = true;
        }
    }

    private void readIntentExtras() {
        if (null == getIntent()) {
            return;
        }
        // Missing extras come back as null and are passed on to initDevice unchanged.
        mac = getIntent().getStringExtra("mac");
        productId = getIntent().getStringExtra("productId");
        String deviceId = getIntent().getStringExtra("deviceId");
        getPresenter().initDevice(mac, deviceId, productId);

        registerStatesListener(mac, TAG);
    }

    private void bindViews() {
        indexerListView = findViewById(R.id.hwalphaindexer);
        searchLayout = findViewById(R.id.llSearch);
        settingLayout = findViewById(R.id.llSetting);
        listLayout = findViewById(R.id.ll_list);
        searchInput = findViewById(R.id.etSearch);
        noResultView = findViewById(R.id.rLNoResult);
    }

    /**
     * showStepHint switches the icon, the negative button text and the "2/2" title together. Both
     * callers set it to false before calling, so they get the cancel text and no icon or title.
     */
    private void showPermissionDialog(AppNoticeBean itemData) {
        PreferenceStore.getInstance().getBoolean("app_list_permisson");

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITH_NUM_TITLE);

        builder.setResizeEnabled(false);

        if(showStepHint){
            builder.setIcon(getResources().getDrawable(R.drawable.ic_public_ring_audio));
        }

        builder.setNegativeButton(getString(showStepHint ? R.string.forbidden : R.string.accessory_audio_ota_cancel), this::onCancelPermissionClick);

        builder.setPositiveButton(getString(R.string.allow), (dialogInterface, i) -> onAllowPermissionClick(itemData, dialogInterface, i));

        // The manager app name is substituted into the allow_to_access_broadcasts format string to
        // build the message.
        String title = String.format(getString(R.string.allow_to_access_broadcasts), getString(R.string.accessory_audio_manager));

        if(showStepHint){
            builder.setTitle("2/2");
        }
        builder.setMessage(title);
        builder.setSubMessage(getString(R.string.use_for_read_broadcasts));

        // The old dialog is dismissed before the field is overwritten, so a showing dialog is not
        // left on screen with no reference to close it.
        dismissDialog();

        dialog = builder.build();
        // A null build leaves nothing shown, and the old dialog has already been dismissed.
        if (dialog == null) {
            return;
        }
        showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When ConnectManager is not yet initialised, it is initialised and the state refresh runs
        // in the background. Otherwise the refresh runs directly on the calling thread.
        if(!ConnectManager.getInstance().isInitialized()){
            ConnectManager.getInstance().init(AppContext.getContext());
            ThreadUtils.runInBackground(this::refreshNoticeState);
        }else {
            refreshNoticeState();
        }
        
        // pendingNoticeBean is set only after the user allows permission. It is not reset here, so
        // every later resume also redraws the list.
        if(pendingNoticeBean != null && listAdapter != null){
            listAdapter.notifyDataSetChanged();
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void refreshNoticeState(){
        getPresenter().checkNoticeState();
    }

    private void onTitleBarBack(View v) {
        finish();
    }

    private void initTitleBar() {
        HmTitleBar titleBar = findViewById(R.id.mand_bar_detail);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.quick_remind);
        titleBar.setOnIvAppBarNavigateClickListener(this::onTitleBarBack);
    }

    /**
     * Text changes drive the search as the user types.
     */
    private void initSearchView() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All spaces are removed before searching, so "my app" is searched as "myapp".
                // Input made only of spaces counts as empty: the results are cleared and
                // noResultView is hidden without calling the presenter.
                String searchString = s.toString().replace(" ","");
                if(TextUtils.isEmpty(searchString)){
                    // clear search result
                    searchAdapter.setData(new ArrayList<>());
                    noResultView.setVisibility(View.GONE);
                }else {
                    // request search
                    getPresenter().searchApp(searchString);
                }
            }
        });

        findViewById(R.id.ivClear).setOnClickListener(this::clearSearchInput);

        RecyclerView recyclerView = findViewById(R.id.rvSearchResult);
        searchAdapter = new AppNoticeAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);
    }

    private void clearSearchInput(View v) {
        resetSearch();
    }

    /**
     * Returns from search to the setting page. Hiding the keyboard goes through runOnUiThread.
     */
    private void onBackToSettingClick(View v) {
        resetSearch();
        settingLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        // hide the soft keyboard
        ThreadUtils.runOnUiThread(() -> KeyboardUtils.hideSoftInput(this));
    }

    /**
     * Needs the bean stored by onNoticeSettingClick. The bean is sent as JSON along with productId
     * and mac, and the search page is then reset and hidden so that returning shows the setting
     * page.
     */
    private void gotoRemindSetting() {
        if (noticeBean == null) {
            LogUtils.e(TAG, "mAppNoticeBean == null can not gotoSettingActivity");
            return;
        }

        Intent intent = new Intent(this, RemindSettingActivity.class);
        intent.putExtra("PARAM_GO_TO_REMIND_DETAIL", GsonUtils.objToJson(noticeBean));
        intent.putExtra("productId", productId);
        intent.putExtra("mac", mac);
        startActivity(intent);

        resetSearch();
        searchLayout.setVisibility(View.GONE);
        settingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reports the switch and broadcast states, then the status of each app in the adapter. The
     * finally block makes sure super.onPause runs on the early return for an empty list or on an
     * exception.
     */
    @Override
    protected void onPause() {
        try {
            BiReportUtils.dotting("oper_key", switchOn ? "21203001" : "21203002");
            BiReportUtils.dotting("oper_key", NoticeSettingManager.getInstance().isAppNameBroadcastOn() ? "21203003" : "21203004");
            BiReportUtils.dotting("oper_key", NoticeSettingManager.getInstance().isContentBroadcastOn() ? "21203007" : "21203008");
            BiReportUtils.dotting("oper_key", NoticeSettingManager.getInstance().isSenderBroadcastOn() ? "21203005" : "21203006");
            List<AppNoticeBean> infoList = listAdapter == null ? null : listAdapter.getAppBeans();
            if(infoList == null || infoList.size() == 0){
                return;
            }
            for (AppNoticeBean info : infoList) {
                // 增加上报格式
                BiReportUtils.dotting("21203009", info.getAppName() + "|" + info.getStatus());
            }
        } finally {
            super.onPause();
        }
    }

    /**
     * Hides the indexer and sets a 12dp end margin. This only applies when the layout params
     * support margins.
     */
    private void shrinkListMargin(){
        indexerListView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = listLayout.getLayoutParams();
        if(params instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams)params).setMarginEnd(DensityUtils.dipToPx(this, 12f));
            listLayout.setLayoutParams(params);
        }
    }

    /**
     * Shows the indexer and widens the end margin to 24dp to make room for it. This only applies
     * when the layout params support margins.
     */
    private void expandListMargin(){
        indexerListView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = listLayout.getLayoutParams();
        if(params instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams)params).setMarginEnd(DensityUtils.dipToPx(this, 24f));
            listLayout.setLayoutParams(params);
        }
    }

    /**
     * Clearing the text also fires afterTextChanged with empty input. The explicit clear below
     * makes sure the results and no-result view are reset regardless.
     */
    private void resetSearch() {
        searchInput.setText("");
        searchAdapter.setData(new ArrayList<>());
        noResultView.setVisibility(View.GONE);
    }

    private void onCancelPermissionClick(DialogInterface dialogInterface, int i) {
        BiReportUtils.dotting("oper_key", "21303032");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Always records that permission was requested. The app is selected and the notice state
     * rechecked only when the "app_list_permisson" preference is true and an item was given;
     * otherwise the click only dismisses the dialog.
     */
    private void onAllowPermissionClick(AppNoticeBean itemData, DialogInterface dialogInterface, int i) {
        BiReportUtils.dotting("oper_key", "21303033");
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        // 记录用户设置过允许
        NoticeSettingManager.getInstance().setPermissionRequested(true);
        if (PreferenceStore.getInstance().getBoolean("app_list_permisson") && itemData != null) {
            pendingNoticeBean = itemData;
            getPresenter().checkNoticeState();
            getPresenter().onAppSelected(itemData);
        }
    }

    private void onNotifyCancelClick(AppNoticeBean itemData, DialogInterface dialogInterface, int i) {
        BiReportUtils.dotting("21303030", itemData.getAppName());
        // 取消
        dialog.dismiss();
    }

    /**
     * Opening the system notice setting is left to the presenter.
     */
    private void onNotifyOkClick(AppNoticeBean itemData, DialogInterface dialogInterface, int i) {
        BiReportUtils.dotting("21303031", itemData.getAppName());
        // 确认
        getPresenter().openSystemNoticeSetting();
    }

    /**
     * The app's name is formatted into the warning message. The cancel and OK handlers receive the
     * same bean for their reports.
     */
    private void showSystemNoticeDialog(AppNoticeBean appNoticeBean) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.request_system_notice_open));
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITH_EMPHASIZE);
        builder.setMessage(getString(R.string.accessory_system_notice_close_warning, appNoticeBean.getAppName()));
        builder.setNegativeButton(getResources().getString(R.string.base_cancel), (dialogInterface, i) -> onNotifyCancelClick(appNoticeBean, dialogInterface, i));
        builder.setPositiveButton(getString(R.string.fiji_switch_state_on), (dialogInterface, i) -> onNotifyOkClick(appNoticeBean, dialogInterface, i));

        dismissDialog();

        dialog = builder.build();
        showDialog();
    }

    private void focusSearchInput() {
        searchInput.requestFocus();
        KeyboardUtils.showSoftInput(searchInput);
    }

    /**
     * Reopens RemindSettingActivity for the last app chosen through onNoticeSettingClick.
     */
    @Override
    public void onSettingPageReturn() {
        gotoRemindSetting();
    }

    /**
     * While the search page is visible, Back returns to the setting page instead of closing the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if(searchLayout.getVisibility() == View.VISIBLE){
            // search layout to setting page
            resetSearch();
            searchLayout.setVisibility(View.GONE);
            settingLayout.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * The states listener is removed with the same mac and TAG used to register it, and the
     * presenter and the adapter header are released before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        removeStatesListener(mac, TAG);

        getPresenter().release();

        if(null != listAdapter){
            listAdapter.destroyHeader();
        }

        super.onDestroy();
    }
}
