/*
 * Builds and drives the header of the notification-broadcast settings list: feature switches, a
 * highlighted-app list, a sort spinner, and a two-step permission flow that decides whether the
 * full app list or a permission prompt is shown. The owner must call initialize() after
 * construction, because views are only looked up, the presenter only created and the settings
 * observer only registered there; destroy() later unregisters that observer. A NoticePresenter
 * reads and writes feature state and pushes it back through the NoticeView setters, while user
 * actions and visibility changes go out through NoticeListHeaderCallback. The permission dialogs
 * share the single dialog field and the isAllowAppList flag.
 */
package com.huawei.audiodevicekit.notificationbroadcastsettings.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import app.mvp.MvpModel;
import com.huawei.audiodevicekit.notificationbroadcastsettings.R;
import com.huawei.audiodevicekit.notificationbroadcastsettings.adapter.AppNoticeAdapter;
import com.huawei.audiodevicekit.notificationbroadcastsettings.adapter.AppNoticeListAdapter;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.utils.AccessibilityUtils;

import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ConfigManager;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwspinner.widget.HwSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.activity.ActivityStackApi;

import devicemanager.config.ProductHelper;

import display.DensityUtils;
import display.NavigationBarUtils;

import click.ClickUtils;

import storage.PreferenceStore;

import noticesetting.NoticeSettingManager;

import comparator.AppNoticeComparator;

import noticeview.NoticeView;

import noticepresenter.NoticePresenter;

public class NoticeListHeader extends LinearLayout implements NoticeView {
    private static final String TAG = NoticeListHeader.class.getSimpleName();

    /**
     * Watches the system notification-listener setting; set in registerPermissionObserver and
     * cleared together with contentResolver by destroy, so a null value means nothing is
     * registered.
     */
    private ContentObserver listenerObserver;

    private ContentResolver contentResolver;

    private NoticePresenter presenter;

    /**
     * Created in findViews; the update methods check it for null so calls made before initialize()
     * are logged and ignored.
     */
    private AppNoticeAdapter highlightAdapter;

    private RecyclerView appHighlightList;

    /**
     * Supplied by the owner; the sort spinner re-sorts it directly before the owner is told about
     * the new sort position.
     */
    private AppNoticeListAdapter listAdapter;

    private LinearLayout headerRemainLayout;

    private MultiUsageTextView superRemindSwitch;

    private View settingDetailView;

    private TextView noticeTipView;

    private LinearLayout appListLayout;

    private LinearLayout permissionLayout;

    private LinearLayout progressLayout;

    private ImageView searchIcon;

    private HwSpinner sortSpinner;

    private View noticeBelowLayout;

    private View warningView;

    private HwButton allowButton;

    /**
     * Holds the one permission dialog currently built; each show method dismisses the old one
     * before replacing it, and the click handlers act only while it is non-null.
     */
    private CustomDialog dialog;

    private IntelligentItem flightItem;

    private IntelligentItem phoneCallItem;

    private IntelligentItem weatherItem;

    /**
     * Carries two meanings: refreshPermissionState sets it to "both permissions granted", while
     * the dialog flow sets it true when the app-list dialog is step 1 of 2, so the following
     * receive-permission dialog shows an icon and the "2/2" title.
     */
    private boolean isAllowAppList = false;

    /**
     * Once true it is never reset, so showPermissionLayout returns early and this header cannot
     * fall back from the app list to the permission prompt.
     */
    private boolean showingAppList = false;

    private Context context;

    private NoticeListHeaderCallback callback;

    /**
     * An empty address skips the super remind tip text entirely.
     */
    private final String deviceAddress;

    /**
     * Implemented by the owner of the header; every user action and every switch between app list
     * and permission prompt is reported through it.
     */
    public interface NoticeListHeaderCallback {
        /**
         * 搜索回调
         */
        void onSearch();

        /**
         * 排序回调
         *
         * @param position position
         */
        void onSortChanged(int position);

        /**
         * the super remind switch status change callback
         *
         * @param status support status
         */
        void onRemindSupportChanged(boolean status);

        /**
         * the receive permit change callback
         *
         * @param status status
         */
        void onReceivePermitChanged(boolean status);

        /**
         * app notice item click callback
         *
         * @param appNoticeBean appNoticeBean
         */
        void onAppNoticeClick(AppNoticeBean appNoticeBean);

