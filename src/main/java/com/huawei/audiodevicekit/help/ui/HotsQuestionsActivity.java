/*
 * Shows a paged list of top help questions for one device offering, fetched from a help service
 * whose base URL comes from GrsUrlManager and whose path is fixed. onCreate reads the request
 * parameters from the intent, initView wires the views, and initData installs the adapter, loads
 * an asset filter list and adds a scroll listener; a network check then sends page one. Each
 * response is posted to the UI thread and handled by showTopQuestions, which may retry page one in
 * English, shows the empty layout, or drops filtered items and appends the rest to the adapter.
 * The scroll listener and the callbacks share pageNumber, isLoading, canLoadMore and noMoreData to
 * decide when the next page is requested.
 */
package com.huawei.audiodevicekit.help.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.help.R;
import com.huawei.audiodevicekit.help.adapter.TopQuestionAdapter;
import com.huawei.audiodevicekit.help.bean.FilterKnowledgeBean;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Registered with FentaVia under this path, so callers that navigate by the string depend on it
 * rather than on the class name.
 */
@Router(path = "/help/activity/HotsQuestionsActivity")
public class HotsQuestionsActivity extends BaseActivity implements ReqCallBack<CallbackBean> {

    public static final String TAG = HotsQuestionsActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private TextView requestTitleView;
    private RelativeLayout nullLayout;
    private TopQuestionAdapter topQuestionAdapter;
    private String deviceName;
    private String pageSize;
    /**
     * Appended to the looked-up base URL in requestTopQuestions; the same path is used for every
     * page and for the English retry.
     */
    private String servicePath = "/ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findSelfTypeTopKnow/1";
    private String channel;
    private String offeringCode;
    private String siteCode;
    private String languageCode;
    private String regionCode;
    private View cardView;
    /**
     * One-based page index, sent as both curPage and page; raised by loadMoreOnScroll before a
     * request and lowered again by showRequestError when a later page fails.
     */
    private int pageNumber = 1;
    /**
     * Holds only the latest page's items after filtering, not the whole list; the adapter
     * accumulates pages through addItems.
     */
    private List<RListInfo.RListData> rListDataList = new ArrayList<>();
    /**
     * Entries whose knowledgeId equals a response item's resourceId are hidden; read from assets
     * once in initData.
     */
    private List<FilterKnowledgeBean> filterKnowledgeList = new ArrayList<>();
    /**
     * Written by onScrolled: false only after an upward scroll (negative dy).
     */
    private boolean canLoadMore = false;
    /**
     * True from requestTopQuestions until the success or failure handler runs on the UI thread;
     * scroll-triggered requests are skipped meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Set once a page after the first comes back empty and never reset, so paging stops for the
     * life of the activity.
     */
    private boolean noMoreData = false;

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
        setContentView(R.layout.activity_hots_requestion);
        deviceName = getIntent().getStringExtra("deviceName");
        // Size is read as an int with a default of 20 and kept as a string for buildRequest, e.g.
        // a missing extra gives "20".
        pageSize = String.valueOf(getIntent().getIntExtra("size", 20));
        channel = getIntent().getStringExtra("channel");
        offeringCode = getIntent().getStringExtra("offeringCode");
        siteCode = getIntent().getStringExtra("siteCode");
        languageCode = getIntent().getStringExtra("languageCode");
        regionCode = getIntent().getStringExtra("regionCode");

