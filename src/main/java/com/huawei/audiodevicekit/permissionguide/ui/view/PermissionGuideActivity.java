/*
 * Screen that steps through a feature's permission items one at a time, showing each item's title,
 * description, path hint and image, a position counter, and a button that opens the related
 * settings. The current index lives as LiveData in PermissionGuideViewModel; previous and next
 * clicks change it, and the observer re-renders everything through updateView, which also reports
 * a page-view analytics event. initBundle finds the views and sets the title, initView creates the
 * view model and loads the items named by the FEATURE_NAME extra, bindListeners subscribes to the
 * index, and onDataReady wires the buttons. bindListeners needs the view model from initView, and
 * updateView needs the views from initBundle.
 */
package com.huawei.audiodevicekit.permissionguide.ui.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import permissionhandler.PermissionHandler;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.base.activity.BaseViewModelActivity;
import com.huawei.audiodevicekit.permissionguide.R;
import com.huawei.audiodevicekit.permissionguide.model.PermissionItem;
import com.huawei.audiodevicekit.permissionguide.viewmodel.PermissionGuideViewModel;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import storage.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

import router.ServiceRouter;

import keepalive.BatteryShowService;

/**
 * Guides the user through the permissions needed by a feature.
 */
@Router(path = "/permissionguide/service/PermissionGuideActivity")
public class PermissionGuideActivity extends BaseViewModelActivity {
    private static final String TAG = PermissionGuideActivity.class.getSimpleName();
    /**
     * Maps a FEATURE_NAME value to the title bar string; keys must match the extra exactly as
     * written, and features not listed get permission_turn_on_help.
     */
    private static final Map<String, Integer> resourceIdMap = new HashMap<String, Integer>() {
        {
            put("RECONNECTED_POPUP", R.string.permission_turn_on_help);
            put("KEEP_ALVE", R.string.enable_background_resident_protection_guide);
        }
    };
    private HmTitleBar titleBar;
    private PermissionGuideViewModel viewModel;
    private HwTextView titleView;
    private HwTextView descView;
    private HwTextView pathHintView;
    private HwImageView guideImageView;
    private HwButton gotoSettingsButton;
    private ConstraintLayout prevButtonLayout;
    private ConstraintLayout nextButtonLayout;
    private HwTextView slashTotalView;
    private String featureName;

    /**
     * buildDottingParams
     *
     * @param item item
     * @return HashMap
     */
    @NonNull
    private HashMap<String, String> buildDottingParams(PermissionItem item) {
        // featureName is null when the intent had no FEATURE_NAME extra; the page id comes from
        // the item's permission key.
        HashMap<String, String> map = new HashMap<>();
        map.put("page_id", item.getPermissionKey().getPageId());
        map.put("function_name", featureName);
        return map;
    }

