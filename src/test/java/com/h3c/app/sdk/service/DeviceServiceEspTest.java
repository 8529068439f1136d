/*
 * Checks DeviceServiceEsp against the router and cloud that the inherited rule provides. An LED
 * status set over the LAN must read back the same over the LAN and through the cloud websocket. A
 * wrong admin password or an account that has not bound the router must fail with the expected
 * EspsRetCodeEnum codes. A router whose requests keep returning code 12 must be asked exactly once
 * more before the call fails. Each call reports through a Reply, whose success or failure blocks
 * until the callback fires.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsDefaultStatusEntity;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import standin.StandIns;

import static org.junit.Assert.assertEquals;

/** ESPS settings written through ServiceFactory's DeviceServiceEsp are what later reads return, at home and remotely. */
public class DeviceServiceEspTest extends StandInTestCase {

    /**
     * One service from ServiceFactory is used for every call in a test, both local and remote.
     */
    private final DeviceServiceEsp esps = ServiceFactory.getDeviceServiceEsp();

    /**
     * Builds an esps.system.led request with id 1. The second constructor argument is 0 for a read
     * (null status) and 1 for a write. The status, null for reads, is wrapped by
     * createRequestEntity.
     */
    private static EspsRequest<EspsDefaultStatusEntity> led(String method, String status) {
        EspsRequest<EspsDefaultStatusEntity> request = new EspsRequest<EspsDefaultStatusEntity>(1, status == null ? 0 : 1);
        request.setObject("esps.system.led");
        request.setMethod(method);
        request.setParam(EspsDefaultStatusEntity.createRequestEntity(status));
        return request;
    }

    /**
     * Reads the LED through the given parameters and returns data.status. Passing
     * EspsDefaultStatusEntity.class makes the result data typed. A failure callback or no answer
     * within Reply's wait raises AssertionError.
     */
    private String ledOf(ServiceParamBase param) throws InterruptedException {
        Reply read = new Reply();
        esps.sendEspsRequest(param, led("get", null), 0, EspsDefaultStatusEntity.class, read);
        EspsResult<EspsDefaultStatusEntity> result = read.success();
        return result.data.status;
    }

    @Test
    public void aSettingWrittenAtHomeIsReadAtHomeAndThroughTheCloud() throws Exception {
        // Choosing by nanoTime parity varies the written value from run to run, so a read that
        // only returned an earlier state would sometimes disagree.
        String status = System.nanoTime() % 2 == 0 ? "enable" : "disable";
        Reply written = new Reply();
        // No result class is passed because only success matters. success() must return before the
        // reads, so the write has finished.
        esps.sendEspsRequest(local(), led("set", status), 0, null, written);
        written.success();

        assertEquals(status, ledOf(local()));
        // remote() opens the cloud websocket first, and the fresh account has bound the router, so
        // the same value must come back through the cloud.
        assertEquals(status, ledOf(remote(signUpWithRouter())));
    }

    @Test
    public void aWrongAdminPasswordOrAnUnboundRouterIsRefused() throws Exception {
        Reply login = new Reply();
        esps.connectLocalDevice(local(), "admin", "not-it", login);
        assertEquals(EspsRetCodeEnum.RET_AUTH_FAILED, login.failure());

        // This account is registered but never bound, so the cloud refuses with RET_50002 even
        // though the serial and admin password are right.
        String token = signUp(newPhone(), "secret1");
        ServiceRemoteParam notBound = new ServiceRemoteParam("user", standIns().router.sn,
                standIns().router.adminPassword(), token, SDKManager.getSocketUrl());
        Reply read = new Reply();
        esps.sendEspsRequest(notBound, led("get", null), 0, EspsDefaultStatusEntity.class, read);
        assertEquals(EspsRetCodeEnum.RET_50002, read.failure());
    }

    @Test
    public void aRouterThatKeepsRefusingTheSessionIsAskedOnceMoreThenTheRequestFails() throws Exception {
        // Counts every non-login request. The login reply puts this count into the session id, so
        // each login after a refusal hands out a different session (s0, then s1).
        final AtomicInteger sent = new AtomicInteger();
        MockWebServer router = new MockWebServer();
        router.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only login requests get a session. Everything else takes the refusal path below.
                if (request.getPath().startsWith("/api/login/auth")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"session\":\"s" + sent.get() + "\"}}");
                }
                sent.incrementAndGet();
                // Every other request is answered with result code 12. The test expects the SDK to
                // report this as RET_USER_TIMEOUT after logging in again.
                return new MockResponse().setBody("[{\"id\":1,\"result\":{\"code\":12,\"message\":\"timeout\"}}]");
            }
        });
        router.start();
        try {
            Reply read = new Reply();
            // The mock server's port sends this request to the dispatcher above and not to the
            // shared router. The serial is new each run.
            esps.sendEspsRequest(new ServiceLocalParam("sn-" + System.nanoTime(), "secret", StandIns.HOST, router.getPort()),
                    led("get", null), 0, EspsDefaultStatusEntity.class, read);
            assertEquals(EspsRetCodeEnum.RET_USER_TIMEOUT, read.failure());
            // 2 is the first request plus exactly one retry after logging in again. A further
            // retry would make it 3.
            assertEquals(2, sent.get());
        } finally {
            // Shutting down in finally frees the port even when an assertion fails.
            router.shutdown();
        }
    }
}
