/*
 * Stand-in for the cloud service the SDK talks to in remote mode (com.h3c.app.sdk/.net: the https
 * REST calls under /smarthomeback, /app, /api, the http calls and the push websocket
 * /smarthomeback/websocket). The service is not rebuilt: this is a plain server on loopback that keeps
 * accounts, sessions, bound devices, messages, door locks (and their opening logs), access-user reports and plug-in keys,
 * answers from them, and passes what is meant for a router on to the router stand-in that is online, as the service does.
 * It also holds the newest app version and the ads (a plain stand-in for the ad service: none until a
 * caller publishes one) and serves their files (app package, pictures) over http.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * A Dispatcher shared by two MockWebServers: dispatch sorts each request into a file download, a
 * websocket upgrade, a plug-in key, an ESPS call for a router, or a REST call that answer routes
 * by path. Every map and list below is guarded by this object's monitor, which dispatch, the
 * public publish and query methods and the router callbacks take. A helper refuses a request by
 * throwing Refused with a RET_ code, and dispatch turns it into a failure envelope.
 */
public class CloudStandIn extends Dispatcher {

    /** RetCodeEnum / EspsRetCodeEnum codes the SDK and the screens check. */
    static final int RET_GW_NOT_ONLINE = 9;
    /**
     * Codes thrown as Refused and written as retCode into a failure answer; RET_GW_NOT_ONLINE is
     * only sent back as retCode by forward, for a websocket request to a router that is not in the
     * online map.
     */
    static final int RET_TOKEN_INVALID = 10002;
    static final int RET_ILLEGAL_REQUEST = 10004;
    static final int RET_PARAM_ERROR = 20001;
    static final int RET_AUTHCODE_ERROR = 20004;
    static final int RET_PLUGIN_KEY_LOST = 20111;
    static final int RET_PLUGIN_NOT_SUPPORTED = 20112;
    static final int RET_DOORKEYID_NOT_EXIST = 20213;
    static final int RET_DOORUSER_EXIST = 20207;
    static final int RET_DOORUSER_NOT_EXIST = 20209;
    static final int RET_DOOR_TEMPPWD_NOTEXIST = 20218;
    static final int RET_USER_NOT_EXIST = 30001;
    static final int RET_USER_EXIST = 30002;
    static final int RET_PASSWORD_ERROR = 30003;
    static final int RET_DEVICE_OFFLINE = 30012;
    static final int RET_CTRL_PASSWORD_ERROR = 30013;
    static final int RET_GW_NOT_EXIST = 50001;
    static final int RET_NOT_BOUND = 50002;
    /** msgCode of the app version check: no version held / a version offered (the app offers 2 and 3). */
    static final int APP_VERSION_NONE = 1;
    /**
     * Sent as msgCode by getAppBestVer when publishAppVersion has set appVersion; APP_VERSION_NONE
     * is sent while it is null.
     */
    static final int APP_VERSION_OFFERED = 2;

    /**
     * Both servers dispatch to this object, so any path can be asked on either port; the https one
     * presents the certificate set up in the constructor.
     */
    private final MockWebServer https = new MockWebServer();
    private final MockWebServer http = new MockWebServer();

    /**
     * Accounts keyed by their current phone; the LinkedHashMap keeps sign-up order, which users()
     * walks, so shared-user lists and counts follow that order.
     */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<String, JsonObject>();
    /**
     * Access token to phone; login keeps at most one token per account by dropping the earlier
     * one, and changePhone rewrites the phone values so sessions survive a phone change.
     */
    private final Map<String, String> tokens = new HashMap<String, String>();
    /**
     * Phone to the newest check code; each new sendCheckCode overwrites it, and only register
     * removes it, so a code checked by login/sms or resetPassword can be checked again.
     */
    private final Map<String, String> checkCodes = new HashMap<String, String>();
    /** Bound routers of each account: phone -> gwSn -> binding. */
    private final Map<String, Map<String, JsonObject>> bindings = new HashMap<String, Map<String, JsonObject>>();
    /**
     * systemMessages is keyed by the account's phone; deviceMessages by router serial, so every
     * account bound to a router sees the same device messages and read marks.
     */
    private final Map<String, JsonArray> systemMessages = new HashMap<String, JsonArray>();
    private final Map<String, JsonArray> deviceMessages = new HashMap<String, JsonArray>();
    /**
     * Serial number to lock record (users, tempPwds, keys, openLogs, devInfo), made on first use
     * by lock().
     */
    private final Map<String, JsonObject> doorlocks = new HashMap<String, JsonObject>();
    /**
     * Keyed by "phone/gwSn", so each account keeps its own order per router; changePhone rewrites
     * the phone prefix.
     */
    private final Map<String, JsonObject> funcOrders = new HashMap<String, JsonObject>();
    /** Certificate tokens given to door locks being added: token -> the account that asked. */
    private final Map<String, JsonObject> certTokens = new HashMap<String, JsonObject>();
    /**
     * Router serial to MAC address to reported brand/type/model; an inner LinkedHashMap keeps
     * report order and a second report for a MAC replaces the first.
     */
    private final Map<String, Map<String, JsonObject>> accessUsers = new HashMap<String, Map<String, JsonObject>>();
    private final Map<String, RouterStandIn> online = new HashMap<String, RouterStandIn>();
    /** When each router came online (a router's status detail). */
    private final Map<String, String> onlineSince = new HashMap<String, String>();
    /**
     * A CopyOnWriteArrayList because relay iterates it while websocket callbacks add and remove
     * sockets on other threads, outside this object's monitor.
     */
    private final List<WebSocket> pushSockets = new CopyOnWriteArrayList<WebSocket>();
    /** Files served over http (app packages, ad pictures): path -> bytes. */
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    /** The newest app version held: appBestVer, releaseNotes, verURL; null while none is. */
    private JsonObject appVersion;
    /** Ads of MAGIC_ADVERT by type and the splash-screen images (no link schemes or brand types). */
    private final Map<String, JsonObject> adverts = new HashMap<String, JsonObject>();
    /**
     * Every splash ad published, answered whole to any getSplash call other than getSplashScheme.
     */
    private final JsonArray splashImages = new JsonArray();
    /** Warranty end dates by barcode; product codes that may be exchanged; exchanges asked for, by phone. */
    private final Map<String, String> warranties = new HashMap<String, String>();
    /**
     * Answered whole to any signed-in repairBom call.
     */
    private final JsonArray repairBoms = new JsonArray();
    /** The product models (BOMs) the app matches the Wi-Fi names of unset routers against. */
    private final JsonArray boms = new JsonArray();
    /**
     * Phone to that account's exchange records, oldest first; list() creates an empty one on first
     * read.
     */
    private final Map<String, JsonArray> repairs = new HashMap<String, JsonArray>();
    /** Backgrounds offered (id, type, name, picUrl); each account keeps the id it chose ("background"). */
    private final JsonArray backgrounds = new JsonArray();
    /** Recommended products, each for one capability code. */
    private final JsonArray hotProducts = new JsonArray();
    /** Headlines of the news, oldest first. */
    private final JsonArray news = new JsonArray();
    /**
     * Sent as "valuee" of the tools_url_smart_service key, so the answer carries JSON null until
     * publishOnlineService runs.
     */
    private String onlineServiceUrl;
    /** Time of the newest privacy policy, 0 while none is published. */
    private long privacyPolicyTime;
    /** Suggestions sent from the app (form fields userName, feedback, appType, returnVisit). */
    private final JsonArray suggestions = new JsonArray();
    /** The plug-ins the service offers (code -> page title) and the key it hands out for each, made when first asked for. */
    private static final Map<String, String> PLUGINS = java.util.Collections.singletonMap("uuNetEase", "UU game boost");
    /**
     * Made lazily by pluginKey; authorizePlugin refuses with RET_PLUGIN_KEY_LOST while no key
     * exists for the code.
     */
    private final Map<String, String> pluginKeys = new HashMap<String, String>();
    /**
     * One counter for every id and every numbered file name (accounts, messages, invitations,
     * keys, pictures), so ids never repeat across kinds; e.g. a register that gets 5 sets userId
     * "5" and userSystemId "sys5", and the next publish gets 6.
     */
    private int nextId = 1;

