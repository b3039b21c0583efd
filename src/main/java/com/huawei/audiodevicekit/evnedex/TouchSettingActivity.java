/*
 * Gesture settings screen that shows one sub-tab page per CurrentPageBean, can hide the pages
 * behind an unlock view, and caps the system font scale while open. initData reads the
 * GesturesBean, checks whether the logo image resource is already downloaded, sets up the lock
 * menu when the bean asks for it and has the presenter load pages. The presenter answers through
 * showCurrentPages, which builds the tabs, and setPageLoading, which switches between the locked
 * and unlocked layouts. The GesturesBean is saved as JSON across recreation and restored in
 * onCreate before the base class runs. A lost connection finishes the screen after one second
 * unless it reconnects first, and a download event refreshes the image in each FunctionFragment.
 */
package com.huawei.audiodevicekit.evnedex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.evnedex.base.activity.BaseTouchSettingActivity;
import com.huawei.audiodevicekit.evnedex.bean.CurrentPageBean;
import com.huawei.audiodevicekit.evnedex.bean.GesturesBean;
import com.huawei.audiodevicekit.evnedex.bean.ImageBean;
import com.huawei.audiodevicekit.uikit.widget.PopMenu;
import com.huawei.audiodevicekit.uikit.widget.bean.MenuItemBean;
import com.huawei.audiodevicekit.uikit.widget.tablayout.SubTabLayoutFragmentPagerAdapter;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import touch.presenter.GestureSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.resource4.DownloadManagerApi;

import display.DisplayUtils2;

import com.huawei.audiodevicekit.utils.ThreadUtils;
import click.ViewClickUtils;

import lanrobex.TouchSettingUtils;

import velbezo.GesturesView;
import velbezo.CurrentPageView;

/**
 * 触摸板功能设置页面
 */

