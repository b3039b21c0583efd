/*
 * Shows search hits as rows of a product icon and the product's display name, with the first
 * case-insensitive occurrence of the query tinted blue. The list given to the constructor is kept,
 * refilled in place by updateResults and emptied by clearResults, so the caller's list changes
 * along with the adapter. An id may be a joined id for products that share a name, and then only
 * its first part is used for the icon and the name. Row taps pass their position to
 * OnItemClickListener.
 */
package com.huawei.audiodevicekit.adddevice.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.adddevice.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.PicassoUtils;

import devicemanager.config.ProductHelper;

import app.cloudurl.CloudUrls;
import app.cloudurl.ColonPairs;

import java.util.List;
import java.util.Locale;

import click.ViewClickUtils;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> productIds;
    private String query;
    private OnItemClickListener onItemClickListener;

    public SearchResultAdapter(Context context, List<String> productIds, String query) {
        this.context = context;
        this.productIds = productIds;
        this.query = query;
    }

    public void updateResults(List<String> newProductIds, String query) {
        // productIds is cleared before newProductIds is copied in, so the two must be different
        // lists or nothing is added.
        productIds.clear();
        productIds.addAll(newProductIds);
        this.query = query;
        notifyDataSetChanged();
    }

    public void clearResults() {
        if (productIds != null) {
            productIds.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return productIds == null || productIds.isEmpty() ? 0 : productIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (productIds.size() <= position) {
            LogUtils.d("SearchResultAdapter", "mProductIdList.size() is less than or equal to position");
            return;
        }

        if (!(holder instanceof SearchResultViewHolder)) {
            LogUtils.d("SearchResultAdapter", "viewHolder is not instanceof SearchResultViewHolder");
            return;
        }

        String productId = productIds.get(position);
        if (TextUtils.isEmpty(productId)) {
            LogUtils.d("SearchResultAdapter", "product is null");
            return;
        }

        String productNo = productId;
        // A joined id stands for several products with one display name; its first part is enough
        // to find that shared name and an icon.
        if (productId.contains(":")) {
            productNo = ColonPairs.firstPart(productIds.get(position));
        }

        SearchResultViewHolder searchHolder = (SearchResultViewHolder) holder;
        // 加载产品图标
        String iconURL = CloudUrls.iconUrl(productNo);
        PicassoUtils.loadUrlImage(context, iconURL, searchHolder.iconView);

        // 获取并显示产品名称（带高亮效果）
        String productName = ProductHelper.getDeviceName(productNo);
        // Without a name the row is blanked and made unclickable, though the icon loaded above
        // stays.
        if (productName == null) {
            LogUtils.e("SearchResultAdapter", "Cannot found product name!");
            searchHolder.nameText.setText("");
            searchHolder.itemView.setOnClickListener(null);
            return;
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(productName);
        // Example: name "Alpha Pro" with query "pro" gives startIndex 6 and endIndex 9, tinting
        // "Pro".
        int startIndex = productName.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));

        if (startIndex != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
            int endIndex = startIndex + query.length();
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        searchHolder.nameText.setText(spannableString);

        // The position is captured at bind time; updateResults notifies a full rebind, so each
        // row's position stays current.
        ViewClickUtils.setOnClick(searchHolder.itemView, () -> dispatchItemClick(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_result_item, parent, false);
        return new SearchResultViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void dispatchItemClick(int position) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class SearchResultViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView iconView;

        SearchResultViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tv_search_result);
            this.iconView = itemView.findViewById(R.id.iv_product_icon);
        }
    }
}
