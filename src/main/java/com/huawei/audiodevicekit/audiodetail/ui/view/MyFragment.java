/*
 * Shows the "My" page of device details: theme, club, settings, help and feedback rows, a user
 * account card and a dismissible NPS survey card. setupViews applies the presenter's and region's
 * rules to decide which rows show. afterViewsReady wires each row's click to a presenter call, a
 * routed settings fragment or the account flow. NPS state can arrive before the views exist; it is
 * stored in pendingNpsState and applied once initViews has found the views.
 */
package com.huawei.audiodevicekit.audiodetail.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.huawei.audiodevicekit.audiodetail.R;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.nps.bean.NpsDataBean;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import com.huawei.audiodevicekit.uikit.widget.RoundTransformation;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.PicassoUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.devicecard.DeviceBindView;
import app.devicecard.FeedbackView;
import app.presenter3.MyPresenter;
import audio.nps.process.NpsProcessProvider;
import devicemanager.config.ProductHelper;
import fragment.FragmentProvider;
import router.FentaViaHelper;

/**
 * MyFragment 设备详情我的界面
 *
 */
public class MyFragment extends MyBaseFragment<FeedbackView, DeviceBindView> implements DeviceBindView {
    private static final String TAG = "MyFragment";

    private MultiLayerTextView myThemeView;
    private MultiLayerTextView myClubView;
    private MultiLayerTextView mySettingsView;
    private MultiLayerTextView myHelpView;
    private MultiLayerTextView myFeedbackView;
    private View themeDivider;
    private View helpDivider;
    private ImageView avatarImage;
    private BaseTextView userNameText;
    private LinearLayout loginLayout;
    private ImageView npsCloseImage;
    private HwAdvancedCardView npsLayout;
    private BaseTextView npsContentText;
    private DeviceDetailActivity deviceDetailActivity;
    private VoiceTipListener callback;
    private HwAdvancedCardView userInfoCard;
    private HwAdvancedCardView cardView;
    /**
     * An NPS state received before the views exist; 0 means nothing is pending.
     */
    private int pendingNpsState = 0;

    @Override
    public DeviceBindView getUiImplement() {
        return this;
    }

    @Override
    public FeedbackView createPresenter() {
        return new MyPresenter();
    }

