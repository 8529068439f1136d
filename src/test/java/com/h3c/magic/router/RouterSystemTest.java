package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.system.activity.ModifyManagePasswordActivity;

import org.junit.Test;

/** The router's system pages, against the router stand-in. */
public class RouterSystemTest extends LoginTestCase {

    @Test
    public void theNewAdminPasswordIsTheOneTheRouterTakesAndAMistypedOneIsRefused() throws Exception {
        signedIn();
        bindRouter();
        String old = standIns.router.adminPassword();
        ModifyManagePasswordActivity page = open(ARouter.getInstance().build("/router/ModifyManagePasswordActivity")
                .withString("gwSn", standIns.router.sn).withBoolean("isShowSyncFlag", false), ModifyManagePasswordActivity.class);
        settle();
        type(page, R.id.pel_orihin_psd, old);
        type(page, R.id.pel_new_psd, "Router#2024");
        type(page, R.id.pel_new2_psd, "Router#2025");
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.twice_psd_not_same));
        assertEquals(old, standIns.router.adminPassword());

        type(page, R.id.pel_new2_psd, "Router#2024");
        click(page, R.id.header_save_iv);
        awaitToast(page.getString(R.string.mod_manage_psd_success));
        assertEquals("Router#2024", standIns.router.adminPassword());
    }
}
