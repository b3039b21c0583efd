/*
 * Fills a list of theme preview cards from wrapped theme config beans, capped at a maximum count
 * when built and optionally trimmed again on insert. Binding picks each card's label from either
 * the bean's name or cached preview text, shows the check mark, download and update badges from
 * the bean's flags, and loads a preview image from a drawable resource, a local file or a product
 * image loader. Card taps are forwarded to one optional listener that is set after construction.
 */
package com.huawei.audiodevicekit.theme.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import themecache.ThemeCacheManager;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.theme.R;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewConfigBean;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewTextBean;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import click.ClickUtils;

import java.util.List;

import wrapper.ItemWrapper;

import devicemanager.config.ProductHelper;

import display.DensityUtils;

/**
 * 主题列表适配
 */

public class ThemePreviewAdapter extends BaseRecyclerAdapter {
    /**
     * Used for resources, drawables and the dp conversion while creating and binding items.
     */
    private Context context;

    /**
     * When the constructor truncates, this is a subList view of the caller's list, so inserts and
     * removals made here also change that list.
     */
    private List<ItemWrapper<ThemePreviewConfigBean>> items;

    private ThemePreviewClickListener clickListener;

    /**
     * When false, created items get a transparent background and a 16 dp bottom margin instead of
     * the layout's own look.
     */
    private boolean useMargin;

    public ThemePreviewAdapter(Context context, List<ItemWrapper<ThemePreviewConfigBean>> items, int maxNum) {
        this(context, items, maxNum, true);
    }

    /**
     * 构造方法
     *
     * @param context: context
     * @param items: items
     * @param maxNum: 显示的最大数
     */

    public ThemePreviewAdapter(Context context, List<ItemWrapper<ThemePreviewConfigBean>> items, int maxNum,
        boolean useMargin) {
        this.context = context;
        this.useMargin = useMargin;
        // Keeps only the first maxNum entries; for example 7 items with maxNum 5 leaves positions
        // 0 to 4. A list no longer than maxNum is kept as the same instance.
        if (items.size() > maxNum) {
            this.items = items.subList(0, maxNum);
        } else {
            this.items = items;
        }
    }

    /**
     * 点击事件
     *
     * @param bean: 主题配置文件
     */

