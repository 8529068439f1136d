/*
 * Renders one air-conditioner device as a list row. The holder is inflated from its layout and
 * binds its views once. Each bind then shows a fixed label, a fixed icon, the on/off state and the
 * set temperature, read from the device's attribute status.
 */
package com.h3c.magic.app.mvp.ui.itemview;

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
import com.h3c.app.sdk.entity.AirConEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnAirCondItemListener;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.kyleduo.switchbutton.SwitchButton;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 空调
 *
 */

public class AirCondItemViewBinder extends ItemViewBinder<DeviceEntity, AirCondItemViewBinder.ViewHolder> {

    private ImageLoader imageLoader;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_air_cond, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceEntity item) {
        // The image loader is fetched from the app component on the first bind only and kept for
        // all later binds.
        if (imageLoader == null)
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        holder.entity = item;
        holder.name.setText("kong tiao");
        // The attribute status must be an AirConEntity or the cast throws. The switch is set
        // without animation and without firing its change listener, so a bind never looks like a
        // user toggle.
        holder.switchButton.setCheckedImmediatelyNoEvent(((AirConEntity) item.getAttributeStatus()).getWorkStatus() == AirConEntity.WorkStatusEnum.OPEN.getIndex());
        holder.icon.setImageResource(R.drawable.dev_kt_on);
        // Appends the Celsius sign, so a set temperature of 26 shows as 26℃.
        holder.temp.setText(((AirConEntity) item.getAttributeStatus()).getSetTemp() + "℃");
    }

    public void setOnDevItemListener(OnAirCondItemListener onItemListener) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.item_img)
        ImageView icon;
        @BindView(R.id.item_switch)
        SwitchButton switchButton;
        @BindView(R.id.item_temp)
        TextView temp;
        /**
         * Holds the bound item so code that has only the holder can reach its device.
         */
        DeviceEntity<AirConEntity> entity;

        /**
         * Binding here means each holder looks its views up once, at creation, rather than on
         * every bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
