/*
 * Renders each ShareMamageDevEntity as a row in a MultiType RecyclerView list. onCreateViewHolder
 * inflates the row and attaches its tap handler once, and onBindViewHolder fills the background,
 * title, share count and picture from the item. The click listener is shared by all rows and read
 * only at tap time, so setting it after rows are bound still takes effect.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds one device the user shares with others: its picture, name and how many users it is shared
 * with. A tap goes to the listener set through setItemClickListener.
 */
public class ShareManageItemViewBinder extends ItemViewBinder<ShareMamageDevEntity, ShareManageItemViewBinder.ViewHolder> {
    /**
     * Null until setItemClickListener is called; taps are ignored while it is null.
     */
    private ClickListener clickListener;

    public void setItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.login_shareset_manage_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShareMamageDevEntity item) {
        // backgroundType picks the top, plain, bottom or radius ripple drawable for 0 to 3, as in
        // ShareAcceptItemViewBinder.
        switch (item.backgroundType) {
            // A value outside 0 to 3 sets nothing, so a recycled row keeps the background it had
            // before.
            case 0:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background_top);
                break;

            case 1:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background);
                break;

            case 2:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background_bottom);
                break;

            case 3:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background_radius);
                break;
        }
        holder.tvTitle.setText(item.gwName);
        // The hint stays empty, and its view hidden, unless bindCount is above 0. For example,
        // bindCount 3 formats device_shared_count with the String "3" and shows it.
        String hintText = "";
        if (item.getBindCount() > 0) {
            hintText = String.format(holder.itemView.getContext().getResources().getString(R.string.device_shared_count), item.getBindCount() + "");
        }
        holder.tvHintText.setVisibility(hintText.equals("") ? View.GONE : View.VISIBLE);
        holder.tvHintText.setText(hintText);
        // Loads picUrl into the image, with the default device icon as the fallback picture.
        AppUtil.loadImageWithFallback(holder.ivItemImg, R.drawable.public_icon_device_default, item.picUrl, null);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRoot;
        ImageView ivItemImg;
        TextView tvTitle;
        TextView tvHintText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.root_ll);
            ivItemImg = itemView.findViewById(R.id.item_img);
            tvTitle = itemView.findViewById(R.id.item_title);
            tvHintText = itemView.findViewById(R.id.item_title_hint);
            // Attached once per holder; the position is read on each tap, so it follows the row
            // after items move.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A negative adapter position means the row was removed, so no callback fires.
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
