/*
 * Checks that a push from the router reaches the app through the cloud websocket. A bound account
 * opens the websocket and announces itself with openCloudRemotePush. A sensor is then added on the
 * router over the LAN, and the test waits for a matching device-add push in ReceivePushMsgDo's
 * queue.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.HumiTureEntity;
import com.h3c.app.sdk.msg.PushDeviceMessage;
import com.h3c.app.sdk.msg.ReceivePushMsgDo;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/**
 * Through ServiceFactory's WebsocketService the SDK keeps a websocket to the cloud: the service
 * answers the app's announcement on it and relays what the router pushes.
 */
public class WebsocketServiceTest extends StandInTestCase {

    @Test
    public void aDeviceThatJoinsTheRouterIsPushedThroughTheCloud() throws Exception {
        Reply announced = new Reply();
        // remote() opens and waits for the websocket before the announcement is sent.
        ServiceFactory.getSmartDeviceService().openCloudRemotePush(remote(signUpWithRouter()), announced);
        announced.success();

        // nanoTime % 800 gives 0 to 799, so the port is 100 to 899. The push is matched on this
        // number.
        int portNum = 100 + (int) (System.nanoTime() % 800);
        DeviceEntity<HumiTureEntity> sensor = new DeviceEntity<HumiTureEntity>(portNum, 17);
        sensor.setAttributeStatus(new HumiTureEntity());
        Reply added = new Reply();
        ServiceFactory.getSmartDeviceService().controlDevice(local(), sensor, added);
        // Adding the device over the LAN is what makes the router push.
        added.success();

        assertTrue("the router's push reached the app", pushed(portNum));
    }

    /**
     * Polls for up to 10 seconds, each poll waiting up to 1 second. Pushes for another router or
     * port are taken off the queue and dropped. Only the first appliance of each push is compared.
     */
    private boolean pushed(int portNum) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The queue belongs to the ReceivePushMsgDo singleton, so it may hold pushes from
            // earlier tests. The serial and port check skips those.
            PushDeviceMessage push = ReceivePushMsgDo.getInstance().getDeviceAddQueue().poll(1, TimeUnit.SECONDS);
            if (push != null && standIns().router.sn.equals(push.gwSn)
                    && push.appliances.get(0).getPortNum() == portNum) {
                return true;
            }
        }
        return false;
    }
}
