/*
 * Drives RequestDispatch with a MockWebServer that serves as both the gateway's HTTP port and the
 * cloud websocket endpoint. The local test checks the path and body of a password-check request
 * and its success reply, then shuts the server down and expects RET_FAILED. The remote test
 * expects RET_WEBSOCKET_NOT_CONNECTED before any socket exists. It then opens one through the
 * websocket service and checks the frame the SDK sends and the reply passed back.
 */
package com.h3c.app.sdk.msg;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.h3c.app.net.websocket.IWebsocket;
import com.h3c.app.net.websocket.WebsocketStatusEnum;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceLocalParam;
import com.h3c.app.sdk.service.ServiceRemoteParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A gateway request goes through the SDK's queues to the gateway directly (local param) or over
 * the cloud websocket (remote param), and its reply or failure comes back to the CallBack.
 */
public class RequestDispatchTest {

    private MockWebServer server;
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();

    /**
     * Reduces each outcome to ok: plus the raw body, or fail: plus the numeric code, so the tests
     * compare plain strings.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(String body) {
            results.add("ok:" + body);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            results.add("fail:" + errorCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        SDKManager.configMap.put("gwHttpPort", String.valueOf(server.getPort()));
        SDKManager.initNetwork();
    }

    @After
    public void tearDown() throws Exception {
        // Closes any websocket the test opened so the next test does not inherit it.
        WebsocketUtil.closeAll();
        SDKManager.configMap.clear();
        server.shutdown();
    }

    /**
     * A new params object per call, carrying the serial that the local test later finds in the
     * request body.
     */
    private static HttpParams gwParams() {
        HttpParams params = new HttpParams();
        params.put("gwSn", "SN1");
        params.put("ctrlPassword", "md5pwd");
        return params;
    }

    @Test
    public void localRequestGoesToTheGatewayPortAndFailsWhenItIsGone() throws Exception {
        // One queued reply serves the one request the first call makes.
        server.enqueue(new MockResponse().setBody("{\"retCode\":0}"));
        ServiceLocalParam local = new ServiceLocalParam("SN1", "pwd", "127.0.0.1", 0);

        RequestDispatch.request(local, SendRequestMsgType.CHECK_GWPWD, gwParams(), callBack);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/ihomers/app/pwdcheck", request.getPath());
        assertEquals("SN1", new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject().get("gwSn").getAsString());
        assertEquals("ok:{\"retCode\":0}", results.poll(5, TimeUnit.SECONDS));

        // With the server gone, the second call, here with a 2000 ms timeout, must end in
        // RET_FAILED rather than hang.
        server.shutdown();
        RequestDispatch.request(local, SendRequestMsgType.CHECK_GWPWD, gwParams(), 2000, callBack);
        assertEquals("fail:" + RetCodeEnum.RET_FAILED.getRetCode(), results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void remoteRequestTravelsOverTheCloudWebsocketOnlyWhenItIsConnected() throws Exception {
        String wsUrl = "ws://127.0.0.1:" + server.getPort() + "/smarthomeback/websocket";
        SDKManager.setSocketUrl(wsUrl);
        ServiceRemoteParam remote = new ServiceRemoteParam("user1", "SN1", "", "token", wsUrl);

        // No websocket has been opened yet, so the remote request fails with
        // RET_WEBSOCKET_NOT_CONNECTED.
        RequestDispatch.request(remote, SendRequestMsgType.SEND_COMMAND, gwParams(), callBack);
        assertEquals("fail:" + RetCodeEnum.RET_WEBSOCKET_NOT_CONNECTED.getRetCode(), results.poll(5, TimeUnit.SECONDS));

        final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
                // Only frames whose optType is 14 are kept and answered. The reply has optType 2,
                // copies the frame's taskId and carries the result string the callback should
                // receive.
                if (frame.get("optType").getAsInt() == 14) {
                    frames.add(frame);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("optType", 2);
                    reply.addProperty("taskId", frame.get("taskId").getAsString());
                    reply.addProperty("result", "{\"retCode\":0}");
                    webSocket.send(reply.toString());
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
            }
        }));
        ServiceFactory.getWebsocketService().openCloudWebsocket(wsUrl);
        IWebsocket websocket = WebsocketUtil.getWebsocket(wsUrl);
        // Waits up to 50 × 100 ms, about five seconds, for the socket to connect. If it never
        // connects, the frame poll below returns null and assertNotNull fails.
        for (int i = 0; i < 50 && websocket.getWebsocketStatus() != WebsocketStatusEnum.CONNECTED; i++) {
            Thread.sleep(100);
        }

        RequestDispatch.request(remote, SendRequestMsgType.SEND_COMMAND, gwParams(), callBack);

        JsonObject frame = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull(frame);
        assertEquals("SN1", frame.get("gwSn").getAsString());
        assertEquals("user1", frame.get("userName").getAsString());
        // The forwarded command is embedded as a JSON string in message, so the check is a
        // substring match on forwardType 2.
        assertTrue(frame.get("message").getAsString().contains("\"forwardType\":2"));
        assertEquals("ok:{\"retCode\":0}", results.poll(5, TimeUnit.SECONDS));
    }
}
