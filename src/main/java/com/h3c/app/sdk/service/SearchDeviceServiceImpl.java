/*
 * Finds gateways on the local network over UDP. A search validates the list and callback, ends any
 * receiver still running, and binds a new receiver synchronously, so the call can block the caller
 * for up to the timeout. Only then does a background thread send a fixed probe to the configured
 * broadcast address and, when gatewayIP is a strict IPv4 address, straight to that host. The
 * answer port is therefore already bound when replies arrive.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SearchDeviceServiceImpl implements SearchDeviceService {

    // Received data from broadcast
    private SearchDeviceBroadRecThread receiveThread;

    /**
     * Created lazily by getInstance; the private constructor keeps creation here, so receiveThread
     * is shared by every search made through this instance.
     */
    private static SearchDeviceService instance;

    private SearchDeviceServiceImpl() {
    }

    public static SearchDeviceService getInstance() {
        if (instance == null) {
            instance = new SearchDeviceServiceImpl();
        }
        return instance;
    }

    @Override
    public void searchDeviceAt(List<GatewayEntity> gwConfigInfo, final String gatewayIP, ISDKCallBack callBack) {

        // Uses a default timeout of 5000 ms.
        searchDeviceWithTimeout(gwConfigInfo, 5000, gatewayIP, callBack);
    }

    @Override
    public void searchDeviceWithTimeout(List<GatewayEntity> gwConfigInfo, int timeout, final String gatewayIP, ISDKCallBack callBack) {

        /**************** 公用的判空 ****************/
        Map<SdkServiceUtil.ParamsType, Object> paramsMap = new HashMap<>();
        paramsMap.put(SdkServiceUtil.ParamsType.GW_LIST, gwConfigInfo);
        paramsMap.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callBack);

        SdkServiceUtil.CheckResult checkParamsResult = SdkServiceUtil.checkParams(paramsMap);
        if (!checkParamsResult.valid) {
            if (callBack != null) {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR,
                        "The " + checkParamsResult.failedParam.getMsg() + " is invalid!");
            }
            return;
        }

        // A search still receiving holds the answer port: it ends here with what it found
        if (receiveThread != null && receiveThread.isAlive()) {
            receiveThread.stopReceive();
        }
        receiveThread = new SearchDeviceBroadRecThread(gwConfigInfo, timeout, callBack);
        receiveThread.startReceive();

        new Thread(new Runnable() {
            public void run() {
                try {
                    // The socket is used only to send the probes and is closed afterwards; a send
                    // error is just printed, and the receiver still runs until its timeout.
                    MulticastSocket socket = new MulticastSocket();
                    final String code = "h3cgwsn";
                    //Broadcast
                    byte[] data = code.getBytes();
                    InetAddress destAddress = InetAddress.getByName(SDKManager.getConfig("gwSearchAddr", "255.255.255.255"));
                    DatagramPacket sendPack = new DatagramPacket(data, data.length, destAddress, Integer.parseInt(SDKManager.getConfig("gwSearchPort", "17214")));
                    socket.send(sendPack);
                    //Unicast
                    if (CommonUtils.isStrictIpv4Address(gatewayIP)) {
                        InetAddress destAddrUni = InetAddress.getByName(gatewayIP);
                        DatagramPacket sendPackUni = new DatagramPacket(data, data.length, destAddrUni, Integer.parseInt(SDKManager.getConfig("gwSearchPort", "17214")));
                        socket.send(sendPackUni);
                    }

                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
