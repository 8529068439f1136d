/*
 * Supplies a fixed spacer row for a MultiType list. It only inflates router_tools_item_space and
 * binds no data, so its empty Bean exists just to give the spacer its own item type in the
 * adapter.
 */
package com.h3c.magic.router.mvp.ui.tools.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;

import me.drakeet.multitype.ItemViewBinder;

public class SpaceItemViewBinder extends ItemViewBinder<SpaceItemViewBinder.Bean, SpaceItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.router_tools_item_space,parent,false));
    }

    /**
     * Nothing to bind, because the spacer's appearance comes entirely from its layout.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean item) {

    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class Bean extends SelectItemBean {
    }
}
