/*
 * Follows a router shared by its administrator with an invited account, through the sharing pages.
 * invitedGuest acts as the administrator: it binds the router, walks from the sharing page through
 * the permission and invite pages, and returns the new account. sharedWithAGuest then signs that
 * account in, accepts the invitation from its records and reopens the sharing page. The tests
 * build on these two helpers for accepting, taking over, giving back and withdrawing. tab, holds
 * and sharedRouter read the sharing page's two lists: by fragment class, by the entity class of
 * their items, and by the first row once it carries a delete button.
 */
package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.HomeTabTest;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.fragment.HomePageFragment;
import com.h3c.magic.commonres.dialog.InviteDeviceDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.h3c.magic.login.mvp.ui.activity.DevicePermissionMgrAty;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIAddConfirmActivity;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIAddUserActivity;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIRecordsActivity;
import com.h3c.magic.login.mvp.ui.activity.ShareSetActivity;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;
import com.h3c.magic.login.mvp.ui.activity.SmartDevPwdErrFragment;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetAcceptDeviceFragment;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetManageDeviceFragment;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Sharing a router: its administrator invites an account from the router's permission page; the account accepts on
 * its invitation records and finds the router among the routers shared with it; with the router's admin password it
 * takes over its administration; giving it back takes it off that list.
 */
public class ShareTest extends LoginTestCase {

