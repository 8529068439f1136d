/*
 * Holds the view holder of a room device row, whose name, icon, switch and tip views ButterKnife
 * binds from the row layout by id.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.h3c.android.h3cmagic.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the ViewHolder of a room device row.
 */
public class RoomDeviceItemViewBinder {

    /**
     * Static and package-private, so it keeps no reference to an outer instance.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.item_name) TextView name;

      @BindView(R.id.item_img) ImageView icon;

      @BindView(R.id.item_switch) SwitchButton switchButton;

      @BindView(R.id.item_tips) TextView tips;

      protected ViewHolder() {
        super(null);
      }
    }
}
