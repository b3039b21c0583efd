/*
 * Runs a help-content search screen. A query comes from typed text, the keyboard hint or a tapped
 * history entry; it goes through startSearch to the presenter, and replies come back through the
 * StatusListener callbacks to fill a 32-column grid. Only one request is in flight at a time:
 * isRequesting guards it, and a query entered meanwhile waits in pendingSearch until the current
 * reply lands, after which that stale reply is dropped. pageIndex holds the next page to fetch, so
 * scrolling to the bottom appends further pages. Emptying the input switches back to the history
 * view, and back navigation clears the query before leaving.
 */
package com.huawei.audiodevicekit.help.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.help.R;
import com.huawei.audiodevicekit.help.adapter.SearchEntryAdapter;
import com.huawei.audiodevicekit.help.widget.HistoricalSearchView;
import com.huawei.audiodevicekit.help.widget.LoadingView;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.KeyboardUtils;

import config.PackageName;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import config.EndpointKey;
import app.grs.GrsUrlManager;
import app.help.util.HelpJsonUtils;
import helpsearch.SearchPresenter;
import app.listener3.StatusListener;
import app.help2.SearchModel;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * 帮助搜索页面
 */
@Router(path = "/help/activity/SearchActivity")
public class SearchActivity extends BaseActivity implements View.OnClickListener, StatusListener {
    private static final String TAG = "SearchActivity";
    /**
     * Next page to request; while it is 1 the next reply replaces the list, and higher values
     * append to it.
     */
    private int pageIndex = 1;

    private RelativeLayout clearLayout;
    private EditText searchInput;
    private LoadingView loadingView;
    private RecyclerView recyclerView;
    private HistoricalSearchView historicalSearchView;
    private SearchEntryAdapter adapter;
    /**
     * True once a search starts, so back navigation clears the query instead of closing the
     * screen.
     */
    private boolean isSearching = false;
    private RelativeLayout emptyLayout;
    /**
     * Direction of the last scroll, so load-more fires only after a drag toward the end.
     */
    private boolean isScrollingDown = false;
    private SearchPresenter presenter;
    /**
     * Set while a search call awaits its reply; it blocks load-more and diverts new queries into
     * pendingSearch.
     */
    private boolean isRequesting = false;
    /**
     * Holds only the most recent query entered during a request; earlier ones are overwritten.
     */
    private String pendingSearch = null;
    private String currentQuery = "";

