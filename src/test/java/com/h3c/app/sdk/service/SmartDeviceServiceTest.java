/*
 * Checks SmartDeviceService's rooms on the router over the LAN. A created room is listed last,
 * with the id it was created with, and creating the same name again fails with RET_GROUP_EXIST.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.DeviceGroupListEntity;
import com.h3c.app.sdk.entity.group.DeviceGroup;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Rooms (device groups) kept by the router, through ServiceFactory's SmartDeviceService. */
public class SmartDeviceServiceTest extends StandInTestCase {

    private final SmartDeviceService smart = ServiceFactory.getSmartDeviceService();

    @Test
    public void aCreatedRoomIsListedAndItsNameIsTakenOnce() throws Exception {
        DeviceGroup room = new DeviceGroup();
        // A unique name means the first add cannot hit a room left by an earlier run.
        room.setGroupName("room" + System.nanoTime());
        Reply created = new Reply();
        smart.addDeviceGroup(local(), room, created);
        DeviceGroup made = created.success();

        Reply listed = new Reply();
        smart.queryDeviceGroups(local(), listed);
        DeviceGroupListEntity rooms = listed.success();
        // Checking the last entry relies on the router listing rooms in creation order.
        DeviceGroup last = rooms.getGroupList().get(rooms.getGroupList().size() - 1);
        assertEquals(room.getGroupName(), last.getGroupName());
        assertEquals(made.getGroupId(), last.getGroupId());

        Reply again = new Reply();
        // The same room object, and so the same name, is sent again.
        smart.addDeviceGroup(local(), room, again);
        assertEquals(RetCodeEnum.RET_GROUP_EXIST, again.failure());
    }
}
