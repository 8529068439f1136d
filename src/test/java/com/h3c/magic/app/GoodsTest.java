package com.h3c.magic.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.goodsrecommend.GoodsRecommendedFrag;
import com.h3c.magic.app.mvp.ui.goodsrecommend.NotSupportActivity;
import com.h3c.magic.app.mvp.ui.goodsrecommend.SelectItemGoods;
import com.h3c.magic.commonsdk.core.DevFunctionEnum;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.impl.GoodsRecommendedUICapServiceImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;

/** The page for a function the router lacks recommends the cloud's products that have it (GoodsRecommendedFrag). */
public class GoodsTest extends LoginTestCase {

    @Test
    public void theNoSupportPageRecommendsRoutersThatHaveTheFunction() throws Exception {
        NotSupportActivity page = open(gameBoostRoute(), NotSupportActivity.class);
        // The header shows the "title" extra that gameBoostRoute puts on the route.
        assertEquals("Game boost", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        RecyclerView goods = page.findViewById(R.id.rv_goods);
        // Row 0 carries the title given to publishHotProduct in gameBoostRoute.
        assertEquals("Game router", ((SelectItemGoods) row(goods, 0)).getTitle());
    }

    @Test
    public void turningTheNoSupportPageKeepsOneRecommendationList() throws Exception {
        // The route is navigated from the application context, so the started intent is read from
        // the application's shadow, not from an activity's.
        gameBoostRoute().navigation(RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building with that intent hands the route's "title" and "functionEnumIndex" extras to
        // the page.
        ActivityController<NotSupportActivity> turning = Robolectric.buildActivity(NotSupportActivity.class, intent).setup();
        // recreate runs a configuration change, and the fragment manager restores the fragments
        // saved before it; a page that added its list again in onCreate would be counted 2 below.
        turning.recreate();
        NotSupportActivity page = turning.get();
        int lists = 0;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            lists += fragment instanceof GoodsRecommendedFrag ? 1 : 0;
        }
        assertEquals(1, lists);
        // The restored list still shows the published product.
        assertEquals("Game router", ((SelectItemGoods) row(page.findViewById(R.id.rv_goods), 0)).getTitle());
    }

    /** Signed in, with a router that has game boost on sale: the route by which the router's game boost page opens it. */
    private Postcard gameBoostRoute() throws Exception {
        standIns.cloud.publishHotProduct(GoodsRecommendedUICapServiceImpl.formatRouterCode(CapabilityUtil.CapabilityRouterEnum.GBOOST_CHINA),
                "Game router", "picture".getBytes(), "http://" + StandIns.HOST + "/shop/1");
        signedIn();
        return ARouter.getInstance().build("/app/NoSupportActivity")
                .withString("title", "Game boost").withInt("functionEnumIndex", DevFunctionEnum.GBOOST_CN.getIndex());
    }
}