        /**
         * 应用列表可见性发生改变后回调
         *
         * @param isVisible 当前应用列表是否可见
         */
        void onAppListVisibilityChanged(boolean isVisible);
    }

    /**
     * constructor
     *
     * @param context context
     * @param deviceAddress deviceAddress
     */
    public NoticeListHeader(Context context, String deviceAddress, AppNoticeListAdapter adapter,
            NoticeListHeaderCallback callback) {
        super(context);
        this.context = context;
        this.deviceAddress = deviceAddress;
        this.listAdapter = adapter;
        this.callback = callback;
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout; the view fields stay null until initialize() runs findViews.
        LayoutInflater.from(context).inflate(R.layout.layout_list_header, this, true);
    }

    /**
     * root layout recycle
     */
    public void destroy() {
        // Unregisters only when an observer was registered; clearing both fields makes a second
        // call a no-op.
        if (null != contentResolver && null != listenerObserver) {
            contentResolver.unregisterContentObserver(listenerObserver);
            contentResolver = null;
            listenerObserver = null;
        }
    }

    /**
     * initialize view
     */
    public void initialize() {
        // The order matters: findViews must fill the fields first, and refreshView needs the
        // presenter made by createPresenter. setupControls may run earlier because it uses no
        // presenter, so permission state is evaluated twice here.
        findViews();
        setupControls();
        createPresenter();
        refreshView();
        observeLayoutHeight(headerRemainLayout);
        registerPermissionObserver();
    }

