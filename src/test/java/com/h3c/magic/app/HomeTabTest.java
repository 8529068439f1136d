/*
 * Drives the app's home tab end to end under Robolectric. Each test signs in through the inherited
 * LoginTestCase helpers, usually binds a router, builds MainActivity2, then works the
 * HomePageFragment's views. It checks the result on screen or in the state held by standIns.cloud,
 * standIns.router or standIns.doorlock. The static helpers home, rowNamed and awaitInRoom find
 * views and rows by resource id and shown text, and MeTabTest also calls light and rowNamed. Most
 * checks go through await with a condition, because the page's views keep changing after setup()
 * returns. Values found inside those lambdas are passed out through one-element arrays, as lambdas
 * can capture only effectively final locals.
 */
package com.h3c.magic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.activity.SplashActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.h3c.magic.app.mvp.ui.dialog.RoomSelcetDialog;
import com.h3c.magic.app.mvp.ui.dialog.WakeDialog;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.app.mvp.ui.fragment.DeviceFragment;
import com.h3c.magic.app.mvp.ui.fragment.HomePageFragment;
import com.h3c.magic.app.mvp.ui.fragment.RoomFragment;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonsdk.callback.ItemTouchHelper;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.ResponseErrorListenerImpl;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.login.app.AppLifecyclesImpl;
import com.h3c.magic.login.mvp.ui.activity.RoomManageActivity;
import com.h3c.magic.smartdev.DoorlockAddTest;
import com.jess.arms.utils.DataHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIns;

/** The home tab: the news head, the bound routers, pull to refresh, the room chooser, a room's devices. */
public class HomeTabTest extends LoginTestCase {

