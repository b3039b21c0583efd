/*
 * Shows and edits the reminder settings of one app, whose state arrives as JSON in the launching
 * intent and is parsed into an AppNoticeBean kept for the page's life. User taps go to the
 * presenter through calls such as setRemindOpen, updateNotificationType, toggleImportance and
 * openSystemNotice. Results come back through the RemindSettingView callbacks, which write into
 * the bean and then redraw with refreshWarningView and refreshNoticeState. The bean's status
 * drives the layout: 0 means the switch is off and the details are hidden, 1 checks the
 * all-notices row, and any other value checks the feature row. mDialog tracks one dialog at a
 * time, and onResume reloads the app's parameters so that changes made in system settings show up
 * when the user returns.
 */
package com.huawei.audiodevicekit.notificationbroadcastsettings.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.notificationbroadcastsettings.R;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.NBAppParam;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import click.ClickUtils;

import java.util.ArrayList;
import java.util.Set;

import noticesetting.NoticeSettingManager;

import contract.RemindSettingPresenter;
import contract.RemindSettingView;

import presenter.RemindSettingPresenterImpl;

/**
 * 超级提醒设置页面，用于管理特定应用的通知提醒设置
 */
public class RemindSettingActivity extends MyBaseAppCompatActivity<RemindSettingPresenter, RemindSettingView>
    implements RemindSettingView {
    private static final String TAG = "RemindSettingActivity";
    /**
     * Filled in initView from the intent and left null if parsing fails; onResume,
     * applyNBAppParam, onPause and reportNoticeSettingsBi do nothing with it while it is null.
     */
    private AppNoticeBean mAppNoticeBean;
    private MultiUsageTextView mSuperremindOpen;
    private View mLayoutDetail;
    private TextView mTvFeatureDescription;
    private MultiUsageTextView mNoticeFeature;
    private MultiUsageTextView mNoticeAll;
    private LinearLayout mLayoutImportanceSetting;
    private View mLayoutImportance;
    /**
     * Cleared at the end of initView, but only once a bean has been parsed, so the entry reporting
     * and the first syncAppState call run on that first successful pass.
     */
    private boolean mFirstLaunch = true;
    private String mProductId;

    /**
     * The current dialog; every show method replaces it, and showDialog and dismissDialog act on
     * whichever one is stored here.
     */
    private NewCustomDialog mDialog;

    private TextView mTvWarningTip;

    private TextView mTvWarningAction;

    /**
     * Warning banner, visible only when status is neither 0 nor 1 and all of the app's channels
     * are silent; see refreshWarningView.
     */
    private View mViewWarning;

    /**
     * 打开超级提醒：系统通知关闭时提示开启，否则根据静默状态设置提醒类型
     */
    private void updateSwitchOpen() {
        // With system notifications off, the switch is not turned on here; the dialog's confirm
        // button asks the presenter to open notifications. Otherwise all-silent channels pick type
        // 1, the same value the all-notices row sends, and other cases pick type 2, before the
        // reminder is turned on. Example: isAllSilence true gives updateNotificationType(1, ...)
        // and then setRemindOpen(true).
        if (!mAppNoticeBean.isNoticeOpen()) {
            showCloseNoticeDialog(false);
        } else {
            if (isAllSelect()) {
                getPresenter().updateNotificationType(1, mAppNoticeBean.isWhiteListApp());
                getPresenter().setRemindOpen(true);
            } else {
                getPresenter().updateNotificationType(2, mAppNoticeBean.isWhiteListApp());
                getPresenter().setRemindOpen(true);
            }
        }
    }

    private void onSilenceCancelClick(final DialogInterface dialog, final int id) {
        BiReportUtils.dotting("21303037", mAppNoticeBean.getAppName());
        dismissDialog();
    }

    /**
     * Opens the system notification page for the app's package and does not dismiss the dialog
     * itself.
     */
    private void onSilenceGoToSettingClick(final DialogInterface dialog, final int id) {
        BiReportUtils.dotting("21303036", mAppNoticeBean.getAppName());
        NoticeSettingManager.getInstance().openNoticeSettings(mAppNoticeBean.getPackageName());
    }

    /**
     * Shown when the feature row is tapped while every channel is silent, in place of switching to
     * type 2.
     */
    private void showSilenceWarningDialog() {
        mDialog = new NewCustomDialog.CheckBuilder(this)
                .setTitle(getString(R.string.base_prompt))
                .setMessage(getString(R.string.accessry_system_notice_all_silience))
                .addButton(getString(R.string.base_cancel),
                        getResources().getColor(R.color.audio_functional_blue),
                        this::onSilenceCancelClick)
                .addButton(getString(R.string.go_to_set_notice), true,
                        this::onSilenceGoToSettingClick)
                .create();
        showDialog();
    }


    /**
     * 关闭通知弹窗
     *
     * @param isReportExit 点击取消时是否关闭当前页面
     */
    private void showCloseNoticeDialog(boolean isReportExit) {
        // isReportExit is true only from showCloseNoticeIfNeeded. The confirm button does not
        // close the dialog; onSystemNoticeOpened dismisses it once the presenter reports success.
        mDialog = new NewCustomDialog.CheckBuilder(this)
                .setTitle(getString(R.string.request_system_notice_open))
                .setMessage(getString(R.string.accessory_system_notice_close_warning,
                        mAppNoticeBean.getAppName()))
                .addButton(getString(R.string.base_cancel),
                        getResources().getColor(R.color.audio_functional_blue),
                        (dialog, id) -> onCloseNoticeCancelClick(isReportExit, dialog, id))
                .addButton(getString(R.string.fiji_switch_state_on), true,
                        this::onCloseNoticeConfirmClick).create();

        showDialog();
    }

    private void onCloseNoticeCancelClick(final boolean isReportExit, final DialogInterface dialog,
                                          final int id) {
        BiReportUtils.dotting("21303030", mAppNoticeBean.getAppName());
        dismissDialog();
        // The page is finished only on the isReportExit path, where the reminder is on, system
        // notices are off and the user declined to enable them.
        if (isReportExit) {
            finish();
        }
    }

    private void onCloseNoticeConfirmClick(final DialogInterface dialog, final int id) {
        BiReportUtils.dotting("21303031", mAppNoticeBean.getAppName());
        getPresenter().openSystemNotice();
    }

    /**
     * Must run before anything reads the view fields, which is why initView calls it first, even
     * when the intent is missing.
     */
    private void initViews() {
        mLayoutImportanceSetting = findViewById(R.id.llImportance_setting_select);
        mViewWarning = findViewById(R.id.viewWarning);
        mTvWarningTip = findViewById(R.id.tvWarningTip);
        mTvWarningAction = findViewById(R.id.tvWarningAction);
        mSuperremindOpen = findViewById(R.id.superremind_open);
        mLayoutDetail = findViewById(R.id.llDetail);
        mNoticeFeature = findViewById(R.id.notice_feature);
        mNoticeAll = findViewById(R.id.notice_all);
        mLayoutImportance = findViewById(R.id.llImportance);
        mTvFeatureDescription = findViewById(R.id.tvFeatureDescription);

        ClickUtils.setOnClickListener(mSuperremindOpen,
                this::onSuperRemindClick);
        ClickUtils.setOnClickListener(mNoticeFeature,
                this::onNoticeFeatureClick);
        ClickUtils.setOnClickListener(mNoticeAll, this::onNoticeAllClick);
    }

    /**
     * The switch is not flipped here. Its checked state is treated as the current one, and the new
     * state comes back through onSwitchStateChanged. Checked means the user is turning it off, so
     * the presenter is told directly; unchecked means turning on, which first needs
     * broadcast-reading permission.
     */
    private void onSuperRemindClick() {
        BiReportUtils.dotting(mSuperremindOpen.getCheckedState() ? "21303016" : "21303010",
                mAppNoticeBean.getAppName());
        if (!mSuperremindOpen.getCheckedState()) {
            boolean isAllowAccessNotice = NoticeSettingManager.getInstance().isBroadcastAccessAllowed();
            if (isAllowAccessNotice) { // 已允许读取播报
                updateSwitchOpen();
            } else { // 未允许读取播报，请求授权
                showAllowBroadcastDialog();
            }
        } else {
            getPresenter().setRemindOpen(false);
        }
    }

    /**
     * Choosing the feature type is refused while every channel is silent: the silence dialog
     * appears instead and the type is left unchanged.
     */
    private void onNoticeFeatureClick() {
        BiReportUtils.dotting("21303011", mAppNoticeBean.getAppName());
        BiReportUtils.dotting("21303018", mAppNoticeBean.getAppName());
        if (isAllSelect()) {
            showSilenceWarningDialog();
        } else {
            getPresenter().updateNotificationType(2, mAppNoticeBean.isWhiteListApp());
        }
    }

    /**
     * The null and isShowing checks let this be called when no dialog exists or the current one is
     * already closed.
     */
    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void onNoticeAllClick() {
        // The banner is hidden at once, ahead of the presenter's callback, since
        // refreshWarningView never shows it for status 1.
        if(mViewWarning.getVisibility() == View.VISIBLE){
            mViewWarning.setVisibility(View.GONE);
        }
        BiReportUtils.dotting("21303017", mAppNoticeBean.getAppName());
        BiReportUtils.dotting("21303012", mAppNoticeBean.getAppName());
        getPresenter().updateNotificationType(1, mAppNoticeBean.isWhiteListApp());
    }

    private void openSystemNoticeSettings() {
        NoticeSettingManager.getInstance().openNoticeSettings(mAppNoticeBean.getPackageName());
    }

    /**
     * 根据重要性设置的启用状态刷新界面选项
     *
     * @param appNotice 应用消息参数
     */
    private void refreshImportanceItems(AppNoticeBean appNotice) {
        if (appNotice == null) {
            mLayoutImportance.setVisibility(View.GONE);
            return;
        }

        // Status 1, the all-notices choice, has no importance filtering, so the section is hidden.
        if (appNotice.getStatus() == 1) {
            mLayoutImportance.setVisibility(View.GONE);
            return;
        }

        if (!getPresenter().isSupportImportance()) {
            mLayoutImportance.setVisibility(View.GONE);
            return;
        }

        ArrayList<Integer> itemList = appNotice.getAppImportanceSettingItems();

        mLayoutImportance.setVisibility(View.VISIBLE);
        // Rows are rebuilt from scratch on every refresh, so the old views and their listeners are
        // dropped before the new list is added.
        mLayoutImportanceSetting.removeAllViews();
        Set<Integer> supportPlayList = appNotice.getSupportPlayList();
        // Example: items [1, 2, 5] with supportPlayList {2}. Item 5 has no label and is skipped,
        // row 1 stays unchecked and row 2 is checked.
        for (int i = 0; i < itemList.size(); i++) {
            int item = itemList.get(i);
            String importanceTitle = getImportanceLabel(item);
            if (TextUtils.isEmpty(importanceTitle)) {
                continue;
            }
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.view_nb_importance_checkbox,
                    null);
            MultiUsageTextView checkbox = view.findViewById(R.id.accessory_nb_importance_checkbox);
            // A 0 in the supported play list checks every row; otherwise a row is checked only
            // when its own value is listed. Rows start unchecked because each one is freshly
            // inflated.
            if (supportPlayList.contains(0) || supportPlayList.contains(item)) {
                checkbox.setCheckedState(true);
            }
            // The lambda captures item, so each row toggles its own value.
            ClickUtils.setOnClickListener(checkbox, () -> onImportanceChecked(item));
            checkbox.setPrimacyTextView(importanceTitle);
            checkbox.setDividerVisibility(i != itemList.size() - 1);
            mLayoutImportanceSetting.addView(view);
        }

        // If the list was empty, or every item lacked a label, the section is hidden again after
        // being shown above.
        if (mLayoutImportanceSetting.getChildCount() == 0) {
            mLayoutImportance.setVisibility(View.GONE);
        }
    }

    /**
     * 勾选对应的筛选条件
     *
     * @param type 前台筛选条件
     */
    private void onImportanceChecked(int type) {
        onImportanceItemClick(type);
    }

    /**
     * 返回对应的筛选条件字符串
     *
     * @param impValue 前台返回的筛选条件值
     * @return 筛选条件的描述字符串
     */
    private String getImportanceLabel(int impValue) {
        // Only values 1 and 2 have labels. Any other value returns the empty string, which makes
        // refreshImportanceItems skip that item.
        String labelValue = "";
        switch (impValue) {
            case 1:
                labelValue = getResources().getString(R.string.accessory_nb_red_envelop);
                break;
            case 2:
                labelValue = getResources().getString(R.string.accessory_nb_wechat_others);
                break;
            default:
                break;
        }
        return labelValue;
    }


    private void showDialog() {
        // A dialog that is already showing is not shown a second time.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    protected void initView() {
        LogUtils.d(TAG, "initView");
        initViews();
        // With no intent only the views are set up; the bean stays null and no status listener is
        // registered.
        if (getIntent() == null) {
            LogUtils.d(TAG, "getIntent null");
            return;
        }
        mProductId = getIntent().getStringExtra("productId");
        String originalMac = getIntent().getStringExtra("mac");
        // The mac is stored on the presenter and read back in onDestroy to remove the same
        // listener registered here under TAG.
        getPresenter().setMac(originalMac);
        super.registerStatesListener(originalMac, TAG);
        String param = getIntent().getStringExtra(
                "PARAM_GO_TO_REMIND_DETAIL");
        LogUtils.d(TAG, "param:" + param);
        // A parse failure is only logged; the bean then stays null and the method returns below,
        // before the title and state are drawn.
        try {
            mAppNoticeBean = GsonUtils.jsonToObj(param, AppNoticeBean.class);
        } catch (JsonParseException e) {
            LogUtils.d(TAG, "json parse error");
        }
        if (mAppNoticeBean == null) {
            LogUtils.d(TAG, "mAppNoticeBean is null");
            return;
        }
        // The presenter is handed the bean reference that this page later changes in
        // applyNBAppParam and onStatusUpdated.
        getPresenter().setAppNoticeBean(mAppNoticeBean);
        initTitleBar();
        refreshWarningView();
        refreshNoticeState();
        if (mFirstLaunch) {
            int status = mAppNoticeBean.getStatus();
            String appName = mAppNoticeBean.getAppName();
            // Entry reporting follows the status: 0 sends one event, and 1 or any other value
            // sends a shared event plus a pair for that type.
            if (status == 0) {
                BiReportUtils.dotting("21103016", appName);
            } else {
                BiReportUtils.dotting("21103010", appName);
                if (status == 1) {
                    BiReportUtils.dotting("21103012", appName);
                    BiReportUtils.dotting("21103017", appName);
                } else {
                    BiReportUtils.dotting("21103011", appName);
                    BiReportUtils.dotting("21103018", appName);
                }
            }
            // syncAppState gets type 1 here and type 2 in onPause, each with -1, marking the start
            // and end of the visit.
            if (getPresenter().isSupportImportance()) {
                getPresenter().syncAppState(1, -1, mAppNoticeBean);
            }
        }
        mFirstLaunch = false;
    }

    /**
     * 根据应用消息状态刷新界面
     */
    private void refreshNoticeState() {
        // Status 0 hides the whole detail block. The feature text and the rows are left untouched
        // because they cannot be seen.
        if (mAppNoticeBean.getStatus() == 0) {
            mSuperremindOpen.setCheckedState(false);
            mLayoutDetail.setVisibility(View.GONE);
        } else {
            mNoticeFeature.setPrimacyTextView(getString(R.string.notice_main));
            // Apps not on the whitelist get the linked description; whitelisted apps get a
            // type-specific text or fall back to the link.
            if (!mAppNoticeBean.isWhiteListApp()) {
                showNoticeLinkText();
            } else {
                showNoticeDescription();
            }
            mSuperremindOpen.setCheckedState(true);
            mLayoutDetail.setVisibility(View.VISIBLE);
            // The two rows act as a radio pair: exactly one is checked whenever status is not 0.
            if (mAppNoticeBean.getStatus() == 1) {
                mNoticeAll.setCheckedState(true);
                mNoticeFeature.setCheckedState(false);
            } else {
                mNoticeFeature.setCheckedState(true);
                mNoticeAll.setCheckedState(false);
            }
            refreshImportanceItems(mAppNoticeBean);
        }
    }

    /**
     * 初始化标题栏信息和交互
     */
    private void initTitleBar() {
        LogUtils.d(TAG, "initTilteBar:");
        HmTitleBar titleBar = findViewById(R.id.mand_bar_detail);
        titleBar.setMenuIconVisibility(false);
        String appName = mAppNoticeBean.getAppName();
        LogUtils.d(TAG, "titleText:" + appName);
        titleBar.setTitleText(appName);
        titleBar.setOnIvAppBarNavigateClickListener(this::onTitleBarNavigate);
    }

    /**
     * 处理标题栏返回按钮点击事件，关闭当前页面
     *
     * @param view 被点击的返回按钮
     */
    private void onTitleBarNavigate(View view) {
        finish();
    }

    /**
     * 是否所有通知渠道均为静默
     */
    private boolean isAllSelect() {
        return mAppNoticeBean.isAllSilence();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_remind_detail;
    }

    @Override
    public RemindSettingPresenter createPresenter() {
        return new RemindSettingPresenterImpl();
    }

    @Override
    public void onSwitchStateChanged(boolean isOpen) {
        // refreshNoticeState sets the switch again from the bean's status, so the final checked
        // state follows the bean rather than isOpen.
        mSuperremindOpen.setCheckedState(isOpen);
        refreshWarningView();
        refreshNoticeState();
    }

    @Override
    public RemindSettingView getUiImplement() {
        return this;
    }


    /**
     * 查询当前应用的通知参数，用于更新界面数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when initView returned before a bean was parsed; otherwise each resume asks the
        // presenter to reload, and the answer arrives in onAppParamLoaded.
        if(mAppNoticeBean != null){
            getPresenter().queryAppParam(mAppNoticeBean.getPackageName());
        }
    }

    /**
     * 关闭弹窗
     *
     * @param example 弹窗
     * @param id      被点击的按钮
     */
    private static void dismissOnClick(final DialogInterface example, final int id) {
        // Static because it only touches the dialog passed in, not mDialog.
        example.dismiss();
    }

    @Override
    public void onAppParamLoaded(NBAppParam param) {
        // The bean is updated first so that the prompt check and both redraws see the fresh
        // values.
        applyNBAppParam(param);
        showCloseNoticeIfNeeded();
        refreshWarningView();
        refreshNoticeState();
    }

    private void applyNBAppParam(NBAppParam param) {
        if (mAppNoticeBean == null) {
            return;
        }
        mAppNoticeBean.setNoticeOpen(param.isSystemStateOpen());
        mAppNoticeBean.setAllChannnelSilence(param.isAllNoticeSilence());
        mAppNoticeBean.setAppImportanceSettingItems(param.getAppImportanceSettingItems());
        mAppNoticeBean.setSupportPlayList(param.getSupportPlayList());

        // Status is derived from the loaded parameters: closed gives 0, open with notification
        // type 1 gives 1, and open with any other type gives 2. Example: open with type 3 gives
        // status 2.
        if (!param.isOpen()) {
            mAppNoticeBean.setStatus(0);
        } else if (param.getNotificationType() == 1) {
            mAppNoticeBean.setStatus(1);
        } else {
            mAppNoticeBean.setStatus(2);
        }
    }

    @Override
    public void onSystemNoticeOpened() {
        // Marks notices open on the local bean without reloading, then dismisses the current
        // dialog.
        mAppNoticeBean.setNoticeOpen(true);
        refreshWarningView();
        mDialog.dismiss();
    }

    /**
     * 提醒已开启但系统通知开关为关闭状态时，弹出开启系统通知的弹框
     */
    private void showCloseNoticeIfNeeded() {
        // Runs on every parameter load, so returning from system settings with notices still off
        // shows the prompt again; any current dialog is closed first.
        int status = mAppNoticeBean.getStatus();
        if (status != 0 && !mAppNoticeBean.isNoticeOpen()) {
            dismissDialog();
            showCloseNoticeDialog(true);
        }
    }

    private void showAllowBroadcastDialog() {
        String tip = String.format(
                getString(R.string.allow_to_access_broadcasts),
                getString(R.string.accessory_audio_manager));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        NewCustomDialog.BaseBuilder builder = new NewCustomDialog.CheckBuilder(this)
                .setMessage(tip)
                .setSubMessage(getString(R.string.use_for_read_broadcasts))
                .setCancelable(false);

        String cancelText = getString(R.string.accessory_audio_ota_cancel);
        String confirmText = getString(R.string.allow);
        mDialog = builder
                .addButton(cancelText,
                        getResources().getColor(R.color.audio_functional_blue),
                        this::onAllowCancelClick)
                .addButton(confirmText,
                        getResources().getColor(R.color.audio_functional_blue),
                        this::onAllowConfirmClick)
                .create();

        showDialog();

    }

    /**
     * 取消授权读取播报
     *
     * @param dialog    弹窗
     * @param id        被点击的按钮
     */
    private void onAllowCancelClick(final DialogInterface dialog, final int id) {
        BiReportUtils.dotting("21303032", mAppNoticeBean.getAppName());
        dismissDialog();
    }

    private void onAllowConfirmClick(final DialogInterface dialog, final int id) {
        BiReportUtils.dotting("21303033", mAppNoticeBean.getAppName());
        dismissDialog();
        // The permission is saved before the notice check, so the next switch tap goes straight to
        // updateSwitchOpen.
        NoticeSettingManager.getInstance().setBroadcastAccessAllowed(true);
        if (!mAppNoticeBean.isNoticeOpen()) {
            showCloseNoticeDialog(false);
        } else {
            // With all channels silent, type 1 is set first. This path then asks the presenter to
            // open system notices rather than calling setRemindOpen.
            if (isAllSelect()) {
                getPresenter().updateNotificationType(1, mAppNoticeBean.isWhiteListApp());
            }
            getPresenter().openSystemNotice();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onStatusUpdated(int selectState) {
        // selectState is stored directly as the bean status, so it carries the same 0, 1 and other
        // meanings that refreshNoticeState reads.
        mAppNoticeBean.setStatus(selectState);
        LogUtils.d(TAG, "updateSwitchOpen :3" + selectState);
        refreshNoticeState();
    }

    private void showNoticeLinkText() {
        // The manager name is placed inside the sentence and also passed as the link text; tapping
        // the link opens the app's notification settings.
        String content = getString(R.string.notice_main_describe, getString(R.string.accessory_system_notice_manager));

        String linkText = getString(R.string.accessory_system_notice_manager);
        TextLinkItem config = new TextLinkItem();
        config.setText(linkText);
        config.setColorRes(R.color.emui_textedit_cursor);
        TextLinkHelper.setClickableText(this, mTvFeatureDescription, content, config, this::openNoticeSettings);
        // Gives the description view an accessibility delegate from
        // AccessibilityUtils.getClickableDelegate, since the text contains a tappable span.
        mTvFeatureDescription.setAccessibilityDelegate(
                com.huawei.audiodevicekit.utils.AccessibilityUtils.getClickableDelegate());
    }

    private void showNoticeDescription() {
        // App types 1, 7 and 9 get fixed descriptions; any other type falls back to the linked
        // text.
        switch (mAppNoticeBean.getAppType()) {
            case 1:
                String desc = getString(R.string.accessory_notice_im_describe);
                mTvFeatureDescription.setText(desc);
                break;
            case 7:
                String desc2 = getString(R.string.accessory_notice_cl_describe);
                mTvFeatureDescription.setText(desc2);
                break;
            case 9:
                String desc3 = getString(R.string.accessory_notice_wechat_describe);
                mTvFeatureDescription.setText(desc3);
                break;
            default:
                showNoticeLinkText();
                break;
        }
    }

    private void onImportanceItemClick(int importanceValue) {
        // A remaining count of 0 for this value leads to a confirmation dialog; any other count
        // toggles the item at once.
        if (getPresenter().getRemainingImportanceCount(importanceValue) == 0) {
            showCloseAllImportanceDialog(importanceValue);
        } else {
            getPresenter().toggleImportance(importanceValue);
        }
    }

    public void showCloseAllImportanceDialog(final int importanceValue) {
        // Shown with mDialog.show rather than showDialog. Cancel dismisses through dismissOnClick,
        // and continue goes to onCloseAllImportanceConfirm.
        mDialog = new NewCustomDialog.CheckBuilder(this)
                .setMessage(getResources().getString(R.string.close_all_importance_tip))
                .addButton(getResources().getString(R.string.mermaid_cancel),
                        getResources().getColor(R.color.accessory_emui_functional_blue),
                        RemindSettingActivity::dismissOnClick)
                .addButton(getResources().getString(R.string.m1_fit_level_continue_btn),
                        getResources().getColor(R.color.accessory_emui_functional_blue),
                        (dialog, id) -> onCloseAllImportanceConfirm(importanceValue, dialog, id))
                .create();
        mDialog.show();
    }

    private void onCloseAllImportanceConfirm(int importanceValue, DialogInterface dialog, int id) {
        // Confirming toggles the item, turns the whole reminder off and reports the close events
        // before closing the dialog.
        getPresenter().toggleImportance(importanceValue);
        getPresenter().setRemindOpen(false);
        reportNoticeSettingsBi();
        dialog.dismiss();
    }

    private void reportNoticeSettingsBi() {
        if (mAppNoticeBean == null) {
            return;
        }
        //  超级提醒页面点击关闭时的Bi埋点
        BiReportUtils.dotting("21303023", mAppNoticeBean.getAppName());
        BiReportUtils.dotting("21303025", mAppNoticeBean.getAppName());
    }

    private void refreshWarningView() {
        // Status 0 and status 1 both hide the banner; other statuses show it only while all
        // channels are silent. The click listener is attached again on each refresh.
        if (mAppNoticeBean.getStatus() == 0) {
            mViewWarning.setVisibility(View.GONE);
            return;
        }
        if (mAppNoticeBean.getStatus() == 1) {
            mViewWarning.setVisibility(View.GONE);
            return;
        }
        if (isAllSelect()) {
            mTvWarningTip.setText(getString(R.string.silence_warning_tip_new));
            mTvWarningAction.setText(getString(R.string.go_to_set_notice));
            ClickUtils.setOnClickListener(mViewWarning, this::openSystemNoticeSettings);
            mViewWarning.setVisibility(View.VISIBLE);
        } else {
            mViewWarning.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到系统通知设置界面
     */
    private void openNoticeSettings() {
        NoticeSettingManager.getInstance().openNoticeSettings(mAppNoticeBean.getPackageName());
    }


    /**
     * 移除状态监听器
     */
    @Override
    protected void onDestroy() {
        // Removes the listener using the mac held by the presenter, the value set in initView,
        // before super.onDestroy runs.
        super.removeStatesListener(getPresenter().getMac(), TAG);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The finally block makes super.onPause run even on the early return for a null bean, or
        // when reporting or syncing throws.
        try {
            if (mAppNoticeBean == null) {
                return;
            }
            int status = mAppNoticeBean.getStatus();
            String appName = mAppNoticeBean.getAppName();
            // Exit reporting mirrors the entry reporting in initView, with the same split by
            // status.
            if (status == 0) {
                BiReportUtils.dotting("21203016", appName);
            } else {
                BiReportUtils.dotting("21203010", appName);
                if (status == 1) {
                    BiReportUtils.dotting("21203012", appName);
                    BiReportUtils.dotting("21203017", appName);
                } else {
                    BiReportUtils.dotting("21203011", appName);
                    BiReportUtils.dotting("21203018", appName);
                }
            }
            if (getPresenter().isSupportImportance()) {
                getPresenter().syncAppState(2, -1, mAppNoticeBean);
            }
        } finally {
            super.onPause();
        }
    }
}
