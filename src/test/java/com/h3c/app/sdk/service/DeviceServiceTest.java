/*
 * Checks DeviceService against the shared router. A Wi-Fi channel sent through sendRouterConfig
 * over the LAN is echoed in the answer and returned by queryRouterByType both locally and through
 * the cloud. A wrong admin password is refused with RET_CTRLPASSWORD_ERR.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifiSignalEntity;

import org.junit.Test;

import standin.StandIns;

import static org.junit.Assert.assertEquals;

/** A router setting written through ServiceFactory's DeviceService is what later queries return. */
public class DeviceServiceTest extends StandInTestCase {

    private final DeviceService devices = ServiceFactory.getDeviceService();

    /**
     * Builds a SIGNAL_REGULATED DeviceEntity with id 1 that carries only channelCtrl. Other signal
     * fields stay at their defaults.
     */
    private static DeviceEntity<RouterWifiSignalEntity> signal(int channel) {
        RouterWifiSignalEntity signal = new RouterWifiSignalEntity();
        signal.setChannelCtrl(channel);
        DeviceEntity<RouterWifiSignalEntity> entity =
                new DeviceEntity<RouterWifiSignalEntity>(1, RouterTypeEnum.SIGNAL_REGULATED.getIndex());
        entity.setAttributeStatus(signal);
        return entity;
    }

    /**
     * Queries the same router type and returns its channelCtrl. A failed query raises
     * AssertionError in success().
     */
    private int channelOf(ServiceParamBase param) throws InterruptedException {
        Reply query = new Reply();
        devices.queryRouterByType(param, RouterTypeEnum.SIGNAL_REGULATED, query);
        DeviceEntity<RouterWifiSignalEntity> read = query.success();
        return read.getAttributeStatus().getChannelCtrl();
    }

    @Test
    public void aSettingWrittenAtHomeIsReadAtHomeAndThroughTheCloud() throws Exception {
        // nanoTime % 13 gives 0 to 12, so channel is 1 to 13. For example, a remainder of 5 gives
        // channel 6.
        int channel = 1 + (int) (System.nanoTime() % 13);
        Reply written = new Reply();
        devices.sendRouterConfig(local(), signal(channel), written);
        DeviceEntity<RouterWifiSignalEntity> answer = written.success();
        assertEquals(channel, answer.getAttributeStatus().getChannelCtrl());

        assertEquals(channel, channelOf(local()));
        assertEquals(channel, channelOf(remote(signUpWithRouter())));
    }

    @Test
    public void aWrongAdminPasswordIsRefused() throws Exception {
        // Same serial, host and port 0 as local(); only the admin password differs.
        ServiceLocalParam wrong = new ServiceLocalParam(standIns().router.sn, "not-it", StandIns.HOST, 0);
        Reply query = new Reply();
        devices.queryRouterByType(wrong, RouterTypeEnum.SIGNAL_REGULATED, query);
        assertEquals(RetCodeEnum.RET_CTRLPASSWORD_ERR, query.failure());
    }
}
