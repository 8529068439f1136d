/*
 * Exercises AccessUserService against a signed-up account. A MAC reported for the account's bound
 * router shows in that router's list until cleared, and an account without that router is refused
 * the list. Each call is handed a Reply whose success or failure the test then reads.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.AccessUserIconEntity;
import com.h3c.app.sdk.entity.CommonListEntity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the app reports of the devices on a bound router, through ServiceFactory's AccessUserService. */
public class AccessUserServiceTest extends StandInTestCase {

    private final AccessUserService accessUsers = ServiceFactory.getAccessUserService();

    @Test
    public void aReportedDeviceIsListedUntilCleared() throws Exception {
        String token = signUpWithRouter();
        String sn = standIns().router.sn;
        // The suffix runs from 0 to 99, giving for example AA:BB:CC:37, so repeated runs are
        // likely to use a different MAC.
        String mac = "AA:BB:CC:" + System.nanoTime() % 100;
        Reply reported = new Reply();
        accessUsers.queryAccessUserIcon(token, "Acme", "android", mac, sn, reported);
        reported.success();

        Reply listed = new Reply();
        accessUsers.getAccessUserIcons(token, sn, listed);
        assertTrue(macs(listed.<CommonListEntity<AccessUserIconEntity>>success()).contains(mac));

        Reply cleared = new Reply();
        accessUsers.clearAccessUserIcons(token, sn, Collections.singletonList(mac), cleared);
        cleared.success();
        Reply after = new Reply();
        accessUsers.getAccessUserIcons(token, sn, after);
        // Listing again after the clear must no longer include the reported MAC.
        assertTrue(!macs(after.<CommonListEntity<AccessUserIconEntity>>success()).contains(mac));
    }

    @Test
    public void theDevicesOfARouterNotBoundAreRefused() throws Exception {
        String token = signUp(newPhone(), "secret1");
        Reply listed = new Reply();
        accessUsers.getAccessUserIcons(token, standIns().router.sn, listed);
        // The new account has no router bound, and listing the router's devices fails with
        // RET_50002.
        assertEquals(RetCodeEnum.RET_50002, listed.failure());
    }

    /**
     * Collects the mac of each icon, in list order.
     */
    private static java.util.List<String> macs(CommonListEntity<AccessUserIconEntity> icons) {
        java.util.List<String> macs = new java.util.ArrayList<String>();
        for (AccessUserIconEntity icon : icons.getList()) {
            macs.add(icon.mac);
        }
        return macs;
    }
}
