/*
 * Renders a date header row in a MultiType RecyclerView list of device messages.
 * onCreateViewHolder inflates the header layout and caches its two text views in ViewHolder, and
 * onBindViewHolder fills them from the bean's date string. The first space-separated token of that
 * string is compared with the TODAY, YESTERDAY and QIANTIAN constants of MessageActivity to pick a
 * localized label. The leading year, month and day characters are parsed to show a weekday name.
 * Row taps are passed to clickListener with the adapter position.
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
import com.h3c.magic.message.mvp.ui.bean.DeviceMessageHeadBean;

import java.util.Calendar;

import me.drakeet.multitype.ItemViewBinder;

public class DeviceMessageHeadIVBinder extends ItemViewBinder<DeviceMessageHeadBean, DeviceMessageHeadIVBinder.ViewHolder> {

    private ClickListener clickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.message_item_message_devhead,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceMessageHeadBean item) {

        String timeStr = item.date;
        // The length test fails only for strings made entirely of spaces, because split drops
        // trailing empty tokens. A null or all-space date leaves both views showing what a
        // recycled holder last had.
        if (timeStr != null && timeStr.split(" ").length > 0) {
            // Only the part before the first space is compared, and a token matching none of the
            // three constants is shown as it is.
            if (MessageActivity.TODAY.equals(item.date.split(" ")[0])) {
                holder.dateView.setText(holder.dateView.getContext().getString(R.string.message_today));
            } else if (MessageActivity.YESTERDAY.equals(item.date.split(" ")[0])) {
                holder.dateView.setText(holder.dateView.getContext().getString(R.string.message_yesterday));
            } else if (MessageActivity.QIANTIAN.equals(item.date.split(" ")[0])) {
                holder.dateView.setText(holder.dateView.getContext().getString(R.string.message_qiantian));
            } else {
                holder.dateView.setText(item.date.split(" ")[0]);
            }
            // These fixed offsets assume the string starts with a four-digit year, two-digit month
            // and two-digit day, each separated by one character, as in "YYYY-MM-DD hh:mm". This
            // parse runs even when a today or yesterday label was chosen. A shorter or non-numeric
            // prefix throws.
            int year = Integer.parseInt(item.date.substring(0, 4));
            int month = Integer.parseInt(item.date.substring(5, 7));
            int day = Integer.parseInt(item.date.substring(8, 10));
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, hence month - 1. The time-of-day fields keep the
            // current time, which does not change the weekday.
            calendar.set(year, month - 1, day);
            int dayForWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the case labels in
            // order.
            switch (dayForWeek) {
                case 1:
                    holder.weekView.setText(holder.dateView.getContext().getString(R.string.Sunday2));
                    break;
                case 2:
                    holder.weekView.setText(holder.dateView.getContext().getString(R.string.Monday2));
                    break;
                case 3:
                    holder.weekView.setText(holder.dateView.getContext().getString(R.string.Tuesday2));
                    break;
                case 4:
                    holder.weekView.setText(holder.dateView.getContext().getString(R.string.Wednesday2));
                    break;
                case 5:
                    holder.weekView.setText(holder.dateView.getContext().getString(R.string.Thursday2));
                    break;
                case 6:
                    holder.weekView.setText(holder.dateView.getContext().getString(R.string.Friday2));
                    break;
                case 7:
                    holder.weekView.setText(holder.dateView.getContext().getString(R.string.Saturday2));
                    break;
                default:
                    break;
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView dateView;
        private TextView weekView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            View lineView = itemView.findViewById(R.id.head_v_line);
            dateView = itemView.findViewById(R.id.item_tv_date);
            weekView = itemView.findViewById(R.id.item_tv_week);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is negative (NO_POSITION) while the row is not bound to
                    // an adapter item, so such taps are dropped.
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
