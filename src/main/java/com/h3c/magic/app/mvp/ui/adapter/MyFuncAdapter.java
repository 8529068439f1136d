/*
 * Fills item_my_function rows from Bean items: each row gets its icon and title, and a tap reports
 * the item's funcId. When an item's showBadge is set, a new QBadgeView is attached to that row's
 * title.
 */
package com.h3c.magic.app.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonsdk.utils.Utils;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MyFuncAdapter extends BaseQuickAdapter<MyFuncAdapter.Bean, BaseViewHolder> {
    private Context context;
    private ClickListener clickListener;
    /**
     * Only the badge created most recently is held here. Each bind that shows a badge replaces it.
     */
    private QBadgeView badgeView;

    public MyFuncAdapter(Context context, @Nullable List<Bean> data) {
        super(R.layout.item_my_function, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean item) {

        helper.setImageResource(R.id.img_icon, item.iconRes);
        helper.setText(R.id.tv_text, item.title);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClickListener must be called before any row is tapped, because the listener
                // is used here without a null check.
                clickListener.onItemClick(item.funcId);
            }
        });

        if (item.showBadge){

            // A new badge is created on each bind of a badged row. It is bound to the title text
            // view and set to the top end with no shadow.
            badgeView = new QBadgeView(context);
            badgeView.bindTarget(helper.getView(R.id.tv_text));
            badgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
            badgeView.setGravityOffset(0,15,false);
            badgeView.setBadgePadding(Utils.dp2px(context, 3),false);
            badgeView.setShowShadow(false);
            badgeView.setBadgeNumber(Color.WHITE);


        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int funcId);
    }

    /**
     * iconRes and title fill the row, funcId is passed back on a tap, and showBadge defaults to
     * false.
     */
    public static class Bean {
        public int iconRes;
        public String title;
        public int funcId;
        public boolean showBadge = false;
    }
}
