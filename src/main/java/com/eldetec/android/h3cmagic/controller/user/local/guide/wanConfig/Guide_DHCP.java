/*
 * DHCP step of the guide. Clicking the button posts a network-mode setting to the device with
 * netPlayMode 2 and a pppoeInfo block whose two fields are empty. On success it hands the device
 * to the listener and marks the WAN step ended. setView disables the button while the request is
 * out and mirrors its state to the listener. The diagram text opens a picture chosen by device
 * series id.
 */
package com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.http.GeekHttp;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.controller.user.local.guide.GuideActivity;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;

import java.util.HashMap;
import java.util.Map;

public class Guide_DHCP extends GuideWanConfigAbsFragment {

    /**
     * Read from the "device" argument in onCreateView and used for the gateway serial and URL of
     * the request.
     */
    private Device device;
    private View mView;

    private Button dhcpBtn;
    private TextView diagramTv;
    /**
     * Stores the device as a serializable argument so that onCreateView can read it back.
     */
    public static Guide_DHCP newInstance(Device device) {
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        Guide_DHCP fragment = new Guide_DHCP();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_guide_dhcp,null);
        device = (Device) getArguments().getSerializable("device");
        initView();
        return mView;
    }

    private void initView() {
        diagramTv = (TextView)mView.findViewById(R.id.tv_diagram);
        dhcpBtn = (Button)mView.findViewById(R.id.btn_dhcp);
        diagramTv.setOnClickListener(clickListener);
        dhcpBtn.setOnClickListener(clickListener);
    }

    /**
     * The button sends the setting. For the diagram, series ids 2 and 5 each have their own
     * drawable, and any other id falls back to a third.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_dhcp:
                    upInfo();
                    break;
                case R.id.tv_diagram:
                    if (CapabilityUtil.getDeviceSeriesId(device) == 2) {
                        showNetTypeDialog(R.drawable.ic_b_wantype_dhcp);
                    }else if ((CapabilityUtil.getDeviceSeriesId(device) == 5)) {
                        showNetTypeDialog(R.drawable.ic_h_wantype_dhcp);
                    }else{
                        showNetTypeDialog(R.drawable.ic_r_wantype_dhcp);
                    }
                    break;
            }
        }
    };

    /**
     * 切换按钮可用状态，并通知监听器
     */
    private void setView(boolean isEnable){
        // Either branch sets enabled to isEnable, and select then receives the same value, so the
        // listener always matches the button.
        if (isEnable) {
            dhcpBtn.setEnabled(isEnable);
        } else {
            dhcpBtn.setEnabled(isEnable);
        }
        if (mSetListener != null) mSetListener.select(isEnable);
    }

    /**
     * Assumes device is non-null, as it is read without a check. Both pppoeInfo fields are sent as
     * empty strings alongside netPlayMode 2.
     */
    private void upInfo() {
        Map<String,Object> params = new HashMap<>();
        Map<String,Object> attributeStatus = new HashMap<>();
        Map<String,Object> pppoeInfo = new HashMap<>();
        pppoeInfo.put("broadBandId","");
        pppoeInfo.put("broadBandPsd","");
        attributeStatus.put("netPlayMode",2);
        attributeStatus.put("pppoeInfo",pppoeInfo);
        params.put("eleType",EleType.NET_SET);
        params.put("gwSn",device.getGwSn());
        params.put("attributeStatus",attributeStatus);
        // The button is disabled before the post and re-enabled on any reply, so repeat clicks are
        // blocked only while the request is pending.
        setView(false);
        GeekHttp.getHttp().post(GuideActivity.getDevUrl(device) + "ihomers/app/guidectrl", params, new WifiResultCallBack() {
            @Override
            public void onSuccess(WifiResult result) {
                setView(true);
                // A failed reply only logs the error, so the listener is not told the step ended;
                // only success calls setDevice and then setWanConfigEnd(true).
                if(result.isSuccess()){
                    if (mSetListener != null) mSetListener.setDevice(device);
                    if (mSetListener != null) mSetListener.setWanConfigEnd(true);
                }else{
                    result.printError();
                }
            }
        });
    }
}
