/*
 * Shows a fixed placeholder row in a MultiType list when there are no shared accounts. The bean
 * carries no data, so binding does nothing. The only logic runs when a row attaches to the window:
 * under a StaggeredGridLayoutManager, the row is marked full-span so it stretches across every
 * column instead of filling one.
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

public class SelectAccountEmptyItemViewBinder extends ItemViewBinder<SelectAccountEmptyItemViewBinder.AccountEmptyBean,SelectAccountEmptyItemViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.login_item_share_account_empty, parent, false));
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered-grid params have a full-span flag, so with missing params or any other
        // layout manager the row stays as it is.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    /**
     * Nothing to bind, because the inflated layout's content is static.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AccountEmptyBean item) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class AccountEmptyBean{

    }
}
