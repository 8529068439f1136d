/*
 * Sends a fixed UDP probe string to port 17214 and listens on the same port for the replies.
 * getInstance lazily creates one shared instance, and its constructor starts the listener thread.
 * Each send opens a fresh socket on a background thread and makes one attempt, either as a limited
 * broadcast or unicast to a gateway address. The listener parses each reply as a JSON string map,
 * adds the sender's address under "gwLanIp", re-serializes it and posts it to the handler given to
 * setBroadcastHandler, so that handler must be set before replies arrive.
 */
package com.eldetec.android.h3cmagic.controller.user.local;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.utils.ThreadManger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.util.Map;

public class BroadCastUtil {
    /**
     * Created and started once per instance, in the constructor.
     */
    private BroadcastThread broadcastThread; // 热点广播接收线程
    /**
     * Receives each parsed reply as a JSON string in Message.obj; the listener posts to it
     * directly.
     */
    private Handler broadcastHandler; // 广播消息handler

    public void setBroadcastHandler(Handler broadcastHandler) {
        this.broadcastHandler = broadcastHandler;
    }

    private static BroadCastUtil instance;

    /**
     * Constructing an instance also starts listening on port 17214.
     */
    public BroadCastUtil() {
        if (this.broadcastThread == null) {
            this.broadcastThread = new BroadcastThread();
            this.broadcastThread.start();
        }
    }

    public static BroadCastUtil getInstance() {

        if (instance == null) {

            // The second null check inside the lock keeps two threads racing past the first check
            // from each creating an instance.
            synchronized (BroadCastUtil.class) {

                if (instance == null) {

                    instance = new BroadCastUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the probe once to the limited broadcast address from a new thread; exceptions are
     * printed and dropped with no retry.
     */
    public void sendBroadCast() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MulticastSocket ms = new MulticastSocket();
                    byte[] data = "h3cgwsn".getBytes();
                    InetAddress address = InetAddress.getByName("255.255.255.255");    //255.255.255.255为广播地址
                    DatagramPacket dataPacket = new DatagramPacket(data, data.length, address, 17214);
                    ms.send(dataPacket);
                    ms.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * @Description 新机型广播 192.168.124.1
     */
    public void singletonBroadCast(final Context mContext){
        // Same probe, unicast to a fixed default gateway address instead of the broadcast address;
        // the Context argument is not read.
        ThreadManger.getInstance().startThread(new Runnable(){
            @Override
            public void run() {
                try {
                    MulticastSocket ms = new MulticastSocket();
                    byte[] data = "h3cgwsn".getBytes();
                    String str = "192.168.124.1";
                    InetAddress address = InetAddress.getByName(str);
                    DatagramPacket dataPacket = new DatagramPacket(data, data.length, address, 17214);
                    ms.send(dataPacket);
                    ms.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 路由器热点广播接收线程
     */
    public class BroadcastThread extends Thread {
        /**
         * Bound to port 17214 in the constructor; if binding fails the exception is printed and
         * this stays null.
         */
        private DatagramSocket ds = null;
        /**
         * Cleared by stopThread, but it is checked only between receives, so a thread blocked in
         * receive waits until a packet arrives or the socket closes.
         */
        private boolean running = true;

        public BroadcastThread() {
            try {
                ds = new DatagramSocket(17214);    //接收m1广播的端口
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            // One buffer serves every packet; a datagram longer than 1024 bytes is cut to the
            // buffer size.
            byte[] buf = new byte[1024];
            while (running) {
                try {
                    //接收数据包
                    DatagramPacket dp = new DatagramPacket(buf, buf.length);
                    if (ds != null && !ds.isClosed()) ds.receive(dp);
                    // Only the received length is decoded; the probe itself can arrive here
                    // because it goes to this same port, and it is skipped next.
                    String json = new String(buf, 0, dp.getLength(), "UTF-8");

                    if (!json.equals("h3cgwsn")) {
                        // h3cgwsn 这串字符串是发给m1
                        String gwLanIp = dp.getAddress().getHostAddress();
                        // The sender's host address is added under "gwLanIp", overwriting any key
                        // of that name the reply already had.
                        Map<String, String> map = JSONUtil.getMapStr(json);
                        map.put("gwLanIp", gwLanIp);

                        // Only obj is set, so the message's what stays 0.
                        Message message = Message.obtain();
                        json = JSONUtil.toString(map);
                        message.obj = json;
                        broadcastHandler.sendMessage(message);
                    }

                } catch (Exception e) {
                    // 断开套接字连接时触发的异常
                    if (ds == null || ds.isClosed()) break;
                }
            }

            try {
                // Runs once the loop ends, whether it ended by the running flag or by the break.
                if (ds != null) ds.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 停止该线程
         */
        public void stopThread() {
            running = false;
        }
    }

    /**
     * Unicasts the probe to the cached device's LAN address, falling back to the fixed default
     * address when that address is empty.
     */
    public void singletonBroadCast(){

        ThreadManger.getInstance().startThread(new Runnable(){
            @Override
            public void run() {
                try {
                    MulticastSocket ms = new MulticastSocket();
                    byte[] data = "h3cgwsn".getBytes();
                    String str = DeviceCache.getDevice().getGwLanIp();
                    if(TextUtils.isEmpty(str))
                        str = "192.168.124.1";
                    InetAddress address = InetAddress.getByName(str);
                    DatagramPacket dataPacket = new DatagramPacket(data, data.length, address, 17214);
                    ms.send(dataPacket);
                    ms.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
