/*
 * Binds a system message card in a RecyclerView list. Each bind tags the row with its adapter
 * position, then shows a bold title, a date label, an image loaded with a fallback drawable, and
 * the content text. Only MessageActivity.TODAY gets a localized label here. Other dates show their
 * first space-separated token. Body taps and delete taps go to two separate listeners, each set by
 * its own setter and skipped while unset.
 */
package com.h3c.magic.message.mvp.ui.binder;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.commonres.view.DontShiftTextView;
import com.h3c.magic.commonres.view.TextBoldSpan;
import com.h3c.magic.message.R;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity;
import com.h3c.magic.message.mvp.ui.bean.MessageSystemBean;

import me.drakeet.multitype.ItemViewBinder;

public class MessageSysIVBinder extends ItemViewBinder<MessageSystemBean, MessageSysIVBinder.ViewHolder> {

    private DeleteClickListener deleteClickListener;
    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }
    private ClickListener clickListener;
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.message_item_sys,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessageSystemBean item) {
        //测试uni传APP自动化用例坐标索引
        IdForTest.setSiCellId(holder.itemView.getContext(), holder.itemView, holder.getAdapterPosition());

        SpannableString spannableString = new SpannableString(item.title);
        // The bold span covers the whole title from index 0 to its length.
        spannableString.setSpan(new TextBoldSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.titleView.setText(spannableString);

        String date = item.date;
        // A null or all-space date leaves dateView with the text a recycled holder last showed.
        if (date != null && date.split(" ").length > 0) {
            if (MessageActivity.TODAY.equals(item.date.split(" ")[0])) {
                holder.dateView.setText(holder.dateView.getContext().getString(R.string.message_today));
            } else {
                // For "YYYY-MM-DD hh:mm" only "YYYY-MM-DD" is shown.
                holder.dateView.setText(item.date.split(" ")[0]);
            }
        }

        int defaultDevice = R.drawable.pic_sysmsg_load;
        AppUtil.loadImageWithFallback(holder.iconView, defaultDevice, item.imageUrl, null);

        holder.contentView.setText(item.content);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView dateView;
        private DontShiftTextView contentView;
        private ImageView iconView;
        private TextView deleteView;
        private LinearLayout bodyLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_messagesys_title);
            dateView = itemView.findViewById(R.id.tv_messagesys_date);
            contentView = itemView.findViewById(R.id.tv_messagesys_content);
            iconView = itemView.findViewById(R.id.iv_messagesys_icon);
            deleteView = itemView.findViewById(R.id.item_delete);
            bodyLayout = itemView.findViewById(R.id.ll_messagesys_body);

            // Only the body layout takes this tap, while the delete view has its own listener
            // below.
            bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored once the row no longer maps to an adapter item, which is
                    // when the position is negative.
                    if (deleteClickListener != null && getAdapterPosition() >= 0) {
                        deleteClickListener.onDeleteClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
