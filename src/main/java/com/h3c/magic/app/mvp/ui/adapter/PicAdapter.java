/*
 * Shows background pictures as rounded, centre-cropped images loaded with Glide, and marks the
 * selected one with a check view. setItems replaces the list and sets the selection to the first
 * entity flagged selected. Tapping a row records its position as selected and passes the entity
 * and position to the OnItemClickListener.
 */
package com.h3c.magic.app.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.magic.commonsdk.utils.Utils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {

    private OnItemClickListener itemClickListener;
    private List<BackgroundEntity> items = new ArrayList<>();
    private ImageLoader imageLoader;
    private Context context;
    /**
     * -1 means no row is selected, so no row shows its check.
     */
    private int selectedPosition = -1;

    public PicAdapter(Context context) {
        this.context = context;

        if (imageLoader == null) {
            imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        }
    }

    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PicViewHolder(inflater.inflate(R.layout.item_pic_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
        BackgroundEntity entity = items.get(position);

        // An empty url skips loading, so a recycled row may keep an earlier picture.
        if (!TextUtils.isEmpty(entity.picUrl)) {
            // A failed or null load shows shape_default_bg. The transforms apply in order: centre
            // crop first, then corners of 8dp converted to pixels.
            Glide.with(context)
                    .load(entity.picUrl)
                    .error(R.drawable.shape_default_bg)
                    .fallback(R.drawable.shape_default_bg)
                    .transform(new CenterCrop()
                            , new RoundedCorners((int)Utils.dp2px(context, 8)))
                    .into(holder.imageView);
        }

        if (selectedPosition == position) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check's space in the layout, so rows do not shift when the
            // selection changes.
            holder.checkView.setVisibility(View.INVISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field changes here, with no notify call. Check marks on screen update
                // only when rows are next bound.
                PicAdapter.this.selectedPosition = holder.getAdapterPosition();

                if (itemClickListener != null) {
                    // The entity is the one captured when the row was bound, while the position is
                    // read when the tap happens.
                    itemClickListener.onItemClick(entity, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<BackgroundEntity> items) {
        // A null list is ignored, and both the old list and the old selection stay in place.
        if (items == null) {
            return;
        }
        // The selection is reset, then the first flagged entity wins. For example, flags [false,
        // true, true] give selectedPosition 1, and no flags leave it at -1. This method does not
        // notify the adapter itself.
        selectedPosition = -1;
        this.items = items;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                selectedPosition = i;
                break;
            }
        }
    }


    class PicViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView checkView;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bg_item_iv_image);
            checkView = itemView.findViewById(R.id.bg_item_iv_check);
        }

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(BackgroundEntity entity, int position);
    }
}
