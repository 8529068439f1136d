/*
 * Drives the router's room list through adding, renaming and deleting one room, then checks each
 * change again on a newly opened list; a last test checks that RoomInfo counts as one room per id.
 * save acts for the room edit page: it finds the page that the list started for a result, fills it
 * in, saves it and hands the result back by hand. position reads the titles of the rows that have
 * been laid out.
 */
package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.login.mvp.ui.activity.RoomListActivity;
import com.h3c.magic.login.mvp.ui.activity.RoomManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

/** The router's rooms: one is added, renamed and deleted on the room pages, and the router keeps each change. */
public class RoomManageTest extends LoginTestCase {

    /** Names the room on the room page, saves it and hands the page's result back to the list. */
    private static void save(RoomListActivity rooms, String name) throws Exception {
        // The list may start other activities before the room page, so intents started for a
        // result are taken in order until one targets RoomManageActivity. When none is left, null
        // comes back and the loop throws on it.
        ShadowActivity.IntentForResult started = shadowOf(rooms).getNextStartedActivityForResult();
        while (!RoomManageActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(rooms).getNextStartedActivityForResult();
        }
        // The room page is built from the very intent the list sent, so it gets the same extras
        // whether it was opened to add a room or to edit one.
        RoomManageActivity room = Robolectric.buildActivity(RoomManageActivity.class, started.intent).setup().get();
        click(room, R.id.ll_room_name);
        // The name is typed into the editor dialog and confirmed there before the page's save
        // button is clicked.
        EditorDialog editor = dialog(room, EditorDialog.class);
        ((EditText) editor.getView().findViewById(R.id.dialog_edit)).setText(name);
        editor.getView().findViewById(R.id.dialog_ok).performClick();
        click(room, R.id.tv_room_save);
        await(room::isFinishing);
        // The result code is read only after the page is finishing. RESULT_OK means the save went
        // through.
        assertEquals(Activity.RESULT_OK, shadowOf(room).getResultCode());
        // Robolectric doesn't pass results between activities by itself, so the list's result
        // handling is fed the same intent and RESULT_OK, with no data.
        shadowOf(rooms).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    /** The position of the room of this name in the list, -1 when it isn't there. */
    private static int position(RecyclerView list, String name) {
        // Only rows that the RecyclerView has laid out have a view holder. Positions without one
        // are skipped, so a room scrolled off screen reads as absent.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && name.equals(((TextView) row.itemView.findViewById(R.id.si_title)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The room list of the router as a newly opened room page reads it. */
    private static RecyclerView roomsOfTheRouter() throws Exception {
        // A second list page opened for the same router serial, so its rows come from a new load
        // and not from the first page's adapter.
        RoomListActivity rooms = open(ARouter.getInstance().build("/login/RoomListActivity")
                .withString("gwSn", standIns.router.sn), RoomListActivity.class);
        settle();
        return rooms.findViewById(R.id.rv_roomlist);
    }

    @Test
    public void addsRenamesAndDeletesARoom() throws Exception {
        signedIn();
        bindRouter();
        RoomListActivity rooms = open(ARouter.getInstance().build("/login/RoomListActivity")
                .withString("gwSn", standIns.router.sn), RoomListActivity.class);
        RecyclerView list = rooms.findViewById(R.id.rv_roomlist);

        // The add button leads to the room page that save then finds and fills in.
        click(rooms, R.id.room_add_btn);
        save(rooms, "Kitchen");
        // Each step waits for its row before using its position, since position returns -1 until
        // the list has refreshed, and row would then get -1.
        await(() -> position(list, "Kitchen") >= 0);

        // Clicking item_si on the Kitchen row opens the room page again, this time on that room,
        // and save renames it to Pantry.
        row(list, position(list, "Kitchen")).findViewById(R.id.item_si).performClick();
        save(rooms, "Pantry");
        await(() -> position(list, "Pantry") >= 0);
        // The rename is checked again on a newly opened list, so it must have reached the router
        // and not only this page.
        assertTrue(position(roomsOfTheRouter(), "Pantry") >= 0);

        // Deleting asks for confirmation in a YesOrNoDialog2, and the row goes away only after its
        // OK is clicked.
        row(list, position(list, "Pantry")).findViewById(R.id.item_delete).performClick();
        dialog(rooms, YesOrNoDialog2.class).getView().findViewById(R.id.dialog_ok).performClick();
        await(() -> position(list, "Pantry") < 0);
        // -1 on a new list shows that the deletion holds there too.
        assertEquals(-1, position(roomsOfTheRouter(), "Pantry"));
    }

    /** A set keeps one room per id, whatever name each copy carries. */
    @Test
    public void aRoomIsOneRoomWhateverItsName() {
        Set<RoomInfo> rooms = new HashSet<>();
        // Two RoomInfo with id 3 but different names count as one element, and a RoomInfo built
        // from the id alone is found, so equals and hashCode must depend on the id only.
        rooms.add(new RoomInfo(3, "Kitchen"));
        rooms.add(new RoomInfo(3, "Pantry"));
        assertTrue(rooms.contains(new RoomInfo(3)));
        assertEquals(1, rooms.size());
    }
}
