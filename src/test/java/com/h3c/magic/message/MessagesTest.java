package com.h3c.magic.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.app.sdk.entity.SystemMsg;
import com.h3c.app.sdk.entity.UnreadMsgCount;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.message.app.LoadSystemMsgActivity2;
import com.h3c.magic.message.app.MipushActivity;
import com.h3c.magic.message.mvp.model.bean.Message;
import com.h3c.magic.message.mvp.model.business.MessageBl;
import com.h3c.magic.message.mvp.ui.activity.DeviceMessageActivity;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The message pages, opened from the home page's message button or a tap on a pushed message. */
public class MessagesTest extends LoginTestCase {

    @Test
    public void theHomePageOpensTheMessagesAndTheSystemOnesAreThenRead() throws Exception {
        signedIn();
        bindRouter();
        // a lamp joins the router: the router tells the cloud, which keeps it as a device message
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + standIns.router.port() + "/ihomers/app/deviceJoin")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"appliances\":{\"eleType\":1,\"portNum\":5,\"name\":\"Lamp\"}}"))
                .build()).execute().close();
        // the bind and the lamp: a system message and a device message, both unread
        assertEquals(1, unread().getSysMsgCount());
        assertTrue(unread().getWarnMsgCount() > 0);

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        settle();
        main.findViewById(com.h3c.android.h3cmagic.R.id.btn_msg).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        RecyclerView system = page.findViewById(R.id.rv_message_sysfrag);
        View first = row(system, 0);
        // a title and a body of its own, as the cloud made them from the bind
        assertEquals("Router bound", ((TextView) first.findViewById(R.id.tv_messagesys_title)).getText().toString());
        assertEquals("Router " + standIns.router.sn + " was bound to your account",
                ((TextView) first.findViewById(R.id.tv_messagesys_content)).getText().toString());
        await(() -> unread().getSysMsgCount() == 0);
        // deleted, it is gone from the cloud too: the emptied list reloads empty
        first.findViewById(R.id.item_delete).performClick();
        dialog(page, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        await(() -> system.getAdapter().getItemCount() == 0);
        settle();
        assertEquals(0, system.getAdapter().getItemCount());

        page.findViewById(R.id.message_ll_devtitle).performClick();
        RecyclerView devices = page.findViewById(R.id.rv_message_devfrag);
        // the router's newest message, in words the cloud made from what the router pushed
        assertEquals("Lamp joined the router", ((TextView) row(devices, 0).findViewById(R.id.si_hint)).getText().toString());
        row(devices, 0).findViewById(R.id.si_layoutRoot).performClick();
        next = shadowOf(page).getNextStartedActivity();
        DeviceMessageActivity device = Robolectric.buildActivity(DeviceMessageActivity.class, next).setup().get();
        RecyclerView messages = device.findViewById(R.id.rv_message_devfrag);
        // the router's messages, newest first under the day's heading
        TextView lamp = row(messages, 1).findViewById(R.id.item_tv_message);
        assertEquals("Lamp joined the router", lamp.getText().toString());
        // a device joining is logged, not an alert: the alerts are empty, the log has it
        click(device, R.id.btn_message_alert);
        await(() -> device.findViewById(R.id.rl_message_nodata).getVisibility() == View.VISIBLE);
        click(device, R.id.btn_message_log);
        await(() -> messages.getAdapter().getItemCount() > 1);
        assertEquals("Lamp joined the router", ((TextView) row(messages, 1).findViewById(R.id.item_tv_message)).getText().toString());
        // read once shown: the home page's message button shows no unread mark
        assertEquals(0, unread().getWarnMsgCount());
    }

    @Test
    public void clearingARoutersMessagesLeavesNoDeviceWithMessages() throws Exception {
        signedIn();
        bindRouter();
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + standIns.router.port() + "/ihomers/app/deviceJoin")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"appliances\":{\"eleType\":1,\"portNum\":5,\"name\":\"Lamp\"}}"))
                .build()).execute().close();
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
        page.findViewById(R.id.message_ll_devtitle).performClick();
        RecyclerView devices = page.findViewById(R.id.rv_message_devfrag);
        row(devices, 0).findViewById(R.id.item_delete).performClick();
        dialog(page, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        View tab = page.getSupportFragmentManager().getFragments().get(1).getView(); // the devices tab, the system one has the same ids
        await(() -> tab.findViewById(R.id.rl_message_nodata).getVisibility() == View.VISIBLE);
        assertEquals("No device has messages", ((TextView) tab.findViewById(R.id.tv_message_nodata)).getText().toString());
    }

    @Test
    public void aTapOnAPushedSystemMessageOpensItsPageAndReadsIt() throws Exception {
        signedIn();
        bindRouter();
        AtomicReference<SystemMsg> bound = new AtomicReference<>();
        new MessageBl().querySystemMsgs(token(), 0, 15, new Callback<Message>() {
            public void onResponse(Response<Message> response) {
                bound.set(response.getBody().getSystemMsgs().get(0));
            }

            public void onFailure(RetCodeEnum code, String text) {
            }
        });
        await(() -> bound.get() != null);

        // the push service hands the tap to the click handler the message module set at the start
        UMessage pushed = new UMessage();
        pushed.clickOrDismiss = true;
        pushed.title = "Router bound";
        pushed.custom = "{\"msgKind\":\"1\",\"uniqueId\":\"" + bound.get().getUniqueId() + "\",\"detailUrl\":\"https://127.0.0.1/notice\"}";
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, pushed);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadSystemMsgActivity2.class.getName(), opened.getComponent().getClassName());
        LoadSystemMsgActivity2 page = Robolectric.buildActivity(LoadSystemMsgActivity2.class, opened).setup().get();
        assertEquals("https://127.0.0.1/notice", page.url);
        assertEquals("Router bound", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        await(() -> unread().getSysMsgCount() == 0);
    }

    /** A phone maker's push channel opens MipushActivity with the message; its page opens the same way. */
    @Test
    public void aMessageFromAPushChannelOpensItsPage() throws Exception {
        signedIn();
        String body = "{\"body\":{\"title\":\"News\",\"custom\":\"{\\\"msgKind\\\":\\\"1\\\",\\\"detailUrl\\\":\\\"https://127.0.0.1/news\\\"}\"}}";
        Robolectric.buildActivity(MipushActivity.class, new Intent().putExtra("body", body)).setup();
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadSystemMsgActivity2.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://127.0.0.1/news", opened.getStringExtra("url"));
        assertEquals("News", opened.getStringExtra("title"));
    }

    private static String token() {
        return ARouter.getInstance().navigation(UserInfoService.class).getUserInfo().getToken();
    }

    /** The unread counts behind the home page's unread mark (the MessageService provider asks MessageBl). */
    private static UnreadMsgCount unread() throws Exception {
        AtomicReference<Message> count = new AtomicReference<>();
        new MessageBl().getUnreadMsgCount(token(), new Callback<Message>() {
            public void onResponse(Response<Message> response) {
                count.set(response.getBody());
            }

            public void onFailure(RetCodeEnum code, String text) {
            }
        });
        await(() -> count.get() != null);
        return count.get().getUnreadCount();
    }
}