    private void notifyClick(ThemePreviewConfigBean bean) {
        // Taps are dropped silently until setClickListener has been called.
        if (clickListener != null) {
            clickListener.onThemeClick(bean);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ThemePreviewConfigBean item = items.get(position).getData();
        if (item == null) {
            return;
        }
        if (!(holder instanceof ThemePreviewHolder)) {
            return;
        }
        ThemePreviewHolder itemHolder = (ThemePreviewHolder) holder;
        // Ids in the cache's named set show the bean's own name; all others look up cached preview
        // text, and if none is found the text view keeps whatever it already had.
        if (ThemeCacheManager.themeIdsWithName.contains(item.getId())) {
            itemHolder.themeText.setText(item.getName());
        } else {
            ThemePreviewTextBean textBean = ThemeCacheManager.getPreviewText(item.getId());
            if (textBean != null) {
                itemHolder.themeText.setText(textBean.getStringName());
            }
        }
        itemHolder.checkBox.setChecked(item.isInUse());
        itemHolder.checkBox.setVisibility(item.isInUse() ? View.VISIBLE : View.GONE);
        itemHolder.downloadIcon.setVisibility(item.isNeedDownloadFullResource() ? View.VISIBLE : View.GONE);
        itemHolder.updateIcon.setVisibility(item.isNeedUpdateFullResource() ? View.VISIBLE : View.GONE);
        // The lambda captures this bound bean, so a tap reports the item that was shown rather
        // than one looked up by position later.
        ClickUtils.setOnClick(itemHolder.cardView, () -> {
            notifyClick(item);
        });
        // The photo theme's small preview path is resolved as a drawable resource name rather than
        // a file, and binding stops here so no file decoding is tried.
        if (StringUtils.isEquals(item.getId(), "photo_theme")) {
            itemHolder.defaultThemeBg.setImageDrawable(
                ResourcesCompat.getDrawable(context.getResources(),
                    ResourceUtils2.getDrawableId(item.getPreviewSmallPath()), null));
            return;
        }
        // A null decode means the path is not a readable image file, so loading is left to the
        // product image loader into themeBg; otherwise the file is decoded a second time for
        // display.
        if (BitmapFactory.decodeFile(item.getPreviewSmallPath()) == null) {
            ProductHelper.loadProductImage(context, "", "", item.getPreviewSmallPath(), itemHolder.themeBg);
        } else {
            // The default theme draws into its own image view; every other id uses themeBg.
            if (StringUtils.isEquals(item.getId(), "00_default")) {
                itemHolder.defaultThemeBg.setImageBitmap(BitmapFactory.decodeFile(item.getPreviewSmallPath()));
            } else {
                itemHolder.themeBg.setImageBitmap(BitmapFactory.decodeFile(item.getPreviewSmallPath()));
            }
        }
    }

    /**
     * 添加项：若原来列表里没有此项，则增加在指定位置，其它项顺位移动；若数量超过最大，则删除多余项
     *
     * @param index: 插入的位置
     * @param item: item
     * @param maxNum: 显示的最大数
     */

    public void insertItem(int index, ItemWrapper<ThemePreviewConfigBean> item, int maxNum) {
        if (items == null) {
            return;
        }
        // Insertion is only allowed strictly inside the current range: with 4 items, index 0 to 3
        // is accepted and 4 is ignored, so this cannot append at the end.
        if (index >= getItemCount()) {
            return;
        }
        // Items without data or without an id are ignored because the duplicate check below
        // compares ids.
        if (item == null || item.getData() == null || TextUtils.isEmpty(item.getData().getId())) {
            return;
        }
        boolean exists = false;
        // Linear scan for an existing entry with the same id; null wrappers and null data are
        // skipped.
        for (ItemWrapper<ThemePreviewConfigBean> oldItem : items) {
            if (oldItem == null || oldItem.getData() == null) {
                continue;
            }
            if (oldItem.getData().getId().equals(item.getData().getId())) {
                exists = true;
                break;
            }
        }

        if (!exists) {
            items.add(index, item);
            notifyItemInserted(index);
        }
        // Trimming runs even when nothing was inserted, and a maxNum of zero or less turns it off.
        // Example: 4 items, maxNum 4, insert at 1 gives 5, then the item at index 4 is removed and
        // reported.
        if (maxNum > 0 && getItemCount() > maxNum) {
            while (getItemCount() > maxNum) {
                int lastIndex = getItemCount() - 1;
                items.remove(lastIndex);
                notifyItemRemoved(lastIndex);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is never recycled into a different
        // position.
        return position;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item, parent, false);
        // The replacement LinearLayout params fill the width and wrap the height, with only a 16
        // dp bottom margin converted to pixels.
        if (!useMargin) {
            view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(context, 16.0f));
            view.setLayoutParams(layoutParams);
        }
        return new ThemePreviewHolder(view);
    }

    public void setClickListener(ThemePreviewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 点击事件
     */

    public interface ThemePreviewClickListener {

        /**
         * 具体点击事件
         *
         * @param bean bean
         */

        void onThemeClick(ThemePreviewConfigBean bean);
    }

    /**
     * 具体item
     */

    public static class ThemePreviewHolder extends BaseViewHolder {
        /**
         * Ordinary preview image; the default theme and photo theme previews go to defaultThemeBg
         * instead.
         */
        private HwImageView themeBg;

        private HwImageView defaultThemeBg;

        private HwImageView downloadIcon;

        private HwImageView updateIcon;

        private BaseTextView themeText;

        private HwAdvancedCardView cardView;

        private HwCheckBox checkBox;

        public ThemePreviewHolder(@NonNull View view) {
            super(view);
            cardView = view.findViewById(R.id.card_theme);
            themeBg = view.findViewById(R.id.theme_bg);
            defaultThemeBg = view.findViewById(R.id.default_theme_bg);
            downloadIcon = view.findViewById(R.id.theme_download);
            updateIcon = view.findViewById(R.id.theme_update);
            themeText = view.findViewById(R.id.theme_text);
            checkBox = view.findViewById(R.id.theme_checkbox);
        }
    }
}
