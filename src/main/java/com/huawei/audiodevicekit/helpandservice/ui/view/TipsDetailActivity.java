/*
 * Shows the knowledge-base questions for one product and volume-key category, read from
 * KnowledgeVolManager, on a titled page. The caller passes pageTitle, productId, mac and volKey as
 * intent extras. initData writes into the views that initView looks up, so it needs initView to
 * have run first. It shows either the FAQ block or the empty-data layout, and records a page key
 * in PageValueConfig chosen by the title. Only for titles outside the three known categories does
 * it ask refreshSmartDetectView whether to show the smart-detect button, whose tap goes to
 * SupportPresenter.startService.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.manager.KnowledgeVolManager;

import com.huawei.audiodevicekit.bigdata.config.PageValueConfig;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.adapter.TipsFaqAdapter;
import com.huawei.audiodevicekit.helpandservice.bean.VolKnowledgeInfoBean;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;

import app.mvp.view.ServiceView;
import app.mvp.view.LinkView;

import app.helpservice.presenter.SupportPresenter;

import java.util.ArrayList;
import java.util.List;

import click.ViewClickUtils;

/**
 * The activity is both the host of the views and the LinkView handed to its SupportPresenter,
 * since getUiImplement returns this.
 */
public class TipsDetailActivity extends
    MyBaseAppCompatActivity<ServiceView, LinkView> implements LinkView {

    /**
     * Product id from the intent, used by the adapter, the knowledge lookup and the presenter's
     * checkPackage.
     */
    private String productId;
    private String mac;
    private RecyclerView tipsList;
    private RelativeLayout emptyDataLayout;
    private HwColumnLinearLayout faqLayout;
    private HmTitleBar titleBar;
    /**
     * Hidden at the start of the smart-detect step in initData; only refreshSmartDetectView can
     * make it visible.
     */
    private HwButton smartDetectButton;


    @Override
    protected int getResId() {
        return R.layout.activity_tips_detail;
    }

    @Override
    protected void initView() {
        // Runs first so titleBar is set before initData writes the title into it.
        initTitleBar();
        tipsList = findViewById(R.id.rv_tips_detail);
        emptyDataLayout = findViewById(R.id.empty_data_root);
        faqLayout = findViewById(R.id.faq_cll);
        smartDetectButton = findViewById(R.id.smart_detect);
    }


    @Override
    protected void initData() {
        String pageTitle = getIntent().getStringExtra("pageTitle");
        productId = getIntent().getStringExtra("productId");
        mac = getIntent().getStringExtra("mac");
        // A null or empty pageTitle shows the usage-guide string, but pageTitle itself stays
        // empty, so the smart-detect step below is skipped.
        titleBar.setTitleText(TextUtils.isEmpty(pageTitle) ? getResources().
            getString(R.string.help_server_usage_guide) : pageTitle);

        // The adapter starts with an empty list; rows arrive only through updateData when
        // knowledge is found.
        TipsFaqAdapter tipsAdapter = new TipsFaqAdapter(this, productId, new ArrayList<>(), pageTitle);
        tipsList.setLayoutManager(new LinearLayoutManager(this));
        tipsList.setAdapter(tipsAdapter);

        // 更新音量按键的知识库问题
        String volKey = getIntent().getStringExtra("volKey");
        // If the manager returns null or an empty list, the FAQ block is hidden and the empty-data
        // layout shown; with three items the FAQ block shows those three rows.
        List<VolKnowledgeInfoBean> volumeKnowledge = KnowledgeVolManager.getInstance().getVolKnowledge(productId, volKey);
        // 判断FAQ问题list是否为空其乡关的界面也要显示或者隐藏
        if (volumeKnowledge == null || volumeKnowledge.size() <= 0) {
            faqLayout.setVisibility(View.GONE);
            emptyDataLayout.setVisibility(View.VISIBLE);
        } else {
            faqLayout.setVisibility(View.VISIBLE);
            emptyDataLayout.setVisibility(View.GONE);
            tipsAdapter.updateData(productId, volumeKnowledge);
        }

        // 更新“智能检测”按钮的显示和隐藏状态
        smartDetectButton.setVisibility(View.GONE);
        LogUtils.i("TipsDetailActivity", "showSmartDetectView  titleName %s ", pageTitle);
        if (!TextUtils.isEmpty(pageTitle)) { // 如果分类名为空，则不配置“智能检测”界面的入口
            // The title is compared with three localized strings, and each match records its own
            // page key. Any other non-empty title counts as troubleshooting, and that is the only
            // case that may show the smart-detect button.
            if (getString(R.string.help_server_usage_guide).equals(pageTitle)) {
                PageValueConfig.setTipsDetailActivity("sa_operation_guide");
            } else if (getString(R.string.help_server_maintenance_products).equals(pageTitle)) {
                PageValueConfig.setTipsDetailActivity("sa_routine_maintenance");
            } else if (getString(R.string.help_server_product_functions).equals(pageTitle)) {
                PageValueConfig.setTipsDetailActivity("sa_function_description");
            } else {
                PageValueConfig.setTipsDetailActivity("sa_troubleshooting");
                // Visibility is decided by refreshSmartDetectView, posted through runOnUiThread.
                refreshSmartDetectViewOnUi();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setOnclick() {
        // A tap on the button calls startSmartDetect.
        ViewClickUtils.bindClick(smartDetectButton, this::startSmartDetect);
    }

    @Override
    public ServiceView createPresenter() {
        // This presenter is what getPresenter returns in startSmartDetect and
        // refreshSmartDetectView.
        return new SupportPresenter();
    }

    private void startSmartDetect() {
        // Hands this activity to the presenter's startService.
        getPresenter().startService(this);
    }

    private void refreshSmartDetectView() {
        // The button is shown only when the product config is not restricted and the presenter's
        // checkPackage accepts productId; otherwise it is hidden.
        if (!ProductConfig2.getInstance().isRestrictedVersion() && getPresenter().checkPackage(productId)) {
            LogUtils.i("TipsDetailActivity", "showSmartDetectView  VISIBLE");
            smartDetectButton.setVisibility(View.VISIBLE);
        } else {
            LogUtils.i("TipsDetailActivity", "showSmartDetectView  GONE");
            smartDetectButton.setVisibility(View.GONE);
        }
    }

    private void refreshSmartDetectViewOnUi() {
        runOnUiThread(() -> {
            refreshSmartDetectView();
        });
    }

    @Override
    public LinkView getUiImplement() {
        // Returns this activity as the LinkView the presenter talks to.
        return this;
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.hm_title_bar);
        // The navigation icon closes the page through onBackClick, and the menu icon is hidden.
        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClick);
        titleBar.setMenuIconVisibility(false);
    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    public Context getContext() {
        // Supplies this activity as the Context the view interface asks for.
        return this;
    }
}
