/*
 * Shows popular activities in a two-column grid fed by PopularActivitiesViewModel. When
 * NetworkViewModel reports the network as unavailable, an error view replaces the grid. onCreate
 * runs initView to build the grid, then initData to create the view models, observe their LiveData
 * and trigger the first fetch, then bindListeners to wire back and retry. Both the first load and
 * retry go through refreshData, which asks the view model for activities and resources. Analytics
 * events are sent on entry and on pause.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.helpandservice.adapter.ActivityCardAdapter;
import com.huawei.audiodevicekit.helpandservice.databinding.ActivityPopularActivitiesBinding;
import com.huawei.audiodevicekit.helpandservice.ui.viewmodel.NetworkViewModel;
import com.huawei.audiodevicekit.helpandservice.ui.viewmodel.PopularActivitiesViewModel;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.utils.NetworkStatusManager;

import java.util.List;

import display.NavigationBarUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class PopularActivitiesActivity extends BaseActivity {
    private ActivityPopularActivitiesBinding binding;

    private GridLayoutManager gridLayoutManager;

    private ActivityCardAdapter gridSpaceAdapter;

    private PopularActivitiesViewModel activitiesViewModel;

    private NetworkViewModel networkViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPopularActivitiesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Removes the network listener keyed by this activity's name before the base teardown
        // runs.
        NetworkStatusManager.getInstance().unregisterNetworkListener("PopularActivitiesActivity");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        BiReportUtils.dotting("oper_key", "18202002");
        super.onPause();
    }

    private void initView() {
        NavigationBarUtils.applyEdgeToEdge(this);
        NavigationBarUtils.applyNavigationBarStyle(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridSpaceAdapter = new ActivityCardAdapter();
        // Items of view type 0 take one of the two columns, and any other type fills the whole
        // row. For example, one item of another type followed by four type-0 items lays out as one
        // full row and then two rows of two.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = gridSpaceAdapter.getItemViewType(position);
                return viewType == 0 ? 1 : 2;
            }
        });
        binding.activitiesRecyclerView.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter changes do not change its own size, so item updates need
        // not relayout its parent.
        binding.activitiesRecyclerView.setHasFixedSize(true);
        binding.activitiesRecyclerView.setAdapter(gridSpaceAdapter);
    }

    private void initData() {
        BiReportUtils.dotting("oper_key", "18102001");
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        activitiesViewModel = viewModelProvider.get(PopularActivitiesViewModel.class);
        // Both observers are tied to this activity's lifecycle. ViewModelProvider keeps the same
        // view model instances across configuration changes.
        activitiesViewModel.getActivities().observe(this, this::showActivities);
        networkViewModel = viewModelProvider.get(NetworkViewModel.class);
        networkViewModel.getUnavailableState().observe(this, isUnavailable -> onNetworkChanged(isUnavailable));
        // Runs after activitiesViewModel is assigned, because refreshData does nothing while it is
        // null.
        refreshData();
    }

    private void showActivities(List activityBeans) {
        gridSpaceAdapter.submitList(activityBeans);
    }

    private void bindListeners() {
        binding.imageBack.setOnClickListener(this::onBackClicked);
        binding.viewNetworkError.setOnRefreshClickListener(this::onRefreshClick);
    }

    private void onRefreshClick(View view) {
        refreshData();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onNetworkChanged(boolean isUnavailable) {
        // Posts the visibility change to the UI thread before touching any views.
        ThreadUtils.runOnUiThread(() -> updateNetworkState(isUnavailable));
    }

    private void updateNetworkState(boolean isUnavailable) {
        if (isUnavailable) {
            binding.viewNetworkError.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's layout space under the error view. On recovery the error
            // view is set to GONE and leaves the layout entirely.
            binding.activitiesRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            binding.viewNetworkError.setVisibility(View.GONE);
            binding.activitiesRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshData() {
        // Guards against calls made before initData has created the view model.
        if (activitiesViewModel == null) {
            return;
        }
        activitiesViewModel.fetchPopularActivities();
        activitiesViewModel.fetchResources();
    }
}
