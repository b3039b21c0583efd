/*
 * A search bar view: it inflates a search layout into itself, shows a hint text, and on click
 * records an analytics event and routes to the search activity with the shown text. Each of the
 * three constructors stores the context, inflates the same layout and then calls setupViews, so
 * the click handler is in place before any caller uses setDefaultContent.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.drouter.router.Request;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.helpandservice.R;

import click.ViewClickUtils;

import com.didi.drouter.api.DRouter;

public class AudioSearchView extends LinearLayout {

    private Context context;

    private TextView searchText;

    /**
     * AudioSearchView
     *
     * @param context Context
     */
    public AudioSearchView(Context context) {
        super(context);
        this.context = context;
        // Passing this as the root attaches the inflated children to this view, which lets
        // setupViews find tv_search through findViewById.
        LayoutInflater.from(context).inflate(R.layout.search_view_layout, this);
        setupViews();
    }

    private void setupViews() {
        searchText = findViewById(R.id.tv_search);
        // Every constructor wires the click after inflating the same layout.
        ViewClickUtils.setOnClickListener(searchText, this::launchSearch);
    }

    /**
     * The text is trimmed before it is sent in the "search" extra, so "  earbuds " arrives as
     * "earbuds".
     */
    private void launchSearch() {
        // The event is recorded before the router starts the activity, so the report is sent even
        // if navigation fails.
        BiReportUtils.dotting("oper_key", "47305001");
        ((Request) DRouter.build("/help/activity/SearchActivity")
                .putExtra("search", searchText.getText().toString().trim()))
                .start();
    }

    /**
     * For search button to show default words
     * @param content text
     */
    public void setDefaultContent(String content) {
        // searchText is assigned by every constructor; if it is missing, this call does nothing.
        if(searchText != null) {
            searchText.setText(content);
        }
    }

    public AudioSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.search_view_layout, this);
        setupViews();
    }

    public AudioSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.search_view_layout, this);
        setupViews();
    }
}
