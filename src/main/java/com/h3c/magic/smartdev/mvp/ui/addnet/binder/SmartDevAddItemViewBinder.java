/*
 * Creates rows from a shared layout and fills their two text views from each DeviceForRoomInfo on
 * every bind. Click handlers are set once per view holder rather than per bind, so they read the
 * current adapter position at tap time instead of capturing the bound item.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.smartdev.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One added smart device per row: its name (roomName holds it) and, on the right, its room
 * (roomCode holds the room's name). Taps report the row's adapter position to clickListener.
 */
public class SmartDevAddItemViewBinder extends ItemViewBinder<DeviceForRoomInfo, SmartDevAddItemViewBinder.ViewHolder> {

    /**
     * Null until setClickListener is called; taps before that are ignored.
     */
    private SmartDevAddClickListener clickListener;

    public void setClickListener(SmartDevAddClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new ViewHolder(inflater.inflate(R.layout.smartdev_add_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceForRoomInfo bean) {
        holder.nameText.setText(bean.getRoomName());
        holder.roomText.setText(bean.getRoomCode());
    }

    /**
     * An inner, not static, class, so the click handlers can read the binder's clickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView roomText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_smartdev_name);
            roomText = itemView.findViewById(R.id.tv_smartdev_room);
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 (NO_POSITION) after the row is removed or
                    // while a full data change is still waiting for layout. Such taps are dropped
                    // rather than reported with -1.
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onTitleClick(view, getAdapterPosition());
                    }
                }
            });
            roomText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onRightClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
