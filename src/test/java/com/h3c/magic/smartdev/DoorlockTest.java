/*
 * Exercises a door lock that has already been added, by driving its pages under Robolectric. Each
 * test starts with lockAdded, which signs in a new account, puts the lock into pairing and runs
 * DoorlockAddTest.addLock, keeping the lock's serial number. lockPage then finds the "Door lock"
 * item on the home page and builds DoorlockMainActivity from the intent that the tap started.
 * Events on the lock, such as enrolling a key or opening the door with one, go through
 * standIns.doorlock before the page that should show them is built. Later pages are built from the
 * intents that earlier taps recorded, so each step relies on the navigation before it.
 */
package com.h3c.magic.smartdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorLockCreatPwdActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorLockPwdShareActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockMainActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockTempPwdActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockUserAddEditActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockUserMgrActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockVersionActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.DoorKeySelectDialog;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.DoorKeySetAliasDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.DoorlockStandIn;

/**
 * An added door lock: a user is added on its user page and given a key enrolled at the lock, an opening with it is
 * listed on its page; a temporary password is made (a bad note refused), listed, shared and deleted; its version
 * is checked.
 */
public class DoorlockTest extends LoginTestCase {

    @Test
    public void aUserIsAddedAndATemporaryPasswordMade() throws Exception {
        // The serial number is needed later to open the user page directly with a gwSn extra.
        String lock = lockAdded();
        DoorlockMainActivity main = lockPage();
        assertEquals("Door lock", ((TextView) main.findViewById(R.id.header_title)).getText().toString());

        click(main, R.id.tv_user_mgr);
        DoorlockUserMgrActivity users = Robolectric.buildActivity(DoorlockUserMgrActivity.class,
                opened(main, DoorlockUserMgrActivity.class)).setup().get();
        TextView empty = users.findViewById(R.id.tv_doorlock_empty_or_err);
        // The empty-state text appears only once the user list has loaded with no users, so the
        // test waits for it.
        await(() -> users.getString(R.string.doorlock_key_not_exist).equals(empty.getText().toString()));
        click(users, R.id.header_right);
        DoorlockUserAddEditActivity add = Robolectric.buildActivity(DoorlockUserAddEditActivity.class,
                opened(users, DoorlockUserAddEditActivity.class)).setup().get();
        click(add, R.id.tv_lockuser_name);
        EditorDialog name = dialog(add, EditorDialog.class);
        // The dialog's editText field is set directly, and then its OK button commits the name.
        name.editText.setText("Anna");
        name.getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        TextView shown = add.findViewById(R.id.tv_lockuser_name);
        await(() -> "Anna".equals(shown.getText().toString()));
        // a fingerprint enrolled at the lock is picked for her
        standIns.doorlock.enrollKey(2);
        // The key must be enrolled before the picker opens so that the picker's list contains it.
        click(add, R.id.ll_doorlock_selpwd);
        DoorKeySelectDialog keys = dialog(add, DoorKeySelectDialog.class);
        ListView picker = keys.getView().findViewById(com.h3c.magic.commonres.R.id.public_lv_listview);
        // With no layout pass, the ListView has no child views until populateItems creates them,
        // and getChildAt(0) would return null.
        shadowOf(picker).populateItems();
        picker.getChildAt(0).performClick();
        keys.getView().findViewById(com.h3c.magic.commonres.R.id.public_tv_ok).performClick();
        // The add page finishes after the user is saved; waiting for that means the user list
        // built next already includes Anna.
        await(add::isFinishing);

        // The user page is built straight from an intent carrying gwSn, without going through the
        // lock's page.
        DoorlockUserMgrActivity again = Robolectric.buildActivity(DoorlockUserMgrActivity.class,
                new Intent().putExtra("gwSn", lock)).setup().get();
        RecyclerView list = again.findViewById(R.id.rv_doorlock_usermgr);
        assertEquals("Anna", ((TextView) row(list, 0).findViewById(R.id.tv_usermgr_name)).getText().toString());
        // trim drops any whitespace around the key names the row shows.
        assertEquals("Fingerprint1", ((TextView) row(list, 0).findViewById(R.id.tv_usermgr_keys)).getText().toString().trim());

        settle(); // the lock's information (what it can do) has come
        click(main, R.id.tv_temp_pwd);
        DoorLockCreatPwdActivity create = Robolectric.buildActivity(DoorLockCreatPwdActivity.class,
                opened(main, DoorLockCreatPwdActivity.class)).setup().get();
        ((EditText) create.findViewById(R.id.smartdev_et_mark)).setText("for the cleaner!");
        click(create, R.id.smartdev_btn_create);
        // The note containing spaces and "!" must be refused with the mark_illegal toast; the
        // plain word set next is accepted.
        assertEquals(create.getString(R.string.mark_illegal), ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.smartdev_et_mark)).setText("cleaner");
        click(create, R.id.smartdev_btn_create);
        TextView password = create.findViewById(R.id.smartdev_tv_pwd);
        // The password comes back asynchronously and must be exactly eight digits.
        await(() -> password.getText().toString().matches("\\d{8}"));
        // The validity period is shown as a range joined by "~".
        assertTrue(((TextView) create.findViewById(R.id.smartdev_tv_time)).getText().toString().contains("~"));
    }

    @Test
    public void aKeyWithNoUserIsNamedForANewUserWhoseOpeningIsLogged() throws Exception {
        String lock = lockAdded();
        // The key is enrolled before the user page is built, so the first row is a key with no
        // user, labelled with the doorlock_set_alias text.
        standIns.doorlock.enrollKey(2);
        DoorlockUserMgrActivity users = Robolectric.buildActivity(DoorlockUserMgrActivity.class,
                new Intent().putExtra("gwSn", lock)).setup().get();
        View key = row(users.findViewById(R.id.rv_doorlock_usermgr), 0);
        TextView alias = key.findViewById(R.id.tv_usermgr_name);
        assertEquals(users.getString(R.string.doorlock_set_alias), alias.getText().toString());
        // the word is on the row that is tapped
        assertEquals(key.findViewById(R.id.rl_usermgr_item), alias.getParent());
        // The row's container is what takes the tap, which is why the check above compares the
        // label's parent with it.
        key.findViewById(R.id.rl_usermgr_item).performClick();
        DoorKeySetAliasDialog name = dialog(users, DoorKeySetAliasDialog.class);
        ((EditText) name.getView().findViewById(R.id.et_setalias_name)).setText("Bob");
        name.getView().findViewById(R.id.btn_setalias_save).performClick();
        // the list reloads: the key is Bob's
        RecyclerView list = users.findViewById(R.id.rv_doorlock_usermgr);
        await(() -> "Bob".equals(((TextView) row(list, 0).findViewById(R.id.tv_usermgr_name)).getText().toString()));
        assertEquals("Fingerprint1", ((TextView) row(list, 0).findViewById(R.id.tv_usermgr_keys)).getText().toString().trim());

        // he opens the door with it: the lock's page lists the opening, its time (to the minute) and who opened it
        standIns.doorlock.openWithKey(1);
        // The lock's page is built after openWithKey, so its log loads with the opening already in
        // it.
        View log = row(lockPage().findViewById(R.id.rv_doorlock_log), 0);
        // The time has a four-digit year, then month, day, hours and minutes, with no seconds.
        assertTrue(((TextView) log.findViewById(R.id.item_tv_date)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The entry starts with the user's name followed by "<".
        assertTrue(((TextView) log.findViewById(R.id.item_tv_alias)).getText().toString().startsWith("Bob<"));
    }

    @Test
    public void aTemporaryPasswordIsListedSharedAndDeletedAndTheVersionChecked() throws Exception {
        lockAdded();
        DoorlockMainActivity main = lockPage();
        settle(); // the lock's information (what it can do) has come
        click(main, R.id.tv_temp_pwd);
        DoorLockCreatPwdActivity create = Robolectric.buildActivity(DoorLockCreatPwdActivity.class,
                opened(main, DoorLockCreatPwdActivity.class)).setup().get();
        // No note is entered here; a password is still made, unlike with the refused note in the
        // other test.
        click(create, R.id.smartdev_btn_create);
        TextView password = create.findViewById(R.id.smartdev_tv_pwd);
        await(() -> password.getText().toString().matches("\\d{8}"));

        click(create, R.id.smartdev_tv_list);
        DoorlockTempPwdActivity list = Robolectric.buildActivity(DoorlockTempPwdActivity.class,
                opened(create, DoorlockTempPwdActivity.class)).setup().get();
        View row = row(list.findViewById(R.id.rv_doorlock_temppwd), 0);
        assertEquals(password.getText().toString(), ((TextView) row.findViewById(R.id.tv_pwd)).getText().toString());
        // The same row view is used again below for its delete button after the share page has
        // been built.
        row.findViewById(R.id.ll_temppwd_item).performClick();
        DoorLockPwdShareActivity share = Robolectric.buildActivity(DoorLockPwdShareActivity.class,
                opened(list, DoorLockPwdShareActivity.class)).setup().get();
        assertEquals(password.getText().toString(), ((TextView) share.findViewById(R.id.smartdev_tv_pwd)).getText().toString());
        row.findViewById(R.id.item_delete).performClick();
        dialog(list, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        TextView empty = list.findViewById(R.id.tv_doorlock_empty_or_err);
        // Once the deletion is confirmed, the list shows its empty text in place of the row.
        await(() -> list.getString(R.string.doorlock_temppwd_not_exist1).equals(empty.getText().toString()));

        click(main, R.id.header_right);
        // The header's menu is a PopupWindow, reached through the application shadow's latest
        // popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu item whose id is menu_temp_pwd_list is the one this test expects to open the
        // version page.
        menu.getContentView().findViewById(R.id.menu_temp_pwd_list).performClick();
        DoorlockVersionActivity version = Robolectric.buildActivity(DoorlockVersionActivity.class,
                opened(main, DoorlockVersionActivity.class)).setup().get();
        // the versions the lock reported when it registered
        assertEquals(DoorlockStandIn.FIRMWARE, ((TextView) version.findViewById(R.id.versionck_tv_version)).getText().toString());
        assertEquals(DoorlockStandIn.MCU, ((TextView) version.findViewById(R.id.versionck_tv_mcuversion)).getText().toString());
        click(version, R.id.versionck_btn_check);
        // A check that finds nothing newer shows a YesOrNoDialog2 titled is_newest_version.
        YesOrNoDialog2 newest = dialog(version, YesOrNoDialog2.class);
        assertEquals(version.getString(R.string.is_newest_version),
                ((TextView) newest.getView().findViewById(com.h3c.magic.commonres.R.id.dialog_title)).getText().toString());
        // With no newer version, the badge next to the version stays empty.
        assertEquals("", ((TextView) version.findViewById(R.id.versionck_tv_version_badge)).getText().toString());
    }

    /** A new account that has added a lock; the lock's serial number. */
    private static String lockAdded() throws Exception {
        signedIn();
        // startPairing must come before addLock, which waits for a lock in pairing mode; it
        // returns the lock's serial number.
        String lock = standIns.doorlock.startPairing();
        DoorlockAddTest.addLock();
        return lock;
    }

    /** The lock's page, opened from its item (a lock, not a router) on the home page. */
    private static DoorlockMainActivity lockPage() throws Exception {
        // A fresh home page is built so that its device list includes the lock just added.
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RecyclerView devices = home.findViewById(R.id.dev_recycler);
        View[] lock = new View[1];
        await(() -> {
            // Only the children currently laid out are scanned; items without an item_name view
            // are skipped, and the loop stops at the first "Door lock" item.
            for (int i = 0; i < devices.getChildCount() && lock[0] == null; i++) {
                View item = devices.getChildAt(i);
                TextView name = item.findViewById(R.id.item_name);
                lock[0] = name != null && "Door lock".equals(name.getText().toString()) ? item : null;
            }
            return lock[0] != null;
        });
        lock[0].performClick();
        // The tap starts the lock's page through the application, so the intent is read from the
        // application's shadow and not the home activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoorlockMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DoorlockMainActivity.class, intent).setup().get();
    }
}
