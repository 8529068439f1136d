/*
 * Binds one device message row in a timeline-style RecyclerView list. Each bind sets the connector
 * lines above and below the row from the bean's group-first and group-last flags, shows the hour
 * and minute of the message time, and sets the message text while resizing its view to fit. A tap
 * either toggles focus on the message view or focuses it and reports the adapter position to
 * clickListener. Which of the two happens depends on the message view's current text color.
 */
package com.h3c.magic.message.mvp.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonres.view.DontShiftTextView;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.message.R;
import com.h3c.magic.message.mvp.ui.bean.DeviceMessageBean;

import me.drakeet.multitype.ItemViewBinder;

public class DeviceMessageIVBinder extends ItemViewBinder<DeviceMessageBean, DeviceMessageIVBinder.ViewHolder> {

    private ClickListener clickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.message_item_message_device,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceMessageBean item) {

        // INVISIBLE rather than GONE keeps each line's space in the layout. The first row of a
        // group draws no line above it, and the last row draws none below.
        if (item.isGroupFirst) {
            holder.lineUpView.setVisibility(View.INVISIBLE);
        } else {
            holder.lineUpView.setVisibility(View.VISIBLE);
        }
        if (item.isGroupLast) {
            holder.lineDownView.setVisibility(View.INVISIBLE);
            holder.lineDownView2.setVisibility(View.INVISIBLE);
        } else {
            holder.lineDownView.setVisibility(View.VISIBLE);
            holder.lineDownView2.setVisibility(View.VISIBLE);
        }

        String timeStr = item.msgTime;
        String temp = "";
        // The hour and minute come from the second space-separated token, so "12:34:56" becomes
        // "12:34". With no second token, or one shorter than five characters, timeView keeps the
        // text of a recycled row.
        if (timeStr != null && timeStr.split(" ").length > 1) {
            temp = timeStr.split(" ")[1];
        }
        if (temp != null && temp.length() >= 5) {
            holder.timeView.setText(temp.substring(0, 5));
        }

        // The height is set on every bind, so a holder reused from a longer or shorter message is
        // resized to the new text.
        ViewGroup.LayoutParams params = holder.messageView.getLayoutParams();
        holder.messageView.setText(item.message);
        // size the message view to the text laid out at a fixed width of 267dp
        params.height = holder.messageView.getTextHeightForWidth(Utils.dp2px(holder.messageView.getContext(), 267.0F));
        holder.messageView.setLayoutParams(params);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private DontShiftTextView messageView;
        private ImageView lineUpView;
        private ImageView lineDownView;
        private ImageView lineDownView2;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.item_tv_hourminute);
            messageView = itemView.findViewById(R.id.item_tv_message);
            lineUpView = itemView.findViewById(R.id.item_iv_msglineup);
            lineDownView = itemView.findViewById(R.id.item_iv_msglinedown);
            lineDownView2 = itemView.findViewById(R.id.item_iv_msglinedown2);
            ImageView iconView = itemView.findViewById(R.id.item_iv_msgicon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text color acts as a mode switch. With dark_text_color a tap only
                    // toggles the message view's focus. With any other color the tap focuses the
                    // view and also forwards the tap.
                    if (messageView.getCurrentTextColor() == messageView.getResources().getColor(R.color.dark_text_color)) {
                        if (messageView.isFocused()) {
                            messageView.clearFocus();
                        } else {
                            messageView.requestFocus();
                        }
                    } else {
                        messageView.requestFocus();
                        // Negative adapter positions (NO_POSITION) are skipped, as is a tap when
                        // no listener is held.
                        if (clickListener != null && getAdapterPosition() >= 0) {
                            clickListener.onItemClick(view, getAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
