/*
 * Renders a row of text-color choices from ThemeAlbumFontBean, where an entry may be the auto-pick
 * choice. Auto-pick entries show the pick icon and a divider; other entries show a color icon
 * tinted with the parsed colorValue. selectColor marks the entries that match an album image's
 * text color and redraws the row. The selection container on each entry follows that entry's
 * selected flag.
 */
package com.huawei.audiodevicekit.theme.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.theme.R;
import com.huawei.audiodevicekit.theme.bean.ThemeAlbumFontBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libresource.bean.ThemeAlbumImageBean;

import java.util.List;

import themestate.ColorType;

/**
 * 主题详情取色自定义背景
 */
public class ThemeColorAdapter extends BaseRecyclerAdapter {

    /**
     * List shared with the caller; selectColor rewrites the selected flags in place.
     */
    private final List<ThemeAlbumFontBean> fontList;

    private final Context context;

    /**
     * ThemeColorAdapter
     *
     * @param context context
     * @param fontList fontList
     */
    public ThemeColorAdapter(Context context, List<ThemeAlbumFontBean> fontList) {
        this.context = context;
        this.fontList = fontList;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ThemeAlbumFontBean bean = fontList.get(position);
        if (bean == null) {
            return;
        }
        if (holder instanceof ThemeFontHolder) {
            ThemeFontHolder fontHolder = (ThemeFontHolder) holder;
            // Compares against the integer value of ColorType.AUTO_PICKER to choose between the
            // pick icon and the color icon.
            if (bean.getColorType() == ColorType.AUTO_PICKER.getValue()) {
                fontHolder.autoPickIcon.setVisibility(View.VISIBLE);
                fontHolder.divider.setVisibility(View.VISIBLE);
                fontHolder.colorIcon.setVisibility(View.GONE);
            } else {
                fontHolder.autoPickIcon.setVisibility(View.GONE);
                fontHolder.divider.setVisibility(View.GONE);
                fontHolder.colorIcon.setVisibility(View.VISIBLE);
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException otherwise. An empty value leaves any tint left over
                // from an earlier binding.
                if (!TextUtils.isEmpty(bean.getColorValue())) {
                    int colorInt = Color.parseColor(bean.getColorValue());
                    fontHolder.colorIcon.setColorFilter(colorInt);
                }
                fontHolder.divider.setVisibility(View.GONE);
            }
            // The container is shown only for selected entries, so it marks the current choice.
            fontHolder.colorContainer.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no entries.
        return fontList == null ? 0 : fontList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.album_font_item, parent,
            false);
        return new ThemeFontHolder(view);
    }

    /**
     * 替换取色（本地相册为某个图片取色）
     *
     * @param bean bean
     */
    public void selectColor(ThemeAlbumImageBean bean) {
        // A null list or null image returns without changing any flag.
        if (fontList == null || bean == null) {
            return;
        }
        LogUtils.i("ThemeAlbum_ThemeColorAdapter", "select color [%s]", bean.getTextColor());
        // An empty text color also returns early, leaving the previous selection in place.
        if (TextUtils.isEmpty(bean.getTextColor())) {
            return;
        }
        for (ThemeAlbumFontBean item : fontList) {
            String originColor = item.getColorValue();
            // When the image itself is auto-picked, every auto-pick entry matches whatever its
            // stored color is.
            boolean sameType = bean.getColorType() == ColorType.AUTO_PICKER.getValue()
                && item.getColorType() == ColorType.AUTO_PICKER.getValue();
            // Otherwise the match is exact, case-sensitive string equality: "#FF0000" does not
            // match "#ff0000". Every entry with an equal value is selected, and if nothing
            // matches, no entry is selected.
            boolean select = sameType || bean.getTextColor().equals(originColor);
            item.setSelected(select);
        }
        notifyDataSetChanged();
    }

    /**
     * ThemeFontHolder
     */
    public static class ThemeFontHolder extends BaseViewHolder {

        // 取色容器
        private final View colorContainer;

        // 自动取色标志
        private final ImageView autoPickIcon;

        // 颜色图标
        private final ImageView colorIcon;

        // 分割线
        private final View divider;

        /**
         * ThemeFontHolder
         *
         * @param itemView itemView
         */
        public ThemeFontHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the selection container, the auto-pick icon, the color icon and the divider
            // from the album_font_item layout.
            colorContainer = itemView.findViewById(R.id.ll_color);
            autoPickIcon = itemView.findViewById(R.id.iv_auto_pick);
            colorIcon = itemView.findViewById(R.id.iv_color);
            divider = itemView.findViewById(R.id.view_line);
        }
    }
}
