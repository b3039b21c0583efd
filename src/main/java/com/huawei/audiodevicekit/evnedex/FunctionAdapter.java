/*
 * Renders a RecyclerView of cards, each a title above a vertical container of item views built
 * from a ContentBean's ItemBean list. onBindViewHolder sets the title and the card's visibility,
 * then calls addItemViews. addItemViews either refreshes the existing children through
 * reuseChildViews and bindMultiUsageState, or clears the container and builds new children with
 * TouchSettingUtils.createItemView, binding each through bindTextItem or bindMultiUsageItem. The
 * container's tag holds the list it was last built from, and that tag decides reuse. Clicks on
 * MultiUsageTextView items reach the registered ItemClickListener with the bound ItemBean.
 */
package com.huawei.audiodevicekit.evnedex;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.evnedex.bean.ContentBean;
import com.huawei.audiodevicekit.evnedex.bean.ItemBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import java.util.List;

import display.DisplayUtils2;

import lanrobex.TouchSettingUtils;

public class FunctionAdapter extends BaseRecyclerAdapter {
    /**
     * Held as passed in, so the owner's later changes show on the next bind; a null list yields
     * zero cards.
     */
    private final List<ContentBean> contentBeans;
    private final Context context;
    /**
     * Read at click time, so replacing it affects views that are already bound without a rebind;
     * null makes clicks do nothing.
     */
    private ItemClickListener itemClickListener;

    /**
     * FunctionAdapter
     *
     * @param contentBeans list
     * @param context      context
     */
    public FunctionAdapter(List<ContentBean> contentBeans, @NonNull Context context) {
        this.contentBeans = contentBeans;
        this.context = context;
    }

