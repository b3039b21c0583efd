/*
 * Shows settings pages in a ViewPager, starting at the index from the intent extra "page_name", or
 * 0 if it is absent. SettingViewModel holds the page count and the current index. The index
 * observer either moves the pager or closes the screen once the index reaches the count, and the
 * last-page LiveData can also close it.
 */
package com.huawei.audiodevicekit.laboratory.view;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.adapter.SettingsAdapter;
import com.huawei.audiodevicekit.laboratory.bean.Settings;
import com.huawei.audiodevicekit.laboratory.databinding.ActivitySettingsBinding;
import com.huawei.audiodevicekit.laboratory.viewmodel.SettingViewModel;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * 设置界面
 *
 */
public class SettingActivity extends BaseActivity {
    private ActivitySettingsBinding binding;

    private SettingViewModel viewModel;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Observer of the last-page LiveData, and only a true value closes the screen.
     */
    private void finishIfRequested(boolean finish) {
        if (finish) {
            finish();
        }
    }

    /**
     * An index at or past the page count closes the screen instead of paging; e.g. three pages and
     * index 3 finish. A null count skips the check.
     */
    private void onPageSelected(int index) {
        Integer pageCount = viewModel.getPageCountLive().getValue();
        if (pageCount != null && index >= pageCount) {
            finish();
            return;
        }
        binding.viewPager.setCurrentItem(index);
    }

    protected void initData() {
        binding.appBar.setMenuIconVisibility(false);
        binding.appBar.setOnIvAppBarNavigateClickListener(this::onBackClicked);
        Settings mSettingDataBean = viewModel.loadSettings();
        // A null settings result leaves nothing to show, so the screen closes.
        if (mSettingDataBean == null) {
            LogUtils.d("SettingActivity", "settings is null !!!");
            finish();
            return;
        }
        SettingsAdapter mAdapter = new SettingsAdapter(mSettingDataBean.getSettings(), this);
        binding.viewPager.setAdapter(mAdapter);
        int flag = getIntent().getIntExtra("page_name", 0);

        // Count and index are set before the observers are attached, so the first observed index
        // is checked against the real page count.
        viewModel.getPageCountLive().setValue(mAdapter.getCount());
        viewModel.getPageIndexLive().setValue(flag);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        viewModel.getPageIndexLive().observe(this, this::onPageSelected);
        viewModel.getLastPageLive().observe(this, this::finishIfRequested);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        initData();
    }
}
