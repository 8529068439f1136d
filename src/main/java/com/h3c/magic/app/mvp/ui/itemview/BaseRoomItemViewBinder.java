/*
 * Multitype binder for room rows. It inflates the base room layout into its own ViewHolder and
 * sends each bind to bindItem, which does nothing here, so subclasses fill in the row.
 * onCreateViewHolder delegates to createViewHolder, which lets a subclass change the layout.
 * onBindViewHolder casts the holder back to this ViewHolder, so any holder a subclass creates must
 * be one.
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

import com.h3c.magic.app.R;
import com.h3c.magic.app.mvp.model.entity.RoomEntity;
import com.kyleduo.switchbutton.SwitchButton;

import me.drakeet.multitype.ItemViewBinder;

public class BaseRoomItemViewBinder extends ItemViewBinder<RoomEntity, RecyclerView.ViewHolder> {
    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_base_room, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull RoomEntity item) {
        bindItem((ViewHolder) holder, item);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull RoomEntity item) {
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView icon;

        @BindView(R.id.item_name)
        TextView name;

        @BindView(R.id.item_switch)
        SwitchButton switchButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills icon, name and switchButton through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