    /**
     * Sets the text from the resource named by the primary text. The first item keeps the params
     * it was created with, and each later item gets 8dp above it. LinearLayout params are used
     * because the view is added to a LinearLayout.
     */
    private void bindTextItem(BaseTextView itemView, ItemBean itemBean, int index) {
        if (itemView == null || itemBean == null) {
            return;
        }
        itemView.setText(ResourceUtils2.getStringByName(context, itemBean.getPrimaryText()));
        if (index != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtils2.dpToPx(context, 8F);
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the item views for one card. When the container already holds this card's item list
     * with one child per item, reuseChildViews refreshes them in place and nothing is rebuilt.
     * Otherwise the children are cleared and recreated here.
     */
    private void addItemViews(ContentBean contentBean, LinearLayout linearLayout, LinearLayout itemLayout) {
        List<ItemBean> itemBeans = contentBean.getItemBeans();
        String customView = contentBean.getCustomView();
        // The null and empty checks short-circuit before reuseChildViews, so a null or empty list
        // leaves the current children as they are. A true result means the children were refreshed
        // in place, and returning here also skips resetting the margins below.
        if (linearLayout == null || itemBeans == null || itemBeans.size() == 0 || reuseChildViews(itemBeans,
            linearLayout)) {
            LogUtils.d("FunctionAdapter", "addLinearLayoutView is error !!!");
            return;
        }
        FrameLayout.LayoutParams trueLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // The container's vertical margins depend on the card's view kind: 16dp for plain texts,
        // none for "MultiUsageTextView_baseView", and 4dp for anything else, including a null
        // kind, because equals is called on the literal.
        if ("BaseTextView".equals(customView)) {
            trueLayoutParams.topMargin = DisplayUtils2.dpToPx(context, 16F);
            trueLayoutParams.bottomMargin = DisplayUtils2.dpToPx(context, 16F);
        } else if ("MultiUsageTextView_baseView".equals(customView)) {
            trueLayoutParams.topMargin = 0;
            trueLayoutParams.bottomMargin = 0;
        } else {
            trueLayoutParams.topMargin = DisplayUtils2.dpToPx(context, 4F);
            trueLayoutParams.bottomMargin = DisplayUtils2.dpToPx(context, 4F);
        }
        linearLayout.setLayoutParams(trueLayoutParams);
        // Only image-style cards get outer margins, taken in dp from the bean; zero or negative
        // values become 0 rather than being converted.
        if ("MultiUsageTextView_imageView".equals(customView)) {
            RecyclerView.LayoutParams marginLayoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams
                .MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.bottomMargin = contentBean.getBottomMargin() > 0 ? DisplayUtils2.dpToPx(context,
                contentBean.getBottomMargin()) : 0;
            marginLayoutParams.topMargin = contentBean.getTopMargin() > 0 ? DisplayUtils2.dpToPx(context,
                contentBean.getTopMargin()) : 0;
            itemLayout.setLayoutParams(marginLayoutParams);
        }
        // Null beans, and views of neither type, add no child, which leaves fewer children than
        // beans; the count check in reuseChildViews then fails, and this card is rebuilt on every
        // bind.
        for (int index = 0; index < itemBeans.size(); index++) {
            ItemBean itemBean = itemBeans.get(index);
            if (itemBean == null) {
                continue;
            }
            // The card's touch-setting type is copied onto each item before binding, so the bean
            // handed to the click listener carries it.
            itemBean.setTouchSettingType(contentBean.getTouchSettingType());
            View itemView = TouchSettingUtils.createItemView(customView, linearLayout, context);
            if (itemView instanceof BaseTextView) {
                BaseTextView textView = (BaseTextView) itemView;
                bindTextItem(textView, itemBean, index);
                linearLayout.addView(textView);
            } else if (itemView instanceof MultiUsageTextView) {
                MultiUsageTextView multiUsageTextView = (MultiUsageTextView) itemView;
                bindMultiUsageItem(multiUsageTextView, itemBean, index);
                linearLayout.addView(multiUsageTextView);
            } else {
                LogUtils.d("FunctionAdapter", "itemView:not basetextview or multiUsageTextView");
            }
        }
        // Tagging with the list object itself lets the next bind recognise it by reference; a
        // different list instance with equal contents still causes a rebuild.
        linearLayout.setTag(itemBeans);
    }

    /**
     * The primary string is resolved by resource name and used as a format pattern when both it
     * and the placeholder are non-empty: a resolved "%s times" with placeholder "2" shows "2
     * times". Button type 4 skips the checked and gray states, and type 0 disables the view. A
     * gray item gets no checked state. Visibility is only ever set to GONE here.
     */
    private void bindMultiUsageItem(MultiUsageTextView multiUsageTextView, ItemBean itemBean, int index) {
        if (multiUsageTextView == null || itemBean == null) {
            LogUtils.d("FunctionAdapter", "addMultiUsageTextView is error !!!");
            return;
        }
        String item = ResourceUtils2.getStringByName(context, itemBean.getPrimaryText());
        if (StringUtils.isEmpty(itemBean.getPrimaryPlaceholderText()) || StringUtils.isEmpty(item)) {
            multiUsageTextView.setPrimacyTextView(item);
        } else {
            String tip = String.format(item, itemBean.getPrimaryPlaceholderText());
            multiUsageTextView.setPrimacyTextView(tip);
        }
        if (!TextUtils.isEmpty(itemBean.getSecondaryText())) {
            multiUsageTextView.setCheckSubName(ResourceUtils2.getStringByName(context, itemBean.getSecondaryText
                ()), true);
        }
        multiUsageTextView.setButtonType(itemBean.getButtonType());
        // The tag is the item's index within this card, not its adapter position.
        multiUsageTextView.setTag(index);
        if (!TextUtils.isEmpty(itemBean.getInfoText())) {
            multiUsageTextView.setInfo(ResourceUtils2.getStringByName(ContextUtils.getContext(), itemBean
                .getInfoText()));
        }
        if (itemBean.getButtonType() != 4) {
            if (itemBean.isGrayAndUnClickable()) {
                multiUsageTextView.setGrayAndUnClickable(true);
            } else {
                multiUsageTextView.setGrayAndUnClickable(false);
                multiUsageTextView.setCheckedState(itemBean.isSelect());
            }
        }
        if (itemBean.isGoneItem()) {
            multiUsageTextView.setVisibility(View.GONE);
        }
        multiUsageTextView.setEnabled(itemBean.getButtonType() != 0);
        // The listener captures this bean and is not reattached on the reuse path, which only
        // refreshes state.
        multiUsageTextView.setOnClickListener(view -> {
            onItemClicked(itemBean, view);
        });
        multiUsageTextView.setDividerVisibility(itemBean.getHasDivider());
    }

    private void onItemClicked(ItemBean itemBean, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemBean);
        }
    }

