/*
 * Exercises the Me tab of MainActivity2 and the pages its rows open: account details, router and
 * smart-device lists, online help, background, phone binding and merging, name, photo, password,
 * suggestions, cache, sharing and account deletion. Each test signs in and opens the tab through
 * meTab. It then follows each tap by asking opened for the Intent of the next page and building
 * that page from it. Results are checked on screen or in the account, router or suggestion state
 * held by standIns. The helpers meTab, me, function, accountPage and checkCode locate views and
 * run shared steps, and HomeTabTest.light and rowNamed are reused for smart devices.
 */
package com.h3c.magic.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.activity.AccountDelActivity;
import com.h3c.magic.app.mvp.ui.activity.AccountPasswordActivity;
import com.h3c.magic.app.mvp.ui.activity.BackgroundActivity;
import com.h3c.magic.app.mvp.ui.activity.DeviceManagerActivity;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.activity.ShareAppActivity;
import com.h3c.magic.app.mvp.ui.activity.SmartDevManagerActivity;
import com.h3c.magic.app.mvp.ui.activity.SuggestReportActivity;
import com.h3c.magic.app.mvp.ui.activity.UserBindPhoneActivity;
import com.h3c.magic.app.mvp.ui.activity.UserEditActivity;
import com.h3c.magic.app.mvp.ui.dialog.AfterSaleDeviceChoiceDialog;
import com.h3c.magic.app.mvp.ui.fragment.MyFragment;
import com.h3c.magic.app.mvp.ui.view.SelectItemUserEdit;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.login.mvp.ui.activity.CheckCodeActivity;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandIns;

/** The Me tab and the screens of its rows, for a signed-in account. */
public class MeTabTest extends LoginTestCase {

