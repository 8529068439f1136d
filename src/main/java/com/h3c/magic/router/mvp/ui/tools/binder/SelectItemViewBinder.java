/*
 * Renders a settings-list row for a MultiType adapter by binding each Bean onto an inflated
 * SelectItemTools view: layout variant, switch state, texts, badge, left and right images and
 * warning icon. Row taps are wired once per ViewHolder in its constructor. The switch callback is
 * re-attached on every bind so it captures the current item. Both paths report through the single
 * ClickListener stored by setListener, using the holder's live adapter position.
 */
package com.h3c.magic.router.mvp.ui.tools.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.ui.tools.view.SelectItemTools;

import me.drakeet.multitype.ItemViewBinder;

public class SelectItemViewBinder extends ItemViewBinder<SelectItemViewBinder.Bean,SelectItemViewBinder.ViewHolder> {
    /**
     * Shared by every holder this binder creates; row taps are ignored while it is null.
     */
    private ClickListener listener;
    public void setListener(ClickListener listener) {
        this.listener=listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching to the parent, because RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.router_tools_item,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean item) {
        // The cast throws ClassCastException unless the inflated row's root view is a
        // SelectItemTools.
        SelectItemTools view=(SelectItemTools) holder.itemView;

        IdForTest.setAllFunctionCellId(view,item.subType);

        // map the bean type to the view type
        if(item.type==1){
            // Types 1, 2 and 4 become view types 0, 1 and 2. Any other type skips setType, so a
            // recycled view keeps whichever type it had last.
            view.setType(0);
        }else if(item.type==2){
            view.setType(1);
        }else if(item.type==4){
            view.setType(2);
        }
        // Only types 2 and 4 have a switch. The state is set without an event before the new
        // listener is attached, so a listener left from a recycled row cannot fire for a stale
        // item.
        if (item.type == 2 || item.type == 4) {
            view.getSwitchButton().setCheckedImmediatelyNoEvent(item.checked);
            view.getSwitchButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Writes the new state back into the bean so a later rebind shows the toggled
                // value, not the original.
                item.checked=isChecked;
                // The position is NO_POSITION (-1) while the row is being removed or not yet laid
                // out, so such toggles are not reported.
                if (holder.getAdapterPosition() >= 0) {
                    listener.onItemCheckedChange(buttonView, isChecked, holder.getAdapterPosition());
                }
            });
        }

        view.setTitle(item.title);
        view.setHint(item.hintText);
        view.setRightText(item.rightText);
        view.setDividerVisiable(item.showDivider);
        view.getTitleParentBadge().setBadgeNumber(item.titleParentBadgeNum);

        // A resource id of 0 means no left image. Passing null clears any drawable left on a
        // recycled row.
        if(item.leftImgRes!=0){
            view.setLeftImage(ContextCompat.getDrawable(view.getContext(),item.leftImgRes));
        }else{
            view.setLeftImage(null);
        }

        // A custom right image gets wrap_content size, while the default arrow is forced to 14dp
        // square. Each branch resets the size because the other branch may have changed it on a
        // recycled view.
        if(item.rightImgRes!=0){
            ViewGroup.LayoutParams layoutParams=view.getIvRightImage().getLayoutParams();
            layoutParams.width= ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
            view.getIvRightImage().setLayoutParams(layoutParams);

            view.setRightImage(ContextCompat.getDrawable(view.getContext(),item.rightImgRes));
        }else{
            ViewGroup.LayoutParams layoutParams=view.getIvRightImage().getLayoutParams();
            layoutParams.width= (int) view.dp2px(14);
            layoutParams.height= (int) view.dp2px(14);
            view.getIvRightImage().setLayoutParams(layoutParams);

            view.setRightImage(ContextCompat.getDrawable(view.getContext(),R.drawable.public_icon_right));
        }

        // Maps the flag to VISIBLE or GONE for the warning icon.
        view.setWarn(item.showWarn?View.VISIBLE:View.GONE);
    }

    /**
     * Non-static inner class, so the click handler reads the binder's current listener at click
     * time.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Installed once per holder. The position is read when the click happens, so it stays
            // correct after inserts or moves.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        if(getAdapterPosition()>=0){
                            listener.onItemClick(v,getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    /**
     * Row model; showWarn is the only field added to SelectItemBean, and it defaults to hidden.
     */
    public static class Bean extends SelectItemBean{
        public boolean showWarn=false;

    }
}
