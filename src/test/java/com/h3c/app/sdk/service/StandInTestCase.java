package com.h3c.app.sdk.service;

import com.h3c.app.net.websocket.IWebsocketStatus;
import com.h3c.app.net.websocket.WebsocketStatusEnum;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.UserLoginEntity;

import org.junit.Rule;

import standin.StandIns;
import standin.StandInsRule;

/**
 * Base of the service tests: the SDK is pointed at the cloud and router stand-ins, and an account is
 * made, bound and used through the SDK's own services.
 */
public abstract class StandInTestCase {

    @Rule
    public final StandInsRule standIns = new StandInsRule();

    private static int accounts;

    protected StandIns standIns() {
        return standIns.standIns;
    }

    protected static synchronized String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + ++accounts) % 100000000);
    }

    /** Asks for a register code, reads it from the cloud's "SMS" and registers: the access token. */
    protected String signUp(String phone, String password) throws InterruptedException {
        Reply code = new Reply();
        ServiceFactory.getUserService().getAuthCode(phone, "register", code);
        code.success();
        Reply registered = new Reply();
        ServiceFactory.getUserService().register(phone, password, phone,
                standIns().cloud.sentCheckCode(phone), "1", "1", "1", registered);
        UserLoginEntity login = registered.success();
        return login.getAccessToken();
    }

    /** A new account that has bound the router: its access token. */
    protected String signUpWithRouter() throws InterruptedException {
        String token = signUp(newPhone(), "secret1");
        Reply bound = new Reply();
        ServiceFactory.getUserService().bindDevice(standIns().router.sn, "Home", "V1", token, bound);
        bound.success();
        return token;
    }

    /** The router at its LAN address, as the app reaches it at home. */
    protected ServiceLocalParam local() {
        return new ServiceLocalParam(standIns().router.sn, standIns().router.adminPassword(), StandIns.HOST, 0);
    }

    /** The router through the cloud, over the websocket the SDK keeps open to it. */
    protected ServiceRemoteParam remote(String token) throws InterruptedException {
        openCloudWebsocket();
        return new ServiceRemoteParam("user", standIns().router.sn, standIns().router.adminPassword(), token,
                SDKManager.getSocketUrl());
    }

    protected void openCloudWebsocket() throws InterruptedException {
        String url = SDKManager.getSocketUrl();
        ServiceFactory.getWebsocketService().openCloudWebsocket(url);
        for (int i = 0; i < 200; i++) {
            IWebsocketStatus status = ServiceFactory.getWebsocketService().getConnectionStatus(url);
            if (status != null && status.getWebsocketStatus() == WebsocketStatusEnum.CONNECTED) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the cloud websocket did not open");
    }
}
