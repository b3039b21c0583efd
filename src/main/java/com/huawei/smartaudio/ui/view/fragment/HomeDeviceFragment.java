/*
 * Runs a home screen that shows a collapsing-toolbar title with an icon after it, a popup list for
 * switching devices, toolbar menu actions, and a child device-detail fragment obtained through a
 * service router. The MVP base class gets its presenter from createPresenter and this fragment as
 * the view, and the presenter calls back through showTitle, updateDeviceList and
 * dismissPopupWindow. afterViewsReady depends on toolbar, collapsingToolbar and switchAdapter
 * having already been set by initViews. Each onResume restarts the presenter, then refreshes the
 * device list, the menu button state, the device status and the title alignment.
 */
package com.huawei.smartaudio.ui.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.huawei.audiodevicekit.adddevice.view.AudioAppAddDeviceActivity;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.smartaudio.adapter.SwitchDevicePopupAdapter;
import com.huawei.smartaudio.helper.CollapsingToolbarLayoutStyleHelper;
import com.huawei.smartaudio.ui.view.DeviceManagerActivity;

import contract.HomeDevicePresenter;
import contract.HomeDeviceView;

import presenter.HomeDevicePresenterImpl;

import span.DrawableSpan;

import devicedetail.DeviceDetailFragment;

import devices.manager.DeviceManager2;

import deviceapi.DeviceDetailsApi;

import router.ServiceRouter;

import app.AppInitializer;

public class HomeDeviceFragment extends MyBaseFragment<HomeDevicePresenter, HomeDeviceView> implements HomeDeviceView {
    private static final String TAG = "HomeDeviceFragment";

    private CollapsingToolbarLayoutStyleHelper styleHelper;

    private Toolbar toolbar;

    private CollapsingToolbarLayout collapsingToolbar;

    private Fragment deviceDetailFragment;

    private PopupWindow popupWindow;

    private SwitchDevicePopupAdapter switchAdapter;

    /**
     * Starts at Integer.MIN_VALUE, which getLayoutDirection never returns, so the first
     * updateTitleGravity call always applies a gravity.
     */
    private int layoutDirection = Integer.MIN_VALUE;

    @Override
    public HomeDevicePresenter createPresenter() {
        return new HomeDevicePresenterImpl();
    }

    @Override
    public HomeDeviceView getUiImplement() {
        return this;
    }

    @Override
    protected void setupViews() {
        // The presenter is started before the first device status query is sent through it.
        getPresenter().start();
        requestDeviceStatus();
    }

