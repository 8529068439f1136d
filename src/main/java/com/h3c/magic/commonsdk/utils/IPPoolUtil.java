/*
 * IPv4 helpers working on dotted-quad strings. Subnet comparison goes through 32-bit integers
 * built by ipToBytes and ipToInt. The network and broadcast addresses are worked out octet by
 * octet and packed into Nets by getNetInfo.
 */
package com.h3c.magic.commonsdk.utils;

public class IPPoolUtil {
    /**
     * 是否是不同网段
     */
    public static boolean isDifferentSubnet(String gateWay, String startIp,
                                            String masK) {
        int ip1 = IPPoolUtil.ipToInt(gateWay); // 採用static
        // 函數在類內部實現IP到整數的轉換
        int ip2 = IPPoolUtil.ipToInt(startIp);
        int mask = IPPoolUtil.ipToInt(masK);
        return (ip1 & mask) != (ip2 & mask);
    }

    private static String getWildcard(String network, String mask) {
        String networkS[] = network.trim().split("\\.");
        String maskS[] = mask.trim().split("\\.");
        int[] nets = new int[4];
        for (int i = 0; i < 4; i++) {
            int netsi = 255 - (Integer.parseInt(networkS[i]) ^ Integer
                    .parseInt(maskS[i]));
            nets[i] = netsi;

        }

        return nets[0] + "." + nets[1] + "." + nets[2] + "." + nets[3];
    }

    public static Nets getNetInfo(String ip, String mask) {
        Nets nets = new Nets();
        String ips[];
        String mas;
        String netS = getNetworkAddress(ip, mask);
        String netInfo[] = netS.split("\\.");
        ips = new String[]{netInfo[0], netInfo[1], netInfo[2],
                Integer.valueOf(netInfo[3]) + ""};
        // The Nets mask field receives the getWildcard result, e.g. 192.168.1.255. setIp keeps
        // nothing from its argument.
        mas = getWildcard(getNetworkAddress(ip, mask), mask);
        nets.setNetwork(ips[0] + "." + ips[1] + "." + ips[2] + "." + ips[3]);
        nets.setMask(mas);
        nets.setIp(mask);
        return nets;
    }

    private static String getNetworkAddress(String ip, String mask) {
        String ips[] = ip.trim().split("\\.");
        String masks[] = mask.trim().split("\\.");

        int[] nets = new int[4];
        for (int i = 0; i < 4; i++) {
            // Parses without a try, so a non-numeric octet or fewer than four parts throws here,
            // unlike in ipToBytes.
            int netsi = Integer.parseInt(ips[i]) & Integer.parseInt(masks[i]);
            nets[i] = netsi;

        }

        return nets[0] + "." + nets[1] + "." + nets[2] + "." + nets[3];
    }

    public static int ipToInt(String ipInfo) {

        byte[] bytes = ipToBytes(ipInfo);

        return (bytes[3] & 0xFF) | ((bytes[2] << 8) & 0xFF00)
                | ((bytes[1] << 16) & 0xFF0000) | ((bytes[0] << 24) & 0xFF00_0000);
    }

    public static byte[] ipToBytes(String ipInfo) {

        try {
            String[] strInfo = ipInfo.split("\\.");

            int leg = strInfo.length;
            // Fewer than four parts, or any parse error, yields four zero bytes. More than four
            // parts are all converted, and ipToInt reads only the first four.
            if (leg < 4) {
                return new byte[4];
            }
            byte[] ret = new byte[leg];

            for (int i = 0; i < leg; i++) {
                ret[i] = (byte) (Integer.parseInt(strInfo[i]) & 0xFF);
            }
            return ret;

        } catch (Exception e) {
            return new byte[4];
        }
    }
}
