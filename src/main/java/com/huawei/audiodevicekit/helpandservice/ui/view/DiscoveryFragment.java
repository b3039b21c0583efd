/*
 * Builds the discovery tab. initViews reads the mac argument and binds the layout. It adds a tips
 * card, the device card, a search view and either a phone or a pad top-activity layout, then calls
 * setupViews. setupViews subscribes to three activity-scoped ViewModels whose LiveData drive the
 * banner, the popular-activities list and network recovery. afterViewsReady wires the click
 * listeners and relies on searchText having been set by initTopActivityView during initViews.
 * Network recovery fetches the banners and activities again and refreshes both cards.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.databinding.FragmentDiscoveryBinding;
import com.huawei.audiodevicekit.helpandservice.databinding.LayoutTopActivityBinding;
import com.huawei.audiodevicekit.helpandservice.databinding.LayoutTopActivityPadBinding;
import com.huawei.audiodevicekit.helpandservice.ui.viewmodel.BannerViewModel;
import com.huawei.audiodevicekit.helpandservice.ui.viewmodel.NetworkViewModel;
import com.huawei.audiodevicekit.helpandservice.ui.viewmodel.PopularActivitiesViewModel;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;

import app.mvp.view.ConnectionView;
import app.mvp.view.FaqView;

import app.helpservice.presenter.DiscoveryPresenter;

import app.activity.SystemUtils;

import display.DisplayUtils2;
import display.NavigationBarUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.util.List;

/**
 * The Discovery fragment
 */