    @Override
    protected void afterViewsReady() {
        // A tap on the collapsing toolbar opens the switch popup below it, and toolbar taps are
        // forwarded through performClick, so a tap on either opens the popup.
        collapsingToolbar.setOnClickListener(this::showPopupWindow);

        // 点击标题栏
        toolbar.setOnClickListener(this::onTitleClick);

        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);
        // The presenter receives the same adapter instance that initPopupWindow created, so its
        // updates reach the list shown in the popup.
        getPresenter().setSwitchAdapter(switchAdapter);
    }

    /**
     * 标题 span 构造
     *
     * @param title title
     * @return span
     */
    private SpannableStringBuilder buildTitleSpannable(String title) {

        // 在标题后面放一张图片
        String titleWithPadding = title + " ";
        // Adds a second space and a zero-width space after the padded title to give the icon two
        // characters to replace; for "Buds" the padded title is "Buds " (5 chars), the text is 7
        // chars long, and the span covers indices 5 to 7.
        SpannableStringBuilder builder = new SpannableStringBuilder(titleWithPadding + " \u200B");
        // Without a context no drawable can be loaded, so the padded text is returned with no
        // icon.
        if (getContext() == null) {
            return builder;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), 2131232183);
        if (drawable != null) {
            // Bounds must be set before the span draws, because they give the image its drawn
            // size; here they are the drawable's intrinsic width and height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the icon range
            // outside the span.
            builder.setSpan(new DrawableSpan(drawable), titleWithPadding.length(),
                titleWithPadding.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    @Override
    public void showTitle(String title) {
        // Returns early, keeping the current title, when views are not yet bound or the title is
        // null or empty.
        if (collapsingToolbar == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }

        // 标题 span 构造
        SpannableStringBuilder builder = buildTitleSpannable(title);

        // 普通样式
        int expandedTextAppearance = styleHelper.getFittingStyle(builder);

        // 滚动小标题样式
        int collapseTextAppearance = styleHelper.getCollapsedStyle(expandedTextAppearance);

        // 标题下面距离
        int spacing = styleHelper.getMarginBottom(expandedTextAppearance);
        // getMarginBottom returns a dimension resource id, which is converted here to pixels for
        // setExpandedTitleMarginBottom.
        int spacingInPx = getResources().getDimensionPixelSize(spacing);

        collapsingToolbar.setTitle(builder);
        collapsingToolbar.setExpandedTitleTextAppearance(expandedTextAppearance);
        collapsingToolbar.setCollapsedTitleTextAppearance(collapseTextAppearance);
        collapsingToolbar.setExpandedTitleMarginBottom(spacingInPx);

        // 强制重新布局
        collapsingToolbar.post(this::refreshTitleLayout);
    }

    /**
     * Posted from showTitle so it runs after the new text appearances and margin are applied,
     * forcing a new measure and redraw of the title.
     */
    private void refreshTitleLayout() {
        collapsingToolbar.requestLayout();
        collapsingToolbar.invalidate();
    }

    private void onTitleClick(View view) {
        collapsingToolbar.performClick();
    }

    private boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            // Every path returns true, so the click counts as handled even when the item is null,
            // the context is missing or the id is unknown.
            return true;
        }
        if (getContext() == null) {
            return true;
        }
        if (menuItem.getItemId() == R.id.device_manage_btn) {
            // Passes true to AppInitializer's setFeatureEnabled before starting the add-device
            // activity.
            AppInitializer.getInstance().setFeatureEnabled(true);
            Intent intent = new Intent(getContext(), AudioAppAddDeviceActivity.class);
            getContext().startActivity(intent);
        } else if (menuItem.getItemId() == R.id.action_bar_device_manage) {

            // 去设备管理列表
            Intent intent = new Intent(getContext(), DeviceManagerActivity.class);
            getContext().startActivity(intent);
        }

        return true;
    }

    private void initPopupWindow() {
        // Inflated without a parent because the view becomes the PopupWindow content and is not
        // attached to the fragment's layout.
        View root = View.inflate(getContext(), 2131559110, null);
        RecyclerView recyclerView = root.findViewById(R.id.rv_device);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with the presenter's current device list; later lists arrive through
        // updateDeviceList.
        switchAdapter = new SwitchDevicePopupAdapter(getContext(), getPresenter().getDeviceList());
        recyclerView.setAdapter(switchAdapter);

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable and focusable settings makes
        // the popup close on taps outside it and on back presses.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    @Override
    protected void initViews(View v) {
        styleHelper = new CollapsingToolbarLayoutStyleHelper(getContext());

        toolbar = v.findViewById(R.id.toolbar);

        collapsingToolbar = v.findViewById(R.id.title_layout);

        // The popup and adapter are created before the router lookup, so they exist even when
        // initViews returns early.
        initPopupWindow();

        // 通过路由获取设备详情页
        if (deviceDetailFragment == null) {
            // When no service is registered, the method returns before adding a child fragment, so
            // deviceDetailFragment stays null and updateDetailFragment and onActivityResult do
            // nothing with it.
            DeviceDetailsApi api = ServiceRouter.getService(DeviceDetailsApi.class,
                "/devicedetails/service/DeviceDetailsApi");
            if (api == null) {
                return;
            }
            deviceDetailFragment = api.getDeviceDetailFragment();
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        // The fragment is added only while the device_area container holds no fragment, so a
        // second copy is never added.
        Fragment fragment = fragmentManager.findFragmentById(R.id.device_area);
        if (fragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.device_area, deviceDetailFragment).commit();
        }
    }

    /**
     * Acts only when the detail fragment is a DeviceDetailFragment: needReset chooses
     * setReset(true) or clearReset, and then handleIntent receives an empty Intent and the
     * switchDevice flag.
     */
    public void updateDetailFragment(boolean needReset, boolean switchDevice) {
        if (deviceDetailFragment == null || !(deviceDetailFragment instanceof DeviceDetailFragment)) {
            return;
        }
        LogUtils.d(TAG, "reuse deviceDetailFragment");
        if (needReset) {
            ((DeviceDetailFragment) deviceDetailFragment).setReset(true);
        } else {
            ((DeviceDetailFragment) deviceDetailFragment).clearReset();
        }

        ((DeviceDetailFragment) deviceDetailFragment).handleIntent(new Intent(), switchDevice);
    }

    @Override
    public void updateDeviceList() {
        // The null check covers calls that arrive before initViews has created the adapter.
        if (switchAdapter != null) {
            switchAdapter.updateDevices(getPresenter().getDeviceList());
        }
    }

    public void requestDeviceStatus() {
        getPresenter().queryDeviceStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult requestCode = %s resultCode = %s", requestCode, resultCode);
        // Only result 18 for request 17 is forwarded to the detail fragment, with the same codes
        // and data; all other results are just logged.
        if (requestCode == 17) {
            if (resultCode == 18) {
                if (deviceDetailFragment != null) {
                    deviceDetailFragment.onActivityResult(17, 18, data);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the base class destroy runs.
        getPresenter().stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the presenter again on each resume, in addition to the start in setupViews.
        getPresenter().start();

        // Asks the DeviceManager2 singleton to reload the audio device list before refresh queries
        // the device status.
        DeviceManager2.getInstance().refreshAudioDeviceList();
        refresh();
        updateTitleGravity();
    }

    /**
     * refresh
     */
    public void refresh() {
        // Updates the menu button first, then sends a status query, then rebinds the popup list if
        // it exists.
        updateMenuItemState();
        requestDeviceStatus();
        if (switchAdapter != null) {
            switchAdapter.refresh();
        }
    }

    private void updateMenuItemState() {
        if (toolbar == null) {
            return;
        }
        View deviceManagerBtn = toolbar.findViewById(R.id.action_bar_device_manage);
        if (deviceManagerBtn == null) {
            return;
        }
        // While Bluetooth is off, the device-manage button is shown at 40% opacity and cannot be
        // clicked; otherwise it is restored to full opacity and made clickable.
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            deviceManagerBtn.setAlpha(0.4f);
            deviceManagerBtn.setClickable(false);
        } else {
            deviceManagerBtn.setAlpha(1f);
            deviceManagerBtn.setClickable(true);
        }
    }

    private void showPopupWindow(View anchor) {
        int xOffset = getResources().getDimensionPixelSize(R.dimen.base_margin_12);
        int yOffset = getResources().getDimensionPixelSize(R.dimen.base_margin_16);
        // The negative offsets move the popup up and toward the start edge from its default
        // position below the anchor, by the base_margin_16 and base_margin_12 dimensions.
        popupWindow.showAsDropDown(anchor, -xOffset, -yOffset);
        switchAdapter.refresh();
    }

    @Override
    public void dismissPopupWindow() {
        // Safe to call before initViews and when the popup is already hidden; dismiss runs only
        // while it is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 布局方向变化后，更新标题对齐
     */
    private void updateTitleGravity() {
        int direction = getResources().getConfiguration().getLayoutDirection();
        // Gravity is reapplied only when the direction has changed since the last call, so
        // repeated resumes skip the work.
        if (direction == layoutDirection) {
            return;
        }
        layoutDirection = direction;
        // In RTL the expanded title sits at the bottom end and the collapsed title at the end;
        // otherwise both sit at the start.
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            collapsingToolbar.setExpandedTitleGravity(Gravity.END | Gravity.BOTTOM);
            collapsingToolbar.setCollapsedTitleGravity(Gravity.END);
        } else {
            collapsingToolbar.setExpandedTitleGravity(Gravity.START | Gravity.BOTTOM);
            collapsingToolbar.setCollapsedTitleGravity(Gravity.START);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558740;
    }
}
