/*
 * Shows a list of SelectItemBean entries as tool tiles, each with an icon, a title and a number
 * badge. When a row is created, the holder attaches two QBadgeView badges, one on item_content and
 * one on item_icon, and keeps the icon one in its badge field. convert then fills the icon, the
 * title and that badge count from the bean, and tags the row view with a test id taken from
 * subType.
 */
package com.h3c.magic.router.mvp.ui.devicelist.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HeadToolsAdapter extends BaseQuickAdapter<SelectItemBean, HeadToolsAdapter.MyBaseViewHolder> {

    public HeadToolsAdapter( @Nullable List<SelectItemBean> data) {
        super(R.layout.router_item_router_tools, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, SelectItemBean item) {
        helper.setImageResource(R.id.item_icon, item.leftImgRes);
        helper.setText(R.id.item_text,item.title);
        // The count is written on every bind, so a recycled tile never keeps an earlier bean's
        // count.
        helper.badge.setBadgeNumber(item.titleParentBadgeNum);
        IdForTest.setDeviceHomeButtonId(helper.itemView,item.subType);
    }

    public static class MyBaseViewHolder extends BaseViewHolder{

        Badge badge;
        public MyBaseViewHolder(View view) {
            super(view);
            View viewTarget1 = view.findViewById(R.id.item_content);
            View viewTarget2 = view.findViewById(R.id.item_icon);
            QBadgeView qBadgeView1 = new QBadgeView(view.getContext());
            qBadgeView1.bindTarget(viewTarget1);
            qBadgeView1.setShowShadow(false);
            qBadgeView1.setBadgeTextSize(5.0F,true);

            QBadgeView qBadgeView2 = new QBadgeView(view.getContext());
            qBadgeView2.bindTarget(viewTarget2);
            qBadgeView2.setShowShadow(false);
            qBadgeView2.setBadgePadding(4.0F,true);

            this.badge = qBadgeView2;
        }
    }
}
