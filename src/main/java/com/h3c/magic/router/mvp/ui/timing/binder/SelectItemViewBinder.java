/*
 * Binds timing rows in a multitype RecyclerView list. onBindViewHolder sets the row's background,
 * title size, layout type, switch, texts, images, swipe flag and click targets from a Bean. Rows
 * report taps, switch changes and delete taps to the single ClickListener set through
 * setClickListener, using the holder's current adapter position. Holders are recycled, so each
 * bind overwrites the state of the previous row.
 */
package com.h3c.magic.router.mvp.ui.timing.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.ui.timing.view.SelectItemTiming;

import me.drakeet.multitype.ItemViewBinder;

public class SelectItemViewBinder extends ItemViewBinder<SelectItemViewBinder.Bean, SelectItemViewBinder.ViewHolder> {
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }



    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.router_timing_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean item) {
        // backgroundType picks the corner shape: 0 top, 1 middle, 2 bottom, 3 all corners rounded.
        // Any other value leaves the background of the recycled view unchanged.
        switch (item.backgroundType) {
            case 0:
                holder.itemView.setBackgroundResource(R.drawable.ripple_background_top);
                break;
            case 2:
                holder.itemView.setBackgroundResource(R.drawable.ripple_background_bottom);
                break;
            case 1:
                holder.itemView.setBackgroundResource(R.drawable.ripple_background);
                break;
            case 3:
                holder.itemView.setBackgroundResource(R.drawable.ripple_background_radius);
        }
        SelectItemTiming si = holder.si;
        // item 字体大小，根据布局而定
        if (item.type == 1) {
            si.setTitleSize(si.dp2px(14.0F));
        } else {
            si.setTitleSize(si.dp2px(28.0F));
        }

        // item 类型，根据布局而定
        if (item.type == 1) {
            // Maps bean types to view types: 1 to 0, 2 to 1, 4 to 2. Other values, such as 3, keep
            // whatever type the recycled view already had.
            si.setType(0);
        } else if (item.type == 2) {
            si.setType(1);
        } else if (item.type == 4) {
            si.setType(2);
        }

        // 开关状态，仅对类型 2 和 4 有效
        if (item.type == 2
                || item.type == 4) {
            // The state is set without firing an event before the listener is attached, so binding
            // never reports a switch change.
            si.getSwitchButton().setCheckedImmediatelyNoEvent(item.checked);
            si.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The change is written back to the bean so that a later rebind of this row shows
                // the toggled state.
                item.checked = isChecked;
                // getAdapterPosition is -1 once the row has been removed, so late events for
                // removed rows are dropped.
                if (clickListener != null && holder.getAdapterPosition() >= 0) {
                    clickListener.onSwitchChanged(buttonView, holder.getAdapterPosition());
                }
            });
        }

        // 设置bean
        si.setTitle(item.title);
        si.setHint(item.hintText);
        si.setRightText(item.rightText);
        //set dividerline
        si.setDividerVisiable(item.showDivider);

        // 左侧图片逻辑
        if (item.leftImgRes != 0) {
            si.setLeftImage(ContextCompat.getDrawable(si.getContext(), item.leftImgRes));
        } else {
            si.setLeftImage(null);
        }
        // 右侧图片逻辑
        if (item.rightImgRes != 0) {
            // An explicit right image keeps its own size. Without one, the default arrow is forced
            // to 14x14dp, and the params are reset on every bind because holders are reused.
            android.view.ViewGroup.LayoutParams params = si.getIvRightImage().getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            si.getIvRightImage().setLayoutParams(params);
            si.setRightImage(ContextCompat.getDrawable(si.getContext(), item.rightImgRes));
        } else {
            android.view.ViewGroup.LayoutParams params = si.getIvRightImage().getLayoutParams();
            params.width = (int) si.dp2px(14.0F);
            params.height = (int) si.dp2px(14.0F);
            si.getIvRightImage().setLayoutParams(params);
            // 未指定图片资源，设置默认图片
            si.setRightImage(ContextCompat.getDrawable(si.getContext(), R.drawable.public_icon_right));
        }

        // 是否可滑动删除
        ((SwipeMenuLayout) holder.itemView).setSwipeEnable(item.canSwipe);

        // 类型 2：标题区和左侧图片分别响应点击，整个 item 不可点击
        if (item.type == 2) {
            // For type 2 only the title area and the left image report item clicks. The row itself
            // is made non-clickable, so a tap elsewhere, such as on the switch, does not count as
            // an item click.
            si.getCenterParent().setOnClickListener(v -> {
                if (clickListener != null && holder.getAdapterPosition() >= 0) {
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
            si.getLeftImgParent().setOnClickListener(v -> {
                if (clickListener != null && holder.getAdapterPosition() >= 0) {
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
            si.setOnClickListener(null);
            si.setClickable(false);
        } else {
            // For the other types the two sub-area listeners set by an earlier type-2 bind are
            // cleared, and the whole row reports the click instead.
            si.getCenterParent().setOnClickListener(null);
            si.getLeftImgParent().setOnClickListener(null);
            si.getCenterParent().setClickable(false);
            si.getLeftImgParent().setClickable(false);
            si.setOnClickListener(v -> {
                if (clickListener != null && holder.getAdapterPosition() >= 0) {
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }

    }

    /**
     * An inner, non-static class so that its click handlers can reach the binder's clickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_si)
        SelectItemTiming si;
        @BindView(R2.id.item_delete)
        TextView tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_delete)
        void clickDelete(View view) {
            ((SwipeMenuLayout) itemView).closeMenu();
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onDeleteClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Besides the SelectItemBean fields, the binder reads only backgroundType and canSwipe.
     * isHeader, timeSegment and timingType travel with the item for other code.
     */
    public static class Bean extends SelectItemBean {
        public int backgroundType;
        public boolean canSwipe;
        public boolean isHeader;
        public RouterTimerInfo.TimeSegment timeSegment;
        public int timingType;
    }
}