    /** The list of the sharing page's tab (0: routers it administers, 1: routers shared with it). */
    private static RecyclerView tab(ShareSetActivity page, Class<? extends Fragment> tab) {
        // Fragments are matched by class, not by position or tag. Both tabs use a list with the
        // same id, rv_adminset_device, so the fragment decides which list is returned.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rv_adminset_device);
            }
        }
        // null when no fragment of that class is attached to the page.
        return null;
    }

    /** Whether the list shows a router of this kind (administered or shared). */
    private static boolean holds(RecyclerView list, Class<?> router) {
        // Reads the adapter's items rather than its views, so the answer doesn't depend on what
        // has been laid out. Any adapter other than a MultiTypeAdapter throws ClassCastException
        // here.
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (router.isInstance(item)) {
                return true;
            }
        }
        return false;
    }

    /** The row of the router shared with the account, once it stands in the list in place of the empty row. */
    private static View sharedRouter(RecyclerView accepted) throws Exception {
        // A one-element array lets the lambda hand the row out, because a local variable it
        // captured would have to be effectively final.
        View[] row = new View[1];
        await(() -> {
            // Row 0 is taken only once a ShareAcceptDevEntity is among the items. Before that,
            // position 0 holds the empty row.
            RecyclerView.ViewHolder holder = holds(accepted, ShareAcceptDevEntity.class) ? accepted.findViewHolderForAdapterPosition(0) : null;
            row[0] = holder == null ? null : holder.itemView;
            // A row without item_delete is not yet the router's row, so the condition stays false.
            return row[0] != null && row[0].findViewById(R.id.item_delete) != null;
        });
        return row[0];
    }

    /** The administrator of the router invites a new account (password guest1) from its permission page; its phone. */
    private static String invitedGuest() throws Exception {
        // The account is created before the administrator signs in. Its password is guest1, which
        // the later sign-ins use.
        String guest = account("guest1");
        signedIn();
        bindRouter();

        ShareSetActivity share = open(ARouter.getInstance().build("/login/ShareSetActivity"), ShareSetActivity.class);
        // Row 0 of the administered list is the router bound just before.
        row(share.findViewById(R.id.rv_adminset_device), 0).performClick();
        // Each page is built from the intent that opened returns for it from the page before. The
        // chain runs from the sharing page to permissions, then add user, then confirm.
        DevicePermissionMgrAty permissions = Robolectric.buildActivity(DevicePermissionMgrAty.class,
                opened(share, DevicePermissionMgrAty.class)).setup().get();
        click(permissions, R.id.tv_invite_btn);
        ShareInviteIAddUserActivity add = Robolectric.buildActivity(ShareInviteIAddUserActivity.class,
                opened(permissions, ShareInviteIAddUserActivity.class)).setup().get();
        type(add, R.id.ed_magic_account, guest);
        click(add, R.id.tv_add_submit);
        ShareInviteIAddConfirmActivity confirm = Robolectric.buildActivity(ShareInviteIAddConfirmActivity.class,
                opened(add, ShareInviteIAddConfirmActivity.class)).setup().get();
        // The confirm page shows the invited phone before the invitation is sent.
        assertEquals(guest, ((TextView) confirm.findViewById(R.id.tv_invite_user_phone)).getText().toString());
        click(confirm, R.id.tv_invite_add_btn);
        // Waiting for the confirm page to finish makes sure the invitation is sent before the
        // guest signs in.
        await(confirm::isFinishing);
        return guest;
    }

    /** The administrator invites a new account to its router, the account accepts: its sharing page, signed in. */
    private static ShareSetActivity sharedWithAGuest() throws Exception {
        String guest = invitedGuest();
        // the guest signs in on this phone (the login page, as the app opens it)
        opened(signIn(open(ARouter.getInstance().build("/login/UserLoginActivity"), UserLoginActivity.class),
                guest, "guest1"), MainActivity2.class);
        // This is the guest's own sharing page, and its header_save_iv button leads to the
        // invitation records.
        ShareSetActivity guestShare = open(ARouter.getInstance().build("/login/ShareSetActivity"), ShareSetActivity.class);
        click(guestShare, R.id.header_save_iv);
        ShareInviteIRecordsActivity records = Robolectric.buildActivity(ShareInviteIRecordsActivity.class,
                opened(guestShare, ShareInviteIRecordsActivity.class)).setup().get();
        // Row 0 is the invitation just sent to this new account.
        TextView accept = row(records.findViewById(R.id.rv_share_records), 0).findViewById(R.id.item_right_text);
        assertEquals("Accept", accept.getText().toString()); // the button of an invitation not yet accepted
        accept.performClick();

        // A newly opened sharing page, so its lists load after the acceptance.
        return open(ARouter.getInstance().build("/login/ShareSetActivity"), ShareSetActivity.class);
    }

    @Test
    public void anInvitedAccountAcceptsTheRouter() throws Exception {
        RecyclerView accepted = tab(sharedWithAGuest(), ShareSetAcceptDeviceFragment.class);
        // The title is read only once sharedRouter has returned the router's row, never from the
        // empty row.
        assertEquals("Router", ((TextView) sharedRouter(accepted).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void theGuestsMainPageOffersTheInvitationAndAcceptingListsTheRouter() throws Exception {
        String guest = invitedGuest();
        opened(signIn(open(ARouter.getInstance().build("/login/UserLoginActivity"), UserLoginActivity.class),
                guest, "guest1"), MainActivity2.class);
        // MainActivity2 is built again with no intent, as a fresh main page. The invitation dialog
        // is expected on it without any click.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        InviteDeviceDialog invite = dialog(main, InviteDeviceDialog.class);
        // On this dialog the router's name is in the hint of item_name, not in its text.
        assertEquals("Router", ((TextView) invite.getView().findViewById(R.id.item_name)).getHint().toString());
        // OK accepts the invitation from the dialog itself, without going through the records
        // page.
        invite.getView().findViewById(R.id.dialog_ok).performClick();
        // the home page lists the router shared with the guest
        RecyclerView devices = main.getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getName())
                .getView().findViewById(R.id.dev_recycler);
        // The home page fragment is found by its class name used as a tag, and the Router row
        // appears once the acceptance has been loaded.
        await(() -> HomeTabTest.rowNamed(devices, R.id.item_name, "Router") != null);
    }

    @Test
    public void theGuestTakesOverTheRouterWithItsAdminPassword() throws Exception {
        ShareSetActivity shared = sharedWithAGuest();
        RecyclerView accepted = tab(shared, ShareSetAcceptDeviceFragment.class);
        // item_upgrade on the shared row starts the takeover. A YesOrNoDialog2 confirms it, and
        // then a password dialog takes the router's admin password.
        sharedRouter(accepted).findViewById(R.id.item_upgrade).performClick();
        dialog(shared, YesOrNoDialog2.class).getView().findViewById(R.id.dialog_ok).performClick();
        SmartDevPwdErrFragment check = dialog(shared, SmartDevPwdErrFragment.class);
        ((EditText) check.getView().findViewById(R.id.pubic_et_pwddialog_pwd)).setText(standIns.router.adminPassword());
        check.getView().findViewById(R.id.public_btn_pwddialog_commit).performClick();

        RecyclerView administered = tab(shared, ShareSetManageDeviceFragment.class);
        // The wait ends only when both hold: the router is among the administered items and no
        // shared item is left, meaning it moved from one tab to the other.
        await(() -> holds(administered, ShareMamageDevEntity.class) && !holds(accepted, ShareAcceptDevEntity.class));
    }

    @Test
    public void theGuestGivesTheRouterBack() throws Exception {
        ShareSetActivity shared = sharedWithAGuest();
        RecyclerView accepted = tab(shared, ShareSetAcceptDeviceFragment.class);
        // item_delete on the shared row gives the router back, after a confirmation dialog.
        sharedRouter(accepted).findViewById(R.id.item_delete).performClick();
        dialog(shared, YesOrNoDialog2.class).getView().findViewById(R.id.dialog_ok).performClick();
        await(() -> !holds(accepted, ShareAcceptDevEntity.class));
    }

    @Test
    public void theAdministratorWithdrawsAnInvitationNotYetAccepted() throws Exception {
        String guest = invitedGuest();
        // The row masks the phone, keeping its first three characters and everything from the
        // eighth on. For 12345678901 that gives "Account 123****8901".
        String account = "Account " + guest.substring(0, 3) + "****" + guest.substring(7); // as the row masks it
        // Still signed in as the administrator, who opens the router's permission page again.
        ShareSetActivity share = open(ARouter.getInstance().build("/login/ShareSetActivity"), ShareSetActivity.class);
        row(share.findViewById(R.id.rv_adminset_device), 0).performClick();
        DevicePermissionMgrAty permissions = Robolectric.buildActivity(DevicePermissionMgrAty.class,
                opened(share, DevicePermissionMgrAty.class)).setup().get();
        RecyclerView users = permissions.findViewById(R.id.rv_devpermission_admin);
        // The invited account is found by its masked hint text, and the wait covers the time the
        // list takes to load.
        await(() -> HomeTabTest.rowNamed(users, R.id.item_title_hint, account) != null);
        View invited = HomeTabTest.rowNamed(users, R.id.item_title_hint, account);
        // "Not accepted" marks an invitation the guest hasn't answered yet, and that row is the
        // one withdrawn.
        assertEquals("Not accepted", ((TextView) invited.findViewById(R.id.item_right_text)).getText().toString());
        invited.findViewById(R.id.item_delete).performClick();
        dialog(permissions, YesOrNoDialog2.class).getView().findViewById(R.id.dialog_ok).performClick();
        // The row is gone once the withdrawal is through.
        await(() -> HomeTabTest.rowNamed(users, R.id.item_title_hint, account) == null);
    }

    @Test
    public void theInvitePageOpenedWithoutARouterCloses() throws Exception {
        signedIn();
        // Built with no intent, and so with no router, the page is already finishing once setup
        // returns.
        assertTrue(Robolectric.buildActivity(ShareInviteIAddUserActivity.class).setup().get().isFinishing());
    }
}
