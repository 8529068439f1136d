/*
 * Binds SelectItemBean entries to router_item_si rows, whose root view is a SelectItemRouter.
 * Binding maps the bean type to the view's plain or switch mode and copies the title, hint, right
 * text and divider flag. It also picks the left and right images and resets the right image's size
 * each time. Row taps go to the listener set with setOnItemClickListener, and switch toggles write
 * into the bean.
 */
package com.h3c.magic.router.mvp.ui.devicelist.itemview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.ui.devicelist.view.SelectItemRouter;

import me.drakeet.multitype.ItemViewBinder;

public class SelectItemViewBinder extends ItemViewBinder<SelectItemBean, SelectItemViewBinder.ViewHolder> {

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && getAdapterPosition() >= 0){
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.router_item_si, parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectItemBean item) {
        // The cast requires router_item_si to have a SelectItemRouter as its top-level view; any
        // other root throws ClassCastException on bind.
        SelectItemRouter selectView = (SelectItemRouter) holder.itemView;

        // bean type 1 = plain item, 2 = switch item
        if (item.type == 1) {
            // Bean types other than 1 or 2 leave the view's mode and switch as a recycled row had
            // them.
            selectView.setType(0);
        } else if (item.type == 2) {
            selectView.setType(1);
            // The switch first shows the stored state; then a listener is set that writes later
            // toggles back into item.checked, so the bean keeps the user's choice across rebinds.
            selectView.getSwitchButton().setCheckedImmediatelyNoEvent(item.checked);
            selectView.getSwitchButton().
                    setOnCheckedChangeListener((compoundButton, isCheck) -> item.checked = isCheck);
        }

        selectView.setTitle(item.title);
        selectView.setHint(item.hintText);
        selectView.setRightText(item.rightText);
        selectView.setDividerVisiable(item.showDivider);

        // 0 means no resource, and passing null clears an icon left by a recycled row.
        if (item.leftImgRes != 0) {
            selectView.setLeftImage(ContextCompat.getDrawable(selectView.getContext(), item.leftImgRes));
        } else {
            selectView.setLeftImage(null);
        }

        // A custom right image wraps its content, while the default arrow is forced to a 14dp
        // square. Both branches reset the size, so a recycled row never keeps the other case's
        // dimensions.
        if (item.rightImgRes != 0) {
            ViewGroup.LayoutParams layoutParams = selectView.getIvRightImage().getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            selectView.getIvRightImage().setLayoutParams(layoutParams);
            selectView.setRightImage(ContextCompat.getDrawable(selectView.getContext(), item.rightImgRes));
        } else {
            ViewGroup.LayoutParams layoutParams = selectView.getIvRightImage().getLayoutParams();
            layoutParams.width = (int) selectView.dp2px(14.0F);
            layoutParams.height = (int) selectView.dp2px(14.0F);
            selectView.getIvRightImage().setLayoutParams(layoutParams);
            selectView.setRightImage(ContextCompat.getDrawable(selectView.getContext(), R.drawable.public_icon_right));
        }
    }
}
