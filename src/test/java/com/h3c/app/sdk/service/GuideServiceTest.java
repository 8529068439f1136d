/*
 * Checks GuideService, which is addressed by router serial and host. Wi-Fi settings written by
 * setWifiInfo are read back by getWifiInfo. completeGuide must report failure when the router's
 * HTTP port accepts connections but never replies.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.router.GuideResponseEntity;
import com.h3c.app.sdk.entity.router.GuideWifiInfoEntity;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;

import standin.StandIns;

import static org.junit.Assert.assertEquals;

/** The Wi-Fi set in the first-setup guide through ServiceFactory's GuideService is what the guide reads back. */
public class GuideServiceTest extends StandInTestCase {

    @Test
    public void theGuideReadsBackTheWifiItSet() throws Exception {
        GuideService guide = ServiceFactory.getGuideService();
        String sn = standIns().router.sn;
        GuideWifiInfoEntity wifi = new GuideWifiInfoEntity();
        // A unique name proves the read returns this write and not an older one.
        wifi.wifiName = "home-" + System.nanoTime();
        wifi.wifiPassword = "12345678";
        Reply set = new Reply();
        guide.setWifiInfo(sn, StandIns.HOST, wifi, 5, set);
        set.success();

        Reply read = new Reply();
        guide.getWifiInfo(sn, StandIns.HOST, read);
        GuideResponseEntity<GuideWifiInfoEntity> info = read.success();

        // The Wi-Fi settings come back as the attributeStatus of the first appliance in the
        // response.
        assertEquals(wifi.wifiName, info.getAppliances().get(0).getAttributeStatus().wifiName);
    }

    @Test
    public void completingTheGuideFailsWithinSecondsWhenTheRouterNeverAnswers() throws Exception {
        // Port 0 lets the OS pick a free port. Backlog 1 lets connections complete, but nothing
        // ever reads or replies. try-with-resources closes the socket afterwards.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName(StandIns.HOST))) {
            // SDKManager.configMap is static, so this points the SDK's router HTTP port at the
            // silent socket for completeGuide.
            SDKManager.configMap.put("gwHttpPort", String.valueOf(silent.getLocalPort()));
            Reply done = new Reply();
            ServiceFactory.getGuideService().completeGuide(standIns().router.sn, StandIns.HOST, done);
            // The failure must arrive within Reply's 20 second wait, so the SDK has to give up
            // sooner than that.
            done.failure();
        }
    }
}
