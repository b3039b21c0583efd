/*
 * Abstract RecyclerView adapter base that attaches click and long-click handlers to every holder
 * it binds. A click reports the holder's current layout position to the ProgressListener set
 * through setOnItemClickListener. A long click returns false, so it is not consumed. Subclasses
 * that override onBindViewHolder must call super to keep these handlers.
 */
package com.huawei.audiodevicekit.presetkit.view.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import progress.OnItemLongClickListener;
import progress.ProgressListener;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    protected ProgressListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        holder.setOnClickListener(v -> onItemClick(holder, v));
        holder.setOnLongClickListener(v -> onItemLongClick(holder, v));
    }

    private void onItemClick(BaseViewHolder holder, View view) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onProgress(holder.getLayoutPosition());
        }
    }

    private boolean onItemLongClick(BaseViewHolder holder, View view) {
        return false;
    }

    public void setOnItemClickListener(ProgressListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    }
}
