/*
 * Binds header rows of a MultiType list to a layout that has a vertical line and a date label.
 * Each bind sets the line's visibility from the bean. It then shows the first space-separated
 * token of the date, or a localized today string when that token equals MessageActivity.TODAY. Row
 * clicks are passed, with the adapter position, to a listener that the binder holds and all of its
 * view holders share.
 */
package com.h3c.magic.message.mvp.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.message.R;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity;
import com.h3c.magic.message.mvp.ui.bean.MessageDeviceHeadBean;

import me.drakeet.multitype.ItemViewBinder;

public class MessageDeviceHeadIVBinder extends ItemViewBinder<MessageDeviceHeadBean, MessageDeviceHeadIVBinder.ViewHolder> {

    private ClickListener clickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.message_item_message_devhead, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessageDeviceHeadBean bean) {
        if (bean.visible) {
            holder.headLine.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the row layout does not shift
            // from one bean to the next.
            holder.headLine.setVisibility(View.INVISIBLE);
        }
        // A date of exactly one space splits to an empty array, so the length check keeps the
        // index read below from failing; for "a b" the label shows "a".
        if (bean.date != null && bean.date.split(" ").length > 0) {
            // The day part of the date is replaced by a "today" label when it matches
            if (MessageActivity.TODAY.equals(bean.date.split(" ")[0])) {
                holder.dateView.setText(holder.dateView.getContext().getString(R.string.message_today));
            } else {
                holder.dateView.setText(bean.date.split(" ")[0]);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View headLine;
        private TextView dateView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headLine = itemView.findViewById(R.id.head_v_line);
            dateView = itemView.findViewById(R.id.item_tv_date);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener == null) {
                        return;
                    }
                    // Skips clicks while the row has no adapter position, which RecyclerView
                    // reports as a negative value.
                    if (getAdapterPosition() >= 0) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
