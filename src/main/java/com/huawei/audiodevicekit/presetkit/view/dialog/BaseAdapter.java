/*
 * Provides a generic RecyclerView adapter over a list of items. Subclasses name the row layout
 * through getItemLayoutId and fill each row through bindItem, while this class inflates the rows
 * and guards list access. onCreateViewHolder inflates the layout into a BaseViewHolder, and
 * onBindViewHolder hands that holder and the item at the bound position to bindItem. The holder
 * caches child views by id, so repeated binds of the same row skip findViewById.
 */
package com.huawei.audiodevicekit.presetkit.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * 适配器基类（RecyclerView.Adapter）
 *
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    /**
     * 数据列表
     *
     */
    protected List<T> items;
    /**
     * Used only to obtain the LayoutInflater in onCreateViewHolder.
     */
    private Context context;

    /**
     * 构造方法
     *
     * @param context 应用程序上下文 Context
     * @param list 数据列表
     */
    public BaseAdapter(Context context, List<T> list) {
        // The caller's list is stored by reference, so later changes to it show up on the next
        // bind or count.
        this.items = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A position past the end is skipped instead of throwing; for example, position 5 on a
        // 5-item list binds nothing.
        if (position < items.size()) {
            bindItem(holder, items.get(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * 获取列表大小
     *
     * @return 列表大小
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data exists.
        return items == null ? 0 : items.size();
    }

    /**
     * 进行数据绑定
     *
     * @param holder BaseViewHolder view粘合器
     * @param item 绑定的数据项
     */
    abstract protected void bindItem(BaseViewHolder holder, T item);

    /**
     * 获取对应item的layout id
     *
     * @return layout id
     */
    abstract protected int getItemLayoutId();

    /**
     * 列表显示的View粘合器类
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lazily filled by getView, mapping a view id to its child view inside itemView.
         */
        private HashMap<Integer, View> views = new HashMap<>();

        BaseViewHolder(View view) {
            super(view);
        }

        /**
         * 获取列表的子View
         *
         * @param id View id
         * @return View列表的子View
         */
        public View getView(int id) {
            View view = views.get(id);
            // An id that is not in the row caches null, so it is looked up again on every later
            // call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }

            return view;
        }
    }
}
