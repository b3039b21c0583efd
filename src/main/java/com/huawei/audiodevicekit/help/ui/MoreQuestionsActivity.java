/*
 * Shows a paged list of top help questions for a device, using the same service path and request
 * fields as the hot-questions screen but with no filter list and no English retry. onCreate reads
 * the intent extras, initView wires the views and builds the adapter through initData, and a
 * network check then sends page one. Results are posted to the UI thread: an empty first page
 * shows the empty layout, and any non-empty page is appended to the adapter. The scroll listener
 * raises pageNumber and requests the next page when the list stops at its last item after a
 * downward scroll.
 */
package com.huawei.audiodevicekit.help.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.help.R;
import com.huawei.audiodevicekit.help.adapter.TopQuestionAdapter;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;
import com.huawei.audiodevicekit.help.net.HelpApiHelper;
import com.huawei.audiodevicekit.help.net.ReqCallBack;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import app.grs.GrsUrlManager;
import app.help.util.HelpJsonUtils;
import config.EndpointKey;
import config.PackageName;

public class MoreQuestionsActivity extends BaseActivity implements ReqCallBack<CallbackBean> {
    private RecyclerView recyclerView;
    private TextView requestTitleView;
    private RelativeLayout nullLayout;
    private TopQuestionAdapter topQuestionAdapter;
    private String deviceName;
    private String pageSize;
    private String servicePath = "/ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findSelfTypeTopKnow/1";
    private String channel;
    private String offeringCode;
    private String siteCode;
    private String languageCode;
    private String regionCode;
    /**
     * Raised before each scroll-triggered request and never lowered, even when the request fails.
     */
    private int pageNumber = 1;
    /**
     * True only when the last scroll moved down (dy > 0), so an idle event after no movement
     * requests nothing.
     */
    private boolean canLoadMore = false;

    /**
     * Both ReqCallBack methods are empty; results arrive through the CommonCallback built in
     * requestTopQuestions.
     */
    @Override
    public void onReqSuccess(CallbackBean topQuestionsBean) {
    }

    @Override
    public void onReqFailed(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mParallelSupportApi.setActivitySupport(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_requestion);
        deviceName = getIntent().getStringExtra("deviceName");
        // Read as a string extra with no default, so a missing extra sends a null page size.
        pageSize = getIntent().getStringExtra("size");
        channel = getIntent().getStringExtra("channel");
        offeringCode = getIntent().getStringExtra("offeringCode");
        siteCode = getIntent().getStringExtra("siteCode");
        languageCode = getIntent().getStringExtra("languageCode");
        regionCode = getIntent().getStringExtra("regionCode");
        initView();
    }

    /**
     * @param pageSize    请求列表的大小
     * @param currentPage 请求列表的 页数
     */
    public TopQuestionsBean buildRequest(String pageSize, String currentPage) {
        // The same page string fills both curPage and page.
        TopQuestionsBean topQuestionsReq = new TopQuestionsBean();
        topQuestionsReq.setChannel(channel);
        topQuestionsReq.setRegionCode(regionCode);
        topQuestionsReq.setLanguageCode(languageCode);
        topQuestionsReq.setOfferingCode(offeringCode);
        topQuestionsReq.setPageSize(pageSize);
        topQuestionsReq.setCurPage(currentPage);
        topQuestionsReq.setPage(currentPage);
        return topQuestionsReq;
    }

    public void initView() {
        BaseTextView titleTV = findViewById(R.id.tv_back_title);
        requestTitleView = findViewById(R.id.tv_req_title);
        recyclerView = findViewById(R.id.rv_content);
        nullLayout = findViewById(R.id.rl_null);
        // Falls back to the generic top-questions title when no device name was passed.
        titleTV.setText(TextUtils.isEmpty(deviceName) ? getResources().getString(R.string.help_top_requestion) : deviceName);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
        NetworkUtils.checkNetwork(new NetworkUtils.Callback<Boolean>() {
            @Override
            public void accept(Boolean state) {
                if (state) {
                    requestTopQuestions();
                } else {
                    ToastUtils.showShortToast(MoreQuestionsActivity.this, getResources().getString(R.string.network_unavailable));
                }
            }
        });
    }

    public void requestTopQuestions() {
        String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.HWCCPC_SERVICE) + servicePath;

        // The base URL comes from GrsUrlManager; pageNumber is sent as a string.
        HelpApiHelper.getTopQuestions(url, buildRequest(pageSize, String.valueOf(pageNumber)), new CommonCallback<CallbackBean>() {
            @Override
            public void onSuccess(CallbackBean topQuestionsBean) {
                handleSuccess(topQuestionsBean);
            }

            @Override
            public void onFail(String msg) {
                showRequestError(msg);
            }
        });
    }

    private void handleSuccess(CallbackBean topQuestionsBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showResult(topQuestionsBean);
            }
        });
    }

    private void showRequestError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any failure, on any page and for any message, hides the list and shows the empty
                // layout with the network-unavailable toast.
                recyclerView.setVisibility(View.GONE);
                requestTitleView.setVisibility(View.GONE);
                nullLayout.setVisibility(View.VISIBLE);
                ToastUtils.showShortToast(MoreQuestionsActivity.this, getResources().getString(R.string.network_unavailable));
            }
        });
    }

    private void showResult(CallbackBean answer) {
        // An empty later page leaves the list unchanged and sets no flag, so further scrolls to
        // the end keep requesting new pages.
        if (HelpJsonUtils.isResponseEmpty(answer)) {
            if (pageNumber == 1) {
                recyclerView.setVisibility(View.GONE);
                requestTitleView.setVisibility(View.GONE);
                nullLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Items are appended as returned, with no filtering.
        topQuestionAdapter.addItems(answer.getResponseData().getrList());
    }

    private void initData() {
        if (topQuestionAdapter == null) {
            topQuestionAdapter = new TopQuestionAdapter(this, null, deviceName);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(topQuestionAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled; other scroll states do nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //有没有到底
                        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 && canLoadMore) {
                            LogUtils.i("Tq", "scroll");
                            pageNumber++;
                            requestTopQuestions();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                canLoadMore = dy > 0;
            }
        });
    }

}
