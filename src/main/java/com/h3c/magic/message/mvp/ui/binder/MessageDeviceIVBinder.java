/*
 * Binds a device summary row in a RecyclerView list. Each bind loads the device icon with a
 * default drawable, shows the name and last message, formats the message time into a short label,
 * and shows a red dot driven by the log and warning counts. ViewHolder sends two taps to the one
 * ItemClickListener given through setItemClickListener. Tapping the row body reports onItemClick.
 * Tapping the swipe menu's delete view first closes the menu, then reports onDeleteClick.
 */
package com.h3c.magic.message.mvp.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.message.R;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity;
import com.h3c.magic.message.mvp.ui.bean.MessageDeviceBean;

import me.drakeet.multitype.ItemViewBinder;

public class MessageDeviceIVBinder extends ItemViewBinder<MessageDeviceBean, MessageDeviceIVBinder.ViewHolder> {

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.message_item_device,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessageDeviceBean item) {

        int defaultDevice = R.drawable.public_icon_device_default;
        AppUtil.loadImageWithFallback(holder.iconView, defaultDevice, item.iconUrl, null);

        holder.titleView.setText(item.name);

        String timeStr = item.time;
        String temp = null;
        // Every branch drops the last three characters, the ":56" of a time ending "12:34:56". In
        // the today, yesterday and QIANTIAN cases, the leading date token is first replaced with
        // its localized label, so a TODAY token becomes "<today label> 12:34".
        if (timeStr != null && timeStr.split(" ").length > 0) {
            if (MessageActivity.TODAY.equals(item.time.split(" ")[0])) {
                temp = item.time.replace(item.time.split(" ")[0], holder.itemView.getContext().getString(R.string.message_today));
                temp = temp.substring(0, temp.length()-3);
            } else if (MessageActivity.YESTERDAY.equals(item.time.split(" ")[0])) {
                temp = item.time.replace(item.time.split(" ")[0], holder.itemView.getContext().getString(R.string.message_yesterday));
                temp = temp.substring(0, temp.length()-3);
            } else if (MessageActivity.QIANTIAN.equals(item.time.split(" ")[0])) {
                temp = item.time.replace(item.time.split(" ")[0], holder.itemView.getContext().getString(R.string.message_qiantian));
                temp = temp.substring(0, temp.length()-3);
            } else if (MessageActivity.THISYESR.equals(item.time.split("-")[0])) {
                // A time string shorter than eight characters makes this substring throw. In the
                // other branches, one shorter than three does.
                temp = item.time.substring(5, item.time.length()-3);
            } else {
                temp = item.time.substring(0, item.time.length()-3);
            }
        }

        holder.hintView.setText(item.lastMessage);
        // When time is null or all spaces, temp stays null and is passed to setText as it is.
        holder.hintTimeView.setText(temp);

        // The dot shows only when the two counts add up to more than zero. INVISIBLE keeps its
        // space, so the row layout does not shift.
        if (item.logCount + item.warningCount > 0) {
            holder.redPointView.setVisibility(View.VISIBLE);
        } else {
            holder.redPointView.setVisibility(View.INVISIBLE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconView;
        private TextView titleView;
        private TextView hintView;
        private TextView hintTimeView;
        private ImageView redPointView;
        private TextView deleteView;
        private LinearLayout layoutRoot;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.si_left_img);
            titleView = itemView.findViewById(R.id.si_title);
            hintView = itemView.findViewById(R.id.si_hint);
            hintTimeView = itemView.findViewById(R.id.si_hint_time);
            redPointView = itemView.findViewById(R.id.si_right_red_point);
            deleteView = itemView.findViewById(R.id.item_delete);
            layoutRoot = itemView.findViewById(R.id.si_layoutRoot);

            layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null && getAdapterPosition() >= 0) {
                        itemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SwipeMenuLayout)itemView).closeMenu();
                    if (itemClickListener != null && getAdapterPosition() >= 0) {
                        itemClickListener.onDeleteClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Both callbacks receive the tapped view and the row's adapter position. The caller checks
     * that the position is non-negative before calling.
     */
    public interface ItemClickListener{
        void onItemClick(View view, int adapterPosition);
        void onDeleteClick(View view, int adapterPosition);
    }
}
