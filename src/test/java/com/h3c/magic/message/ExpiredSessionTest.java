package com.h3c.magic.message;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A signed-in user whose session the cloud has ended (the account signed in on another phone) is
 * sent to the login page by the app's error handler, and the login page logs out through the
 * message module's provider (/message/service/MessageService).
 */
public class ExpiredSessionTest extends LoginTestCase {

    @Test
    public void anEndedSessionLogsOutThroughTheMessageService() throws Exception {
        String phone = signedIn();
        Application app = RuntimeEnvironment.getApplication();
        // the device-message tab the user picked last: the message module forgets it at a log-out
        DataHelper.setIntergerSF(app, "lasted_msg_type", 1);

        AtomicBoolean elsewhere = new AtomicBoolean();
        ServiceFactory.getUserService().login(phone, "secret1", "another-phone", new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                elsewhere.set(true);
            }
        });
        await(elsewhere::get);

        // the home page's message button; the page's first request is refused
        open(ARouter.getInstance().build("/message/MessageActivity"), MessageActivity.class);
        Intent login = null;
        while (login == null) {
            await(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            login = UserLoginActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        }
        assertTrue(login.getBooleanExtra("isUserLogout", false));

        Robolectric.buildActivity(UserLoginActivity.class, login).setup();
        await(() -> !app.getSharedPreferences("config", Context.MODE_PRIVATE).contains("lasted_msg_type"));
        assertNull(DataHelper.getDeviceData(app, "last_user"));
    }
}
