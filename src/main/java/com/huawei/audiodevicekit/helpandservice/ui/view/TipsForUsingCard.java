/*
 * A card view that shows a grid of usage tips and a short list of top FAQ questions for the
 * current product, driven by TipsForUsingPresenter. The constructor inflates the layout, attaches
 * the presenter through PresenterBinder and registers with KnowledgeVolManager, so later
 * product-id changes reach onProductIdChanged. setupCard finds the views and builds both adapters,
 * and the card shows no content before it runs. On a product change, the tips are reloaded, and
 * the product's offering code decides whether top questions are requested or the FAQ block is
 * hidden. The presenter answers through setFaqVisible and showFaqList, and the more link opens
 * FaqsQuestionsActivity with that code.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.manager.KnowledgeVolManager;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.adapter.TipsForUsingAdapter;
import com.huawei.audiodevicekit.helpandservice.adapter.TipsQuestionAdapter;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
import com.huawei.audiodevicekit.helpandservice.bean.TipsListBean;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;

import app.mvp.view.FaqListView;

import app.helpservice.presenter.TipsForUsingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import click.ViewClickUtils;

/**
 * 使用提示卡片
 *
 */
public class TipsForUsingCard extends LinearLayout implements FaqListView {
    private Context context;
    private String listTitle;
    private LinearLayout rootLayout;
    private RecyclerView tipsRecycler;
    private TipsForUsingAdapter tipsAdapter;
    private TextView faqTitleView;
    private LinearLayout faqMoreLayout;
    private RecyclerView faqRecycler;
    private TipsQuestionAdapter questionAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Starting product id, used by setupCard and onNetworkConnected until a listener update
     * replaces it.
     */
    private String productId = "ZAA7";
    private ViewLifecycle<FaqListView> viewBridge;
    /**
     * Set by refreshOfferingCode and sent as the offeringCode extra when the FAQ list opens; it is
     * null until the first product change.
     */
    private String offeringCode;
    private TipsForUsingPresenter presenter;

    public TipsForUsingCard(@NonNull Context context) {
        this(context, null);
    }

    public TipsForUsingCard(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.tips_for_using_view_layout, this);
        presenter = new TipsForUsingPresenter();
        // Attached at once so presenter callbacks such as showFaqList and setFaqVisible can reach
        // the card.
        viewBridge = new PresenterBinder<>(presenter, this);
        viewBridge.attach();
        // Registered under the key TipsForUsingCard; the manager calls onProductIdChanged with
        // each new product id.
        KnowledgeVolManager.getInstance().addListener("TipsForUsingCard", this::onProductIdChanged);
    }

    /**
     * 启动网络后调用，刷新提示内容
     */
    public void onNetworkConnected() {
        LogUtils.i("TipsForUsingCard", "netWorkConnected %s", productId);
        // Requests tips for whichever product id is current, which is the starting one if no
        // change has arrived.
        presenter.requestTipsData(productId);
    }

    @Override
    public void setFaqVisible(boolean isVisible) {
        rootLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void showFaqList(List<RListInfo.RListData> questionsList) {
        // Questions that arrive before setupCard has built the adapter are dropped; otherwise the
        // FAQ block is made visible and its rows replaced.
        if (questionAdapter != null) {
            rootLayout.setVisibility(VISIBLE);
            questionAdapter.setData(questionsList);
        }
    }

    /**
     * 传入分类名，进行初始化
     *
     */
    public void setupCard(String listTitle) {
        // Order matters: the views must be found before adapters are attached to them, and
        // faqMoreLayout must exist before its click is bound.
        this.listTitle = listTitle;
        findViews();
        initAdapters();
        bindMoreClick();
    }

    private void bindMoreClick() {
        ViewClickUtils.bindClick(faqMoreLayout, this::openFaqList);
    }

    private void onProductIdChanged(String productId) {
        LogUtils.i("TipsForUsingCard", "updateFaqList productId %s", productId);
        // A null or empty id is ignored, keeping the previous product.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // The id is upper-cased with the default locale before it is used for the tips lookup and
        // the offering code.
        this.productId = productId.toUpperCase(Locale.getDefault());
        refreshTipsAdapter();
        refreshOfferingCode();
    }

    private void initAdapters() {
        // The tips config is loaded before the sorted list is read from it.
        presenter.loadTipsConfig();
        List<TipsListBean> tipsResIdList = new ArrayList<>(presenter.getSortedTipsList(productId));
        tipsAdapter = new TipsForUsingAdapter(context, tipsResIdList, listTitle);
        // The span count equals the number of tips, so four tips form one row of four columns.
        gridLayoutManager = new GridLayoutManager(context, tipsResIdList.size());
        tipsRecycler.setLayoutManager(gridLayoutManager);
        tipsRecycler.setAdapter(tipsAdapter);
        // 设置常见问题的列表
        faqTitleView.setText(getResources().getString(presenter.getFaqTitleResId()));
        // The adapter gets the same FAQ title string; its list starts empty and is filled by
        // showFaqList.
        questionAdapter = new TipsQuestionAdapter(context, new ArrayList<>(), getResources().getString(presenter.getFaqTitleResId()));
        faqRecycler.setLayoutManager(new LinearLayoutManager(context));
        faqRecycler.setAdapter(questionAdapter);
        // Immediately requests tips for the current product and pushes the sorted list into the
        // new adapter.
        refreshTipsAdapter();
    }

    private void findViews() {
        tipsRecycler = findViewById(R.id.rv_tips);
        faqTitleView = findViewById(R.id.faq_title);
        faqMoreLayout = findViewById(R.id.faq_more_ll);
        faqRecycler = findViewById(R.id.rv_faq);
        rootLayout = findViewById(R.id.faq_root_ll);
    }

    // 刷新提示的列表显示内容
    private void refreshTipsAdapter() {
        if (presenter == null) {
            return;
        }
        // The request is sent first; the adapter is then updated with the list the presenter
        // already holds for this product, and that update is skipped while tipsAdapter is null.
        presenter.requestTipsData(productId);
        if (tipsAdapter != null && presenter != null) {
            tipsAdapter.updateData(productId, presenter.getSortedTipsList(productId));
        }
    }

    // 根据productId刷新FaqsOfferingCode
    private void refreshOfferingCode() {
        if (presenter == null) {
            return;
        }
        offeringCode = presenter.getOfferingCode(productId);
        LogUtils.i("TipsForUsingCard", "productId %s ; OfferingCode %s",
            productId, offeringCode);
        // 没有OfferingCode则不显示FAQ列表
        if (TextUtils.isEmpty(offeringCode)) {
            // Without an offering code there is nothing to query, so the FAQ block is hidden and
            // no request is made.
            rootLayout.setVisibility(GONE);
            return;
        }
        // The top questions come back through showFaqList or setFaqVisible.
        presenter.requestTopQuestions(offeringCode);
    }

    private void openFaqList() {
        // The tap is reported to analytics before the list opens.
        BiReportUtils.dotting("oper_key", "47302001");
        Intent intent = new Intent(context, FaqsQuestionsActivity.class);
        intent.putExtra("channel", "10018");
        intent.putExtra("regionCode", ProductConfig2.getInstance().getRegion());
        intent.putExtra("languageCode", RegionUtils.getLanguageCode());
        intent.putExtra("offeringCode", offeringCode);
        // Passes size 20 along with the region, language and site codes, and the offering code
        // from the last product change.
        intent.putExtra("size", 20);
        intent.putExtra("siteCode", RegionUtils.getSiteCode());
        ActivityUtils.startIntent(context, intent);
    }
}
