/*
 * Signs in a new account, binds the router found on the local network, and opens the
 * administration page by its route. It checks that the list holds that one router and that tapping
 * its row opens the permission page with the router's sn as the gwSn extra.
 */
package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.login.mvp.ui.activity.AdminSetActivity;
import com.h3c.magic.login.mvp.ui.activity.DevicePermissionMgrAty;

import org.junit.Test;

/** The administration page lists the bound routers; a router opens its permission page. */
public class AdminSetTest extends LoginTestCase {

    @Test
    public void listsTheBoundRouterAndOpensItsPermissions() throws Exception {
        signedIn();
        bindRouter();
        AdminSetActivity page = open(ARouter.getInstance().build("/login/AdminSetActivity"), AdminSetActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_adminset_device);
        // row waits until the adapter has bound position 0, so the click lands on a real row.
        row(list, 0).findViewById(R.id.item_si).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        Intent permissions = opened(page, DevicePermissionMgrAty.class);
        assertEquals(standIns.router.sn, permissions.getStringExtra("gwSn"));
    }
}