    /**
     * The new index is ignored because updateView reads it back from the view model.
     */
    private void onIndexChanged(Integer idx) {
        updateView();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPreviousClick(View v) {
        viewModel.previous();
    }

    private void onNextClick(View v) {
        viewModel.next();
    }

    /**
     * Does nothing when there is no current item or its handler is missing or unavailable; the
     * settings-click event is reported only after gotoSettings is called.
     */
    private void onGotoSettingsClick(View v) {
        PermissionItem item = viewModel.getCurrentItem();
        if (item == null) {
            return;
        }
        PermissionHandler handler = item.getHandler();
        if (handler != null && handler.isAvailable(this)) {
            handler.gotoSettings(this);
            BiReportUtils.dotting("01364006", BiReportUtils.buildDottingJson(buildDottingParams(item)));
        }
    }

    private void updateView() {
        LogUtils.i(TAG, "current idx = %s", viewModel.getCurrentIndex());
        PermissionItem item = viewModel.getCurrentItem();
        if (item == null) {
            LogUtils.i(TAG, "item is null");
            return;
        }
        // Fires on every re-render, including the first index value delivered when the observer
        // starts.
        BiReportUtils.dotting("01164005", BiReportUtils.buildDottingJson(buildDottingParams(item)));
        titleView.setText(item.getTitle());
        descView.setText(item.getDesc());
        pathHintView.setText(item.getPathHint());
        guideImageView.setImageResource(item.getGuideImageResId());

        int count = viewModel.getCount();
        Integer idx = viewModel.getCurrentIndex().getValue();
        if (idx == null) {
            idx = 0;
        }

        // Example with 3 items: index 0 hides previous and shows next, index 2 shows previous and
        // hides next. INVISIBLE keeps the controls' layout space.
        prevButtonLayout.setVisibility(idx > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButtonLayout.setVisibility(idx < count - 1 ? View.VISIBLE : View.INVISIBLE);

        // Shows a 1-based position, so index 1 of 3 formats number_slash_number with 2 and 3.
        String slashStr = getString(R.string.number_slash_number, idx + 1, count);
        slashTotalView.setText(slashStr);

        PermissionHandler handler = item.getHandler();
        final boolean present = handler != null && handler.isAvailable(this);
        // GONE removes the button from the layout when the item has no usable handler.
        gotoSettingsButton.setVisibility(present ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindListeners() {
        // With the activity as lifecycle owner, LiveData delivers the current value once the
        // activity is started, which triggers the first updateView.
        viewModel.getCurrentIndex().observe(this, this::onIndexChanged);
        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClick);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        setContentView(R.layout.activity_permission_guide);
        titleBar = findViewById(R.id.hm_permission_title);
        titleBar.setMenuIconVisibility(false);

        featureName = getIntent().getStringExtra("FEATURE_NAME");
        Integer titleStringResId = R.string.permission_turn_on_help;
        // A missing or empty feature name keeps the default title; unknown names also get the
        // default through getOrDefault.
        if (resourceIdMap != null && !TextUtils.isEmpty(featureName)) {
            titleStringResId = resourceIdMap.getOrDefault(featureName, titleStringResId);
        }
        if (titleStringResId != null) {
            titleBar.setTitleText(titleStringResId);
        } else {
            titleBar.setTitleText(R.string.permission_turn_on_help);
        }

        titleView = findViewById(R.id.tv_permission_title);
        descView = findViewById(R.id.tv_permission_desc);
        pathHintView = findViewById(R.id.tv_permission_hint_path);
        guideImageView = findViewById(R.id.iv_guide_img);
        gotoSettingsButton = findViewById(R.id.btn_goto_settings);
        prevButtonLayout = findViewById(R.id.btn_prev_item);
        nextButtonLayout = findViewById(R.id.btn_next_item);
        slashTotalView = findViewById(R.id.tv_current_slash_total_number);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // ViewModelProvider returns the same view model across configuration changes, so the
        // current index survives recreation of the activity.
        viewModel = new ViewModelProvider(this).get(PermissionGuideViewModel.class);
        String feature = getIntent().getStringExtra("FEATURE_NAME");
        // Without a feature name there is nothing to load, so the screen closes.
        if (feature == null) {
            finish();
            return;
        }

        // Loads the feature's items into the repository singleton. finish() does not stop later
        // setup, so an empty list still reaches updateView, where getCurrentItem returns null and
        // only a log line is written.
        viewModel.init(this, feature);
        if (viewModel.getCount() <= 0) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BatteryShowService service = ServiceRouter.getService(BatteryShowService.class,
                "/processkeepalive/service/ProcessKeepAliveServiceApi");
        // The companion device manager is started only when this extra is true and the keep-alive
        // service lookup returned an instance.
        boolean isTry = getIntent().getBooleanExtra("WEATHER_TRY_COMPANION_DEVICE_MANAGER", false);
        if (service != null && isTry) {
            String mac = getCurrentDeviceMac();
            service.startCompanionDeviceManager(mac, null);
        }
        String removeKey = getIntent().getStringExtra("BANNER_CARD_KEY");
        // Writes true under the key passed in BANNER_CARD_KEY each time the screen opens; without
        // the extra nothing is stored.
        if (removeKey != null) {
            PreferenceStore.getInstance().putBoolean(removeKey, true);
        }
    }

    @Override
    public void onDataReady() {
        // Buttons are wired here instead of in bindListeners; until this runs the previous, next
        // and settings controls do nothing.
        prevButtonLayout.setOnClickListener(this::onPreviousClick);
        nextButtonLayout.setOnClickListener(this::onNextClick);
        gotoSettingsButton.setOnClickListener(this::onGotoSettingsClick);
    }
}
