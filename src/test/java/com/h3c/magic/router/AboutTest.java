package com.h3c.magic.router;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.LoginTestCase;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The About page, opened from the Me page: its update row tells of a newer app at the cloud and offers it. */
public class AboutTest extends LoginTestCase {

    @Test
    public void aboutTellsOfANewerAppAndOffersIt() throws Exception {
        signedIn();
        standIns.cloud.publishAppVersion("9.9", "fixes", "a newer package".getBytes());
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        click(main, com.h3c.android.h3cmagic.R.id.bottom_my_ll);
        RecyclerView functions = main.findViewById(com.h3c.android.h3cmagic.R.id.more_func_rv);
        rowWithText(functions, main.getString(com.h3c.android.h3cmagic.R.string.about_magic)).performClick();

        Intent intent = opened(main, AboutActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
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
    }

    /** The list's row that shows this text somewhere in it. */
    static View rowWithText(RecyclerView list, String text) throws Exception {
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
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
