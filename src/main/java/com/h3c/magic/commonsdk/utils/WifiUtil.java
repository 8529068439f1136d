/*
 * Reads Wi-Fi facts from the platform WifiManager and the network interfaces, and starts a
 * connection to an open network. getWifiMacAddress runs a chain of sources in order. It asks the
 * connection info first, then the wlan0 interface, then the sysfs address file after switching
 * Wi-Fi on. After that it tries eth0 or wlan0 through getInterfaceMacAddress, and finally falls
 * back to a fixed value. getGatewayIp turns the DHCP gateway integer into dotted text through
 * intToIp. The class keeps no state, and each public method fetches the WifiManager from the given
 * Context on every call.
 */
package com.h3c.magic.commonsdk.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Description wifi相关工具类
 */
public class WifiUtil {

    /**
     * 获取已连接的wifi的mac地址,
     * 如果没有连接wifi，取eth0或者未连接wifi的mac地址
     */
    public static String getWifiMacAddress(Context context) {
        WifiManager mgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String mac = null;
        WifiInfo info = mgr.getConnectionInfo();
        // Only when the connection info reports exactly 02:00:00:00:00:00 does the method look
        // past WifiManager; any other non-null address reported there is taken as is in the else
        // branch.
        if (info != null && "02:00:00:00:00:00".equals(info.getMacAddress())) {
            //读取Adresse MAC
            try {
                mac = readWlan0MacAddress();
                // readWlan0MacAddress returns null when wlan0 is not listed or enumeration fails,
                // and only then is Wi-Fi toggled to read sysfs; an empty string skips the toggle
                // and is handled by the interface lookup below.
                if (mac == null) {
                    mac = getMacByToggleWifi(mgr);
                }
            } catch (IOException e) {
                Log.e("MobileAccess", "Erreur lecture propriete Adresse MAC");
            } catch (Exception e) {
                Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
            }
        } else if (info != null && info.getMacAddress() != null) {
            mac = info.getMacAddress();
        }

        // Reached with null or empty when info is null, when every earlier source gave nothing, or
        // when an exception was logged above.
        if (TextUtils.isEmpty(mac)) {
            mac = getInterfaceMacAddress();
        }

        // The fixed value is returned both when nothing was found and when a source itself
        // reported it, so callers always get a non-empty string.
        if (!"02:00:00:00:00:00".equals(mac) && !TextUtils.isEmpty(mac)) {
            return mac;
        }

        return "02:00:00:00:00:00";

    }

    /**
     * Prefers eth0 and uses wlan0 only when eth0 is missing or has no hardware address; returns an
     * empty string when neither has one or when any exception is thrown.
     */
    private static String getInterfaceMacAddress() {
        String macSerial = "";
        byte[] hardwareAddress;
        try {
            NetworkInterface ne = NetworkInterface.getByName("eth0");
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");

            if (ne == null || ne.getHardwareAddress() == null) {
                if (wlan != null && wlan.getHardwareAddress() != null) {
                    hardwareAddress = wlan.getHardwareAddress();
                } else {
                    return "";
                }
            } else {
                hardwareAddress = ne.getHardwareAddress();
            }
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < hardwareAddress.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255 and the padding keeps two
                // digits, so byte -1 gives "ff" and byte 10 gives "0a", which become "FF" and "0A"
                // after upper-casing.
                String s = Integer.toHexString(hardwareAddress[i] & 0xFF);
                if (s.length() == 1) {
                    s = '0' + s;
                }
                buf.append(s);
                if (i < hardwareAddress.length - 1) {
                    buf.append(":");
                }
            }
            macSerial = buf.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return macSerial;
    }

    public static String getGatewayIp(Context context) {
        WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager or missing DHCP info yields an empty string rather than an
        // address.
        if (wifi_service == null) {
            return "";
        }
        DhcpInfo dhcpInfo = wifi_service.getDhcpInfo();
        if (dhcpInfo == null) {
            return "";
        }
        return intToIp(dhcpInfo.gateway);
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wimanager != null && wimanager.isWifiEnabled();
    }

    /**
     * 读取Adresse MAC
     */
    private static String readWlan0MacAddress() {
        // Returns null when no interface named wlan0 (any letter case) exists or enumeration
        // throws, but an empty string when wlan0 exists without a hardware address;
        // getWifiMacAddress treats these two results differently.
        try {
            List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nif : list) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();

                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // %02X prints a byte unsigned in two upper-case digits, so -1 becomes
                        // "FF:"; the trailing colon of the last byte is removed after the loop.
                        res1.append(String.format("%02X:", b));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }

                    return res1.toString();
                }
            }
        } catch (Exception e) {
            Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
        }
        return null;
    }

    public static List<ScanResult> getScanResults(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getScanResults();
    }

    private static String getMacByToggleWifi(WifiManager manager) throws Exception {
        // The state is saved first so Wi-Fi can be put back afterwards: it ends enabled only if it
        // was fully enabled before, and is switched off otherwise, including from a transitional
        // state.
        int wifiState = manager.getWifiState();
        manager.setWifiEnabled(true);

        File fl = new File("/sys/class/net/wlan0/address");
        FileInputStream fin = new FileInputStream(fl);
        // The file text is returned unparsed, and any open or read failure propagates to
        // getWifiMacAddress, which logs it and keeps mac null.
        String ret = readStream(fin);
        fin.close();
        manager.setWifiEnabled(WifiManager.WIFI_STATE_ENABLED == wifiState);
        return ret;
    }

    private static String readStream(InputStream inputStream) throws IOException {
        String retVal;
        // A null stream yields the literal "No Contents" instead of throwing; otherwise all
        // characters are decoded as UTF-8 in 2048-char chunks, and the stream is closed even when
        // reading fails.
        if (inputStream != null) {
            Writer writer = new StringWriter();
            char[] buffer = new char[2048];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                inputStream.close();
            }
            retVal = writer.toString();
        } else {
            retVal = "No Contents";
        }

        return retVal;

    }

    /**
     * 将地址转换成ip
     */
    private static String intToIp(int i) {
        // The lowest byte becomes the first octet, so the integer 0x0101A8C0 gives 192.168.1.1.
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }


    public static void connectWifi(Context ctx, String ssid) {
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);

        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // The SSID is stored wrapped in double quotes, e.g. Home becomes "Home", and the lookup
        // below compares against the same quoted form.
        wifiConfig.SSID = "\"" + ssid + "\"";
        wifiConfig.status = WifiConfiguration.Status.ENABLED;
        // KeyMgmt.NONE makes this an open network with no password, and the entry gets the highest
        // possible priority.
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wifiConfig.priority = Integer.MAX_VALUE;
        wifiManager.addNetwork(wifiConfig);


        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        // Without a configured list there is no id to enable, so the method stops after the add.
        if (list == null || list.isEmpty()) {
            Log.e("Connection Setup", "Empty list returned");
            return;
        }

        int networkId = -1;
        // The first configured entry whose quoted SSID matches is used; if none matches, networkId
        // stays -1 and no reconnect happens.
        Iterator<WifiConfiguration> iterator = list.iterator();
        while (iterator.hasNext()) {
            WifiConfiguration config = iterator.next();
            String item = config.SSID;
            if (item != null && item.equals("\"" + ssid + "\"")) {
                networkId = config.networkId;
                break;
            }
        }

        if (networkId != -1) {
            // enableNetwork with true disables the other configured networks, and the disconnect
            // followed by reconnect makes the device join the chosen one.
            wifiManager.disconnect();
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
        }


    }

}
