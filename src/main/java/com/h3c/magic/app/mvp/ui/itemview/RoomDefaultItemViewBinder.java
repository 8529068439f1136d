/*
 * Renders a device of a room that has no richer row type as a plain list row with name, icon and
 * an offline hint. onCreateViewHolder inflates the default layout; onBindViewHolder copies the
 * room name and isActive state into the views. A tap anywhere on the row is passed, with its
 * adapter position, to the listener set by setOnDevItemListener, if any.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnDefaultListener;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.multitype.ItemViewBinder;

public class RoomDefaultItemViewBinder extends ItemViewBinder<DeviceForRoomInfo, RoomDefaultItemViewBinder.ViewHolder> {

    /**
     * Obtained from the app component on the first bind and reused afterwards.
     */
    private ImageLoader imageLoader;
    private OnDefaultListener listener;

    /**
     * Can be called before or after rows exist, since the holder's click handler reads this field
     * each time it fires.
     */
    public void setOnDevItemListener(OnDefaultListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_smarthome_dev_default, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull DeviceForRoomInfo item) {
        if(imageLoader == null){
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        }
        holder.deviceInfo = item;
        //名称
        if (!TextUtils.isEmpty(item.getRoomName())) {
            // An empty room name leaves the previous text in place on a recycled row.
            holder.name.setText(item.getRoomName());
        }

        //设备状态
        holder.itemView.setEnabled(item.isActive());
        holder.icon.setEnabled(item.isActive());
        holder.name.setEnabled(item.isActive());

        // Offline rows show the offline string; online rows hide the tips, so each bind resets the
        // tip's visibility.
        if(!item.isActive()){
            holder.tips.setVisibility(View.VISIBLE);
            holder.tips.setText(holder.itemView.getContext().getText(R.string.offline));
        }else {
            holder.tips.setVisibility(View.GONE);
        }

    }


    /**
     * Inner class so the click handler can reach the binder's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name) TextView name;
        @BindView(R.id.item_img) ImageView icon;
        @BindView(R.id.item_tips) TextView tips;
        DeviceForRoomInfo deviceInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reports the adapter position, which can be RecyclerView.NO_POSITION if the row is no
            // longer in the adapter when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onDefaultClick(v,getAdapterPosition());
                    }
                }
            });
        }
    }
}
