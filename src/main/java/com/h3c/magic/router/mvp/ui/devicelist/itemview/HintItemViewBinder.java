/*
 * Shows a hint row with a title and an optional right-hand text, and reports taps on that text
 * only. Each holder finds both text views by id. onBindViewHolder sets the title and shows the
 * right text only when it is non-empty. Taps reach the listener set through
 * setOnHintItemClickListener, which is read at tap time.
 */
package com.h3c.magic.router.mvp.ui.devicelist.itemview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;

import me.drakeet.multitype.ItemViewBinder;

public class HintItemViewBinder extends ItemViewBinder<SelectItemBean, HintItemViewBinder.ViewHolder> {

    public interface OnHintItemClickListener {
        /**
         * Receives the whole row, the tapped right-text view and the row's adapter position.
         */
        void onHintItemClick(View root, View button, int position);
    }

    private OnHintItemClickListener itemClickListener;

    public void setOnHintItemClickListener(OnHintItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView rightText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_hint_title);
            rightText = itemView.findViewById(R.id.item_hint_right_text);
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps when no listener is set, or when the row has no adapter position
                    // (-1) during removal or pending layout.
                    if (itemClickListener != null && getAdapterPosition() >= 0) {
                        itemClickListener.onHintItemClick(itemView, v, getAdapterPosition());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.router_item_hint_si, parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectItemBean item) {
        holder.title.setText(item.title);
        // Null and empty text both hide the view, so a recycled row drops an earlier bean's text.
        if(!TextUtils.isEmpty(item.rightText))
        {
            holder.rightText.setVisibility(View.VISIBLE);
            holder.rightText.setText(item.rightText);
        }
        else
        {
            holder.rightText.setVisibility(View.GONE);
        }
    }
}
