/*
 * Fills an item_devselect2 row for each ReplaceDeviceBean. The row shows the bean's name, the
 * device's SN and a device image built from its product and series numbers. It also shows exactly
 * one of two tags, supported or unsupported, chosen by the bean's supported flag.
 */
package com.h3c.magic.app.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;

import java.util.List;

public class ReplaceDeviceAdapter extends CommonListViewAdapter<ReplaceDeviceBean<BindedDeviceInfo>> {
    public ReplaceDeviceAdapter(Context context, List<ReplaceDeviceBean<BindedDeviceInfo>> datas) {
        super(context, datas, R.layout.item_devselect2);
    }

    @Override
    public void convert(CommonListViewHolder helper, ReplaceDeviceBean<BindedDeviceInfo> item) {
        helper.setText(R.id.item_tv_devselect_name, item.name);

        TextView tvSupported = (TextView) helper.findView(R.id.item_btn_devselect_tag_support);
        TextView tvUnsupported = (TextView) helper.findView(R.id.item_btn_devselect_tag_unsupport);
        // The serial number is shown with the literal "SN:" in front of it.
        helper.setText(R.id.item_tv_devselect_sn, "SN:" + item.device.getGwSn());


        // The image url is built from the device's product number and product series number.
        String deviceImg = Utils.getDeviceImageUrl(context, item.device.getGwPdtNumber(), item.device.getGwPdtSeriesNumber(), false);
        ImageView iconView = (ImageView) helper.findView(R.id.item_iv_devselect_icon);

        // public_icon_device_default is passed as the fallback image for the device url.
        AppUtil.loadImageWithFallback(iconView, R.drawable.public_icon_device_default, deviceImg, null);

        // supported is a Boolean object, so a null value throws a NullPointerException when it is
        // unboxed here.
        if (item.supported) {
            tvSupported.setVisibility(View.VISIBLE);
            tvUnsupported.setVisibility(View.GONE);
        } else {
            tvSupported.setVisibility(View.GONE);
            tvUnsupported.setVisibility(View.VISIBLE);
        }
    }
}
