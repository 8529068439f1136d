/*
 * Renders a date row in a MultiType list. onCreateViewHolder inflates the row layout without
 * attaching it, the ViewHolder binds its two TextViews through ButterKnife, and onBindViewHolder
 * copies a Bean's date and content strings into them.
 */
package com.h3c.magic.router.mvp.ui.system.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

import me.drakeet.multitype.ItemViewBinder;

public class LogDateItemViewBinder extends ItemViewBinder<LogDateItemViewBinder.Bean, LogDateItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; with true, inflate would
        // return the parent instead of the row.
        return new ViewHolder(inflater.inflate(R.layout.router_device_log_date_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean item) {
        holder.tvDate.setText(item.date);
        holder.tvContent.setText(item.content);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_date)
        TextView tvDate;
        @BindView(R2.id.item_week)
        TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row data; a null field shows as empty text, since TextView.setText treats null as empty.
     */
    public static class Bean {
        public String date;
        public String content;
    }
}
