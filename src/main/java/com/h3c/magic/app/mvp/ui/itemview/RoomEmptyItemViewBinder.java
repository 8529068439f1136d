/*
 * Shows a placeholder row for an empty room, stretched across the full width when the list uses a
 * staggered grid. Binding does nothing per item; all the work is in the layout and in widening the
 * row when it is attached.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.model.entity.RoomEmptyEntity;

import me.drakeet.multitype.ItemViewBinder;

public class RoomEmptyItemViewBinder
        extends ItemViewBinder<RoomEmptyEntity, RoomEmptyItemViewBinder.ViewHolder> {

    @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_room_empty, parent, false));
    }

    /**
     * Runs each time the row is attached, after the layout manager has given it layout params, so
     * it can change them there.
     */
    @Override protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered-grid params are changed; under other layout managers the row keeps its
        // params.
        if(lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams){
            StaggeredGridLayoutManager.LayoutParams stgLp = (StaggeredGridLayoutManager.LayoutParams) lp;
            //如果是瀑布流，设置FullSpan，是否占据一整行
            stgLp.setFullSpan(true);
        }
    }

    /**
     * The empty entity carries nothing to show, so binding leaves the inflated layout unchanged.
     */
    @Override protected void onBindViewHolder(@NonNull final ViewHolder holder,@NonNull final RoomEmptyEntity entity) {

    }


    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }



}
