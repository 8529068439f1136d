/*
 * Checks UserService against the cloud: registering, logging in, changing and resetting passwords,
 * and sessions being invalidated. Codes that the cloud "sends" are read back with
 * cloud.sentCheckCode, so each flow runs without a phone. Every test uses a fresh number from
 * newPhone, so tests do not share accounts.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.UserLoginEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** Register, log in, log out, change and reset password, through ServiceFactory's UserService. */
public class UserServiceTest extends StandInTestCase {

    private final UserService users = ServiceFactory.getUserService();

    /**
     * Returns the Reply without waiting, so each caller chooses between success() and failure().
     * The device id is the same for every login.
     */
    private Reply logIn(String phone, String password) {
        Reply reply = new Reply();
        users.login(phone, password, "device-1", reply);
        return reply;
    }

    @Test
    public void anAccountThatRegistersLogsIn() throws Exception {
        String phone = newPhone();
        signUp(phone, "secret1");

        UserLoginEntity login = logIn(phone, "secret1").success();

        assertEquals(phone, login.getUserName());
        assertFalse(login.getAccessToken().isEmpty());
        // getLoginStatus is state the service keeps after a successful login.
        assertEquals(UserLoginEnum.USER_LOGIN_SUCCESS, users.getLoginStatus());
    }

    @Test
    public void logInRefusesAnUnknownAccountAndAWrongPassword() throws Exception {
        String phone = newPhone();
        // Before signing up, the number is unknown (RET_30001). After signing up, a wrong password
        // gives RET_30003.
        assertEquals(RetCodeEnum.RET_30001, logIn(phone, "secret1").failure());

        signUp(phone, "secret1");
        assertEquals(RetCodeEnum.RET_30003, logIn(phone, "secret2").failure());
    }

    @Test
    public void registeringNeedsTheCodeSentToANewNumber() throws Exception {
        String phone = newPhone();
        Reply code = new Reply();
        users.getAuthCode(phone, "register", code);
        code.success();
        Reply wrongCode = new Reply();
        // Prefixing "x" guarantees the code differs from the one sent.
        users.register(phone, "secret1", phone, "x" + standIns().cloud.sentCheckCode(phone), "1", "1", "1", wrongCode);
        assertEquals(RetCodeEnum.RET_AUTHCODE_ERROR, wrongCode.failure());

        // The failed register left the number free, so signUp can still use it. It asks for a
        // fresh code.
        signUp(phone, "secret1");
        Reply again = new Reply();
        users.getAuthCode(phone, "register", again);
        // Once registered, the number cannot get another register code.
        assertEquals(RetCodeEnum.RET_30002, again.failure());
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsIn() throws Exception {
        String phone = newPhone();
        String token = signUp(phone, "secret1");
        Reply wrongOld = new Reply();
        // A wrong old password is refused with the same code as a wrong login password.
        users.updatePassword(token, "secret9", "secret2", wrongOld);
        assertEquals(RetCodeEnum.RET_30003, wrongOld.failure());

        Reply changed = new Reply();
        users.updatePassword(token, "secret1", "secret2", changed);
        changed.success();

        // After the change, the old password no longer logs in and the new one does.
        assertEquals(RetCodeEnum.RET_30003, logIn(phone, "secret1").failure());
        logIn(phone, "secret2").success();
    }

    @Test
    public void aResetPasswordNeedsTheCodeSentToTheNumber() throws Exception {
        String phone = newPhone();
        Reply unknown = new Reply();
        // A reset code is refused for a number that has no account.
        users.getAuthCode(phone, "resetPassword", unknown);
        assertEquals(RetCodeEnum.RET_30001, unknown.failure());
        signUp(phone, "secret1");

        Reply code = new Reply();
        users.getAuthCode(phone, "resetPassword", code);
        code.success();
        Reply reset = new Reply();
        users.resetPassword(phone, "secret3", standIns().cloud.sentCheckCode(phone), reset);
        reset.success();

        logIn(phone, "secret3").success();
    }

    @Test
    public void aLoggedOutSessionIsRefused() throws Exception {
        String phone = newPhone();
        String token = signUp(phone, "secret1");
        // Logging in again must issue a different token. The test then expects the earlier token
        // to be refused with RET_10002.
        String newer = logIn(phone, "secret1").<UserLoginEntity>success().getAccessToken();
        assertNotEquals(token, newer);
        Reply replaced = new Reply();
        users.updatePassword(token, "secret1", "secret2", replaced);
        assertEquals(RetCodeEnum.RET_10002, replaced.failure());

        Reply loggedOut = new Reply();
        // Deleting the bound push token with the newer session acts as the logout here. After
        // that, this token is refused as well.
        ServiceFactory.getMessageService().deleteBoundToken(newer, "push-token", "1", loggedOut);
        loggedOut.success();

        Reply refused = new Reply();
        users.updatePassword(newer, "secret1", "secret2", refused);
        assertEquals(RetCodeEnum.RET_10002, refused.failure());
    }
}
