/*
 * Renders one switch device of a room as a row with up to two switch channels and reports taps and
 * toggles to a listener. onBindViewHolder first sets enabled state and offline tips from isActive,
 * then, only when the item's data is exactly an ISwitchEntity, shows one or two switch buttons
 * according to the number of changers and sets their checked state and names. Checked state is set
 * without firing change events, so a bind does not reach the listener as a user toggle. The holder
 * passes row clicks and each switch's toggle, with its channel index and adapter position, to the
 * listener set by setOnDevItemListener.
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

/**
 * ==============================================
 * 描    述 : 开关
 */
public class RoomSwitch2ItemViewBinder extends ItemViewBinder<DeviceForRoomInfo, RoomSwitch2ItemViewBinder.ViewHolder> {

    /**
     * Loaded from the app component on the first bind, then kept for later binds.
     */
    private ImageLoader imageLoader;
    /**
     * May be null; every holder callback checks before calling it.
     */
    private OnSwitchListener listener;

    /**
     * Takes effect for existing rows too, since each callback reads this field when it fires.
     */
    public void setOnDevItemListener(OnSwitchListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_smarthome_dev_switch2, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull DeviceForRoomInfo item) {
        // Obtained lazily because the binder has no context until the first holder is bound.
        if(imageLoader == null){
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        }
        // The holder remembers the item it shows; each rebind replaces it.
        holder.deviceInfo = item;

        //设备状态
        holder.itemView.setEnabled(item.isActive());
        // Both channels' icons and names take the same enabled state as the whole row.
        holder.icon1.setEnabled(item.isActive());
        holder.name1.setEnabled(item.isActive());
        holder.icon2.setEnabled(item.isActive());
        holder.name2.setEnabled(item.isActive());

        // Offline shows both tips and disables both switches; online hides both tips and enables
        // both switches. The tips' text is not set here, so it comes from the layout.
        if(!item.isActive()){
            holder.tips1.setVisibility(View.VISIBLE);
            holder.tips2.setVisibility(View.VISIBLE);
            holder.switchButton1.setEnabled(false);
            holder.switchButton2.setEnabled(false);
        }else {
            holder.tips1.setVisibility(View.GONE);
            holder.tips2.setVisibility(View.GONE);
            holder.switchButton1.setEnabled(true);
            holder.switchButton2.setEnabled(true);
        }

        // The class must equal ISwitchEntity exactly, so a subclass is not matched; getData() must
        // not be null here or getClass() throws.
        if(ISwitchEntity.class.equals(item.getData().getClass())){
            ISwitchEntity switchEntity = (ISwitchEntity) item.getData();

            // With no changers the method returns, leaving the switches' visibility and checked
            // state as the previous bind left them.
            if(switchEntity.getChangers() == null || switchEntity.getChangers().size() == 0){
                return;
            }else if(switchEntity.getChangers().size() == 1){
                // A single changer shows only the first switch; this branch sets no names.
                holder.switchButton1.setVisibility(View.VISIBLE);
                holder.switchButton2.setVisibility(View.GONE);
                // Checked when channel 0's status equals OPEN's index; the NoEvent setter leaves
                // the change listener unfired, so binding does not report a toggle.
                holder.switchButton1.setCheckedImmediatelyNoEvent(
                        switchEntity.getSwitchStatusbyIndex(0) == ISwitchEntity.StatusEnum.OPEN.getIndex());
            }else {
                // Two or more changers show both switches; only channels 0 and 1 are read.
                holder.switchButton1.setVisibility(View.VISIBLE);
                holder.switchButton2.setVisibility(View.VISIBLE);
                //状态
                holder.switchButton1.setCheckedImmediatelyNoEvent(
                        switchEntity.getSwitchStatusbyIndex(0) == ISwitchEntity.StatusEnum.OPEN.getIndex());
                // Channel 1 is checked on the same rule, comparing its status to OPEN's index.
                holder.switchButton2.setCheckedImmediatelyNoEvent(
                        switchEntity.getSwitchStatusbyIndex(1) == ISwitchEntity.StatusEnum.OPEN.getIndex());
                // Names are set only when the room name is non-empty; each channel falls back to
                // the room name when its own name is empty, e.g. switch names empty and Lamp in
                // room Hall give Hall and Lamp.
                if (!TextUtils.isEmpty(item.getRoomName())) {
                    String name1 = TextUtils.isEmpty(switchEntity.getSwitchNamebyIndex(0)) ? item.getRoomName() : switchEntity.getSwitchNamebyIndex(0);
                    String name2 = TextUtils.isEmpty(switchEntity.getSwitchNamebyIndex(1)) ? item.getRoomName() : switchEntity.getSwitchNamebyIndex(1);
                    holder.name1.setText(name1);
                    holder.name2.setText(name2);
                }
            }
        }
    }


    /**
     * Inner class so the listeners can read the binder's current listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name1) TextView name1;
        @BindView(R.id.item_name2) TextView name2;
        @BindView(R.id.item_img1) ImageView icon1;
        @BindView(R.id.item_img2) ImageView icon2;
        @BindView(R.id.item_switch1) SwitchButton switchButton1;
        @BindView(R.id.item_switch2) SwitchButton switchButton2;
        @BindView(R.id.item_tips1) TextView tips1;
        @BindView(R.id.item_tips2) TextView tips2;
        DeviceForRoomInfo deviceInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap on the row reports onSwitchClick with the view and adapter position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onSwitchClick(v,getAdapterPosition());
                    }
                }
            });

            // Channel 0 reports its new checked state; the first argument is the channel index.
            switchButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(listener != null){
                        listener.onSwitchChanged(0, isChecked, getAdapterPosition());
                    }
                }
            });

            // Same as the first switch but reports channel index 1.
            switchButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(listener != null){
                        listener.onSwitchChanged(1, isChecked, getAdapterPosition());
                    }
                }
            });
        }
    }

}
