/*
 * Runs the SDK's local ESPS client against a MockWebServer that plays the gateway. Its dispatcher
 * answers a login with a new numbered session when the password is good. It answers any other
 * request with a fixed success array, but only when the Authentication header equals the latest
 * session. Tests change validSession and droppedSessionAnswer to make the gateway reject a held
 * session. They then read outcomes from the results queue and check logins.
 */
package com.h3c.app.sdk.esps;

import com.google.gson.JsonParser;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.service.EspsBatchCallBack;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceLocalParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/**
 * ESPS requests to a gateway in the LAN log in as admin first and reuse the session: a wrong
 * admin password reaches the caller as RET_AUTH_FAILED, and a session the gateway has dropped is
 * replaced by a new login before the request is sent again.
 */
public class EspsLocalSessionTest {

    private MockWebServer gateway;
    /**
     * Counts successful logins and numbers the sessions, so the first is S1 and the second S2.
     * JUnit makes a new instance per test, so each test starts from zero.
     */
    private final AtomicInteger logins = new AtomicInteger();
    /**
     * These are volatile because the dispatcher reads them on MockWebServer's threads while the
     * test thread changes them.
     */
    private volatile String validSession = "";
    private volatile String droppedSessionAnswer = "{\"code\":12,\"message\":\"timeout\"}";
    /**
     * Callbacks arrive on SDK threads, and the queue hands each outcome to the test. poll returns
     * null after its timeout, which fails the assertEquals.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();

    private final EspsCallBack<Map> callBack = new EspsCallBack<Map>() {
        @Override
        public void onSuccess(EspsResult<Map> result) {
            results.add("ok:" + result.data.get("name"));
        }

        @Override
        public void onFailure(EspsRetCodeEnum errCode, String errMsg) {
            results.add("fail:" + errCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        gateway = new MockWebServer();
        gateway.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                if (request.getPath().startsWith("/api/login/auth")) {
                    // Any password other than good gets the auth failure body and no session.
                    if (!"good".equals(new JsonParser().parse(body).getAsJsonObject().get("password").getAsString())) {
                        return new MockResponse().setBody("{\"code\":7,\"message\":\"auth\"}");
                    }
                    validSession = "S" + logins.incrementAndGet();
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"session\":\"" + validSession + "\"}}");
                }
                // A request must carry the latest session in its Authentication header; anything
                // else gets droppedSessionAnswer.
                if (!validSession.equals(request.getHeader("Authentication"))) {
                    return new MockResponse().setBody(droppedSessionAnswer);
                }
                return new MockResponse().setBody("[{\"id\":1,\"result\":{\"code\":0,\"data\":{\"name\":\"wifi\"}}}]");
            }
        });
        gateway.start();
        // The port goes into configMap before initNetwork. Local requests then reach the mock even
        // though each ServiceLocalParam passes port 0.
        SDKManager.configMap.put("gwHttpPort", String.valueOf(gateway.getPort()));
        SDKManager.initNetwork();
    }

    @After
    public void tearDown() throws Exception {
        // configMap is static, so it is cleared before the next test.
        SDKManager.configMap.clear();
        gateway.shutdown();
    }

    private void send(String gwSn, String password) {
        EspsRequest<Object> request = new EspsRequest<>(1, "esps.wifi", "get", 2);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(new ServiceLocalParam(gwSn, password, "127.0.0.1", 0),
                request, 3000, Map.class, callBack);
    }

    @Test
    public void wrongAdminPasswordFailsWithAuthFailed() throws Exception {
        send("SN-AUTH", "bad");
        assertEquals("fail:" + EspsRetCodeEnum.RET_AUTH_FAILED, results.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void droppedSessionIsReplacedAndTheRequestSentAgain() throws Exception {
        send("SN-EXP", "good");
        assertEquals("ok:wifi", results.poll(10, TimeUnit.SECONDS));

        // From here on, the S1 session the SDK holds no longer matches. Passing means the SDK
        // logged in again (S2) and resent the request, for two logins in all.
        validSession = "";
        send("SN-EXP", "good");
        assertEquals("ok:wifi", results.poll(10, TimeUnit.SECONDS));
        assertEquals(2, logins.get());
    }

    @Test
    public void droppedSessionInABatchItemIsReplacedAndTheBatchSentAgain() throws Exception {
        send("SN-BATCH", "good");
        assertEquals("ok:wifi", results.poll(10, TimeUnit.SECONDS));

        validSession = "";
        // In a batch, the rejection sits inside the item's result rather than at the top level, so
        // this checks that batch items are inspected too.
        droppedSessionAnswer = "[{\"id\":1,\"result\":{\"code\":12,\"message\":\"timeout\"}}]";
        List<EspsRequest> batch = Collections.<EspsRequest>singletonList(new EspsRequest<>(1, "esps.wifi", "get", 2));
        ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(new ServiceLocalParam("SN-BATCH", "good", "127.0.0.1", 0),
                batch, 3000, new EspsBatchCallBack() {
                    @Override
                    public void onSuccess(List<EspsResponse> result) {
                        results.add("ok:" + result.size());
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum errCode, String errMsg) {
                        results.add("fail:" + errCode);
                    }
                });
        assertEquals("ok:1", results.poll(10, TimeUnit.SECONDS));
        assertEquals(2, logins.get());
    }
}
