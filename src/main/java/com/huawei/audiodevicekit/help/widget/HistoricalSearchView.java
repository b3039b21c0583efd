package com.huawei.audiodevicekit.help.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.help.R;
import com.huawei.audiodevicekit.help.ui.SearchActivity;
import com.huawei.audiodevicekit.help.utils.FlowLayout;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;

import app.listener3.StatusListener;
import app.help2.SearchModel;
import helpsearch.SearchPresenter;

import java.util.List;
import java.util.Map;

import storage.PreferenceStore;

/**
 * 搜索历史标签
 */

public class HistoricalSearchView extends LinearLayout implements StatusListener {
    private TextView clearButton;
    private FlowLayout flowLayout;
    private SearchPresenter presenter;
    private ViewLifecycle<StatusListener> presenterView;
    private TagSelectListener tagListener;

    /**
     * Instantiates a new Historical search view.
     *
     * @param context the context
     */
    public HistoricalSearchView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Historical search view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public HistoricalSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Historical search view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public HistoricalSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.hstorical_search_view, this);
        initViews();
    }

    private void initViews() {
        clearButton = findViewById(R.id.tv_clear);
        flowLayout = findViewById(R.id.flow_layout);
        clearButton.setOnClickListener(v -> onClearClicked(v));
    }

    //标签被点击
    private void onTagClicked(Map item, View view) {
        if (tagListener != null) {
            tagListener.onTagSelected(item);
        }
    }

    //点击清除按钮
    private void onClearClicked(View v) {
        // Writing an empty string to "service.historyList" clears the stored history. The refresh
        // then rebuilds the tags from it.
        BiReportUtils.dotting("oper_key", "10306005");
        //清除搜索历史
        PreferenceStore.getInstance().putString("service.historyList", "");
        refresh();
    }

    private void populateTags() {
        // Tags are rebuilt from scratch on every refresh, so repeated calls do not duplicate them.
        flowLayout.removeAllViews();
        List<Map> list = presenter.getSearchHistory();
        //还原搜索历史
        for (int n = 0; n < list.size(); n++) {
            Map item = list.get(n);
            String tagText = getStringValue(item, "resourceTitle");
            View tagView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_search_tag, flowLayout, false);
            // If the tag layout is not a TextView, populating stops and the remaining items are
            // not shown.
            if (!(tagView instanceof TextView)) {
                return;
            }
            TextView view = (TextView) tagView;
            view.setText(tagText);
            // Items with a missing or empty "resourceTitle" get no tag.
            if (!TextUtils.isEmpty(tagText)) {
                view.setOnClickListener(v -> onTagClicked(item, v));
                flowLayout.addView(view);
            }
        }
    }

    /**
     * Detaches the presenter binding. Calling it before setupPresenter does nothing.
     */
    public void destroy() {
        if (presenterView != null) {
            presenterView.detach();
        }
    }

    /**
     * Gets string value.
     *
     * @param map       the map
     * @param fieldName the field name
     * @return the string value
     */
    public String getStringValue(Map map, String fieldName) {
        // Returns "" when the map or the key's value is null; otherwise the value's toString().
        return (map == null || map.get(fieldName) == null) ? "" : map.get(fieldName).toString();
    }

    /**
     * Sets up presenter.
     *
     * @param activity the activity
     * @param listener the listener
     */
    public void setupPresenter(final SearchActivity activity, TagSelectListener listener) {
        // Each call creates a new presenter and binding and replaces the tag listener.
        presenter = new SearchPresenter(activity, new SearchModel());
        presenterView = new PresenterBinder<>(presenter, this);
        presenterView.attach();
        this.tagListener = listener;
    }

    /**
     * Refresh.
     */
    public void refresh() {
        populateTags();
    }

    /**
     * The interface Tag select listener.
     */
    public interface TagSelectListener {
        /**
         * On tag selected.
         *
         * @param item the item
         */
        void onTagSelected(Map item);
    }
}
