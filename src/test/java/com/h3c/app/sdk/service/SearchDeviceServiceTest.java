/*
 * Checks the two search services. SearchDeviceService's timed search must fill the caller's list
 * with exactly the shared router, including when a second search starts while the first is still
 * running. For SearchSmartDeviceServiceImpl, a single datagram sent to port 16628 must complete
 * two overlapping searches and land once in the second one's list.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.GatewayEntity;

import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

import static org.junit.Assert.assertEquals;

/** ServiceFactory's SearchDeviceService and SearchSmartDeviceService find the device that answers their probe. */
public class SearchDeviceServiceTest extends StandInTestCase {

    @Test
    public void theRouterAnswersTheSearch() throws Exception {
        List<GatewayEntity> found = new ArrayList<GatewayEntity>();
        Reply done = new Reply();
        // The service fills the caller's list during the search, and the callback signals the end,
        // so found is read only after success().
        ServiceFactory.getSearchDeviceService().searchDeviceWithTimeout(found, 2000, StandIns.HOST, done);
        done.success();

        // The router must be found exactly once, with its serial and the host it answered from.
        assertEquals(1, found.size());
        assertEquals(standIns().router.sn, found.get(0).getGwSn());
        assertEquals(StandIns.HOST, found.get(0).getGwLanIp());
    }

    @Test
    public void aSecondSearchStartedDuringTheFirstFindsTheRouter() throws Exception {
        Reply first = new Reply();
        // The first search's list is discarded. It is there only to be running when the second one
        // starts.
        ServiceFactory.getSearchDeviceService().searchDeviceWithTimeout(new ArrayList<GatewayEntity>(), 2000, StandIns.HOST, first);
        List<GatewayEntity> found = new ArrayList<GatewayEntity>();
        Reply second = new Reply();
        ServiceFactory.getSearchDeviceService().searchDeviceWithTimeout(found, 2000, StandIns.HOST, second);
        // Both callbacks must fire. The second search must not be cancelled or starved by the
        // first.
        first.success();
        second.success();

        assertEquals(1, found.size());
        assertEquals(standIns().router.sn, found.get(0).getGwSn());
    }

    @Test
    public void aSecondSmartDeviceSearchStartedDuringTheFirstGetsTheAnswer() throws Exception {
        // searchDevices is called on the implementation class, so the factory result is cast.
        SearchSmartDeviceServiceImpl search = (SearchSmartDeviceServiceImpl) ServiceFactory.getSearchSmartDeviceService();
        Reply first = new Reply();
        // The first search waits 4000 and the second 1000, so the second ends first while the
        // first is still open.
        search.searchDevices(new ArrayList<GatewayEntity>(), 4000, first);
        List<GatewayEntity> found = new ArrayList<GatewayEntity>();
        Reply second = new Reply();
        search.searchDevices(found, 1000, second);
        // A minimal answer that carries only the router's serial.
        byte[] answer = ("{\"gwSn\":\"" + standIns().router.sn + "\"}").getBytes("UTF-8");
        try (DatagramSocket device = new DatagramSocket()) {
            // The test sends the answer to port 16628 on the host, where it expects the search to
            // listen. One datagram must reach the second search.
            device.send(new DatagramPacket(answer, answer.length, InetAddress.getByName(StandIns.HOST), 16628));
        }
        first.success();
        second.success();

        assertEquals(1, found.size());
        assertEquals(standIns().router.sn, found.get(0).getGwSn());
    }
}
