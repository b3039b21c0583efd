/*
 * Binds the discovery page fragment layout, exposing twelve named children. These are the banner
 * card with its pager and dot indicator, the device card, the search, knowledge and top-activity
 * containers, the scroll and over-scroll containers, the title, the voice service image and the
 * network error view. Only bind is offered, so the view tree must already exist before bind is
 * called on its root. The binding keeps the root and the children as final fields for the life of
 * that tree.
 */
package com.huawei.audiodevicekit.helpandservice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.ui.view.MyDeviceCard;
import com.huawei.audiodevicekit.helpandservice.ui.widget.BannerView;
import com.huawei.audiodevicekit.helpandservice.ui.widget.OverScrollLayout;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public final class FragmentDiscoveryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private so callers reach the children only
   * through the typed fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwAdvancedCardView bannerRoot;

  @NonNull
  public final BannerView bannerViewPager;

  @NonNull
  public final HwDotsPageIndicator indicatorView;

  @NonNull
  public final FrameLayout knowledgeFl;

  @NonNull
  public final MyDeviceCard myDeviceCard;

  @NonNull
  public final OverScrollLayout overScrollLayout;

  @NonNull
  public final FrameLayout searchViewFl;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final FrameLayout topActivity;

  @NonNull
  public final HwTextView tvTitle;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  @NonNull
  public final HwImageView voiceService;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking
   * that it is non-null.
   */
  private FragmentDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwAdvancedCardView bannerRoot, @NonNull BannerView bannerViewPager,
      @NonNull HwDotsPageIndicator indicatorView, @NonNull FrameLayout knowledgeFl,
      @NonNull MyDeviceCard myDeviceCard, @NonNull OverScrollLayout overScrollLayout,
      @NonNull FrameLayout searchViewFl, @NonNull ScrollView svContainer,
      @NonNull FrameLayout topActivity, @NonNull HwTextView tvTitle,
      @NonNull NetworkErrorView viewNetworkError, @NonNull HwImageView voiceService) {
    this.rootView = rootView;
    this.bannerRoot = bannerRoot;
    this.bannerViewPager = bannerViewPager;
    this.indicatorView = indicatorView;
    this.knowledgeFl = knowledgeFl;
    this.myDeviceCard = myDeviceCard;
    this.overScrollLayout = overScrollLayout;
    this.searchViewFl = searchViewFl;
    this.svContainer = svContainer;
    this.topActivity = topActivity;
    this.tvTitle = tvTitle;
    this.viewNetworkError = viewNetworkError;
    this.voiceService = voiceService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed; for
    // example, if the layout lacks the search container, the first six lookups succeed and the
    // exception names search_view_fl.
    missingId: {
      id = R.id.banner_root;
      HwAdvancedCardView bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      id = R.id.banner_viewPager;
      BannerView bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      HwDotsPageIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.knowledge_fl;
      FrameLayout knowledgeFl = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeFl == null) {
        break missingId;
      }

      id = R.id.my_device_card;
      MyDeviceCard myDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceCard == null) {
        break missingId;
      }

      id = R.id.over_scroll_layout;
      OverScrollLayout overScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (overScrollLayout == null) {
        break missingId;
      }

      id = R.id.search_view_fl;
      FrameLayout searchViewFl = ViewBindings.findChildViewById(rootView, id);
      if (searchViewFl == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.top_activity;
      FrameLayout topActivity = ViewBindings.findChildViewById(rootView, id);
      if (topActivity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      id = R.id.voice_service;
      HwImageView voiceService = ViewBindings.findChildViewById(rootView, id);
      if (voiceService == null) {
        break missingId;
      }

      // Reached only with all twelve children found; the root is cast to ConstraintLayout, which
      // fails with ClassCastException for any other root type.
      return new FragmentDiscoveryBinding((ConstraintLayout) rootView, bannerRoot, bannerViewPager,
          indicatorView, knowledgeFl, myDeviceCard, overScrollLayout, searchViewFl, svContainer,
          topActivity, tvTitle, viewNetworkError, voiceService);
    }
    // The failure is reported as a NullPointerException whose message carries the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
