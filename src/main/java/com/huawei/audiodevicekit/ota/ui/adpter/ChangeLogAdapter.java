/*
 * Shows change-log lines in a RecyclerView, one TextView per line, with all styling done through
 * spans rather than the layout. setData copies the caller's list into the adapter's own list and
 * rebinds everything. For each row, onBindViewHolder chooses one of three paths. An empty line
 * becomes a blank spacer row. A list holding only the "no changelog" string is drawn as plain
 * text. Any other line goes to bindChangeLogItem, which also sets padding by whether the line is a
 * title. Every styled path goes through applySpans, so font, size and colour are decided in one
 * place.
 */
package com.huawei.audiodevicekit.ota.ui.adpter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import display.DisplayUtils2;

public class ChangeLogAdapter extends RecyclerView.Adapter<ChangeLogAdapter.ChangeLogViewHolder> {
    /**
     * Numbering markers in both "N、" and "N." forms for 1 to 12. They are matched with contains,
     * so a marker anywhere in a line counts, and "1." also matches inside "11.".
     */
    private static final String[] NUMBERING_PREFIXES = {
        "1、", "1.", "2、", "2.", "3、", "3.", "4、", "4.", "5、",
        "5.", "6、", "6.", "7、", "7.", "8、", "8.", "9、", "9.",
        "10、", "10.", "11、", "11.", "12、", "12."
    };
    /**
     * Owned copy of the displayed lines. It starts empty and setData ignores null, so it is never
     * null in the shown code.
     */
    private List<String> items = new ArrayList<>();
    private Context context;

    public ChangeLogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Used only for the single "no changelog" entry. It applies regular font, 14sp and the
     * secondary text colour, and leaves the row's padding as it is.
     */
    private void bindPlainText(@NonNull ChangeLogViewHolder holder, @NonNull String text) {
        SpannableString ss = new SpannableString(text);
        applySpans(text, ss, R.string.emui_text_font_family_regular, 14,
            R.color.emui_color_text_secondary);
        holder.changeLogText.setText(ss);
    }

    /**
     * A line is a title when it starts with "【" or "[". Titles get 12dp top and 8dp bottom padding
     * and the medium font. Body lines get 0dp top and 4dp bottom padding and the regular font. For
     * example, "[Fixes]" gets 12/8dp and "1. Faster pairing" gets 0/4dp. Padding is set on every
     * bind because holders are recycled between rows.
     */
    private void bindChangeLogItem(@NonNull ChangeLogViewHolder holder, @NonNull String text) {
        boolean isTitle = text.startsWith("【") || text.startsWith("[");
        holder.changeLogText.setPadding(0, DisplayUtils2.dpToPx(context, isTitle ? 12 : 0), 0,
            DisplayUtils2.dpToPx(context, isTitle ? 8 : 4));
        SpannableString ss = new SpannableString(text);
        if (isTitle) {
            applySpans(text, ss, R.string.emui_text_font_family_medium, 14,
                R.color.emui_color_text_secondary);
        } else {
            applySpans(text, ss, R.string.emui_text_font_family_regular, 14,
                R.color.emui_color_text_secondary);
            // Runs only for body lines. For each marker found in the text, the same regular-font
            // spans are set again over the whole line.
            for (String prefix : NUMBERING_PREFIXES) {
                if (!text.contains(prefix)) {
                    continue;
                }
                applySpans(text, ss, R.string.emui_text_font_family_regular, 14,
                    R.color.emui_color_text_secondary);
            }
        }
        holder.changeLogText.setText(ss);
    }

    /**
     * Each span covers the whole string with SPAN_EXCLUSIVE_EXCLUSIVE. The size is converted from
     * sp to pixels first, because AbsoluteSizeSpan built from a single int treats the value as
     * pixels.
     */
    private void applySpans(String text, SpannableString ss, int fontFamilyRes, int spSize, int colorRes) {
        ss.setSpan(new TypefaceSpan(context.getResources().getString(fontFamilyRes)), 0, text.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtils2.spToPx(context, spSize)), 0, text.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0, text.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeLogViewHolder holder, int position) {
        // Out-of-range positions are ignored, so the holder keeps whatever it showed last.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        String text = items.get(position);
        // Empty or null entries become spacer rows with no text, 0dp top padding and 4dp bottom
        // padding.
        if (TextUtils.isEmpty(text)) {
            LogUtils.d("ChangeLogAdapter", "onBindViewHolder:text is null");
            holder.changeLogText.setPadding(0, 0, 0, DisplayUtils2.dpToPx(context, 4));
            holder.changeLogText.setText("");
            return;
        }
        // The plain style applies only when the list has exactly one item and it equals the
        // no_changelog resource string. The same text inside a longer list is styled as a normal
        // body line.
        boolean isNoChangeLog = items.size() == 1
            && text.equals(context.getResources().getString(R.string.no_changelog));
        if (isNoChangeLog) {
            bindPlainText(holder, text);
        } else {
            bindChangeLogItem(holder, text);
        }
    }

    @NonNull
    @Override
    public ChangeLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_log, parent, false);
        return new ChangeLogViewHolder(view);
    }

    /**
     * A null argument leaves the current rows unchanged. Otherwise the list is replaced by a copy,
     * so later changes to the caller's list do not reach the adapter until setData is called
     * again.
     */
    public void setData(List<String> data) {
        if (data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up tv_change_log once per inflated row, so binding does not search the view tree
     * again.
     */
    static class ChangeLogViewHolder extends RecyclerView.ViewHolder {
        private final TextView changeLogText;

        protected ChangeLogViewHolder(View itemView) {
            super(itemView);
            changeLogText = itemView.findViewById(R.id.tv_change_log);
        }
    }
}
