/*
 * Checks how CapabilityUtil reads capability positions from a DeviceInfoEntity's route and
 * interface blocks. Set bits inside the available range read as on. Anything past that range, or
 * with no block or no device, reads as off. Interface capabilities also depend on the
 * communication version.
 */
package com.h3c.magic.login.component.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.h3c.app.sdk.entity.GwInterfaceCapability;
import com.h3c.app.sdk.entity.GwRouteCapability;
import com.h3c.magic.login.component.service.CapabilityUtil.CapabilityInterfaceEnum;
import com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import org.junit.Test;

/** The router's capability words, as the capability services read them: position n is bit (n-1)%32 of word (n-1)/32+1. */
public class CapabilityUtilTest {

    /**
     * Builds a device with only a route block, three capability words and their available-bit
     * count; no interface block is set.
     */
    private static DeviceInfoEntity router(int availableBits, int word01, int word02, int word03) {
        GwRouteCapability route = new GwRouteCapability();
        route.setRouteAvailableBits(availableBits);
        route.setRouteCapability01(word01);
        route.setRouteCapability02(word02);
        route.setRouteCapability03(word03);
        DeviceInfoEntity device = new DeviceInfoEntity();
        device.setGwRouteCapability(route);
        return device;
    }

    @Test
    public void eachPositionIsReadFromItsWordAndBit() {
        // By the rule: 1<<31 in word 1 is position 32; in word 2, bit 0 is 33 and bit 16 is 49; 1
        // in word 3 is 65. Positions 31, 64 and 66 map to bit 30 of word 1, bit 31 of word 2 and
        // bit 1 of word 3, all clear.
        DeviceInfoEntity device = router(96, 1 << 31, 1 | 1 << 16, 1);
        assertTrue(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.GBOOST_CHINA, device));                  // 32
        assertTrue(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.ACCESS_USER_SPEED_LIMIT_DOWN, device));  // 33
        assertTrue(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.SMART_DEVICE_MANAGE, device));           // 49
        assertTrue(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.WIFI_MODE_BANDWIDTH, device));           // 65
        assertFalse(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.GBOOST_FANGYOU, device));               // 31
        assertFalse(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.CHANNEL_QUALITY, device));              // 64
        assertFalse(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.WIFI_ENCRYPTION, device));              // 66
    }

    @Test
    public void positionsBeyondTheAvailableBitsOrWithoutABlockAreOff() {
        // Position 65's bit is set, but 64 available bits end before it, so it reads as off.
        assertFalse(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.WIFI_MODE_BANDWIDTH, router(64, 0, 0, 1)));
        assertFalse(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.WAN, router(0, 1, 0, 0)));
        // A device without a route block, and a null device, both read as off rather than failing.
        assertFalse(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.WAN, new DeviceInfoEntity()));
        assertFalse(CapabilityUtil.hasRouterCapability(CapabilityRouterEnum.WAN, (DeviceInfoEntity) null));
    }

    @Test
    public void aRouterOfCommunicationVersion1HasNoInterfaceCapabilities() {
        GwInterfaceCapability interfaces = new GwInterfaceCapability();
        interfaces.setInterfaceAvailableBits(2);
        interfaces.setInterfaceCapability01(1);
        DeviceInfoEntity device = new DeviceInfoEntity();
        device.setGwInterfaceCapability(interfaces);
        // With only bit 0 set and two available bits, version 1 hides ACCESS_USERS and version 2
        // shows it, while ACCESS_USER_CTRL stays off.
        device.setGwCommVersion(1);
        assertFalse(CapabilityUtil.hasInterfaceCapability(CapabilityInterfaceEnum.ACCESS_USERS, device));
        device.setGwCommVersion(2);
        assertTrue(CapabilityUtil.hasInterfaceCapability(CapabilityInterfaceEnum.ACCESS_USERS, device));
        assertFalse(CapabilityUtil.hasInterfaceCapability(CapabilityInterfaceEnum.ACCESS_USER_CTRL, device));
    }
}
