/*
 * Provides a data-less placeholder row for an empty replacement list. An empty marker bean in the
 * list selects this binder, and binding does nothing. On attach, the row spans all columns of a
 * staggered grid.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.h3c.android.h3cmagic.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 空页面 view
 */

public class ReplaceEmptyItemViewBinder extends ItemViewBinder<ReplaceEmptyItemViewBinder.ReplaceEmptyBean, ReplaceEmptyItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_replace_dev_empty, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The span is set on attach, once the layout manager has supplied its params; other layout
        // managers leave the row unchanged.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    /**
     * There is no data to show, so binding does nothing.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ReplaceEmptyBean item) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Carries no data. An instance in the list only tells the adapter to show this placeholder
     * row.
     */
    public static class ReplaceEmptyBean {
    }
}
