/*
 * Collects replies to a gateway search by binding a UDP socket on port 17214, then reading
 * datagrams on its own thread, parsing each as JSON into a GatewayEntity and appending new ones
 * that carry a serial number to the caller's list. Callers use beginSearch rather than start,
 * because beginSearch binds the socket and records startTime, and run relies on both. finishSearch
 * closes the socket and hands the callback an empty success, so found gateways are read from the
 * list, not from the callback.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.util.GsonUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.List;

class SearchCentrumBroadRecThread extends Thread {

    private List<GatewayEntity> gatewayList;
    private DatagramSocket socket = null;
    private boolean running = false;
    private ISDKCallBack callBack;
    // 超时时间
    private int timeout;
    // 起始时间
    long startTime;

    public SearchCentrumBroadRecThread(List<GatewayEntity> list,int timeout, ISDKCallBack callBack){
        this.gatewayList = list;
        this.callBack = callBack;
        this.timeout = timeout;
    }

    public void beginSearch() {
        running = true;
        startTime = System.currentTimeMillis();
        // Binding is retried every 50 ms until timeout elapses; the finally block sleeps even
        // after a successful bind, so this call blocks its caller for at least 50 ms.
        while (System.currentTimeMillis() - startTime < timeout) {
            try {
                socket = new DatagramSocket(17214);
                // receive then waits at most timeout ms; the resulting timeout exception is
                // swallowed in run, and the next pass hits the elapsed-time check.
                socket.setSoTimeout(timeout);
                break;
            } catch (SocketException e) {
                //绑定失败，稍后重试
            } finally {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        //处理超时后socket始终无法绑定的情况，防止空线程启动
        if (System.currentTimeMillis() - startTime < timeout) {
            this.start();
        } else {
            finishSearch();
        }
    }

    public void finishSearch() {
        running = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            // ignore
        }
        //结束丢一个空callBack
        if (callBack != null) {
            callBack.onSuccess(new CallResultEntity());
        }

    }

    @Override
    public void run() {
        // Reused for every packet; DatagramPacket cuts datagrams longer than 1024 bytes to the
        // buffer size.
        byte[] buffer = new byte[1024];
        while (running) {

            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                if (System.currentTimeMillis() - startTime > timeout) {
                    // 超过超时时间，停止搜索
                    finishSearch();
                } else {
                    if (socket == null || socket.isClosed()) {
                        // 非法异常，停掉线程
                        break;
                    }
                    //阻塞等待答复，超时抛出异常
                    socket.receive(packet);

                    GatewayEntity gateway = null;
                    try {
                        // Only the received length is decoded; malformed JSON leaves gateway null
                        // and the packet is dropped.
                        gateway = GsonUtil.getGson().fromJson(new String(buffer, 0, packet.getLength()), GatewayEntity.class);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (gateway != null && gateway.getGwSn() != null && gatewayList != null) {
                        //加入前判断是否已存在
                        if (!gatewayList.contains(gateway)) {
                            gatewayList.add(gateway);
                        }
                    }
                }
            } catch (Exception e) {
                // Closing the socket in finishSearch makes a blocked receive throw, and the loop
                // ends here.
                if (socket == null || socket.isClosed()) {
                    break;
                }
            }
        }
    }
}
