/*
 * What the two stand-ins share: start() runs the stand-in for the cloud service (CloudStandIn) and
 * the one for the router (RouterStandIn) on loopback and points the SDK's settings
 * (SDKManager.configMap) at them; trust() makes the process trust the cloud's self-signed
 * certificate; plus the JSON helpers both use to read the SDK's requests.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.h3c.app.sdk.SDKManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.tls.HeldCertificate;

public class StandIns {

    public static final String HOST = "127.0.0.1";

    /** Router answers of the older API (RetCodeEnum codes the SDK checks). */
    static final int RET_CTRLPASSWORD_ERR = 10;
    static final int RET_DEVICE_NOTFOUND = 15;
    static final int RET_PARAM_INVAILED = 20;
    static final int RET_SCENE_NOT_EXIST = 31;
    static final int RET_GROUP_NOT_EXIST = 501;
    static final int RET_GROUP_EXIST = 502;
    /** Router answers of the ESPS API (EspsRetCodeEnum). */
    static final int ESPS_METHOD_NOT_FOUND = 3;
    static final int ESPS_AUTH_FAILED = 7;
    static final int ESPS_SESSION_TIMEOUT = 12;
    static final int ESPS_WRONG_OLD_PASSWORD = 517;

    static final Gson GSON = new Gson();
    static final JsonParser PARSER = new JsonParser();
    static final SecureRandom RANDOM = new SecureRandom();

    private static StandIns running;

    public final CloudStandIn cloud;
    public final RouterStandIn router;
    public final DoorlockStandIn doorlock;

    private StandIns(CloudStandIn cloud, RouterStandIn router, DoorlockStandIn doorlock) {
        this.cloud = cloud;
        this.router = router;
        this.doorlock = doorlock;
    }

    /**
     * Starts both stand-ins the first time it is called (the router online at the cloud, as a router
     * with a link to the internet is) and, on every call, points the SDK's settings at them.
     */
    public static synchronized StandIns start() throws IOException {
        if (running == null) {
            RouterStandIn router = new RouterStandIn("STANDIN" + digits(13), "Router", "admin" + digits(4));
            router.start();
            CloudStandIn cloud = new CloudStandIn(trust());
            cloud.start();
            cloud.online(router);
            DoorlockStandIn doorlock = new DoorlockStandIn(cloud);
            doorlock.start();
            running = new StandIns(cloud, router, doorlock);
        }
        SDKManager.configMap.put("cloudAddr", HOST);
        SDKManager.configMap.put("cloudHttpPort", String.valueOf(running.cloud.httpPort()));
        SDKManager.configMap.put("cloudHttpsPort", String.valueOf(running.cloud.httpsPort()));
        SDKManager.configMap.put("gwHttpPort", String.valueOf(running.router.port()));
        SDKManager.configMap.put("gwWsPort", String.valueOf(running.router.port()));
        SDKManager.configMap.put("gwSearchPort", String.valueOf(running.router.searchPort()));
        SDKManager.configMap.put("gwSearchAddr", HOST);
        SDKManager.configMap.put("warrantyAddr", "https://" + HOST + ":" + running.cloud.httpsPort());
        SDKManager.configMap.put("airkissAddr", HOST);
        SDKManager.configMap.put("airkissPort", String.valueOf(running.doorlock.port()));
        // the app's answer port is 17214 on a device; here one of this process's own, so that test
        // processes running side by side do not take each other's answers
        try (java.net.DatagramSocket free = new java.net.DatagramSocket(0)) {
            SDKManager.configMap.put("gwSearchAnswerPort", String.valueOf(free.getLocalPort()));
        }
        // likewise the port the app hears door locks on (19667 on a device)
        try (java.net.DatagramSocket free = new java.net.DatagramSocket(0)) {
            SDKManager.configMap.put("doorlockAnswerPort", String.valueOf(free.getLocalPort()));
        }
        SDKManager.initNetwork();
        return running;
    }

    /**
     * The cloud's certificate, made once per process and kept in a key store that is also the
     * process's trust store: the SDK's OkHttp clients trust what the platform trust store holds when
     * they are built, so this must run before the first of them is (the tests' run listener calls it).
     */
    public static synchronized HeldCertificate trust() throws IOException {
        char[] password = "standin".toCharArray();
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            String kept = System.getProperty("standin.keyStore");
            if (kept != null) {
                InputStream in = new FileInputStream(kept);
                try {
                    store.load(in, password);
                } finally {
                    in.close();
                }
                X509Certificate certificate = (X509Certificate) store.getCertificate("standin");
                PrivateKey key = (PrivateKey) store.getKey("standin-key", password);
                return new HeldCertificate(new KeyPair(certificate.getPublicKey(), key), certificate);
            }
            HeldCertificate certificate = new HeldCertificate.Builder()
                    .addSubjectAlternativeName(HOST)
                    .addSubjectAlternativeName("localhost")
                    .duration(3650, TimeUnit.DAYS)
                    .build();
            store.load(null, null);
            store.setCertificateEntry("standin", certificate.certificate());
            store.setKeyEntry("standin-key", certificate.keyPair().getPrivate(), password,
                    new Certificate[] {certificate.certificate()});
            File file = File.createTempFile("standin", ".p12");
            file.deleteOnExit();
            OutputStream out = new FileOutputStream(file);
            try {
                store.store(out, password);
            } finally {
                out.close();
            }
            System.setProperty("standin.keyStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return certificate;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    static String digits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }

    /** MD5 as lower-case hex, "" for an empty value: the form the SDK sends passwords in. */
    public static String md5(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(Charset.forName("UTF-8")));
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /** A request body that is a JSON object; anything else reads as an empty object. */
    static JsonObject object(String body) {
        try {
            JsonElement element = PARSER.parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A member that is an object, or a string holding one (as the SDK's http requests send them). */
    static JsonObject object(JsonObject parent, String member) {
        JsonElement value = parent.get(member);
        if (value == null || value.isJsonNull()) {
            return new JsonObject();
        }
        return value.isJsonObject() ? value.getAsJsonObject() : object(value.getAsString());
    }

    static String string(JsonObject parent, String member) {
        JsonElement value = parent.get(member);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /** A number sent as a number or as its text. */
    static Integer integer(JsonObject parent, String member) {
        String value = string(parent, member);
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Fields of the newer value written over the older one (objects); otherwise the newer value. */
    static JsonElement merged(JsonElement older, JsonElement newer) {
        if (older == null || newer == null || !older.isJsonObject() || !newer.isJsonObject()) {
            return newer;
        }
        JsonObject result = older.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> field : newer.getAsJsonObject().entrySet()) {
            result.add(field.getKey(), field.getValue());
        }
        return result;
    }

    /** Two list entries are the same when they agree on an identifying field. */
    static boolean sameKey(JsonElement entry, JsonElement key) {
        if (entry == null || key == null || !entry.isJsonObject() || !key.isJsonObject()) {
            return entry != null && entry.equals(key);
        }
        for (String id : new String[] {"id", "mac", "ruleId", "index", "name"}) {
            String wanted = string(key.getAsJsonObject(), id);
            if (wanted != null) {
                return wanted.equals(string(entry.getAsJsonObject(), id));
            }
        }
        return false;
    }
}
