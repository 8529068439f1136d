/*
 * Shows a list of CameraBean items as image cells. Each bean's viewType picks the cell: 0 gives an
 * empty "add" cell and any other value gives a photo cell with a delete control. Only beans with
 * viewType 1 have their url loaded into the photo, through the app component's ImageLoader. Taps
 * on the add image, a photo or its delete area go to the OnCamareClickListener, if one is set,
 * together with the tapped position and bean.
 */
package com.h3c.magic.app.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CameraRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnCamareClickListener clickListener;
    /**
     * The caller's list is stored as given, not copied. Later changes to it show up on the next
     * bind, and item count and type are read from it each time.
     */
    private List<CameraBean> beans;

    public CameraRecyclerAdapter(List<CameraBean> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout is chosen by viewType. For example, a bean with viewType 1 or 2 gets
        // item_photo_add, and a bean with viewType 0 gets item_photo_add_empty.
        if (viewType != 0) {
            return new PhotoViewHolder(inflater.inflate(R.layout.item_photo_add, parent, false));
        } else {
            return new AddViewHolder(inflater.inflate(R.layout.item_photo_add_empty, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own viewType is returned as the adapter view type. That value is what
        // onCreateViewHolder and onBindViewHolder branch on.
        return beans.get(position).viewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Only viewType 1 binds an image. Add cells need no data, so type 0 is left unbound.
        if (itemViewType == 1) {
            // Any exception while getting the loader or loading the image is caught and dropped.
            // The cell keeps whatever its layout or earlier bind left in it.
            try {
                if (imageLoader == null) {
                    // The loader is fetched once, on the first photo bind, from the item view's
                    // context, and then reused for later binds.
                    imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
                }

                PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
                CameraBean bean = beans.get(position);
                // A null or empty url skips loading, so a recycled photo cell may still show an
                // earlier image.
                if (!TextUtils.isEmpty(bean.url)) {

                    ImageLoader imageLoader = this.imageLoader;
                    Context context = holder.itemView.getContext();

                    CommonImageConfigImpl.Builder builder = CommonImageConfigImpl.newBuilder();
                    builder.setUrl(bean.url);
                    builder.setCacheHeight(R.drawable.public_camera_add);
                    builder.setCacheWidth(R.drawable.public_camera_add);
                    builder.setImageView(photoHolder.imageView);
                    imageLoader.loadImage(context, builder.build());
                }
            } catch (Exception e) {

            }

        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public AddViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_photo);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns a negative value when the holder has been removed
                    // or its position is not yet known. The check ignores taps in that state.
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onAddClick();
                    }
                }
            });
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        RelativeLayout deleteView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_photo);
            deleteView = itemView.findViewById(R.id.rl_item_delete_photo);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        // The position is read when the tap happens, not when the row was bound.
                        // The bean passed to the listener therefore matches the list as it is now.
                        clickListener.onPhotoClick(getAdapterPosition(), beans.get(getAdapterPosition()));
                    }
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onDeleteClick(getAdapterPosition(), beans.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public void setOnCamareClickListener(OnCamareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onAddClick fires from an add cell. onDeleteClick and onPhotoClick fire from a photo cell
     * with that cell's current position and bean.
     */
    public interface OnCamareClickListener {
        void onAddClick();

        void onDeleteClick(int position, CameraBean bean);

        void onPhotoClick(int position, CameraBean bean);
    }

}
