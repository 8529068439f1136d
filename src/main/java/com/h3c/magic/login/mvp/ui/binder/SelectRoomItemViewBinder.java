/*
 * Shows RoomInfo entries as swipeable rows with a group title and an optional device count, and
 * passes taps to an optional ClickListener along with the row's adapter position. A tap on the row
 * body reports onItemClick. A tap on the delete action closes the swipe menu and then reports
 * onItemLongClick. The listener is read at click time, so it can be set after rows are bound.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;

import me.drakeet.multitype.ItemViewBinder;

public class SelectRoomItemViewBinder extends ItemViewBinder<RoomInfo, SelectRoomItemViewBinder.ViewHolder> {
    /**
     * This field is optional; while it is null, taps only close the menu or do nothing.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder viewHolder =new ViewHolder(inflater.inflate(R.layout.login_adminset_admin_item_old, parent, false));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RoomInfo info) {
        SelectItem si = holder.si;
        // Every display property is reset on each bind, so a recycled row keeps nothing from its
        // previous item.
        si.setType(0);
        si.setTitle(info.getGroupName());
        si.setHint((String)null);
        si.setDividerVisiable(true);
        // A count of 0 clears the right text. A count of 3, for example, shows 3 followed by the
        // fixed unit suffix.
        if (info.getDeviceNum() == 0) {
            si.setRightText(null);
        } else {
            si.setRightText(info.getDeviceNum()+"台设备");
        }
        si.setLeftImage(null);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_delete)
        TextView tvDelete;
        @BindView(R2.id.item_si)
        SelectItemAdmin si;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_delete)
        void clickDelete(View view) {
            ((SwipeMenuLayout)itemView).closeMenu();
            // getAdapterPosition is negative while the holder has no adapter item, such as after a
            // removal whose layout is still pending; such taps are dropped.
            if (clickListener != null && getAdapterPosition() >= 0) {
                // The delete tap is passed to onItemLongClick with the same position a row tap
                // would report.
                clickListener.onItemLongClick(view, getAdapterPosition());
            }
        }
        @OnClick(R2.id.item_si)
        void clickItem(View view) {
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
