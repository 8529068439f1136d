/*
 * Collects gateway replies to a search probe on a UDP port for a window of timeout milliseconds.
 * startReceive runs on the caller's thread: it binds the socket and then starts this thread, whose
 * run loop decodes each datagram as a GatewayEntity and adds new ones to the caller's shared list.
 * Results reach the caller through that list; the callback only gets an empty CallResultEntity
 * from stopReceive, which also closes the socket and ends the loop.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.util.GsonUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.List;

class SearchDeviceBroadRecThread extends Thread {
    private List<GatewayEntity> gateways;
    private ISDKCallBack callBack;
    private DatagramSocket socket = null;
    long startTime;
    private boolean running = false;
    private int timeout;

    public SearchDeviceBroadRecThread(List<GatewayEntity> gateways, int timeout, ISDKCallBack callBack) {
        this.gateways = gateways;
        this.callBack = callBack;
        this.timeout = timeout;
    }

    public void startReceive() {
        running = true;
        startTime = System.currentTimeMillis();
        // Binding is retried roughly every 50 ms until timeout, because the sleep in finally runs
        // on both the continue and the break path. A non-numeric configured port throws
        // NumberFormatException out of this method, since only SocketException is caught.
        while (System.currentTimeMillis() - startTime < timeout) {


            try {
                socket = new DatagramSocket(Integer.parseInt(SDKManager.getConfig("gwSearchAnswerPort", "17214")));
                socket.setSoTimeout(timeout);
            } catch (SocketException e) {
                continue;
            } finally {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            break;
        }

        // If binding did not succeed in time, the thread is never started and the callback fires
        // at once.
        if (System.currentTimeMillis() - startTime < timeout) {
            start();
        } else {
            stopReceive();
        }
    }

    public void stopReceive() {
        running = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception ignore) {

        }
        if (callBack != null) {
            callBack.onSuccess(new CallResultEntity());

        }

    }

    public void run() {

        byte packetData[] = new byte[1024];
        while (running) {
            try {

                DatagramPacket packet = new DatagramPacket(packetData, packetData.length);
                if (System.currentTimeMillis() - startTime > timeout) {
                    stopReceive();
                    return;
                }
                if (socket != null && !socket.isClosed()) {
                    // receive waits up to timeout ms; a SocketTimeoutException lands in the outer
                    // catch, and because the socket is still open the loop goes round and the
                    // deadline check above ends it.
                    socket.receive(packet);
                } else {
                    break;
                }

                // Only the first 1024 bytes of a datagram fit in packetData, and the bytes are
                // decoded with the platform default charset.
                String data = new String(packetData, 0, packet.getLength());
                GatewayEntity gw = null;
                try {
                    gw = GsonUtil.getGson().fromJson(data, GatewayEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unparsable replies and replies without a serial are dropped; duplicates are
                // judged by contains, so by GatewayEntity's equals.
                if (gw != null && gw.getGwSn() != null && gateways != null && !gateways.contains(gw)) {
                    gateways.add(gw);

                }

            } catch (Exception e) {
                if (socket == null || socket.isClosed()) {
                    break;
                }
            }
        }

    }
}
