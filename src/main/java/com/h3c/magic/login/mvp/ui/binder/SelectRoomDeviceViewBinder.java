/*
 * Renders DeviceForRoomInfo entries in a multitype list as rows with a title, a room hint, an icon
 * and a checkbox, and lets the user toggle selection up to a cap. The selection state lives in
 * each item's selected field, not in the checkbox, so it survives view recycling and setChecked
 * only mirrors it. Both a tap on the row and a tap on the checkbox change that field. Each of them
 * first calls hasReachedSelectLimit, which counts selected items across the whole adapter list,
 * before it allows a new selection.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.commonres.utils.SmartDeviceUtil;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.multitype.ItemViewBinder;

public class SelectRoomDeviceViewBinder extends ItemViewBinder<DeviceForRoomInfo, SelectRoomDeviceViewBinder.ViewHolder> {

    public void setClickListener(ClickListener clickListener) {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder viewHolder =new ViewHolder(inflater.inflate(R.layout.login_room_item_devicer, parent, false));

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final DeviceForRoomInfo info) {
        // The room name is used when position is below 1 or label is empty. For example, position
        // 0 with a label still shows the room name, while position 2 with a label shows the label.
        if(info.position<1||TextUtils.isEmpty(info.label)) {
            holder.itemTitle.setText(info.getRoomName());
        } else {
            holder.itemTitle.setText(info.getLabel());
        }

        // An empty room code falls back to the room_default string, so the hint never stays blank.
        if(TextUtils.isEmpty(info.getRoomCode())) {
            holder.itemTitleHint.setText(
                    holder.itemView.getContext().getResources().getString(R.string.room_default));
        } else {
            holder.itemTitleHint.setText(info.getRoomCode());
        }
        // The icon is chosen from floor and position. The image's enabled state follows isActive.
        int resId = SmartDeviceUtil.getSmartDeviceIcon(info.getFloor(), info.getPosition());
        holder.itemImage.setBackgroundResource(resId);
        holder.itemImage.setEnabled(info.isActive());
        holder.itemCheckBox.setChecked(info.selected);
        // Listeners are set again on every bind and capture this info, so a recycled holder always
        // acts on the item currently bound to it.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting is always allowed. Selecting is refused with a toast once the limit
                // is reached, and info.selected stays unchanged.
                if(!info.selected && hasReachedSelectLimit()) {
                    ArmsUtils.makeText(holder.itemView.getContext(), holder.itemView.getContext().getResources().getString(R.string.room_select_devices_max));

                } else {
                    info.selected = !info.selected;
                    holder.itemCheckBox.setChecked(info.selected);
                }
            }
        });

        holder.itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes not made by a touch on the checkbox itself are ignored. These include
                // setChecked during binding and from the row click, so those paths neither recheck
                // the limit nor overwrite info.selected.
                if (!buttonView.isPressed()) {
                    return;
                }

                // The count still excludes this item, because info.selected is only set in the
                // else branch. At the limit the box is reverted and the model keeps its previous
                // value.
                if(isChecked && hasReachedSelectLimit()) {
                    holder.itemCheckBox.setChecked(!isChecked);
                    ArmsUtils.makeText(holder.itemView.getContext(), holder.itemView.getContext().getResources().getString(R.string.room_select_devices_max));

                } else {
                    info.selected = isChecked;
                }
            }
        });



    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_title_hint)
        TextView itemTitleHint;
        @BindView(R2.id.ll_item)
        View view;
        @BindView(R2.id.item_title)
        TextView itemTitle;
        @BindView(R2.id.item_img)
        ImageView itemImage;
        @BindView(R2.id.item_checkbox)
        CheckBox itemCheckBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Whether 64 or more devices in the list are already selected.
     */
    private boolean hasReachedSelectLimit() {
        int curSelNum = 0;
        // The whole adapter list is scanned on every call, skipping nulls and items of other
        // types, so the cost grows with the list size.
        for (int i = 0; i < getAdapter().getItems().size(); i++) {
            Object item = getAdapter().getItems().get(i);
            if (item == null || !(item instanceof DeviceForRoomInfo)) {
                continue;
            }
            if (((DeviceForRoomInfo) item).isSelected()) {
                curSelNum++;
            }
        }
        // Only the selected flags are counted, not the checkbox states, so a row counts once its
        // info.selected has changed.
        return curSelNum >= 64;
    }

}
