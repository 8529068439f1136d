package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.service.UpdateService;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.AboutActivity;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.SysPerManActivity;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.UserInfoCollectActivity;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.UserInfoDetailActivity;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.UserInfoDownloadActivity;
import com.h3c.magic.router.mvp.ui.policy.PolicyManActivity;
import com.h3c.magic.router.mvp.ui.policy.PolicyRevokeActivity;
import com.h3c.magic.router.mvp.ui.policy.PolicySummaryActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The About page, opened from the Me page: its update row tells of a newer app at the cloud and offers it; its
 * privacy policy summary links the policy; its system permissions tell which the app holds; the personal information
 * collected is shown and sent by e-mail; withdrawing consent to the privacy policy logs out.
 */
public class AboutTest extends LoginTestCase {

    @Test
    public void aboutTellsOfANewerAppAndOffersIt() throws Exception {
        signedIn();
        standIns.cloud.publishAppVersion("9.9", "fixes", "a newer package".getBytes());
        AboutActivity about = aboutPage();
        RecyclerView menu = about.findViewById(R.id.router_rv_about_content);
        String newer = about.getString(R.string.has_new_version);
        await(() -> {
            View update = rowWithText(menu, about.getString(R.string.app_update));
            return newer.equals(((TextView) update.findViewById(R.id.si_right_text)).getText().toString());
        });
        rowWithText(menu, about.getString(R.string.app_update)).performClick();
        YesOrNoDialog2 offer = dialog(about, YesOrNoDialog2.class);
        assertEquals(about.getString(R.string.find_new_version),
                ((TextView) offer.getView().findViewById(R.id.dialog_title)).getText().toString());
        // the offer tells what is new; Update downloads the package from the address the cloud gave
        assertEquals("fixes", ((TextView) offer.getView().findViewById(R.id.dialog_description)).getText().toString());
        offer.getView().findViewById(R.id.dialog_ok).performClick();
        Intent download = Shadows.shadowOf(about).getNextStartedService();
        // the services the main page starts itself (network listener, ads) may come first
        while (!UpdateService.class.getName().equals(download.getComponent().getClassName())) {
            download = Shadows.shadowOf(about).getNextStartedService();
        }
        assertTrue(download.getStringExtra("URL").endsWith("/download/Android-V9.9-Rel.apk"));
    }

    @Test
    public void thePolicySummaryLinksThePrivacyPolicy() throws Exception {
        signedIn();
        PolicySummaryActivity summary = fromAbout(R.string.router_private_policy_summary, PolicySummaryActivity.class);
        Spanned text = (Spanned) ((TextView) summary.findViewById(R.id.policy_summary_data_desc)).getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("privacy", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(summary.findViewById(R.id.policy_summary_data_desc));
        opened(summary, LoadUrlActivity.class);
    }

    @Test
    public void theSystemPermissionsShowWhetherEachIsAllowed() throws Exception {
        signedIn();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SysPerManActivity permissions = fromAbout(R.string.router_system_permission_management, SysPerManActivity.class);
        RecyclerView list = permissions.findViewById(R.id.router_rv_per_content);
        View location = rowWithText(list, permissions.getString(R.string.router_access_geographical_location));
        assertEquals(permissions.getString(R.string.router_access_allowed),
                ((TextView) location.findViewById(R.id.tv_per_sta)).getText().toString());
        View camera = rowWithText(list, permissions.getString(R.string.router_access_camera_permissions));
        assertEquals(permissions.getString(R.string.router_access_no_allow),
                ((TextView) camera.findViewById(R.id.tv_per_sta)).getText().toString());
    }

    @Test
    public void myInformationIsSentToTheAddressGiven() throws Exception {
        String phone = signedIn();
        UserInfoCollectActivity collected = fromAbout(R.string.router_about_user_info_list, UserInfoCollectActivity.class);

        // what the service keeps: labelled, the app version row leads to About
        click(collected, R.id.user_info_service);
        UserInfoDetailActivity service = Robolectric.buildActivity(UserInfoDetailActivity.class,
                opened(collected, UserInfoDetailActivity.class)).setup().get();
        assertTrue(service.findViewById(R.id.user_auth_info_version).isShown());
        assertEquals(service.getString(R.string.router_about_user_info_version),
                ((TextView) service.findViewById(R.id.user_auth_info_version)).getText().toString());

        click(collected, R.id.user_info_download);
        UserInfoDownloadActivity download = Robolectric.buildActivity(UserInfoDownloadActivity.class,
                opened(collected, UserInfoDownloadActivity.class)).setup().get();
        type(download, R.id.et_email_address, "ada@example.com");
        click(download, R.id.tv_commit);
        awaitToast(download.getString(R.string.user_info_send_success));
        assertEquals("ada@example.com", standIns.cloud.accountField(phone, "userInfoMail"));
    }

    @Test
    public void withdrawingConsentToThePrivacyPolicyLogsOut() throws Exception {
        String phone = signedIn();
        PolicyManActivity privacy = fromAbout(R.string.router_privacy_management, PolicyManActivity.class);
        click(privacy, R.id.policy_v_policy_revoke);
        PolicyRevokeActivity revoke = Robolectric.buildActivity(PolicyRevokeActivity.class,
                opened(privacy, PolicyRevokeActivity.class)).setup().get();
        click(revoke, R.id.policy_revoke_tv_confirm);
        assertTrue(opened(revoke, UserLoginActivity.class).getBooleanExtra("isUserLogout", false));
        assertEquals("false", standIns.cloud.accountField(phone, "privacyConsent"));
        // the next start asks for the agreement again
        assertTrue(!DataHelper.getBooleanSF(revoke, "KEY_USER_AGREEMENT_FLAG_V2"));
    }

    /** The About page, opened from the Me page's functions. */
    private static AboutActivity aboutPage() throws Exception {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        click(main, com.h3c.android.h3cmagic.R.id.bottom_my_ll);
        RecyclerView functions = main.findViewById(com.h3c.android.h3cmagic.R.id.more_func_rv);
        rowWithText(functions, main.getString(com.h3c.android.h3cmagic.R.string.about_magic)).performClick();
        return Robolectric.buildActivity(AboutActivity.class, opened(main, AboutActivity.class)).setup().get();
    }

    /** Taps the About page's row of this title; returns the page it opens. */
    private static <T extends Activity> T fromAbout(int title, Class<T> page) throws Exception {
        AboutActivity about = aboutPage();
        rowWithText(about.findViewById(R.id.router_rv_about_content), about.getString(title)).performClick();
        return Robolectric.buildActivity(page, opened(about, page)).setup().get();
    }

    /**
     * The list's row that shows this text somewhere in it, once the list is laid out. The update badge's event rebinds
     * the About list (its rows' views swap positions), so a row is taken only from a list with no rebind pending and
     * looked up again after the looper's last turn, which may have run one.
     */
    static View rowWithText(RecyclerView list, String text) throws Exception {
        View row;
        do {
            await(() -> shownRow(list, text) != null);
        } while ((row = shownRow(list, text)) == null);
        return row;
    }

    private static View shownRow(RecyclerView list, String text) {
        if (list.hasPendingAdapterUpdates() || list.isLayoutRequested()) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
