/*
 * Shows each shared dialog over a bare AppCompatActivity and drives its buttons. Listeners record
 * what they receive into local lists or arrays, which the tests then check. show and click idle
 * the main looper after acting, so fragment transactions and posted work finish before any assert.
 * Timed dialogs are driven with idleFor, which advances the looper's clock instead of waiting in
 * real time.
 */
package com.h3c.magic.commonres.dialog;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.h3c.app.sdk.entity.AdvertisingEntity;
import com.h3c.magic.AppTestCase;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.jess.arms.utils.DataHelper;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared dialogs, each shown over a screen as the screens show them. */
public class CommonDialogsTest extends AppTestCase {

    /**
     * A fresh activity is built for every test by openScreen. Its support FragmentManager is what
     * the dialogs are added to.
     */
    private AppCompatActivity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void show(BaseDialog dialog) {
        // The dialog's view is null until the transaction runs, so the idle below must come before
        // any findViewById on it.
        dialog.showDialog(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(BaseDialog dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        // Dismissals and listener calls may be posted, so the looper is idled before the test
        // reads isAdded or the recorded events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginDeviceDialogRefusesAnEmptyPasswordAndHandsOnATypedOne() {
        List<String> logins = new ArrayList<>();
        LoginDeviceDialog dialog = new LoginDeviceDialog(activity, logins::add);
        // In mode 2 the dialog shows the public_pwd_alert_hint text, which the next assert checks.
        dialog.setMode(2);
        show(dialog);
        assertEquals(activity.getString(R.string.public_pwd_alert_hint),
                ((TextView) dialog.getView().findViewById(R.id.public_tv_pwddialog_alert)).getText().toString());

        ((EditText) dialog.getView().findViewById(R.id.pubic_et_pwddialog_pwd)).setText("   ");
        // A password of spaces only counts as empty: the dialog shows a toast, does not call the
        // listener and stays added.
        click(dialog, R.id.public_btn_pwddialog_commit);
        assertEquals(activity.getString(R.string.public_pwd_notnull), ShadowToast.getTextOfLatestToast());
        assertTrue(logins.isEmpty());
        assertTrue(dialog.isAdded());

        ((EditText) dialog.getView().findViewById(R.id.pubic_et_pwddialog_pwd)).setText(" admin1 ");
        // The typed " admin1 " reaches the listener trimmed to "admin1", and the dialog closes
        // after handing it on.
        click(dialog, R.id.public_btn_pwddialog_commit);
        assertEquals("admin1", logins.get(0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void editorDialogHandsTheTypedTextToItsListenerAndReportsTheConfirmedClose() {
        List<String> results = new ArrayList<>();
        EditorDialog dialog = EditorDialog.create().setTitle("Name").setText("Router");
        dialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable text, EditorDialog d) {
                results.add(text.toString());
                // super is called so the base listener's confirm handling still runs. The test
                // then expects the close report, with true, as the second event.
                super.onConfirm(text, d);
            }

            @Override
            public void onClosed(Editable text, boolean confirm, EditorDialog d) {
                results.add("closed " + confirm);
            }
        });
        show(dialog);
        View clear = dialog.getView().findViewById(R.id.dialog_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The clear button shows while the text "Router" is present and is hidden once clear is
        // tapped.
        click(dialog, R.id.dialog_clear);
        assertEquals(View.GONE, clear.getVisibility());

        // The text is set on the dialog's editText field directly, standing for the user's typing.
        dialog.editText.setText("Living room");
        click(dialog, R.id.dialog_ok);
        assertEquals("Living room", results.get(0));
        assertEquals("closed true", results.get(1));
    }

    @Test
    public void twoTitleEditorDialogHandsTheTypedTextToItsListener() {
        List<String> results = new ArrayList<>();
        TwoTitleEditorDialog dialog = new TwoTitleEditorDialog();
        dialog.setListener(new TwoTitleEditorDialog.SimpleDialogListener() {
            @Override
            public void onOk(Editable text, TwoTitleEditorDialog d) {
                results.add(text.toString());
                super.onOk(text, d);
            }
        });
        show(dialog);
        ((EditText) dialog.getView().findViewById(R.id.dialog_edit)).setText("secret12");
        click(dialog, R.id.dialog_ok);
        assertEquals("secret12", results.get(0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void yesOrNoDialog2ReportsTheButtonAndItsClose() {
        List<String> events = new ArrayList<>();
        YesOrNoDialog2 dialog = new YesOrNoDialog2().setTitle("Reboot").setDescription("Reboot the router?");
        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 d) {
                // Events are recorded in order, so the asserts below also check that confirm comes
                // before the dismiss report.
                events.add("confirm");
                super.onConfirm(d);
            }

            @Override
            public void onDismiss(boolean confirmed, YesOrNoDialog2 d) {
                events.add("dismiss " + confirmed);
            }
        });
        show(dialog);
        assertEquals("Reboot the router?", ((TextView) dialog.getView().findViewById(R.id.dialog_description)).getText().toString());
        click(dialog, R.id.dialog_ok);
        assertEquals("confirm", events.get(0));
        assertEquals("dismiss true", events.get(1));
    }

    @Test
    public void timeSetDialogHandsOnThePickedPeriod() {
        int[] picked = new int[4];
        TimeSetDialog dialog = new TimeSetDialog();
        // The asserted values show setTime's argument order: start hour, end hour, start minute,
        // end minute. Only the end hour is changed below, from 7 to 8.
        dialog.setTime(22, 7, 30, 0);
        dialog.setOnClickListener(new TimeSetDialog.SimpleOnClickListener() {
            @Override
            public void onConfirm(TimeSetDialog d, int startHour, int endHour, int startMinute, int endMinute, int tag) {
                picked[0] = startHour;
                picked[1] = endHour;
                picked[2] = startMinute;
                picked[3] = endMinute;
            }
        });
        show(dialog);
        ((NumberPicker) dialog.getView().findViewById(R.id.dlg_end_hour)).setValue(8, null);
        click(dialog, R.id.dlg_ok);
        assertEquals(22, picked[0]);
        assertEquals(8, picked[1]);
        assertEquals(30, picked[2]);
        assertEquals(0, picked[3]);
    }

    @Test
    public void singleTimeSetDialogShowsTheRepeatDaysAndHandsOnTheChangedOnes() {
        int[] picked = new int[3];
        SingleTimeSetDialog dialog = new SingleTimeSetDialog();
        // 62 is binary 0111110, bits 1 to 5. That set marks the workday shortcut selected and
        // leaves Saturday unselected.
        dialog.setTimeWithRepeat(7, 30, 62);   // Monday to Friday
        dialog.setOnClickListener(new SingleTimeSetDialog.SimpleOnClickListener() {
            @Override
            public void onConfirm(SingleTimeSetDialog d, int hour, int minute, int repeatMask) {
                picked[0] = hour;
                picked[1] = minute;
                picked[2] = repeatMask;
            }
        });
        show(dialog);
        View workday = dialog.getView().findViewById(R.id.tv_workday);
        assertTrue(workday.isSelected());
        assertFalse(dialog.getView().findViewById(R.id.tv_saturday).isSelected());

        click(dialog, R.id.tv_saturday);
        assertFalse(workday.isSelected());
        click(dialog, R.id.dlg_ok);
        assertEquals(7, picked[0]);
        assertEquals(30, picked[1]);
        // Tapping Saturday adds bit 64, so the mask becomes 62 | 64 = 126. It is no longer just
        // the workday set, which is why the workday shortcut was deselected above.
        assertEquals(62 | 64, picked[2]);
    }

    @Test
    public void waitDialogClosesItselfAfterTenSeconds() {
        WaitDialog dialog = new WaitDialog(activity);
        dialog.showDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());

        // idleFor moves the looper clock ten seconds forward, so the timed close runs without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void appUpdateDialogFollowsTheDownloadAndClosesWhenItEnds() {
        AppUpdateDialog dialog = new AppUpdateDialog();
        dialog.setCancelable(false);
        // This uses the DialogFragment show rather than showDialog, with cancelling turned off
        // first.
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // Progress arrives as ProgressUpdate events on the default EventBus, and the dialog reads
        // them while it is shown. The looper is idled after each post before the view is read.
        EventBus.getDefault().post(new AppUpdateDialog.ProgressUpdate(40));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, ((android.widget.ProgressBar) dialog.getView().findViewById(R.id.dialog_progress)).getProgress());

        // The finished event must both remove the fragment and drop its Dialog, as the two asserts
        // check.
        EventBus.getDefault().post(new AppUpdateDialog.ProgressUpdate(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertNull(dialog.getDialog());
    }

    @Test
    public void advertisingDialogOpensTheAdPageAndRemembersItWasSeen() {
        AdvertisingEntity ad = new AdvertisingEntity();
        ad.data = new AdvertisingEntity.Data();
        ad.data.url = "http://127.0.0.1:1/ad.html";
        AdvertisingDialog dialog = new AdvertisingDialog().setEntity(ad);
        show(dialog);

        // Tapping the picture opens LoadUrlActivity with the ad's url.
        click(dialog, R.id.iv_ad);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadUrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/ad.html", page.getStringExtra("url"));

        // Confirming stores KEY_AD_MAIN_HAS_SEEN as true in shared preferences and closes the
        // dialog.
        click(dialog, R.id.tv_ok);
        assertTrue(DataHelper.getBooleanSF(activity, "KEY_AD_MAIN_HAS_SEEN"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void addChildRouterWaitDialogCountsDownAndReportsTheTimeout() {
        List<String> events = new ArrayList<>();
        AddChildRouterWaitDialog dialog = new AddChildRouterWaitDialog();
        dialog.setDismissCallBack(new AddChildRouterWaitDialog.DismissCallBack() {
            @Override
            public void onTimeout() {
                events.add("timeout");
            }

            @Override
            public void onConfirm() {
                events.add("confirm");
            }
        });
        show(dialog);
        // The countdown starts only after the dialog is shown. Three seconds elapse here as 2 + 1
        // in the two idleFor steps, so the timeout fires only at the second step.
        dialog.startCountdown(3);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(events.isEmpty());
        assertTrue(dialog.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("timeout", events.get(0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void selectRouterDeviceDialogHandsOnTheOneRouterTapped() {
        List<SelectRouterDeviceDialog.Bean<String>> routers = new ArrayList<>();
        for (String sn : new String[]{"SN-A", "SN-B"}) {
            SelectRouterDeviceDialog.Bean<String> bean = new SelectRouterDeviceDialog.Bean<>();
            bean.name = sn;
            bean.data = sn;
            routers.add(bean);
        }
        List<String> chosen = new ArrayList<>();
        SelectRouterDeviceDialog dialog = new SelectRouterDeviceDialog();
        dialog.setData(routers);
        // The cast fixes the listener's type parameter to String, so device.data can be read as
        // the serial.
        dialog.setOnSelectListener((SelectRouterDeviceDialog.OnSelectListener<String>) (d, devices) -> {
            for (SelectRouterDeviceDialog.Bean<String> device : devices) {
                chosen.add(device.data);
            }
        });
        show(dialog);
        View ok = dialog.getView().findViewById(R.id.public_tv_ok);
        // With no row chosen the confirm button starts disabled; a tap on any row enables it.
        assertFalse(ok.isEnabled());

        ListView list = dialog.getView().findViewById(R.id.public_lv_listview);
        // Rows are built fresh from the adapter and clicked. Tapping row 0 and then row 1 must
        // leave only SN-B chosen, so a tap replaces the earlier choice rather than adding to it.
        list.getAdapter().getView(0, null, list).performClick();
        list.getAdapter().getView(1, null, list).performClick();
        assertTrue(ok.isEnabled());
        click(dialog, R.id.public_tv_ok);
        assertEquals(1, chosen.size());
        assertEquals("SN-B", chosen.get(0));
    }

    @Test
    public void yesOrNoDialogReportsACancelledChoice() {
        List<String> events = new ArrayList<>();
        YesOrNoDialog dialog = YesOrNoDialog.newInstance().setTitle("Unbind").setDescription("Unbind the router?");
        dialog.setListener(new YesOrNoDialog.DialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog d) {
                events.add("confirm");
            }

            @Override
            public void onResult(boolean confirmed, YesOrNoDialog d) {
                events.add("result " + confirmed);
            }

            @Override
            public void onCancel(YesOrNoDialog d) {
                events.add("cancel");
                // This listener implements the plain DialogListener, and its onCancel closes the
                // dialog itself with dismissDialog. The test then expects the false result after
                // the cancel and the dialog gone.
                d.dismissDialog();
            }
        });
        show(dialog);
        click(dialog, R.id.dialog_cancel);
        assertEquals("cancel", events.get(0));
        assertEquals("result false", events.get(1));
        assertFalse(dialog.isAdded());
    }
}
