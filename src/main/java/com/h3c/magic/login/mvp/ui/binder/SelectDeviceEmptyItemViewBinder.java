/*
 * Shows a fixed placeholder row in a MultiType list when there are no shared devices. The bean is
 * empty and binding does nothing. When a row attaches under a StaggeredGridLayoutManager, it is
 * flagged full-span so the placeholder covers every column rather than a single one.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.h3c.magic.login.R;

import me.drakeet.multitype.ItemViewBinder;

public class SelectDeviceEmptyItemViewBinder extends ItemViewBinder<SelectDeviceEmptyItemViewBinder.DeviceEmptyBean, SelectDeviceEmptyItemViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.login_item_share_devcie_empty, parent, false));
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Params may be absent or may belong to another layout manager; in both cases the row
        // keeps its normal span.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }

    }

    /**
     * Nothing to bind, because the layout shows static content only.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceEmptyBean item) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class DeviceEmptyBean {

    }
}
