/*
 * Runs gateway discovery: after validating the list and callback it starts a
 * SearchCentrumBroadRecThread to listen for replies, then sends one UDP probe from a short-lived
 * thread. Found gateways accumulate in the caller's list, and the listener signals completion
 * through the callback once its timeout expires.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 搜索控制中枢接口实现
 */

class SearchCentrumServiceImpl implements SearchCentrumService {
    /**
     * Created lazily on the first getInstance call; every caller then shares this instance and its
     * broadRecThread field.
     */
    private static SearchCentrumService instance;
    /**
     * Replaced by a new listener on each searchGateways call.
     */
    private SearchCentrumBroadRecThread broadRecThread;

    private SearchCentrumServiceImpl() {
    }

    public static SearchCentrumService getInstance() {
        if (instance == null) {
            instance = new SearchCentrumServiceImpl();
        }
        return instance;
    }

    @Override
    public void searchGateways(List<GatewayEntity> list, int timeout, boolean sendBroadCast, ISDKCallBack callBack) {

        Map<SdkServiceUtil.ParamsType, Object> params = new HashMap<SdkServiceUtil.ParamsType, Object>();
        params.put(SdkServiceUtil.ParamsType.GW_LIST, list);
        params.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);
        // A failed check reports RET_PARAM_ERROR naming the offending parameter and returns before
        // any socket is opened.
        SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(params);
        if (!result.valid) {
            if (callBack != null)
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR,
                        "The " + result.failedParam.getMsg() + " is invalid!");
            return;
        }
        //开启线程接收消息
        broadRecThread = new SearchCentrumBroadRecThread(list,timeout,callBack);
        // The listener is bound before the probe goes out, so replies cannot arrive before a
        // socket exists; this runs on the caller's thread.
        broadRecThread.beginSearch();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MulticastSocket socket = new MulticastSocket();
                    String mes = "h3cgwsn";
                    byte[] buf = mes.getBytes();
                    // The probe "h3cgwsn" goes to the search address (by default the limited broadcast
                    // address) on the search port (by default 17214). It is sent from its own thread.
                    InetAddress address = InetAddress.getByName(SDKManager.getConfig("gwSearchAddr", "255.255.255.255"));
                    // A non-numeric gwSearchPort makes parseInt throw; the catch below swallows
                    // it, so no probe is sent while the listener still runs until its timeout.
                    DatagramPacket packet = new DatagramPacket(buf, buf.length, address, Integer.parseInt(SDKManager.getConfig("gwSearchPort", "17214")));
                    socket.send(packet);
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void searchGatewaysDefault(List<GatewayEntity> list, ISDKCallBack callBack) {
        // Uses a fixed 5000 ms timeout.
        searchGateways(list, 5000, true, callBack);
    }

}
