/*
 * Feeds a RecyclerView with one tile per product string. Each bound tile gets an icon loaded from
 * a cloud URL, a name from ProductHelper and a click handler. productIconSize is read at bind
 * time, so rows that are already bound keep their old size after setIconSize until they are bound
 * again. A tap first records a BI event with the product's device name, then hands the bound
 * position to the registered OnItemClickListener.
 */
package com.huawei.audiodevicekit.adddevice.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cloudurl.ColonPairs;
import app.cloudurl.CloudUrls;

import com.huawei.audiodevicekit.adddevice.R;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.PicassoUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import devicemanager.config.ProductHelper;

import java.util.List;

import click.ViewClickUtils;

public class SupportedProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SupportedProductsAdapter";

    private Context context;

    private List<String> productList;

    /**
     * Holds either the dimen resource id itself, which onBindViewHolder treats as a marker meaning
     * "resolve this dimen to pixels", or a caller-supplied size used directly as pixels.
     */
    private int productIconSize = R.dimen.accessory_dp_64;

    private OnItemClickListener itemClickListener;

    /**
     * SupportedProductsAdapter
     *
     * @param context context
     * @param productList productList
     */
    public SupportedProductsAdapter(Context context, List<String> productList) {
        this.context = context;
        this.productList = productList;
    }

    /**
     * The BI report and the callback both sit behind the listener check, so without a listener a
     * click is neither reported nor forwarded.
     */
    private void onProductClicked(String pid, int position) {
        if (itemClickListener != null) {
            BiReportUtils.dotting("46302001", ProductHelper.getDeviceName(pid));
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * 设置icon大小
     *
     * @param iconSize 支持设置的icon尺寸，大于0有效
     */
    public void setIconSize(int iconSize) {
        // Zero or negative sizes restore the resource-id marker, so the accessory_dp_64 dimen is
        // resolved again at bind time.
        if (iconSize <= 0) {
            this.productIconSize = R.dimen.accessory_dp_64;
        } else {
            this.productIconSize = iconSize;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never asks to bind a row for it.
        if (productList == null || productList.isEmpty()) {
            return 0;
        }
        return productList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Out-of-range positions, foreign holder types and empty entries return early, leaving the
        // row without an icon, name or click update.
        if (productList.size() <= position) {
            LogUtils.d(TAG, "mProductList.size() is less than or equal to position");
            return;
        }
        if (!(viewHolder instanceof ProductViewHolder)) {
            LogUtils.d(TAG, "viewHolder is not instanceof SupportedProductsViewHolder");
            return;
        }

        String product = productList.get(position);
        if (TextUtils.isEmpty(product)) {
            LogUtils.d(TAG, "product is null");
            return;
        }

        // Entries containing a colon are cut to ColonPairs.firstPart. That value is the id used
        // for the icon URL, the name lookup and the click report.
        if (product.contains(":")) {
            product = ColonPairs.firstPart(product);
        }

        ProductViewHolder holder = (ProductViewHolder)viewHolder;
        // Update product image size
        ViewGroup.LayoutParams params = holder.productLayout.getLayoutParams();
        // Example: by default productIconSize equals the resource id, so the dimen is converted
        // with getDimensionPixelSize; after setIconSize(120), 120 is used as pixels. The same size
        // becomes the tile width and the icon height.
        int iconSize = productIconSize == R.dimen.accessory_dp_64
            ? context.getResources().getDimensionPixelSize(R.dimen.accessory_dp_64) : productIconSize;
        params.width = iconSize;
        holder.productLayout.setLayoutParams(params);

        ViewGroup.LayoutParams imageParams = holder.productIcon.getLayoutParams();
        imageParams.height = iconSize;
        holder.productIcon.setLayoutParams(imageParams);
        String iconUrl = CloudUrls.iconUrl(product);
        PicassoUtils.loadUrlImage(context, iconUrl, holder.productIcon);

        String productName;
        if (RegionUtils.extendParam(context)) {
            productName = ProductHelper.getDeviceNameEn(product);
        } else {
            productName = ProductHelper.getDeviceName(product);
        }
        if (!TextUtils.isEmpty(productName)) {
            // replace removes every occurrence, so "HUAWEI X" is shown as "X". A null or empty
            // name is set as is.
            productName = productName.replace("HUAWEI ", "");
        }
        holder.productNameView.setText(productName);
        // product is reassigned above, so the lambda needs this separate effectively final local
        // to capture.
        String clickedProduct = product;
        // position is the value captured at bind time, and the callback receives that value.
        ViewClickUtils.setOnClickListener(holder.itemView, () -> {
            onProductClicked(clickedProduct, position);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_supported_products, parent, false);
        return new ProductViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * OnItemClickListener
     */
    public interface OnItemClickListener {
        /**
         * Called to notify an item has been selected
         *
         * @param position position of the item selected
         */
        void onItemClick(int position);
    }

    /**
     * Looks up the three views once per inflated item, so each bind only sets sizes, the image and
     * the text.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView productIcon;

        private LinearLayout productLayout;

        private BaseTextView productNameView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productLayout = itemView.findViewById(R.id.ll_product);
            productIcon = itemView.findViewById(R.id.iv_product_icon);
            productNameView = itemView.findViewById(R.id.tv_product_name);
        }
    }
}
