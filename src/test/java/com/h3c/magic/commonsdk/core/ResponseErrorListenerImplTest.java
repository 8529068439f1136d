/*
 * Sends failed requests through the app's shared RxErrorHandler, subscribed as presenters
 * subscribe, and checks each outcome. A control-password error posts a switch-home event and a
 * device-data toast, while code 137 posts a wake-dialog event with no toast. Code 10002 marks the
 * user logged out, and an unknown code shows the general return-code message.
 */
package com.h3c.magic.commonsdk.core;

import android.app.Application;
import android.os.Looper;

import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonsdk.R;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** How a failed request ends, through the app's error handler as the presenters subscribe to it. */
public class ResponseErrorListenerImplTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onSwitchToHome only after the test registers with the default EventBus; the
     * subscriber tag must match the tag the events are posted with.
     */
    private final List<SwitchToHomeEvent> homeEvents = new ArrayList<>();

    @Subscriber(tag = "SwitchToHomeEvent")
    public void onSwitchToHome(SwitchToHomeEvent event) {
        homeEvents.add(event);
    }

    private void fail(Throwable error) {
        // Observable.error calls onError at once, and ErrorHandleSubscriber hands the error to the
        // app's handler; onNext stays empty because this observable never emits.
        Observable.error(error).subscribe(new ErrorHandleSubscriber<Object>(
                ArmsUtils.obtainAppComponentFromContext(app).rxErrorHandler()) {
            @Override
            public void onNext(Object o) {
            }
        });
        // Runs whatever the handler posted to the main looper, such as toasts or events, before
        // the assertions look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceErrorsSendTheAppHomeOrAskToWakeTheDevice() {
        EventBus.getDefault().register(this);

        fail(new GlobalErrorThrowable(RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode()));
        assertEquals(1, homeEvents.size());
        assertTrue(homeEvents.get(0).switchToHome);
        assertEquals(app.getString(R.string.commonsdk_device_data_err), ShadowToast.getTextOfLatestToast());

        // Cleared so the null check below can only see a toast from the second failure.
        ShadowToast.reset();
        fail(new GlobalErrorThrowable(RetCodeEnum.RET_137.getRetCode()));
        assertEquals(2, homeEvents.size());
        assertTrue(homeEvents.get(1).showWakeDialog);
        assertFalse(homeEvents.get(1).switchToHome);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aSessionTakenOverElsewhereLogsTheUserOutAndOtherCodesShowTheGeneralMessage() {
        fail(new GlobalErrorThrowable(RetCodeEnum.RET_10002.getRetCode()));
        assertTrue(DataHelper.getBooleanSF(app, "is_user_logout"));

        fail(new GlobalErrorThrowable(987654));
        assertEquals(app.getString(R.string.commonsdk_retcode_err), ShadowToast.getTextOfLatestToast());
    }
}
