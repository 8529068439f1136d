/*
 * Stand-in for the router (the gateway device the SDK controls in local mode, com.h3c.app.sdk/.net).
 * The device is not rebuilt: this is a plain server on loopback that answers what the SDK sends it --
 * the ESPS API (/api/login/auth, /api/esps, /api/wizard/*), the older /ihomers/* API (also reached
 * through the cloud's websocket as forwarded messages), the push websocket and the search probe --
 * from the settings it keeps: a setting that is written is what a later query returns.
 */
package standin;

import com.google.gson.JsonArray;
import com.h3c.app.sdk.SDKManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class RouterStandIn extends Dispatcher {

    /** The port the app listens on for answers to its search probe (SearchDeviceBroadRecThread). */
    public static final int SEARCH_ANSWER_PORT = 17214;

    /** forwardType of a websocket-forwarded request -> the /ihomers/app/ request it stands for. */
    static final Map<Integer, String> FORWARDED = new HashMap<Integer, String>();

    static {
        String[] kinds = {"0 getlist", "1 modify", "2 ctrl", "3 jionable", "4 pwdcheck", "5 modgwname",
                "6 delete", "13 scene", "14 getRouteCapability", "16 needAlarm", "17 appStatus", "18 infrared",
                "19 daHuaViewInfo", "20 gwcfg", "21 routerConfiguration", "27 group", "28 group", "29 group",
                "30 modifygroupinfo", "31 getgroup", "104 getInfoBeforeLogin", "105 gwinfo",
                "106 changedevicestatus"};
        for (String kind : kinds) {
            String[] pair = kind.split(" ");
            FORWARDED.put(Integer.valueOf(pair[0]), pair[1]);
        }
    }

    /**
     * The kinds of smart device the router takes: the code a device's own code carries (its characters 2-9), model,
     * type, and the state a device of the kind reports as it joins.
     */
    static final String[][] DEVICE_CODES = {
            {"08010001", "One-key light switch", "8", "{changers:[{name:'',status:1}]}"},
            {"08020001", "Two-key light switch", "8", "{changers:[{name:'',status:1},{name:'',status:1}]}"},
            {"05010001", "Curtain controller", "5", "{controlFlag:1,workStatus:1,openRatio:0}"}};

    public final String sn;
    private String name;
    private String adminPassword;
    /** The firmware it runs; an update (1003) runs the one it offers (1004). */
    private String version = "V100R001";

    private final MockWebServer server = new MockWebServer();
    private DatagramSocket searchSocket;
    /** Receivers of what the router pushes: its own websocket clients and the cloud. */
    final List<PushReceiver> pushReceivers = new CopyOnWriteArrayList<PushReceiver>();

    private final Set<String> sessions = new HashSet<String>();
    /** ESPS values: "object/property" -> the last value set, "object/list" -> the entries added. */
    private final Map<String, JsonElement> espsValues = new HashMap<String, JsonElement>();
    /** Appliances and router settings of the older API: "eleType/portNum" -> entity. */
    private final Map<String, JsonObject> appliances = new LinkedHashMap<String, JsonObject>();
    private final Map<Integer, JsonObject> groups = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonArray> sceneDevices = new HashMap<Integer, JsonArray>();
    private final Map<String, String> flags = new HashMap<String, String>();
    /** Each connected device's online hours (type 1044) and speed limits (1042; esps.qos.mac), by the type and its MAC. */
    private final Map<String, JsonObject> accessTimers = new HashMap<String, JsonObject>();
    /** Smart devices that joined (keys into appliances): the list of the type ALL (0). */
    private final Set<String> joined = new LinkedHashSet<String>();
    private int nextPort = 1;
    private int nextGroupId = 1;
    /** gwFactoryCfg: 1 while the router waits for its first setup, 2 once the setup guide has set its Wi-Fi. */
    private int factoryCfg = 2;
    /** The setup guide it asks for: 3 (capability 60), 4 (73: it tells how it is online); 0: the first ones (5: any router of API version 4). */
    private int guideGeneration;
    /** gwCommVersion, the version of the router's API: above 3 the app sends it the ESPS timer requests. */
    private int commVersion = 1;
    private boolean usersPerMeshRouter;
    private boolean meshCapable;
    private boolean gradesChannels;
    /** When the setup wizard's config came (0: none since it was last made not set up). */
    private long configSent;
    /** When it last started: its running time (1107) counts from here. */
    private long startedAt = System.currentTimeMillis();
    /** When the guest Wi-Fi (1096) was last set: an open one with a time limit counts down from then. */
    private long guestSetAt;
    /** What happened at it, newest first (1059): {time, event}. */
    private final LinkedList<String[]> events = new LinkedList<String[]>();
    /** Status polls of the running update (1003) so far; -1 while none runs. */
    private int updatePolls = -1;
    /** The bytes the phone sent it and it answered since its rates (1002) were last asked, and when that was. */
    private long received, sent, ratesAt = System.currentTimeMillis();

    interface PushReceiver {
        void push(String gwSn, String message);
    }

    public RouterStandIn(String sn, String name, String adminPassword) {
        this.sn = sn;
        this.name = name;
        this.adminPassword = adminPassword;
        factorySettings();
        log("The router started");
    }

    /** Its timers before anyone sets them: all off (ctrlMode 1) -- Wi-Fi (one or several periods), lights, coloured lights, sleep, restart. */
    private void timerSettings() {
        setting(1007, "{ctrlMode:1}");
        setting(1020, "{ctrlMode:1,timeRanges:[]}");
        setting(1008, "{ctrlMode:1}");
        setting(1025, "{ctrlMode:1}");
        setting(1121, "{ctrlMode:1}");
        // the ESPS API's: Wi-Fi off periods (none) and the lights' timer (off)
        espsValues.put("esps.wifi.timer/list", new JsonArray());
        espsValues.put("esps.system.ledtimer/", StandIns.PARSER.parse(
                "{action:'off',status:'disable',timeRange:'00:00-05:00',week:[1,2,3,4,5,6,7]}"));
        // the ESPS restart timer (capability 82): at 03:00 each day, off
        espsValues.put("esps.system.reboottimer/", StandIns.PARSER.parse("{status:'disable',timeRange:'03:00',week:[1,2,3,4,5,6,7]}"));
    }

    /** A router that runs this firmware (V100R001 as it comes): it offers V100R002 (1004) while it runs another. */
    public synchronized void firmware(String running) {
        version = running;
        JsonObject firmware = appliances.get("1004/1").getAsJsonObject("attributeStatus");
        firmware.addProperty("curSysVersion", version);
        firmware.addProperty("versionStatus", version.equals(StandIns.string(firmware, "bestSysVersion")) ? 1 : 2);
    }

    /** A router whose firmware speaks this version of the API (gwCommVersion; 1 as it comes). */
    public synchronized void commVersion(int version) {
        commVersion = version;
    }

    /**
     * The timers of the ESPS API, Wi-Fi off periods and a connected device's online hours (getbymac: those of its mac):
     * the list with its count, an added period gets the next id, one modified keeps what it is not sent, delete by ids.
     */
    private JsonObject espsTimers(String list, String method, JsonElement param) {
        JsonArray periods = espsValues.containsKey(list) ? espsValues.get(list).getAsJsonArray() : new JsonArray();
        if (method.equals("getlist") || method.equals("getbymac")) {
            String mac = method.equals("getbymac") ? StandIns.string(param.getAsJsonObject(), "mac") : null;
            JsonArray listed = new JsonArray();
            for (JsonElement period : periods) {
                if (mac == null || mac.equalsIgnoreCase(StandIns.string(period.getAsJsonObject(), "mac"))) {
                    listed.add(period);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("timerList", listed);
            answer.addProperty("count", listed.size());
            return espsResult(0, answer);
        }
        if (method.equals("add")) {
            int id = 1;
            for (JsonElement period : periods) {
                id = Math.max(id, period.getAsJsonObject().get("id").getAsInt() + 1);
            }
            param.getAsJsonObject().addProperty("id", id);
            periods.add(param);
            espsValues.put(list, periods);
            return espsResult(0, param);
        }
        JsonArray ids = method.equals("delete") ? param.getAsJsonObject().getAsJsonArray("list") : null;
        JsonArray kept = new JsonArray();
        for (JsonElement period : periods) {
            if (ids != null && ids.contains(period.getAsJsonObject().get("id"))) {
                continue;
            }
            kept.add(StandIns.sameKey(period, param) ? StandIns.merged(period, param) : period);
        }
        espsValues.put(list, kept);
        return espsResult(0, null);
    }

    /**
     * Its game boosters (esps.acc): the list, or the status set of those named; the UU switch (esps.uu) is its UU
     * booster's status.
     */
    private JsonObject boosters(boolean uu, String method, JsonElement param) {
        JsonObject kept = espsValues.get("esps.acc/").getAsJsonObject();
        JsonArray changes = new JsonArray();
        if (method.equals("set") && uu) {
            JsonObject change = param.getAsJsonObject().deepCopy();
            change.addProperty("boosterName", "UU");
            changes.add(change);
        } else if (method.equals("set")) {
            changes = param.getAsJsonObject().getAsJsonArray("list");
        }
        JsonObject uuBooster = null;
        for (JsonElement booster : kept.getAsJsonArray("list")) {
            for (JsonElement change : changes) {
                if (booster.getAsJsonObject().get("boosterName").equals(change.getAsJsonObject().get("boosterName"))) {
                    booster.getAsJsonObject().add("status", change.getAsJsonObject().get("status"));
                }
            }
            uuBooster = "UU".equals(StandIns.string(booster.getAsJsonObject(), "boosterName")) ? booster.getAsJsonObject() : uuBooster;
        }
        return espsResult(0, method.equals("set") ? null : uu ? uuBooster : kept);
    }

    /** The settings a router holds before anyone sets them (older API: type 1010 etc. on port 1). */
    private void factorySettings() {
        setting(1010, "{ledMode:2}"); // lights on
        setting(1013, "{ledMode:1}"); // night light off
        setting(1024, "{ledMode:2}"); // coloured lights on
        setting(1044, "{timerPower:'off'}"); // a connected device's online hours: no limit
        setting(1042, "{bandStatus:1,txRateLimit:0,rxRateLimit:0}"); // a connected device's speed limits: none
        espsValues.put("esps.qos/", StandIns.PARSER.parse("{status:'disable'}")); // of API version 4: its speed limits off
        accessTimers.clear();
        setting(1114, "{repeaterStatus:1}"); // a router, not a repeater
        setting(2001, "{mode:0}"); // intrusion guard off
        // mesh on, with this router as the main one and one node
        setting(1080, "{meshStatus:2,autoNetStatus:1,wifi5GState:2,maxChildRouteNum:3,meshRole:0,routeGroupList:["
                + "{primaryOrChild:1,routeName:'Router',routeSn:'" + sn + "',devMac:'00:0F:E2:00:00:01',routeMac:'00:0F:E2:00:00:01',"
                + "routeIp:'" + StandIns.HOST + "',currentVersion:'V100R001',childRouteStatus:2},"
                + "{primaryOrChild:2,routeName:'Bedroom node',routeSn:'NODE0000000000000001',devMac:'00:0F:E2:00:00:02',routeMac:'00:0F:E2:00:00:02',deviceType:'M1',"
                + "routeIp:'10.0.0.3',currentVersion:'V100R001',childRouteStatus:2}]}"); // nodes set up and working (1: still being set up)
        setting(1103, "{passwordSyncFlag:1}"); // admin password of its own, not the Wi-Fi's
        setting(1012, "{dualBandFlag:1,admin:{wifiName:'Router_Home',wifiName5G:'Router_Home_5G',"
                + "wifiNewPassword:'homewifi1',wifiNewPassword5G:'homewifi1'}}"); // 2.4G and 5G Wi-Fi
        setting(INTERNET_SETTING, "{netPlayMode:2,netPlayLink:1,pppoeInfo:{broadBandId:'',broadBandPsd:''}}"); // online by DHCP
        // what the first-setup guide reads: its Wi-Fi (admin password of its own), the way online it
        // finds (DHCP), no repeating
        setting(GUIDE_WIFI, "{lanIp:'" + StandIns.HOST + "',dualBandFlag:2,wifiName:'Router_Home',wifiPassword:'',"
                + "adminPswSyncFlag:1,adminPassword:''}");
        setting(GUIDE_DEFAULT_MODE, "{netplayMode:2}");
        wanLine("dhcp", true);
        // for the setup wizard of an ESPS router (generation 5): no LAN/WAN address clash, its Wi-Fi
        espsValues.put("wizard/conflictcheck", StandIns.PARSER.parse("{conflict:'false',curIp:'" + StandIns.HOST
                + "',curMask:'255.255.255.0'}"));
        // and its Wi-Fi as the ESPS API reads it (getssid: a network per band; dual-band sync and the admin password as the Wi-Fi's, off)
        espsValues.put("esps.wifi/ssid", StandIns.PARSER.parse("{ssid:'Router_Home',ssid5g:'Router_Home_5G',list:["
                + "{index:'SSID1',radio:'2.4G',ssid:'Router_Home',key:'homewifi1',hide:'disable',status:'enable',auth:'wpa2psk',encrypt:'aes'},"
                + "{index:'SSID1',radio:'5G',ssid:'Router_Home_5G',key:'homewifi1',hide:'disable',status:'enable',auth:'wpa2psk',encrypt:'aes'}]}"));
        espsValues.put("esps.wifi.dualbandsync/", StandIns.PARSER.parse("{status:'disable'}"));
        // its WAN as the ESPS API reads it (get: online by DHCP, as it comes) and the ways it offers (modesupport)
        espsValues.put("esps.wan/", StandIns.PARSER.parse("{list:[{intf:'WAN1',workMode:'dhcp',mtu:1500}]}"));
        espsValues.put("esps.wan/modesupport", StandIns.PARSER.parse("{list:['dhcp','pppoe','static']}"));
        // Wi-Fi 6 (esps.wifi.wifi6feature, as 1099): off
        espsValues.put("esps.wifi.wifi6feature/", StandIns.PARSER.parse("{list:[{radio:'2.4G',ofdma:'disable',mumimo:'disable',twt:'disable'},"
                + "{radio:'5G',ofdma:'disable',mumimo:'disable',twt:'disable'}]}"));
        // each band's radio (getbasic): on, full power, automatic channel
        espsValues.put("esps.wifi/basic", StandIns.PARSER.parse("{list:[{radio:'2.4G',standard:'11bgn',channel:0,bandWidth:'40',"
                + "txPower:'max',status:'enable'},{radio:'5G',standard:'11ax',channel:0,bandWidth:'80',txPower:'max',status:'enable'}]}"));
        espsValues.put("esps.system.passwordfit/", StandIns.PARSER.parse("{status:'disable'}"));
        setting(REPEATER, "{repeaterStatus:0,wifiList:[]}");
        setting(1045, "{power:'on',runMode:'auto',wanBandWidth:[{operType:2,rx:90,tx:9}]}"); // smart bandwidth, 100M line
        setting(1004, "{curSysVersion:'" + version + "',bestSysVersion:'V100R002',versionStatus:" + (version.equals("V100R002") ? 1 : 2) + ","
                + "versionNotes:'Steadier Wi-Fi'}"); // the firmware it offers
        setting(1064, "{uuStatus:1}"); // UU game boost off
        espsValues.put("esps.acc/", StandIns.PARSER.parse("{list:[{boosterName:'UU',status:'disable'},"
                + "{boosterName:'Fanyou',status:'disable'}]}")); // the game boosters of the ESPS API: both off
        setting(1408, "{apNumber:1,apGroupList:[{apSn:'219801A0000000000001',apName:'Hall AP',apStatus:1,apType:1,"
                + "deviceType:'AP1',apIp:'10.0.0.2',apMac:'00:0F:E2:00:00:10',currentVersion:'V100R001',portStatus:'1000M full',"
                + "wifiStatus:2,wifiPower:1,wifiChannel:0,wifi5GStatus:2,wifi5GPower:1,wifi5GChannel:0,wifi5GBandWidth:80,"
                + "ledState:2,apSearch:2,apReset:2}]}"); // one access point, online, its Wi-Fi on, light on
        setting(1060, "{gameListVer:'1',gameSpeedUpMaxNum:2,gameList:[{id:1,gameName:'Kart racing',gameSpeedUp:1},"
                + "{id:2,gameName:'Chess',gameSpeedUp:1},{id:3,gameName:'Football',gameSpeedUp:1}]}"); // domestic game boost: two games at most, none boosted
        channel24(6); // a crowded Wi-Fi channel
        setting(1409, "{itemNum:4,itemMessage:[{item:0,describe:'Device'},{item:1,describe:'Internet'},"
                + "{item:2,describe:'Access points'},{item:3,describe:'Firmware'}]}"); // what the fault check looks at
        setting(1411, "{checkStatus:0,itemNum:0,itemStatus:[]}"); // no fault check run yet
        setting(1096, "{wifiStatus:1,wifiStatus5G:1,wifiName:'Router_Guest',wifiName5G:'Router_Guest_5G',password:'',"
                + "activeDuration:0,leftDuration:0}"); // guest Wi-Fi off
        timerSettings();
        connectedDevices();
        wifiAdvancedSettings();
        simpleSettings();
    }

    /**
     * Its Wi-Fi 5 spare network off, Wi-Fi 6 off, new users let in (block list mode), its LAN address, and one
     * neighbour's phone it has blocked (intrusion guard).
     */
    private void simpleSettings() {
        setting(1069, "{backWifiEn:0,list:[{radioType:'2.4G',ssidName:'Router_Home_Wi-Fi5',passwd:'homewifi1'},"
                + "{radioType:'5G',ssidName:'Router_Home_5G_Wi-Fi5',passwd:'homewifi1'}]}");
        setting(1099, "{uiwifi6Kep:0}");
        setting(1046, "{power:'black'}");
        setting(1067, "{ipAddress:'192.168.2.1',subnetMask:'255.255.255.0'}"); // only kept, never reached
        setting(1094, "{config:[{mode:'wpa2psk',defaultProtocol:'aes',protocol:'aes'},"
                + "{mode:'wpawpa2psk',defaultProtocol:'aestkip',protocol:'aes,aestkip'}]}"); // the encryptions it offers
        setting(1095, "{mode:'wpa2psk',protocol:'aes'}"); // its Wi-Fi's, with the Wi-Fi password (1012)
        setting(1066, "{blackListMaxNum:8,listMaxNum:16,mothproofList:[{userName:'Unknown phone',"
                + "userMac:'AA:BB:CC:00:00:09',attackNum:3,isBlackList:1}]}");
    }

    /** The channels of the 2.4G networks it hears around it. */
    private static final int[] NEIGHBOUR_CHANNELS = {1, 1, 4, 6, 6, 8, 13, 13};

    /** How clear a 2.4G channel is (0-100): each network heard less than 5 channels from it takes (5 - distance) x 6 off. */
    private static int channelScore(int channel) {
        int score = 100;
        for (int neighbour : NEIGHBOUR_CHANNELS) {
            score -= Math.max(0, 5 - Math.abs(channel - neighbour)) * 6;
        }
        return Math.max(0, score);
    }

    /**
     * Its 2.4G Wi-Fi on this channel: the environment there (1057: grade 1 poor, 2 fair, 3 good; the networks that
     * overlap it) and every channel's score and grade as it measures them (1068).
     */
    private void channel24(int current) {
        int overlapping = 0;
        for (int neighbour : NEIGHBOUR_CHANNELS) {
            overlapping += Math.abs(current - neighbour) < 5 ? 1 : 0;
        }
        JsonArray channels = new JsonArray();
        for (int channel = 1; channel <= 13; channel++) {
            int score = channelScore(channel);
            channels.add(StandIns.PARSER.parse("{channel:" + channel + ",evaluationScore:" + score + ",wifiEnvQuality:"
                    + (score >= 50 ? 3 : score >= 25 ? 2 : 1) + "}"));
        }
        setting(1068, "{wifiChannel:" + current + ",list:" + channels + "}");
        setting(1057, "{wifiChannel:" + current + ",wifiEnvQuality:" + channels.get(current - 1).getAsJsonObject()
                .get("wifiEnvQuality") + ",wifiInterferenceSrc:" + overlapping + "}");
    }

    /** A device taken off (or put on) the intrusion guard's block list (type 1066): its entry changes; null for any other request. */
    private JsonObject mothproofChange(JsonObject command) {
        JsonObject kept = appliances.get("1066/1");
        JsonObject changes = StandIns.object(command, "attributeStatus");
        if (!Integer.valueOf(1066).equals(StandIns.integer(command, "eleType")) || "get".equals(StandIns.string(command, "cmdType"))
                || changes == null || !changes.has("mothproofList")) {
            return null;
        }
        for (JsonElement change : changes.getAsJsonArray("mothproofList")) {
            for (JsonElement entry : kept.getAsJsonObject("attributeStatus").getAsJsonArray("mothproofList")) {
                if (StandIns.string(entry.getAsJsonObject(), "userMac").equals(StandIns.string(change.getAsJsonObject(), "userMac"))) {
                    entry.getAsJsonObject().add("isBlackList", change.getAsJsonObject().get("isBlackList"));
                }
            }
        }
        return kept;
    }

    /** Advanced Wi-Fi as it comes: both bands on and shown, full power, automatic channels; modes and bandwidths. */
    private void wifiAdvancedSettings() {
        setting(1001, "{wifiStatusCtrl:2,wifi5GStatusCtrl:2}");
        setting(1005, "{radioCtrl:1,radioCtrl5G:1,channelCtrl:0,channelCtrl5G:0,hideStatus:1,hideStatus5G:1,"
                + "chanWrnMsg:0,meshChildRouteOnline:1}");
        setting(1092, "{config:[{mode:'11bgn',bandWidthList:'20,40'},{mode:'11bg',bandWidthList:'20'}],"
                + "config5G:[{mode:'11ac',bandWidthList:'20,40,80'},{mode:'11ax',bandWidthList:'20,40,80,160'}]}");
        setting(1093, "{mode:'11bgn',bandWidth:'40',mode5G:'11ax',bandWidth5G:'80'}");
        // how well the mesh's routers hear each other (5G RSSI, dBm)
        setting(1084, "{meshRouterNum:2,meshRouterList:[{meshStatus:1,routeName:'Router',routeMac:'00:0F:E2:00:00:01',"
                + "meshNeighborList:[{neighborMac:'00:0F:E2:00:00:02',neighborRssi5G:'-48'}]},"
                + "{meshStatus:2,routeName:'Bedroom node',routeMac:'00:0F:E2:00:00:02',"
                + "meshNeighborList:[{neighborMac:'00:0F:E2:00:00:01',neighborRssi5G:'-51'}]}]}");
    }

    /**
     * The devices connected to the router (type 1006: online while they hold an address; accessCtrl 2 allowed,
     * 1 blocked from the Internet), each on the mesh router it is attached to (routerMac).
     */
    private void connectedDevices() {
        setting(ACCESS_CONTROL, "{userNum:3,userList:["
                + "{name:'Phone',mac:'AA:BB:CC:00:00:01',ip:'10.0.0.10',accessCtrl:2,userAccessMode:1,routerMac:'00:0F:E2:00:00:01'},"
                + "{name:'Laptop',mac:'AA:BB:CC:00:00:02',ip:'10.0.0.11',accessCtrl:2,userAccessMode:2,routerMac:'00:0F:E2:00:00:02'},"
                + "{name:'Tablet',mac:'AA:BB:CC:00:00:03',ip:'',accessCtrl:2,userAccessMode:1,routerMac:'00:0F:E2:00:00:01'}]}");
    }

    /** A connected device's access as last set (type 1006 sends one device, named by its MAC). */
    private void setAccess(JsonObject sent) {
        for (JsonElement one : sent.getAsJsonArray("userList")) {
            for (JsonElement user : connected()) {
                if (StandIns.string(user.getAsJsonObject(), "mac").equalsIgnoreCase(StandIns.string(one.getAsJsonObject(), "mac"))) {
                    user.getAsJsonObject().add("accessCtrl", one.getAsJsonObject().get("accessCtrl"));
                    user.getAsJsonObject().add("name", one.getAsJsonObject().get("name"));
                }
            }
        }
    }

    /** The devices attached to one mesh router, as a node reports them (type 2002, the 1040 list's fields). */
    private JsonObject usersOf(String routerMac) {
        JsonArray list = new JsonArray();
        for (JsonElement element : connected()) {
            JsonObject user = element.getAsJsonObject();
            if (StandIns.string(user, "routerMac").equalsIgnoreCase(routerMac)) {
                JsonObject shown = new JsonObject();
                shown.add("userName", user.get("name"));
                shown.add("userMac", user.get("mac"));
                shown.add("userIp", user.get("ip"));
                int mode = StandIns.integer(user, "userAccessMode");
                shown.addProperty("accessMode", mode == 1 ? "2.4G" : mode == 2 ? "5G" : "");
                shown.addProperty("online", StandIns.string(user, "ip").isEmpty() ? "offline" : "online");
                shown.addProperty("internetAllow", StandIns.integer(user, "accessCtrl") == 1 ? "forbid" : "allow");
                shown.addProperty("wirelessAllow", "allow");
                shown.addProperty("deviceBrand", "");
                shown.addProperty("userSignShow", 3);
                list.add(shown);
            }
        }
        JsonObject users = new JsonObject();
        users.addProperty("userNum", list.size());
        users.add("userList", list);
        JsonObject answer = retCode(0);
        answer.addProperty("eleType", CHILD_USER_ACCESS);
        answer.addProperty("portNum", 1);
        answer.add("attributeStatus", users);
        return answer;
    }

    private JsonArray connected() {
        return appliances.get(ACCESS_CONTROL + "/1").getAsJsonObject("attributeStatus").getAsJsonArray("userList");
    }

    /** Whether the router reports the users of each mesh router (capability 76); off as it leaves the factory. */
    public synchronized void usersPerMeshRouter(boolean on) {
        usersPerMeshRouter = on;
    }

    /** Whether the router says it makes a mesh with other routers (capability 29); off as it leaves the factory. */
    public synchronized void meshCapable(boolean on) {
        meshCapable = on;
    }

    /** Whether the router says it grades its 2.4G channels (capability 64); off as it leaves the factory. */
    public synchronized void gradesChannels(boolean on) {
        gradesChannels = on;
    }

    /** The fault check: the router looks at its own Internet link and firmware, and keeps what it found. */
    private void detect() {
        boolean online = StandIns.integer(appliances.get("1011/1").getAsJsonObject("attributeStatus"), "netPlayLink") == 1;
        boolean newer = StandIns.integer(appliances.get("1004/1").getAsJsonObject("attributeStatus"), "versionStatus") == 2;
        // what it checked in each item it looks at (1409): its load, its WAN line, its access point, its firmware
        JsonArray items = appliances.get("1409/1").getAsJsonObject("attributeStatus").getAsJsonArray("itemMessage");
        String[] checked = {"CPU and memory", "WAN line", StandIns.string(appliances.get("1408/1").getAsJsonObject("attributeStatus")
                .getAsJsonArray("apGroupList").get(0).getAsJsonObject(), "apName"), "Version " + version};
        String[] problems = {"", "The router is not online", "", "A newer firmware is available"};
        String[] suggestions = {"", "Check the cable to the modem", "", "Upgrade the router"};
        int[] levels = {0, online ? 0 : 2, 0, newer ? 1 : 0};
        JsonArray states = new JsonArray();
        JsonArray results = new JsonArray();
        for (int item = 0; item < 4; item++) {
            JsonObject state = new JsonObject();
            state.addProperty("item", item);
            state.addProperty("status", 2);
            state.addProperty("level", levels[item]);
            state.addProperty("result", levels[item] == 0 ? "OK" : problems[item]);
            states.add(state);
            JsonObject option = new JsonObject();
            option.addProperty("name", checked[item]);
            option.addProperty("level", levels[item]);
            option.addProperty("describe", state.get("result").getAsString());
            JsonArray found = new JsonArray();
            if (levels[item] != 0) {
                JsonObject problem = new JsonObject();
                problem.addProperty("problem", problems[item]);
                problem.addProperty("suggest", suggestions[item]);
                problem.addProperty("repair", item == 3 ? 9 : 0);
                found.add(problem);
            }
            option.addProperty("problemNum", found.size());
            option.add("optProblem", found);
            JsonObject result = state.deepCopy();
            result.remove("status");
            result.add("describe", items.get(item).getAsJsonObject().get("describe"));
            result.addProperty("optionNum", 1);
            JsonArray options = new JsonArray();
            options.add(option);
            result.add("optionResult", options);
            results.add(result);
        }
        JsonObject state = new JsonObject();
        state.addProperty("checkStatus", 2);
        state.addProperty("itemNum", 4);
        state.add("itemStatus", states);
        setting(1411, state.toString());
        JsonObject result = new JsonObject();
        result.addProperty("cpuUsage", 12);
        result.addProperty("memUsage", 40);
        result.addProperty("itemNum", 4);
        result.add("itemResult", results);
        setting(1412, result.toString());
    }

    /** Records what happened, with its time, in its log (1059). */
    private void log(String event) {
        events.addFirst(new String[] {new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), event});
    }

    /** It restarts: its running time counts from now. */
    private void restart() {
        startedAt = System.currentTimeMillis();
        log("The router restarted");
    }

    /** What its WAN line gives while online by PPPoE or DHCP: address, mask, gateway, primary and secondary DNS (1107, esps.wan). */
    private static final String[] LINE = {"100.64.12.34", "255.255.255.0", "100.64.12.1", "100.64.12.1", ""};

    /**
     * What it reports from its state when asked, rather than keeps as written: its status (1107), its ports (1058),
     * a page of its log (1059) and the running update's progress (1003, a step each poll; the offered firmware runs
     * at its end); the Wi-Fi password with its encryption (1095); the guest Wi-Fi's time left (1096).
     */
    private void measure(Integer eleType, JsonObject asked) {
        if (Integer.valueOf(1107).equals(eleType)) {
            JsonObject internet = appliances.get("1011/1").getAsJsonObject("attributeStatus");
            JsonObject fixed = StandIns.object(internet, "staticInfo");
            // a static address as set; by PPPoE or DHCP what the line gives while online
            boolean lease = !Integer.valueOf(3).equals(StandIns.integer(internet, "netPlayMode"));
            boolean none = lease && !Integer.valueOf(1).equals(StandIns.integer(internet, "netPlayLink"));
            String[] fields = {"ip", "mask", "Getway", "masterDNS", "backupDNS"};
            String[] set = {"ipAdress", "mask", "gateway", "dns1", "dns2"};
            JsonObject wan = new JsonObject();
            for (int i = 0; i < fields.length; i++) {
                wan.addProperty(fields[i], none ? "" : lease ? LINE[i] : StandIns.string(fixed, set[i]));
            }
            JsonObject lan = new JsonObject();
            lan.add("ip", appliances.get("1067/1").getAsJsonObject("attributeStatus").get("ipAddress"));
            lan.addProperty("macAddr", "00:0F:E2:00:00:01");
            JsonObject status = new JsonObject();
            status.addProperty("deviceSN", sn);
            status.addProperty("romVersion", version);
            status.addProperty("runningTime", (System.currentTimeMillis() - startedAt) / 1000);
            status.add("wanInfo", wan);
            status.add("lanInfo", lan);
            setting(1107, status.toString());
        } else if (Integer.valueOf(1058).equals(eleType)) {
            // its WAN port is linked while a line is found (1100), its LAN ports to the wired devices online
            int wired = 0;
            for (JsonElement user : connected()) {
                wired += StandIns.integer(user.getAsJsonObject(), "userAccessMode") == 0
                        && !StandIns.string(user.getAsJsonObject(), "ip").isEmpty() ? 1 : 0;
            }
            JsonArray ports = new JsonArray();
            for (int port = 0; port < 4; port++) {
                boolean link = port == 0 ? StandIns.integer(appliances.get("1100/1").getAsJsonObject("attributeStatus"),
                        "uiOnlineType") != 1 : port <= wired;
                JsonObject one = new JsonObject();
                one.addProperty("portType", port == 0 ? 2 : 1);
                one.addProperty("portName", port == 0 ? "WAN" : "LAN" + port);
                one.addProperty("portIsLink", link ? 1 : 0);
                one.addProperty("portStatus", link ? "1000M full duplex" : "Not connected");
                ports.add(one);
            }
            setting(1058, "{portInfo:" + ports + "}");
        } else if (Integer.valueOf(1059).equals(eleType)) {
            int start = Math.max(0, asked.has("logStartIndex") ? StandIns.integer(asked, "logStartIndex") : 0);
            int end = Math.min(events.size(), start + (asked.has("reqCnt") ? StandIns.integer(asked, "reqCnt") : 15));
            JsonArray page = new JsonArray();
            for (String[] event : events.subList(Math.min(start, end), end)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("logTime", event[0]);
                entry.addProperty("logData", event[1]);
                page.add(entry);
            }
            setting(1059, "{logList:" + page + ",logNextIndex:" + end + ",isFin:" + (end >= events.size() ? 1 : 0) + "}");
        } else if (Integer.valueOf(1003).equals(eleType) && updatePolls >= 0) {
            // downloading (1), writing it (2), done (3)
            int step = ++updatePolls < 3 ? 1 : updatePolls < 5 ? 2 : 3;
            appliances.get("1003/1").getAsJsonObject("attributeStatus").addProperty("updateStatus", step);
            if (step == 3) {
                firmware(StandIns.string(appliances.get("1004/1").getAsJsonObject("attributeStatus"), "bestSysVersion"));
                updatePolls = -1;
                log("Firmware updated to " + version);
                restart();
            }
        } else if (Integer.valueOf(1002).equals(eleType)) {
            long[] rates = rates();
            setting(1002, "{txRate:'" + rates[0] + "',rxRate:'" + rates[1] + "'}");
        } else if (Integer.valueOf(1096).equals(eleType)) {
            // the guest Wi-Fi's time left (seconds); at its end the guest Wi-Fi goes off
            JsonObject guest = appliances.get("1096/1").getAsJsonObject("attributeStatus");
            int limit = StandIns.integer(guest, "activeDuration");
            long left = limit - (System.currentTimeMillis() - guestSetAt) / 1000;
            boolean on = StandIns.integer(guest, "wifiStatus") == 2 || StandIns.integer(guest, "wifiStatus5G") == 2;
            if (on && limit > 0 && left <= 0) {
                guest.addProperty("wifiStatus", 1);
                guest.addProperty("wifiStatus5G", 1);
            }
            guest.addProperty("leftDuration", on && limit > 0 ? Math.max(0, left) : 0);
        } else if (Integer.valueOf(1095).equals(eleType)) {
            appliances.get("1095/1").getAsJsonObject("attributeStatus").add("password", appliances.get("1012/1")
                    .getAsJsonObject("attributeStatus").getAsJsonObject("admin").get("wifiNewPassword"));
        }
    }

    /**
     * What is written (not a query) takes effect and goes in its log: a device joins, a restart (1018), an update
     * starts (1003), the Wi-Fi password is set with its encryption (1095), the mesh switched (1081), another setting
     * is written.
     */
    private void apply(String kind, JsonObject written, JsonObject sent) {
        Integer eleType = StandIns.integer(written, "eleType");
        JsonObject status = StandIns.object(sent, "attributeStatus");
        if (kind.equals("deviceJoin")) {
            log("Device joined: " + StandIns.string(written, "eleName"));
        }
        if (eleType == null || eleType < 1000) {
            return;
        }
        if (eleType == 1018) {
            restart();
            return;
        }
        if (eleType == 1109) {
            return; // a check for new firmware changes nothing
        }
        if (eleType == 1096) {
            guestSetAt = System.currentTimeMillis();
        }
        if (Integer.valueOf(1003).equals(eleType) && Integer.valueOf(2).equals(StandIns.integer(status, "upgradeStart"))
                && updateStarts()) {
            return;
        } else if (Integer.valueOf(1095).equals(eleType) && status.has("password")) {
            JsonObject wifi = appliances.get("1012/1").getAsJsonObject("attributeStatus").getAsJsonObject("admin");
            wifi.add("wifiNewPassword", status.get("password"));
            wifi.add("wifiNewPassword5G", status.get("password"));
        } else if (Integer.valueOf(1081).equals(eleType)) {
            // the mesh switch: its mesh (1080) is on or off, and takes new routers by itself or not
            JsonObject mesh = appliances.get("1080/1").getAsJsonObject("attributeStatus");
            mesh.add("meshStatus", status.get("meshStatus"));
            mesh.add("autoNetStatus", status.get("autoNetStatus"));
        }
        log("A setting was changed");
    }

    /** An update starts while it offers a newer firmware (1004): downloading (1003), a step further each poll (measure). */
    private boolean updateStarts() {
        if (StandIns.integer(appliances.get("1004/1").getAsJsonObject("attributeStatus"), "versionStatus") != 2) {
            return false;
        }
        if (!appliances.containsKey("1003/1")) {
            setting(1003, "{}");
        }
        appliances.get("1003/1").getAsJsonObject("attributeStatus").addProperty("updateStatus", 1);
        updatePolls = 0;
        log("Firmware update started");
        return true;
    }

    private void setting(int eleType, String attributeStatus) {
        JsonObject setting = new JsonObject();
        setting.addProperty("eleType", eleType);
        setting.addProperty("portNum", 1);
        setting.add("attributeStatus", StandIns.PARSER.parse(attributeStatus));
        appliances.put(eleType + "/1", setting);
    }

    void start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName(StandIns.HOST), 0);
        // The probe is broadcast, so the socket listens on every address, not only loopback.
        searchSocket = new DatagramSocket(new InetSocketAddress(0));
        Thread answering = new Thread(new Runnable() {
            @Override
            public void run() {
                answerSearches();
            }
        }, "router stand-in search");
        answering.setDaemon(true);
        answering.start();
    }

    public int port() {
        return server.getPort();
    }

    public int searchPort() {
        return searchSocket.getLocalPort();
    }

    public synchronized String adminPassword() {
        return adminPassword;
    }

    /** The router as it leaves the factory: not set up, so the app opens its setup guide for it. */
    public synchronized void notSetUp() {
        factoryCfg = 1;
        configSent = 0;
        resetSettings();
    }

    /** Reset to factory settings: the router's own settings as they came. */
    private void resetSettings() {
        log("Factory settings restored");
        appliances.keySet().removeIf(key -> Integer.parseInt(key.split("/")[0]) >= 1000);
        factorySettings();
    }

    /**
     * What it finds on its WAN line, as the setup guides ask (1100; the ESPS wizard's mode check): "dhcp", "pppoe"
     * or "unlink" (no cable), and whether the line's DHCP server gave it an address.
     */
    public synchronized void wanLine(String mode, boolean addressed) {
        setting(1100, "{uiOnlineType:" + (mode.equals("dhcp") ? 2 : mode.equals("pppoe") ? 3 : 1) + "}");
        espsValues.put("wizard/modecheck", StandIns.PARSER.parse("{checkCode:'" + (addressed ? "success" : "fail")
                + "',workMode:'" + mode + "'}"));
    }

    /** Not set up, asking for the setup guide of this generation (3 or 4; 5 with API version 4). */
    public synchronized void notSetUp(int generation) {
        notSetUp();
        guideGeneration = generation;
    }

    /** Set up, asking for the first guides again, API version 1, online by DHCP: as the tests found it. */
    public synchronized void setUp() {
        wanLine("dhcp", true);
        setting(INTERNET_SETTING, "{netPlayMode:2,netPlayLink:1,pppoeInfo:{broadBandId:'',broadBandPsd:''}}");
        factoryCfg = 2;
        guideGeneration = 0;
        commVersion = 1;
    }

    public synchronized boolean isSetUp() {
        return factoryCfg == 2;
    }

    private void answerSearches() {
        byte[] buffer = new byte[1024];
        while (!searchSocket.isClosed()) {
            try {
                DatagramPacket probe = new DatagramPacket(buffer, buffer.length);
                searchSocket.receive(probe);
                if ("h3cgwsn".equals(new String(buffer, 0, probe.getLength(), "UTF-8"))) {
                    byte[] answer = StandIns.GSON.toJson(gatewayInfo()).getBytes("UTF-8");
                    searchSocket.send(new DatagramPacket(answer, answer.length,
                            InetAddress.getByName(StandIns.HOST), Integer.parseInt(
                            SDKManager.getConfig("gwSearchAnswerPort", String.valueOf(SEARCH_ANSWER_PORT)))));
                }
            } catch (IOException e) {
                // a probe that cannot be read or answered is dropped, as a device would
            }
        }
    }

    /** What the router tells about itself (GatewayEntity / EspsBaseInfoEntity fields). */
    synchronized JsonObject gatewayInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("gwSn", sn);
        info.addProperty("gwName", name);
        info.addProperty("gwLanIp", StandIns.HOST);
        info.addProperty("gwVersion", version);
        info.addProperty("gwCommVersion", commVersion);
        info.addProperty("gwPdtNumber", "1");
        info.addProperty("gwPdtSeriesId", "4");
        info.addProperty("gwFactoryCfg", factoryCfg);
        JsonObject route = new JsonObject();
        route.addProperty("RouteAvailableBits", 96);
        // capability 49: manages smart devices; 36-38: the setup guide's DHCP, PPPoE and static IP; 42: it sets the Wi-Fi
        // router settings: WAN status, 2.4G/5G Wi-Fi (one name possible), PPPoE/DHCP/static IP,
        // Wi-Fi, light and sleep timers, night light, smart bandwidth, block lists (01); coloured
        // light timer, port state, log, intrusion guard, LAN settings (02)
        // UU game boost (01) and its switch (02); the new 2.4G Wi-Fi optimization (02); domestic game boost (01)
        route.addProperty("RouteCapability01", 1 << 31 | 1 << 29 | 0x60f397 | 1 << 3 | 1 << 5 // and 2.4G/5G advanced Wi-Fi (4, 6)
                | 1 << 18 // 19: a device's Internet access set
                | 1 << 16 // 17: a device's online hours
                | 1 << 19 // 20: a device's up and down speed limits
                | (meshCapable ? 1 << 28 : 0)); // a mesh of routers (29)
        route.addProperty("RouteCapability02", 1 << 16 | 0x36000004 | 1 << 3 | 1 << 4 | 1 << 5 | 1 << 9 | 1 << 15 | 1 << 22
                | 1 << 1 // hiding a Wi-Fi band (34)
                | 1 << 30 // Wi-Fi 5 spare network (63)
                | (gradesChannels ? 1 << 31 : 0) // each 2.4G channel's quality (64)
                | (guideGeneration == 3 ? 1 << 27 : 0));
        route.addProperty("RouteCapability03", 1 << 2 | 1 << 16 | 1 // guest Wi-Fi (67), the fault check (81), Wi-Fi modes and bandwidths (65)
                | 1 << 1 // Wi-Fi encryption (66)
                | 1 << 3 | 1 << 7 // new-device access (68), Wi-Fi 6 (72)
                | 1 << 14 // access points (79)
                | (commVersion > 3 ? 1 << 17 : 0) // of API version 4: a restart timer (82)
                | (usersPerMeshRouter ? 1 << 11 : 0) // each mesh router's users (76)
                | (meshCapable && commVersion > 3 ? 1 << 4 : 0) // a mesh of API version 4: EasyMesh (69), its signals by topo
                | (commVersion > 3 ? 1 << 23 : 0) // of API version 4: its list of game boosters (88)
                | (guideGeneration == 4 ? 1 << 8 : 0));
        info.add("gwRouteCapability", route);
        return info;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new Push());
        }
        String path = request.getRequestUrl().encodedPath();
        String body = request.getBody().readUtf8();
        String answer;
        if (path.equals("/api/login/auth")) {
            answer = login(StandIns.object(body)).toString();
        } else if (path.equals("/api/esps")) {
            answer = espsApi(request.getHeader("Authentication"), body);
        } else if (path.startsWith("/api/wizard/")) {
            answer = wizard(path.substring("/api/wizard/".length()), body).toString();
        } else if (path.startsWith("/ihomers/")) {
            answer = legacy(path.substring(path.lastIndexOf('/') + 1), StandIns.object(body)).toString();
        } else {
            return new MockResponse().setResponseCode(404);
        }
        synchronized (this) {
            received += request.getBodySize();
            sent += answer.length();
        }
        return StandIns.json(answer);
    }

    /** The router's own push websocket: what the router pushes, and answers to heartbeats. */
    private class Push extends WebSocketListener implements PushReceiver {
        private WebSocket webSocket;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            this.webSocket = webSocket;
            pushReceivers.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject heartbeat = new JsonObject();
            heartbeat.addProperty("optType", 0);
            webSocket.send(heartbeat.toString());
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            pushReceivers.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            pushReceivers.remove(this);
        }

        @Override
        public void push(String gwSn, String message) {
            JsonObject push = new JsonObject();
            push.addProperty("optType", 12);
            push.addProperty("gwSn", gwSn);
            push.addProperty("message", message);
            webSocket.send(push.toString());
        }
    }

    // ---------------------------------------------------------------- ESPS API

    private synchronized JsonObject login(JsonObject request) {
        if (!"admin".equals(StandIns.string(request, "username"))
                || !adminPassword.equals(StandIns.string(request, "password"))) {
            return espsResult(StandIns.ESPS_AUTH_FAILED, null);
        }
        String session = UUID.randomUUID().toString();
        sessions.add(session);
        JsonObject data = new JsonObject();
        data.addProperty("session", session);
        return espsResult(0, data);
    }

    private synchronized String espsApi(String session, String body) {
        if (session == null || !sessions.contains(session)) {
            return espsResult(StandIns.ESPS_SESSION_TIMEOUT, null).toString();
        }
        return esps(StandIns.PARSER.parse(body).getAsJsonArray()).toString();
    }

    /** Answers a list of ESPS requests with [{"id":..,"result":{"code","message","data"}}]. */
    synchronized JsonArray esps(JsonArray requests) {
        JsonArray answers = new JsonArray();
        for (JsonElement element : requests) {
            JsonObject request = element.getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.add("id", request.get("id"));
            answer.add("result", espsRequest(StandIns.string(request, "object"),
                    StandIns.string(request, "method"), request.get("param")));
            answers.add(answer);
        }
        return answers;
    }

    private JsonObject espsRequest(String object, String method, JsonElement param) {
        if (object == null || method == null) {
            return espsResult(StandIns.ESPS_METHOD_NOT_FOUND, null);
        }
        String list = object + "/list";
        if (object.equals("esps.wifi.timer") || object.equals("esps.macfilter.internettimer")) {
            return espsTimers(list, method, param);
        }
        if (object.equals("esps.qos.mac") && (method.equals("get") || method.equals("modify"))) { // a device's speed limits, by its MAC
            String mac = object + "/" + StandIns.string(param.getAsJsonObject(), "mac").toUpperCase();
            if (method.equals("modify")) {
                accessTimers.put(mac, StandIns.merged(accessTimers.get(mac), param).getAsJsonObject());
            }
            return espsResult(0, method.equals("get") ? accessTimers.getOrDefault(mac, param.getAsJsonObject()) : null);
        }
        if (object.equals("esps.acc") || object.equals("esps.uu")) {
            return boosters(object.equals("esps.uu"), method, param);
        }
        if ("esps.system.basicinfo".equals(object) && method.equals("fwinfo")) { // the firmware it runs and the newer one it offers (1004)
            JsonObject offer = appliances.get("1004/1").getAsJsonObject("attributeStatus"), info = new JsonObject();
            info.addProperty("fwVersion", version);
            if (StandIns.integer(offer, "versionStatus") == 2) {
                info.add("newFwVersion", offer.get("bestSysVersion"));
                info.add("newFwVerNotes", offer.get("versionNotes"));
            }
            return espsResult(0, info);
        }
        if ("esps.system.upgrade".equals(object) && (method.equals("onlineupgrade") || method.equals("status"))) {
            if (method.equals("onlineupgrade")) { // the update of the older API (1003)
                updateStarts();
                return espsResult(0, null);
            }
            measure(1003, null); // its progress: none, downloading, installing, done
            JsonObject update = appliances.containsKey("1003/1") ? appliances.get("1003/1").getAsJsonObject("attributeStatus") : new JsonObject();
            String[] states = {"none", "verdownloading", "verinstalling", "successful"};
            return espsResult(0, StandIns.PARSER.parse("{status:'" + states[update.has("updateStatus") ? StandIns.integer(update, "updateStatus") : 0] + "'}"));
        }
        if ("esps.system".equals(object) && "changepasswd".equals(method)) {
            JsonObject change = param.getAsJsonObject();
            if (!adminPassword.equals(StandIns.string(change, "oldPass"))) {
                return espsResult(StandIns.ESPS_WRONG_OLD_PASSWORD, null);
            }
            adminPassword = StandIns.string(change, "newPass");
            return espsResult(0, null);
        }
        if ("esps.system.runtime".equals(object) && "runtimeinfo".equals(method)) { // its running time (seconds), as 1107's
            JsonObject runtime = new JsonObject();
            runtime.addProperty("onlineTime", (System.currentTimeMillis() - startedAt) / 1000);
            return espsResult(0, runtime);
        }
        if ("esps.system.runtime".equals(object) && "networkstatus".equals(method)) {
            JsonObject status = new JsonObject(); // whether its WAN line is online (1011)
            status.addProperty("internet", String.valueOf(StandIns.integer(appliances.get("1011/1").getAsJsonObject("attributeStatus"), "netPlayLink") == 1));
            return espsResult(0, status);
        }
        if ("esps.system.log".equals(object)) { // its log (1059) whole, oldest first (the app turns it round), dated with slashes
            JsonArray entries = new JsonArray();
            for (int i = events.size() - 1; i >= 0; i--) {
                String[] event = events.get(i);
                JsonObject entry = new JsonObject();
                entry.addProperty("time", event[0].replace('-', '/'));
                entry.addProperty("message", event[1]);
                entries.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", entries);
            return espsResult(0, answer);
        }
        if ("esps.system".equals(object) && ("reboot".equals(method) || "reset".equals(method))) { // as 1018 and 1102: the app resets, then reboots
            if ("reboot".equals(method)) {
                restart();
            } else {
                resetSettings();
            }
            return espsResult(0, null);
        }
        if ("esps.wifi.mesh".equals(object)) {
            return meshByEsps(method, param.getAsJsonObject());
        }
        if ("esps.wan".equals(object) && method.equals("status")) { // its WAN's link as set: PPPoE connects with an account
            JsonObject wan = espsValues.get("esps.wan/").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().deepCopy();
            String mode = StandIns.string(wan, "workMode"), account = StandIns.string(wan, "user");
            wan.addProperty("linkStatus", "pppoe".equals(mode) ? (account != null && !account.isEmpty() ? "pppoeSuccess" : "pppoeFailed_auth")
                    : "dhcp".equals(mode) ? "dhcpSuccess" : "ifup");
            if (StandIns.string(wan, "linkStatus").endsWith("Success")) { // online: the line's address (a static one is as set)
                String[] fields = {"ip", "submask", "gwIp", "dnsMaster", "dnsSlave"};
                for (int i = 0; i < fields.length; i++) {
                    wan.addProperty(fields[i], LINE[i]);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", new JsonArray());
            answer.getAsJsonArray("list").add(wan);
            return espsResult(0, answer);
        }
        if ("esps.port".equals(object) && method.equals("rate")) { // its WAN's rates (1002) in kilobits a second
            long[] rates = rates();
            return espsResult(0, StandIns.PARSER.parse("{list:[{intf:'WAN1',txRate:" + rates[0] / 125 + ",rxRate:" + rates[1] / 125 + "}]}"));
        }
        if ("esps.port".equals(object) && method.equals("status")) { // its ports as it reports them (1058): WAN1, LAN1-3
            measure(1058, null);
            JsonArray ports = new JsonArray();
            for (JsonElement reported : appliances.get("1058/1").getAsJsonObject("attributeStatus").getAsJsonArray("portInfo")) {
                JsonObject port = reported.getAsJsonObject(), one = new JsonObject();
                boolean link = StandIns.integer(port, "portIsLink") == 1;
                String[] status = StandIns.string(port, "portStatus").split(" "); // "1000M full duplex" while linked
                one.addProperty("intf", StandIns.integer(port, "portType") == 2 ? "WAN1" : StandIns.string(port, "portName"));
                one.add("showname", port.get("portName"));
                one.addProperty("linkStatus", link ? "up" : "down");
                one.addProperty("duplex", link ? status[1] : "");
                one.addProperty("negrate", link ? status[0] : "");
                ports.add(one);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", ports);
            return espsResult(0, answer);
        }
        if ("esps.lan".equals(object)) { // its LAN address (1067) as the ESPS API of version 4 reads and sets it
            JsonObject lan = appliances.get("1067/1").getAsJsonObject("attributeStatus");
            if (method.equals("set")) {
                lan.add("ipAddress", param.getAsJsonObject().get("ip"));
                lan.add("subnetMask", param.getAsJsonObject().get("submask"));
                return espsResult(0, null);
            }
            JsonObject answer = new JsonObject();
            answer.add("ip", lan.get("ipAddress"));
            answer.add("submask", lan.get("subnetMask"));
            measure(1107, null); // its MAC as its status reports it
            answer.add("mac", appliances.get("1107/1").getAsJsonObject("attributeStatus").getAsJsonObject("lanInfo").get("macAddr"));
            return espsResult(0, answer);
        }
        if ("esps.sta".equals(object) && method.equals("getlist")) {
            return espsResult(0, stations());
        }
        if ("esps.wifi.guest".equals(object)) {
            return guestByEsps(method, param);
        }
        if (method.equals("getlist")) {
            // a list reads as {"list":[..],"count":n} (EspsStaListEntity, EspsAPListEntity)
            JsonObject entries = new JsonObject();
            entries.add("list", espsValues.containsKey(list) ? espsValues.get(list) : new JsonArray());
            entries.addProperty("count", entries.getAsJsonArray("list").size());
            return espsResult(0, entries);
        }
        if (method.equals("add")) {
            JsonArray entries = espsValues.containsKey(list) ? espsValues.get(list).getAsJsonArray() : new JsonArray();
            entries.add(param);
            espsValues.put(list, entries);
            return espsResult(0, null);
        }
        if (method.startsWith("del") || method.equals("modify") && espsValues.containsKey(list)) {
            JsonArray kept = new JsonArray();
            JsonElement entries = espsValues.containsKey(list) ? espsValues.get(list) : new JsonArray();
            for (JsonElement entry : entries.getAsJsonArray()) {
                if (!StandIns.sameKey(entry, param)) {
                    kept.add(entry);
                } else if (method.equals("modify")) {
                    kept.add(param);
                }
            }
            espsValues.put(list, kept);
            return espsResult(0, null);
        }
        if (method.startsWith("set") || method.equals("modify")) {
            String property = method.equals("modify") ? "" : method.substring(3);
            espsValues.put(object + "/" + property, StandIns.merged(espsValues.get(object + "/" + property), param));
            return espsResult(0, null);
        }
        String property = method.startsWith("get") ? method.substring(3) : method;
        JsonElement value = espsValues.get(object + "/" + property);
        return espsResult(0, value != null ? value : new JsonObject());
    }

    /** Its up and down rates: the bytes a second it received from the phone and sent it since it was last asked. */
    private long[] rates() {
        long now = System.currentTimeMillis(), millis = Math.max(1, now - ratesAt);
        long[] rates = {received * 1000 / millis, sent * 1000 / millis};
        received = 0;
        sent = 0;
        ratesAt = now;
        return rates;
    }

    /** Its connected devices (1006) as the ESPS API of version 4 lists them (esps.sta). */
    private JsonObject stations() {
        JsonArray list = new JsonArray();
        for (JsonElement element : connected()) {
            JsonObject user = element.getAsJsonObject();
            JsonObject station = new JsonObject();
            station.add("remark", user.get("name"));
            station.add("mac", user.get("mac"));
            station.add("ip", user.get("ip"));
            int mode = StandIns.integer(user, "userAccessMode");
            station.addProperty("linkType", mode == 1 ? "2.4G" : mode == 2 ? "5G" : "ETH");
            station.addProperty("isOnline", String.valueOf(!StandIns.string(user, "ip").isEmpty()));
            station.addProperty("inMacFilterList", String.valueOf(StandIns.integer(user, "accessCtrl") == 1));
            station.addProperty("wifiAclAllow", "true");
            list.add(station);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("count", String.valueOf(list.size()));
        return answer;
    }

    /** The guest Wi-Fi (1096) as the ESPS API of version 4 reads and sets it: per band, its time limit in hours, the seconds left. */
    private JsonObject guestByEsps(String method, JsonElement param) {
        JsonObject guest = appliances.get("1096/1").getAsJsonObject("attributeStatus");
        if (method.equals("set")) {
            for (JsonElement element : param.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject band = element.getAsJsonObject();
                String suffix = "5G".equalsIgnoreCase(StandIns.string(band, "radio")) ? "5G" : "";
                guest.add("wifiName" + suffix, band.get("ssid"));
                guest.add("password", band.get("key"));
                guest.addProperty("wifiStatus" + suffix, "enable".equals(StandIns.string(band, "status")) ? 2 : 1);
                guest.addProperty("activeDuration", "enable".equals(StandIns.string(band, "timeStatus"))
                        ? StandIns.integer(band, "timeLimit") * 3600 : 0);
            }
            guestSetAt = System.currentTimeMillis();
            return espsResult(0, null);
        }
        measure(1096, null); // the seconds left; off at their end
        JsonArray list = new JsonArray();
        for (String suffix : new String[] {"", "5G"}) {
            JsonObject band = new JsonObject();
            band.addProperty("radio", suffix.isEmpty() ? "2.4G" : "5G");
            band.add("ssid", guest.get("wifiName" + suffix));
            band.add("key", guest.get("password"));
            band.addProperty("status", StandIns.integer(guest, "wifiStatus" + suffix) == 2 ? "enable" : "disable");
            int limit = StandIns.integer(guest, "activeDuration");
            band.addProperty("timeStatus", limit > 0 ? "enable" : "disable");
            band.addProperty("timeLimit", limit / 3600);
            band.add("restTime", guest.get("leftDuration"));
            list.add(band);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return espsResult(0, answer);
    }

    /**
     * The mesh (1080) as the ESPS API of version 4 reads and sets it: on or off, its routers (topo) and how well each node
     * hears the main router (as 1084 says), a node's name and its Wi-Fi radios and strengths (setagent).
     */
    private JsonObject meshByEsps(String method, JsonObject param) {
        JsonObject mesh = appliances.get("1080/1").getAsJsonObject("attributeStatus");
        JsonArray routers = mesh.getAsJsonArray("routeGroupList");
        JsonObject answer = new JsonObject();
        if (method.equals("setstatus")) {
            mesh.addProperty("meshStatus", "enable".equals(StandIns.string(param, "status")) ? 2 : 1);
            return espsResult(0, null);
        } else if (method.equals("get")) {
            answer.addProperty("status", StandIns.integer(mesh, "meshStatus") == 2 ? "enable" : "disable");
            answer.addProperty("role", "controller");
            answer.addProperty("haveAgents", routers.size() > 1 ? "yes" : "no");
            answer.addProperty("agentNum", routers.size() - 1);
            return espsResult(0, answer);
        } else if (method.equals("addagent")) {
            return espsResult(0, null); // it looks for a node that asks to join, as 1082 does: none is near
        } else if (!method.equals("topo") && !method.equals("setagent")) {
            return espsResult(StandIns.ESPS_METHOD_NOT_FOUND, null);
        }
        JsonArray topo = new JsonArray();
        for (JsonElement element : routers) {
            JsonObject router = element.getAsJsonObject();
            boolean set = method.equals("setagent") && StandIns.string(router, "routeMac").equalsIgnoreCase(StandIns.string(param, "devmac"));
            if (set) {
                router.addProperty("routeName", StandIns.string(param, "routername"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("role", StandIns.integer(router, "primaryOrChild") == 1 ? "controller" : "agent");
            item.addProperty("sn", StandIns.string(router, "routeSn"));
            item.addProperty("name", StandIns.string(router, "routeName"));
            item.addProperty("almac", StandIns.string(router, "routeMac"));
            item.addProperty("devmac", StandIns.string(router, "devMac"));
            item.addProperty("deviceType", StandIns.string(router, "deviceType"));
            item.addProperty("ipAddress", StandIns.string(router, "routeIp"));
            item.addProperty("sysVersion", StandIns.string(router, "currentVersion"));
            item.addProperty("agentStatus", StandIns.integer(router, "childRouteStatus"));
            item.addProperty("agentUpdateStatus", 1); // no newer firmware
            for (String radio : new String[] {"radio2p4g", "radio5g", "power2p4g", "power5g"}) { // on, full power as it comes
                if (set || !router.has(radio)) {
                    router.addProperty(radio, set ? StandIns.string(param, radio) : radio.startsWith("radio") ? "enable" : "100%");
                }
                item.addProperty(radio, StandIns.string(router, radio));
            }
            if (StandIns.integer(router, "primaryOrChild") != 1) { // a node: over 5G to the main router, heard as 1084 says
                String main = StandIns.string(routers.get(0).getAsJsonObject(), "routeMac");
                item.addProperty("upMac", main);
                item.addProperty("uplinkType", "5G");
                for (JsonElement heard : appliances.get("1084/1").getAsJsonObject("attributeStatus").getAsJsonArray("meshRouterList")) {
                    for (JsonElement neighbor : heard.getAsJsonObject().getAsJsonArray("meshNeighborList")) {
                        if (StandIns.string(heard.getAsJsonObject(), "routeMac").equalsIgnoreCase(StandIns.string(router, "routeMac"))
                                && StandIns.string(neighbor.getAsJsonObject(), "neighborMac").equalsIgnoreCase(main)) {
                            item.addProperty("rssi", StandIns.integer(neighbor.getAsJsonObject(), "neighborRssi5G"));
                        }
                    }
                }
            }
            topo.add(item);
        }
        answer.addProperty("maxAgentNum", StandIns.integer(mesh, "maxChildRouteNum"));
        answer.add("topoList", topo);
        return espsResult(0, method.equals("topo") ? answer : null);
    }

    private synchronized JsonObject wizard(String step, String body) {
        if (step.equals("progress")) {
            return espsResult(0, wizardProgress());
        }
        if (step.equals("getsupport") || step.equals("modecheck") || step.equals("conflictcheck")
                || step.equals("getNetworkStatus")) {
            return espsResult(0, espsOrEmpty("wizard/" + step));
        }
        if (step.equals("getssidname")) {
            return espsResult(0, espsOrEmpty("esps.wifi/ssid"));
        }
        if (step.equals("config")) {
            espsValues.put("wizard/config", StandIns.PARSER.parse(body));
            configSent = System.currentTimeMillis();
            return espsResult(0, new JsonObject());
        }
        if (step.equals("networkSetup")) {
            espsValues.put("esps.wan/", StandIns.merged(espsValues.get("esps.wan/"), StandIns.PARSER.parse(body)));
            return espsResult(0, null);
        }
        if (step.equals("getNetworkConf")) {
            return espsResult(0, espsOrEmpty("esps.wan/"));
        }
        if (step.equals("getDualbandSync")) {
            return espsResult(0, espsOrEmpty("esps.wifi.dualbandsync/"));
        }
        if (step.equals("getWifiNeighbour")) {
            JsonObject neighbours = espsResult(0, null);
            neighbours.add("data", espsValues.containsKey("esps.wifi.neighbour/list")
                    ? espsValues.get("esps.wifi.neighbour/list") : new JsonArray());
            return neighbours;
        }
        return espsResult(StandIns.ESPS_METHOD_NOT_FOUND, null);
    }

    /**
     * How far the wizard's config has been applied: a percentage while the router takes it (a second), then
     * "success" once its WAN, LAN, Wi-Fi and admin password are the config's and it counts as set up.
     */
    private JsonObject wizardProgress() {
        JsonObject progress = new JsonObject();
        long taken = System.currentTimeMillis() - configSent;
        if (configSent == 0 || taken < 1000) {
            progress.addProperty("progress", String.valueOf(configSent == 0 ? 0 : taken / 10));
            return progress;
        }
        if (espsValues.containsKey("wizard/config")) {
            JsonObject config = espsValues.remove("wizard/config").getAsJsonObject();
            JsonObject wireless = StandIns.object(config, "wirelessConfig");
            espsValues.put("esps.wan/", StandIns.merged(espsValues.get("esps.wan/"), StandIns.object(config, "wanConfig")));
            espsValues.put("esps.lan/", StandIns.merged(espsValues.get("esps.lan/"), StandIns.object(config, "lanConfig")));
            JsonObject ssid = new JsonObject();
            ssid.add("ssid", wireless.get("ssid"));
            ssid.add("ssid5g", wireless.get("ssid5g"));
            ssid.add("key", wireless.get("key"));
            espsValues.put("esps.wifi/ssid", StandIns.merged(espsValues.get("esps.wifi/ssid"), ssid));
            JsonObject dualBand = new JsonObject();
            dualBand.add("dualbandsync", wireless.get("dualBandSync"));
            espsValues.put("esps.wifi.dualbandsync/", StandIns.merged(espsValues.get("esps.wifi.dualbandsync/"), dualBand));
            String admin = StandIns.string(config, "devPassword");
            if (admin != null && !admin.isEmpty()) {
                adminPassword = admin;
            }
            factoryCfg = 2;
        }
        progress.addProperty("progress", "success");
        return progress;
    }

    private JsonElement espsOrEmpty(String key) {
        return espsValues.containsKey(key) ? espsValues.get(key) : new JsonObject();
    }

    private JsonObject flagsObject() {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> flag : flags.entrySet()) {
            object.addProperty(flag.getKey(), flag.getValue());
        }
        return object;
    }

    static JsonObject espsResult(int code, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", code == 0 ? "" : "error " + code);
        if (data != null) {
            result.add("data", data);
        }
        return result;
    }

    // ---------------------------------------------------------------- older API (/ihomers/app/*)


    /**
     * Answers one request of the older API, named by the last part of its path (or by its forwardType
     * when the cloud forwards it), with {"retCode":..., ...}.
     */
    synchronized JsonObject legacy(String kind, JsonObject request) {
        String ctrlPassword = StandIns.string(request, "ctrlPassword");
        if (ctrlPassword != null && !ctrlPassword.equals(StandIns.md5(adminPassword))) {
            return retCode(StandIns.RET_CTRLPASSWORD_ERR);
        }
        JsonObject answer = retCode(0);
        JsonObject asked = kind.equals("getlist") ? request : StandIns.object(request, "command");
        if (kind.equals("getlist") || "get".equals(StandIns.string(asked, "cmdType"))) {
            measure(StandIns.integer(asked, "eleType"), StandIns.object(asked, "attributeStatus"));
        }
        if (kind.equals("getlist") && Integer.valueOf(0).equals(StandIns.integer(request, "eleType"))) {
            // all smart devices, in one page from startIndex (1 first); endIndex 0: no further page
            JsonArray devices = new JsonArray();
            int index = 0;
            for (String key : joined) {
                if (++index >= Math.max(1, StandIns.integer(request, "startIndex"))) {
                    devices.add(appliances.get(key));
                }
            }
            answer.add("appliances", devices);
            answer.addProperty("endIndex", 0);
        } else if (kind.equals("getlist") || kind.equals("getguideinfo") || kind.equals("getInfoBeforeLogin")) {
            answer.add("appliances", appliancesOf(request));
            answer.addProperty("endIndex", answer.getAsJsonArray("appliances").size());
        } else if (kind.equals("ctrl") && Integer.valueOf(1102).equals(StandIns.integer(StandIns.object(request, "command"), "eleType"))) {
            resetSettings();
        } else if (kind.equals("ctrl") && Integer.valueOf(1103).equals(StandIns.integer(StandIns.object(request, "command"), "eleType"))) {
            return changeAdminPassword(StandIns.object(StandIns.object(request, "command"), "attributeStatus"));
        } else if (kind.equals("ctrl") && Integer.valueOf(ACCESS_CONTROL).equals(StandIns.integer(StandIns.object(request, "command"), "eleType"))) {
            setAccess(StandIns.object(StandIns.object(request, "command"), "attributeStatus"));
        } else if (kind.equals("routerConfiguration") && Integer.valueOf(CHILD_USER_ACCESS).equals(StandIns.integer(StandIns.object(request, "command"), "eleType"))) {
            return usersOf(StandIns.string(StandIns.object(StandIns.object(request, "command"), "attributeStatus"), "routerMac"));
        } else if ((kind.equals("ctrl") || kind.equals("routerConfiguration")) && Arrays.asList(1060, 1401, 1402, 1403, 1404,
                1405, 1408).contains(StandIns.integer(StandIns.object(request, "command"), "eleType"))) {
            JsonObject command = StandIns.object(request, "command");
            for (Map.Entry<String, JsonElement> field : (StandIns.integer(command, "eleType") == 1060 ? cnGames(command)
                    : accessPoint(command)).entrySet()) {
                answer.add(field.getKey(), field.getValue());
            }
        } else if (kind.equals("ctrl") || kind.equals("routerConfiguration") || kind.equals("guidectrl")
                || kind.equals("deviceJoin")) {
            JsonObject entity = StandIns.object(request, kind.equals("deviceJoin") ? "appliances" : "command");
            if (kind.equals("deviceJoin") && (StandIns.integer(entity, "portNum") == null || StandIns.integer(entity, "portNum") == 0)) {
                entity.addProperty("portNum", nextPort++); // the device, found by its code, gets its own port
                entity.addProperty("onlineStatus", 1);
                for (String[] known : DEVICE_CODES) {
                    String deviceSn = StandIns.string(entity, "deviceSn");
                    if (deviceSn != null && deviceSn.length() > 10 && deviceSn.substring(2, 10).equalsIgnoreCase(known[0])
                            && !entity.has("attributeStatus")) {
                        entity.add("attributeStatus", StandIns.PARSER.parse(known[3]));
                    }
                }
            } else if (kind.equals("guidectrl")) {
                entity.addProperty("portNum", 1); // the router's own settings, as the setup guide sends them
            }
            JsonObject node = meshNode(entity);
            node = node != null ? node : mothproofChange(entity);
            node = node != null ? node : accessTimer(entity);
            JsonObject written = node != null ? node : write(entity, request);
            if (kind.equals("deviceJoin")) {
                joined.add(StandIns.integer(written, "eleType") + "/" + StandIns.integer(written, "portNum"));
                fileInRoom(written, StandIns.integer(written, "groupId") == null ? 0 : StandIns.integer(written, "groupId"));
            }
            if (kind.equals("guidectrl") || kind.equals("ctrl") && !"get".equals(StandIns.string(entity, "cmdType"))
                    && Integer.valueOf(INTERNET_SETTING).equals(StandIns.integer(written, "eleType"))) {
                guideSet(written); // its line links as it sets it, from the setup guide or the Internet page
            }
            if (node == null && !"get".equals(StandIns.string(entity, "cmdType"))) {
                apply(kind, written, entity);
            }
            if (Integer.valueOf(1410).equals(StandIns.integer(written, "eleType"))) {
                detect();
            }
            if (Integer.valueOf(1104).equals(StandIns.integer(written, "eleType"))) {
                // Wi-Fi optimization: the router moves to the clearest channel
                int clearest = 1;
                for (int channel = 2; channel <= 13; channel++) {
                    clearest = channelScore(channel) > channelScore(clearest) ? channel : clearest;
                }
                channel24(clearest);
            }
            for (Map.Entry<String, JsonElement> field : written.entrySet()) {
                answer.add(field.getKey(), field.getValue());
            }
        } else if (kind.equals("modify")) {
            JsonObject renamed = StandIns.object(request, "appliances");
            JsonObject port = new JsonObject(); // the smart device at that port (not a router setting)
            port.add("portNum", renamed.get("portNum"));
            JsonArray found = appliancesOf(port);
            if (found.size() == 0) {
                return retCode(StandIns.RET_DEVICE_NOTFOUND);
            }
            JsonObject device = found.get(0).getAsJsonObject();
            device.add("eleName", renamed.get("eleName")); // only its name changes
            push(9, device);
        } else if (kind.equals("delete")) {
            JsonObject command = StandIns.object(request, "command");
            JsonObject device = find(StandIns.integer(command, "portNum"), StandIns.integer(command, "eleType"));
            if (device == null) {
                return retCode(StandIns.RET_DEVICE_NOTFOUND);
            }
            appliances.values().remove(device);
            joined.remove(StandIns.integer(device, "eleType") + "/" + StandIns.integer(device, "portNum"));
            push(8, device);
        } else if (kind.equals("pwdcheck") || kind.equals("gwsn") || kind.equals("gwcfg") || kind.equals("gwinfo")) {
            for (Map.Entry<String, JsonElement> field : gatewayInfo().entrySet()) {
                answer.add(field.getKey(), field.getValue());
            }
        } else if (kind.equals("modgwname")) {
            name = StandIns.string(request, "gwName");
        } else if (kind.equals("getDeviceCode")) {
            JsonArray codes = new JsonArray();
            for (String[] known : DEVICE_CODES) {
                JsonObject code = new JsonObject();
                code.addProperty("deviceCode", known[0]);
                code.addProperty("eleName", known[1]);
                code.addProperty("eleType", Integer.parseInt(known[2]));
                codes.add(code);
            }
            answer.add("appliances", codes);
        } else if (kind.equals("scene")) {
            return scene(StandIns.integer(request, "ctrlType"), StandIns.object(request, "command"));
        } else if (kind.equals("group") || kind.equals("getgroup") || kind.equals("modifygroupinfo")) {
            return group(kind, StandIns.integer(request, "ctrlType"), request);
        } else {
            // switches of the router (jionable, needAlarm, appStatus, changedevicestatus, ...): kept as written
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                if (field.getValue().isJsonPrimitive() && !field.getKey().equals("ctrlPassword")) {
                    flags.put(kind + "." + field.getKey(), field.getValue().getAsString());
                }
            }
            answer.add("attributeStatus", flagsObject());
        }
        return answer;
    }

    /** Domestic game boost (1060): the list asked for (getType 2: only the boosted games), or one game's boost set. */
    private JsonObject cnGames(JsonObject command) {
        JsonObject kept = appliances.get("1060/1");
        JsonObject asked = StandIns.object(command, "attributeStatus");
        boolean query = "get".equals(StandIns.string(command, "cmdType"));
        JsonArray shown = new JsonArray();
        for (JsonElement game : kept.getAsJsonObject("attributeStatus").getAsJsonArray("gameList")) {
            JsonObject one = game.getAsJsonObject();
            if (!query && StandIns.integer(one, "id").equals(StandIns.integer(asked, "id"))) {
                one.add("gameSpeedUp", asked.get("gameSpeedUp"));
            }
            if (!Integer.valueOf(2).equals(StandIns.integer(asked, "getType")) || StandIns.integer(one, "gameSpeedUp") == 2) {
                shown.add(one);
            }
        }
        JsonObject answer = kept.deepCopy();
        answer.getAsJsonObject("attributeStatus").add("gameList", shown);
        return answer;
    }

    /** The access points it manages: 1408 lists them, 1401 tells one's information, 1402-1405 set one's Wi-Fi, light, name. */
    private JsonObject accessPoint(JsonObject command) {
        JsonObject list = appliances.get("1408/1");
        JsonObject asked = StandIns.object(command, "attributeStatus");
        int eleType = StandIns.integer(command, "eleType");
        for (JsonElement ap : eleType == 1408 ? new JsonArray() : list.getAsJsonObject("attributeStatus").getAsJsonArray("apGroupList")) {
            if (ap.getAsJsonObject().get("apSn").equals(asked.get("apSn"))) {
                for (Map.Entry<String, JsonElement> field : asked.entrySet()) {
                    // the light's state (1404: 1 off, 2 on; 3 only makes it flash)
                    if (!field.getKey().equals("ledStatus")) {
                        ap.getAsJsonObject().add(field.getKey(), field.getValue());
                    } else if (field.getValue().getAsInt() != 3) {
                        ap.getAsJsonObject().add("ledState", field.getValue());
                    }
                }
                JsonObject answer = list.deepCopy();
                answer.addProperty("eleType", eleType);
                answer.add("attributeStatus", ap.deepCopy());
                return answer;
            }
        }
        return eleType == 1408 ? list : retCode(StandIns.RET_DEVICE_NOTFOUND);
    }

    /** A smart device joins the router (its pairing key pressed while joining is open); its entity. */
    public synchronized JsonObject join(int eleType, String name, JsonObject attributeStatus) {
        JsonObject device = new JsonObject();
        device.addProperty("eleType", eleType);
        device.addProperty("portNum", nextPort++);
        device.addProperty("eleName", name);
        device.addProperty("onlineStatus", 1);
        device.addProperty("groupId", 0); // in no room yet
        device.add("attributeStatus", attributeStatus);
        JsonObject written = write(device, new JsonObject());
        joined.add(eleType + "/" + StandIns.integer(written, "portNum"));
        log("Device joined: " + name);
        return written;
    }

    /** A switch of the router as last written ("request.field", e.g. "jionable.isEnable"), or null. */
    public synchronized String flag(String name) {
        return flags.get(name);
    }

    /** The entity the router keeps for the smart device of this name, or null. */
    public synchronized JsonObject deviceNamed(String name) {
        for (String key : joined) {
            if (name.equals(StandIns.string(appliances.get(key), "eleName"))) {
                return appliances.get(key);
            }
        }
        return null;
    }

    /** The entity the router keeps for a smart device. */
    public synchronized JsonObject device(int eleType, int portNum) {
        return appliances.get(eleType + "/" + portNum);
    }

    /** The admin password set on the older API (type 1103): the current one comes with the new one. */
    private JsonObject changeAdminPassword(JsonObject change) {
        if (!adminPassword.equals(StandIns.string(change, "routerAdminPasswordOld"))) {
            return retCode(StandIns.RET_CTRLPASSWORD_ERR);
        }
        adminPassword = StandIns.string(change, "routerAdminPasswordNew");
        appliances.get("1103/1").getAsJsonObject("attributeStatus").add("passwordSyncFlag", change.get("passwordSyncFlag"));
        return retCode(0);
    }

    /** A smart device goes into a room (groupId 0: none): the device keeps its room, and the room lists it. */
    private void fileInRoom(JsonObject device, int groupId) {
        JsonObject entry = new JsonObject();
        entry.add("portNum", device.get("portNum"));
        entry.add("eleType", device.get("eleType"));
        for (JsonObject group : groups.values()) {
            group.getAsJsonArray("deviceList").remove(entry);
            if (groupId == StandIns.integer(group, "groupId")) {
                group.getAsJsonArray("deviceList").add(entry);
            }
        }
        device.addProperty("groupId", groupId);
    }

    /**
     * A connected device's online hours (1044) or speed limits (1042), asked or set by its MAC: each device has its own;
     * null for any other request.
     */
    private JsonObject accessTimer(JsonObject command) {
        JsonObject sent = StandIns.object(command, "attributeStatus");
        Integer type = StandIns.integer(command, "eleType");
        if (!Integer.valueOf(1044).equals(type) && !Integer.valueOf(1042).equals(type) || StandIns.string(sent, "userMac") == null) {
            return null;
        }
        String mac = type + "/" + StandIns.string(sent, "userMac").toUpperCase();
        JsonObject timer = accessTimers.containsKey(mac) ? accessTimers.get(mac)
                : appliances.get(type + "/1").getAsJsonObject("attributeStatus").deepCopy();
        if (!"get".equals(StandIns.string(command, "cmdType"))) {
            timer = StandIns.merged(timer, sent).getAsJsonObject();
            accessTimers.put(mac, timer);
        }
        JsonObject answer = appliances.get(type + "/1").deepCopy();
        answer.add("attributeStatus", timer.deepCopy());
        answer.getAsJsonObject("attributeStatus").add("userMac", sent.get("userMac"));
        return answer;
    }

    /**
     * A query of the mesh (type 1080) that names one router by its MAC (readMode) is answered with
     * that router alone, as a device does; a setting that names one (routeMac: its name, Wi-Fi) is
     * applied to it. Null for any other request.
     */
    private JsonObject meshNode(JsonObject command) {
        JsonObject asked = StandIns.object(command, "attributeStatus");
        JsonObject mesh = appliances.get("1080/1");
        String mac = asked == null ? null : StandIns.string(asked, "get".equals(StandIns.string(command, "cmdType")) ? "readMode" : "routeMac");
        if (!Integer.valueOf(1080).equals(StandIns.integer(command, "eleType")) || mesh == null || mac == null || "all".equals(mac)) {
            return null;
        }
        JsonObject answer = mesh.deepCopy();
        JsonArray node = new JsonArray();
        for (JsonElement router : mesh.getAsJsonObject("attributeStatus").getAsJsonArray("routeGroupList")) {
            if (mac.equalsIgnoreCase(StandIns.string(router.getAsJsonObject(), "routeMac"))) {
                if (!"get".equals(StandIns.string(command, "cmdType"))) {
                    for (Map.Entry<String, JsonElement> field : asked.entrySet()) {
                        router.getAsJsonObject().add(field.getKey(), field.getValue());
                    }
                }
                node.add(router);
            }
        }
        answer.getAsJsonObject("attributeStatus").add("routeGroupList", node);
        return answer;
    }

    static final int REPEATER = 1009, INTERNET_SETTING = 1011, GUIDE_WIFI = 1017, GUIDE_DEFAULT_MODE = 1091;
    static final int ACCESS_CONTROL = 1006, CHILD_USER_ACCESS = 2002;

    /** A setting took effect: the internet connects (PPPoE with an account, or DHCP), the setup guide's Wi-Fi step ends the setup. */
    private void guideSet(JsonObject setting) {
        JsonObject status = StandIns.object(setting, "attributeStatus");
        Integer eleType = StandIns.integer(setting, "eleType");
        if (Integer.valueOf(INTERNET_SETTING).equals(eleType)) {
            String account = StandIns.string(StandIns.object(status, "pppoeInfo"), "broadBandId");
            boolean pppoe = Integer.valueOf(1).equals(StandIns.integer(status, "netPlayMode"));
            status.addProperty("netPlayLink", !pppoe || account != null && !account.isEmpty() ? 1 : 2);
            setting.add("attributeStatus", status);
        } else if (Integer.valueOf(GUIDE_WIFI).equals(eleType)) {
            String admin = StandIns.string(status, "adminPassword");
            if (admin != null && !admin.isEmpty()) {
                adminPassword = admin;
            }
            factoryCfg = 2;
        }
    }

    private JsonArray appliancesOf(JsonObject query) {
        Integer eleType = StandIns.integer(query, "eleType");
        Integer portNum = StandIns.integer(query, "portNum");
        JsonArray found = new JsonArray();
        for (JsonObject device : appliances.values()) {
            // the router's own settings (types from 1000 on) are asked for by type, never listed as devices
            if ((eleType == null ? StandIns.integer(device, "eleType") < 1000 : eleType.equals(StandIns.integer(device, "eleType")))
                    && (portNum == null || portNum.equals(StandIns.integer(device, "portNum")))) {
                found.add(device);
            }
        }
        return found;
    }

    private JsonObject find(Integer portNum, Integer eleType) {
        for (JsonObject device : appliances.values()) {
            if (portNum != null && portNum.equals(StandIns.integer(device, "portNum"))
                    && (eleType == null || eleType.equals(StandIns.integer(device, "eleType")))) {
                return device;
            }
        }
        return null;
    }

    /** Writes a command entity (a device or a router setting) over what is kept under its type and port. */
    private JsonObject write(JsonObject command, JsonObject request) {
        if (!command.has("eleType") && request.has("eleType")) {
            command.add("eleType", request.get("eleType"));
        }
        if (!command.has("attributeStatus") && request.has("attributeStatus")) {
            command.add("attributeStatus", request.get("attributeStatus"));
        }
        String key = StandIns.integer(command, "eleType") + "/" + StandIns.integer(command, "portNum");
        if ("get".equals(StandIns.string(command, "cmdType")) && appliances.containsKey(key)) {
            // a query (cmdType get) reads what is kept; its own fields are only the question
            return appliances.get(key);
        }
        boolean added = !appliances.containsKey(key);
        JsonObject kept = added ? new JsonObject() : appliances.get(key);
        for (Map.Entry<String, JsonElement> field : command.entrySet()) {
            kept.add(field.getKey(), field.getKey().equals("attributeStatus")
                    ? StandIns.merged(kept.get("attributeStatus"), field.getValue()) : field.getValue());
        }
        if (!kept.has("portNum")) {
            kept.addProperty("portNum", 0);
        }
        appliances.put(key, kept);
        push(added ? 7 : 9, kept);
        return kept;
    }

    private JsonObject scene(Integer ctrlType, JsonObject command) {
        Integer sceneId = StandIns.integer(command, "sceneId");
        if (sceneId == null) {
            return retCode(StandIns.RET_PARAM_INVAILED);
        }
        if (ctrlType != null && ctrlType == 7) {
            if (!sceneDevices.containsKey(sceneId)) {
                return retCode(StandIns.RET_SCENE_NOT_EXIST);
            }
            JsonArray all = sceneDevices.get(sceneId);
            JsonArray page = new JsonArray();
            int start = Math.max(1, StandIns.integer(command, "startIndex"));
            int end = Math.min(all.size(), StandIns.integer(command, "endIndex"));
            for (int i = start; i <= end; i++) {
                page.add(all.get(i - 1));
            }
            JsonObject deviceInfo = new JsonObject();
            deviceInfo.addProperty("deviceNum", page.size());
            deviceInfo.add("deviceList", page);
            JsonObject answer = retCode(0);
            answer.addProperty("sceneId", sceneId);
            answer.add("deviceInfo", deviceInfo);
            return answer;
        }
        JsonArray devices = sceneDevices.containsKey(sceneId) ? sceneDevices.get(sceneId) : new JsonArray();
        JsonObject deviceInfo = StandIns.object(command, "deviceInfo");
        if (deviceInfo.has("deviceList")) {
            for (JsonElement device : deviceInfo.getAsJsonArray("deviceList")) {
                devices.add(device);
            }
        }
        sceneDevices.put(sceneId, devices);
        JsonObject answer = retCode(0);
        answer.addProperty("sceneId", sceneId);
        return answer;
    }

    private JsonObject group(String kind, Integer ctrlType, JsonObject request) {
        JsonObject command = StandIns.object(request, "command");
        if (kind.equals("getgroup")) {
            Integer groupId = StandIns.integer(request, "groupId");
            JsonArray list = new JsonArray();
            for (JsonObject group : groups.values()) {
                if (groupId == null || groupId == 0 || groupId.equals(StandIns.integer(group, "groupId"))) {
                    list.add(group);
                }
            }
            JsonObject answer = retCode(0);
            answer.addProperty("groupNum", list.size());
            answer.add("groupList", list);
            return answer;
        }
        if (kind.equals("group") && ctrlType != null && ctrlType == 1) {
            String groupName = StandIns.string(command, "groupName");
            for (JsonObject group : groups.values()) {
                if (group.get("groupName").getAsString().equals(groupName)) {
                    return retCode(StandIns.RET_GROUP_EXIST);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupId", nextGroupId);
            group.addProperty("groupName", groupName);
            group.add("deviceList", new JsonArray());
            groups.put(nextGroupId++, group);
            push(27, group);
            JsonObject answer = retCode(0);
            answer.addProperty("groupId", StandIns.integer(group, "groupId"));
            answer.addProperty("groupName", groupName);
            return answer;
        }
        if (kind.equals("group") && ctrlType != null && ctrlType == 3) {
            for (JsonElement gone : command.getAsJsonArray("groupList")) {
                JsonObject group = groups.remove(StandIns.integer(gone.getAsJsonObject(), "groupId"));
                if (group == null) {
                    return retCode(StandIns.RET_GROUP_NOT_EXIST);
                }
                for (JsonObject device : appliances.values()) {
                    if (group.get("groupId").equals(device.get("groupId"))) {
                        device.addProperty("groupId", 0);
                    }
                }
                push(29, group);
            }
            return retCode(0);
        }
        JsonObject group = groups.get(StandIns.integer(command, "groupId"));
        if (group == null) {
            return retCode(StandIns.RET_GROUP_NOT_EXIST);
        }
        if (kind.equals("modifygroupinfo")) {
            // modifyType 0: the room holds just the devices listed; 1: they are added to it
            for (JsonObject device : appliances.values()) {
                if (Integer.valueOf(0).equals(StandIns.integer(command, "modifyType")) && group.get("groupId").equals(device.get("groupId"))) {
                    fileInRoom(device, 0);
                    push(9, device);
                }
            }
            for (JsonElement listed : command.getAsJsonArray("deviceList")) {
                JsonObject device = find(StandIns.integer(listed.getAsJsonObject(), "portNum"), StandIns.integer(listed.getAsJsonObject(), "eleType"));
                if (device != null) {
                    fileInRoom(device, StandIns.integer(group, "groupId"));
                    push(9, device);
                }
            }
        } else {
            group.addProperty("groupName", StandIns.string(command, "groupName"));
        }
        push(28, group);
        return retCode(0);
    }

    private static JsonObject retCode(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", code);
        return answer;
    }

    private void push(int forwardType, JsonObject device) {
        JsonArray list = new JsonArray();
        list.add(device);
        JsonObject message = new JsonObject();
        message.addProperty("forwardType", forwardType);
        message.add("appliances", list);
        for (PushReceiver receiver : pushReceivers) {
            receiver.push(sn, message.toString());
        }
    }
}
