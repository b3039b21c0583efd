/*
 * A linear layout that inflates one message card with a title, a body and two buttons, and drives
 * it from activity callbacks. onSaveState clears BannerCardManager and starts it again with
 * onCardReady as the callback. Cards passed to onCardReady go to bindCard, which fills in the
 * texts and listeners and shows the card only while connected. When the connection state changes,
 * the view saves the flag, tells the manager, and then either refreshes the cards or hides the
 * card. Clicking a button hides the card and then passes the click to the card item.
 */
package com.huawei.audiodevicekit.bannercard.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dialog.DialogItem;

import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.view.BaseActivityCallbacks;

import app.bannercard.BannerCardManager;

public class BannerCardView extends LinearLayout implements BaseActivityCallbacks {
    private ConstraintLayout messageCard;
    private TextView titleView;
    private TextView bodyView;
    private TextView enterButton;
    private TextView notNeedButton;
    /**
     * Stays false until onWindowFocusChanged2 reports a connection, so cards bound before that are
     * filled in but not made visible.
     */
    private boolean connected = false;

    public BannerCardView(@NonNull Context context) {
        super(context);
        // The layout must be inflated into this view before initViews, or the findViewById lookups
        // find nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_banner_card, this);
        initViews(context);
    }

    public BannerCardView(@NonNull Context context,
                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_banner_card, this);
        initViews(context);
    }

    /**
     * 否定按钮回调方法
     * @param bannerCard 接收实体类
     * @param clickView view
     */
    private void onNegativeClicked(DialogItem bannerCard, View clickView) {
        // The view is hidden before the card's handler runs; the handlers in the card classes may
        // also remove the card from the manager.
        messageCard.setVisibility(GONE);
        bannerCard.onNegativeClick();
    }

    private void initViews(Context context) {
        messageCard = findViewById(R.id.layout_message_card);
        titleView = findViewById(R.id.tv_message_title);
        bodyView = findViewById(R.id.tv_message_body);
        enterButton = findViewById(R.id.tv_enter);
        notNeedButton = findViewById(R.id.tv_not_need);
    }

    /**
     * 积极按钮回调方法
     * @param bannerCard 接收实体类
     * @param clickView view
     */
    private void onPositiveClicked(DialogItem bannerCard, View clickView) {
        messageCard.setVisibility(GONE);
        // The view's context is what PeriodBannerCard uses to start its web page.
        bannerCard.onPositiveClick(getContext());
    }

    @Override
    public void onConfigChanged(Configuration config) {
        BaseActivityCallbacks.super.onConfigChanged(config);
    }

    public void bindCard(final DialogItem bannerCard) {
        // Cards based on BaseBannerCard return null here and are reported under "oper_key".
        if (bannerCard.getDottingKey() != null) {
            BiReportUtils.dotting(bannerCard.getDottingKey(), bannerCard.getKey());
        } else {
            BiReportUtils.dotting("oper_key", bannerCard.getKey());
        }
        titleView.setText(bannerCard.getTitle());
        bodyView.setText(bannerCard.getContentText());
        enterButton.setText(bannerCard.getPositiveText());
        notNeedButton.setText(bannerCard.getNegativeText());
        // Each bind replaces the listeners, so the buttons always act on the card bound last.
        enterButton.setOnClickListener(clickView -> onPositiveClicked(bannerCard, clickView));
        notNeedButton.setOnClickListener(clickView -> onNegativeClicked(bannerCard, clickView));
        // While disconnected the visibility is left as it was, for example GONE after a click or a
        // disconnect.
        if (connected) {
            messageCard.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onTitleChanged(String title) {
        BaseActivityCallbacks.super.onTitleChanged(title);
    }

    @Override
    public void onInitView() {
    }

    @Override
    public void onWindowFocusChanged2(boolean isConnected) {
        LogUtils.i("BannerCardView", "sppConnected is changed %s", isConnected);
        connected = isConnected;
        // The manager is told about the new state before cards are refreshed or hidden.
        BannerCardManager.getInstance().onSppChangeState(isConnected);
        if (isConnected) {
            // The card itself only becomes visible when a later bindCard runs while connected.
            BannerCardManager.getInstance().refreshDisplayCards();
        } else {
            messageCard.setVisibility(GONE);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        // 清除所有的展示项，并重新初始化
        BannerCardManager.getInstance().clearCards();
        // Passing onCardReady makes every card the manager delivers come back through bindCard.
        BannerCardManager.getInstance().init(this::onCardReady, getContext());
    }

    /**
     * 广告位展示
     * @param bannerCard 展示实体类
     */
    public void onCardReady(final DialogItem bannerCard) {
        bindCard(bannerCard);
    }

    @Override
    public void onResume() {
        // Each resume asks the manager to refresh the cards it displays.
        BannerCardManager.getInstance().refreshDisplayCards();
    }

    @Override
    public void onPause() {
        BaseActivityCallbacks.super.onPause();
    }
}