    /**
     * The page reset happens even when the request is deferred, so the reply to the deferred query
     * replaces the list. History is recorded at once, even if the request waits. Without network,
     * only the toast appears.
     */
    private void startSearch(String searchContent) {
        BiReportUtils.dotting("oper_key", "10306002");
        KeyboardUtils.hideSoftInput(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadingView.setVisibility(View.VISIBLE);
            isSearching = true;
            pageIndex = 1;
            currentQuery = searchContent;
            if (isRequesting) {
                pendingSearch = searchContent;
            } else {
                requestSearch(searchContent, 1);
            }
            presenter.addSearchHistory(searchContent);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.network_unavailable));
        }
    }

    /**
     * The URL is the GRS-resolved service base plus a fixed path. Request type "1" is the value
     * onSubModelChanged matches to route the reply into handleSearchResponse.
     */
    private void requestSearch(String searchContent, int currentPage) {
        isRequesting = true;
        String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
            EndpointKey.HWCCPC_SERVICE) + "/ccpcmd/services/dispatch/secured/CCPC/EN/vsearch/search/1";
        presenter.search("1", url, searchContent, currentPage);
    }

    /**
     * Called on each reply. It clears the in-flight flag, and if a query was parked it sends it as
     * page 1. Returning true tells the caller to ignore the current reply, which belongs to the
     * older query.
     */
    private boolean sendPendingSearch() {
        isRequesting = false;
        if (pendingSearch == null) {
            return false;
        }
        String next = pendingSearch;
        pendingSearch = null;
        requestSearch(next, 1);
        return true;
    }

    private void showKeyboard() {
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        // The instanceof check also skips the call when the service lookup returns null.
        if (searchInput.getContext().getSystemService(INPUT_METHOD_SERVICE) instanceof InputMethodManager) {
            InputMethodManager imm =
                (InputMethodManager) searchInput.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchInput, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * The history view is wired on every call, but the adapter and grid are built only once; later
     * calls return early.
     */
    private void init() {
        historicalSearchView.setupPresenter(this, this::onHistoryItemClick);
        if (adapter != null) {
            return;
        }
        adapter = new SearchEntryAdapter(null, this);
        // 32列网格：标题类条目占满整行，其余条目按内容计算占用列数
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 32);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= 0 && adapter.getDataList().size() > position) {
                    Map map = (Map) adapter.getDataList().get(position);
                    if (map.containsKey("highlight")
                        || map.containsValue(getResources().getString(R.string.selfservice_historical_search))
                        || map.containsValue(getResources().getString(R.string.help_top_requestion))) {
                        // Highlighted hits and the two section titles, matched by their localized
                        // text, take all 32 columns.
                        return 32;
                    } else if (map.containsKey("type") || map.containsKey("selfServiceType")) {
                        // Entries carrying a type key get a span computed by HelpJsonUtils from
                        // their title text.
                        return HelpJsonUtils.calculateFontSize("" + map.get("resourceTitle"));
                    } else {
                        LogUtils.d(TAG, "");
                        // Any other entry takes 6 of 32 columns, so five fit per row with 2
                        // columns left over.
                        return 6;
                    }
                } else {
                    // Positions outside the data list fall back to a full row.
                    return 32;
                }
            }
        });
        setupRecyclerView(layoutManager);
    }

    private void initData() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pasting 50 characters keeps the first 48 and moves the cursor to the end. The
                // setText call re-enters this watcher with 48 characters, which ends the loop.
                if (s.length() > 48) {
                    searchInput.setText(s.subSequence(0, 48));
                    searchInput.setSelection(searchInput.getText().length());
                    ToastUtils.showShortToastText(getResources()
                        .getString(R.string.modify_device_name_max_word_limit_exceeded));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, whether by typing, the clear button or back, returns to the
                // history view.
                if (s.toString().length() > 0) {
                    clearLayout.setVisibility(View.VISIBLE);
                } else {
                    clearLayout.setVisibility(View.GONE);
                    showHistory();
                }
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void showHistory() {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        historicalSearchView.setVisibility(View.VISIBLE);
        // Resets paging so the next reply starts a fresh list.
        pageIndex = 1;
        historicalSearchView.refresh();
    }

    private void handleSearchResponse(String response) {
        if (adapter != null) {
            // Hits are read from responseData, then data, then hits, and finally the inner "hits"
            // array, with each hit turned into a map for the adapter.
            String responseData = HelpJsonUtils.getJsonString(response, "responseData");
            String hits = HelpJsonUtils.getJsonString(HelpJsonUtils.getJsonString(responseData, "data"), "hits");
            List<Map> filterUnvalidList = HelpJsonUtils.parseJsonArrayToMaps(hits, "hits");
            if (pageIndex == 1) {
                adapter.setDataList(filterUnvalidList);
            } else {
                adapter.appendData(filterUnvalidList);
            }
            if (filterUnvalidList != null && filterUnvalidList.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
            } else {
                // An empty page after earlier results leaves the list and page number unchanged,
                // so the next load-more asks for the same page again. An empty first result shows
                // the empty layout.
                if (adapter.getItemCount() > 0) {
                    // 当当前页为空，那么也不需要改变当前页码，虽然没有内容
                    return;
                }
                emptyLayout.setVisibility(View.VISIBLE);
            }
            // 加载的页数+1
            pageIndex++;
        }
    }

    private void setupRecyclerView(GridLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                loadMoreIfNeeded(newState, layoutManager);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 记录是否向下滑动
                isScrollingDown = dy > 0;
            }
        });
        // Pan mode moves the window instead of resizing the grid when the keyboard appears.
        KeyboardUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void loadMoreIfNeeded(int newState, GridLayoutManager layoutManager) {
        // All four must hold: scrolling stopped, last item visible, last drag downward, and no
        // request in flight.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition()
            >= layoutManager.getItemCount() - 1 && isScrollingDown && !isRequesting) {
            LogUtils.e("Search", "scroll");
            if (pageIndex == 1) { // 加载第一页时显示加载动画
                loadingView.setVisibility(View.VISIBLE);
            }
            // Load-more always uses currentQuery, so paging follows the latest started search.
            requestSearch(currentQuery, pageIndex); // 滑动加载下一页
        }
    }

    private void onHistoryItemClick(Map map) {
        Object object;
        // Uses "key" when present, otherwise "resourceTitle". Non-strings, empty strings and
        // anything over the 48-character input limit are ignored.
        if (!map.containsKey("key")) {
            object = map.get("resourceTitle");
        } else {
            object = map.get("key");
        }
        if (object instanceof String) {
            String key = (String) object;
            if (!TextUtils.isEmpty(key) && key.length() <= 48) {
                startSearch(key);
                // The search starts before the text is set. Setting non-empty text only shows the
                // clear button and does not switch back to history.
                searchInput.setText(key);
                searchInput.setSelection(key.length());
            }
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter key-up is consumed with no action, so a search runs once, on key-down or the IME
        // send action.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP
            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null
            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            KeyboardUtils.hideSoftInput(SearchActivity.this);
            String key;
            if (searchInput.getText().toString().trim().length() > 0) {
                key = searchInput.getText().toString().trim();
            } else {
                // Empty input falls back to the hint, which onCreate may set from the "search"
                // intent extra.
                key = searchInput.getHint().toString().trim();
            }
            if (!TextUtils.isEmpty(key)) {
                startSearch(key);
            } else {
                Toast.makeText(this, getResources().getString(R.string.selfservice_seach_edit), Toast.LENGTH_SHORT).show();
            }
            // A handled action is reported as consumed.
            return true;
        }
        return false;
    }

    @Override
    public void onModelChanged(String type, String message) {
        // A parked query is sent first, and the loading view then stays visible for it.
        if (sendPendingSearch()) {
            return;
        }
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected void clearSearchText() {
        // 显示搜索结果，此时输入框内容不为空，并且处于搜索状态，则清空输入框，并退出搜索状态。否则返回
        if (searchInput.getText().toString().length() > 0) {
            isSearching = false;
            searchInput.setText("");
            KeyboardUtils.hideSoftInput(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSubModelChanged(String type, String dataJson) {
        // Only type "1" replies can release a parked query. Other types skip that step and are
        // just logged below.
        if ("1".equals(type) && sendPendingSearch()) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        historicalSearchView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        LogUtils.d(TAG, "datajson=" + dataJson);
        switch (type) {
            case "1":
                handleSearchResponse(dataJson);
                break;
            default:
                LogUtils.d(TAG, "type = " + type);
        }
    }

    @Override
    public void onBackPressed() {
        if (isSearching) {
            clearSearchText();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.rl_close) {
            // Same clearing path as clearSearchText, but with no fallback to leaving the screen.
            isSearching = false;
            searchInput.setText("");
            KeyboardUtils.hideSoftInput(this);
        } else if (vid == R.id.iv_back) {
            // The back icon behaves like the system back button.
            if (isSearching) {
                clearSearchText();
            } else {
                finish();
            }
        } else {
            LogUtils.d(TAG, "no click");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audiosdk_activity_search);
        recyclerView = findViewById(R.id.rv_search_tag);
        historicalSearchView = findViewById(R.id.search_view);
        searchInput = findViewById(R.id.et_search);
        loadingView = findViewById(R.id.lv_loadding);
        emptyLayout = findViewById(R.id.re_empty);
        initData();
        initPresenter();
        findViewById(R.id.iv_back).setOnClickListener(this);
        clearLayout = findViewById(R.id.rl_close);
        clearLayout.setOnClickListener(this);
        init();
        // Runs after init, which wires the history view that this call refreshes.
        showHistory();
        // The keyboard is raised after a 100 ms delay instead of during onCreate.
        ThreadUtils.postDelayed(this::showKeyboard, 100L, TimeUnit.MILLISECONDS);
        String hint = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(hint)) {
            searchInput.setHint(hint);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        historicalSearchView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * The presenter receives this activity both as its listener and through attachView. It must
     * exist before the first search or history action.
     */
    protected void initPresenter() {
        SearchModel searchModel = new SearchModel();
        presenter = new SearchPresenter(this, searchModel);
        presenter.attachView(this);
    }
}
