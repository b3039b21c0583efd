/*
 * Shared base for RecyclerView adapters whose rows are untyped maps. It holds the row list and a
 * context for subclasses, reports the item count, and offers append, replace and null-tolerant
 * lookup helpers that keep RecyclerView notified of each change.
 */
package com.huawei.audiodevicekit.help.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * 数据列表
     */
    private List<Map> dataList;

    protected Context context;

    public BaseAdapter(List<Map> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * 追加数据
     *
     * @param dataList 数据列表
     */
    public void appendData(List<Map> dataList) {
        if (dataList.isEmpty()) {
            return;
        }
        // The old size is the first new position: with 3 rows and 2 appended, rows 3 and 4 are
        // announced as inserted.
        int positionStart = this.dataList.size();
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(positionStart, dataList.size());
    }

    public List<Map> getDataList() {
        return dataList;
    }

    public String getStringValue(Map mainMap, String key) {
        // Gives an empty string when the map is null or the key is absent or mapped to null.
        String result = "";
        if (mainMap != null && mainMap.get(key) != null) {
            result = mainMap.get(key).toString();
        }
        return result;
    }

    /**
     * 设置数据
     *
     * @param list 数据列表
     */
    public void setDataList(List<Map> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
}
