/*
 * Builds a grouped card list for a RecyclerView from block configurations. Each block becomes a
 * title row (view type 0) followed by its cards (type 1) or embedded feature views (type 2).
 * Callers first pass the configurations to updateBlocks, then add cards by tag. The adapter finds
 * the card's block, inserts the block's title if it is absent, places the card inside that group
 * by its configured index, and issues the matching notify calls. Removing the last card of a group
 * also removes its title, and the view holders open each card's target page with the current
 * device's identifiers.
 */
package com.huawei.audiodevicekit.audiodetail.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.audiodetail.R;
import com.huawei.audiodevicekit.audiodetail.ui.bean.CardItem;
import com.huawei.audiodevicekit.devicemanager.bean.CardBlockBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import app.deviceapi.CurrentDeviceAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import display.DisplayUtils2;

import click.ViewClickUtils;

import storage.PreferenceStore;

import com.didi.drouter.api.DRouter;

public class CardAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Maps a card tag to the PreferenceStore key that decides whether that card starts with a red
     * dot; only the two tags registered below can ever show one.
     */
    private static final HashMap<String, String> redPointKeys = new HashMap<>();

    static {
        redPointKeys.put("super_remind", "quickRed");
        redPointKeys.put("morning_greeting", "morningRed");
    }

    // view types: 0 = group title, 1 = card, 2 = feature view
    private final List<CardItem> items = new ArrayList<>();
    /**
     * Source of all lookups by tag or label. findItemConfig, findGroupTagOf and findBlockByLabel
     * iterate it directly, so updateBlocks must run before any card is added.
     */
    private CardBlockBean[] blocks;

    /**
     * load configs
     *
     * @param blocks configs
     */
    public void updateBlocks(CardBlockBean[] blocks) {
        this.blocks = blocks;
        // Tags are gathered first and removed after the loop, because removeCard changes items and
        // would break the for-each iteration with a ConcurrentModificationException.
        List<String> removeTag = new ArrayList<>();
        for (CardItem item : items) {
            if (item.getViewType() != 0) {
                CardItemBean config = findItemConfig(item.getTag());
                // A card survives only if its tag still exists and its config equals the new one.
                // Surviving cards take the new config object and lose the sub-logo mark. Title
                // rows are not checked here; they go away only when removeCard empties their
                // group.
                if (config == null || !item.getConfig().equals(config)) {
                    removeTag.add(item.getTag());
                } else {
                    item.setConfig(config);
                    item.setSubLogoShow(false);
                }
            }
        }
        for (String tag : removeTag) {
            removeCard(tag);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * 获取对应position位置的CardItem的spanSize
     *
     * @param position index
     * @return item spansize
     */
    public int getSpanSize(int position) {
        // Out-of-range positions get a span of 1 instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position).getSpanSize();
        } else {
            return 1;
        }
    }

    /**
     * judge if the item exists by tag
     *
     * @param tag item tag
     * @return whether item exists
     */
    public boolean hasCard(String tag) {
        for (CardItem item : items) {
            if (TextUtils.equals(item.getTag(), tag)) {
                LogUtils.i("CardAdapter", "card: %s is exist", tag);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index where the block's title row was inserted, or -1 when no block has this
     * label.
     */
    private int insertTitleItem(String labelTag) {
        CardBlockBean block = findBlockByLabel(labelTag);
        if (block == null) {
            return -1;
        }
        int titlePos = findInsertIndexByPosition(block.getPosition());
        CardItem titleItem = new CardItem(toItemConfig(block), 0, block.getLabelTag(), block.getIvLog(), block.getActivityPath());
        items.add(titlePos, titleItem);
        return titlePos;
    }

    /**
     * Title rows are kept ordered by block position. Returns the index of the first title whose
     * position is larger, so the new title lands after every earlier group's cards. With no larger
     * title it returns items.size() and appends. Example: titles with positions 1 at index 0 and 3
     * at index 4, new position 2 gives index 4.
     */
    private int findInsertIndexByPosition(int position) {
        int index;
        for (index = 0; index < items.size(); ++index) {
            CardItem item = items.get(index);
            if (item.getViewType() == 0
                && item.getConfig().getIndex() > position) {
                break;
            }
        }
        return index;
    }

    private int findTitleIndex(String groupTag) {
        for (int i = 0; i < items.size(); ++i) {
            CardItem item = items.get(i);
            if (item.getViewType() == 0 && item.getGroupTag().equals(groupTag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns where a card belongs: after its group's title, after every card in that group whose
     * index is not larger than its own, and before the next title. Example: title at 2, cards with
     * indexes 1 and 5 at slots 3 and 4, new index 3 gives 4. Returns -1 for an empty group tag, a
     * tag without config, or a missing block.
     */
    private int findInsertPosition(String tag, String groupTag) {
        if (groupTag.isEmpty()) {
            return -1;
        }
        CardItemBean config = findItemConfig(tag);
        if (config == null) {
            return -1;
        }
        int index = findTitleIndex(groupTag);
        if (index < 0) {
            // The title is created on demand, so a group appears together with its first card.
            index = insertTitleItem(groupTag);
            notifyItemInserted(index);
        }
        if (index < 0) {
            return -1;
        }
        for (index++; index < items.size(); ++index) {
            CardItem item = items.get(index);
            if (item.getViewType() == 0) {
                break;
            }
            if (item.getConfig().getIndex() > config.getIndex()) {
                break;
            }
        }
        return index;
    }

    /**
     * Blocks and their items are searched in order, so when a tag is configured twice the first
     * match wins.
     */
    private CardItemBean findItemConfig(String tag) {
        for (CardBlockBean block : blocks) {
            for (CardItemBean config : block.getItems()) {
                if (config.getTag().equals(tag)) {
                    return config;
                }
            }
        }
        return null;
    }

    private String findGroupTagOf(String tag) {
        for (CardBlockBean block : blocks) {
            CardItemBean[] blockItems = block.getItems();
            for (CardItemBean blockConfig : blockItems) {
                if (blockConfig.getTag().equals(tag)) {
                    return block.getLabelTag();
                }
            }
        }
        // An empty result means the tag belongs to no block; findInsertPosition then rejects the
        // card.
        return "";
    }

    private CardBlockBean findBlockByLabel(String labelTag) {
        for (CardBlockBean block : blocks) {
            if (block.getLabelTag().equals(labelTag)) {
                return block;
            }
        }
        return null;
    }

    /**
     * Title rows carry a built config whose index is the block position, which is the value
     * findInsertIndexByPosition compares against.
     */
    private CardItemBean toItemConfig(CardBlockBean block) {
        CardItemBean config = new CardItemBean();
        config.setIndex(block.getPosition());
        config.setTag(block.getLabelTag());
        config.setTitleId(block.getTitle());
        return config;
    }

    /**
     * 显示对应的Item
     *
     * @param tag item tag
     * @param isAddHeadsetCard 卡片是否可用
     */
    public void showCard(String tag, boolean isAddHeadsetCard) {
        addCardItem(tag, 1, null, isAddHeadsetCard);
    }

    /**
     * Tags already present are ignored, so showing an existing card twice does nothing.
     */
    private void addCardItem(String tag, int viewType, View view, boolean isAddHeadsetCard) {
        if (hasCard(tag)) {
            return;
        }
        String groupTag = findGroupTagOf(tag);
        CardItemBean config = findItemConfig(tag);
        if (config == null) {
            LogUtils.w("CardAdapter", "config is null for tag: %s", tag);
            return;
        }
        int position = findInsertPosition(tag, groupTag);
        // A card always follows its title, so a real slot is at least 1; this test also rejects
        // the -1 failure result.
        if (position > 0) {
            CardItem cardItem = new CardItem(config, viewType, groupTag, "", "");
            // The red dot applies to plain cards only. The stored flag defaults to true, so the
            // dot shows until its key is stored as false.
            if (viewType == 1 && config.isSupportPlugRedRemind() && !redPointKeys.isEmpty()) {
                String redPointKey = redPointKeys.get(config.getTag());
                cardItem.setRedPointShow(
                    redPointKey != null && PreferenceStore.getInstance().getBoolean(redPointKey, true));
            }

            cardItem.setView(view);
            // Cards that may be used while disconnected are always enabled; the rest follow
            // isAddHeadsetCard.
            cardItem.setEnable(cardItem.getConfig().isDisconnectCanClick() || isAddHeadsetCard);
            items.add(position, cardItem);
            int titlePosition = findTitleIndex(groupTag);
            LogUtils.w("CardAdapter", "titlePosition: %s", titlePosition);
            if (titlePosition >= 0) {
                notifyItemInserted(position);
                // Besides the insert animation, rebinding from the title to the end refreshes the
                // group rows shifted by the insertion.
                notifyItemRangeChanged(titlePosition, items.size() - titlePosition);
            } else {
                notifyItemInserted(position);
            }
        }
    }

    /**
     * 添加功能视图卡片
     *
     * @param tag tag
     * @param view view
     */
    public void addFeatureCard(String tag, View view) {
        // Feature views are always added enabled.
        addCardItem(tag, 2, view, true);
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Unknown view types fall back to the plain card layout.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_discovery_card_title_layout, parent,false);
                return new TitleViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.item_discovery_card_view_layout, parent,false);
                return new FeatureViewHolder(view);
            case 1:
            default:
                view = inflater.inflate(R.layout.item_discovery_card_layout, parent,false);
                return new CardViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CardItem item = items.get(position);
        switch (holder.getItemViewType()) {
            case 0:
                if (holder instanceof TitleViewHolder) {
                    ((TitleViewHolder) holder).bind(item);
                }
                break;
            case 2:
                if (holder instanceof FeatureViewHolder) {
                    ((FeatureViewHolder) holder).bind(item);
                }
                break;
            case 1:
            default:
                if (holder instanceof CardViewHolder) {
                    ((CardViewHolder) holder).bind(item);
                }
                break;
        }
        // Disabled rows are dimmed to 38% opacity. Enabled rows are set back to full opacity
        // because holders are reused.
        holder.itemView.setAlpha(item.isEnable() ? 1F : 0.38F);
    }

    /**
     * 设置断开连接时不可点击的卡片是否能点击
     *
     * @param enable 是否可点击
     */
    public void setAllEnabled(boolean enable) {
        // Only items whose config forbids clicks while disconnected change. Each change triggers
        // its own notifyItemChanged at the index found by indexOf.
        for (CardItem item : items) {
            if (!item.getConfig().isDisconnectCanClick()) {
                item.setEnable(enable);
                notifyItemChanged(items.indexOf(item));
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Detaching the feature view on recycle lets it be added to another container later, since
        // an Android View can have only one parent.
        if (holder instanceof FeatureViewHolder) {
            ((FeatureViewHolder) holder).clearContainer();
        }
    }

    /**
     * 移除对应的卡片，分组内无其它卡片时一并移除分组标题
     *
     * @param tag item tag
     */
    public void removeCard(String tag) {
        int removeIndex = -1;
        for (CardItem item : items) {
            // Title rows are skipped, so a tag that matches only a title removes nothing.
            if (item.getViewType() != 0 && item.getTag().equals(tag)) {
                removeIndex = items.indexOf(item);
                break;
            }
        }
        if (removeIndex < 0) {
            return;
        }

        String groupTag = items.get(removeIndex).getGroupTag();
        items.remove(removeIndex);
        notifyItemRemoved(removeIndex);
        boolean shouldRemoveTitle = true;
        // Any remaining card or feature view of the same group keeps the title.
        for (CardItem item : items) {
            if (item.getViewType() != 0 && item.getGroupTag().equals(groupTag)) {
                shouldRemoveTitle = false;
                break;
            }
        }

        if (shouldRemoveTitle) {
            int titleIndex = -1;
            // Titles always come before their cards, so the search runs backward from the removed
            // slot. Example: title at 2 and a single card at 3; after removing 3, the scan finds
            // the title at 2 and removes it too.
            for (int i = removeIndex - 1; i >= 0; --i) {
                CardItem item = items.get(i);
                if (item.getViewType() == 0 && item.getGroupTag().equals(groupTag)) {
                    titleIndex = i;
                    break;
                }
            }
            if (titleIndex >= 0) {
                items.remove(titleIndex);
                notifyItemRemoved(titleIndex);
            }
        }
    }

    /**
     * 更新标题下面的文字
     *
     * @param tag tag
     * @param intent intent
     */
    public void updateSubTitle(String tag, Intent intent) {
        // Missing extras give false and null.
        boolean isShow = intent.getBooleanExtra("isShow", false);
        String subTitle = intent.getStringExtra("subTitleId");
        LogUtils.e("CardAdapter", "isShow = %s, subTitle = %s", isShow, subTitle);
        // Only the first item with this tag is updated, and its subtitle is replaced even when the
        // new value is null.
        for (CardItem item : items) {
            if (!TextUtils.equals(tag, item.getTag())) {
                continue;
            }
            if (item.isSubLogoShow() != isShow) {
                item.setSubLogoShow(isShow);
            }

            item.setSubTitleId(subTitle);
            notifyItemChanged(items.indexOf(item));
            break;
        }
    }

    public static class FeatureViewHolder extends BaseViewHolder {
        public final FrameLayout container;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.detail_view);
        }

        public void bind(CardItem item) {
            // Old content is cleared first so a reused holder never shows two feature views.
            container.removeAllViews();
            container.addView(item.getView());
            container.setVisibility(View.VISIBLE);
        }

        public void clearContainer() {
            if (container != null) {
                container.removeAllViews();
            }
        }
    }

    public static class TitleViewHolder extends BaseViewHolder implements CurrentDeviceAccess {
        public final BaseTextView titleView;
        public final HwImageView tipsView;
        private final int[] defaultPadding;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.other_textview);
            tipsView = itemView.findViewById(R.id.title_tips);
            // The layout's padding is captured once so it can be restored after an empty title has
            // overridden it.
            defaultPadding = new int[] {itemView.getPaddingLeft(), itemView.getPaddingTop(),
                itemView.getPaddingRight(), itemView.getPaddingBottom()};
        }

        public void bind(CardItem item) {
            String title = ResourceUtils2.getString2(item.getConfig().getTitle());
            // Without a title the text is hidden and the row keeps only a 12 dp top gap.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
                itemView.setPadding(0, DisplayUtils2.dpToPx(itemView.getContext(), 12F), 0, 0);
            } else {
                titleView.setVisibility(View.VISIBLE);
                itemView.setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3]);
                titleView.setText(title);
            }
            String logo = item.getIvLog();
            if (!TextUtils.isEmpty(logo)) {
                int logoId = ResourceUtils2.getMipmapId(logo);
                // Resource names are looked up as mipmaps first, then as drawables when the result
                // is 0 or -1.
                if (logoId == 0 || logoId == -1) {
                    logoId = ResourceUtils2.getDrawableId(logo);
                }
                tipsView.setImageResource(logoId);
                tipsView.setVisibility(View.VISIBLE);
                final String activityPath = item.getActivityPath();
                // The click lambda captures the path at bind time, so it stays tied to the item
                // bound now.
                ViewClickUtils.setOnClickAction(tipsView, () -> openActivity(activityPath));
            } else {
                tipsView.setVisibility(View.GONE);
            }
            // Clicks on the tips icon follow the item's enabled state.
            tipsView.setClickable(item.isEnable());
            tipsView.setEnabled(item.isEnable());
        }

        private void openActivity(String activityPath) {
            // The target receives the current device's mac, product, model and sub-model ids under
            // fixed keys.
            Bundle bundle = new Bundle();
            bundle.putString("mac", getCurrentDeviceMac());
            bundle.putString("productId", getCurrentDeviceProductId());
            bundle.putString("modelId", getCurrentDeviceModelId());
            bundle.putString("subModelId", getCurrentDeviceSubModelId());
            ActivityUtils.startActivityByName(ContextUtils.getContext(), activityPath, bundle);
        }
    }

    public static class CardViewHolder extends BaseViewHolder implements CurrentDeviceAccess {
        public final BaseTextView titleView;
        public final BaseTextView subtitleView;
        public final ImageView logoView;
        public final ImageView noteView;
        public final ImageView redDotView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_view_title);
            subtitleView = itemView.findViewById(R.id.tv_view_subtitle);
            logoView = itemView.findViewById(R.id.ivLogo);
            noteView = itemView.findViewById(R.id.imageView_note);
            redDotView = itemView.findViewById(R.id.red_dot);
        }

        public void bind(CardItem item) {
            String title = ResourceUtils2.getString2(item.getConfig().getTitleId());
            titleView.setText(title);
            String subTitle = ResourceUtils2.getString2(item.getSubTitleId());
            subtitleView.setText(subTitle);
            String openLogoId = item.getConfig().getOpenLogoId();
            // Stays -1 when the card has no logo name.
            int logoId = -1;
            if (!TextUtils.isEmpty(openLogoId)) {
                logoId = ResourceUtils2.getMipmapId(openLogoId);
                if (logoId == 0 || logoId == -1) {
                    logoId = ResourceUtils2.getDrawableId(openLogoId);
                }
            }
            logoView.setImageResource(logoId);
            final String activityPath = item.getConfig().getActivityPath();
            // When the card has no router path, it opens an activity by name; otherwise it
            // navigates through DRouter.
            if (TextUtils.isEmpty(item.getConfig().getRouterPath())) {
                ViewClickUtils.setOnClickAction(itemView, () -> openActivityAndClearRedPoint(activityPath, item));
            } else {
                final String routerPath = item.getConfig().getRouterPath();
                ViewClickUtils.setOnClickAction(itemView, () -> routeWithDeviceInfo(routerPath, item));
            }
            // Disabled cards neither respond to clicks nor show as enabled.
            itemView.setClickable(item.isEnable());
            itemView.setEnabled(item.isEnable());
            noteView.setVisibility(item.isSubLogoShow() ? View.VISIBLE : View.GONE);
            redDotView.setVisibility(item.isRedPointShow() ? View.VISIBLE : View.GONE);
        }

        private void openActivityAndClearRedPoint(String activityPath, CardItem item) {
            Bundle bundle = new Bundle();
            bundle.putString("mac", getCurrentDeviceMac());
            bundle.putString("productId", getCurrentDeviceProductId());
            bundle.putString("modelId", getCurrentDeviceModelId());
            bundle.putString("subModelId", getCurrentDeviceSubModelId());
            ActivityUtils.startActivityByName(ContextUtils.getContext(), activityPath, bundle);
            clearRedPoint(item);
        }

        /**
         * Clears only the item flag and this holder's dot. The PreferenceStore key read in
         * addCardItem is not written here, so a card that is added again reads that key again.
         */
        private void clearRedPoint(CardItem item) {
            if (item.isRedPointShow()) {
                item.setRedPointShow(false);
                redDotView.setVisibility(View.GONE);
            }
        }

        private void routeWithDeviceInfo(String routerPath, CardItem item) {
            // Passes the same four device extras as the by-name path, then clears the red dot.
            DRouter.build(routerPath).putExtra("mac", getCurrentDeviceMac())
                    .putExtra("productId", getCurrentDeviceProductId())
                    .putExtra("modelId", getCurrentDeviceModelId())
                    .putExtra("subModelId", getCurrentDeviceSubModelId())
                    .start();
            clearRedPoint(item);
        }
    }
}
