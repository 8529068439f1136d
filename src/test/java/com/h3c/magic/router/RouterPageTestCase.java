package com.h3c.magic.router;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Tests of the router's settings pages, each opened from the router's main page (a tall screen: all its tools in view). */
@Config(qualifiers = "h1200dp")
public abstract class RouterPageTestCase extends LoginTestCase {

    /** Opens the router's main page and taps the tool with this title; returns the page it opens. */
    protected static <T extends Activity> T fromMainPage(String tool, Class<T> page) throws Exception {
        DeviceMainPageAty main = open(ARouter.getInstance().build("/router/DeviceMainPageActivity")
                .withString("gwSn", standIns.router.sn), DeviceMainPageAty.class);
        RecyclerView tools = main.findViewById(R.id.dev_recycler);
        await(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() > 1);
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            View row = row(tools, i);
            if (tool.equals(((TextView) row.findViewById(R.id.itme_title)).getText().toString())) {
                row.performClick();
                return Robolectric.buildActivity(page, opened(main, page)).setup().get();
            }
        }
        throw new AssertionError("no tool " + tool + " on the main page");
    }

    /** Waits until the page has loaded what it shows (its wait dialog has come and gone). */
    protected static void loaded(FragmentActivity page) throws Exception {
        settle();
        await(() -> page.getSupportFragmentManager().getFragments().stream().noneMatch(shown -> shown instanceof WaitDialog));
    }

    /** Waits for the page's confirmation dialog and goes on. */
    protected static void confirm(FragmentActivity page) throws Exception {
        dialog(page, com.h3c.magic.commonres.dialog.YesOrNoDialog2.class).getView()
                .findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();
    }

    /** The switch of the Wi-Fi style item with this id. */
    protected static com.kyleduo.switchbutton.SwitchButton switchOf(Activity page, int id) {
        return ((com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi) page.findViewById(id)).getSwitchButton();
    }
}
