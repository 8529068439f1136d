/*
 * Renders one log entry in a MultiType list, showing its module and message. The entry's type
 * decides which of the two connector lines around the row stay visible. The ViewHolder binds its
 * views through ButterKnife when it is created, and onBindViewHolder sets every field each time a
 * holder is reused.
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
import com.h3c.magic.router.mvp.model.entity.DeviceLogBean;

import me.drakeet.multitype.ItemViewBinder;

public class LogItemViewBinder extends ItemViewBinder<DeviceLogBean, LogItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater
                .inflate(R.layout.router_device_log_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceLogBean item) {
        holder.tvDate.setText(item.module);
        holder.tvContent.setText(item.message);

        // 1: first item, 2: last item, 3: single item
        int type = item.type;
        // Each branch sets both lines because holders are recycled; a holder last used for a first
        // item would otherwise keep its top line hidden. INVISIBLE keeps the line's space, so row
        // heights stay equal. Any other type, such as 0, shows both lines.
        if(type == 1){
            holder.vLineTop.setVisibility(View.INVISIBLE);
            holder.vLineBottom.setVisibility(View.VISIBLE);
        }else if(type == 2){
            holder.vLineTop.setVisibility(View.VISIBLE);
            holder.vLineBottom.setVisibility(View.INVISIBLE);
        }else if(type == 3){
            holder.vLineTop.setVisibility(View.INVISIBLE);
            holder.vLineBottom.setVisibility(View.INVISIBLE);
        }else{
            holder.vLineTop.setVisibility(View.VISIBLE);
            holder.vLineBottom.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_date)
        TextView tvDate;
        @BindView(R2.id.item_content)
        TextView tvContent;
        @BindView(R2.id.view_line_top)
        View vLineTop;
        @BindView(R2.id.view_line_bottom)
        View vLineBottom;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