    /**
     * Also records the host activity and fills in the NPS text with the current device's name.
     */
    @Override
    protected void setupViews() {
        getPresenter().onResume();
        getPresenter().onPause();
        boolean isThemeSupported = getPresenter().isSupported();
        myThemeView.setVisibility(isThemeSupported ? View.VISIBLE : View.GONE);
        themeDivider.setVisibility(isThemeSupported ? View.VISIBLE : View.GONE);
        boolean isLogin = getPresenter().isLoggedIn();
        // The club row needs both a supported region and a logged-in user.
        if (RegionUtils.isClubUnsupported()) {
            myClubView.setVisibility(View.GONE);
        } else {
            myClubView.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        }
        // 满足条件时反馈展示，反之隐藏
        if (ProductConfig2.getInstance().isAudioAccessoryManager() && !RegionUtils.isFeedbackUnsupported(getActivity())) {
            getPresenter().onDestroy();
            myFeedbackView.setVisibility(View.VISIBLE);
            helpDivider.setVisibility(View.VISIBLE);
        } else {
            myFeedbackView.setVisibility(View.GONE);
            helpDivider.setVisibility(View.GONE);
        }
        FragmentActivity activity = getActivity();
        // Only a DeviceDetailActivity host is kept; without one, the help row does nothing.
        if (activity instanceof DeviceDetailActivity) {
            deviceDetailActivity = (DeviceDetailActivity) activity;
        }
        npsContentText.setText(getString(R.string.product_nps_content,
            ProductHelper.getDeviceName(getCurrentDeviceProductId())));
        // Hides the whole card when the theme row is hidden and the club row is hidden too, under
        // the same club conditions as above.
        if (!isThemeSupported && (RegionUtils.isClubUnsupported() || !isLogin)) {
            cardView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View rootView) {
        myThemeView = rootView.findViewById(R.id.my_theme);
        myClubView = rootView.findViewById(R.id.my_club);
        mySettingsView = rootView.findViewById(R.id.my_settings);
        myHelpView = rootView.findViewById(R.id.my_help);
        myFeedbackView = rootView.findViewById(R.id.my_feedback);
        themeDivider = rootView.findViewById(R.id.theme_divider);
        helpDivider = rootView.findViewById(R.id.help_divider);
        avatarImage = rootView.findViewById(R.id.iv_avatar);
        userNameText = rootView.findViewById(R.id.user_name);
        loginLayout = rootView.findViewById(R.id.login_layout);
        npsCloseImage = rootView.findViewById(R.id.nps_close);
        npsLayout = rootView.findViewById(R.id.nps_layout);
        npsContentText = rootView.findViewById(R.id.nps_content);
        userInfoCard = rootView.findViewById(R.id.user_info);
        cardView = rootView.findViewById(R.id.card_view);
        // The account card shows only under the audio accessory manager configuration.
        userInfoCard.setVisibility(ProductConfig2.getInstance().isAudioAccessoryManager() ? View.VISIBLE : View.GONE);
        // Applies the NPS state that refreshNpsCard stored while npsLayout was still null.
        if (pendingNpsState != 0) {
            refreshNpsCard(pendingNpsState);
        }
    }

    @Override
    protected void afterViewsReady() {
        npsCloseImage.setOnClickListener(this::onNpsCloseClick);
        myThemeView.setOnClickListener(this::onThemeClick);
        myClubView.setOnClickListener(this::onClubClick);
        myHelpView.setOnClickListener(this::onHelpClick);
        myFeedbackView.setOnClickListener(this::onFeedbackClick);
        loginLayout.setOnClickListener(this::onLoginClick);
        npsLayout.setOnClickListener(this::onNpsLayoutClick);
        initSettingsClick();
    }

    /**
     * Looks up the current device by address to get its serial number. It hides the card and
     * records the refusal by setting the reject period to the current query count, then saves the
     * NPS data back.
     */
    private void onNpsCloseClick(View view) {
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(getCurrentDeviceMac());
        npsLayout.setVisibility(View.GONE);
        BiReportUtils.dotting("oper_key", "01319005");
        LogUtils.d(TAG, "over sea welcome page reject Nps");
        NpsDataBean nps = NpsProcessProvider.getProvider().loadNpsData(getActivity(), deviceMessage.getSn(), false);
        if (nps != null) {
            nps.setUserRejectPeriod(nps.getQueryTimes());
            NpsProcessProvider.getProvider().saveNpsData(getActivity(), deviceMessage.getSn(), nps);
        }
    }

    private void onThemeClick(View view) {
        getPresenter().uploadFeedback(getCurrentDeviceMac(), getCurrentDeviceModelId(), getCurrentDeviceSubModelId());
    }

    private void onClubClick(View view) {
        getPresenter().attachActivity(getActivity());
    }

    private void onHelpClick(View view) {
        if (deviceDetailActivity != null) {
           getPresenter().showTip(deviceDetailActivity.getDeviceName());
        }
    }

    private void initSettingsClick() {
        mySettingsView.setOnClickListener(this::onSettingsClick);
    }

    /**
     * Works only when the host implements VoiceTipListener, as recorded in onAttach. The settings
     * fragment comes from the provider routed at the device-settings path.
     */
    private void onSettingsClick(View view) {
        if (callback != null) {
            FragmentProvider service = FentaViaHelper.getService(FragmentProvider.class, "/devicesettings/service/DeviceSettingsApi");
            if (service != null) {
                callback.attachFragment(service.getFragment());
            }
        }
    }

    private void onFeedbackClick(View view) {
        getPresenter().gotoFeedbackActivity(getActivity());
    }

    /**
     * Needs a network connection and shows a toast without one. A logged-in user goes to the
     * account centre; otherwise the presenter starts the sign-in flow. Each branch reports its own
     * event code.
     */
    private void onLoginClick(View view) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.showShortToastText(getString(R.string.exception_network));
            return;
        }
        boolean isLogin = User.Config.Getter.LoginStatus.get();
        LogUtils.i(TAG, "setOnclick, isLogin: %s", isLogin);
        if (isLogin) {
            HwAccountApi.getInstance().jumpToAccountCenter(getContext());
            BiReportUtils.dotting("oper_key", "49301002");
        } else {
            getPresenter().bindContext(getContext());
            BiReportUtils.dotting("oper_key", "49301001");
        }
    }

    private void onNpsLayoutClick(View view) {
        getPresenter().onStart();
    }

    /**
     * States 1 and 2 show the NPS card and any other value hides it. If the views are not built
     * yet, the value is kept. For example, 2 arriving early is stored and later shown by
     * initViews, while an early 0 leaves nothing pending.
     */
    public void refreshNpsCard(int npsVersion) {
        LogUtils.i(TAG, "refreshNpsCard state:%s", npsVersion);
        if (npsLayout == null) {
            pendingNpsState = npsVersion;
        } else if (npsVersion == 1 || npsVersion == 2) {
            npsLayout.setVisibility(View.VISIBLE);
        } else {
            npsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * An empty name keeps the current text. An empty avatar URL shows the default portrait;
     * otherwise the image loads rounded with radius 32, using the portrait as a placeholder.
     */
    @Override
    public void onDeviceBound(String userName, String avatarUrl) {
        if (!TextUtils.isEmpty(userName)) {
            userNameText.setText(userName);
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            PicassoUtils.loadUriImageWithPlaceholder(getContext(), avatarUrl, avatarImage,
                    new RoundTransformation(getContext(), 32), R.drawable.ic_user_portrait);
        } else {
            avatarImage.setImageResource(R.drawable.ic_user_portrait);
        }
    }

    @Override
    public void onRefresh() {
        // 显示默认头像和文字
        avatarImage.setImageResource(R.drawable.ic_user_portrait);
        userNameText.setText(R.string.login_user);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The settings row needs a host implementing VoiceTipListener; onDetach clears the
        // reference.
        if (context instanceof VoiceTipListener) {
            callback = (VoiceTipListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
