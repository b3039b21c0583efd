/*
 * Lists quick-access menu items for the current device and shows or hides some of them as the
 * presenter reports state. initView wires the title bar and recycler view to a
 * QuickHandsMenuAdapter, then asks the presenter to start fit detection; item data returns through
 * onMenuItemsLoaded with a list, a map keyed by tag and a subtitle. Items tagged pelviRexTag and
 * offlineFindTag trigger follow-up presenter calls, and the two state callbacks toggle those items
 * by tag. onCreate gates the screen on a privacy statement, and finish redirects the launching
 * intent to another activity before closing.
 */
package com.huawei.audiodevicekit.velrevia.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.audiodevicekit.fentavia.core.privacystatement.entity.AamPrivacyFeature;
import com.huawei.audiodevicekit.velrevia.R;
import com.huawei.audiodevicekit.velrevia.adapter.QuickHandsMenuAdapter;
import com.huawei.audiodevicekit.velrevia.model.MenuItemsBean;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.uikit.widget.MaxRecyclerView;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import app.zallavio.ZallavioPresenter;
import app.zallavio.CurrentDeviceRouteView;

import velrevia.presenter.EarbudHearPresenter;

import app.activity.ActivityStackApi;

import router.FentaViaHelper;

import app.privacy.PrivacyFeatureView;

import java.util.List;
import java.util.Map;

public class QuickHandsActivity extends
    MyBaseAppCompatActivity<ZallavioPresenter, CurrentDeviceRouteView> implements CurrentDeviceRouteView {

    private QuickHandsMenuAdapter menuAdapter;

    private MaxRecyclerView menuRecyclerView;

    private TextView subTitleTextView;

    private HmTitleBar titleBar;

    @Override
    protected int getResId() {
        return R.layout.activity_quick_hands;
    }

    @Override
    protected void initView() {
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
        // The launching intent is handed to the presenter before startFitDetect is called at the
        // end of this method, keeping that order.
        getPresenter().setIntent(getIntent());
        titleBar = findViewById(R.id.quick_back);
        subTitleTextView = findViewById(R.id.tv_sub_title);
        menuRecyclerView = findViewById(R.id.itemRV);
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigateBack);
        // The adapter is created and attached before startFitDetect, so items loaded afterwards
        // have somewhere to go.
        menuAdapter = new QuickHandsMenuAdapter(this);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuRecyclerView.setAdapter(menuAdapter);
        getPresenter().startFitDetect();

    }

    @Override
    public void finish() {
        // Without a launching intent this returns early and super.finish is never reached, so the
        // activity stays open.
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w("ICurrentDeviceRoute", "intent is null");
            return;
        }
        // The same intent, with its extras, is redirected: by default to the plugin main activity,
        // replaced by the detail page when the product supports it, which also gets a source
        // marker and the current time in milliseconds.
        intent.setComponent(new ComponentName("com.huawei.smartaudioplugin",
            "com.huawei.smartaudioplugin.MainActivity"));
        if (ProductHelper.supportsAudioDetailPage(this, getCurrentDeviceProductId())) {
            intent.setComponent(new ComponentName("com.huawei.audioaccessorymanager",
                "com.huawei.productfeature.basefeature.audiodetailpage.FakeAudioDetailActivity"));
            intent.putExtra("from_where", "fromMineDex");
            intent.putExtra("entrance_device_detail_time", System.currentTimeMillis());
        }
        ActivityUtils.startIntent(this, intent);
        // Cleanup runs after the redirect has been started and before the activity actually
        // finishes.
        getPresenter().unregisterCapListener();
        getPresenter().resetEarplugs();
        super.finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onMenuItemsLoaded(List<MenuItemsBean.ItemsBean> menuItems, Map<String, MenuItemsBean.ItemsBean> macItemMap,
        String finishText) {
        // Subtitle and adapter are each guarded, so a null view or adapter only skips that part.
        if (subTitleTextView != null) {
            subTitleTextView.setText(finishText);
        }
        if (menuAdapter != null) {
            menuAdapter.addItems(menuItems);
        }
        // macItemMap must be non-null; a missing tag simply skips its follow-up call.
        if (macItemMap.get("pelviRexTag") != null) {
            getPresenter().queryEarplugsStatus();
        }
        if (macItemMap.get("offlineFindTag") != null) {
            getPresenter().showEarplugs();
        }

    }

    @Override
    public void onOfflineFindStateChange(boolean isOpenFindControl) {
        if (menuAdapter != null) {
            LogUtils.i("ICurrentDeviceRoute", "onOfflineFindStateChange: %s", isOpenFindControl);
            // True shows the item tagged offlineFindTag and false hides it; nothing happens if the
            // adapter is not yet created.
            menuAdapter.setItemVisibilityByTag("offlineFindTag", isOpenFindControl);
        }
    }

    @Override
    public void onPelviRexStateChange(boolean isOpenPelviRex) {
        if (menuAdapter != null) {
            menuAdapter.setItemVisibilityByTag("pelviRexTag", isOpenPelviRex);
        }
    }

    @Override
    public ZallavioPresenter createPresenter() {
        return new EarbudHearPresenter();
    }

    @Override
    public CurrentDeviceRouteView getUiImplement() {
        return this;
    }

    /**
     * The earplug type is not used on this screen, so this callback does nothing.
     */
    @Override
    public void onEarplugsType(int type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy service is looked up by route path; if none is found the screen stays open
        // without any privacy check.
        PrivacyFeatureView smartaudioForumPrivacyStatementApi = FentaViaHelper.getService(
            PrivacyFeatureView.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (smartaudioForumPrivacyStatementApi == null) {
            return;
        }
        smartaudioForumPrivacyStatementApi.showPrivacyFeature(
            AamPrivacyFeature.AUDIO_DEVICE_MANAGEMENT,
            (isPrivacyShown, isPrivacyAgreed) -> onPrivacyChecked(isPrivacyShown,
                isPrivacyAgreed)
        );
    }

    private void onPrivacyChecked(boolean isPrivacyShown, boolean isPrivacyAgreed) {
        LogUtils.i("ICurrentDeviceRoute", "checkPrivacyWithCallback: %s, %s", isPrivacyShown, isPrivacyAgreed);
        // Only the agreed flag decides: declining closes the activity and removes its task, while
        // the shown flag is just logged.
        if (!isPrivacyAgreed) {
            finishAndRemoveTask();
        }
    }

    private void onNavigateBack(View view) {
        // Back navigation goes through the overridden finish, so the redirect and cleanup run here
        // too.
        finish();
    }
}
