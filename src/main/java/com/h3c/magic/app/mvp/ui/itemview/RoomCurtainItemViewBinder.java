/*
 * Renders one curtain device of a room as a list row and reports the user's taps and seek-bar
 * releases to a listener. The list calls onCreateViewHolder to inflate the row, then
 * onBindViewHolder for each item to copy name, online state and open ratio into the holder's
 * views. The holder keeps the bound item and sends clicks and the final seek-bar value, with the
 * adapter position, to the listener set by setOnDevItemListener. The listener may be set at any
 * time, since each callback reads the field when it fires.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CurtainEntity;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnCurtainListener;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.multitype.ItemViewBinder;

public class RoomCurtainItemViewBinder extends ItemViewBinder<DeviceForRoomInfo, RoomCurtainItemViewBinder.ViewHolder> {

    /**
     * Fetched lazily on the first bind from the app component of the row's context, then kept for
     * all later binds.
     */
    private ImageLoader imageLoader;
    /**
     * May stay null; every callback in the holder checks it before calling.
     */
    private OnCurtainListener listener;

    public void setOnDevItemListener(OnCurtainListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_smarthome_dev_curtain, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull DeviceForRoomInfo item) {
        if(imageLoader == null){
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        }
        // The holder keeps the item it currently shows; a recycled holder is overwritten on each
        // bind.
        holder.deviceInfo = item;
        //名称
        if (!TextUtils.isEmpty(item.getRoomName())) {
            // With an empty room name the text is not set, so a recycled row keeps whatever name
            // it showed before.
            holder.name.setText(item.getRoomName());
        }

        //设备状态
        holder.itemView.setEnabled(item.isActive());
        // Row, icon and name all follow isActive, so an offline device's row is drawn disabled.
        holder.icon.setEnabled(item.isActive());
        holder.name.setEnabled(item.isActive());

        // Offline rows show the offline text and lock the seek bar; online rows hide the tips and
        // unlock it, so each bind resets both states.
        if(!item.isActive()){
            holder.tips.setVisibility(View.VISIBLE);
            holder.tips.setText(holder.itemView.getContext().getText(R.string.offline));
            holder.curtainSb.setEnabled(false);
        }else {
            holder.tips.setVisibility(View.GONE);
            holder.curtainSb.setEnabled(true);
        }



        //状态
        if (item != null && item.getData() != null) {
            // Only CurtainEntity data moves the seek bar; other data or null data leaves its
            // progress as it was.
            if (item.getData() instanceof CurtainEntity){
                CurtainEntity entity = (CurtainEntity) item.getData();
                // When the curtain mode equals 1 the progress is not updated from the open ratio.
                if(1 != entity.getCurtain_mode()){
                    holder.curtainSb.setProgress(entity.getOpenRatio());
                }
            }
        }
    }


    /**
     * Inner, not static, so its callbacks can read the binder's current listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name) TextView name;
        @BindView(R.id.item_img) ImageView icon;
        @BindView(R.id.item_cursb) SeekBar curtainSb;
        @BindView(R.id.item_tips) TextView tips;
        DeviceForRoomInfo deviceInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the listeners below, since the view fields are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);

            // Both the icon and the whole row report onCurtainClick, each passing the view that
            // was tapped.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onCurtainClick(v,getAdapterPosition());
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onCurtainClick(v,getAdapterPosition());
                    }
                }
            });

            curtainSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // The value is reported only when the user lets go, so one drag sends one progress
                // value rather than one per step.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if(listener != null){
                        listener.onCurtainChanged(seekBar.getProgress(), getAdapterPosition());
                    }
                }
            });
        }
    }



}
