/*
 * Touch settings screen for the Roc device, with a tabbed settings view and a lock mode. initData
 * builds a one-item overflow menu and a TouchSettingPresenter, then asks the presenter for the
 * current status. initView finds the views, builds the lock confirmation dialog and adds four tabs
 * from the Roc fragment factory. Choosing the lock menu item toggles the dialog, whose confirm
 * button calls turnOn, and the unlock button calls turnOff. showSettings and hideSettings switch
 * between the tab view and the lock views.
 */
package com.huawei.audiodevicekit.evnedex.roctouchsettings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.BaseFeatureFragmentActivity;
import com.huawei.audiodevicekit.uikit.widget.PopMenu;
import com.huawei.audiodevicekit.uikit.widget.bean.MenuItemBean;
import com.huawei.audiodevicekit.uikit.widget.tablayout.SubTabLayoutFragmentPagerAdapter;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import app.evnedex.longpress.TouchSettingModel;
import app.evnedex.longpress.TouchSettingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Roc touch settings screen with setting tabs and a lock mode.
 */
@Router(path = "/roctouchsettings/activity/RocTouchSettingActivity")
public class RocTouchSettingActivity extends BaseFeatureFragmentActivity {
    private TouchSettingPresenter presenter;
    private HwViewPager viewPager;
    private HwSubTabWidget subTabWidget;
    private SubTabLayoutFragmentPagerAdapter pagerAdapter;
    private CustomDialog dialog;
    private CustomDialog.Builder dialogBuilder;
    private PopMenu popMenu;
    private ArrayList<RocEvneDexBaseFragment> fragments;
    private HwButton unlockButton;
    private ImageView handImage;
    private TextView contentText;

    @Override
    protected int getResId() {
        return R.layout.roc_touchsetting_view;
    }

    @Override
    protected void initData() {
        MenuItemBean lockBean = new MenuItemBean();
        lockBean.setItemNameResId(R.string.roc_touch_lock);
        lockBean.setTag("roc_lock");

        List<MenuItemBean> menuItemBeanList = new ArrayList<>();
        menuItemBeanList.add(lockBean);

        popMenu = new PopMenu(this,
                menuItemBeanList,
                tag -> onMenuItemSelected(tag));

        presenter = new TouchSettingPresenter(this, new TouchSettingModel());
        presenter.queryStatus();
    }

    @Override
    protected void initView() {
        subTabWidget = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        unlockButton = findViewById(R.id.roc_unlock);
        handImage = findViewById(R.id.imgHand);
        contentText = findViewById(R.id.tv_image_content);
        // Built here so the dialog already exists when the lock menu item is chosen;
        // onMenuItemSelected returns early while it is null.
        buildDialog();

        fragments = new ArrayList<>();
        fragments.add(RocEvneDexBaseFragment.createFragment(this, 0));
        fragments.add(RocEvneDexBaseFragment.createFragment(this, 1));
        fragments.add(RocEvneDexBaseFragment.createFragment(this, 2));
        fragments.add(RocEvneDexBaseFragment.createFragment(this, 4));

        // Each addSubTab call gets a newly created fragment, and only the first tab passes true as
        // its last argument.
        pagerAdapter = new SubTabLayoutFragmentPagerAdapter(this, viewPager, subTabWidget);
        // With four tabs, keeping up to four pages on each side of the current one keeps every
        // tab's fragment alive while switching.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter.addSubTab(subTabWidget.newSubTab(getString(R.string.roc_touch_settings_double_click_title)),
                RocEvneDexBaseFragment.createFragment(this, 0), null, true);
        pagerAdapter.addSubTab(subTabWidget.newSubTab(getString(R.string.roc_touch_settings_press_title)),
                RocEvneDexBaseFragment.createFragment(this, 1), null, false);
        pagerAdapter.addSubTab(subTabWidget.newSubTab(getString(R.string.base_touch_setting_slide_title)),
                RocEvneDexBaseFragment.createFragment(this, 2), null, false);
        pagerAdapter.addSubTab(subTabWidget.newSubTab(getString(R.string.anc_title)),
                RocEvneDexBaseFragment.createFragment(this, 4), null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the menu icon that opens the lock menu; hideSettings hides it again.
        setMenuIconVisible(true);
    }

    @Override
    protected void setOnclick() {
        // popMenu is created in initData and is read only when the icon is clicked.
        setMenuClickListener(view -> popMenu.show(view, false));

        unlockButton.setOnClickListener(view -> {
            // Reports the unlock event before asking the presenter to turn the lock off.
            BiReportUtils.dotting("oper_key", "06305002");
            presenter.turnOff();
        });
    }

    private void onMenuItemSelected(String tag) {
        // Only the lock tag has an effect: the event is reported, the menu is dismissed, and then
        // the dialog is toggled.
        if ("roc_lock".equals(tag)) {
            BiReportUtils.dotting("oper_key", "06305001");
            popMenu.dismiss();
            if (dialog == null) {
                return;
            }
            // Toggles the dialog, closing it if it is showing and opening it otherwise.
            if (dialog.isShowing()) {
                dismissDialog();
            } else {
                dialog.show();
            }
        }
    }

    private void setBottomViewsVisibility(int status) {
        // The hand image, hint text and unlock button make up the lock views and always share one
        // visibility.
        handImage.setVisibility(status);
        contentText.setVisibility(status);
        unlockButton.setVisibility(status);
    }

    private void buildDialog() {
        // The builder is reused if it already exists, and a new dialog is built from it on every
        // call.
        if (dialogBuilder == null) {
            dialogBuilder = new CustomDialog.Builder(this);
        }
        dialogBuilder.setStyle(CustomDialog.DialogStyle.NORMAL)
                .setCancelable(false);
        String cancel = getString(R.string.base_cancel);
        dialogBuilder.setNegativeButton(cancel, (dialogInterface, which) -> dismissDialog());

        String confirm = getString(R.string.roc_touch_look_dialog_confirm);
        dialogBuilder.setPositiveButton(confirm,
                (dialogInterface, which) -> onDialogConfirm(dialogInterface, which));

        String title = getString(R.string.roc_touch_look_dialog_title);
        String message = getString(R.string.roc_touch_look_dialog_msg);

        dialogBuilder.setPositiveTextColor(getResources().getColor(R.color.emui_badge_red));
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialog = dialogBuilder.build();
    }

    private void onDialogConfirm(DialogInterface dialog, int which) {
        // Closes the dialog before turning the lock on through the presenter.
        dismissDialog();
        presenter.turnOn();
    }

    private void dismissDialog() {
        // dialog is null until buildDialog has run.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * show settings
     */
    public void showSettings() {
        // Settings mode: the lock views are gone, the tabs and pager are visible, and the menu
        // icon is shown.
        setBottomViewsVisibility(View.GONE);
        subTabWidget.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        setMenuIconVisible(true);
    }

    /**
     * hide settings
     */
    public void hideSettings() {
        // Lock mode is the reverse of showSettings, and it also hides the menu icon, so the lock
        // menu has no visible entry point.
        setBottomViewsVisibility(View.VISIBLE);
        subTabWidget.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        setMenuIconVisible(false);
    }
}