    // Rebinds the existing child views in place when they were built from the same item list and
    // their count matches; otherwise clears them.
    private boolean reuseChildViews(List<ItemBean> itemBeans, LinearLayout linearLayout) {
        boolean flag = false;
        if (itemBeans != null && linearLayout.getTag() == itemBeans
            && linearLayout.getChildCount() == itemBeans.size() && itemBeans.size() > 0) {
            flag = true;
            for (int index = 0; index < itemBeans.size(); index++) {
                View itemView = linearLayout.getChildAt(index);
                ItemBean itemBean = itemBeans.get(index);
                if (itemBean == null) {
                    continue;
                }
                bindMultiUsageState(itemView, itemBean);
            }
        } else {
            // Clearing on a mismatch lets addItemViews append fresh children without leaving old
            // ones in place.
            linearLayout.removeAllViews();
        }
        return flag;
    }

    /**
     * Unlike bindMultiUsageItem, this sets visibility both ways, sets the gray state whether or
     * not the item is gray, and takes the secondary text as a ready string from
     * getSecondTextString. Children that are not MultiUsageTextView are left as they are, and
     * button type 4 again skips the checked and gray states.
     */
    private void bindMultiUsageState(View itemView, ItemBean itemBean) {
        if (itemView instanceof MultiUsageTextView) {
            MultiUsageTextView multiUsageTextView = (MultiUsageTextView) itemView;
            if (itemBean.getButtonType() != 4) {
                multiUsageTextView.setCheckedState(itemBean.isSelect());
                multiUsageTextView.setGrayAndUnClickable(itemBean.isGrayAndUnClickable());
            }
            if (!TextUtils.isEmpty(itemBean.getInfoText())) {
                multiUsageTextView.setInfo(ResourceUtils2.getStringByName(ContextUtils.getContext(), itemBean
                    .getInfoText()));
            }
            if (!TextUtils.isEmpty(itemBean.getSecondTextString())) {
                multiUsageTextView.setSecondaryTextView(itemBean.getSecondTextString());
            }
            multiUsageTextView.setVisibility(itemBean.isGoneItem() ? View.GONE : View.VISIBLE);
            multiUsageTextView.setDividerVisibility(itemBean.getHasDivider());
        }
    }

    /**
     * Ignores out-of-range positions, null beans and other holder types. A hidden card hides both
     * title and content but still runs addItemViews, so its children are built or refreshed while
     * invisible. A visible card with an empty title id hides only the title.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (contentBeans == null || position < 0 || position >= contentBeans.size() || !(holder instanceof
            ContentViewHolder)) {
            return;
        }
        ContentBean contentBean = contentBeans.get(position);
        if (contentBean == null) {
            return;
        }
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        String title = contentBean.getSubTitleId();
        if (contentBean.isGoneItem()) {
            contentViewHolder.titleView.setVisibility(View.GONE);
            contentViewHolder.contentLayout.setVisibility(View.GONE);
        } else {
            contentViewHolder.titleView.setVisibility(View.VISIBLE);
            contentViewHolder.contentLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(title)) {
                contentViewHolder.titleView.setVisibility(View.GONE);
            } else {
                contentViewHolder.titleView.setVisibility(View.VISIBLE);
                contentViewHolder.titleView.setText(ResourceUtils2.getStringByName(context, title));
            }
        }
        addItemViews(contentBean, contentViewHolder.contentLayout, contentViewHolder.itemLayout);
    }

    @Override
    public int getItemCount() {
        return contentBeans == null ? 0 : contentBeans.size();
    }

    /**
     * Every row inflates the same layout whatever the view type, using the adapter's context
     * rather than the parent's.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.adapter_touch_setting_item, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Looks up the outer item layout, the title and the item container once for each holder.
     */
    private static class ContentViewHolder extends BaseViewHolder {
        private final TextView titleView;
        private final LinearLayout contentLayout;
        private final LinearLayout itemLayout;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.adapter_item);
            titleView = itemView.findViewById(R.id.adapter_title);
            contentLayout = itemView.findViewById(R.id.adapter_layout);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * ClickListener
     */
    public interface ItemClickListener {
        /**
         * Receives the clicked item's bean, with the card's touch-setting type already copied onto
         * it.
         */
        void onItemClick(ItemBean data);
    }
}
