/*
 * Binds each SelectItemBean onto a SelectItemAbout row in a multitype RecyclerView list. The bean
 * type chooses the row style, and row clicks and switch toggles go to one shared ClickListener.
 * onCreateViewHolder inflates the row layout, and the ViewHolder attaches the click handler once
 * for each created view. onBindViewHolder then sets the title, hint, right text, divider, badge,
 * padding and both images on every bind, so a recycled row does not keep them from its previous
 * item. A switch change is written into the bean before the listener hears of it, so a later
 * rebind shows the new state.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.binder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.ui.aboutmagic.view.SelectItemAbout;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.multitype.ItemViewBinder;

import q.rorbin.badgeview.QBadgeView;

public class SelectItemViewBinder extends ItemViewBinder<SelectItemBean, SelectItemViewBinder.ViewHolder> {

    /**
     * One receiver shared by every row this binder creates, for both row clicks and switch
     * changes.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.router_about_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectItemBean item) {
        SelectItemAbout itemView = (SelectItemAbout) holder.itemView;
        IdForTest.setAboutId(itemView, item.subType);
        // 条目类型对应的显示样式
        if (item.type == 1) {
            // Bean type 1 maps to style 0, type 2 to style 1 and type 4 to style 2. Any other type
            // leaves the style unchanged, which on a recycled row means the previous item's style.
            itemView.setType(0);
        } else if (item.type == 2) {
            itemView.setType(1);
        } else if (item.type == 4) {
            itemView.setType(2);
        }
        // Types 2 and 4 are the styles with a switch. The checked state is restored without firing
        // an event, so rebinding does not trigger the listener left from an earlier bind; that
        // listener is then replaced with one for this item.
        if (item.type == 2 || item.type == 4) {
            itemView.getSwitchButton().setCheckedImmediatelyNoEvent(item.checked);
            // The lambda captures this bind's item and holder. The position is read when the
            // toggle happens because the row may have moved since it was bound.
            itemView.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.checked = isChecked;
                ArmsUtils.makeText(isChecked ? "开" : "关");
                // getAdapterPosition is negative (NO_POSITION) while the row is being removed or
                // is not yet laid out, and such a toggle is not reported.
                if (holder.getAdapterPosition() >= 0) {
                    clickListener.onSwitchChanged(buttonView, holder.getAdapterPosition());
                }
            });
        }
        itemView.setTitle(item.title);
        itemView.setHint(item.hintText);
        itemView.setRightText(item.rightText);
        itemView.setDividerVisiable(item.showDivider);
        TextView tvRightText = itemView.getTvRightText();
        // Right padding is 5dp when there is no badge and 12dp when there is one, leaving space
        // for the badge drawn at the end edge. For example, rightTextBadgeNum 3 gives 12dp and 0
        // gives 5dp.
        tvRightText.setPadding(
                (int) Utils.dp2px(tvRightText.getContext(), 0.0F),
                (int) Utils.dp2px(tvRightText.getContext(), 5.0F),
                (int) Utils.dp2px(tvRightText.getContext(), item.rightTextBadgeNum == 0 ? 5.0F : 12.0F),
                (int) Utils.dp2px(tvRightText.getContext(), 5.0F));
        QBadgeView rightTextBadge = itemView.getRightTextBadge();
        rightTextBadge.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // With a count of 0, QBadgeView shows no badge.
        rightTextBadge.setBadgeNumber(item.rightTextBadgeNum);
        // Resource id 0 means no left image. The image is cleared explicitly so a recycled row
        // does not keep the previous drawable.
        if (item.leftImgRes != 0) {
            itemView.setLeftImage(ContextCompat.getDrawable(itemView.getContext(), item.leftImgRes));
        } else {
            itemView.setLeftImage(null);
        }
        // A custom right image keeps its own size through wrap_content. Without one,
        // public_icon_right is shown at a forced 14dp square. Both branches set the layout params
        // because the view may come from a row that used the other branch.
        if (item.rightImgRes != 0) {
            ViewGroup.LayoutParams layoutParams = itemView.getIvRightImage().getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.getIvRightImage().setLayoutParams(layoutParams);
            itemView.setRightImage(ContextCompat.getDrawable(itemView.getContext(), item.rightImgRes));
        } else {
            ViewGroup.LayoutParams layoutParams = itemView.getIvRightImage().getLayoutParams();
            layoutParams.width = (int) itemView.dp2px(14.0F);
            layoutParams.height = (int) itemView.dp2px(14.0F);
            itemView.getIvRightImage().setLayoutParams(layoutParams);
            itemView.setRightImage(ContextCompat.getDrawable(itemView.getContext(), R.drawable.public_icon_right));
        }
    }

    /**
     * The position is looked up on each click, and the click is dropped when no listener is set or
     * the row has no valid position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
