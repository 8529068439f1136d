/*
 * Renders a blank spacer row of adjustable height in a MultiType list. Each MarginBean carries a
 * height in dp. Binding converts it to pixels and writes it into the layout params of the spacer
 * view that ButterKnife found when the holder was built, so one holder type serves any gap size.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.login.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @description： 用来间隔cell
 **/
public class MarginViewBinder extends ItemViewBinder<MarginViewBinder.MarginBean, MarginViewBinder.ViewHolder> {


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(4116)
        View marginView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class MarginBean {
        /**
         * Height in dp, not pixels.
         */
        public int height;

        public MarginBean(int height) {
            this.height = height;
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.login_item_margin, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MarginBean item) {
        ViewGroup.LayoutParams layoutParams = holder.marginView.getLayoutParams();
        // A height of 8 on a screen with density 2.0 gives 16 pixels; the int cast drops any
        // fraction.
        layoutParams.height = (int) Utils.dp2px(holder.itemView.getContext(), item.height);
        // Writing the params back makes the view request a new layout with the changed height.
        holder.marginView.setLayoutParams(layoutParams);
    }
}
