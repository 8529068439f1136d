// Stand-in for a Wi-Fi door lock in pairing mode (a device, not rebuilt), on loopback: it hears the
// phone's AirKiss packets, then tells the phone it is there (its serial number, sent again and again to
// the phone's door-lock port, the setting doorlockAnswerPort), takes the cloud address and certificate
// token the phone answers with, and registers at the cloud stand-in with what it is (a Wi-Fi door lock:
// product series 30, number 1, its firmware and MCU versions), which binds it to the account the token was
// given to. A key enrolled at it (enrollKey: a fingerprint, password or card) and the door opened with one
// (openWithKey) are reported to the cloud.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.h3c.app.sdk.SDKManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public class DoorlockStandIn {

    /** The port the phone hears door locks on (its UDPSocketServer): 19667 on a phone. */
    static final String PHONE_PORT = "19667";
    /** AirKiss packets heard before the lock is on the Wi-Fi (the sync sequence and more). */
    private static final int PACKETS_TO_JOIN = 100;
    /** The lock's product name, firmware version and MCU version, as it reports them when it registers. */
    public static final String PRODUCT = "Wi-Fi door lock";
    public static final String FIRMWARE = "V1.0.12";
    public static final String MCU = "V2.3";

    private final CloudStandIn cloud;
    private DatagramSocket socket;
    private String sn;
    private int packetsHeard;
    private volatile String lockSn;

    DoorlockStandIn(CloudStandIn cloud) {
        this.cloud = cloud;
    }

    void start() throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(StandIns.HOST), 0));
        socket.setSoTimeout(500);
        Thread pairing = new Thread(new Runnable() {
            @Override
            public void run() {
                pair();
            }
        }, "door lock stand-in");
        pairing.setDaemon(true);
        pairing.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Puts the lock in pairing mode under a new serial number; the number. */
    public synchronized String startPairing() {
        sn = "DL" + StandIns.digits(10);
        packetsHeard = 0;
        return sn;
    }

    /** A key of this type (a fingerprint, password or card) is enrolled at the lock that registered last. */
    public void enrollKey(int keyType) {
        cloud.lockKeyEnrolled(lockSn, keyType);
    }

    /** The door of the lock that registered last is opened with its key of this number (from 1, as enrolled). */
    public void openWithKey(int keyNumber) {
        cloud.lockOpened(lockSn, keyNumber);
    }

    /** How many AirKiss packets the lock has heard since pairing began. */
    public synchronized int packetsHeard() {
        return packetsHeard;
    }

    private void pair() {
        byte[] buf = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                    String text = new String(buf, 0, packet.getLength(), StandardCharsets.UTF_8);
                    if (text.startsWith("{")) {
                        registered(StandIns.PARSER.parse(text).getAsJsonObject());
                    } else {
                        synchronized (this) {
                            packetsHeard++;
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // nothing heard: announce itself again if it is on the Wi-Fi
                }
                announce();
            } catch (IOException | RuntimeException e) {
                // a packet the lock does not understand
            }
        }
    }

    private void announce() throws IOException {
        String serial;
        synchronized (this) {
            serial = packetsHeard >= PACKETS_TO_JOIN ? sn : null;
        }
        if (serial != null) {
            JsonObject devInfo = new JsonObject();
            devInfo.addProperty("sn", serial);
            JsonObject discover = new JsonObject();
            discover.add("devInfo", devInfo);
            byte[] data = discover.toString().getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(StandIns.HOST),
                    Integer.parseInt(SDKManager.getConfig("doorlockAnswerPort", PHONE_PORT))));
        }
    }

    private void registered(JsonObject info) {
        JsonElement token = info.get("certToken");
        String serial;
        synchronized (this) {
            serial = sn;
            sn = null;
            packetsHeard = 0;
        }
        if (serial != null && token != null) {
            JsonObject devInfo = new JsonObject();
            devInfo.addProperty("sn", serial);
            devInfo.addProperty("productName", PRODUCT);
            devInfo.addProperty("ver", FIRMWARE);
            devInfo.addProperty("mcuVer", MCU);
            JsonObject report = new JsonObject();
            report.add("devInfo", devInfo);
            report.addProperty("gwPdtSeriesNumber", 30);
            report.addProperty("gwPdtNumber", 1);
            cloud.registerLock(token.getAsString(), report);
            lockSn = serial;
        }
    }
}