@Router(path = "/evnedex/activity/TouchSettingActivity")
public class TouchSettingActivity extends BaseTouchSettingActivity<GesturesView, CurrentPageView>
        implements CurrentPageView {
    /**
     * Also the key for the device state listener and the download listener, both removed in
     * onDestroy.
     */
    private static final String TAG = "TouchSettingActivity";
    private HmTitleBar titleBar;
    private HwSubTabWidget subTabWidget;
    private HwViewPager viewPager;
    private SubTabLayoutFragmentPagerAdapter pagerAdapter;
    private String deviceMac;
    /**
     * Filled from saved state in onCreate, or from the bean in initData only when still empty, and
     * replaced on each showCurrentPages call.
     */
    private final List<CurrentPageBean> pageList = new ArrayList<>();
    private GesturesBean gesturesBean;
    private String subModelId;
    private PopMenu popMenu;
    private HwButton unlockButton;
    private Group unlockGroup;
    private NewCustomDialog lockDialog;
    private NewCustomDialog.TextBuilder dialogBuilder;
    /**
     * One shared Runnable instance lets removeCallbacks cancel a pending finish.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishRunnable = this::finish;
    /**
     * Holds the system font scale seen the first time it differed from 1.0; onDestroy restores it
     * only when fontScaleChanged says it was captured.
     */
    private float originalFontScale = 1.0f;
    private String logoImagePath;
    /**
     * Stays true unless initData finds the logo missing; the value is handed to each
     * FunctionFragment it creates.
     */
    private boolean isDownloaded = true;
    private boolean fontScaleChanged;

    @Override
    protected int getResId() {
        return R.layout.activity_touch_setting;
    }

    @Override
    public Resources getResources() {
        // Any scale other than 1.0 is replaced by min(scale, 1.45): 2.0 becomes 1.45 and 1.3 stays
        // 1.3. Once capped, the configuration reads 1.45 on later calls, so the flag keeps the
        // first, real value from being overwritten.
        Resources resources = super.getResources();
        float fontScale = resources.getConfiguration().fontScale;
        if (fontScale != 1.0f) {
            if (!fontScaleChanged) {
                originalFontScale = fontScale;
                fontScaleChanged = true;
            }
            Configuration configuration = new Configuration();
            configuration.fontScale = Math.min(resources.getConfiguration().fontScale, 1.45f);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void initData() {
        // Without an intent nothing is set up and pagerAdapter stays null, which
        // onSppConnectStateChanged checks for.
        if (getIntent() == null) {
            return;
        }
        subModelId = getIntent().getStringExtra("subModelId");
        deviceMac = getCurrentDeviceMac();
        registerStatesListener(deviceMac, TAG);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.m4_gesture_control);
        // A null bean ends setup after the title is set, again leaving pagerAdapter null.
        gesturesBean = getGesturesBean();
        if (gesturesBean == null) {
            LogUtils.d(TAG, "mGesturesBean is null !!!");
            return;
        }

        logoImagePath = getLogoImageName();
        // The download listener is registered only when the logo is missing, but onDestroy
        // unregisters under TAG either way.
        isDownloaded = DownloadManagerApi.getInstance().checkDownloadResource(logoImagePath);
        LogUtils.i(TAG, "isDownload: %s", isDownloaded);
        if (!isDownloaded) {
            registerDownloadListener();
        }
        if (gesturesBean.isShowRightImg()) {
            initPopMenu();
            getPresenter().hideGestures();
        }
        titleBar.setMenuIconVisibility(gesturesBean.isShowRightImg());
        // Keeps pages restored in onCreate instead of re-reading them from the bean.
        if (pageList.isEmpty()) {
            pageList.addAll(gesturesBean.getTouchSetting());
        }
        viewPager.setOffscreenPageLimit(pageList.size());
        pagerAdapter = new SubTabLayoutFragmentPagerAdapter(this, viewPager, subTabWidget);
        // Tabs are not built here; the presenter delivers pages through showCurrentPages.
        getPresenter().updateGesture(deviceMac, gesturesBean);
    }

    @Override
    protected void initView() {
        // initData uses titleBar, so these lookups must already have run.
        titleBar = (HmTitleBar) findViewById(R.id.mand_bar_detail);
        subTabWidget = (HwSubTabWidget) findViewById(R.id.tab_layout);
        viewPager = (HwViewPager) findViewById(R.id.view_pager);
        unlockButton = (HwButton) findViewById(R.id.roc_unlock);
        unlockGroup = (Group) findViewById(R.id.unlock_group);
    }

    @Override
    public GesturesView createPresenter() {
        return new GestureSettingsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restoring before super.onCreate puts the saved pages in pageList ahead of any setup the
        // base class starts. Bad JSON is logged and leaves gesturesBean null and pageList empty.
        if (savedInstanceState != null) {
            pageList.clear();
            String savePage = savedInstanceState.getString("saveCurrentPage");
            try {
                gesturesBean = GsonUtils.jsonToObj(savePage, GesturesBean.class);
                if (gesturesBean != null) {
                    pageList.addAll(gesturesBean.getTouchSetting());
                }
            } catch (JsonSyntaxException e) {
                LogUtils.e(TAG, "GesturesBean to string error !!!");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The lock dialog is dismissed before the base teardown. Afterwards both listeners are
        // removed, and the captured font scale is written back only if it was changed.
        dismissDialog();
        super.onDestroy();
        removeStatesListener(deviceMac, TAG);
        DownloadManagerApi.getInstance().unregisterListener(TAG);
        if (fontScaleChanged) {
            Resources resources = super.getResources();
            LogUtils.i(TAG, "resume fontScale: %s", originalFontScale);
            resources.getConfiguration().fontScale = originalFontScale;
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The bean is stored as JSON under the key onCreate reads back.
        outState.putString("saveCurrentPage", GsonUtils.objToJson(gesturesBean));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSppConnectStateChanged(boolean isConnect) {
        LogUtils.i(TAG, "TouchSettingActivity:onConnectStateChanged");
        // Each state change cancels any pending finish. A disconnect schedules finish after 1000
        // ms, and a reconnect inside that window cancels it and calls onResume on every page
        // fragment.
        handler.removeCallbacks(finishRunnable);
        if (!isConnect) {
            handler.postDelayed(finishRunnable, 1000);
        } else {
            if (pagerAdapter == null) {
                return;
            }
            for (int i = 0; i < pagerAdapter.getCount(); ++i) {
                // 重新连接后刷新各页面
                pagerAdapter.getItem(i).onResume();
            }
        }
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(view -> finish());
        titleBar.setOnIvMenuIconClickListener(v -> {
            if (popMenu != null) {
                popMenu.show(v, false);
            }
        });
        ViewClickUtils.setOnClickAction(unlockButton, () -> {
            BiReportUtils.dotting("oper_key", "06305002");
            getPresenter().showGestures();
        });
    }

    @Override
    protected void showPendingTransition() {
        String from = getIntent().getStringExtra("from");
        // A deeplink launch on a smart-audio build opens with no transition animation.
        if (ProductConfig2.getInstance().isSmartAudio() && "deeplink".equals(from)) {
            overridePendingTransition(0, 0);
        } else {
            super.showPendingTransition();
        }
    }

    public void showLockedLayout() {
        unlockGroup.setVisibility(View.VISIBLE);
        subTabWidget.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        titleBar.setMenuIconVisibility(false);
    }

    public void showUnlockedLayout() {
        unlockGroup.setVisibility(View.GONE);
        subTabWidget.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        titleBar.setMenuIconVisibility(true);
    }

    @Override
    public CurrentPageView getUiImplement() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showCurrentPages(List<CurrentPageBean> pages, boolean isFirst) {
        // With isFirst the existing tabs are cleared first; otherwise new tabs are appended after
        // them. pageList is always replaced, but tabs are added only while gesturesBean is set.
        LogUtils.d(TAG, "sendCommandQueue==onSuccess:" + pages.size() + ", isClear = " + isFirst);
        pageList.clear();
        if (pagerAdapter != null && isFirst) {
            pagerAdapter.clears();
        }
        pageList.addAll(pages);
        if (gesturesBean != null) {
            addSubTabs(pages, gesturesBean.getGuidancePath());
        }
    }

    @Override
    public void setPageLoading(boolean isUnlock) {
        // true shows the pages and menu icon, false shows the unlock group instead.
        LogUtils.d(TAG, "onGetRocTouchState:" + isUnlock);
        if (isUnlock) {
            showUnlockedLayout();
        } else {
            showLockedLayout();
        }
    }

    private void registerDownloadListener() {
        DownloadManagerApi.getInstance().registerListener(TAG,
                (type, value) -> onDownloadCallback(type, value));
    }

    private void refreshFragments() {
        // Needs pagerAdapter to exist; only FunctionFragment pages are refreshed.
        for (int i = 0; i < pagerAdapter.getCount(); ++i) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof FunctionFragment) {
                ((FunctionFragment) fragment).refreshImageFragment();
            }
        }
    }

    private void onDownloadCallback(String type, String value) {
        // The callback arguments are ignored, so any download event triggers the refresh on the UI
        // thread.
        ThreadUtils.runOnUiThread(this::onDownloadFinished);
    }

    private String getLogoImageName() {
        // The default name depends on isHealth. If the first page's ImageBean names a non-empty
        // image it wins, so "a.png" there replaces either default.
        String logoImagePath = ProductConfig2.getInstance().isHealth()
                ? "icon_logo.png"
                : "iv_device_logo.png";

        // 只判断第一个手势是否配置了图片资源
        if (gesturesBean.getTouchSetting().size() > 0) {
            ImageBean imageBean = gesturesBean.getTouchSetting().get(0).getImageBean();
            if (imageBean != null && !TextUtils.isEmpty(imageBean.getImageRes())) {
                logoImagePath = imageBean.getImageRes();
            }
        }

        return logoImagePath;
    }

    private void onDownloadFinished() {
        LogUtils.i(TAG, "registerListener");
        // The toast needs the app in the foreground, but fragments are refreshed in either case.
        if (AppUtils.isAppForeground()) {
            ToastUtils.showLongToastById(R.string.download_succeed_tips);
        }
        refreshFragments();
    }

    private void buildDialog() {
        String tvEnterText = getString(R.string.roc_touch_look_dialog_confirm);
        String tvCancelText = getString(R.string.base_cancel);
        // The builder is created once and kept; the dialog cannot be dismissed by tapping outside
        // or back.
        if (null == dialogBuilder) {
            dialogBuilder = new NewCustomDialog.TextBuilder(this);
        }
        dialogBuilder.setTitle(getString(R.string.roc_touch_look_dialog_title))
                .setMessage(getString(R.string.roc_touch_look_dialog_msg))
                .setCancelable(false)
                .addButton(tvCancelText, getResources().getColor(R.color.emui_functional_blue),
                        (dialogInterface, which) -> {
                            onCancelLockDialog(dialogInterface, which);
                        })
                .addButton(tvEnterText, getResources().getColor(R.color.accessory_update_red),
                        (dialogInterface, which) -> {
                            onConfirmLockDialog(dialogInterface, which);
                        });
        lockDialog = dialogBuilder.create();
    }

    private void dismissDialog() {
        if (null != lockDialog) {
            lockDialog.dismiss();
        }
    }

    private void addSubTabs(List<CurrentPageBean> pages, String guidancePath) {
        // Null pages are skipped. The first pinch page found while the version check fails stops
        // the loop, so it and every later page get no tab. Only index 0 passes true as the last
        // argument.
        for (int i = 0; i < pages.size(); i++) {
            CurrentPageBean currentPageBean = pages.get(i);
            if (currentPageBean == null) {
                continue;
            }
            if (currentPageBean.isPinchFragment()) {
                // 不支持捏合设置时停止添加后续页面
                if (!TouchSettingUtils.isSupportedVersion(this)) {
                    break;
                }
            }
            String subTabTitle = currentPageBean.getTitleId();
            pagerAdapter.addSubTab(
                    subTabWidget.newSubTab(
                            TextUtils.isEmpty(subTabTitle) ? ""
                                    : ResourceUtils2
                                    .getStringByName(this, subTabTitle)),
                    FunctionFragment.newInstance(currentPageBean, subModelId, guidancePath,
                            isDownloaded),
                    null, i == 0);
        }
        // These checks count all pages given, including any skipped above. A single page hides the
        // tab strip, up to four pages use 16 dp padding and more use 20 dp.
        if (pages.size() == 1) {
            subTabWidget.setVisibility(View.GONE);
        }
        if (pages.size() <= 4) {
            subTabWidget.setSubTabItemPadding(
                    DisplayUtils2.dpToPx(getContext(), 16.0f));
        } else {
            subTabWidget.setSubTabItemPadding(
                    DisplayUtils2.dpToPx(getContext(), 20.0f));
        }
        // The "action" extra selects the start tab: "2" with 5 pages opens the third, "7" is
        // ignored and text that is not a number is only logged.
        String defaultFragment = getIntent().getStringExtra("action");
        if (TextUtils.isEmpty(defaultFragment)) {
            return;
        }
        try {
            int fragmentIndex = StringUtils.toInt(defaultFragment);
            if (fragmentIndex < pages.size()) {
                viewPager.setCurrentItem(fragmentIndex);
            }
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "defaultFragment is no number");
        }
    }

    private void initPopMenu() {
        // Building the dialog here means lockDialog exists before the menu item can be clicked.
        buildDialog();

        MenuItemBean itemBean = new MenuItemBean();
        itemBean.setItemNameResId(R.string.roc_touch_lock);
        itemBean.setTag("roc_lock");
        List<MenuItemBean> menuItemBeans = new ArrayList<>();
        menuItemBeans.add(itemBean);
        popMenu = new PopMenu(this, menuItemBeans, tag -> {
            onPopMenuItemClick(tag);
        });
    }

    private void onCancelLockDialog(DialogInterface dialogInterface, int which) {
        dismissDialog();
    }

    private void onConfirmLockDialog(DialogInterface dialogInterface, int which) {
        // Confirming closes the dialog and then asks the presenter to reset gestures.
        dismissDialog();
        getPresenter().resetGestures();
    }

    private void onPopMenuItemClick(String itemTag) {
        // Each click reports the event and closes the menu, then toggles the lock dialog: shown
        // dialogs are dismissed, hidden ones shown.
        if ("roc_lock".equals(itemTag)) {
            BiReportUtils.dotting("oper_key", "06305001");
            popMenu.dismiss();
            if (lockDialog == null) {
                return;
            }
            if (lockDialog.isShowing()) {
                dismissDialog();
            } else {
                lockDialog.show();
            }
        }
    }
}
