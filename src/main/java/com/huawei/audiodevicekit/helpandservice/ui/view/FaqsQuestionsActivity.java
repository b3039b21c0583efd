/*
 * Lists frequently asked questions page by page, with a search view and title bar. The presenter
 * receives the intent during initView and is asked for a page number through setPageIndex. Its
 * results return through the HelpListView methods, which switch views on the UI thread. When the
 * list comes to rest at the last item after a downward or zero scroll, pageNumber is increased and
 * the next page is requested. hideProgress resets paging to page 1, clears the list and shows the
 * network error view, whose retry requests the current page again.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.adapter.TopQuestionAdapter;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.audiodevicekit.utils.KeyboardUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import app.mvp.view.HelpListView;
import app.mvp.view.IntentView;

import app.helpservice.presenter.FaqsQuestionsPresenter;

import java.util.ArrayList;
import java.util.List;

public class FaqsQuestionsActivity extends MyBaseAppCompatActivity<IntentView, HelpListView> implements HelpListView {

    public static final String TAG = FaqsQuestionsActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private TopQuestionAdapter adapter;
    private String title;
    private HmTitleBar titleBar;
    private LinearLayoutManager layoutManager;
    /**
     * Set on every scroll event; a dy of zero also counts as downward.
     */
    private boolean isScrollingDown = false;
    private FrameLayout searchContainer;
    private NetworkErrorView networkErrorView;
    private LinearLayout contentRoot;
    /**
     * The next page to request; starts at 1 and is reset to 1 by hideProgress.
     */
    private int pageNumber = 1;

    @Override
    public void showHelpList(List<RListInfo.RListData> entity) {
        // Presenter callbacks may arrive off the main thread, so rendering is posted to the UI
        // thread.
        runOnUiThread(() -> renderQuestions(entity));
    }

    /**
     * Hides the error and empty views and gives this page's entries to the adapter.
     */
    private void renderQuestions(List<RListInfo.RListData> entity) {
        networkErrorView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        contentRoot.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.addItems(entity);
    }

    /**
     * The title argument is not used; the list is hidden, the empty layout is shown and a
     * network-unavailable toast appears.
     */
    @Override
    public void showTitle(String errorTitle) {
        runOnUiThread(this::showNetworkUnavailable);
    }

    @Override
    public void showEmptyView() {
        runOnUiThread(this::showEmptyLayout);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Requests pageNumber again, which is 1 after hideProgress has reset it.
     */
    private void onRetryClick(View v) {
        getPresenter().setPageIndex(pageNumber);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_faq_requestion;
    }

    /**
     * Depends on titleBar, title and adapter, which initView sets.
     */
    @Override
    protected void initData() {
        titleBar.setTitleText(title);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        initTitleBar();
        recyclerView = findViewById(R.id.rv_content);
        emptyLayout = findViewById(R.id.rl_null);
        searchContainer = findViewById(R.id.search_fl);

        AudioSearchView searchView = new AudioSearchView(this);
        searchView.setDefaultContent(getResources().getString(R.string.search_default_question_content));
        searchContainer.addView(searchView);
        networkErrorView = findViewById(R.id.network_error_view);
        contentRoot = findViewById(R.id.content_root);
        title = getResources().getString(R.string.selfservice_frequentlyaskedquestions);
        // The adapter is created only once and gets the same title as the title bar.
        if (adapter == null) {
            adapter = new TopQuestionAdapter(this, new ArrayList<>(), title);
        }
        getPresenter().setIntent(getIntent());
        // Pan mode keeps the keyboard from resizing the list layout while searching.
        KeyboardUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public IntentView createPresenter() {
        return new FaqsQuestionsPresenter();
    }

    @Override
    public HelpListView getUiImplement() {
        return this;
    }

    /**
     * Resets paging and clears the adapter before showing the error view, so a retry starts from
     * page 1 with an empty list.
     */
    @Override
    public void hideProgress() {
        pageNumber = 1;
        runOnUiThread(this::showNetworkError);
    }

    @Override
    protected void setOnclick() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isScrollingDown = dy >= 0;
            }

            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // For example, with 20 items the last index is 19; once position 19 is
                        // visible and the last scroll was not upward, page 2 is requested.
                        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1
                                && isScrollingDown) {
                            LogUtils.i(TAG, "scroll");
                            pageNumber += 1;
                            getPresenter().setPageIndex(pageNumber);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    default:
                        break;
                }
            }
        });

        networkErrorView.setOnRefreshClickListener(this::onRetryClick);
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.hm_title_bar);
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigateBack);
        titleBar.setMenuIconVisibility(false);
    }

    private void onNavigateBack(View v) {
        finish();
    }

    private void showNetworkError() {
        contentRoot.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        adapter.clear();
    }

    private void showEmptyLayout() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showNetworkUnavailable() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        ToastUtils.showShortToast(this, getResources().getString(R.string.network_unavailable));
    }
}
