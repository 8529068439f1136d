package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.AppTestCase;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.activity.SplashActivity;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitActivity;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.ui.activity.LocalDeviceDiscoverActivity;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;
import com.jess.arms.utils.DataHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandIns;

/** Login's tests: the stand-ins on loopback, waiting for the app's asynchronous answers, a signed-in account. */
public abstract class LoginTestCase extends AppTestCase {

    protected static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start();
    }

    /**
     * Runs the main looper until the condition holds (the servers answer on other threads); a search of the local
     * network answers after 5 s, or up to 10 s when an earlier search still holds its port.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the latest toast shows this text. */
    protected static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper for a second, for answers that come with nothing to wait for. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the EditText with this id, or into the first one inside it (password and code views). */
    protected static void type(Activity activity, int id, String text) {
        edit(activity.findViewById(id)).setText(text);
    }

    private static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the page the activity opens next (passing over the wait page of its loading) and returns its intent. */
    protected static Intent opened(Activity from, Class<?> expected) throws Exception {
        await(() -> {
            Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
            if (next != null && WaitActivity.class.getName().equals(next.getComponent().getClassName())) {
                Shadows.shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the image picker the page opens and answers it with a small JPEG of that name, as a user picking a photo would. */
    protected static void pickPhoto(Activity page, String name) throws Exception {
        Intent picker = opened(page, ImageGridActivity.class);
        File photo = new File(page.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(photo.getPath()));
        Shadows.shadowOf(page).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
    }

    /** A new account, signed in on the login page until the app goes on to its main page; its phone. */
    protected static String signedIn() throws Exception {
        String phone = account("secret1");
        opened(signIn(phone, "secret1"), MainActivity2.class);
        return phone;
    }

    /** The discovery page once it lists the router; a search that overlapped an earlier page's (on the same port) finds nothing, so it is opened again. */
    private static LocalDeviceDiscoverActivity discovered() throws Exception {
        for (int tries = 1; ; tries++) {
            LocalDeviceDiscoverActivity page = open(ARouter.getInstance().build("/login/LocalDeviceDiscoverActivity")
                    .withBoolean("isUserLogin", true), LocalDeviceDiscoverActivity.class);
            ListView list = page.findViewById(R.id.login_lv_devdis_devs);
            View none = page.findViewById(R.id.login_rl_devdis_err);
            await(() -> list.getAdapter().getCount() > 0 || none.getVisibility() == View.VISIBLE);
            if (list.getAdapter().getCount() > 0 || tries == 3) {
                return page;
            }
        }
    }

    /**
     * Adds the router found on the local network to the signed-in account, as the discovery page does (the router
     * listed, its admin password entered); returns the page once the router is the current device and in the bound list.
     */
    protected static LocalDeviceDiscoverActivity bindRouter() throws Exception {
        LocalDeviceDiscoverActivity page = discovered();
        ListView list = page.findViewById(R.id.login_lv_devdis_devs);
        list.getAdapter().getView(0, null, list).performClick();
        enterDevicePassword(page, standIns.router.adminPassword());
        DeviceInfoService devices = ARouter.getInstance().navigation(DeviceInfoService.class);
        await(() -> devices.getCurrentDeviceInfo() != null && standIns.router.sn.equals(devices.getCurrentDeviceInfo().getGwSn()));
        // the app's main page loads the bound list again after a bind
        UserInfoService users = ARouter.getInstance().navigation(UserInfoService.class);
        devices.loadBindedList(users.getUserInfo().getToken(), users.getUserInfo().getUserSystemId(), page,
                new DeviceInfoService.BindedListCallback() {
                    public void onBindedListLoaded(List<BindedDeviceInfo> list) {
                    }

                    public void onBindedListError(int code, String description) {
                    }
                });
        await(() -> !devices.queryBindedDevices(page).isEmpty());
        return page;
    }

    /** Follows a route the way the app's pages do and starts the page it leads to. */
    protected static <T extends Activity> T open(Postcard route, Class<T> page) {
        route.navigation(RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Waits for the list's row at this position and returns its view. */
    protected static View row(RecyclerView list, int position) throws Exception {
        View[] row = new View[1];
        await(() -> {
            RecyclerView.ViewHolder holder = list.getAdapter().getItemCount() > position ? list.findViewHolderForAdapterPosition(position) : null;
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    /** Waits for a dialog of this type over the page and returns it, shown. */
    protected static <T extends Fragment> T dialog(FragmentActivity page, Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        await(() -> {
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) found.add(type.cast(fragment));
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Waits for the device password dialog over the page and commits this password in it. */
    protected static void enterDevicePassword(FragmentActivity page, String password) throws Exception {
        LoginDeviceDialog dialog = dialog(page, LoginDeviceDialog.class);
        ((EditText) dialog.getView().findViewById(R.id.pubic_et_pwddialog_pwd)).setText(password);
        dialog.getView().findViewById(R.id.public_btn_pwddialog_commit).performClick();
    }

    /** A phone number no other test has used (the stand-ins keep their accounts while the JVM runs). */
    protected static String newPhone() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** A cloud account made the way the register screens make it (check code sent by SMS, then register); its phone. */
    protected static String account(final String password) throws Exception {
        final String phone = newPhone();
        final AtomicReference<Object> reply = new AtomicReference<>();
        ServiceFactory.getUserService().getAuthCode(phone, "register", callback(reply));
        await(() -> reply.get() != null);
        reply.set(null);
        ServiceFactory.getUserService().register(phone, password, phone, standIns.cloud.sentCheckCode(phone),
                "0", "", "android", callback(reply));
        await(() -> reply.get() != null);
        assertTrue(String.valueOf(reply.get()), reply.get() instanceof CallResultEntity);
        return phone;
    }

    /** The app's start with no stored account: SplashActivity (agreement accepted) opens the login page. */
    protected static UserLoginActivity loginPage() {
        DataHelper.setBooleanSF(RuntimeEnvironment.getApplication(), "KEY_USER_AGREEMENT_FLAG_V2", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
    }

    /** Signs in on the login page, as the user does; returns the page. */
    protected static UserLoginActivity signIn(String phone, String password) throws Exception {
        return signIn(loginPage(), phone, password);
    }

    protected static UserLoginActivity signIn(UserLoginActivity page, String phone, String password) throws Exception {
        type(page, R.id.login_et_login_phone, phone);
        type(page, R.id.login_pe_login_key, password);
        ((CheckBox) page.findViewById(R.id.login_cb_user_agreement)).setChecked(true);
        click(page, R.id.login_btn_login_login);
        return page;
    }

    private static ISDKCallBack callback(final AtomicReference<Object> reply) {
        return new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                reply.set(retCode);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                reply.set(result == null ? new CallResultEntity() : result);
            }
        };
    }
}
