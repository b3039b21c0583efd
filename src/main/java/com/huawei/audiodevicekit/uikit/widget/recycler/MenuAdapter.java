/*
 * Renders a list of menu item beans as rows in a RecyclerView and passes each row tap to a
 * pop-menu click listener, along with the tapped item's tag. The two setters pick the row layout
 * and a title width, so they affect only holders created or bound after they are called. The list
 * is held by reference, and its size drives both the item count and which row hides its divider.
 */
package com.huawei.audiodevicekit.uikit.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.uikit.widget.PopMenu;
import com.huawei.audiodevicekit.uikit.widget.bean.MenuItemBean;

import java.util.List;

import click.ViewClickUtils;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private List<MenuItemBean> menuBeans;
    private PopMenu.IItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Picks the fixed-size row layout instead of the regular one when holders are inflated.
     */
    private boolean isIgnoreTextSize;
    /**
     * Title width applied on each bind; zero or less leaves the layout's own width in place.
     */
    private int minWidth;


    public MenuAdapter(List<MenuItemBean> menuBeans, PopMenu.IItemClickListener onItemClickListener,
                       Context context) {
        this.menuBeans = menuBeans;
        this.onItemClickListener = onItemClickListener;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return this.menuBeans.size();
    }

    public void setIgnoreTextSize(boolean ignoreTextSize) {
        isIgnoreTextSize = ignoreTextSize;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // An empty list binds nothing, and a null bean returns before the row is touched.
        if (menuBeans.size() > 0 && position <= menuBeans.size()) {
            final MenuItemBean bean = menuBeans.get(position);
            if (bean == null) {
                return;
            }
            // Checked items get the selection background and blue title, and unchecked ones clear
            // the background, because recycled holders may still carry a previous item's look.
            if (bean.isChecked()) {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_list_item_select);
            } else {
                holder.itemLayout.setBackground(null);
            }
            // Only the last row hides its divider; with three items, position 2 hides it while 0
            // and 1 show it.
            if (position == this.menuBeans.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.title.setText(bean.getItemNameResId());
            holder.title.setTextColor(bean.isChecked() ? mContext.getResources().getColor(R.color.audio_functional_blue)
                    : mContext.getResources().getColor(R.color.accessory_black_textColor));

            // The listener gets the bean's tag rather than the position, so callers tell items
            // apart by tag.
            ViewClickUtils.setOnClick(holder.itemLayout, () -> {
                onItemClickListener.onItemClick(bean.getTag());
            });
            if (minWidth > 0) {
                ViewGroup.LayoutParams layoutParams = holder.title.getLayoutParams();
                layoutParams.width = minWidth;
            }
        }
    }

    @NonNull
    @Override
    public MenuAdapter.MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v =  LayoutInflater.from(parent.getContext()).inflate(isIgnoreTextSize ? R.layout.menu_item_fixed_size_view :
                R.layout.menu_item_view, parent, false);
        return new MenuAdapter.MenuViewHolder(v);
    }

    /**
     * Caches the title, divider and clickable container, looked up once per inflated row.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private View divider;
        private LinearLayout itemLayout;


        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_menu);
            divider = itemView.findViewById(R.id.dev_menu);
            itemLayout = itemView.findViewById(R.id.ll_menu);
        }
    }
}