    /**
     * useHttps's second argument is false, so the https server speaks TLS directly rather than
     * acting as a CONNECT tunnel proxy.
     */
    CloudStandIn(HeldCertificate certificate) {
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate).build();
        https.useHttps(serverCertificates.sslSocketFactory(), false);
    }

    /**
     * Dispatchers are set before starting, so no request is served by the default dispatcher; port
     * 0 lets the system pick a free port, which httpsPort and httpPort read back.
     */
    void start() throws IOException {
        https.setDispatcher(this);
        http.setDispatcher(this);
        https.start(InetAddress.getByName(StandIns.HOST), 0);
        http.start(InetAddress.getByName(StandIns.HOST), 0);
    }

    public int httpsPort() {
        return https.getPort();
    }

    /** The port of the http calls and of the websocket. */
    public int httpPort() {
        return http.getPort();
    }

    /** A router that has come online: the cloud forwards to it and relays what it pushes. */
    synchronized void online(RouterStandIn router) {
        online.put(router.sn, router);
        onlineSince.put(router.sn, now());
        router.pushReceivers.add(new RouterStandIn.PushReceiver() {
            @Override
            public void push(String gwSn, String message) {
                relay(gwSn, message);
            }
        });
    }

    /** A router that went offline (its link to the cloud lost), or came back online. */
    public synchronized void setOnline(RouterStandIn router, boolean on) {
        // Going offline only drops the router from online: its bindings, messages, lock record and
        // onlineSince entry stay, so bind, router() and forward treat it as absent until it comes
        // back.
        if (on) {
            online(router);
        } else {
            online.remove(router.sn);
        }
    }

    /** The check code the service "sent by SMS" to this phone number, null when none was asked for. */
    public synchronized String sentCheckCode(String phone) {
        return checkCodes.get(phone);
    }

    /**
     * The newest app version the service offers from now on (appBestVer "Android-V" + version + "-Rel.apk");
     * its package is served over http at the verURL it answers with.
     */
    public synchronized void publishAppVersion(String version, String releaseNotes, byte[] apk) {
        String name = "Android-V" + version + "-Rel.apk";
        appVersion = new JsonObject();
        appVersion.addProperty("appBestVer", name);
        appVersion.addProperty("releaseNotes", releaseNotes);
        appVersion.addProperty("verURL", serve("/download/" + name, apk));
    }

    /** The ad of MAGIC_ADVERT of that type (1: the home screen's), its picture served over http. */
    public synchronized void publishAd(int type, String url, byte[] picture) {
        JsonObject ad = new JsonObject();
        ad.addProperty("pictureUrl", serve("/download/ad" + nextId++ + ".png", picture));
        ad.add("pictureUrl_large", ad.get("pictureUrl"));
        ad.addProperty("url", url);
        adverts.put(String.valueOf(type), ad);
    }

    /** One more splash-screen ad (MAGIC_ADVERT_NEW), its image served over http. */
    public synchronized void publishSplashAd(String title, String url, byte[] image) {
        JsonObject ad = new JsonObject();
        // The same id names the served image file, so two splash ads never share a path.
        int id = nextId++;
        ad.addProperty("id", id);
        ad.addProperty("image", serve("/download/splash" + id + ".png", image));
        ad.addProperty("title", title);
        ad.addProperty("url", url);
        ad.addProperty("updateTime", System.currentTimeMillis());
        splashImages.add(ad);
    }

    /** A field of the account with this phone as the service keeps it (name, sex, uid...); null without such an account. */
    public synchronized String accountField(String phone, String field) {
        JsonObject account = accounts.get(phone);
        // Gives null for a missing field and for one stored as JSON null (accountInfo-style fields
        // such as sex stay absent until updateUserInfo sets them).
        return account == null || !account.has(field) || account.get(field).isJsonNull() ? null : account.get(field).getAsString();
    }

    /** How many accounts have this router bound besides its admin (earlier callers' accounts among them). */
    public synchronized int sharedCount(String gwSn) {
        // users() counts every account whose bindings hold the serial, admin included: an admin
        // plus two accepted shares gives 3 - 1 = 2; a router bound to no account gives -1.
        return users(gwSn).size() - 1;
    }

    /** The routers bound to the account with this phone: gwSn -> gwName. */
    public synchronized Map<String, String> boundRouters(String phone) {
        Map<String, String> names = new LinkedHashMap<String, String>();
        // An account with no bindings yet gives an empty map; LinkedHashMap keeps the order the
        // routers were bound, and a gwName never sent comes back as StandIns.string makes of it.
        for (JsonObject binding : bindings.containsKey(phone) ? bindings.get(phone).values() : new ArrayList<JsonObject>()) {
            names.put(binding.get("gwSn").getAsString(), StandIns.string(binding, "gwName"));
        }
        return names;
    }

    /** The time of the newest privacy policy (MAGIC_PRIVACY_POLICY); the app asks again when it grows. */
    public synchronized void publishPrivacyPolicy(long time) {
        // Sent as "valuee" of MAGIC_PRIVACY_POLICY; 0 until published.
        privacyPolicyTime = time;
    }

    /** One more headline of the home screen's news (MAGIC_NEWS), with the page it links to (may be null). */
    public synchronized void publishNews(String content, String url) {
        JsonObject item = new JsonObject();
        // Ids are strings here, taken from the shared counter, so headlines keep publish order and
        // ids grow.
        item.addProperty("id", String.valueOf(nextId++));
        item.addProperty("content", content);
        item.addProperty("url", url);
        news.add(item);
    }

    /** The address of the online customer service (config key tools_url_smart_service); none until set. */
    public synchronized void publishOnlineService(String url) {
        onlineServiceUrl = url;
    }

    /** The vendor's warranty service knows this device (barcode) with this end date ("yyyy-MM-dd HH:mm:ss"). */
    public synchronized void registerWarranty(String barcode, String endDate) {
        // A second call for the same barcode replaces the end date that warranty answers.
        warranties.put(barcode, endDate);
    }

    /** One more product code (part of a serial number) whose devices may be exchanged. */
    public synchronized void publishRepairBom(String code) {
        JsonObject bom = new JsonObject();
        bom.addProperty("code", code);
        repairBoms.add(bom);
    }

    /** One more product model: its series and number (as an unset router's Wi-Fi name tells them), code and name. */
    public synchronized void publishBom(int seriesId, int number, String code, String name) {
        // Answered in full, with total, by /app/m3/gwcode/bomList.
        JsonObject bom = new JsonObject();
        bom.addProperty("gwPdtSeriesId", seriesId);
        bom.addProperty("gwPdtNumber", number);
        bom.addProperty("code", code);
        bom.addProperty("customizeProductName", name);
        boms.add(bom);
    }

    /** The serial numbers of the exchanges the account with this phone asked for, oldest first. */
    public synchronized List<String> repairs(String phone) {
        List<String> sns = new ArrayList<String>();
        // Reading through list() creates an empty record list for a phone that has none.
        for (JsonElement repair : list(repairs, phone)) {
            sns.add(StandIns.string(repair.getAsJsonObject(), "gwSn"));
        }
        return sns;
    }

    /** One more home-screen background the service offers, its picture served over http. */
    public synchronized void publishBackground(String name, byte[] picture) {
        JsonObject background = new JsonObject();
        int id = nextId++;
        background.addProperty("id", id);
        // Type is fixed at 1; the id is the one chosenBackground matches against the account's
        // "background" field.
        background.addProperty("type", 1);
        background.addProperty("name", name);
        background.addProperty("picUrl", serve("/download/background" + id + ".png", picture));
        backgrounds.add(background);
    }

    /** The name of the background the account with this phone chose, null while none is. */
    public synchronized String selectedBackground(String phone) {
        // account(phone) throws Refused, a RuntimeException, straight to the caller when no
        // account has this phone.
        JsonObject chosen = chosenBackground(account(phone));
        return chosen == null ? null : chosen.get("name").getAsString();
    }

    /** One more product recommended for routers with this capability code (MAGIC_HOT_PRODUCTS), its picture served. */
    public synchronized void publishHotProduct(String capability, String name, byte[] picture, String shopUrl) {
        JsonObject product = new JsonObject();
        product.addProperty("capability", capability);
        product.addProperty("productNameDesc", name);
        // getHotProducts matches "capability" against the |-separated codes of the request.
        product.addProperty("picUrl", serve("/download/product" + nextId++ + ".png", picture));
        product.addProperty("shopUrl", shopUrl);
        hotProducts.add(product);
    }

    /** The suggestions sent under this user name, oldest first. */
    public synchronized List<String> suggestions(String userName) {
        List<String> sent = new ArrayList<String>();
        for (JsonElement suggestion : suggestions) {
            // Matches the form field userName exactly; feedback posted without a userName never
            // matches.
            if (userName.equals(StandIns.string(suggestion.getAsJsonObject(), "userName"))) {
                sent.add(StandIns.string(suggestion.getAsJsonObject(), "feedback"));
            }
        }
        return sent;
    }

    private String serve(String path, byte[] bytes) {
        // Registers the bytes under the path for dispatch's file lookup and returns the absolute
        // http URL; the http port is used even for files published for https callers.
        files.put(path, bytes);
        return "http://" + StandIns.HOST + ":" + httpPort() + path;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Websocket upgrades are taken first, on either server, before any path is looked at; the
        // Push listener then handles frames.
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new Push());
        }
        HttpUrl url = request.getRequestUrl();
        // Served files win over every API route: a path published by serve answers with its bytes
        // whatever the request method.
        synchronized (this) {
            byte[] file = files.get(url.encodedPath());
            if (file != null) {
                MockResponse response = new MockResponse().setHeader("Content-Type", "application/octet-stream");
                // A HEAD request gets only the length header, so a client can learn the size
                // without the body.
                return "HEAD".equals(request.getMethod()) ? response.setHeader("Content-Length", file.length)
                        : response.setBody(new Buffer().write(file));
            }
        }
        // Checked before the body is read because this call answers raw bytes (or a 404), not a
        // JSON envelope.
        if (url.encodedPath().equals("/smarthomeback/api/app/plugin/key")) {
            return pluginKey(request.getMethod(), url.queryParameter("pluginCode"));
        }
        // The body is cloned because reading a Buffer consumes it; the original stays whole for
        // formFields, filePart and the read below. Query parameters are added after, so a query
        // parameter replaces a body field of the same name.
        JsonObject params = StandIns.object(request.getBody().clone().readUtf8());
        for (String name : url.queryParameterNames()) {
            params.addProperty(name, url.queryParameter(name));
        }
        // Form fields go in last and so replace both body fields and query parameters of the same
        // name.
        formFields(request, params);
        // Only this path's body holds a picture; the other paths' multipart files are passed over.
        byte[] avatar = url.encodedPath().endsWith("/user/uploadAvatar") ? filePart(request) : null;
        // Reads the original body, which consumes it; every clone above was taken before this.
        String body = request.getBody().readUtf8();
        String path = url.encodedPath();
        // ESPS calls parse their own headers and body and take this object's monitor only while
        // looking up the router, so the router answers without the cloud's monitor held.
        if (path.startsWith("/app/api/esps")) {
            return StandIns.json(remoteEsps(path, request, body));
        }
        try {
            // Every REST call runs under the monitor, so each call sees and leaves the maps
            // consistent with respect to other REST calls and the publish methods.
            synchronized (this) {
                if (avatar != null) { // the account's picture, served from then on
                    JsonObject account = signedIn(params);
                    // E.g. uid "u" and counter 8 give /download/avatar-u-8.jpg; each upload gets a
                    // new path, so an earlier picture URL still serves its old bytes.
                    account.addProperty("img", serve("/download/avatar-" + account.get("uid").getAsString() + "-" + nextId++ + ".jpg", avatar));
                    JsonObject img = new JsonObject();
                    img.add("img", account.get("img"));
                    return StandIns.json(ok(img).toString());
                }
                // answer returns an ok envelope; every refusal inside it unwinds to the catch
                // below.
                return StandIns.json(answer(path, request.getMethod(), params).toString());
            }
        } catch (Refused refused) {
            // The failure envelope fills the same four fields as ok, so both the retCode/errorMsg
            // readers and the success/message readers see the failure; it has no data field.
            JsonObject failure = new JsonObject();
            // the app shows the cloud's own text for an account that does not exist, or one that does already
            String message = refused.code == RET_USER_NOT_EXIST ? "There is no account with this number"
                    : refused.code == RET_USER_EXIST ? "There is an account with this number already" : "error " + refused.code;
            // retCode carries the Refused code, e.g. 30003 for a wrong password.
            failure.addProperty("retCode", refused.code);
            failure.addProperty("errorMsg", message);
            failure.addProperty("success", false);
            failure.addProperty("message", message);
            return StandIns.json(failure.toString());
        }
    }

    /** The text fields of a multipart/form-data body (file parts are passed over). */
    private static void formFields(RecordedRequest request, JsonObject params) {
        // Anything but a multipart/form-data type with a boundary parameter is left to the JSON
        // body and query parameters.
        String type = request.getHeader("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            return;
        }
        // Adds 9, the length of "boundary=", and prefixes "--": Content-Type "multipart/form-data;
        // boundary=xyz" splits the body on "--xyz".
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : request.getBody().clone().readUtf8().split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            // A part is skipped when it has no header end, no name, a name only after its headers
            // (the closing "--" part has none of these), or a filename, which marks a file part.
            if (head < 0 || name < 0 || name > head || part.substring(0, head).contains("filename=")) {
                continue;
            }
            // E.g. a part "\r\nContent-Disposition: form-data; name=\"feedback\"\r\n\r\nhi\r\n"
            // gives feedback = "hi": the value starts after the blank line and loses the CRLF that
            // precedes the next boundary.
            String value = part.substring(head + 4);
            params.addProperty(part.substring(name + 6, part.indexOf('"', name + 6)),
                    value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    /** The bytes of the file part of a multipart/form-data body. */
    private static byte[] filePart(RecordedRequest request) {
        // ISO-8859-1 maps each byte to one char and back, so the picture's bytes survive the
        // string search unchanged.
        String body = request.getBody().clone().readString(java.nio.charset.StandardCharsets.ISO_8859_1); // a char a byte
        String type = request.getHeader("Content-Type");
        // The file starts after the first blank line that follows "filename=", i.e. after that
        // part's headers.
        int start = body.indexOf("\r\n\r\n", body.indexOf("filename=")) + 4;
        // It ends where a CRLF and the boundary line begin; the boundary comes from the header the
        // same way formFields takes it.
        int end = body.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
        return body.substring(start, end).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * Routes by path, mostly by suffix so the same call matches under any prefix. Order counts
     * where routes overlap: bomList and customOrder are tested before the /app/m3/ prefix, and the
     * /smartdev/ door-lock calls before it too. A path no branch takes is refused with
     * RET_ILLEGAL_REQUEST.
     */
    private JsonObject answer(String path, String method, JsonObject params) {
        if (path.endsWith("/user/checkCode")) {
            // type decides whether a known or unknown phone is refused; see sendCheckCode.
            return ok(sendCheckCode(StandIns.string(params, "mobileNo"), StandIns.string(params, "type")));
        } else if (path.endsWith("/user/validateCheckCode")) {
            String phone = StandIns.string(params, "mobileNo");
            // Validating leaves the code in place, so register can check the same code afterwards.
            checkCode(phone, StandIns.string(params, "checkCode"));
            JsonObject valid = new JsonObject();
            valid.addProperty("mobileNo", phone);
            valid.addProperty("isValid", true);
            return ok(valid);
        } else if (path.endsWith("/user/register")) {
            // Registering also signs in: the answer is login's fields, token included.
            return ok(register(params));
        } else if (path.endsWith("/user/login")) {
            // An unknown phone is refused with RET_USER_NOT_EXIST before the password is compared.
            JsonObject account = account(StandIns.string(params, "mobileNo"));
            if (!account.get("password").getAsString().equals(StandIns.string(params, "password"))) {
                throw new Refused(RET_PASSWORD_ERROR);
            }
            // A new session token replaces the account's earlier one.
            return ok(login(account, StandIns.string(params, "devUuid")));
        } else if (path.endsWith("/user/login/sms")) {
            String phone = StandIns.string(params, "mobileNo");
            JsonObject account = account(phone);
            // The account is checked before the code, so an unknown phone gets RET_USER_NOT_EXIST,
            // not RET_AUTHCODE_ERROR.
            checkCode(phone, StandIns.string(params, "checkCode"));
            return ok(login(account, StandIns.string(params, "devUuid")));
        } else if (path.endsWith("/user/resetPassword")) {
            String phone = StandIns.string(params, "mobileNo");
            JsonObject account = account(phone);
            checkCode(phone, StandIns.string(params, "checkCode"));
            // Only the password changes; the account's current token stays valid.
            account.addProperty("password", StandIns.string(params, "password"));
            return ok(new JsonObject());
        } else if (path.endsWith("/user/updatePassword")) {
            JsonObject account = signedIn(params);
            // The old password must match before the new one is stored.
            if (!account.get("password").getAsString().equals(StandIns.string(params, "oldPassword"))) {
                throw new Refused(RET_PASSWORD_ERROR);
            }
            account.addProperty("password", StandIns.string(params, "newPassword"));
            return ok(new JsonObject());
        } else if (path.endsWith("/user/deleteTokenBind")) {
            JsonObject account = signedIn(params);
            // Signing out: the token stops resolving in signedIn and token/check reports it
            // expired; the next login makes a new one.
            tokens.remove(account.get("accessToken").getAsString());
            account.remove("accessToken");
            return ok(new JsonObject());
        } else if (path.endsWith("/user/queryUserInfoNew") || path.endsWith("/user/queryUserInfo")) {
            return ok(accountInfo(signedIn(params)));
        } else if (path.endsWith("/user/updateUserInfo")) {
            JsonObject account = signedIn(params);
            // Only fields present in the request change; the element is stored as sent, so a JSON
            // null clears the field.
            for (String field : new String[] {"name", "sex", "sign"}) {
                if (params.has(field)) {
                    account.add(field, params.get(field));
                }
            }
            return ok(new JsonObject());
        } else if (path.endsWith("/authorization/account/exist")) {
            // Only a signed-in caller may ask, but about any phone.
            signedIn(params);
            // how many ways the account of that phone signs in (0: no such account; here only by its phone)
            JsonObject exist = new JsonObject();
            exist.addProperty("bindTypeNum", accounts.containsKey(StandIns.string(params, "account")) ? 1 : 0);
            return ok(exist);
        } else if (path.endsWith("/user/modifyPhone")) {
            JsonObject account = signedIn(params);
            String phone = StandIns.string(params, "phone");
            // A missing phone gives RET_PARAM_ERROR; a phone already used by an account, the
            // caller's own included, gives RET_USER_EXIST.
            if (phone == null || accounts.containsKey(phone)) {
                throw new Refused(phone == null ? RET_PARAM_ERROR : RET_USER_EXIST);
            }
            changePhone(account, phone);
            return ok(new JsonObject());
        } else if (path.endsWith("/user/merge")) {
            // the account of that phone goes into this one, which takes the phone; its routers come along
            JsonObject account = signedIn(params);
            // The phone to merge must belong to an existing account, or account() refuses with
            // RET_USER_NOT_EXIST.
            JsonObject other = account(StandIns.string(params, "account"));
            // Merging an account into itself is refused before anything moves.
            if (other == account) {
                throw new Refused(RET_PARAM_ERROR);
            }
            // Each binding gets this account's userId and moves into this account's map; a router
            // bound to both ends up with the other account's binding.
            for (JsonObject binding : bound(other).values()) {
                binding.add("userId", account.get("userId"));
                bound(account).put(binding.get("gwSn").getAsString(), binding);
            }
            String phone = other.get("phone").getAsString();
            accounts.remove(phone);
            // Collection.remove drops one token entry for that phone; login keeps at most one per
            // account, so the other account's session ends here.
            tokens.values().remove(phone);
            // The other account's bindings were copied above, so removing its map frees the phone
            // key before changePhone moves this account's map there.
            bindings.remove(phone);
            changePhone(account, phone);
            return ok(new JsonObject());
        } else if (path.endsWith("/user/downloadUserInfo")) {
            JsonObject account = signedIn(params);
            // Without an address the call is refused; the address is stored on the account and
            // nothing is sent.
            if (StandIns.string(params, "mail") == null) {
                throw new Refused(RET_PARAM_ERROR);
            }
            // the account's information goes to that address
            account.add("userInfoMail", params.get("mail"));
            return ok(new JsonObject());
        } else if (path.equals("/smarthomeback/api/app/plugin/authorize")) {
            // Matched by exact path, before the suffix routes below.
            return ok(authorizePlugin(signedIn(params), params));
        } else if (path.endsWith("/authorization/magic/appListNew")) {
            JsonObject phone = new JsonObject();
            phone.addProperty("appType", "local");
            phone.addProperty("bind", true);
            // The one listed sign-in way is the account's phone, which is both unionId and desc.
            phone.add("unionId", signedIn(params).get("phone"));
            phone.add("desc", phone.get("unionId"));
            JsonArray list = new JsonArray();
            list.add(phone);
            return ok(list);
        } else if (path.equals("/app/v1/m3/user/privacy/ack") || path.equals("/app/v1/m3/user/privacy/cancel")) {
            // the account agreed to the privacy policy (having read it from startTime to endTime), or withdrew its consent
            signedIn(params).addProperty("privacyConsent", path.endsWith("/ack"));
            return ok(new JsonObject());
        } else if (path.equals("/app/config/commonConfig/getKeyDetail/MAGIC_PRIVACY_POLICY")) {
            JsonObject policy = new JsonObject();
            // "valuee" is the field name as sent; 0 until publishPrivacyPolicy runs.
            policy.addProperty("valuee", privacyPolicyTime);
            return ok(policy);
        } else if (path.equals("/smarthomeback/api/news/headline")) {
            // Without size every headline is sent; with size, the oldest size ones.
            Integer size = StandIns.integer(params, "size");
            JsonArray shown = new JsonArray();
            for (int i = 0; i < news.size() && (size == null || i < size); i++) {
                shown.add(news.get(i));
            }
            JsonObject headlines = new JsonObject();
            headlines.add("news", shown);
            return ok(headlines);
        } else if (path.equals("/cs/commonConfig/getKeyDetail/tools_url_smart_service")) {
            JsonObject config = new JsonObject();
            config.addProperty("valuee", onlineServiceUrl);
            return ok(config);
        } else if (path.equals("/j/vendor/open/vendor/srvuserprofile/get")) {
            // Answered in the warranty service's own envelope, not ok's, and with no token check.
            return warranty(StandIns.string(params, "new_name"));
        } else if (path.equals("/smarthomeback/api/repairBom")) {
            signedIn(params);
            // Every signed-in account gets the same product codes.
            return ok(repairBoms);
        } else if (path.equals("/smarthomeback/api/router/repair")) {
            return ok(repair(signedIn(params), StandIns.object(params, "repairInfo")));
        } else if (path.equals("/smarthomeback/api/router/listRepairHistory")) {
            // Reading creates an empty record list for an account that has none.
            return ok(list(repairs, signedIn(params).get("phone").getAsString()));
        } else if (path.equals("/app/background") && "GET".equals(method)) {
            JsonObject chosen = chosenBackground(signedIn(params));
            JsonArray list = new JsonArray();
            for (JsonElement background : backgrounds) {
                // Each item is a deep copy, so the "selected" flag never lands in the shared
                // backgrounds; equals compares JSON content, and the chosen one is an element of
                // backgrounds itself.
                JsonObject item = background.getAsJsonObject().deepCopy();
                item.addProperty("selected", background.equals(chosen));
                list.add(item);
            }
            return ok(list);
        } else if (path.equals("/app/background/select")) {
            JsonObject account = signedIn(params);
            // A GET answers the chosen background (an empty object while none); any other method
            // stores the id sent, without checking that a background has it.
            if ("GET".equals(method)) {
                JsonObject chosen = chosenBackground(account);
                return ok(chosen == null ? new JsonObject() : chosen);
            }
            account.add("background", params.get("id"));
            return ok(new JsonObject());
        } else if (path.equals("/smarthomeback/api/app/getHotProducts")) {
            signedIn(params);
            // Split on "|" (escaped, as split takes a regex): "A|B" matches products of code A or
            // B; String.valueOf turns a missing parameter into the text "null" rather than
            // failing.
            List<String> codes = Arrays.asList(String.valueOf(StandIns.string(params, "capability")).split("\\|"));
            JsonArray products = new JsonArray();
            for (JsonElement product : hotProducts) {
                if (codes.contains(StandIns.string(product.getAsJsonObject(), "capability"))) {
                    products.add(product);
                }
            }
            return ok(products);
        } else if (path.equals("/scheme/feedback/add")) {
            // Any caller may send feedback; no token is asked for.
            if (StandIns.string(params, "feedback") == null) {
                throw new Refused(RET_PARAM_ERROR);
            }
            // The whole parameter object is kept, which suggestions() reads userName and feedback
            // from.
            suggestions.add(params);
            return ok(new JsonObject());
        } else if (path.endsWith("/user/token/check")) {
            JsonObject expired = new JsonObject();
            // 0 while the token resolves to an account, 1 otherwise, so a token replaced by a
            // later login reports expired.
            expired.addProperty("expired", tokens.containsKey(StandIns.string(params, "accessToken")) ? 0 : 1);
            return ok(expired);
        } else if (path.endsWith("/user/delAppUserInfo") || path.endsWith("/user/delAppUserInfoSms")) {
            JsonObject account = signedIn(params);
            // The Sms variant checks the code sent to the account's phone; the other variant
            // checks the password as userPwd.
            if (path.endsWith("Sms")) { // with the check code sent to its phone
                checkCode(account.get("phone").getAsString(), StandIns.string(params, "checkCode"));
            } else if (!account.get("password").getAsString().equals(StandIns.string(params, "userPwd"))) {
                throw new Refused(RET_PASSWORD_ERROR);
            }
            String phone = account.get("phone").getAsString();
            // Drops the account, its one token and its bindings; its messages, exchange records
            // and other accounts' bindings of its routers stay.
            accounts.remove(phone);
            tokens.values().remove(phone);
            bindings.remove(phone);
            return ok(new JsonObject());
        } else if (path.endsWith("/router/bind")) {
            return ok(bind(signedIn(params), params));
        } else if (path.endsWith("/listBindHistory")) {
            JsonArray list = new JsonArray();
            // onlineStatus, shareStatus and bindCount are written into the stored bindings
            // themselves, not copies, so they also show in other answers that send bindings.
            for (JsonObject binding : bound(signedIn(params)).values()) {
                binding.addProperty("onlineStatus", online.containsKey(binding.get("gwSn").getAsString()) ? 1 : 0);
                // 1: the account administers it, 2: it is shared with the account; the others it is shared with
                binding.addProperty("shareStatus", binding.get("role").getAsInt() == 1 ? 1 : 2);
                // The others bound to the router, as in sharedCount.
                binding.addProperty("bindCount", users(binding.get("gwSn").getAsString()).size() - 1);
                list.add(binding);
            }
            return ok(list);
        } else if (path.endsWith("/gw/getGwStatusDetail")) {
            // No token is asked for; a router that was never online gives a JSON null lastOptTime.
            String gwSn = StandIns.string(params, "gwSn");
            JsonObject status = new JsonObject();
            status.addProperty("online", online.containsKey(gwSn) ? 1 : 0);
            status.addProperty("lastOptTime", onlineSince.get(gwSn));
            return ok(status);
        } else if (path.endsWith("/router/batchRemoveBind")) {
            Map<String, JsonObject> bound = bound(signedIn(params));
            JsonElement gwList = params.get("gwList");
            JsonArray sns = gwList != null && gwList.isJsonArray() ? gwList.getAsJsonArray() : new JsonArray();
            for (JsonElement sn : sns) {
                // A serial the account has not bound stops the call with RET_NOT_BOUND; serials
                // earlier in the list stay removed.
                if (bound.remove(sn.getAsString()) == null) {
                    throw new Refused(RET_NOT_BOUND);
                }
            }
            return ok(new JsonObject());
        } else if (path.endsWith("/router/batchUpdateSort")) {
            // the account's order of its routers, which its bound list hands back as each one's sortNum
            // (a router the account has not bound, such as one whose bind failed, keeps no order here)
            Map<String, JsonObject> bound = bound(signedIn(params));
            JsonElement gwList = params.get("gwList");
            // A missing or non-array gwList changes nothing and still answers ok.
            for (JsonElement entry : gwList != null && gwList.isJsonArray() ? gwList.getAsJsonArray() : new JsonArray()) {
                JsonObject binding = bound.get(StandIns.string(entry.getAsJsonObject(), "gwSn"));
                if (binding != null) {
                    binding.add("sortNum", entry.getAsJsonObject().get("sortNum"));
                }
            }
            return ok(new JsonObject());
        } else if (path.endsWith("/router/updateGwName")) {
            String gwSn = StandIns.string(params, "gwSn");
            // Renames the router in every account that has it bound, and needs no token.
            for (Map<String, JsonObject> bound : bindings.values()) {
                if (bound.containsKey(gwSn)) {
                    bound.get(gwSn).add("gwName", params.get("gwName"));
                }
            }
            return ok(new JsonObject());
        } else if (path.contains("/smartdev/") || path.endsWith("/getLockOpenLog") || path.endsWith("/setLockKeyName")) {
            // The call is the last path segment, e.g. ".../smartdev/getTempPwd" gives
            // "getTempPwd".
            return ok(doorlock(path.substring(path.lastIndexOf('/') + 1), params));
        } else if (path.endsWith("/api/getAppBestVer")) {
            // Deep-copied so msgCode is added to the answer only, not to the held version.
            JsonObject version = appVersion == null ? new JsonObject() : appVersion.deepCopy();
            version.addProperty("msgCode", appVersion == null ? APP_VERSION_NONE : APP_VERSION_OFFERED);
            return ok(version);
        } else if (path.equals("/api/app/getURLConfig")) {
            // Ads are keyed by the type text, so type "1" finds the ad published with type 1.
            JsonObject ad = adverts.get(StandIns.string(params, "type"));
            return ok(ad == null ? new JsonObject() : ad);
        } else if (path.startsWith("/scheme/commonConfig/getSplash")) {
            JsonObject splash = new JsonObject();
            // getSplashScheme always gets an empty list; other getSplash calls get every splash ad
            // published.
            splash.add("list", path.endsWith("/getSplashScheme") ? new JsonArray() : splashImages);
            splash.addProperty("timestamp", System.currentTimeMillis());
            return ok(splash);
        } else if (path.equals("/app/m3/gwcode/bomList")) {
            JsonObject list = new JsonObject();
            list.addProperty("total", boms.size());
            list.add("list", boms);
            return ok(list);
        } else if (path.equals("/api/device/brand/list")) {
            // The brand list call always answers no brands.
            JsonObject brands = new JsonObject();
            brands.addProperty("totalCount", 0);
            brands.add("list", new JsonArray());
            return ok(brands);
        } else if (path.startsWith("/api/device/brand")) {
            // The exact path and its sub-paths are sorted in accessUsers.
            return ok(accessUsers(path, method, params));
        } else if (path.equals("/app/m3/function/customOrder")) {
            return ok(funcOrder(method, params));
        } else if (path.startsWith("/app/m3/") || path.startsWith("/smarthomeback/api/v3/")
                || path.endsWith("/user/uploadToken")) {
            // The last segment names the call, except ".../device/list", whose "list" would clash
            // with the device message list and becomes "devices".
            String call = path.substring(path.lastIndexOf('/') + 1);
            return ok(messages(path.endsWith("/device/list") ? "devices" : call, params));
        } else if (path.contains("/device/share") || path.endsWith("/device/manage/list") || path.endsWith("/device/shared/list")
                || path.endsWith("/queryGwAppSharedUserInfo") || path.endsWith("/unbindGwAppUserInfo")
                || path.endsWith("/getShareUserInfo") || path.endsWith("/device/role/upgrade")) {
            // Every sharing call goes to share, which checks the token itself.
            return ok(share(path, params));
        }
        throw new Refused(RET_ILLEGAL_REQUEST);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject sendCheckCode(String phone, String type) {
        // A missing or empty phone is refused before any account lookup.
        if (phone == null || phone.isEmpty()) {
            throw new Refused(RET_PARAM_ERROR);
        }
        boolean known = accounts.containsKey(phone);
        // "register" refuses a known phone; "resetPassword" and "cancelAccount" refuse an unknown
        // one; any other type gets a code either way.
        if ("register".equals(type) && known) {
            throw new Refused(RET_USER_EXIST);
        }
        if (("resetPassword".equals(type) || "cancelAccount".equals(type)) && !known) {
            throw new Refused(RET_USER_NOT_EXIST);
        }
        // A six-digit code from StandIns.digits, replacing any earlier one for the phone.
        checkCodes.put(phone, StandIns.digits(6));
        return new JsonObject();
    }

    private void checkCode(String phone, String code) {
        // Refused when no code is given, when none was sent to this phone (get gives null) or when
        // it differs.
        if (code == null || !code.equals(checkCodes.get(phone))) {
            throw new Refused(RET_AUTHCODE_ERROR);
        }
    }

    private JsonObject register(JsonObject params) {
        // first takes the first non-empty alias: {"userName":"139..","userPwd":"x"} registers
        // phone "139.." with password "x".
        String phone = first(params, "mobileNo", "mobile", "userName");
        String password = first(params, "password", "userPwd");
        if (phone == null || password == null) {
            throw new Refused(RET_PARAM_ERROR);
        }
        if (accounts.containsKey(phone)) {
            throw new Refused(RET_USER_EXIST);
        }
        // The phone must be free before the code is checked, so a taken phone gives RET_USER_EXIST
        // even with a valid code.
        checkCode(phone, first(params, "checkCode", "verifyCode"));
        // Removed once used, so the same code cannot register the phone again.
        checkCodes.remove(phone);
        JsonObject account = new JsonObject();
        int id = nextId++;
        account.addProperty("phone", phone);
        account.addProperty("password", password);
        account.addProperty("userId", String.valueOf(id));
        account.addProperty("userSystemId", "sys" + id);
        account.addProperty("uid", UUID.randomUUID().toString());
        // The display name prefers userName, else the phone aliases.
        account.addProperty("name", first(params, "userName", "mobileNo", "mobile"));
        accounts.put(phone, account);
        return login(account, StandIns.string(params, "devUuid"));
    }

    /** The account signs in with a new phone from now on; what the service keeps under its phone goes along. */
    private void changePhone(JsonObject account, String phone) {
        // The account object itself moves, so references to it held in certTokens stay valid.
        String old = account.get("phone").getAsString();
        account.addProperty("phone", phone);
        accounts.put(phone, accounts.remove(old));
        // Bindings, system messages and exchange records follow the phone; device messages are
        // keyed by router serial and need no move.
        move(bindings, old, phone);
        move(systemMessages, old, phone);
        move(repairs, old, phone);
        // Rewriting values keeps the account's current token signed in under its new phone.
        for (Map.Entry<String, String> token : tokens.entrySet()) {
            token.setValue(token.getValue().equals(old) ? phone : token.getValue());
        }
        // Keys are copied first because the loop adds and removes entries; "111/GW1" becomes
        // "222/GW1" when the phone 111 changes to 222.
        for (String key : new ArrayList<String>(funcOrders.keySet())) {
            if (key.startsWith(old + "/")) {
                funcOrders.put(phone + key.substring(old.length()), funcOrders.remove(key));
            }
        }
    }

    private static <T> void move(Map<String, T> kept, String from, String to) {
        // Does nothing when the source key is absent, so an entry already at the destination
        // stays.
        if (kept.containsKey(from)) {
            kept.put(to, kept.remove(from));
        }
    }

    private static String first(JsonObject params, String... names) {
        for (String name : names) {
            String value = StandIns.string(params, name);
            // An empty string counts as absent, so the next alias is tried.
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    private JsonObject account(String phone) {
        // A null phone is refused like an unknown one.
        JsonObject account = phone == null ? null : accounts.get(phone);
        if (account == null) {
            throw new Refused(RET_USER_NOT_EXIST);
        }
        return account;
    }

    /** The account of the request's access token; a token that was replaced or ended is refused. */
    private JsonObject signedIn(JsonObject params) {
        // A missing, replaced or signed-out token finds no phone and is refused with
        // RET_TOKEN_INVALID.
        String phone = tokens.get(StandIns.string(params, "accessToken"));
        if (phone == null) {
            throw new Refused(RET_TOKEN_INVALID);
        }
        return accounts.get(phone);
    }

    /** A new session: the token of an earlier one is no longer valid (signed in elsewhere). */
    private JsonObject login(JsonObject account, String devUuid) {
        // Removing the earlier token first is what signs out a session on another device.
        if (account.has("accessToken")) {
            tokens.remove(account.get("accessToken").getAsString());
        }
        // A random UUID without its dashes, e.g. 32 hex characters.
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("accessToken", token);
        tokens.put(token, account.get("phone").getAsString());
        JsonObject login = new JsonObject();
        for (String field : new String[] {"uid", "userId", "userSystemId", "accessToken"}) {
            login.add(field, account.get(field));
        }
        // userName is the phone, as in accountInfo; isDefaultPwd is always 0.
        login.add("userName", account.get("phone"));
        login.add("phone", account.get("phone"));
        login.addProperty("devUuid", devUuid);
        login.addProperty("isDefaultPwd", 0);
        return login;
    }

    private static JsonObject accountInfo(JsonObject account) {
        // JsonObject.add stores JsonNull for a missing field, so sex, name and img come back as
        // null until set.
        JsonObject info = new JsonObject();
        info.add("uid", account.get("uid"));
        info.add("userSystemId", account.get("userSystemId"));
        info.add("userName", account.get("phone"));
        info.add("userPhone", account.get("phone"));
        info.add("name", account.get("name"));
        info.add("sex", account.get("sex"));
        info.add("img", account.get("img"));
        return info;
    }

    private JsonObject chosenBackground(JsonObject account) {
        for (JsonElement background : backgrounds) {
            // Ids are compared as strings, so a number 7 stored by one call and "7" sent by
            // another still match.
            if (account.has("background")
                    && background.getAsJsonObject().get("id").getAsString().equals(account.get("background").getAsString())) {
                return background.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- plug-ins

    /** A plug-in's key file, the same for every app (none for a plug-in the service does not offer). */
    private synchronized MockResponse pluginKey(String method, String pluginCode) {
        if (!PLUGINS.containsKey(pluginCode)) {
            return new MockResponse().setResponseCode(404);
        }
        if (!pluginKeys.containsKey(pluginCode)) {
            // The key is made on the first ask and kept, so every app gets the same key for a
            // plug-in code.
            pluginKeys.put(pluginCode, UUID.randomUUID().toString().replace("-", ""));
        }
        byte[] key = pluginKeys.get(pluginCode).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/octet-stream");
        // HEAD answers only the length, as for served files.
        return "HEAD".equals(method) ? response.setHeader("Content-Length", key.length) : response.setBody(new Buffer().write(key));
    }

    /** A plug-in's sign-in for a bound router, with the MD5 of the key handed out: the address of the plug-in's page. */
    private JsonObject authorizePlugin(JsonObject account, JsonObject params) {
        String pluginCode = StandIns.string(params, "pluginCode");
        if (!PLUGINS.containsKey(pluginCode)) {
            throw new Refused(RET_PLUGIN_NOT_SUPPORTED);
        }
        String key = pluginKeys.get(pluginCode);
        // The app must send the MD5 of the key it fetched, in either letter case; before any fetch
        // there is no key and the call is refused with RET_PLUGIN_KEY_LOST.
        if (key == null || !StandIns.md5(key).equalsIgnoreCase(String.valueOf(StandIns.string(params, "key")))) {
            throw new Refused(RET_PLUGIN_KEY_LOST);
        }
        // The router must be bound to the account and online; the result is not used beyond that
        // check.
        router(account, StandIns.string(params, "gwSn"));
        String page = "<html><head><title>" + PLUGINS.get(pluginCode) + "</title></head><body></body></html>";
        JsonObject answer = new JsonObject();
        // Each authorization overwrites the same served page for the plug-in code.
        answer.addProperty("url", serve("/plugin/" + pluginCode + ".html", page.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return answer;
    }

    // ---------------------------------------------------------------- warranty and exchanges

    /** The vendor's warranty service's answer (its own envelope: ErrorCode, Message, Data). */
    private JsonObject warranty(String barcode) {
        JsonObject answer = new JsonObject();
        // A missing or unknown barcode gives ErrorCode RET_PARAM_ERROR and a Message, and no Data.
        if (barcode == null || !warranties.containsKey(barcode)) {
            answer.addProperty("ErrorCode", RET_PARAM_ERROR);
            answer.addProperty("Message", "No warranty card for " + barcode);
            return answer;
        }
        JsonObject card = new JsonObject();
        card.addProperty("new_name", barcode);
        card.addProperty("new_enddate", warranties.get(barcode));
        answer.addProperty("ErrorCode", 0);
        answer.add("Data", card);
        return answer;
    }

    /** An exchange asked for (RepairInfoEntity): kept in the account's records (RepairHistoryItemEntity), answered as accepted. */
    private JsonObject repair(JsonObject account, JsonObject info) {
        String gwSn = StandIns.string(info, "gwSn");
        // gwSn, consignee and address are required; phone and faultDes may be absent.
        if (gwSn == null || StandIns.string(info, "consignee") == null || StandIns.string(info, "address") == null) {
            throw new Refused(RET_PARAM_ERROR);
        }
        JsonObject record = new JsonObject();
        int id = nextId++;
        // caseId and caseNum share one counter value, e.g. 12 and "C12"; every case starts as
        // accepted (1).
        record.addProperty("caseId", id);
        record.addProperty("caseNum", "C" + id);
        record.addProperty("caseStatus", 1);
        record.addProperty("caseStatusMsg", "Accepted");
        record.add("caseErrorMsg", info.get("faultDes"));
        record.addProperty("gwSn", gwSn);
        record.add("consignee", info.get("consignee"));
        record.add("phone", info.get("phone"));
        record.add("fullAddress", info.get("address"));
        record.addProperty("createTime", now());
        record.addProperty("evaluationStatus", false);
        // Appended, so listRepairHistory and repairs() give the oldest first.
        list(repairs, account.get("phone").getAsString()).add(record);
        JsonObject user = new JsonObject();
        for (String field : new String[] {"consignee", "phone", "address"}) {
            user.add(field, info.get(field));
        }
        JsonObject result = new JsonObject();
        result.addProperty("caseStatus", 1);
        result.addProperty("caseStatusMsg", "Accepted");
        result.add("userInfo", user);
        return result;
    }

    // ---------------------------------------------------------------- bound routers

    private Map<String, JsonObject> bound(JsonObject account) {
        // Creates an empty LinkedHashMap for an account with no bindings, so callers can put and
        // read without null checks; users() calls this for every account.
        String phone = account.get("phone").getAsString();
        if (!bindings.containsKey(phone)) {
            bindings.put(phone, new LinkedHashMap<String, JsonObject>());
        }
        return bindings.get(phone);
    }

    private JsonObject bind(JsonObject account, JsonObject params) {
        String gwSn = StandIns.string(params, "gwSn");
        // Only a router that is online can be bound; any other serial is refused with
        // RET_GW_NOT_EXIST.
        if (!online.containsKey(gwSn)) {
            throw new Refused(RET_GW_NOT_EXIST);
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("gwSn", gwSn);
        binding.add("gwName", params.get("gwName"));
        binding.add("gwVersion", params.get("gwVersion"));
        binding.add("userId", account.get("userId"));
        binding.addProperty("role", 1);
        binding.addProperty("lastOptTime", now());
        // the capabilities the router reports of itself (smart-device management among them)
        binding.add("gwRouteCapability", online.get(gwSn).gatewayInfo().get("gwRouteCapability"));
        // A second bind of the same serial replaces the binding, making the account its admin
        // (role 1) again.
        bound(account).put(gwSn, binding);
        // Adds one unread system message to the account.
        systemMessage(account, "Router bound", "Router " + gwSn + " was bound to your account");
        return new JsonObject();
    }

    /** The router a request names, if the account has bound it and it is online. */
    private RouterStandIn router(JsonObject account, String gwSn) {
        // Not bound is checked before offline, so an unbound offline router gives RET_NOT_BOUND.
        if (!bound(account).containsKey(gwSn)) {
            throw new Refused(RET_NOT_BOUND);
        }
        if (!online.containsKey(gwSn)) {
            throw new Refused(RET_DEVICE_OFFLINE);
        }
        return online.get(gwSn);
    }

    // ---------------------------------------------------------------- sharing a router

    /**
     * Invitations to share a router, by id: inviter, invitee, router, state (0 waiting, 1 accepted) and readState.
     * Accepting one binds the router to the invitee's account with role 0 (shared); role 1 administers it.
     */
    private final Map<Integer, JsonObject> invites = new LinkedHashMap<Integer, JsonObject>();

    /**
     * Every sharing call needs a token; gwSn is read for all even though some calls do not use it.
     */
    private JsonElement share(String path, JsonObject params) {
        JsonObject account = signedIn(params);
        String phone = account.get("phone").getAsString();
        String gwSn = StandIns.string(params, "gwSn");
        if (path.endsWith("/getShareUserInfo")) {
            // The looked-up phone must belong to an account, or RET_USER_NOT_EXIST.
            JsonObject user = account(StandIns.string(params, "userPhone"));
            JsonObject info = new JsonObject();
            info.add("userPhone", user.get("phone"));
            info.add("name", user.get("name"));
            return info;
        } else if (path.endsWith("/device/share")) {
            // Only the router's admin may invite, and the invitee must have an account; the
            // invitation waits (state 0) and is unread (readState 0).
            JsonObject owned = administered(account, gwSn);
            account(StandIns.string(params, "userPhone"));
            JsonObject invite = new JsonObject();
            invite.addProperty("id", nextId++);
            invite.add("inviterName", account.get("name"));
            invite.add("inviterPhone", account.get("phone"));
            invite.addProperty("invitee", StandIns.string(params, "userPhone"));
            invite.addProperty("gwSn", gwSn);
            invite.add("gwName", owned.get("gwName"));
            invite.addProperty("state", 0);
            invite.addProperty("readState", 0);
            invites.put(invite.get("id").getAsInt(), invite);
            return new JsonObject();
        } else if (path.endsWith("/device/share/receive")) {
            // A missing id gives null, which finds no invitation; an invitation for another phone
            // is refused the same way.
            JsonObject invite = invites.get(StandIns.integer(params, "id"));
            if (invite == null || !phone.equals(invite.get("invitee").getAsString())) {
                throw new Refused(RET_PARAM_ERROR);
            }
            invite.addProperty("state", 1);
            JsonObject binding = new JsonObject();
            for (String field : new String[] {"gwSn", "gwName", "inviterName", "inviterPhone"}) {
                binding.add(field, invite.get(field));
            }
            binding.add("userId", account.get("userId"));
            binding.addProperty("role", 0);
            binding.addProperty("lastOptTime", now());
            // Accepting binds the router with role 0, replacing any binding the invitee had of it.
            bound(account).put(invite.get("gwSn").getAsString(), binding);
            return new JsonObject();
        } else if (path.endsWith("/device/manage/list") || path.endsWith("/device/shared/list")) {
            // manage/list gives the routers the account administers (role 1), shared/list those
            // shared with it (role 0), each a copy with status fields added.
            int role = path.endsWith("/device/manage/list") ? 1 : 0;
            JsonArray list = new JsonArray();
            for (JsonObject binding : bound(account).values()) {
                if (binding.get("role").getAsInt() == role) {
                    JsonObject device = binding.deepCopy();
                    device.addProperty("onlineStatus", online.containsKey(binding.get("gwSn").getAsString()) ? 1 : 0);
                    device.addProperty("bindCount", users(binding.get("gwSn").getAsString()).size() - 1); // the others
                    list.add(device);
                }
            }
            return list;
        } else if (path.endsWith("/queryGwAppSharedUserInfo")) {
            JsonArray list = new JsonArray();
            // Lists every other bound account, then pending invitations; no admin check is made
            // here.
            for (JsonObject user : users(gwSn)) {
                if (user == account) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                // userId is kept as text on accounts but sent here as a number; accepted users
                // carry bindId, pending invitees do not.
                entry.addProperty("id", Integer.parseInt(user.get("userId").getAsString()));
                entry.add("userSystemId", user.get("userSystemId"));
                entry.add("userName", user.get("phone"));
                entry.add("name", user.get("name"));
                entry.addProperty("bindId", gwSn);
                list.add(entry);
            }
            for (JsonObject invite : invites.values()) { // an invitation not yet accepted: its id, no bindId
                if (invite.get("gwSn").getAsString().equals(gwSn) && invite.get("state").getAsInt() == 0) {
                    JsonObject invitee = account(invite.get("invitee").getAsString());
                    JsonObject entry = new JsonObject();
                    entry.add("id", invite.get("id"));
                    entry.add("userSystemId", invitee.get("userSystemId"));
                    entry.add("userName", invitee.get("phone"));
                    entry.add("name", invitee.get("name"));
                    list.add(entry);
                }
            }
            return list;
        } else if (path.endsWith("/unbindGwAppUserInfo")) {
            // Only the admin may remove users; every account whose userSystemId matches loses its
            // binding of this router.
            administered(account, gwSn);
            for (JsonObject user : users(gwSn)) {
                if (user.get("userSystemId").getAsString().equals(StandIns.string(params, "unbindUserSystemId"))) {
                    bound(user).remove(gwSn);
                }
            }
            return new JsonObject();
        } else if (path.endsWith("/device/role/upgrade")) {
            // Any account bound to the router may take it over: every binding of it is set to
            // shared (role 0), then the caller's to admin.
            JsonObject binding = bound(account).get(gwSn);
            if (binding == null) {
                throw new Refused(RET_NOT_BOUND);
            }
            for (JsonObject user : users(gwSn)) {
                // users() only returns accounts holding the serial, so get never gives null here.
                bound(user).get(gwSn).addProperty("role", 0);
            }
            binding.addProperty("role", 1);
            return new JsonObject();
        }
        // The remaining share paths walk the invitations, copied so delete can remove while
        // iterating.
        JsonArray list = new JsonArray();
        for (JsonObject invite : new ArrayList<JsonObject>(invites.values())) {
            // For delete, the inviter's invitations count as well as the invitee's; every other
            // path looks only at invitations sent to the caller.
            boolean withdrawn = path.endsWith("/device/share/delete") && phone.equals(invite.get("inviterPhone").getAsString());
            if (!withdrawn && !phone.equals(invite.get("invitee").getAsString())) {
                continue;
            }
            if (path.endsWith("/device/share/delete")) {
                // Removes those of the listed ids that are among the caller's invitations.
                for (JsonElement id : params.getAsJsonArray("ids")) {
                    if (id.getAsInt() == invite.get("id").getAsInt()) {
                        invites.remove(id.getAsInt());
                    }
                }
            } else if (path.endsWith("/device/share/message/read")) {
                invite.addProperty("readState", 1);
            } else if (invite.get("readState").getAsInt() == 0 || path.endsWith("/device/share/listRecord")) {
                list.add(invite);
            }
        }
        if (path.endsWith("/device/share/newMessage")) {
            // E.g. two unread invitations give {"number":2}.
            JsonObject unread = new JsonObject();
            unread.addProperty("number", list.size());
            return unread;
        }
        // Only listRecord answers the list; delete, read and the rest answer an empty object.
        return path.endsWith("/device/share/listRecord") ? list : new JsonObject();
    }

    /** The account's binding of a router it administers. */
    private JsonObject administered(JsonObject account, String gwSn) {
        JsonObject binding = bound(account).get(gwSn);
        // Refused as not bound both when the account lacks the router and when it only has it
        // shared.
        if (binding == null || binding.get("role").getAsInt() != 1) {
            throw new Refused(RET_NOT_BOUND);
        }
        return binding;
    }

    /** The accounts that have this router bound. */
    private List<JsonObject> users(String gwSn) {
        List<JsonObject> users = new ArrayList<JsonObject>();
        // Follows account order; each account is checked through bound(), which creates its empty
        // map when missing.
        for (JsonObject user : accounts.values()) {
            if (bound(user).containsKey(gwSn)) {
                users.add(user);
            }
        }
        return users;
    }

    // ---------------------------------------------------------------- ESPS requests for a router

    private String remoteEsps(String path, RecordedRequest request, String body) {
        JsonObject headers = new JsonObject();
        // ESPS calls carry the token and the router serial in headers, not in the body.
        headers.addProperty("accessToken", request.getHeader("accessToken"));
        String gwSn = request.getHeader("deviceId");
        RouterStandIn router;
        try {
            synchronized (this) {
                router = router(signedIn(headers), gwSn);
            }
        } catch (Refused refused) {
            // A refusal comes back in the IoT form with id 1 and the refusal code in result.
            return iot(1, RouterStandIn.espsResult(refused.code, null), null).toString();
        }
        // Once the router is bound and online, onlineStatus always reports status 1.
        if (path.endsWith("/onlineStatus")) {
            JsonObject status = new JsonObject();
            status.addProperty("status", 1);
            JsonArray answer = new JsonArray();
            JsonObject first = new JsonObject();
            first.addProperty("id", 1);
            first.add("result", RouterStandIn.espsResult(0, status));
            answer.add(first);
            return answer.toString();
        }
        if (path.endsWith("/base")) {
            // The router's base information needs no control password.
            return iot(1, RouterStandIn.espsResult(0, router.gatewayInfo()), null).toString();
        }
        String ctrlPassword = request.getHeader("ctrlPassword");
        // Every other call needs ctrlPassword equal to the MD5 of the router's admin password, or
        // RET_CTRL_PASSWORD_ERROR.
        if (ctrlPassword == null || !ctrlPassword.equals(StandIns.md5(router.adminPassword()))) {
            return iot(1, RouterStandIn.espsResult(RET_CTRL_PASSWORD_ERROR, null), null).toString();
        }
        JsonArray requests = StandIns.PARSER.parse(body).getAsJsonArray();
        JsonArray answers = router.esps(requests);
        // A missing type header, or any value but "0", gets the router's answers as they are.
        if (!"0".equals(request.getHeader("type"))) {
            return answers.toString();
        }
        // parameter reads come back in the IoT form: data.reported.properties.<method>
        JsonArray iot = new JsonArray();
        // Answers are matched to requests by position, each answer's data named after its
        // request's method.
        for (int i = 0; i < answers.size(); i++) {
            JsonObject answer = answers.get(i).getAsJsonObject();
            String property = StandIns.string(requests.get(i).getAsJsonObject(), "method");
            iot.add(iot(answer.get("id").getAsInt(), answer.getAsJsonObject("result"), property).get(0));
        }
        return iot.toString();
    }

    /** [{"id":..,"result":{"code","message","data":{"reported":{"properties":..}}}}] */
    private static JsonArray iot(int id, JsonObject result, String property) {
        // E.g. result {"code":0,"message":"","data":{"ssid":"x"}} with property "getWifi" gives
        // data.reported.properties {"getWifi":{"ssid":"x"}} plus eventTime; without data no data
        // field is sent.
        JsonObject converted = new JsonObject();
        converted.add("code", result.get("code"));
        converted.add("message", result.get("message"));
        if (result.has("data")) {
            JsonElement properties = result.get("data");
            if (property != null) {
                JsonObject named = new JsonObject();
                named.add(property, properties);
                properties = named;
            }
            JsonObject reported = new JsonObject();
            reported.add("properties", properties);
            reported.addProperty("eventTime", now());
            JsonObject data = new JsonObject();
            data.add("reported", reported);
            converted.add("data", data);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.add("result", converted);
        JsonArray list = new JsonArray();
        list.add(answer);
        return list;
    }

    // ---------------------------------------------------------------- websocket

    private class Push extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            pushSockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame = StandIns.object(text);
            Integer optType = StandIns.integer(frame, "optType");
            JsonObject answer = new JsonObject();
            if (optType == null || optType == 0) {
                answer.addProperty("optType", 0);
                webSocket.send(answer.toString());
                return;
            }
            // Other frames are forwarded; the answer carries optType 2, the frame's taskId and the
            // router's answer as a JSON string.
            answer.addProperty("optType", 2);
            answer.add("taskId", frame.get("taskId"));
            answer.addProperty("result", forward(frame).toString());
            webSocket.send(answer.toString());
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            pushSockets.remove(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            pushSockets.remove(webSocket);
        }
    }

    /** A request for a router that came over the websocket, answered by the router if it is online. */
    private JsonObject forward(JsonObject frame) {
        // A message without forwardType only announces the account or router and is acknowledged
        // with retCode 0.
        JsonObject message = StandIns.object(frame, "message");
        Integer forwardType = StandIns.integer(message, "forwardType");
        JsonObject answer = new JsonObject();
        if (forwardType == null) {
            // announcing the current account / router to the service
            answer.addProperty("retCode", 0);
            return answer;
        }
        // The serial is taken from the message, else from the frame.
        String gwSn = StandIns.string(message, "gwSn") != null ? StandIns.string(message, "gwSn")
                : StandIns.string(frame, "gwSn");
        RouterStandIn router;
        synchronized (this) {
            // The monitor is held only for the lookup, so the router answers without the cloud's
            // monitor held.
            router = online.get(gwSn);
        }
        String kind = RouterStandIn.FORWARDED.get(forwardType);
        if (router == null || kind == null) {
            // An absent router gives RET_GW_NOT_ONLINE; a forwardType missing from FORWARDED gives
            // RET_ILLEGAL_REQUEST.
            answer.addProperty("retCode", router == null ? RET_GW_NOT_ONLINE : RET_ILLEGAL_REQUEST);
            return answer;
        }
        return router.legacy(kind, message);
    }

    /**
     * What a router pushes reaches the apps connected to the service; devices that join or leave and
     * alarms are also kept as the router's device messages.
     */
    private void relay(String gwSn, String message) {
        // Every push goes to every connected socket as optType 12, the router's message nested as
        // a string.
        JsonObject push = new JsonObject();
        push.addProperty("optType", 12);
        push.addProperty("gwSn", gwSn);
        push.addProperty("message", message);
        for (WebSocket socket : pushSockets) {
            socket.send(push.toString());
        }
        JsonObject event = StandIns.object(message);
        Integer forwardType = StandIns.integer(event, "forwardType");
        // && binds tighter than ||: only forwardType 7, 8 and 11 go on to be stored.
        if (forwardType == null || forwardType != 7 && forwardType != 8 && forwardType != 11) {
            return;
        }
        // the message's text, in plain words: which devices, and what happened
        StringBuilder names = new StringBuilder();
        // E.g. appliances [{"eleName":"Lamp"},{"name":"Plug"}] with forwardType 7 give "Lamp, Plug
        // joined the router"; no appliances give "A device joined the router".
        JsonArray appliances = event.get("appliances") != null && event.get("appliances").isJsonArray()
                ? event.getAsJsonArray("appliances") : new JsonArray();
        for (JsonElement appliance : appliances) {
            String name = first(appliance.getAsJsonObject(), "eleName", "name");
            names.append(names.length() == 0 ? "" : ", ").append(name != null ? name : "A device");
        }
        String content = (names.length() == 0 ? "A device" : names) + (forwardType == 7 ? " joined the router"
                : forwardType == 8 ? " left the router" : " raised an alarm");
        // The monitor is taken only here, for the counter and the shared message lists; socket
        // sends above run without it.
        synchronized (this) {
            JsonObject deviceMessage = new JsonObject();
            deviceMessage.addProperty("gwSn", gwSn);
            deviceMessage.addProperty("msgId", String.valueOf(nextId++));
            // forwardType 11 is stored as an alert, 7 and 8 as logs; each starts unread.
            deviceMessage.addProperty("msgType", forwardType == 11 ? 1 : 0); // an alert (1) or a log (0)
            deviceMessage.addProperty("msgTime", now());
            deviceMessage.addProperty("content", content);
            deviceMessage.addProperty("status", 0);
            list(deviceMessages, gwSn).add(deviceMessage);
        }
    }

    // ---------------------------------------------------------------- router tools order

    /** The order of a router's tools an account keeps: a POST stores it, a GET answers it (empty before any). */
    private JsonObject funcOrder(String method, JsonObject params) {
        // Keyed per account and router; a POST stores orders and updateTime, then both methods
        // answer what is stored.
        String key = signedIn(params).get("phone").getAsString() + "/" + StandIns.string(params, "gwSn");
        if ("POST".equals(method)) {
            JsonObject order = new JsonObject();
            order.add("orders", params.get("orders"));
            order.add("updateTime", params.get("updateTime"));
            funcOrders.put(key, order);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", funcOrders.containsKey(key) ? funcOrders.get(key) : new JsonObject());
        return answer;
    }

    // ---------------------------------------------------------------- messages

    private JsonElement messages(String call, JsonObject params) {
        JsonObject account = signedIn(params);
        String gwSn = StandIns.string(params, "gwSn");
        // The account's system message list, created empty if it has none.
        JsonArray system = list(systemMessages, account.get("phone").getAsString());
        if (call.equals("uploadToken")) {
            // Stores the device token on the account; nothing in this class reads it back.
            account.add("deviceToken", params.get("deviceToken"));
            return new JsonObject();
        } else if (call.equals("getUnreadCount") || call.equals("getMultiUnreadCount")) {
            int warnings = 0;
            // Unread device messages are summed over every router bound to the account, whether
            // online or not.
            for (String sn : bound(account).keySet()) {
                warnings += unread(list(deviceMessages, sn));
            }
            JsonObject count = new JsonObject();
            count.addProperty("warnMsgCount", warnings);
            count.addProperty("sysMsgCount", unread(system));
            return count;
        } else if (call.equals("devices")) {
            JsonArray devices = new JsonArray();
            for (JsonObject binding : bound(account).values()) {
                JsonArray messages = list(deviceMessages, binding.get("gwSn").getAsString());
                // Only routers with messages are listed, each with its unread count and newest
                // message.
                if (messages.size() == 0) {
                    continue; // the routers that have messages
                }
                JsonObject device = new JsonObject();
                device.add("gwSn", binding.get("gwSn"));
                device.add("gwName", binding.get("gwName"));
                device.addProperty("warningCount", unread(messages));
                if (messages.size() > 0) {
                    JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
                    device.add("lastMessageContent", last.get("content"));
                    device.add("lastMessageTime", last.get("msgTime"));
                }
                devices.add(device);
            }
            return devices;
        } else if (call.equals("list") || call.equals("getDevMsg")) {
            // Device message calls need the router bound and online.
            router(account, gwSn);
            JsonArray ofType = new JsonArray(); // the logs (0), the alerts (1) or all (-1)
            for (JsonElement message : list(deviceMessages, gwSn)) {
                Integer msgType = StandIns.integer(params, "msgType");
                // A missing or negative msgType lists every message; 0 lists logs, 1 alerts.
                if (msgType == null || msgType < 0 || msgType.equals(StandIns.integer(message.getAsJsonObject(), "msgType"))) {
                    ofType.add(message);
                }
            }
            return page(ofType, StandIns.string(params, "startId"), StandIns.integer(params, "pageSize"));
        } else if (call.equals("read") || call.equals("setReadDevMsg")) {
            router(account, gwSn);
            // Without a msgId every message of the router is marked read.
            mark(list(deviceMessages, gwSn), "msgId", StandIns.string(params, "msgId"));
            return new JsonObject();
        } else if (call.equals("clear") || call.equals("clearDevMsg")) {
            router(account, gwSn);
            // Drops the router's messages for every account bound to it.
            deviceMessages.remove(gwSn);
            return new JsonObject();
        } else if (call.equals("getSysMsg")) {
            // System messages page by msgId as the cursor, device messages by startId.
            return page(system, StandIns.string(params, "msgId"), StandIns.integer(params, "pageSize"));
        } else if (call.equals("setReadSysMsg")) {
            mark(system, "uniqueId", StandIns.string(params, "uniqueId"));
            return new JsonObject();
        } else if (call.equals("delSysMsg")) {
            for (Iterator<JsonElement> it = system.iterator(); it.hasNext(); ) {
                // Removes every message whose uniqueId matches.
                if (it.next().getAsJsonObject().get("uniqueId").getAsString().equals(StandIns.string(params, "uniqueId"))) {
                    it.remove();
                }
            }
            return new JsonObject();
        }
        throw new Refused(RET_ILLEGAL_REQUEST);
    }

    private void systemMessage(JsonObject account, String title, String content) {
        JsonObject message = new JsonObject();
        int id = nextId++;
        message.addProperty("msgId", id);
        // uniqueId is msgId as text, so either id finds the same message.
        message.addProperty("uniqueId", String.valueOf(id)); // the message page deletes by msgId as the uniqueId
        message.addProperty("msgTime", now());
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("status", 0);
        list(systemMessages, account.get("phone").getAsString()).add(message);
    }

    /** Newest first, a page of the messages older than the cursor (a message id; none or 0: from the newest). */
    private static JsonArray page(JsonArray messages, String cursor, Integer pageSize) {
        JsonArray page = new JsonArray();
        // Walks from the newest; e.g. ids [3,5,8], cursor "8", pageSize 1: 8 is skipped, 5 is
        // added and the page is full, giving [5]; a null pageSize takes all older messages.
        for (int i = messages.size() - 1; i >= 0 && (pageSize == null || page.size() < pageSize); i--) {
            JsonObject message = messages.get(i).getAsJsonObject();
            // Gson parses numeric strings in getAsInt, so device messages' string msgIds compare
            // as numbers too.
            if (cursor == null || "0".equals(cursor) || message.get("msgId").getAsInt() < Integer.parseInt(cursor)) {
                page.add(message);
            }
        }
        return page;
    }

    private static int unread(JsonArray messages) {
        int unread = 0;
        for (JsonElement message : messages) {
            // Status 0 is unread; mark sets 1.
            unread += message.getAsJsonObject().get("status").getAsInt() == 0 ? 1 : 0;
        }
        return unread;
    }

    /** Marks the message with that id read (every message when no id is given). */
    private static void mark(JsonArray messages, String idField, String id) {
        for (JsonElement message : messages) {
            // A null id marks every message; ids are compared as text.
            if (id == null || id.equals(StandIns.string(message.getAsJsonObject(), idField))) {
                message.getAsJsonObject().addProperty("status", 1);
            }
        }
    }

    private static JsonArray list(Map<String, JsonArray> lists, String key) {
        // Creates and stores an empty array, so appending through the result changes the map's
        // list.
        if (!lists.containsKey(key)) {
            lists.put(key, new JsonArray());
        }
        return lists.get(key);
    }

    // ---------------------------------------------------------------- door locks

    private JsonElement doorlock(String call, JsonObject params) {
        JsonObject account = signedIn(params);
        // A cert token is handed out before any serial is looked at; registerLock later binds the
        // lock reporting it to this account. The lock is told this server's https address.
        if (call.equals("getCertToken")) {
            JsonObject token = new JsonObject();
            token.addProperty("certToken", UUID.randomUUID().toString());
            certTokens.put(token.get("certToken").getAsString(), account);
            token.addProperty("domain", StandIns.HOST);
            token.addProperty("port", httpsPort());
            return token;
        }
        String gwSn = StandIns.string(params, "gwSn");
        JsonObject lock;
        // With gwSn the account must have bound that serial; without it, the lock is found by a
        // temporary password's id.
        if (gwSn != null) {
            // a lock the account has added (it is online through its own Wi-Fi), or its router
            if (!bound(account).containsKey(gwSn)) {
                throw new Refused(RET_NOT_BOUND);
            }
            // lock() makes a record for any bound serial, a router's too.
            lock = lock(gwSn);
        } else {
            lock = lockWithTempPwd(StandIns.string(params, "passwdId"));
        }
        JsonArray users = lock.getAsJsonArray("users");
        JsonArray tempPwds = lock.getAsJsonArray("tempPwds");
        if (call.equals("getLockInfo")) {
            // what the lock reported of itself when it registered (product, firmware and MCU versions...)
            JsonObject devInfo = lock.has("devInfo") ? lock.getAsJsonObject("devInfo").deepCopy() : new JsonObject();
            devInfo.add("sn", lock.get("gwSn"));
            JsonObject info = new JsonObject();
            info.add("devInfo", devInfo);
            info.add("keyInfo", lock.getAsJsonArray("keys").deepCopy()); // the keys enrolled at the lock
            // the lock opens by temporary password (23) and upgrades online (25)
            info.addProperty("capability", "23,25");
            // what the lock last reported: battery (%, not low) and Wi-Fi signal
            JsonObject status = new JsonObject();
            // The reported battery and signal are fixed values.
            status.addProperty("stPower", 90);
            status.addProperty("stPowerLow", 1);
            status.addProperty("stRssi", 60);
            info.add("lockStatus", status);
            return info;
        } else if (call.equals("modifyName")) {
            // Renames only this account's binding of the lock.
            bound(account).get(gwSn).add("gwName", params.get("lockName"));
        } else if (call.equals("getLockUserList")) {
            return users;
        } else if (call.equals("addLockUser")) {
            String userName = StandIns.string(params, "userName");
            // Names must be unique within a lock: a taken name gives RET_DOORUSER_EXIST.
            for (JsonElement user : users) {
                if (user.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                    throw new Refused(RET_DOORUSER_EXIST);
                }
            }
            return lockUser(users, userName);
        } else if (call.equals("updateLockUser")) {
            // The user is found by userId; an unknown one gives RET_DOORUSER_NOT_EXIST.
            lockUser(users, params).add("userName", params.get("userName"));
        } else if (call.equals("delLockUser")) {
            users.remove(lockUser(users, params));
        } else if (call.equals("addLockUserKey")) {
            // keyIds is replaced as sent, not merged with the user's earlier keys.
            lockUser(users, params).add("keyIds", params.get("keyIds"));
        } else if (call.equals("deleteLockKey") || call.equals("setLockKeyName")) {
            String keyId = StandIns.string(params, "keyId");
            List<String> enrolled = new ArrayList<String>();
            for (JsonElement key : lock.getAsJsonArray("keys")) {
                enrolled.add(StandIns.string(key.getAsJsonObject(), "id"));
            }
            // The key id must be held by a user or be the id of an enrolled key, else
            // RET_DOORKEYID_NOT_EXIST.
            if (!keyIds(users).contains(keyId) && !enrolled.contains(keyId)) {
                throw new Refused(RET_DOORKEYID_NOT_EXIST);
            }
            JsonObject holder = null; // the key is named for a user: the user of that name, or a new one
            for (JsonElement user : users) {
                // Every user loses the key; e.g. A "4,7" and B "9", setLockKeyName key 7 to user B
                // gives A "4" and B "9,7".
                List<String> kept = new ArrayList<String>(Arrays.asList(
                        user.getAsJsonObject().get("keyIds").getAsString().split(",")));
                kept.remove(keyId);
                user.getAsJsonObject().addProperty("keyIds", join(kept));
                boolean named = user.getAsJsonObject().get("userName").getAsString().equals(StandIns.string(params, "userName"));
                holder = named ? user.getAsJsonObject() : holder;
            }
            if (call.equals("setLockKeyName")) {
                // A name no user has gets a new user holding only this key.
                holder = holder != null ? holder : lockUser(users, StandIns.string(params, "userName"));
                String held = holder.get("keyIds").getAsString();
                // The empty check keeps a leading comma out of the list.
                holder.addProperty("keyIds", held.isEmpty() ? keyId : held + "," + keyId);
            }
        } else if (call.equals("getTempPwd")) {
            JsonObject tempPwd = new JsonObject();
            // An 8-digit password with its own id; the remark is stored as description.
            tempPwd.addProperty("passwdId", nextId++);
            tempPwd.addProperty("passwd", StandIns.digits(8));
            tempPwd.add("startTime", params.get("startTime"));
            tempPwd.add("endTime", params.get("endTime"));
            tempPwd.add("description", params.get("remark"));
            tempPwds.add(tempPwd);
            return tempPwd;
        } else if (call.equals("getTempPwdList")) {
            return tempPwds;
        } else if (call.equals("delTempPwd")) {
            for (Iterator<JsonElement> it = tempPwds.iterator(); it.hasNext(); ) {
                // Ids are compared as text, so a numeric id and its string form match.
                if (StandIns.string(it.next().getAsJsonObject(), "passwdId").equals(StandIns.string(params, "passwdId"))) {
                    it.remove();
                }
            }
        } else if (call.equals("checkVersion")) {
            JsonObject flag = new JsonObject();
            // Flag 0 for every lock.
            flag.addProperty("flag", 0);
            return flag;
        } else if (call.equals("getLockOpenLog")) {
            JsonArray newestFirst = new JsonArray();
            // Logs are appended as doors open, so reversing gives the newest first.
            for (int i = lock.getAsJsonArray("openLogs").size() - 1; i >= 0; i--) {
                newestFirst.add(lock.getAsJsonArray("openLogs").get(i));
            }
            return newestFirst;
        } else if (!call.equals("setLockUpgrade")) {
            throw new Refused(RET_ILLEGAL_REQUEST);
        }
        return new JsonObject();
    }

    /**
     * A door lock registers with a certificate token and what it reports of itself (devInfo, its product series
     * and number): it is bound to the account the token was given to.
     */
    synchronized void registerLock(String certToken, JsonObject report) {
        // Each cert token works once: it is removed even when the report lacks a serial.
        JsonObject account = certTokens.remove(certToken);
        String sn = StandIns.string(StandIns.object(report, "devInfo"), "sn");
        if (account != null && sn != null) {
            JsonObject binding = new JsonObject();
            binding.addProperty("gwSn", sn);
            binding.addProperty("gwName", "Door lock");
            binding.add("gwPdtSeriesNumber", report.get("gwPdtSeriesNumber"));
            binding.add("gwPdtNumber", report.get("gwPdtNumber"));
            binding.add("userId", account.get("userId"));
            binding.addProperty("role", 1);
            binding.addProperty("lastOptTime", now());
            // The lock is bound with role 1, so the account administers it; a second registration
            // replaces the binding.
            bound(account).put(sn, binding);
            // The report's devInfo is kept for getLockInfo.
            lock(sn).add("devInfo", report.get("devInfo"));
        }
    }

    /** A key (a fingerprint, password or card: keyType) enrolled at the lock: numbered at the lock, with its own id here. */
    synchronized void lockKeyEnrolled(String gwSn, int keyType) {
        JsonArray keys = lock(gwSn).getAsJsonArray("keys");
        JsonObject key = new JsonObject();
        key.addProperty("id", nextId++);
        // keyId is the key's 1-based place at the lock, id a cloud-wide number; e.g. the third key
        // gets keyId 3 and the next counter value as id.
        key.addProperty("keyId", keys.size() + 1);
        key.addProperty("keyType", keyType);
        key.addProperty("keyLevel", 0);
        keys.add(key);
    }

    /**
     * The door was opened with the lock's key of this number: logged with the time, the key and the user holding it.
     * The log's text is the user's name (none if no user holds the key), then what was done in angle brackets.
     */
    synchronized void lockOpened(String gwSn, int keyNumber) {
        JsonObject lock = lock(gwSn);
        // keyNumber is 1-based, matching keyId from lockKeyEnrolled.
        JsonObject key = lock.getAsJsonArray("keys").get(keyNumber - 1).getAsJsonObject();
        JsonObject log = new JsonObject();
        log.addProperty("msgId", nextId++);
        log.add("keyId", key.get("id"));
        String holder = "";
        for (JsonElement user : lock.getAsJsonArray("users")) {
            List<String> held = Arrays.asList(user.getAsJsonObject().get("keyIds").getAsString().split(","));
            // Users hold keys by their cloud id; if several hold it, the last in the list is
            // logged.
            if (held.contains(StandIns.string(key, "id"))) {
                log.add("userId", user.getAsJsonObject().get("userId"));
                holder = user.getAsJsonObject().get("userName").getAsString();
            }
        }
        // The log text is the holder's name, empty when no user holds the key, followed by the
        // fixed text in angle brackets.
        log.addProperty("content", holder + "<开锁>");
        log.addProperty("msgTime", now());
        lock.getAsJsonArray("openLogs").add(log);
    }

    /** The lock (or router) of this serial number, with no users, passwords, key names or opening logs at first. */
    private JsonObject lock(String gwSn) {
        // Makes an empty record on first use, so reading a lock that never registered still works.
        if (!doorlocks.containsKey(gwSn)) {
            JsonObject lock = new JsonObject();
            lock.addProperty("gwSn", gwSn);
            lock.add("users", new JsonArray());
            lock.add("tempPwds", new JsonArray());
            lock.add("keys", new JsonArray());
            lock.add("openLogs", new JsonArray());
            doorlocks.put(gwSn, lock);
        }
        return doorlocks.get(gwSn);
    }

    /** The keys of a lock: those its users hold ("keyIds", comma separated). */
    private static List<String> keyIds(JsonArray users) {
        List<String> keys = new ArrayList<String>();
        for (JsonElement user : users) {
            for (String keyId : user.getAsJsonObject().get("keyIds").getAsString().split(",")) {
                // Empty and blank entries are skipped, so a user holding "" adds nothing.
                if (!keyId.trim().isEmpty()) {
                    keys.add(keyId.trim());
                }
            }
        }
        return keys;
    }

    private static String join(List<String> values) {
        StringBuilder joined = new StringBuilder();
        for (String value : values) {
            // No separator before the first value: ["4","7"] gives "4,7".
            joined.append(joined.length() == 0 ? "" : ",").append(value);
        }
        return joined.toString();
    }

    private JsonObject lockWithTempPwd(String passwdId) {
        for (JsonObject lock : doorlocks.values()) {
            for (JsonElement tempPwd : lock.getAsJsonArray("tempPwds")) {
                // A null or unknown id matches no password and gives RET_DOOR_TEMPPWD_NOTEXIST.
                if (StandIns.string(tempPwd.getAsJsonObject(), "passwdId").equals(passwdId)) {
                    return lock;
                }
            }
        }
        throw new Refused(RET_DOOR_TEMPPWD_NOTEXIST);
    }

    /** A new user of the lock, holding no keys yet. */
    private JsonObject lockUser(JsonArray users, String userName) {
        JsonObject user = new JsonObject();
        // id and userId share one counter value.
        int id = nextId++;
        user.addProperty("id", id);
        user.addProperty("userId", id);
        user.addProperty("userName", userName);
        user.addProperty("keyIds", "");
        users.add(user);
        return user;
    }

    private static JsonObject lockUser(JsonArray users, JsonObject params) {
        String userId = StandIns.string(params, "userId");
        for (JsonElement user : users) {
            // userId is compared as text against the request's value.
            if (StandIns.string(user.getAsJsonObject(), "userId").equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        throw new Refused(RET_DOORUSER_NOT_EXIST);
    }

    // ---------------------------------------------------------------- access users (brand reports)

    private JsonElement accessUsers(String path, String method, JsonObject params) {
        JsonObject account = signedIn(params);
        if (path.equals("/api/device/brand")) {
            // The exact path answers names: queryType 2 gives types, anything else brands.
            return brandTypes(Integer.valueOf(2).equals(StandIns.integer(params, "queryType")) ? "type" : "brand");
        }
        String gwSn = StandIns.string(params, "gwSn");
        // The router must be bound to the account and online.
        router(account, gwSn);
        if (!accessUsers.containsKey(gwSn)) {
            accessUsers.put(gwSn, new LinkedHashMap<String, JsonObject>());
        }
        Map<String, JsonObject> reports = accessUsers.get(gwSn);
        if (path.endsWith("/clear")) {
            // Clears the listed MACs' reports; macList is required.
            for (JsonElement mac : params.getAsJsonArray("macList")) {
                reports.remove(mac.getAsString());
            }
            return new JsonObject();
        }
        // A POST stores the report by MAC, replacing an earlier one; every method then answers all
        // reports for the router.
        if ("POST".equals(method)) {
            JsonObject report = new JsonObject();
            for (String field : new String[] {"mac", "brand", "type", "model"}) {
                report.add(field, params.get(field));
            }
            reports.put(StandIns.string(params, "mac"), report);
        }
        JsonArray list = new JsonArray();
        for (JsonObject report : reports.values()) {
            list.add(report);
        }
        return list;
    }

    /** The device brands (queryType 1) or types (2) the cloud offers: its own names, then those reported for access users. */
    private JsonArray brandTypes(String field) {
        JsonArray names = new JsonArray();
        // The built-in names come first, then reported values not yet listed; contains compares
        // JSON elements, so the text must match exactly.
        for (String name : field.equals("type") ? new String[] {"Phone", "Computer", "Tablet", "TV"} : new String[] {"Acme", "Other brand"}) {
            names.add(name);
        }
        for (Map<String, JsonObject> reports : accessUsers.values()) {
            for (JsonObject report : reports.values()) {
                if (report.has(field) && !names.contains(report.get(field))) {
                    names.add(report.get(field));
                }
            }
        }
        return names;
    }

    // ----------------------------------------------------------------

    /**
     * The answer envelope: retCode/errorMsg (MagicResponse, DefaultEntity, RetCode), success/message
     * (CsResponse) and data; the fields of an object are also given at the top, where the calls that
     * parse the whole answer into an entity read them.
     */
    private static JsonObject ok(JsonElement data) {
        // E.g. data {"a":1} gives
        // {"a":1,"retCode":0,"errorMsg":"","success":true,"message":"","data":{"a":1}}; an array
        // appears only under data, and envelope fields overwrite data fields of the same names.
        JsonObject answer = new JsonObject();
        if (data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : data.getAsJsonObject().entrySet()) {
                answer.add(field.getKey(), field.getValue());
            }
        }
        answer.addProperty("retCode", 0);
        answer.addProperty("errorMsg", "");
        answer.addProperty("success", true);
        answer.addProperty("message", "");
        answer.add("data", data);
        return answer;
    }

    private static String now() {
        // A new SimpleDateFormat each call, as the class is not thread-safe; the time is in the
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Unchecked so any helper can throw it straight to dispatch or remoteEsps; the four-argument
     * constructor turns off suppression and stack-trace capture, as only the code is used.
     */
    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }
}
