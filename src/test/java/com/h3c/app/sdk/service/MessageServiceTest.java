/*
 * Checks MessageService against the cloud. Binding the router produces one system message naming
 * its serial, and marking it read brings the unread count to 0. Adding a sensor on the router then
 * shows the router in the message-device list with warnings. An unknown token is refused with
 * RET_10002.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.HumiTureEntity;
import com.h3c.app.sdk.entity.MessageDeviceEntity;
import com.h3c.app.sdk.entity.SystemMsg;
import com.h3c.app.sdk.entity.UnreadMsgCount;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cloud's messages for an account, through ServiceFactory's MessageService. */
public class MessageServiceTest extends StandInTestCase {

    private final MessageService messages = ServiceFactory.getMessageService();

    @Test
    public void aBoundRouterIsAnnouncedAndItsNewDevicesAreListed() throws Exception {
        String token = signUpWithRouter();
        Reply system = new Reply();
        // Page 0 with up to 20 entries, enough for the single message expected.
        messages.getSystemMessages(token, 0, 20, system);
        CommonListEntity<SystemMsg> list = system.success();
        // A fresh account has exactly one system message, the binding announcement.
        assertEquals(1, list.getList().size());
        assertTrue(list.getList().get(0).getContent().contains(standIns().router.sn));

        Reply read = new Reply();
        // The message is marked read by its unique id.
        messages.setSystemMessageRead(token, list.getList().get(0).getUniqueId(), read);
        read.success();
        Reply unread = new Reply();
        messages.getUnreadMessageCount(token, unread);
        // The explicit type argument is needed because success() is generic and this chained call
        // gives it no target type.
        assertEquals(0, unread.<UnreadMsgCount>success().getSysMsgCount());

        // nanoTime % 99 gives 0 to 98, so the port is 900 to 998. Type 17 with a HumiTureEntity
        // status matches the sensor in WebsocketServiceTest.
        DeviceEntity<HumiTureEntity> sensor = new DeviceEntity<HumiTureEntity>(900 + (int) (System.nanoTime() % 99), 17);
        sensor.setAttributeStatus(new HumiTureEntity());
        Reply added = new Reply();
        // The device is added on the router over the LAN. The test expects this to reach the cloud
        // as a warning for the router.
        ServiceFactory.getSmartDeviceService().controlDevice(local(), sensor, added);
        added.success();
        Reply devices = new Reply();
        messages.getMessageDevices(token, 0, devices);
        CommonListEntity<MessageDeviceEntity> routers = devices.success();
        // This account has bound only this router, so it is the first entry.
        assertEquals(standIns().router.sn, routers.getList().get(0).getGwSn());
        assertTrue(routers.getList().get(0).getWarningCount() > 0);
    }

    @Test
    public void anUnknownSessionIsRefused() throws Exception {
        Reply system = new Reply();
        // This token was never issued, so the cloud refuses the session.
        messages.getSystemMessages("no-such-token", 0, 20, system);
        assertEquals(RetCodeEnum.RET_10002, system.failure());
    }
}
