/*
 * Renders DeviceSetEntity items in a MultiType list. Each row shows the device name as its title,
 * with the hint and right text cleared, and a left icon chosen by device type whose enabled state
 * follows the online flag. setClickListener supplies the callback the holder uses for row and
 * delete taps, always with the current adapter position.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.model.entity.DeviceSetEntity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.multitype.ItemViewBinder;

public class SelectDeviceItemViewBinder extends ItemViewBinder<DeviceSetEntity, SelectDeviceItemViewBinder.ViewHolder> {
    private ImageLoader imageLoader;
    private ClickListener clickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new ViewHolder(layoutInflater.inflate(R.layout.login_adminset_device_item, parent, false));
    }

    /**
     * Replaces any earlier listener, and passing null silences all row and delete taps.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final DeviceSetEntity entity) {
        // holder.si is declared as SelectItemAdmin, and the assignment shows it is a kind of
        // SelectItem.
        SelectItem item = holder.si;
        item.setType(0);
        item.setTitle(entity.deviceName);
        item.setHint(null);
        item.setRightText(null);
        item.setDividerVisiable(true);

        if (imageLoader == null) {
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        }
        ImageView imageView = item.getIvLeftImage();
        // Set before the branch, so the enabled state is right whether or not an icon is drawn.
        imageView.setEnabled(entity.online);
        // Only a positive type gets a device icon, so a type of 0 or below clears the image, which
        // stops a recycled row showing an old icon.
        if (entity.deviceType > 0) {
            AppUtil.setDeviceImage(entity.deviceType, imageView, entity.deviceModel);
        }else {
            item.setLeftImage(null);
        }
    }

    /**
     * Non-static inner class, so the click handlers see the listener set on the enclosing binder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_si) SelectItemAdmin si;
        @BindView(R2.id.item_delete) TextView tvDelete;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_si)
        void clickItem(View view) {
            // A detached holder reports position -1 and the tap is skipped.
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @OnClick(R2.id.item_delete)
        void clickDelete(View view) {
            ((SwipeMenuLayout) itemView).closeMenu();
            // The menu is already closed by this point, and itemView must be a SwipeMenuLayout for
            // that cast. A delete tap is forwarded as onItemLongClick.
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onItemLongClick(view, getAdapterPosition());
            }
        }
    }
}