    /** The main page after a login, switched to its Me tab by the bottom menu. */
    static MainActivity2 meTab() throws Exception {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // After setup the bottom menu item is clicked and the MyFragment tag awaited, since me()
        // needs that fragment to have a view.
        click(main, R.id.bottom_my_ll);
        await(() -> main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()) != null);
        return main;
    }

    /** The view with this id on the Me tab (the home tab has views of the same ids). */
    static View me(MainActivity2 main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView().findViewById(id);
    }

    /** Taps the Me tab's function with this title. */
    static void function(MainActivity2 main, int title) throws Exception {
        // The grid is found through the whole activity rather than through me().
        RecyclerView grid = main.findViewById(R.id.more_func_rv);
        // Rows are tried from index 0 upward, and the first whose tv_text equals the title's
        // string is clicked. There is no upper bound, so the title must be in the grid.
        for (int i = 0; ; i++) {
            View item = row(grid, i);
            if (((TextView) item.findViewById(R.id.tv_text)).getText().toString().equals(main.getString(title))) {
                item.performClick();
                return;
            }
        }
    }

    /** The account page, opened from the Me tab's edit button once the account has loaded. */
    static UserEditActivity accountPage(MainActivity2 main) throws Exception {
        // Non-empty phone text is taken as the account having loaded; only then is the icon
        // clicked.
        await(() -> ((TextView) me(main, R.id.my_user_phone)).getText().length() > 0);
        me(main, R.id.my_user_icon).performClick();
        // The page is built from the Intent MainActivity2 started.
        return Robolectric.buildActivity(UserEditActivity.class, opened(main, UserEditActivity.class)).setup().get();
    }

    @Test
    public void theMeTabShowsTheAccount() throws Exception {
        String phone = signedIn();
        MainActivity2 main = meTab();
        TextView account = (TextView) me(main, R.id.my_user_phone);
        // The text is the 9-character prefix "Account: " followed by the uid, so waiting for more
        // than 9 characters waits for the uid.
        await(() -> account.getText().length() > "Account: ".length());
        assertEquals("Account: " + standIns.cloud.accountField(phone, "uid"), account.getText().toString());
        // The name row shows the phone number itself.
        assertEquals(phone, ((TextView) me(main, R.id.my_user_name)).getText().toString());
    }

    @Test
    public void theMeTabCountsTheRoutersTheAccountSharesAndAccepted() throws Exception {
        signedIn();
        bindRouter();
        MainActivity2 main = meTab();
        // After bindRouter the shared count must read 1 and the accepted count 0.
        await(() -> "1".equals(((TextView) me(main, R.id.my_shared_device_num_tv)).getText().toString()));
        await(() -> "0".equals(((TextView) me(main, R.id.my_access_device_num_tv)).getText().toString()));
    }

    @Test
    public void aRouterIsUnboundFromTheDeviceList() throws Exception {
        String phone = signedIn();
        bindRouter();
        MainActivity2 main = meTab();
        me(main, R.id.my_binded_device_btn).performClick();
        DeviceManagerActivity page = Robolectric.buildActivity(DeviceManagerActivity.class,
                opened(main, DeviceManagerActivity.class)).setup().get();
        TextView shared = row(page.findViewById(R.id.recycler), 0).findViewById(R.id.item_title_hint);
        int others = standIns.cloud.sharedCount(standIns.router.sn); // earlier tests' accounts may have it too
        // With no other sharers the hint is the device_unshare text. Otherwise device_shared_count
        // is formatted with the count, so 2 gives that string with 2 filled in.
        assertEquals(others == 0 ? page.getString(R.string.device_unshare)
                : String.format(page.getString(R.string.device_shared_count), others), shared.getText().toString());
        // Row 0 is the bound router. Its delete button and the dialog's OK unbind it, which is
        // checked first at the cloud and then in the emptied list.
        row(page.findViewById(R.id.recycler), 0).findViewById(R.id.item_delete).performClick();
        dialog(page, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        await(() -> standIns.cloud.boundRouters(phone).isEmpty());
        await(() -> ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void aSmartDeviceIsDeletedFromItsRouter() throws Exception {
        String name = "Light " + newPhone().substring(7);
        // light signs in and binds the router itself, so this test calls signedIn only through it.
        int port = HomeTabTest.light(name);
        MainActivity2 main = meTab();
        DeviceInfoService devices = ARouter.getInstance().navigation(DeviceInfoService.class);
        // the home tab has loaded the router's devices into its rooms
        RoomDeviceInfoService rooms = ARouter.getInstance().navigation(RoomDeviceInfoService.class);
        // Both the device map and RoomDeviceInfoService must be filled before the router list is
        // opened.
        await(() -> devices.getDeviceMap() != null && devices.getDeviceMap().containsKey(port)
                && !rooms.getAllRoomDevices().isEmpty());
        me(main, R.id.my_binded_device_btn).performClick();
        DeviceManagerActivity routers = Robolectric.buildActivity(DeviceManagerActivity.class,
                opened(main, DeviceManagerActivity.class)).setup().get();
        // Tapping the router's row opens its smart-device page, built from the Intent the router
        // list started.
        row(routers.findViewById(R.id.recycler), 0).findViewById(R.id.root_ll).performClick();
        SmartDevManagerActivity page = Robolectric.buildActivity(SmartDevManagerActivity.class,
                opened(routers, SmartDevManagerActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler);
        // Rows on this page show the name in item_title, not item_name as on the home page.
        await(() -> HomeTabTest.rowNamed(list, R.id.item_title, name) != null);
        click(page, R.id.header_right);
        // in edit mode a tap on the row ticks it
        HomeTabTest.rowNamed(list, R.id.item_title, name).performClick();
        click(page, R.id.tv_delete);
        dialog(page, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        // After the delete is confirmed, standIns.router must no longer have a device at that
        // port.
        await(() -> standIns.router.device(8, port) == null);
    }

    @Test
    public void onlineHelpIsOpenedForTheChosenRouter() throws Exception {
        signedIn();
        bindRouter();
        standIns.cloud.publishOnlineService("http://" + StandIns.HOST + "/help?lang=en");
        MainActivity2 main = meTab();
        me(main, R.id.my_item_onlineservice).performClick();
        AfterSaleDeviceChoiceDialog chooser = dialog(main, AfterSaleDeviceChoiceDialog.class);
        ListView routers = chooser.getView().findViewById(R.id.public_lv_listview);
        // The row view is taken straight from the list's adapter for position 0 and clicked. The
        // dialog's OK then goes on with that router.
        routers.getAdapter().getView(0, null, routers).performClick();
        chooser.getView().findViewById(R.id.public_tv_ok).performClick();
        // the account's phone may be handed on: refused here
        dialog(main, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_cancel).performClick();
        Intent help = opened(main, LoadUrlActivity.class);
        // With the phone refused, the URL carries gwSn with the router's serial and, unlike the
        // home tab's help test, no userName2.
        assertEquals("http://" + StandIns.HOST + "/help?lang=en&appType=2&gwSn=" + standIns.router.sn, help.getStringExtra("url"));
    }

    @Test
    public void aChosenBackgroundIsKeptByTheCloud() throws Exception {
        // Two backgrounds are published in this order. The last row of the list is the one tapped,
        // and Forest is what the cloud must then hold.
        standIns.cloud.publishBackground("Sea", "sea".getBytes());
        standIns.cloud.publishBackground("Forest", "forest".getBytes());
        String phone = signedIn();
        MainActivity2 main = meTab();
        function(main, R.string.my_background);
        BackgroundActivity page = Robolectric.buildActivity(BackgroundActivity.class,
                opened(main, BackgroundActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.background_rv_list);
        await(() -> list.getAdapter().getItemCount() >= 2);
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        click(page, R.id.tv_background_confirm);
        await(page::isFinishing);
        assertEquals("Forest", standIns.cloud.selectedBackground(phone));
    }

    @Test
    public void aNewPhoneIsBoundWithItsCheckCodeAndTheAccountSignsInWithIt() throws Exception {
        String phone = signedIn();
        String uid = standIns.cloud.accountField(phone, "uid");
        UserEditActivity account = accountPage(meTab());
        settle();
        click(account, R.id.si_useredit_phonebind);
        UserBindPhoneActivity page = Robolectric.buildActivity(UserBindPhoneActivity.class,
                opened(account, UserBindPhoneActivity.class)).setup().get();
        type(page, R.id.bind_et_phone, phone);
        click(page, R.id.next_btn);
        // Entering the account's current phone is refused with this toast before any check code is
        // asked for.
        awaitToast("This is already your phone number");
        String newPhone = newPhone();
        // Typing the check code is the last step; no confirm tap follows before the change is
        // awaited.
        CheckCodeActivity check = checkCode(page, newPhone);
        // the cloud has changed the account's phone: the account page shows the new one
        TextView bound = ((SelectItemUserEdit) account.findViewById(R.id.si_useredit_phonebind)).getTvRightText();
        await(() -> newPhone.equals(bound.getText().toString()));
        assertTrue(page.isFinishing() && check.isFinishing());

        // logged out, the account signs in with the new phone, no longer with the old one
        click(account, R.id.si_useredit_signout);
        // Signing out leads to the login page. Signing in there with the new phone and secret1
        // must open MainActivity2.
        dialog(account, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class,
                opened(account, UserLoginActivity.class)).setup().get();
        opened(signIn(login, newPhone, "secret1"), MainActivity2.class);
        // The cloud must give the new phone the old uid and have no account left under the old
        // phone.
        assertEquals(uid, standIns.cloud.accountField(newPhone, "uid"));
        assertEquals(null, standIns.cloud.accountField(phone, "uid"));
    }

    @Test
    public void thePhoneOfAnotherAccountMergesThatAccountIn() throws Exception {
        // The other account is made first, so the account signed in afterwards is the one the tab
        // shows.
        String other = account("secret2");
        String phone = signedIn();
        UserEditActivity account = accountPage(meTab());
        settle();
        click(account, R.id.si_useredit_phonebind);
        UserBindPhoneActivity page = Robolectric.buildActivity(UserBindPhoneActivity.class,
                opened(account, UserBindPhoneActivity.class)).setup().get();
        CheckCodeActivity check = checkCode(page, other);
        // Binding a phone that belongs to another account brings up a confirm dialog with the
        // merge_account_by_phone_hint text.
        YesOrNoDialog2 merge = dialog(check, YesOrNoDialog2.class);
        assertEquals(check.getString(R.string.merge_account_by_phone_hint),
                ((TextView) merge.getView().findViewById(com.h3c.magic.commonres.R.id.dialog_description)).getText().toString());
        merge.getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        await(check::isFinishing);
        // one account is left, this one, with the other's phone
        assertEquals(null, standIns.cloud.accountField(phone, "uid"));
        // The signed-in user's uid must equal the uid the cloud now keeps for the other phone.
        assertEquals(ARouter.getInstance().navigation(UserInfoService.class).getUserInfo().getUid(),
                standIns.cloud.accountField(other, "uid"));
    }

    /** Asks for a check code for this phone on the bind page and types the one the cloud sent; the check code page. */
    private static CheckCodeActivity checkCode(UserBindPhoneActivity page, String phone) throws Exception {
        type(page, R.id.bind_et_phone, phone);
        click(page, R.id.next_btn);
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class,
                opened(page, CheckCodeActivity.class)).setup().get();
        // The code typed is the one standIns.cloud records as sent to this phone.
        type(check, R.id.login_vcet_input, standIns.cloud.sentCheckCode(phone));
        return check;
    }

    @Test
    public void aNewNameIsKeptByTheCloud() throws Exception {
        String phone = signedIn();
        UserEditActivity page = accountPage(meTab());
        click(page, R.id.si_useredit_name);
        EditorDialog editor = dialog(page, EditorDialog.class);
        ((EditText) editor.getView().findViewById(R.id.dialog_edit)).setText("Ann");
        editor.getView().findViewById(R.id.dialog_ok).performClick();
        // The dialog's OK sends the name, and the cloud's name field must become Ann.
        await(() -> "Ann".equals(standIns.cloud.accountField(phone, "name")));
    }

    @Test
    public void aPickedPhotoBecomesTheAccountsPicture() throws Exception {
        String phone = signedIn();
        UserEditActivity page = accountPage(meTab());
        settle();
        click(page, R.id.my_user_btn);
        // pickPhoto is called with me.jpg after the button tap, and the cloud's img field must
        // then be set.
        pickPhoto(page, "me.jpg");
        await(() -> standIns.cloud.accountField(phone, "img") != null);
        // the cloud serves the picture the app made of the photo
        try (java.io.InputStream served = new java.net.URL(standIns.cloud.accountField(phone, "img")).openStream()) {
            // img holds a URL. The bytes served there must equal the file the app saved at
            // FileUtil.getDownloadPath(UserEditActivity.USER_PHOTO), not the picked photo itself.
            // The try-with-resources closes the stream.
            assertArrayEquals(Files.readAllBytes(new File(FileUtil.getDownloadPath(UserEditActivity.USER_PHOTO)).toPath()),
                    okio.Okio.buffer(okio.Okio.source(served)).readByteArray());
        }
    }

    @Test
    public void thePasswordIsChangedWithTheOldOneAndAWrongOneRefused() throws Exception {
        String phone = signedIn();
        UserEditActivity account = accountPage(meTab());
        settle();
        click(account, R.id.si_useredit_modpwd);
        AccountPasswordActivity page = Robolectric.buildActivity(AccountPasswordActivity.class,
                opened(account, AccountPasswordActivity.class)).setup().get();
        type(page, R.id.pwd_pe_orihin_psd, "wrong12");
        type(page, R.id.pwd_pe_new_psd, "secret2");
        type(page, R.id.pwd_pe_new2_psd, "secret2");
        EditText field = ((com.h3c.magic.commonres.view.PasswordEditLayout) page.findViewById(R.id.pwd_pe_new2_psd)).getEditText();
        // The repeated-password field is made the activity's current focus before confirm is
        // tapped.
        org.robolectric.Shadows.shadowOf(page).setCurrentFocus(field);
        click(page, R.id.pwd_tv_confirm);
        // A wrong old password gives this toast and leaves the page open. Only the old field is
        // then retyped; both new fields keep secret2.
        awaitToast(page.getString(R.string.login_warn_oldpwd_error));
        assertTrue(!page.isFinishing());
        type(page, R.id.pwd_pe_orihin_psd, "secret1");
        click(page, R.id.pwd_tv_confirm);
        await(page::isFinishing);
        // the app sends the password's MD5
        assertEquals(com.h3c.magic.commonsdk.utils.MD5Util.getMD5("secret2"), standIns.cloud.accountField(phone, "password"));
    }

    @Test
    public void aSuggestionIsSentAndAnEmptyOneRefused() throws Exception {
        String phone = signedIn();
        MainActivity2 main = meTab();
        function(main, R.string.suggest_report);
        SuggestReportActivity page = Robolectric.buildActivity(SuggestReportActivity.class,
                opened(main, SuggestReportActivity.class)).setup().get();
        click(page, R.id.header_right);
        // The empty message is refused with a toast before any text is typed.
        awaitToast("Enter your suggestion");
        type(page, R.id.et_suggest_msg, "More rooms please");
        click(page, R.id.header_right);
        awaitToast(page.getString(R.string.suggest_report_success));
        // The first suggestion stored for this phone must be the typed text.
        assertEquals("More rooms please", standIns.cloud.suggestions(phone).get(0));
    }

    @Test
    public void aSuggestionsPhotoIsShownOnATapAndRemovedByItsDeleteMark() throws Exception {
        signedIn();
        MainActivity2 main = meTab();
        function(main, R.string.suggest_report);
        SuggestReportActivity page = Robolectric.buildActivity(SuggestReportActivity.class,
                opened(main, SuggestReportActivity.class)).setup().get();
        RecyclerView grid = page.findViewById(R.id.recycler_suggest_pic);
        // At first the grid has one cell. Tapping its photo view and calling pickPhoto must give 2
        // cells.
        row(grid, 0).findViewById(R.id.iv_item_photo).performClick();
        pickPhoto(page, "suggest.jpg");
        await(() -> grid.getAdapter().getItemCount() == 2);
        // With a photo in place, row 0 is that photo, and tapping it opens ImagePreviewActivity
        // without changing the count.
        row(grid, 0).findViewById(R.id.iv_item_photo).performClick();
        opened(page, cc.shinichi.library.view.ImagePreviewActivity.class);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The delete mark takes the count from 2 back to 1.
        row(grid, 0).findViewById(R.id.rl_item_delete_photo).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void clearingTheCacheEmptiesItsFolder() throws Exception {
        signedIn();
        MainActivity2 main = meTab();
        File cached = new File(FileUtil.cacheDir, "picture.png");
        cached.getParentFile().mkdirs();
        // The parent folder is made first. createNewFile must return true, so the file did not
        // exist before the test.
        assertTrue(cached.createNewFile());
        function(main, R.string.clear_cache);
        dialog(main, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        // Confirming in the dialog must delete the file.
        await(() -> !cached.exists());
    }

    @Test
    public void sharingTheAppTellsThatWeChatIsMissing() throws Exception {
        signedIn();
        MainActivity2 main = meTab();
        function(main, R.string.share_app);
        ShareAppActivity page = Robolectric.buildActivity(ShareAppActivity.class,
                opened(main, ShareAppActivity.class)).setup().get();
        // No WeChat app is installed in the test environment, so choosing WeChat shows the
        // soft_no_installed toast.
        click(page, R.id.select_ll_webchat);
        awaitToast(page.getString(R.string.soft_no_installed));
    }

    @Test
    public void anAccountIsDeletedWithItsPassword() throws Exception {
        String phone = signedIn();
        UserEditActivity account = accountPage(meTab());
        settle();
        click(account, R.id.si_useredit_logout);
        AccountDelActivity page = Robolectric.buildActivity(AccountDelActivity.class,
                opened(account, AccountDelActivity.class)).setup().get();
        // accdel_tv_by_pwd switches to deletion by password before the password is typed.
        click(page, R.id.accdel_tv_by_pwd);
        type(page, R.id.accdel_pe_pwd, "secret1");
        click(page, R.id.accdel_tv_confirm);
        dialog(page, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        Intent login = opened(page, UserLoginActivity.class);
        // The login page must be started with isAccountDel true, and the cloud must hold no uid
        // for the phone.
        assertTrue(login.getBooleanExtra("isAccountDel", false));
        assertEquals(null, standIns.cloud.accountField(phone, "uid"));
    }

    @Test
    public void anAccountIsDeletedWithACheckCode() throws Exception {
        String phone = signedIn();
        UserEditActivity account = accountPage(meTab());
        settle();
        click(account, R.id.si_useredit_logout);
        AccountDelActivity page = Robolectric.buildActivity(AccountDelActivity.class,
                opened(account, AccountDelActivity.class)).setup().get();
        // Without the password choice, confirm leads to the check code page. The code sent to the
        // phone is typed, and the dialog's OK deletes the account.
        click(page, R.id.accdel_tv_confirm);
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class,
                opened(page, CheckCodeActivity.class)).setup().get();
        type(check, R.id.login_vcet_input, standIns.cloud.sentCheckCode(phone));
        dialog(check, YesOrNoDialog2.class).getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
        assertTrue(opened(check, UserLoginActivity.class).getBooleanExtra("isAccountDel", false));
        assertEquals(null, standIns.cloud.accountField(phone, "uid"));
    }

    @Test
    public void theLauncherOpensTheScreenForTheNumber() throws Exception {
        String phone = signedIn();
        MainActivity2 main = meTab();
        // actionStart is called directly with false and the phone. The page built from the Intent
        // it started must show that number.
        AccountDelActivity.actionStart(main, false, phone);
        AccountDelActivity page = Robolectric.buildActivity(AccountDelActivity.class,
                opened(main, AccountDelActivity.class)).setup().get();
        assertEquals(phone, ((TextView) page.findViewById(R.id.accdel_tv_mobileno)).getText().toString());
    }
}
