/*
 * Wired-bridge step of the guide: a click on the start button asks the device to enter bridge
 * mode, then polls its state and, once it has connected, fetches the gateway's new LAN address.
 * upInfo sends the command. getInfo repeats every two seconds while the device reports 2. getLanIp
 * writes the address into the Device and tells the listener the WAN step ended. setView keeps the
 * start button's text and enabled state in step with the listener through select. The
 * repeaterStatus field only decides how the buttons look when the view is built or when
 * setRepeaterStatus is called.
 */
package com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.http.GeekHttp;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.controller.user.local.guide.GuideActivity;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;

import java.util.HashMap;
import java.util.Map;

public class Guide_Bridge extends GuideWanConfigAbsFragment {

    /**
     * Read from the "device" argument in onCreateView; every request below uses its gateway serial
     * and URL.
     */
    private Device device;
    private View mView;

    private Button stopBtn;
    private Button startBtn;
    private TextView diagramTv;

    /**
     * Starts at 1 and changes only through setRepeaterStatus, because getInfo reads the server's
     * status into a local variable of the same name.
     */
    private int repeaterStatus = 1;//1初始待点击，2连接中，3连接完成，4连接失败
    public static Guide_Bridge newInstance(Device device) {
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        Guide_Bridge fragment = new Guide_Bridge();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_guide_bridge,null);
        device = (Device) getArguments().getSerializable("device");
        initView();
        return mView;
    }

    private void initView() {
        diagramTv = (TextView)mView.findViewById(R.id.tv_diagram);
        startBtn = (Button)mView.findViewById(R.id.btn_bridge);
        stopBtn = (Button)mView.findViewById(R.id.btn_stop);
        diagramTv.setOnClickListener(clickListener);
        startBtn.setOnClickListener(clickListener);
        stopBtn.setOnClickListener(clickListener);
        // Status 1 shows only the start button, 2 enables it and resumes polling, and any other
        // value shows only the stop button.
        if (repeaterStatus==1){
            startBtn.setVisibility(View.VISIBLE);
            stopBtn.setVisibility(View.GONE);
        }else if (repeaterStatus==2){
            setView(true);
            getInfo();
        }else {
            startBtn.setVisibility(View.GONE);
            stopBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The start button sends the bridge command. The diagram text opens a dialog whose drawable
     * depends on the device series id: 2 picks one image and any other id the other.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_bridge:
                    upInfo();
                    break;
                case R.id.tv_diagram:
                    if (CapabilityUtil.getDeviceSeriesId(device) == 2) {
                        showNetTypeDialog(R.drawable.ic_b_wantype_bridge);
                    }else {
                        showNetTypeDialog(R.drawable.ic_r_wantype_bridge);
                    }
                    break;
            }
        }
    };

    /**
     * 切换按钮为可用或连接中状态，并通知监听器
     */
    private void setView(boolean flag){
        if (flag){
            startBtn.setText("下一步");
            startBtn.setEnabled(true);
        }else {
            startBtn.setText("连接中......");
            startBtn.setEnabled(false);
        }
        // select receives the same flag, so the listener always sees the button's current enabled
        // state.
        if (mSetListener != null) mSetListener.select(flag);
    }

    /**
     * Does nothing when no device is set. The button is disabled before the post, so further
     * clicks cannot resend the command while it is pending. This request passes a timeout value of
     * 30, which the polling requests do not.
     */
    private void upInfo() {
        if(device != null){
            Map<String,Object> params = new HashMap<>();
            Map<String,Object> attributeStatus = new HashMap<>();
            params.put("eleType",EleType.BRIDGE);
            attributeStatus.put("repeaterCtrl",3);
            params.put("gwSn",device.getGwSn());
            params.put("attributeStatus",attributeStatus);
            setView(false);
            GeekHttp.getHttp().postByTimeout(GuideActivity.getDevUrl(device) + "ihomers/app/guidectrl", params, 30, new WifiResultCallBack() {
                @Override
                public void onSuccess(WifiResult result) {
                    if(result.isSuccess()){
                        getInfo();
                    }else{
                        setView(true);
                        PrintUtil.ToastMakeText("中继失败，请检测网络");
                    }
                }
            });
        }
    }

    /**
     * Assumes device is non-null, as it is read without a check. The reply decides the next step:
     * 2 keeps the button disabled and calls again after 2000 ms, 3 moves on to getLanIp, and 1 or
     * 4 show a failure toast and re-enable the button. Any other status changes nothing, leaving
     * the button disabled.
     */
    private void getInfo(){
        Map<String,Object> params = new HashMap<>();
        params.put("gwSn",device.getGwSn());
        params.put("eleType",EleType.BRIDGE);
        GeekHttp.getHttp().post(GuideActivity.getDevUrl(device)+"ihomers/app/getguideinfo", params, new WifiResultCallBack() {
            @Override
            public void onSuccess(WifiResult result) {
                if(result.isSuccess()){
                    int repeaterStatus = WifiBo.infoInt(result, "repeaterStatus");
                    if (repeaterStatus==1){
                        PrintUtil.ToastMakeText("中继失败，请检测网络");
                        setView(true);
                    }else if (repeaterStatus==2){//正在查询
                        setView(false);
                        // The Runnable is posted through startBtn, so the next poll runs on the UI
                        // thread; polling continues for as long as the device answers 2, with no
                        // retry limit.
                        startBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getInfo();
                            }
                        } ,2000);
                    }else if (repeaterStatus==3){
                        setView(false);
                        getLanIp();
                    }else if (repeaterStatus==4){
                        PrintUtil.ToastMakeText("中继失败，请检测网络");
                        setView(true);
                    }
                }else{
                    setView(true);
                    result.printError();
                }
            }
        });
    }
    /**
     * Queries the guide element rather than the bridge element, asking for the gateway's LAN
     * address once the bridge has connected.
     */
    private void getLanIp(){
        if (device!=null){
            Map<String,Object> params = new HashMap<>();
            params.put("eleType",EleType.GUIDE);//1011为默认，1016为中继，1017为有线中继lanip
            params.put("gwSn",device.getGwSn());
            GeekHttp.getHttp().post(GuideActivity.getDevUrl(device)+"ihomers/app/getguideinfo", params, new WifiResultCallBack() {
                @Override
                public void onSuccess(WifiResult result) {
                    // The button is re-enabled on every reply. An empty lanIp returns early, so
                    // the listener neither gets the device nor hears that the step ended. A failed
                    // reply reports setWanConfigEnd(false).
                    setView(true);
                    if(result.isSuccess()){
                        String lanIp = WifiBo.infoString(result, "lanIp");
                        if (TextUtils.isEmpty(lanIp))return;
                        device.setGwLanIp(lanIp);
                        if (mSetListener!=null) mSetListener.setDevice(device);
                        if (mSetListener!=null) mSetListener.setWanConfigEnd(true);
                        PrintUtil.ToastMakeText("有线中继成功");
                    }else {
                        result.printError();
                        if (mSetListener!=null) mSetListener.setWanConfigEnd(false);
                    }
                }
            });
        }
    }

    /**
     * Must run after onCreateView because it touches startBtn. Unlike initView, status 2 here only
     * disables the button and does not start polling.
     */
    public Guide_Bridge setRepeaterStatus(int repeaterStatus) {
        this.repeaterStatus = repeaterStatus;
        if (repeaterStatus==1){
            startBtn.setVisibility(View.VISIBLE);
            stopBtn.setVisibility(View.GONE);
        }else if (repeaterStatus==2){
            setView(false);
        }else {
            startBtn.setVisibility(View.GONE);
            stopBtn.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
