/*
 * Builds a device settings page from a named page description. It reads the device address and
 * page name from the launching intent, loads the page info, sets the title, and adds each
 * described card to a column layout. Each card is also registered with the base activity under its
 * tag, so it receives lifecycle and connection callbacks. Connection changes arrive at
 * onPlayStateChanged, which either closes the page or forwards the state to the cards. initData
 * uses the title bar and layout found in initView, so it depends on initView having run first.
 */
package com.huawei.audiocardpage.view;

import audiocard.factory.AudioCardManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import audio.AudioPagePresenter;
import audio.AudioPagePresenterImpl;
import audio.AudioPageView;

import com.huawei.audiocardpage.R;
import com.huawei.audiocardpage.bean.AudioCardInfo;
import com.huawei.audiocardpage.bean.AudioPageInfo;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;

import app.view.BaseActivityCallbacks;

import audiocard.AudioCardUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import display.DisplayUtils2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * audio card page activity
 *
 */
public class AudioPageActivity extends BaseFeatureCompatActivity<AudioPagePresenter, AudioPageView>
        implements AudioPageView {
    private HwColumnLinearLayout cardLayout;

    /**
     * Starts as the shared empty sentinel and stays that way when no page name is given, which
     * initData treats as nothing to show.
     */
    private AudioPageInfo pageInfo = AudioPageInfo.NULL_OBJECT;

    private HmTitleBar titleBar;

    private String pageName;

    private String mac;

    @Override
    public AudioPagePresenter createPresenter() {
        return new AudioPagePresenterImpl();
    }

    @Override
    public AudioPageView getUiImplement() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_audio_page;
    }

    @Override
    protected void initData() {
        mac = getIntent().getStringExtra("mac");
        // Registered before the early return below, which matches the unconditional unregister in
        // onDestroy.
        getPresenter().registerListener(mac);
        pageName = getIntent().getStringExtra("pageName");
        if (!TextUtils.isEmpty(pageName)) {
            pageInfo = AudioCardUtils.getPageInfo(this, "card_pages/" + pageName);
        }

        // Without a device address or a loaded page, the title and cards are left as they are.
        if (TextUtils.isEmpty(mac) || pageInfo == AudioPageInfo.NULL_OBJECT) {
            return;
        }

        DeviceMessage deviceInfo = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        // A device missing from the database gives an empty product ID, so the title comes from
        // the name in the page info.
        String productID = deviceInfo != null ? deviceInfo.getProductId() : "";
        int titleStringID;
        // On health builds, product ZAA6 gets a fixed title. Otherwise the title resource is
        // looked up by the name in the page info, and a result of -1 leaves the layout's title
        // untouched.
        if (ProductConfig2.getInstance().isHealth() && "ZAA6".equals(productID.toUpperCase(Locale.ENGLISH))) {
            titleStringID = R.string.accessory_setting;
        } else {
            titleStringID = ResourceUtils2.getStringId(pageInfo.getPageTitleResName());
        }

        if (titleStringID != -1) {
            titleBar.setTitleText(getString(titleStringID));
        }
        // The initial connection state is pushed after the cards are registered, so they receive
        // it. A disconnected device on a page marked close-when-disconnected finishes the activity
        // right away.
        if (pageInfo.getCardArray() != null) {
            addCards(pageInfo.getCardArray());
            boolean isConnected = BluetoothDeviceManager.getInstance().isDeviceConnected(mac);
            onPlayStateChanged(isConnected);
        }
    }

    @Override
    protected void initView() {
        mParallelSupportApi.setBackgroundColor(getResources().getColor(R.color.accessory_main_bg));
        mParallelSupportApi.setDarkMode(isDarkMode);
        titleBar = findViewById(R.id.hm_title);
        titleBar.setMenuIconVisibility(false);
        titleBar.setOnIvAppBarNavigateClickListener(v -> onBackClick(v));
        cardLayout = findViewById(R.id.layout_setting);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, whose teardown notifies the cards and clears them.
        getPresenter().unregisterListener(mac);
        super.onDestroy();
    }

    /**
     * Only cards the factory returns as Views are placed; any other card is neither shown nor
     * registered. Each placed card fills the width and wraps its height.
     */
    private void addCards(ArrayList<AudioCardInfo> cardArray) {
        BaseActivityCallbacks card;
        for (AudioCardInfo cardInfo : cardArray) {
            card = AudioCardManager.createCard(this, cardInfo);
            if (card != null && card instanceof View) {
                LinearLayout.LayoutParams linearLayoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int[] margins = cardInfo.getMargins();
                // Margins are given in dp and converted to pixels in left, top, right, bottom
                // order; any other array length leaves all margins at 0.
                if (margins != null && margins.length == 4) {
                    linearLayoutParams.setMargins(DisplayUtils2.dpToPx(this, margins[0]),
                        DisplayUtils2.dpToPx(this, margins[1]), DisplayUtils2.dpToPx(this, margins[2]),
                        DisplayUtils2.dpToPx(this, margins[3]));
                }

                // Every card after the first has its configured top margin replaced by a fixed
                // spacing, so margins[1] only takes effect on the first card.
                if (cardLayout.getChildCount() > 0) {
                    setCardTopMargin(linearLayoutParams, cardInfo.getTag());
                }

                cardLayout.addView((View) card, linearLayoutParams);
                String tag = cardInfo.getTag();
                if (TextUtils.isEmpty(tag)) {
                    LogUtils.w("AudioPageActivity", "addCards - have not config tag for %s at %s",
                            card.getClass().getSimpleName(), pageName);
                    // The class name is used as the key. Two untagged cards of the same class
                    // share a key, so the later one replaces the earlier among the registered
                    // cards, though both stay in the layout.
                    tag = card.getClass().getSimpleName();
                }
                addFeatureCard(tag, card, buildCardBundle(cardInfo));
            }
        }
    }

    /**
     * Tags are matched exactly, case included: heartRateLowRemindCard gets 12 dp,
     * HeartRateHighRemindCard gets 36 dp, and any other tag, or null, gets 24 dp.
     */
    private void setCardTopMargin(LinearLayout.LayoutParams linearLayoutParams, String cardTag) {
        if ("heartRateLowRemindCard".equals(cardTag)) {
            linearLayoutParams.topMargin = DisplayUtils2.dpToPx(this, 12.0F);
        } else if ("HeartRateHighRemindCard".equals(cardTag)) {
            linearLayoutParams.topMargin = DisplayUtils2.dpToPx(this, 36.0F);
        } else {
            linearLayoutParams.topMargin = DisplayUtils2.dpToPx(this, 24.0F);
        }
    }

    /**
     * Passes the launching intent's extras, such as mac and pageName, together with the card's own
     * cardData under the key cardData. When the intent has no extras, a new bundle holds only
     * cardData.
     */
    private Bundle buildCardBundle(AudioCardInfo cardInfo) {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("cardData", cardInfo.getCardData());
        return bundle;
    }

    @Override
    public void onPlayStateChanged(boolean isConnected) {
        // Closing takes priority, so the cards are not told about the disconnect when the page
        // closes.
        if (!isConnected && pageInfo.isCloseWhenDisconn()) {
            finish();
            return;
        }
        updateConnectionState(isConnected);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
