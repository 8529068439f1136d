/*
 * Walks domestic game boost from the game boost page. The first visit shows a hint, and once it is
 * dismissed the empty list shows its empty text. The add button opens the game list, where a third
 * pick is refused with a toast and the boost is started with the first two. A page then reopened
 * by ARouter with the router serial is checked for those games marked as boosting.
 */
package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.ui.gboost.activity.ChinaGboostActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.ChinaGboostListActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.GboostActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Domestic game boost, from game boost's page, against the router stand-in. */
public class ChinaGboostTest extends RouterPageTestCase {

    @Test
    public void gamesAddedToTheBoostAreBoostedWhenThePageOpensAgainAndAThirdIsRefused() throws Exception {
        signedIn();
        bindRouter();
        GboostActivity boost = fromMainPage(RuntimeEnvironment.getApplication().getString(R.string.game_boost),
                GboostActivity.class);
        click(boost, R.id.si_gboost_cn);
        ChinaGboostActivity games = Robolectric.buildActivity(ChinaGboostActivity.class,
                opened(boost, ChinaGboostActivity.class)).setup().get();
        ArrayList<View> hint = new ArrayList<>();
        // findViewsWithText collects every view under the content root whose text contains the
        // hint string, so a size of 1 means it is shown once.
        games.findViewById(android.R.id.content).findViewsWithText(hint, games.getString(R.string.gboost_set_band_first),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, hint.size()); // the first-use hint over the page
        // Back here dismisses the hint and leaves the page open, since the page is used right
        // after.
        games.onBackPressed();
        TextView empty = games.findViewById(R.id.gboost_empty_tv1);
        await(() -> games.getString(R.string.game_list_empty).equals(empty.getText().toString()));
        click(games, R.id.iv_add_game);
        ChinaGboostListActivity list = Robolectric.buildActivity(ChinaGboostListActivity.class,
                opened(games, ChinaGboostListActivity.class)).setup().get();
        RecyclerView all = list.findViewById(R.id.recycler);
        row(all, 0).performClick();
        row(all, 1).performClick();
        // The third pick is the one the router refuses.
        row(all, 2).performClick();
        awaitToast(list.getString(R.string.commonsdk_retcode_203)); // the router boosts two at most
        click(list, R.id.tv_start_speed);
        await(() -> all.getAdapter().getItemCount() == 2); // the game left, and the space below it

        ChinaGboostActivity again = open(ARouter.getInstance().build("/router/ChinaGboostActivity")
                .withString("gwSn", standIns.router.sn), ChinaGboostActivity.class);
        RecyclerView boosted = again.findViewById(R.id.recycler);
        // Row 0 is the first game picked, Kart racing by the assert below.
        View game = row(boosted, 0);
        assertEquals(2, boosted.getAdapter().getItemCount());
        assertEquals("Kart racing", ((TextView) game.findViewById(R.id.item_text)).getText().toString());
        // The hint text under the game must read as boosting, not merely listed.
        assertEquals(again.getString(R.string.speeding), ((TextView) game.findViewById(R.id.item_hint)).getText().toString());
    }
}