    /**
     * Searches only inside the HomePageFragment, found by its class name used as the fragment tag.
     * It throws a NullPointerException if that fragment is not added or has no view yet, so every
     * caller uses it after setup() has returned.
     */
    private static View home(MainActivity2 main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getName()).getView().findViewById(id);
    }

    @Test
    public void theNewsHeadShowsTheCloudsHeadlines() throws Exception {
        // The headline is published before sign-in and before MainActivity2 is built, so it is
        // already in place when the page is created.
        standIns.cloud.publishNews("Faster Wi-Fi at home", null);
        signedIn();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ViewGroup flipper = (ViewGroup) home(main, R.id.head_news_flipper);
        // The flipper is filled after setup() returns, so the test waits for its first child
        // instead of reading it at once.
        await(() -> flipper.getChildCount() > 0);
        assertEquals("Faster Wi-Fi at home", ((TextView) flipper.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, home(main, R.id.ll_head_news).getVisibility());
    }

    /** A signed-in account with the router bound, where a one-key switch of this name (on) has joined; its port. */
    static int light(String name) throws Exception {
        signedIn();
        bindRouter();
        // The one changer starts with status 2. aSwitchInARoomIsTurnedOffAtTheRouter waits for
        // this same field to read 1 after the switch is tapped.
        JsonObject on = JsonParser.parseString("{\"changers\":[{\"name\":\"\",\"status\":2}]}").getAsJsonObject();
        // The 8 passed here is the same first argument later given to standIns.router.device to
        // read the device back. The returned portNum is the key callers look for in
        // DeviceInfoService's device map.
        return standIns.router.join(8, name, on).get("portNum").getAsInt();
    }

    /** The row whose text view of this id shows the name, scrolled into view; null when no row shows it. */
    public static View rowNamed(RecyclerView list, int textId, String name) {
        // Each position is scrolled to and the main looper idled so the RecyclerView lays that row
        // out, because findViewHolderForAdapterPosition returns null for rows that are not laid
        // out. A null list returns null at once, and the first matching row wins. After a miss the
        // list is left scrolled to its last position.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView text = row == null ? null : row.itemView.findViewById(textId);
            if (text != null && name.equals(text.getText().toString())) {
                return row.itemView;
            }
        }
        return null;
    }

    /** Waits until the home page's tab of this room lists the device of this name. */
    public static void awaitInRoom(MainActivity2 main, String room, String device) throws Exception {
        ViewPager tabs = (ViewPager) home(main, R.id.home_view_pager);
        // Holds the index the lambda finds; -1 means no tab has matched yet.
        int[] tab = {-1};
        await(() -> {
            for (int i = 0; tabs.getAdapter() != null && i < tabs.getAdapter().getCount(); i++) {
                // Every tab is checked on each try, so if two tabs share a title the later one is
                // kept.
                tab[0] = room.equals(String.valueOf(tabs.getAdapter().getPageTitle(i))) ? i : tab[0];
            }
            // Index 0 never counts, so only a later tab can match; the page at 0 is the page of
            // all devices, as aSwitchInARoomIsTurnedOffAtTheRouter notes.
            return tab[0] > 0;
        });
        tabs.setCurrentItem(tab[0]);
        Fragment page = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(tab[0]);
        // rowNamed scrolls through the whole room list on each try, so a device lower down is
        // still found.
        await(() -> page.getView() != null && rowNamed(page.getView().findViewById(R.id.room_recycler), R.id.item_name, device) != null);
    }

    @Test
    public void aSwitchInARoomIsTurnedOffAtTheRouter() throws Exception {
        // The name carries the tail of a number from newPhone, starting at index 7. rowNamed can
        // then tell this light apart from other tests' lights whenever those numbers differ.
        String name = "Light " + newPhone().substring(7);
        int port = light(name);
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        DeviceInfoService devices = ARouter.getInstance().navigation(DeviceInfoService.class);
        // The home page is searched only after DeviceInfoService's map holds the port that light
        // returned.
        await(() -> devices.getDeviceMap() != null && devices.getDeviceMap().containsKey(port));
        // the default room's page, after the page of all devices
        ViewPager pages = (ViewPager) home(main, R.id.home_view_pager);
        // A count above 1 means at least one room page exists beside the all-devices page at index
        // 0.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        pages.setCurrentItem(1);
        View[] light = new View[1];
        await(() -> {
            // Every RoomFragment among the home page's child fragments is searched, not just the
            // current item. A later match overwrites an earlier one.
            for (Fragment page : main.getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getName())
                    .getChildFragmentManager().getFragments()) {
                View row = page instanceof RoomFragment && page.getView() != null
                        ? rowNamed(page.getView().findViewById(R.id.room_recycler), R.id.item_name, name) : null;
                // the light, once the router's state (on) has reached its row
                if (row != null && ((CompoundButton) row.findViewById(R.id.item_switch1)).isChecked()) {
                    light[0] = row;
                }
            }
            return light[0] != null;
        });
        // The tap goes to the row's own first switch. The result is read from standIns.router, not
        // from the screen.
        light[0].findViewById(R.id.item_switch1).performClick();
        await(() -> standIns.router.device(8, port).getAsJsonObject("attributeStatus").getAsJsonArray("changers")
                .get(0).getAsJsonObject().get("status").getAsInt() == 1);
    }

    /** The home page's room chooser, opened by its button once the router's rooms have loaded. */
    private static RoomSelcetDialog roomChooser(MainActivity2 main) throws Exception {
        // The click is made only once the button is visible. The wait that follows scans the home
        // page's child fragments for a RoomSelcetDialog that has a view and keeps the last one
        // found.
        View rooms = home(main, R.id.rl_show_room_list);
        await(() -> rooms.getVisibility() == View.VISIBLE);
        rooms.performClick();
        RoomSelcetDialog[] shown = new RoomSelcetDialog[1];
        await(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getName())
                    .getChildFragmentManager().getFragments()) {
                shown[0] = fragment instanceof RoomSelcetDialog && fragment.getView() != null ? (RoomSelcetDialog) fragment : shown[0];
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    @Test
    public void theRoomChooserOpensTheChosenRoomsPage() throws Exception {
        signedIn();
        bindRouter();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RoomSelcetDialog chooser = roomChooser(main);
        assertEquals(main.getString(R.string.app_room_list), ((TextView) chooser.getView().findViewById(R.id.room_title)).getText().toString());
        ViewGroup roomTags = chooser.getView().findViewById(R.id.room_flowlayout);
        // after "+ new room": the default room
        assertEquals(main.getString(R.string.room_default), ((TextView) ((ViewGroup) roomTags.getChildAt(1)).getChildAt(0)).getText().toString());
        roomTags.getChildAt(1).performClick();
        // Picking the first room selects pager page 1, because page 0 is the page of all devices.
        assertEquals(1, ((ViewPager) home(main, R.id.home_view_pager)).getCurrentItem());
    }

    @Test
    public void aRoomMadeFromTheRoomChooserShowsAsATab() throws Exception {
        String name = "Study" + newPhone().substring(7);
        signedIn();
        bindRouter();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // "+ new room", the first of the rooms
        ((ViewGroup) roomChooser(main).getView().findViewById(R.id.room_flowlayout)).getChildAt(0).performClick();
        // opened yields the Intent that MainActivity2 started, and buildActivity is given it, so
        // the room page gets the extras the main page put in.
        RoomManageActivity room = Robolectric.buildActivity(RoomManageActivity.class, opened(main, RoomManageActivity.class)).setup().get();
        // the page's title (beside its save button) fits a new room as well as one renamed
        assertEquals("Room name and devices", ((TextView) ((ViewGroup) room.findViewById(R.id.tv_room_save).getParent()).getChildAt(1)).getText().toString());
        click(room, R.id.ll_room_name);
        EditorDialog editor = dialog(room, EditorDialog.class);
        ((EditText) editor.getView().findViewById(R.id.dialog_edit)).setText(name);
        editor.getView().findViewById(R.id.dialog_ok).performClick();
        // The name is set through the editor dialog before saving. The pager is only read after
        // the room page is finishing.
        click(room, R.id.tv_room_save);
        await(room::isFinishing);
        ViewPager tabs = (ViewPager) home(main, R.id.home_view_pager);
        // The new room is expected as the last tab. String.valueOf turns the CharSequence title
        // into a String, turning a null title into the text "null".
        await(() -> name.equals(String.valueOf(tabs.getAdapter().getPageTitle(tabs.getAdapter().getCount() - 1))));
    }

    /** The names the home page's device list shows, in its order. */
    private static List<String> deviceNames(RecyclerView devices) {
        // Unlike rowNamed, this collects every laid-out row that has an item_name view. Rows
        // without one are skipped, so the list can be shorter than the adapter's count.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
            devices.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = devices.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.item_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void devicesDraggedIntoAnotherOrderShowInItAfterARefresh() throws Exception {
        signedIn();
        bindRouter();
        // Pairing is started on standIns.doorlock before DoorlockAddTest.addLock. The home list
        // then holds both the router and the lock.
        standIns.doorlock.startPairing();
        DoorlockAddTest.addLock();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RecyclerView devices = (RecyclerView) home(main, R.id.dev_recycler);
        // Both names must be present before the order is checked. The first two entries must then
        // be Router followed by Door lock.
        await(() -> deviceNames(devices).containsAll(Arrays.asList("Router", "Door lock")));
        assertEquals(Arrays.asList("Router", "Door lock"), deviceNames(devices).subList(0, 2));
        // a long press starts the sorting: the list holds the router and the lock alone
        rowNamed(devices, R.id.item_name, "Router").performLongClick();
        await(() -> devices.getAdapter().getItemCount() == 2);
        // the router dragged onto the lock's place and dropped, through the page's own drag handler
        Field handler = DeviceFragment.class.getDeclaredField("touchCallback");
        // touchCallback is a private field of DeviceFragment read by reflection. If it is renamed,
        // getDeclaredField throws NoSuchFieldException.
        handler.setAccessible(true);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getName())
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DeviceFragment).findFirst().get();
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) handler.get(page);
        // The router's holder is taken before the move so the same holder is both dragged and
        // released.
        RecyclerView.ViewHolder router = devices.findViewHolderForAdapterPosition(0);
        // onMove moves position 0 onto position 1, and clearView ends the drag the way a drop
        // would.
        drag.onMove(devices, router, devices.findViewHolderForAdapterPosition(1));
        drag.clearView(devices, router);
        // move_router_finish ends the sorting. The list must then show the lock first.
        home(main, R.id.move_router_finish).performClick();
        assertEquals(Arrays.asList("Door lock", "Router"), deviceNames(devices).subList(0, 2));
        // the cloud keeps the order: a home page that has no list of its own at hand shows it again
        settle();
        // settle runs first so the new order is sent before the entry stored under this key is
        // removed through DataHelper. The second MainActivity2 is then built without it.
        DataHelper.removeSF(main, "device_binded_lsit");
        MainActivity2 again = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RecyclerView shown = (RecyclerView) home(again, R.id.dev_recycler);
        await(() -> deviceNames(shown).containsAll(Arrays.asList("Router", "Door lock")));
        assertEquals(Arrays.asList("Door lock", "Router"), deviceNames(shown).subList(0, 2));
    }

    @Test
    public void pullingDownListsARouterBoundSince() throws Exception {
        signedIn();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The main page is built and settled before bindRouter, so its first load has no router.
        // Only the pull-down can bring the router in.
        settle();
        bindRouter();
        View refresh = home(main, R.id.home_srl_room_dev_refresh);
        long now = SystemClock.uptimeMillis();
        // A synthetic gesture on the refresh layout: down at y 10, a move to y 400 after 50 ms,
        // then up there at 100 ms, which is a 390-pixel downward drag at x 100. All three events
        // share the down time now, as events of one gesture must.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        RecyclerView devices = (RecyclerView) home(main, R.id.dev_recycler);
        await(() -> {
            // Only rows already laid out are checked, with no scrolling. The lambda is true only
            // when the Router row exists and both views are GONE; otherwise it returns false and
            // await keeps trying.
            for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = devices.findViewHolderForAdapterPosition(i);
                TextView name = row == null ? null : row.itemView.findViewById(R.id.item_name);
                if (name != null && "Router".equals(name.getText().toString())) {
                    // online, and with no switch of its own
                    return row.itemView.findViewById(R.id.item_tv_offline).getVisibility() == View.GONE
                            && row.itemView.findViewById(R.id.item_switch).getVisibility() == View.GONE;
                }
            }
            return false;
        });
    }

    @Test
    public void aRouterOfflineAtTheCloudShowsOfflineAndDoesNotOpen() throws Exception {
        signedIn();
        bindRouter();
        standIns.cloud.setOnline(standIns.router, false);
        // The try starts right after the router is set offline, so the finally always sets it back
        // online. Later tests that use the same standIns.router then see it online.
        try {
            // the app starts again (its search of the network not run yet) while the cloud has the router offline
            restartLogin();
            // After restartLogin, AppLifecyclesImpl.onCreate is run by hand on the Robolectric
            // application before the splash screen is built.
            new AppLifecyclesImpl().onCreate(RuntimeEnvironment.getApplication());
            // opened is asked for the MainActivity2 that the splash screen started. The main page
            // is then built on its own.
            opened(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity2.class);
            MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
            RecyclerView devices = (RecyclerView) home(main, R.id.dev_recycler);
            View[] router = new View[1];
            // The assignment inside the condition keeps the found row for the checks after await.
            await(() -> (router[0] = rowNamed(devices, R.id.item_name, "Router")) != null);
            assertEquals(View.VISIBLE, router[0].findViewById(R.id.item_tv_offline).getVisibility());
            router[0].performClick();
            // The tap must show the device_offline toast rather than open the router.
            awaitToast(main.getString(R.string.device_offline));
        } finally {
            standIns.cloud.setOnline(standIns.router, true);
        }
    }

    @Test
    public void onlineHelpFromTheHeadHandsOnThePhoneWhenAllowed() throws Exception {
        // Only the prefix of the final URL is checked: this address plus the added appType and
        // userName2 parameters, not the value after userName2=.
        standIns.cloud.publishOnlineService("http://" + StandIns.HOST + "/help?lang=en");
        signedIn();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // no router bound: nothing to choose, the phone number may be handed on: allowed here
        home(main, R.id.btn_device_service).performClick();
        // The id comes from com.h3c.magic.commonres.R, the package of YesOrNoDialog2, not from the
        // app's own R.
        dialog(main, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        String help = opened(main, LoadUrlActivity.class).getStringExtra("url");
        assertTrue(help, help.startsWith("http://" + StandIns.HOST + "/help?lang=en&appType=2&userName2="));
    }

    @Test
    public void wakeUpOverTheHomePageWakesTheRouter() throws Exception {
        signedIn();
        bindRouter();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RecyclerView devices = (RecyclerView) home(main, R.id.dev_recycler);
        View[] router = new View[1];
        await(() -> (router[0] = rowNamed(devices, R.id.item_name, "Router")) != null);
        // The router row is tapped first. The error is then fed straight to a new
        // ResponseErrorListenerImpl with main as its context, with no network reply involved.
        router[0].performClick();
        // the router answers that it sleeps (137) while the home page is still in front
        new ResponseErrorListenerImpl().handleResponseError(main, new GlobalErrorThrowable(RetCodeEnum.RET_137.getRetCode()));
        WakeDialog wake = dialog(main, WakeDialog.class);
        wake.getView().findViewById(R.id.dialog_ok).performClick();
        // The wake request is read back from flags standIns.router recorded. The gateway serial
        // must equal the router's sn, deviceStatus must be "1", and the dialog must no longer be
        // added.
        await(() -> standIns.router.sn.equals(standIns.router.flag("changedevicestatus.gwSn")));
        assertEquals("1", standIns.router.flag("changedevicestatus.deviceStatus"));
        assertFalse(wake.isAdded());
    }
}