    /**
     * refresh app list controls
     */
    public void refreshView() {
        // Requires the presenter, so this public method is only usable after initialize().
        presenter.refreshState();
        refreshPermissionState();
        phoneCallItem.setVisibility(
                NoticeSettingManager.getInstance().isPhoneCallItemSupported() ? View.VISIBLE : View.GONE);
        // The warning row needs both app-level and device-level support; updateNbSupport may later
        // hide or show it again based on broadcast support alone.
        warningView.setVisibility(AppUtils.isWarningAvailable() && NoticeSettingManager.getInstance().
                isWarningSupported() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(boolean show) {
        progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRemindSupport(boolean support) {
        // Keeps the switch, the owner and the detail section in step; the detail section starts
        // hidden in findViews and appears only while super remind is supported.
        superRemindSwitch.setCheckedState(support);
        callback.onRemindSupportChanged(support);
        if (support) {
            settingDetailView.setVisibility(View.VISIBLE);
        } else {
            settingDetailView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFlightChecked(boolean checked) {
        flightItem.setCheckBox(checked);
    }

    @Override
    public void setPhoneCallChecked(boolean checked) {
        phoneCallItem.setCheckBox(checked);
    }

    @Override
    public void setWeatherChecked(boolean checked) {
        weatherItem.setCheckBox(checked);
    }

    @Override
    public void reportSwitchStates() {
        // Sends one event per switch, picking one of two codes by its on/off state, and then
        // clears needReport so later calls send nothing until that flag is set true again.
        if (NoticeSettingManager.getInstance().needReport()) {
            BiReportUtils.dotting("oper_key", NoticeSettingManager.getInstance().isFlightSwitchOn()
                    ? "21103003" : "21103004");
            BiReportUtils.dotting("oper_key", NoticeSettingManager.getInstance().isWeatherSwitchOn()
                    ? "21103007" : "21103008");
            BiReportUtils.dotting("oper_key", NoticeSettingManager.getInstance().isPhoneCallSwitchOn()
                    ? "21103005" : "21103006");
            NoticeSettingManager.getInstance().setNeedReport(false);
        }
    }

    @Override
    public void updateNbSupport(boolean isNbSupport) {
        LogUtils.i(TAG, "isNbSupport:%s", isNbSupport);
        noticeBelowLayout.setVisibility(isNbSupport ? View.VISIBLE : View.GONE);
        weatherItem.setVisibility(isNbSupport ? View.VISIBLE : View.GONE);
        warningView.setVisibility(isNbSupport ? View.VISIBLE : View.GONE);
        noticeTipView.setVisibility(isNbSupport ? View.VISIBLE : View.GONE);
        if (!isNbSupport) {
            if (NoticeSettingManager.getInstance().isPhoneCallItemSupported()) {
                phoneCallItem.setViewLine(false);
            } else {
                flightItem.setViewLine(false);
            }
        } else {
            flightItem.setViewLine(true);
            if (NoticeSettingManager.getInstance().isPhoneCallItemSupported()) {
                phoneCallItem.setViewLine(true);
            }
        }
    }

    /**
     * show the check privacy dialog of hiVoice
     */
    public void showCheckPrivacyDialog() {
        // The local builder shadows the dialog field, so this privacy dialog is never stored there
        // and dismissDialog or showDialog do not touch it. Cancel only dismisses; the open button
        // jumps to settings and then dismisses.
        NewCustomDialog.CheckBuilder dialog = new NewCustomDialog.CheckBuilder(context);
        NewCustomDialog mTipDialog = dialog.setTitle(getResources().getString(R.string.accessory_check_hivoice_privacy))
                .addButton(getResources().getString(R.string.mermaid_cancel),
                        getResources().getColor(R.color.accessory_emui_functional_blue),
                        NoticeListHeader::onCancelDialog)
                .addButton(getResources().getString(R.string.accessory_goto_open), true,
                        NoticeListHeader::onGotoOpenClick)
                .create();
        mTipDialog.show();
    }

    /**
     * 更新重点应用提醒数据
     *
     * @param appNoticeBeanList 重点应用提醒数据
     */
    public void updateAppHighlightData(Map<String, AppNoticeBean> appNoticeBeanList) {
        // A null map or an adapter not yet created leaves the current highlight list unchanged.
        if (highlightAdapter == null || appNoticeBeanList == null) {
            LogUtils.e(TAG, "mAppHighlightAdapter or appNoticeBeanList is null");
            return;
        }
        LogUtils.i(TAG, "updateAppHighlightData size %s", appNoticeBeanList.size());
        List<AppNoticeBean> huaweiNoticeList = new ArrayList<>();
        List<AppNoticeBean> otherNoticeList = new ArrayList<>();
        // Iterating the fixed HIGHLIGHT_PACKAGES list rather than the map keys means only listed
        // packages can appear and entries missing from the map are skipped. Packages starting with
        // "com.huawei", plus "com.android.mms", form the first group, and every other listed
        // package goes to the second. For example, listed com.huawei.a, com.other.b and
        // com.android.mms all present give the first group {com.huawei.a, com.android.mms}, sorted
        // by AppNoticeComparator, followed by {com.other.b}.
        for (String packageName : NoticeSettingManager.HIGHLIGHT_PACKAGES) {
            AppNoticeBean appNoticeBean = appNoticeBeanList.get(packageName);
            if (appNoticeBean == null) {
                continue;
            }
            if (packageName.startsWith("com.huawei") || TextUtils.equals("com.android.mms", packageName)) {
                huaweiNoticeList.add(appNoticeBean);
            } else {
                otherNoticeList.add(appNoticeBean);
            }
        }
        Collections.sort(huaweiNoticeList, new AppNoticeComparator());
        Collections.sort(otherNoticeList, new AppNoticeComparator());
        List<AppNoticeBean> showRecognisedNotices = new ArrayList<>();
        showRecognisedNotices.addAll(huaweiNoticeList);
        showRecognisedNotices.addAll(otherNoticeList);
        highlightAdapter.setData(showRecognisedNotices);
    }

    /**
     * 更新重点应用提醒开关状态
     *
     * @param appParamList 重点和普通应用提醒数据
     */
    public void updateAppParamList(List<NBAppParam> appParamList) {
        if (highlightAdapter == null || appParamList == null) {
            LogUtils.e(TAG, "mAppHighlightAdapter or appParamList is null");
            return;
        }
        // Switch states are applied to the rows already set by updateAppHighlightData; a null list
        // is logged and ignored.
        highlightAdapter.updateAppState(appParamList);
    }

    private void onPhoneCallClick(View view) {
        // Only switching on (row currently unchecked) is gated: if the presenter refuses, the
        // privacy dialog is shown instead. Switching off always goes through, asking for the
        // opposite of the displayed state.
        if (!phoneCallItem.getCheckState() && !presenter.canToggleFeature()) {
            showCheckPrivacyDialog();
            return;
        }
        presenter.setFeatureSwitch("notice_phone_call", !phoneCallItem.getCheckState());
    }

    /**
     * Fallback target used when the first settings component is missing; if this one is missing
     * too, the failure is only logged.
     */
    private void openHonorNotificationSettings() {
        String pkgString = "com.hihonor.systemmanager";
        String managerClass = "com.huawei.notificationmanager.ui.NotificationManagmentActivity";
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkgString, managerClass));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d(TAG, "jump to honor activity fail");
        }
    }

    private void onWeatherClick(View v) {
        // Unlike the phone-call row, the weather row requires the notification permission in both
        // directions and opens the receive-permission dialog when it is missing.
        if (!NoticeSettingManager.getInstance().isNotificationPermitted()) {
            showAudioManagerPermissionDialog();
            return;
        }
        presenter.setFeatureSwitch("notice_weather", !weatherItem.getCheckState());
    }

    private static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showAppListView() {
        // The progress row is shown along with the list and is hidden later through
        // showProgress(false).
        progressLayout.setVisibility(View.VISIBLE);
        permissionLayout.setVisibility(View.GONE);
        headerRemainLayout.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.VISIBLE);
        callback.onAppListVisibilityChanged(true);
    }

    /**
     * Builds the link style for the super remind phrase inside the tip text.
     */
    private static TextLinkItem createLinkItem(String text) {
        TextLinkItem item = new TextLinkItem();
        item.setText(text);
        item.setColorRes(R.color.emui_textedit_cursor);
        return item;
    }

    /**
     * Tries the notification manager activity in one system manager package and falls back to
     * openHonorNotificationSettings when it is not installed.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        String pkgString = "com.huawei.systemmanager";
        String managerClass = "com.huawei.notificationmanager.ui.NotificationManagmentActivity";
        intent.setComponent(new ComponentName(pkgString, managerClass));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            openHonorNotificationSettings();
        }
    }

    private static void onGotoOpenClick(DialogInterface dialog, int which) {
        NoticeSettingManager.getInstance().jumpToSetting();
        dialog.dismiss();
    }

    /**
     * Negative button of the app-list dialog: even when the user refuses the app list, a missing
     * receive permission still leads on to the second dialog.
     */
    private void onFirstPermitDialogClick(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "21303026");
        if (this.dialog != null) {
            this.dialog.dismiss();
            if (NoticeSettingManager.getInstance().isNotificationPermitted()) {
                LogUtils.i(TAG, "isAudioManagerNotificationPermit = true");
            } else {
                LogUtils.i(TAG, "isAudioManagerNotificationPermit = false");
                showAudioManagerPermissionDialog();
            }
        }
    }

