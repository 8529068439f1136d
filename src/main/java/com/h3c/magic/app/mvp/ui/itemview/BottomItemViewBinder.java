/*
 * Supplies a footer row that carries no data. The holder only wraps the inflated layout, and
 * binding does nothing. When the row is attached inside a staggered grid, it is stretched across
 * every column.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.model.entity.BottomFootEntity;

import me.drakeet.multitype.ItemViewBinder;

public class BottomItemViewBinder extends ItemViewBinder<BottomFootEntity, BottomItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.iten_empty_bottom, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Layout params are read on attach because the layout manager has assigned them by then.
        // Under any other layout manager they are another type, and the row is left as it is.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    /**
     * The footer shows no item data, so there is nothing to bind.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BottomFootEntity item) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
