/*
 * Supplies a fixed, data-free row for the multitype list. It inflates router_mesh_atuo_role_item
 * and binds nothing, so every Bean renders the same.
 */
package com.h3c.magic.router.mvp.ui.mesh.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.router.R;

import me.drakeet.multitype.ItemViewBinder;

public class AutoRoleRouterViewBinder extends ItemViewBinder<AutoRoleRouterViewBinder.Bean, AutoRoleRouterViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.router_mesh_atuo_role_item, viewGroup, false));
    }

    /**
     * Left empty because Bean has no fields; the adapter picks this binder by the Bean class
     * alone.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Bean bean) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class Bean {
    }
}