    private void showAppListPermissionDialog() {
        // When the receive permission is also missing, this dialog becomes step "1/2" with an icon
        // and a "forbidden" negative label, and isAllowAppList is set true so the next dialog is
        // titled "2/2"; otherwise it is a single dialog with a cancel label.
        boolean isAccessoryAudioPermitted = NoticeSettingManager.getInstance().isNotificationPermitted();
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITH_NUM_TITLE);
        builder.setCancelable(false);
        if (!isAccessoryAudioPermitted) {
            builder.setIcon(getResources().getDrawable(R.drawable.ic_public_view_list_filled));
            isAllowAppList = true;
        }
        String cancelStr = isAccessoryAudioPermitted ? context.getString(R.string.accessory_audio_ota_cancel) :
                context.getString(R.string.forbidden);
        builder.setNegativeButton(cancelStr, this::onFirstPermitDialogClick);
        builder.setPositiveButton(context.getString(R.string.allow), this::onGrantAppListPermission);
        String appName = AppUtils.getAppName(context);
        String dialogMessage = String.format(context.getString(R.string.allow_to_access_app_list), appName);
        if (!isAccessoryAudioPermitted) {
            builder.setTitle("1/2");
        }
        builder.setMessage(dialogMessage);
        builder.setSubMessage(context.getString(R.string.use_for_broadcasts));
        // The previous dialog is dismissed before the field is replaced, so no shown dialog is
        // left without a reference.
        dismissDialog();
        dialog = builder.build();
        // A null build result leaves nothing to show.
        if (null == dialog) {
            return;
        }
        showDialog();
    }

    private void refreshPermissionState() {
        // The app list is shown only when the stored app-list grant, the notification permission
        // and the system notice switch are all true; any other combination falls to the permission
        // layout, which itself does nothing once the app list has been shown.
        boolean isAppListAllowed = PreferenceStore.getInstance().getBoolean("app_list_permisson");
        boolean isAudioManagerNotificationPermit = NoticeSettingManager.getInstance().isNotificationPermitted();
        this.isAllowAppList = isAppListAllowed && isAudioManagerNotificationPermit;
        LogUtils.i(TAG, "isAllowAppList = %s--isAllowAudioManager = %s", isAppListAllowed,
                isAudioManagerNotificationPermit);
        if (this.isAllowAppList && NoticeSettingManager.getInstance().isSystemNoticeOpen()) {
            showingAppList = true;
            showAppListView();
        } else {
            showPermissionLayout();
        }
    }

    /**
     * Runs on each global layout until the header has a positive height, then removes its own
     * listener so the resize happens once. It stretches the view from its on-screen top to the
     * bottom of the display plus the navigation bar, using display metrics before API 30 and
     * window bounds from API 30 on. If no current activity exists, the display height stays 0.
     */
    private void adjustListHeight(View view, ViewTreeObserver.OnGlobalLayoutListener observerListener) {
        if (headerRemainLayout.getHeight() <= 0) {
            return;
        }
        headerRemainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(observerListener);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int realDisplay = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            DisplayMetrics dm = new DisplayMetrics();
            Activity activity = Plugin.get(ActivityStackApi.class).currentActivity();
            if (null != activity) {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            realDisplay = dm.heightPixels;
        } else {
            Rect rect = new Rect();
            Activity activity = Plugin.get(ActivityStackApi.class).currentActivity();
            if (null != activity) {
                rect = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            }
            realDisplay = rect.height();
        }
        // Example: display 2000 px, navigation bar 100 px and view top at 800 px give 1300 px;
        // with a 400 px header and 48 dp equal to 144 px, the floor is 544 px, so 1300 wins. With
        // no activity the result is -700, and the 544 px floor applies.
        int layoutHeight = realDisplay + NavigationBarUtils.getNavigationBarHeight(context) - location[1];
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the height is only changed
        // when the view sits in a LinearLayout.
        if (view.getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            layoutParams.height = Math.max(layoutHeight, headerRemainLayout.getHeight() + DensityUtils.dipToPx(context, 48.0f));
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Positive button of the app-list dialog: stores the grant, then either tells the owner the
     * list can load or continues to the receive-permission dialog when that permission is still
     * missing.
     */
    private void onGrantAppListPermission(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "21303027");
        if (this.dialog != null) {
            this.dialog.dismiss();
            PreferenceStore.getInstance().putBoolean("app_list_permisson", true);
            if (NoticeSettingManager.getInstance().isNotificationPermitted()) {
                LogUtils.i(TAG, "isAudioManagerNotificationPermit = true");
                callback.onReceivePermitChanged(true);
            } else {
                LogUtils.i(TAG, "isAudioManagerNotificationPermit = false");
                showAudioManagerPermissionDialog();
            }
        }
    }

    /**
     * Positive button of the receive-permission dialog: the owner is notified only if the app-list
     * grant was stored as well, since the list needs both.
     */
    private void onGrantReceivePermission(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "21303033");
        if (this.dialog != null) {
            this.dialog.dismiss();
            setAudioManagerNotificationReceivePermit(true);
            if (PreferenceStore.getInstance().getBoolean("app_list_permisson")) {
                callback.onReceivePermitChanged(true);
            }
        }
    }

    private void showPermissionLayout() {
        // The early return keeps a header that already shows the app list from being switched
        // back.
        if (showingAppList) {
            return;
        }
        searchIcon.setVisibility(View.GONE);
        appListLayout.setVisibility(View.GONE);
        headerRemainLayout.setVisibility(View.VISIBLE);
        // With both permissions granted but the system notice switch off, a progress row is shown
        // instead of the allow button.
        if (isAllowAppList) {
            progressLayout.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);
        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
        callback.onAppListVisibilityChanged(false);
    }

    private void showAudioManagerPermissionDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITH_NUM_TITLE);
        builder.setCancelable(false);
        // isAllowAppList true means this dialog follows the app-list dialog, so it gets the icon,
        // the "forbidden" label and the "2/2" title; otherwise it is a standalone dialog with a
        // cancel label.
        if (isAllowAppList) {
            builder.setIcon(getResources().getDrawable(R.drawable.ic_public_ring_audio));
        }
        String negativeStr = isAllowAppList ? context.getString(R.string.forbidden)
                : context.getString(R.string.accessory_audio_ota_cancel);
        builder.setNegativeButton(negativeStr, this::onCancelPermissionDialog);
        builder.setPositiveButton(context.getString(R.string.allow), this::onGrantReceivePermission);
        String message = String.format(context.getString(R.string.allow_to_access_broadcasts),
                context.getString(R.string.accessory_audio_manager));
        if (isAllowAppList) {
            builder.setTitle("2/2");
        }
        builder.setMessage(message);
        builder.setSubMessage(context.getString(R.string.use_for_read_broadcasts));
        dismissDialog();
        dialog = builder.build();
        if (null == dialog) {
            return;
        }
        showDialog();
    }

    private void setupControls() {
        // Spinner position 0 sorts by letter and position 1 by state; the stored sort type
        // (default 0) picks the initial selection, and each selection re-sorts listAdapter before
        // notifying the owner.
        showSuperRemindTip();
        String allApp = context.getString(R.string.order_by_letter);
        String stateOrder = context.getString(R.string.accessory_order_by_state);
        final String[] strings = new String[]{allApp, stateOrder};
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context,
                com.huawei.uikit.hwspinner.R.layout.hwspinner_item, strings);
        arrayAdapter.setDropDownViewResource(com.huawei.uikit.hwspinner.R.layout.hwspinner_dropdown_item);
        sortSpinner.setAdapter(arrayAdapter);
        sortSpinner.setDynamicWidthEnabled(true);
        sortSpinner.setListShadowEnabled(true);
        int sortType = PreferenceStore.getInstance().getInt("NB_APP_LIST_SORT_TYPE_INT", 0);
        sortSpinner.setSelection(sortType);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listAdapter.sortByType(position);
                callback.onSortChanged(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        // Runs here, before createPresenter, which works because permission state comes only from
        // PreferenceStore and NoticeSettingManager.
        refreshPermissionState();

        superRemindSwitch.setOnCheckedClickListener(this::onSuperRemindToggle);
        findViewById(R.id.ivSearch).setOnClickListener(this::onSearchClick);
        ClickUtils.setThrottledClick(allowButton, this::onAllowButtonClick);
    }

    private void onSuperRemindToggle() {
        // Asks the presenter for the opposite of the switch's current state.
        presenter.setSuperRemind(!superRemindSwitch.getCheckedState());
    }

    /**
     * Dismisses only a dialog that is still showing.
     */
    private void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onSearchClick(View view) {
        callback.onSearch();
    }

    private void onAllowButtonClick() {
        // Resetting the flag lets showAppListPermissionDialog decide the step title afresh. If the
        // app-list grant is already stored, the flow skips straight to the receive-permission
        // dialog without a step title.
        isAllowAppList = false;
        BiReportUtils.dotting("oper_key", "21303028");
        if (PreferenceStore.getInstance().getBoolean("app_list_permisson")) {
            showAudioManagerPermissionDialog();
        } else {
            showAppListPermissionDialog();
        }
    }

    /**
     * Routes clicks from the highlighted-app rows to the owner, if one was given.
     */
    private void onAppNoticeClick(AppNoticeBean appNoticeBean) {
        if (null != callback) {
            callback.onAppNoticeClick(appNoticeBean);
        }
    }

    /**
     * Negative button of the receive-permission dialog: records the event and only dismisses,
     * leaving the permission unchanged.
     */
    private void onCancelPermissionDialog(DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key", "21303032");
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    private void showSuperRemindTip() {
        // The tip wording is picked in order: super remind device, then the EyeGlasses device
        // type, then the headphone wording. In each case the settings phrase becomes a link that
        // opens system notification settings.
        if (TextUtils.isEmpty(deviceAddress)) {
            return;
        }

        String superRemindStr = context.getString(R.string.accessory_superremind_permit_set);
        String strToDisplay;
        if (ConfigManager.getInstance().isSuperRemindDevice()) {
            strToDisplay = context.getString(R.string.accessory_superremind_device_tip, superRemindStr);
        } else if (TextUtils.equals(ProductHelper.getDeviceType(deviceAddress), "EyeGlasses")) {
            strToDisplay = context.getString(R.string.accessory_superremind_tip, superRemindStr);
        } else {
            strToDisplay = context.getString(R.string.accessory_superremind_headphone_tip, superRemindStr);
        }
        TextLinkHelper.setClickableText(context,
                noticeTipView, strToDisplay,
                createLinkItem(superRemindStr), this::openNotificationSettings);
        noticeTipView.setAccessibilityDelegate(AccessibilityUtils.getClickableDelegate());
    }

    /**
     * The anonymous listener passes itself to adjustListHeight so that method can remove it once a
     * real height is known.
     */
    private void observeLayoutHeight(View view) {
        headerRemainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        adjustListHeight(view, this);
                    }
                });
    }

    private void setAudioManagerNotificationReceivePermit(boolean isEnabled) {
        NoticeSettingManager.getInstance().setAudioManagerReceivePermit(isEnabled);
    }

    /**
     * Shows the stored dialog only if it was built and is not already on screen.
     */
    private void showDialog() {
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void createPresenter() {
        // The binder links presenter and view; it is not kept after attach().
        presenter = new NoticePresenter();
        PresenterBinder<NoticePresenter, NoticeView, MvpModel> binder = new PresenterBinder<>(presenter, this);
        binder.attach();
    }

    private void findViews() {
        headerRemainLayout = (LinearLayout) findViewById(R.id.ll_header_remain);
        superRemindSwitch = (MultiUsageTextView) findViewById(R.id.superremind_open);
        noticeTipView = (TextView) findViewById(R.id.notice_tip);
        settingDetailView = findViewById(R.id.setting_detail);
        settingDetailView.setVisibility(View.GONE);
        appListLayout = (LinearLayout) findViewById(R.id.cv_app_list);
        searchIcon = (ImageView) findViewById(R.id.ivSearch);
        permissionLayout = (LinearLayout) findViewById(R.id.ll_permission);
        allowButton = (HwButton) findViewById(R.id.bt_allow);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        sortSpinner = (HwSpinner) findViewById(R.id.hwspinner_normal);
        warningView = findViewById(R.id.viewWarning);
        flightItem = (IntelligentItem) findViewById(R.id.notice_flight);
        phoneCallItem = (IntelligentItem) findViewById(R.id.notice_phone_call);
        noticeBelowLayout = findViewById(R.id.llNoticeBelow);
        weatherItem = (IntelligentItem) findViewById(R.id.notice_weather);

        appHighlightList = (RecyclerView) findViewById(R.id.highlight_app_list);
        // Rows call back into onAppNoticeClick, which forwards to the owner; manual order is
        // enabled on the adapter that receives the grouped order from updateAppHighlightData.
        highlightAdapter = new AppNoticeAdapter(context, this::onAppNoticeClick);
        highlightAdapter.setManualOrder(true);
        appHighlightList.setLayoutManager(new LinearLayoutManager(context));
        appHighlightList.setAdapter(highlightAdapter);

        flightItem.setOnClickListener(this::onFlightClick);
        phoneCallItem.setOnClickListener(this::onPhoneCallClick);
        weatherItem.setOnClickListener(this::onWeatherClick);

    }

    private void onFlightClick(View view) {
        // The flight switch toggles with no permission or privacy check.
        presenter.setFeatureSwitch("notice_flight", !flightItem.getCheckState());
    }

    private void registerPermissionObserver() {
        // The observer runs on the main looper and reacts to changes of the secure
        // enabled_notification_listeners setting. Only a change to "permitted" is forwarded to the
        // owner; a revocation is just logged.
        listenerObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                boolean state = NoticeSettingManager.getInstance().isNotificationPermitted();
                LogUtils.i(TAG, "manager permission %s", state);
                if (state) {
                    callback.onReceivePermitChanged(true);
                }
            }
        };
        contentResolver = context.getContentResolver();
        contentResolver.registerContentObserver(Settings.Secure.getUriFor(
                "enabled_notification_listeners"), false, listenerObserver);
    }
}
