/*
 * Listens on a fixed UDP port for JSON discovery replies and reports each device serial number
 * once per receiving run. receiveDiscoveries blocks its thread; the read timeout only makes
 * receive wake periodically. The loop ends only when the socket itself is closed, which
 * interrupt() does from another thread. close() just sets the closed flag and logs, and the loop
 * never reads that flag. If binding fails, socket stays null, closed is true and
 * receiveDiscoveries returns at once.
 */
package com.h3c.magic.smartdev.airkiss;

import android.content.Context;
import android.text.TextUtils;

import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.magic.smartdev.mvp.model.entity.DoorlockDiscover;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockAddPresenter;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class UDPSocketServer {
    private DatagramSocket socket;
    public volatile boolean closed;

    /**
     * Serial numbers already reported in the current run; cleared at the start of each
     * receiveDiscoveries call.
     */
    Set<String> discoveredSns = new HashSet<>();


    public UDPSocketServer(int port, int socketTimeout, Context context) {
        try {
            socket = new DatagramSocket(port);
            // A timed-out receive throws SocketTimeoutException, which the outer catch in
            // receiveDiscoveries absorbs.
            socket.setSoTimeout(socketTimeout);
            this.closed = false;
        } catch (Exception e) {
            Timber.d(e);
            e.printStackTrace();
            this.closed = true;
        }
        Timber.i("mServerSocket is created, socket read timeout: " + socketTimeout + ", port: " + port);
    }


    public void close() {
        if (this.closed == true) return;
        Timber.i("mServerSocket is closed");
        this.closed = true;
    }

    public void interrupt() {
        Timber.i("USPSocketServer is interrupt");
        // Closing the socket makes a blocked receive throw; the loop then sees isClosed() and
        // exits.
        if (this.socket != null && !socket.isClosed()) {
            try {
                this.socket.close();
            } catch (Exception e) {

            }
        }
        this.close();
    }

    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }


    public void receiveDiscoveries(DoorlockAddPresenter.IDoorlockDiscoverListener mDeoorlockState) {
        // Longer datagrams are cut to these 1024 bytes, so their JSON would not parse.
        byte[] buf = new byte[1024];
        discoveredSns.clear();
        Timber.i("等待设备数据--1");
        while (true) {

            try {
                DatagramPacket pack = new DatagramPacket(buf, buf.length);
                if (this.socket != null && !this.socket.isClosed()) {
                    Timber.i("等待设备数据--2");
                    this.socket.receive(pack);
                    // Malformed JSON or a failure in the listener is caught here and receiving
                    // continues.
                    try {
                        Timber.i(new String(buf, 0, pack.getLength()));
                        DoorlockDiscover discover = GsonUtil.getGson().fromJson(new String(buf, 0, pack.getLength()), DoorlockDiscover.class);
                        // Packets without devInfo or with an empty sn are dropped, as is a
                        // repeated sn, so onDiscover gets each sn once with the sender's address
                        // and port.
                        if (discover != null && discover.getDevInfo() != null && !TextUtils.isEmpty(discover.getDevInfo().getSn())) {
                            if (!discoveredSns.contains(discover.getDevInfo().getSn())) {
                                discoveredSns.add(discover.getDevInfo().getSn());
                                mDeoorlockState.onDiscover(discover.getDevInfo().getSn(), pack.getAddress(), pack.getPort());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }

            } catch (Exception e) {
                // Keep receiving after a timeout while the socket is still open
                if (this.socket != null && !this.socket.isClosed()) {
                } else break;
            }
        }
        Timber.i("----receive complete ");



    }

}
