/*
 * Sends one datagram repeatedly from an ephemeral-port socket until told to stop. sendPeriodically
 * blocks its calling thread, and another thread ends it with stop(). stop() sets stopRequested and
 * closes the socket, so the loop exits after its current sleep. The flags are volatile for that
 * cross-thread use, and close() is synchronized and does nothing after the first call. The loop
 * closes the socket on exit and stopRequested is never cleared, so an instance serves one sending
 * run.
 */
package com.h3c.magic.smartdev.airkiss;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import timber.log.Timber;

public class UDPSocketClient {

    private volatile boolean stopRequested;
    private volatile boolean closed;

    private DatagramSocket socket;

    public UDPSocketClient() {
        try {
            this.socket = new DatagramSocket();
            this.stopRequested = false;
            this.closed = false;
        } catch (SocketException e) {
            Timber.d(e);
            e.printStackTrace();
        }
    }

    public synchronized void close() {
        if (this.closed == true) {
            return;
        }

        if (this.socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
            }
        }
        this.closed = true;
    }

    public void stop() {
        this.stopRequested = true;
        this.close();
    }

    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }

    public void sendPeriodically(final byte[] data, final InetAddress to, final int dstPort, final long mInterval) {
        // Null or empty data returns at once and leaves the socket open.
        if (data == null || data.length <= 0) return;
        while (!this.stopRequested) {
            try {
                DatagramPacket packet = new DatagramPacket(data, data.length, to, dstPort);
                socket.send(packet);
                Timber.i("send to door : " + new String(data) + "--" + to.getHostAddress() + "--" + this + "--" + dstPort);
            } catch (UnknownHostException e) {
                // UnknownHostException is caught before IOException, its superclass, so it ends
                // the run instead of being retried.
                e.printStackTrace();
                this.stopRequested = true;
                Timber.i("-----sendData InterruptedException " + this);
                break;
            } catch (IOException e) {
            }
            // Any other IOException, including a send on a socket stop() just closed, is ignored
            // and the packet is retried after this sleep.
            try {
                // Interrupting the sending thread during the sleep also ends the run.
                Thread.sleep(mInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Timber.i("-----sendData InterruptedException " + this);
                this.stopRequested = true;
                break;
            }
        }
        this.close();
        Timber.i("-----sendData complete " + this);
    }


}
