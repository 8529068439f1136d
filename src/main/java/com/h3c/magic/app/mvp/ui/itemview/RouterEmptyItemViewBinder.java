/*
 * Shows a placeholder row for a RouterEmptyEntity and reports taps on it to an OnItemListener. The
 * row is a fixed layout with no per-item data, so binding does nothing. When the list uses a
 * StaggeredGridLayoutManager, the row is made to span every column once it is attached.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.model.entity.RouterEmptyEntity;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnItemListener;

import me.drakeet.multitype.ItemViewBinder;

public class RouterEmptyItemViewBinder extends ItemViewBinder<RouterEmptyEntity,RouterEmptyItemViewBinder.ViewHolder>
{
    /**
     * Read when a click happens; while it is null, taps are dropped.
     */
    private OnItemListener listener;

    class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 while the holder has no adapter position, for
                    // example during removal, so such taps are ignored.
                    if(listener != null && getAdapterPosition() >= 0)
                    {
                        listener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns callbacks off.
     */
    public void setOnDevItemListener(OnItemListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RouterEmptyItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new RouterEmptyItemViewBinder.ViewHolder(inflater.inflate(R.layout.item_router_empty, container, false));
    }

    // Let the empty item span the full width of a staggered grid
    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Under any other layout manager the params are of another type and the row keeps its
        // normal width.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    /**
     * Left empty because the placeholder layout shows nothing taken from the item.
     */
    @Override
    protected void onBindViewHolder(@NonNull RouterEmptyItemViewBinder.ViewHolder holder, @NonNull RouterEmptyEntity item) {
    }
}
