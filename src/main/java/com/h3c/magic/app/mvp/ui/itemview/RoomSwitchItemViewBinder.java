/*
 * Renders a device in a room as a list row with a name, icon, offline tip and one or two switches,
 * and reports taps and switch toggles to a listener. onCreateViewHolder inflates the row, and the
 * holder wires handlers that read the binder's listener field at event time, so a listener set
 * later still takes effect. onBindViewHolder first resets the enabled and visible state from
 * item.isActive(). Then, only when the item's data is exactly of class ISwitchEntity, it shows one
 * or two switches and sets their states without firing change events.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.ISwitchEntity;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnSwitchListener;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.kyleduo.switchbutton.SwitchButton;

import me.drakeet.multitype.ItemViewBinder;

public class RoomSwitchItemViewBinder extends ItemViewBinder<DeviceForRoomInfo, RoomSwitchItemViewBinder.ViewHolder>
{
    /**
     * Shared by all holders of this binder; while null, taps and toggles are dropped.
     */
    private OnSwitchListener listener;
    /**
     * Fetched on the first bind from the app component of the holder's context.
     */
    private ImageLoader imageLoader;

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.item_img)
        ImageView icon;
        @BindView(R.id.item_switch1)
        SwitchButton switchButton1;
        @BindView(R.id.item_switch2)
        SwitchButton switchButton2;
        @BindView(R.id.item_tips)
        TextView tips;

        /**
         * Replaced on every bind with the item now shown in this row.
         */
        DeviceForRoomInfo item;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // Must run before the listeners below, since the view fields stay null until binding
            // fills them.
            butterknife.ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                    {
                        // The position is read when the click happens, not the one the row had
                        // when it was bound.
                        listener.onSwitchClick(view, getAdapterPosition());
                    }
                }
            });

            switchButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(listener != null)
                    {
                        // The first argument tells the switches apart: 0 for the first, 1 for the
                        // second.
                        listener.onSwitchChanged(0, isChecked, getAdapterPosition());
                    }
                }
            });

            switchButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(listener != null)
                    {
                        listener.onSwitchChanged(1, isChecked, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns callbacks off.
     */
    public void setOnDevItemListener(OnSwitchListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because RecyclerView adds the row to the container itself.
        return new ViewHolder(inflater.inflate(R.layout.item_smarthome_dev_switch1, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceForRoomInfo item) {
        if (imageLoader == null)
        {
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        }

        holder.item = item;

        // Both branches below set every enabled and visible flag, because a recycled holder may
        // still carry the previous item's state.
        holder.itemView.setEnabled(item.isActive());
        holder.icon.setEnabled(item.isActive());
        holder.name.setEnabled(item.isActive());
        if (!item.isActive())
        {
            holder.tips.setVisibility(View.VISIBLE);
            holder.tips.setText(holder.itemView.getContext().getText(R.string.offline));
            holder.switchButton1.setEnabled(false);
            holder.switchButton2.setEnabled(false);
        }
        else
        {
            holder.tips.setVisibility(View.GONE);
            holder.switchButton1.setEnabled(true);
            holder.switchButton2.setEnabled(true);
        }

        // equals on classes matches only ISwitchEntity itself, not a subclass; in that case the
        // switches keep whatever state this holder had before.
        if (ISwitchEntity.class.equals(item.getData().getClass())) {
            ISwitchEntity entity = (ISwitchEntity) item.getData();

            // With no changers the method returns here, so switch visibility, checked state and
            // name are left as they were.
            if (entity.getChangers()==null||entity.getChangers().size()==0){
                return;
            }

            if (entity.getChangers().size() == 1) {
                holder.switchButton1.setVisibility(View.VISIBLE);
                holder.switchButton2.setVisibility(View.GONE);
                // setCheckedImmediatelyNoEvent sets the state without animation and without
                // calling the OnCheckedChangeListener, so binding does not report a toggle back to
                // the listener. A status equal to OPEN's index shows as checked.
                holder.switchButton1.setCheckedImmediatelyNoEvent((entity.getSwitchStatusbyIndex(0) == ISwitchEntity.StatusEnum.OPEN.getIndex()));
                // The name is set only for single-switch rows with a non-empty room name. The
                // switch's own name at index 0 wins when it is non-empty. If it is empty and the
                // room name is "Kitchen", the row shows "Kitchen".
                if (!TextUtils.isEmpty(item.getRoomName())) {
                    //通用开关控制其内部名称(属性)
                    String name = TextUtils.isEmpty(entity.getSwitchNamebyIndex(0)) ? item.getRoomName() : entity.getSwitchNamebyIndex(0);
                    holder.name.setText(name);
                }
            } else {
                // For two or more changers, both switches show the statuses at indices 0 and 1.
                // Any further changer has no control in this row, and the name is not set here.
                holder.switchButton1.setVisibility(View.VISIBLE);
                holder.switchButton2.setVisibility(View.VISIBLE);
                holder.switchButton1.setCheckedImmediatelyNoEvent((entity.getSwitchStatusbyIndex(0) == ISwitchEntity.StatusEnum.OPEN.getIndex()));
                holder.switchButton2.setCheckedImmediatelyNoEvent((entity.getSwitchStatusbyIndex(1) == ISwitchEntity.StatusEnum.OPEN.getIndex()));
            }
        }
    }
}
