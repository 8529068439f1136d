/*
 * Fills each row of a device list from a DeviceListAdapterBean, which carries either a device
 * record or a fast-discovery entry selected by its type. convert picks one of two branches: for
 * type 2 it reads fastDiscoveryInfo, and for any other type it reads deviceInfo. Each branch loads
 * an icon, sets the name, shows one of three tag views and installs a row click listener. Taps go
 * to the DeviceClickListener given at construction: a type 0 device goes to onDeviceConfigClick,
 * any other non-2 device to onDeviceClick, and a fast-discovery entry to onFastDiscoveryClick with
 * its model string.
 */
package com.h3c.magic.login.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.List;

public class DeviceListAdapter extends CommonListViewAdapter<DeviceListAdapter.DeviceListAdapterBean> {

  /**
   * Called from the row click listeners without a null check, so it must be supplied whenever rows
   * can be tapped.
   */
  DeviceClickListener clickListener;
  public DeviceListAdapter(Context context,
      List<DeviceListAdapter.DeviceListAdapterBean> dataList, int itemResource, DeviceClickListener clickListener) {
    super(context, dataList, itemResource);
    this.clickListener=clickListener;
  }

  public interface DeviceClickListener{
    void onDeviceClick(DeviceInfoEntity dev);
    void onDeviceConfigClick(DeviceInfoEntity devInfo);
    void onFastDiscoveryClick(String model);
  }
  @Override
  public void convert(CommonListViewHolder holder, DeviceListAdapter.DeviceListAdapterBean beanin) {
    // If either argument is null, the row is left untouched.
    if(beanin==null||holder==null) return;
    //normal
    final DeviceInfoEntity deviceInfo = beanin.deviceInfo;
    // A bean whose type is 2 skips this branch even if deviceInfo is set.
    if(deviceInfo!=null&&beanin.type!=2){
      int deviceIconRes = R.drawable.public_icon_device_default;
      String deviceIconUrl = null;
      if (deviceInfo != null) {
        int gwCommVersion = deviceInfo.getGwCommVersion();
        String deviceIconPatch = deviceInfo.getGwDevicePicUrl();
        if (gwCommVersion > 3 && !TextUtils.isEmpty(deviceIconPatch)
            && CommonUtils.isIpv4Address(deviceInfo.getGwLanIp())) {
          deviceIconUrl = "http://" + deviceInfo.getGwLanIp() + "/"
              + deviceIconPatch;
        }
      }
      // The default drawable, the catalog image address built from product number and series id,
      // and the device-served address all go to loadImageWithFallback together.
      String url = Utils.getDeviceImageUrl(context, deviceInfo.getGwPdtNumber(),deviceInfo.getGwPdtSeriesId(), false);
      AppUtil.loadImageWithFallback((ImageView) holder.findView(R.id.login_iv_devselect_icon),deviceIconRes, url  ,
          deviceIconUrl);
      holder.setText(R.id.login_tv_devselect_name, deviceInfo.getGwName());
      // Type 0 hides the hint and shows the add tag only when gwFactoryCfg equals 2, and the
      // not-configured tag otherwise. Every other non-2 type shows the not-supported tip and tag.
      if(beanin.type==0){
        holder.findView(R.id.item_title_hint).setVisibility(View.GONE);
        if(deviceInfo.getGwFactoryCfg()!=2){
          holder.findView(R.id.login_btn_devselect_tag_add).setVisibility(View.GONE);
          holder.findView(R.id.login_btn_devselect_tag_notcfg).setVisibility(View.VISIBLE);
          holder.findView(R.id.login_btn_devselect_tag_unsupport).setVisibility(View.GONE);
        }else{
          holder.findView(R.id.login_btn_devselect_tag_add).setVisibility(View.VISIBLE);
          holder.findView(R.id.login_btn_devselect_tag_notcfg).setVisibility(View.GONE);
          holder.findView(R.id.login_btn_devselect_tag_unsupport).setVisibility(View.GONE);
        }
      }else{
        holder.findView(R.id.item_title_hint).setVisibility(View.VISIBLE);
        holder.setText(R.id.item_title_hint,context.getResources().getString(R.string.login_devdiscover_notsupport_tip));
        holder.findView(R.id.login_btn_devselect_tag_add).setVisibility(View.GONE);
        holder.findView(R.id.login_btn_devselect_tag_notcfg).setVisibility(View.GONE);
        holder.findView(R.id.login_btn_devselect_tag_unsupport).setVisibility(View.VISIBLE);
      }
      // The listener is set on every bind because row views are reused. A tap is ignored when the
      // device's serial number is empty.
      holder.getConvertView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if(deviceInfo!=null&&!TextUtils.isEmpty(deviceInfo.getGwSn())){
            if(beanin.type==0){
              clickListener.onDeviceConfigClick(deviceInfo);
            }else{
              clickListener.onDeviceClick(deviceInfo);
            }
          }
        }
      });
    }
    //fastDiscovery
    final DeviceFastDiscoveryEntity fastDiscoveryInfo = beanin.fastDiscoveryInfo;
    if(fastDiscoveryInfo!=null&&beanin.type==2){
      int deviceIconRes = R.drawable.public_icon_device_default;
      // Here the image address comes from priority and deviceType, and no device-served address is
      // passed.
      String url = Utils.getDeviceImageUrl(context, fastDiscoveryInfo.priority,fastDiscoveryInfo.deviceType, false);
      AppUtil.loadImageWithFallback((ImageView) holder.findView(R.id.login_iv_devselect_icon),deviceIconRes, url  ,
          null);
      holder.setText(R.id.login_tv_devselect_name, fastDiscoveryInfo.deviceName);
      holder.findView(R.id.login_btn_devselect_tag_add).setVisibility(View.GONE);
      holder.findView(R.id.login_btn_devselect_tag_notcfg).setVisibility(View.VISIBLE);
      holder.findView(R.id.login_btn_devselect_tag_unsupport).setVisibility(View.GONE);
      holder.findView(R.id.item_title_hint).setVisibility(View.VISIBLE);
      // The hint line shows the model, and a tap forwards the model only when it is non-empty.
      holder.setText(R.id.item_title_hint,fastDiscoveryInfo.model);
      holder.getConvertView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if(fastDiscoveryInfo!=null&&!TextUtils.isEmpty(fastDiscoveryInfo.model)){
            clickListener.onFastDiscoveryClick(fastDiscoveryInfo.model);
          }
        }
      });
    }
  }

  /**
   * type chooses which of the two payload fields convert reads; the other field may be left null.
   */
  public static class DeviceListAdapterBean{
    //2 - fastDiscovery, otherwise deviceInfo
    public int type=0;
    public DeviceInfoEntity deviceInfo;
    public DeviceFastDiscoveryEntity fastDiscoveryInfo;
  }
}
