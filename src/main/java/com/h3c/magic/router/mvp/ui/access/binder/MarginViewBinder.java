/*
 * Shows a MarginBean as a spacer row whose look comes entirely from its inflated layout. The bean
 * holds no data and binding sets nothing, so every such row appears identical.
 */
package com.h3c.magic.router.mvp.ui.access.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.router.R;

import me.drakeet.multitype.ItemViewBinder;

public class MarginViewBinder extends ItemViewBinder<MarginViewBinder.MarginBean,MarginViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.router_item_access_margin, parent, false));
    }

    /**
     * Left empty because there is nothing in the bean to show and the layout alone defines the
     * row.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MarginBean margin) {

    }

    /**
     * Carries no fields; in MultiType the item's class is what picks this binder, so an instance
     * only marks where a spacer goes.
     */
    public static class MarginBean{

    }
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
