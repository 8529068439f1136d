/*
 * Shows a single caller-supplied view as a list row. The bean carries no data, so its place in the
 * list only marks where the header goes.
 */
package com.h3c.magic.router.mvp.ui.devicelist.itemview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

public class HeadItemViewBinder extends ItemViewBinder<HeadItemViewBinder.HeadBean, HeadItemViewBinder.ViewHolder> {

    private final View headView;

    public HeadItemViewBinder(View headView) {
        this.headView = headView;
    }

    public static class HeadBean {
        public HeadBean() {
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Nothing is inflated: every holder created gets the same header view instance as its row.
        return new ViewHolder(headView);
    }

    /**
     * Left empty because HeadBean has no fields to bind.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HeadBean item) {

    }
}