        // "ug" falls back to English
        if (!TextUtils.isEmpty(languageCode) && "ug".equals(languageCode)) {
            languageCode = "en";
        }
        initView();
    }

    /**
     * @param pageSize    请求列表的大小
     * @param currentPage 请求列表的 页数
     */
    public TopQuestionsBean buildRequest(String pageSize, String currentPage) {
        // The same page string fills both curPage and page. languageCode is read at call time, so
        // once retryInEnglish sets "en" every later request uses English.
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
        cardView = findViewById(R.id.current_version_cardview_bg);

        // Falls back to the generic top-questions title when no device name was passed.
        titleTV.setText(TextUtils.isEmpty(deviceName)
                ? getResources().getString(R.string.help_top_requestion) : deviceName);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs before the network check so the adapter and filter list exist by the time the first
        // response is handled.
        initData();
        NetworkUtils.checkNetwork(new NetworkUtils.Callback<Boolean>() {
            @Override
            public void accept(Boolean state) {
                if (state) {
                    // Only page one is requested here; later pages come from the scroll listener.
                    requestTopQuestions();
                } else {
                    ToastUtils.showShortToast(HotsQuestionsActivity.this,
                            getResources().getString(R.string.network_unavailable));
                }
            }
        });
    }

    public void requestTopQuestions() {
        String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
                EndpointKey.HWCCPC_SERVICE) + servicePath;
        LogUtils.d(TAG, "reqTopQuestions:" + offeringCode + " languageCode:" + languageCode);
        // Set before the asynchronous call so a scroll during the request cannot start a second
        // one.
        isLoading = true;

        HelpApiHelper.getTopQuestions(url, buildRequest(pageSize, String.valueOf(pageNumber)),
                new CommonCallback<CallbackBean>() {
                    @Override
                    public void onSuccess(CallbackBean topQuestionsBean) {
                        onRequestSucceeded(topQuestionsBean);
                    }

                    @Override
                    public void onFail(String msg) {
                        showRequestError(msg);
                    }
                });
    }

    private void onRequestSucceeded(CallbackBean topQuestionsBean) {
        LogUtils.d(TAG, "onSuccess:" + new Gson().toJson(topQuestionsBean));
        // Views are only touched inside showTopQuestions, so it is posted to the UI thread.
        runOnUiThread(() -> showTopQuestions(topQuestionsBean));
    }

    private void showRequestError(String msg) {
        LogUtils.d(TAG, "onFail:" + msg);
        runOnUiThread(() -> {
            isLoading = false;
            // Example: page 3 fails, pageNumber goes back to 2, and the next qualifying scroll
            // raises it to 3 and asks for the same page again without changing the screen.
            if (pageNumber > 1) {
                pageNumber--;
                return;
            }
            // A failed first page leaves nothing to show, so the list is replaced by the empty
            // layout.
            showNoNetwork();
        });
    }

    private void showTopQuestions(CallbackBean answer) {
        isLoading = false;
        // The English retry is tried only for page one; returning here leaves the screen to the
        // retried request's own result.
        if (pageNumber == 1 && retryInEnglish(answer)) {
            return;
        }
        // An empty first page shows the empty layout, while an empty later page only stops further
        // paging.
        if (HelpJsonUtils.isResponseEmpty(answer)) {
            if (pageNumber == 1) {
                recyclerView.setVisibility(View.GONE);
                requestTitleView.setVisibility(View.GONE);
                nullLayout.setVisibility(View.VISIBLE);
            } else {
                noMoreData = true;
            }
            return;
        }
        requestTitleView.setVisibility(View.VISIBLE);
        // Replaces the previous page's list with this page's items before filtering.
        rListDataList = answer.getResponseData().getrList();
        removeFilteredItems();
        LogUtils.e(TAG, "rListDataList.size=%s", String.valueOf(rListDataList.size()));
        // The card is shown only when at least one item survives filtering.
        if (rListDataList.size() > 0) {
            cardView.setVisibility(View.VISIBLE);
            topQuestionAdapter.addItems(rListDataList);
        }
    }

    /**
     * remove questions contained in the filter list
     */
    private void removeFilteredItems() {
        // Each response item is compared with every filter entry by id, and matches are removed
        // through the iterator from rListDataList.
        for (Iterator<RListInfo.RListData> iterator = rListDataList.iterator(); iterator.hasNext(); ) {
            RListInfo.RListData rListData = iterator.next();
            // A missing or empty filter list leaves every item in place and logs once per item.
            if (filterKnowledgeList == null || filterKnowledgeList.size() <= 0) {
                LogUtils.e(TAG, "filterKnowledgeList is = null or rListDataList.size <= 0");
            } else {
                for (FilterKnowledgeBean filterKnowledgeBean : filterKnowledgeList) {
                    if (filterKnowledgeBean.getKnowledgeId().equals(rListData.getResourceId())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the response has data, the language is not already English and the
     * list is null or empty; it then sets languageCode to "en" for the rest of the activity and
     * sends page one again. Example: "fr" with an empty list triggers one English request; if that
     * is also empty, this check returns false because the language is now "en".
     */
    private boolean retryInEnglish(CallbackBean answer) {
        if (answer == null || answer.getResponseData() == null) {
            return false;
        }

        // already in English
        if ("en".equals(languageCode)) {
            return false;
        }

        // not empty answers
        if (answer.getResponseData().getrList() != null && answer.getResponseData().getrList().size() != 0) {
            return false;
        }

        languageCode = "en";
        requestTopQuestions();
        return true;
    }

    private void initData() {
        // The adapter is created once and kept if this runs again.
        if (topQuestionAdapter == null) {
            topQuestionAdapter = new TopQuestionAdapter(this, null, deviceName);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(topQuestionAdapter);
        // Read synchronously from assets on the calling thread before any response can arrive.
        filterKnowledgeList = loadFilterList(this, "help_filter_list.json");
        LogUtils.d(TAG, "filterKnowledgeList.size=" + filterKnowledgeList.size());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                loadMoreOnScroll(newState, layoutManager);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.d(TAG, "dy=" + dy);
                // A dy of zero still allows loading, so only an upward scroll blocks the next
                // page.
                canLoadMore = dy >= 0;
            }
        });
    }

    private void loadMoreOnScroll(int newState, LinearLayoutManager layoutManager) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 有没有到底
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 && canLoadMore
                    && !isLoading && !noMoreData) {
                LogUtils.i(TAG, "scroll");
                pageNumber++;
                requestTopQuestions();
            }
        }
    }

    private void showNoNetwork() {
        recyclerView.setVisibility(View.GONE);
        requestTitleView.setVisibility(View.GONE);
        nullLayout.setVisibility(View.VISIBLE);
        // The toast appears only when the network is down; other failures show the empty layout
        // alone.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShortToast(HotsQuestionsActivity.this,
                    getResources().getString(R.string.network_unavailable));
        }
    }

    /**
     * 取assets资源文件
     */
    public static String readAssetText(Context context, String fileName) {
        // Lines are appended without separators, so the text has its line breaks removed; after an
        // IOException the text read so far, possibly empty, is returned.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assets = context.getApplicationContext().getAssets();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(assets.open(fileName), "utf-8"));
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                stringBuilder.append(readLine);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is still null when assets.open threw, so there is nothing to close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * json list 读取
     */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        // Expects a top-level JSON array and converts each element to clazz with Gson; a
        // JsonSyntaxException leaves the list with the items converted before it, often none.
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JsonElement array = JsonParser.parseString(json);
            JsonElement elem;
            // The update clause adds elem after the loop body assigns it, so each element is read
            // and then converted in the same pass.
            for (Iterator it = array.getAsJsonArray().iterator(); it.hasNext(); list.add(gson.fromJson(elem, clazz))) {
                elem = (JsonElement) it.next();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<FilterKnowledgeBean> loadFilterList(Context context, String fileName) {
        // Reads the asset as one string and parses it as a list of filter entries.
        String json = readAssetText(context.getApplicationContext(), fileName);
        List<FilterKnowledgeBean> beanList = parseJsonList(json, FilterKnowledgeBean.class);
        return beanList;
    }
}
