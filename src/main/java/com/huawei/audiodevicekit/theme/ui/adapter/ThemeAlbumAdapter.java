/*
 * Shows the album strip for color picking: adapter position 0 is an add tile and each later
 * position is one image from imageList, so positions are shifted by one against list indexes. A
 * tap on the add tile goes to AlbumListener.onAddSelected. A tap on an image that is not already
 * selected moves the single selection flag through selectImage and then reports onImageSelected.
 * Selection is held both in each bean's selected flag and in selectedIndex; getSelectedImage
 * brings the two in line and falls back to the first image. The selected image is drawn at 100dp
 * with its background shown, and every other image at 104dp with the background hidden.
 */
package com.huawei.audiodevicekit.theme.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.theme.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libresource.bean.ThemeAlbumImageBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import display.DensityUtils;

import click.ClickUtils;

/**
 * 相册取色功能相册页面适配器
 */
public class ThemeAlbumAdapter extends BaseRecyclerAdapter {

    /**
     * Used for Glide loads and for dp-to-pixel conversion.
     */
    private final Context context;

    private final List<ThemeAlbumImageBean> imageList;

    /**
     * Built once and shared by every binding: center crop, then rounded corners of 20dp converted
     * to pixels.
     */
    private final RequestOptions options;

    private AlbumListener listener;

    /**
     * Index into imageList, not an adapter position; -1 until selectImage or getSelectedImage sets
     * it.
     */
    private int selectedIndex = -1;

    /**
     * ThemeAlbumAdapter
     *
     * @param context context
     * @param imageList imageList
     */
    public ThemeAlbumAdapter(Context context, List<ThemeAlbumImageBean> imageList) {
        this.context = context;
        this.imageList = imageList;
        int radius = DensityUtils.dipToPx(context, 20.0F);
        this.options = new RequestOptions().centerCrop().transform(new RoundedCorners(radius));
    }

    /**
     * Called when the add tile is clicked; with no listener set the click does nothing.
     */
    private void notifyAddClicked() {
        if (listener != null) {
            listener.onAddSelected();
        }
    }

    /**
     * The position here is already an imageList index. Tapping the current selection again returns
     * early, so the listener is not called twice. If no listener is set, the selection is not
     * changed at all.
     */
    private void onImageClicked(int position, ThemeAlbumImageBean imageBean) {
        if (selectedIndex == position) {
            return;
        }
        if (listener != null) {
            selectImage(position);
            listener.onImageSelected(imageBean);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof AlbumAddHolder) {
            ClickUtils.setSingleClickListener(holder.itemView, this::notifyAddClicked);
        } else if (holder instanceof AlbumImageHolder) {
            AlbumImageHolder albumImageHolder = (AlbumImageHolder) holder;
            // Image holders sit at positions 1 to size, so position - 1 below stays within 0 to
            // size - 1.
            if (position < 0 || position > imageList.size()) {
                return;
            }
            // 第 0 项为添加按钮，图片索引需减一
            ThemeAlbumImageBean imageBean = imageList.get(position - 1);
            // The lambda captures the index and bean at bind time; the full rebind after each
            // refresh replaces it with current values.
            ClickUtils.setSingleClickListener(holder.itemView, () -> onImageClicked(position - 1, imageBean));
            // For a null bean or an empty cropped path, nothing is loaded and the sizes are left
            // unchanged, so a recycled holder keeps whatever its previous binding set.
            if (imageBean == null || TextUtils.isEmpty(imageBean.getCroppedFilePath())) {
                return;
            }
            Glide.with(context).load(imageBean.getCroppedFilePath()).apply(options).into(albumImageHolder.image);
            // The params object is changed in place, and only when the image sits in a
            // ConstraintLayout.
            ViewGroup.LayoutParams layoutParams = albumImageHolder.image.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                // Selected: the background shows, the image is 100dp and pinned to the parent top.
                // Unselected: the background is hidden, the image is 104dp and the top constraint
                // is unset.
                if (imageBean.isSelected()) {
                    albumImageHolder.background.setVisibility(View.VISIBLE);
                    params.width = DensityUtils.dipToPx(context, 100.0F);
                    params.height = DensityUtils.dipToPx(context, 100.0F);
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    albumImageHolder.background.setVisibility(View.GONE);
                    params.width = DensityUtils.dipToPx(context, 104.0F);
                    params.height = DensityUtils.dipToPx(context, 104.0F);
                    params.topToTop = ConstraintLayout.LayoutParams.UNSET;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile, so a null list still shows the add tile alone.
        return imageList == null ? 1 : imageList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the add tile and type 1 is an image; onCreateViewHolder branches on the same
        // values.
        return position == 0 ? 0 : 1;
    }

    /**
     * 获取已选择的图片对象
     *
     * @return selectedImage
     */
    public ThemeAlbumImageBean getSelectedImage() {
        // For an empty list this returns a fresh bean that is not in the list, and leaves
        // selectedIndex unchanged.
        if (imageList == null || imageList.isEmpty()) {
            return new ThemeAlbumImageBean();
        }
        ThemeAlbumImageBean selectedImage = null;
        // The first flagged image wins, and any later flagged images keep their flags.
        for (int i = 0; i < imageList.size(); i++) {
            ThemeAlbumImageBean image = imageList.get(i);
            if (image.isSelected()) {
                selectedIndex = i;
                selectedImage = image;
                break;
            }
        }
        // Example: three images with none flagged gives selectedIndex 0, and the first image's
        // flag is set to true.
        if (selectedImage == null && !imageList.isEmpty()) {
            selectedIndex = 0;
            LogUtils.i("ThemeAlbum_ThemeAlbumAdapter", "imageList not select, select first");
            selectedImage = imageList.get(selectedIndex);
            selectedImage.setSelected(true);
        }
        // Triggers a full rebind every time, even when the selection did not change.
        refresh();
        return selectedImage;
    }

    /**
     * 刷新界面
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.album_add_item, parent, false);
            return new AlbumAddHolder(view);
        } else {
            View view = inflater.inflate(R.layout.album_image_item, parent, false);
            return new AlbumImageHolder(view);
        }
    }

    /**
     * 选择图片
     *
     * @param position 选择索引
     */
    public void selectImage(int position) {
        // All flags are cleared first, so at most one image stays selected. An out-of-range
        // position such as -1 clears the selection but is still stored in selectedIndex.
        for (ThemeAlbumImageBean image : imageList) {
            image.setSelected(false);
        }
        if (position >= 0 && position < imageList.size()) {
            imageList.get(position).setSelected(true);
        }
        selectedIndex = position;
        // 更新界面
        refresh();
    }

    public void setListener(AlbumListener listener) {
        this.listener = listener;
    }

    /**
     * 获取已选择的图片索引
     *
     * @return selectedIndex
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static class AlbumImageHolder extends BaseViewHolder {

        // 选中的背景
        private final View background;

        // 相册图片
        private final ImageView image;

        public AlbumImageHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the selection background and the image view inside the album_image_item
            // layout.
            background = itemView.findViewById(R.id.bg_album);
            image = itemView.findViewById(R.id.iv_album);
        }
    }

    public static class AlbumAddHolder extends BaseViewHolder {

        public AlbumAddHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 相册图片选择回调
     */
    public interface AlbumListener {

        /**
         * 图片选择回调
         *
         * @param bean 图片对象
         */
        void onImageSelected(ThemeAlbumImageBean bean);

        /**
         * 添加按钮点击回调
         */
        void onAddSelected();
    }
}
