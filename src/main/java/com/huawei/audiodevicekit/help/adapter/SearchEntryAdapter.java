/*
 * Shows search results where each row is a map whose "highlight" and "_source" entries are JSON
 * text. Binding parses both, turns the <em>-marked title and content into text with the marked
 * parts coloured, and labels the row by knowledge type. A tap logs an event and opens
 * WebViewActivity with the plain title and the row's "_id".
 */
package com.huawei.audiodevicekit.help.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.help.R;
import com.huawei.audiodevicekit.help.ui.WebViewActivity;
import com.huawei.audiodevicekit.utils.ActivityUtils;

import java.util.List;
import java.util.Map;

import app.help.util.HelpJsonUtils;

public class SearchEntryAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    public SearchEntryAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    /**
     * Removes wrapper and escape sequences, then copies the text while dropping each <em> and
     * </em> pair and colouring what lay between them. For example, "a<em>b</em>c" gives "abc" with
     * "b" coloured. The 4 and 5 used below are the lengths of the opening and closing tags.
     */
    private SpannableStringBuilder buildHighlightText(String str) {
        // The target highlighted start and end identifier
        String target = "<em>";
        String targetEnd = "</em>";
        String empty = "";
        str = str.replace("[\"", empty).replace("\\/", "/").replace("\\t", empty).replace("\"]", empty);

        SpannableStringBuilder messageStyle = new SpannableStringBuilder();

        int index = str.indexOf(target);
        int indexEnd = str.indexOf(targetEnd);

        // Unless an opening tag and a closing tag are both present, the cleaned text is returned
        // unstyled.
        if (index < 0 || indexEnd <= 0) {
            messageStyle.append(str);
        } else {
            int start = 0;
            while (index != -1) {
                if (index >= 0 && indexEnd > 0) {
                    // After the first pass, start points at the previous closing tag, so adding 5
                    // moves past it. On the first pass, start 0 is already the beginning of the
                    // text.
                    if (0 != start) {
                        start += 5;
                    }
                    // The unhighlighted string
                    messageStyle.append(str.substring(start, index));
                    // The span start is taken before the marked part is appended, so the colour
                    // covers only that part.
                    int length = messageStyle.length();
                    String subForVisitor = str.substring(index + 4, indexEnd);

                    messageStyle.append(subForVisitor);
                    if (index >= 0 && indexEnd > 0) {
                        messageStyle.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#0099ff")), length,
                            messageStyle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                    start = indexEnd;
                }
                // The next opening tag is searched for after the closing tag just used. In
                // "a<em>b</em>c<em>d</em>e", the second search starts at 11 and finds the tag at
                // 12.
                index = str.indexOf(target, start + 5);
                // When no further opening tag exists, or none with a closing tag after it, the text
                // after the last closing tag is appended unchanged and the loop ends.
                if ((index < 0 || str.indexOf(targetEnd, index) < 0) && str.length() > start + 5) {
                    messageStyle.append(str.substring(start + 5));
                    break;
                }
                // The closing tag for the next pass is also searched for after the previous one.
                // If the text ends right at a closing tag, nothing more is appended and the loop
                // stops once index is -1.
                indexEnd = str.indexOf(targetEnd, start + 5);
            }
        }
        return messageStyle;
    }

    @Override
    public List<Map> getDataList() {
        return super.getDataList();
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the base list, so that list must be non-null here.
        return super.getDataList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchEntryHolder) {
            SearchEntryHolder searchEntryHolder = (SearchEntryHolder) holder;
            bindItem(searchEntryHolder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SearchEntryHolder(inflateView(viewGroup, R.layout.item_search_content));
    }

    private View inflateView(ViewGroup viewGroup, int layoutId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }

    @SuppressWarnings("unchecked")
    private void bindItem(SearchEntryHolder holder, int position) {
        // Ignores positions outside the current list.
        if (getDataList().size() <= position || position < 0) {
            return;
        }

        Map itemData = (Map) getDataList().get(position);
        // The "highlight" value is parsed from JSON into a map whose "title" and "content" hold
        // the tagged snippets.
        Map highlight = HelpJsonUtils.parseJsonToMap(getStringValue(itemData, "highlight"));

        holder.titleView.setText(buildHighlightText(getStringValue(highlight, "title")));
        holder.contentView.setText(buildHighlightText(getStringValue(highlight, "content")));
        Map source = HelpJsonUtils.parseJsonToMap(getStringValue(itemData, "_source"));
        String id = HelpJsonUtils.getMapValue(source, "knowledge_type_id");
        // Knowledge type id "30059" selects the troubleshooting label; any other value, including
        // a missing one, selects the FAQ label.
        holder.typeView.setText("30059".equals(id) ? context.getString(R.string.selfservice_troubleshooting) : context.getString(R.string.selfservice_frequentlyaskedquestions));

        holder.itemLayout.setOnClickListener(view -> openDetail(highlight, itemData, view));
    }

    private void openDetail(Map highlight, Map itemData, View view) {
        BiReportUtils.dotting("oper_key", "10306004");
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // toString drops the colour spans, so the activity receives the title without markup or
        // tags.
        bundle.putString("deviceName", buildHighlightText(getStringValue(highlight, "title")).toString());
        bundle.putString("knowledgeId", getStringValue(itemData, "_id"));
        intent.putExtras(bundle);
        ActivityUtils.startIntent(context, intent);
    }

    /**
     * Caches the row's views once per inflated layout.
     */
    class SearchEntryHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        private TextView typeView;

        private TextView titleView;

        private LinearLayout itemLayout;

        protected SearchEntryHolder(View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.tv_content);
            typeView = itemView.findViewById(R.id.tv_malfunction);
            titleView = itemView.findViewById(R.id.tv_title);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

}