public class DiscoveryFragment extends MyBaseFragment<ConnectionView, FaqView>
        implements FaqView {

    private static final String TAG = "DiscoveryFragment";

    /**
     * Set by initTopActivityView; the pad layout needs this to be true.
     */
    private boolean isPad;

    /**
     * Exactly one of padBinding and phoneBinding is inflated. bindPopularActivities chooses
     * padBinding whenever it is non-null.
     */
    private LayoutTopActivityPadBinding padBinding;

    private LayoutTopActivityBinding phoneBinding;

    /**
     * Points at the "more" text of whichever top-activity layout was inflated; a click on it opens
     * the popular activities screen.
     */
    private TextView searchText;

    private FragmentDiscoveryBinding binding;

    private TipsForUsingCard tipsCard;

    /**
     * Stays null when the fragment has no arguments, and becomes "" when the arguments lack the
     * key.
     */
    private String mac;

    private BannerViewModel bannerViewModel;

    private PopularActivitiesViewModel popularActivitiesViewModel;

    private NetworkViewModel networkViewModel;

    /**
     * create instance of DiscoveryFragment
     *
     * @param mac mac address
     * @return DiscoveryFragment
     */
    public static DiscoveryFragment newInstance(String mac) {
        // The mac goes into the arguments Bundle, which the fragment framework restores when the
        // fragment is recreated.
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        args.putString("mac", mac);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void initViews(View view) {
        if (getArguments() != null) {
            mac = getArguments().getString("mac", "");
        }
        binding = FragmentDiscoveryBinding.bind(view);
        // The title shows only when isAudioGenesisOrSmartAudio is true and isSmartAudio is false.
        binding.tvTitle
                .setVisibility(ProductConfig2.getInstance().isAudioGenesisOrSmartAudio() && !ProductConfig2
                        .getInstance().isSmartAudio() ? View.VISIBLE : View.GONE);
        // The banner starts hidden; bindBanners shows it once non-empty data arrives.
        binding.bannerRoot.setVisibility(View.GONE);
        binding.bannerViewPager.setPageIndicator(binding.indicatorView);
        // Kept in a field so refreshDeviceCard can notify it when the network returns.
        tipsCard = new TipsForUsingCard(requireContext());
        tipsCard.setupCard(mac);
        binding.knowledgeFl.addView(tipsCard);
        binding.myDeviceCard.initCard(mac);

        AudioSearchView searchView = new AudioSearchView(getContext());
        searchView.setDefaultContent(getResources().getString(R.string.headphone_maintenance));
        binding.searchViewFl.addView(searchView);
        initTopActivityView();
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()
                && !ProductConfig2.getInstance().isSmartAudio()) {
            NavigationBarUtils.adaptNavigationBar(getContext(), binding.getRoot());
        }
        // In an overseas region the banner and top activities are hidden. bindBanners checks the
        // region again, so later data does not show the banner.
        if (RegionUtils.isOverseaRegion(getContext())) {
            binding.bannerRoot.setVisibility(View.GONE);
            binding.topActivity.setVisibility(View.GONE);
        }
        // The voice tip is resolved first so the event reports 1 when the voice entry is visible
        // and 0 otherwise.
        showVoiceTip();
        BiReportUtils.dotting("47106001",
                String.valueOf(binding.voiceService.getVisibility() == View.VISIBLE ? 1 : 0));
        setupViews();
    }

    @Override
    protected void afterViewsReady() {
        searchText.setOnClickListener(this::openPopularActivities);
        binding.viewNetworkError.setOnRefreshClickListener(this::onRefreshClick);
        binding.voiceService.setOnClickListener(this::onVoiceClick);
    }

    @Override
    protected void setupViews() {
        // Loading is shown here and hidden in onResume.
        getPresenter().showLoading();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Scoping to the activity shares these ViewModels with other fragments of the same
        // activity. Observing with the view lifecycle owner removes the observers when the view is
        // destroyed. If the activity is null, all three stay null, and refreshBanners guards
        // against that.
        ViewModelProvider provider = new ViewModelProvider(activity);
        bannerViewModel = provider.get(BannerViewModel.class);
        bannerViewModel.getBanners().observe(getViewLifecycleOwner(), this::bindBanners);
        popularActivitiesViewModel = provider.get(PopularActivitiesViewModel.class);
        popularActivitiesViewModel.getActivities()
                .observe(getViewLifecycleOwner(), this::bindPopularActivities);
        networkViewModel = provider.get(NetworkViewModel.class);
        networkViewModel.getUnavailableState()
                .observe(getViewLifecycleOwner(), this::showNetworkTip);
    }

    private void openPopularActivities(View view) {
        startActivity(new Intent(getContext(), PopularActivitiesActivity.class));
    }

    @Override
    public ConnectionView createPresenter() {
        return new DiscoveryPresenter();
    }


    @Override
    public FaqView getUiImplement() {
        return this;
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            // The device card is released before super.onDestroy while the binding still holds it.
            binding.myDeviceCard.onCardDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause");
        // The indicator is stopped only while the banner is visible; onResume turns auto-play back
        // on under the same check.
        if (binding.bannerRoot.getVisibility() == View.VISIBLE) {
            binding.bannerViewPager.stopIndicator();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume");
        if (binding.bannerRoot.getVisibility() == View.VISIBLE) {
            binding.bannerViewPager.setAutoPlay(true);
            binding.bannerViewPager.updateAutoPlay();
        }
        // The device card and voice tip are refreshed each time the fragment returns to the
        // foreground.
        binding.myDeviceCard.onCardResume();
        // showVoiceTip can only make the voice entry visible; it never hides it again.
        showVoiceTip();
        getPresenter().hideLoading();
    }

    /**
     * Only fetches banners and activities again; the error view is hidden by onNetworkRecovered,
     * not by this click.
     */
    private void onRefreshClick(View view) {
        refreshBanners();
    }

    private void onVoiceClick(View view) {
        getPresenter().refreshConnection();
    }

    /**
     * Swaps the error view for the scroll container, then fetches data again and refreshes the
     * device and tips cards.
     */
    private void onNetworkRecovered() {
        binding.viewNetworkError.setVisibility(View.GONE);
        binding.svContainer.setVisibility(View.VISIBLE);
        refreshBanners();
        refreshDeviceCard();
    }

    /**
     * The entry is shown only when the presenter reports a connection and isSmartAudio is false.
     */
    private void showVoiceTip() {
        if (getPresenter().isConnected() && !ProductConfig2.getInstance().isSmartAudio()) {
            LogUtils.d(TAG, "voiceService show");
            binding.voiceService.setVisibility(View.VISIBLE);
        }
    }

    private void refreshBanners() {
        // Both ViewModels are null when setupViews returned early for a missing activity.
        if (bannerViewModel == null || popularActivitiesViewModel == null) {
            return;
        }
        bannerViewModel.fetchBanners();
        popularActivitiesViewModel.fetchTopActivities();
    }

    private void bindBanners(List data) {
        // An empty list or an overseas region hides the banner. Otherwise a non-empty one shows it
        // and enables auto-play before the data is set.
        if (data.isEmpty() || RegionUtils.isOverseaRegion(getContext())) {
            binding.bannerRoot.setVisibility(View.GONE);
        } else {
            binding.bannerRoot.setVisibility(View.VISIBLE);
            binding.bannerViewPager.setAutoPlay(true);
            binding.bannerViewPager.setBanners(data);
        }
    }

    private void refreshDeviceCard() {
        if (binding != null) {
            LogUtils.d(TAG, "myDeviceCard is not null");
            binding.myDeviceCard.onCardResume();
        }
        if (tipsCard != null) {
            tipsCard.onNetworkConnected();
        }
    }

    private void bindPopularActivities(List data) {
        if (padBinding != null) {
            padBinding.setActivities(data);
        } else {
            phoneBinding.setActivities(data);
        }
    }

    /**
     * Only a false value acts: it posts onNetworkRecovered to the UI thread. A true value, or a
     * missing binding, returns after logging, and the error view is not changed here.
     */
    private void showNetworkTip(boolean isShow) {
        LogUtils.i(TAG, "showNetworkTip isShow = %s", isShow);
        if (binding == null || isShow) {
            return;
        }
        ThreadUtils.runOnUiThread(this::onNetworkRecovered);
    }

    private void initTopActivityView() {
        isPad = DisplayUtils2.isPadOrTablet(getContext());
        // The pad layout is used on a pad or tablet unless all three hold together: magic-window
        // mode is off for the app, SystemUtils.isHuaweiPad is true and the product is a smart-life
        // build.
        boolean isHuaWeiPadSmart = !DisplayUtils2.isMagicWinEnabledForApp(getContext())
                && SystemUtils.isHuaweiPad(getContext()) && ProductConfig2.getInstance()
                .isSmartLife();
        if (isPad && !isHuaWeiPadSmart) {
            padBinding = LayoutTopActivityPadBinding.inflate(getLayoutInflater());
            binding.topActivity.addView(padBinding.getRoot());
            searchText = padBinding.tvMore;
            // The pad layout switches the pager to pad mode, hides the page indicator and squares
            // the banner corners.
            binding.bannerViewPager.setPadOrFoldScreen(true);
            binding.indicatorView.setVisibility(View.GONE);
            binding.bannerRoot.setRadius(0);
        } else {
            phoneBinding = LayoutTopActivityBinding.inflate(getLayoutInflater());
            binding.topActivity.addView(phoneBinding.getRoot());
            searchText = phoneBinding.tvMore;
        }
    }
}
