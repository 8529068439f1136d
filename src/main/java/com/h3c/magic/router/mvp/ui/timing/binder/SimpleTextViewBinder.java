/*
 * Binds a plain text row in a multitype list. The row shows its Bean's text, or hides the text
 * view when there is no text. A tap on the text is reported through clickListener by adapter
 * position, and only while the holder is still attached to a position.
 */
package com.h3c.magic.router.mvp.ui.timing.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

import me.drakeet.multitype.ItemViewBinder;

public class SimpleTextViewBinder extends ItemViewBinder<SimpleTextViewBinder.Bean, SimpleTextViewBinder.ViewHolder> {
    private ClickListener clickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.router_timing_text_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean item) {
        // The text view is hidden for both null and "" text, and shown again on a later bind,
        // because recycled holders keep their old visibility.
        if (TextUtils.isEmpty(item.text)) {
            holder.tvText.setVisibility(View.GONE);
        } else {
            holder.tvText.setVisibility(View.VISIBLE);
            holder.tvText.setText(item.text);
        }
    }

    /**
     * An inner class so that clickText can read the binder's clickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_text)
        TextView tvText;
        @BindView(R2.id.item_divider)
        View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_text)
        void clickText(View view) {
            // Position -1 means the row is no longer in the adapter, so the click is ignored.
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public static class Bean {
        public String text;
    }
}
