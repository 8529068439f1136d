/*
 * MultiType binder that draws each Bean as a SelectItemTools row and forwards row taps and switch
 * toggles to a ClickListener. The keyword shared by all rows highlights matches in each title and
 * hint through TextHighLight. The keyword is applied when a row is bound, so rows already on
 * screen change only after they are rebound. Every bind resets the view's type, right image, size,
 * warn state and listeners, because views are recycled between beans.
 */
package com.h3c.magic.router.mvp.ui.search.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.ui.search.utils.TextHighLight;
import com.h3c.magic.router.mvp.ui.tools.view.SelectItemTools;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SelectItemViewBinder extends ItemViewBinder<SelectItemViewBinder.Bean, SelectItemViewBinder.ViewHolder> {

    /**
     * Read on every bind. setKeyword only affects rows bound after it is called.
     */
    private String keyword;
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.router_tools_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean bean) {
        // The root of router_tools_item must be a SelectItemTools, or this cast fails.
        SelectItemTools itemView = (SelectItemTools) holder.itemView;
        IdForTest.setAllFunctionCellId(itemView, bean.subType);
        // bean types 1, 2 and 4 map to item view types 0, 1 and 2
        if(bean.type == 1){
            itemView.setType(0);
        } else if(bean.type == 2){
            itemView.setType(1);
        } else if(bean.type == 4){
            itemView.setType(2);
        }

        if(bean.type == 2 || bean.type == 4){
            // The bean's state is applied before this bind's listener is attached, so setting it
            // cannot call the new listener.
            itemView.getSwitchButton().setCheckedImmediatelyNoEvent(bean.checked);
            itemView.getSwitchButton().setOnCheckedChangeListener((button, checked) -> {
                // The bean is updated before the position check, so it keeps the switch state even
                // when no callback fires.
                bean.checked = checked;
                // A negative position means the holder is no longer placed in the adapter, so no
                // callback is made.
                if(holder.getAdapterPosition() >= 0){
                    clickListener.onItemChecked(button, checked, holder.getAdapterPosition(), bean);
                }
            });
        }
        // Only the title and hint are highlighted. The right text is shown plain.
        itemView.setTitle(TextHighLight.highlight(bean.title, keyword));
        itemView.setHint(TextHighLight.highlight(bean.hintText, keyword));

        itemView.setRightText(bean.rightText);
        itemView.setDividerVisiable(false);
        itemView.getTitleParentBadge().setBadgeNumber(bean.titleParentBadgeNum);
        // The divider and left image are reset on every bind, so a recycled row cannot carry them
        // over.
        itemView.setLeftImage(null);

        // A rightImgRes of 0 means no custom icon, so the default arrow is used at a fixed 14dp. A
        // custom icon gets wrap_content instead. Both branches rewrite the layout params, because
        // a recycled view may keep the size from the other branch.
        if(bean.rightImgRes != 0){
            //default : wrap_content
            ViewGroup.LayoutParams params = itemView.getIvRightImage().getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.getIvRightImage().setLayoutParams(params);
            itemView.setRightImage(ContextCompat.getDrawable(itemView.getContext(), bean.rightImgRes));
        } else {
            ViewGroup.LayoutParams params = itemView.getIvRightImage().getLayoutParams();
            params.width = (int) itemView.dp2px(14.0F);
            params.height = (int) itemView.dp2px(14.0F);
            itemView.getIvRightImage().setLayoutParams(params);

            itemView.setRightImage(ContextCompat.getDrawable(itemView.getContext(), R.drawable.public_icon_right));
        }

        // Both cases set visibility, so a recycled row never keeps the previous bean's warning.
        if (bean.showWarn){
            itemView.setWarn(View.VISIBLE);
        } else {
            itemView.setWarn(View.GONE);
        }

        // The listener is replaced on every bind and reads the position at tap time. A negative
        // position or a missing listener drops the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != clickListener && holder.getAdapterPosition() >= 0){
                    clickListener.onItemClick(v, holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    /**
     * Holds no view references of its own, so all access goes through itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds keywords, abilityId and showWarn to SelectItemBean. This binder reads only showWarn
     * from these.
     */
    public static class Bean extends SelectItemBean {
        public List<String> keywords;
        public int abilityId;
        public boolean showWarn = false;
    }

    /**
     * A null or empty keyword is passed straight to TextHighLight at the next bind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
