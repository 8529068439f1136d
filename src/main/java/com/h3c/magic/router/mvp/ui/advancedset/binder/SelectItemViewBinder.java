/*
 * Turns each SelectItemBean into a SelectItemAdvancedset row. onCreateViewHolder inflates the row
 * and attaches a tap handler, and onBindViewHolder sets the style, switch state, texts, divider
 * and images from the bean. Taps reach the listener as onItemClick, and switch toggles reach it as
 * onItemLongClick, each with the holder's current adapter position. The listener is read when the
 * event fires, so it can be set after views already exist.
 */
package com.h3c.magic.router.mvp.ui.advancedset.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.ui.advancedset.view.SelectItemAdvancedset;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.multitype.ItemViewBinder;

public class SelectItemViewBinder extends ItemViewBinder<SelectItemBean, SelectItemViewBinder.ViewHolder> {
    /**
     * This is null until setClickListener is called, and the row tap handler skips the callback
     * while it is null.
     */
    private ClickListener clickListener;

    @NonNull
    @Override
    protected SelectItemViewBinder.ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View root = inflater.inflate(R.layout.router_advancedset_item, parent, false);
        return new SelectItemViewBinder.ViewHolder(root);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onBindViewHolder(
            @NonNull SelectItemViewBinder.ViewHolder holder,
            @NonNull SelectItemBean item) {
        // The cast holds only while the root of router_advancedset_item is a
        // SelectItemAdvancedset.
        final SelectItemAdvancedset selectItem = (SelectItemAdvancedset) holder.itemView;
        // 条目类型映射为控件样式
        switch (item.type) {
            case 1:
                selectItem.setType(0);
                break;
            case 2:
                selectItem.setType(1);
                break;
            case 4:
                selectItem.setType(2);
                break;
            default:
                break;
        }
        if (item.type == 2 || item.type == 4) {
            // Setting the state without an event, before the new listener is attached, keeps a
            // recycled view's old listener from firing for the previous bean. The lambda then
            // replaces that listener.
            selectItem.getSwitchButton().setCheckedImmediatelyNoEvent(item.checked);
            selectItem.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The toggle is written back to the bean, so rebinding after a scroll restores the
                // same state.
                item.checked = isChecked;
                ArmsUtils.makeText(isChecked ? "开" : "关");
                // getAdapterPosition returns NO_POSITION (-1) while the holder is being removed or
                // is pending layout, so no invalid index is reported.
                if (holder.getAdapterPosition() >= 0) {
                    clickListener.onItemLongClick(buttonView, holder.getAdapterPosition());
                }
            });
        }
        selectItem.setTitle(item.title);
        selectItem.setHint(item.hintText);
        selectItem.setRightText(item.rightText);
        selectItem.setDividerVisiable(item.showDivider);
        // A resource id of 0 means no image, and setting null clears any icon left from a recycled
        // row.
        selectItem.setLeftImage(item.leftImgRes != 0 ? ContextCompat.getDrawable(selectItem.getContext(), item.leftImgRes) : null);
        // A custom right image keeps its own size, while the default arrow is forced to 14dp
        // square. Both branches reset the layout params because holders are reused between rows.
        if (item.rightImgRes != 0) {
            ViewGroup.LayoutParams layoutParams = selectItem.getIvRightImage().getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            selectItem.getIvRightImage().setLayoutParams(layoutParams);
            selectItem.setRightImage(ContextCompat.getDrawable(selectItem.getContext(), item.rightImgRes));
        } else {
            ViewGroup.LayoutParams layoutParams = selectItem.getIvRightImage().getLayoutParams();
            layoutParams.width = (int) selectItem.dp2px(14.0F);
            layoutParams.height = (int) selectItem.dp2px(14.0F);
            selectItem.getIvRightImage().setLayoutParams(layoutParams);
            selectItem.setRightImage(ContextCompat.getDrawable(selectItem.getContext(), R.drawable.public_icon_right));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position check drops taps that arrive while the holder has no valid
                    // adapter position.
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
