/*
 * Stand-in for the Huawei UI kit's sorted list adapter that goes with HwAlphaIndexerListView
 * (called through a minified name at its call site), which no registry serves: a list adapter over
 * maps, each row showing the map's sort-key text in a text view of the row layout, with one
 * section per index letter of that text.
 */
package com.huawei.uikit.hwalphaindexerlistview.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BaseSortAdapter extends BaseAdapter implements SectionIndexer {
    private static final String SECTIONS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Context context;

    private final int resource;

    private final int textViewResourceId;

    private final String sortKey;

    private List<Map<String, Object>> data = new ArrayList<>();

    /**
     * @param context context
     * @param resource layout of a row
     * @param textViewResourceId text view of the row that shows the sort-key text
     * @param data the rows
     * @param sortKey key of the row text in each map
     * @param isHashAtEnd whether '#' is the last section instead of the first
     */
    public BaseSortAdapter(Context context, int resource, int textViewResourceId, List<Map<String, Object>> data,
            String sortKey, boolean isHashAtEnd) {
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.sortKey = sortKey;
        if (data != null) {
            this.data = data;
        }
    }

    /**
     * Sets the rows without telling the list.
     */
    public void setData(List<Map<String, Object>> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    /**
     * Sets the rows and redraws the list.
     */
    public void refreshData(List<Map<String, Object>> data) {
        setData(data);
        notifyDataSetChanged();
    }

    /**
     * Compares two rows by the section of their sort-key text: 0 when both fall in one section.
     */
    protected int compareItems(Map<String, Object> first, Map<String, Object> second, Collator collator) {
        return Integer.compare(sectionOf(textOf(first)), sectionOf(textOf(second)));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(resource, parent, false);
        View textView = view.findViewById(textViewResourceId);
        if (textView instanceof TextView && position < data.size()) {
            ((TextView) textView).setText(textOf(data.get(position)));
        }
        return view;
    }

    @Override
    public Object[] getSections() {
        String[] sections = new String[SECTIONS.length()];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = String.valueOf(SECTIONS.charAt(i));
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < data.size(); i++) {
            if (sectionOf(textOf(data.get(i))) >= sectionIndex) {
                return i;
            }
        }
        return Math.max(0, data.size() - 1);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return 0;
        }
        return sectionOf(textOf(data.get(position)));
    }

    private String textOf(Map<String, Object> row) {
        Object value = row == null ? null : row.get(sortKey);
        return value == null ? "" : value.toString().trim();
    }

    private static int sectionOf(String text) {
        if (text.isEmpty()) {
            return 0;
        }
        int index = SECTIONS.indexOf(text.substring(0, 1).toUpperCase(Locale.ROOT));
        return Math.max(index, 0);
    }
}
