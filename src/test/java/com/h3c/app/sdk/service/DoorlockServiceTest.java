/*
 * Checks DoorlockService against the cloud. A user added for a bound router appears as the last
 * listed user with the same id, and adding the same name again fails with RET_DOORUSER_EXIST. An
 * account that has not bound the router is refused with RET_50002.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Door lock users kept by the cloud for a bound router, through ServiceFactory's DoorlockService. */
public class DoorlockServiceTest extends StandInTestCase {

    private final DoorlockService locks = ServiceFactory.getDoorlockService();

    @Test
    public void anAddedUserIsListedOnce() throws Exception {
        String token = signUpWithRouter();
        // A name unique to this run keeps the first add from colliding with users left by earlier
        // tests.
        String name = "user" + System.nanoTime();
        Reply added = new Reply();
        locks.addDoorlockUser(token, standIns().router.sn, name, added);
        DoorlockUserInfo user = added.success();

        Reply listed = new Reply();
        locks.getDoorlockUsers(token, standIns().router.sn, listed);
        CommonListEntity<DoorlockUserInfo> users = listed.success();
        // Checking the last entry relies on the list keeping insertion order.
        DoorlockUserInfo last = users.getList().get(users.getList().size() - 1);
        assertEquals(name, last.getUserName());
        assertEquals(user.getUserId(), last.getUserId());

        Reply again = new Reply();
        locks.addDoorlockUser(token, standIns().router.sn, name, again);
        assertEquals(RetCodeEnum.RET_DOORUSER_EXIST, again.failure());
    }

    @Test
    public void theLockOfARouterNotBoundIsRefused() throws Exception {
        // Registered but not bound to the router.
        String token = signUp(newPhone(), "secret1");
        Reply listed = new Reply();
        locks.getDoorlockUsers(token, standIns().router.sn, listed);
        assertEquals(RetCodeEnum.RET_50002, listed.failure());
    }
}
