package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.GatewayEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

import static org.junit.Assert.assertEquals;

/** ServiceFactory's SearchDeviceService finds the router that answers its probe. */
public class SearchDeviceServiceTest extends StandInTestCase {

    @Test
    public void theRouterAnswersTheSearch() throws Exception {
        List<GatewayEntity> found = new ArrayList<GatewayEntity>();
        Reply done = new Reply();
        ServiceFactory.getSearchDeviceService().searchDeviceWithTimeout(found, 2000, StandIns.HOST, done);
        done.success();

        assertEquals(1, found.size());
        assertEquals(standIns().router.sn, found.get(0).getGwSn());
        assertEquals(StandIns.HOST, found.get(0).getGwLanIp());
    }

    @Test
    public void aSecondSearchStartedDuringTheFirstFindsTheRouter() throws Exception {
        Reply first = new Reply();
        ServiceFactory.getSearchDeviceService().searchDeviceWithTimeout(new ArrayList<GatewayEntity>(), 2000, StandIns.HOST, first);
        List<GatewayEntity> found = new ArrayList<GatewayEntity>();
        Reply second = new Reply();
        ServiceFactory.getSearchDeviceService().searchDeviceWithTimeout(found, 2000, StandIns.HOST, second);
        first.success();
        second.success();

        assertEquals(1, found.size());
        assertEquals(standIns().router.sn, found.get(0).getGwSn());
    }
}
