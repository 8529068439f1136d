package com.h3c.magic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

/**
 * Starts the program under Robolectric, its host here (README: "Start"): the stand-ins for the cloud
 * and the router on loopback, then the Application from the manifest, then the launcher activity,
 * SplashActivity. It follows the app's own navigation, printing each screen that shows, with the
 * dialogs over it, the newest toast, and their visible texts. -Dtap="text1,text2" taps the views with those texts, one
 * each time the app waits for the user; "[hint]=value" types into the field of that hint ("SMS"
 * as the value types the check code the cloud stand-in last sent by SMS to a number typed before),
 * "[ ]" ticks an unticked box, "#name" taps the view of that id (an image without text), "#name=value" types
 * into the field of that id (or the first one inside it), "<" presses Back, ">" the keyboard's
 * Done key in the field typed into last, and "/route" opens that route as a link would. A page that closes shows the one beneath it again. Not a test: run it with -Dtest=StartApp.
 */
// a tall screen, as the router tests have: StartApp does not scroll, and the router main page's tools below the
// first screen (game boost, intrusion guard, ...) are laid out only where they are in view
@org.robolectric.annotation.Config(qualifiers = "h1200dp")
public class StartApp extends AppTestCase {

    private static StandIns standIns;
    private static final List<String> typed = new ArrayList<>();
    /** The field typed into last: the keyboard's Done key (">") acts on it. */
    private static TextView typedInto;
    private static int toasts;
    private static ShadowActivity.PermissionsRequest allowed;

    @BeforeClass
    public static void standIns() throws Exception {
        standIns = StandIns.start();
        String router = System.getProperty("router", ""); // -Drouter=mesh,v4: the router's model
        standIns.router.meshCapable(router.contains("mesh"));
        standIns.router.commVersion(router.contains("v4") ? 4 : 1);
        // what the router's label tells its owner
        System.out.println("-- the router: serial " + standIns.router.sn + ", admin password " + standIns.router.adminPassword());
    }

    @Test
    public void start() throws Exception {
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("tap", "").split(",")));
        taps.remove("");
        // the phone has room for what the app downloads (a plug-in's key, a newer app)
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1000, 1000, 1000);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity activity = controller.get();
        List<ActivityController<? extends Activity>> beneath = new ArrayList<>(); // the pages under the shown one
        String shown = null;
        int waits = 0;
        while (true) {
            settle();
            StringBuilder screen = new StringBuilder();
            show(activity, screen);
            if (!screen.toString().equals(shown)) {
                System.out.print(screen);
                shown = screen.toString();
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) { // the phone runs the services the app starts
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
                continue;
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null && shadowOf(activity).getLastRequestedPermission() != null
                    && shadowOf(activity).getLastRequestedPermission() != allowed) {
                // the phone asks its user (the app explains why meanwhile), who allows what the app asks for
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                System.out.println("-> allow " + Arrays.toString(asked.requestedPermissions));
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                allowed = asked;
            } else if (next != null && next.getComponent() == null) {
                System.out.println("-> the app asks the phone: " + next.getAction()); // a page outside the app
            } else if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                controller.pause().stop();
                if (activity.isFinishing()) {
                    controller.destroy();
                } else {
                    beneath.add(controller);
                }
                controller = Robolectric.buildActivity(type, next).setup();
                activity = controller.get();
                waits = 0;
            } else if (activity.isFinishing() && !beneath.isEmpty()) {
                // the page closed: the one beneath it shows again, with the result the page set
                Activity closed = controller.pause().stop().destroy().get();
                controller = beneath.remove(beneath.size() - 1);
                while (controller.get().isFinishing() && !beneath.isEmpty()) {
                    controller.destroy();
                    controller = beneath.remove(beneath.size() - 1);
                }
                if (shadowOf(closed).getResultCode() != Activity.RESULT_CANCELED || shadowOf(closed).getResultIntent() != null) {
                    shadowOf(controller.get()).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                }
                activity = controller.restart().start().resume().get();
                waits = 0;
            } else if (!taps.isEmpty() && act(activity, taps.get(0))) {
                taps.remove(0);
                waits = 0;
            } else if (waits++ < 10) {
                continue; // an answer may still be on its way: wait a while before ending
            } else {
                if (!taps.isEmpty()) {
                    System.out.println("-> nothing shows \"" + taps.get(0) + "\"");
                }
                break;
            }
        }
    }

    /** Lets the main thread and the app's background work (network, timers) run for a while. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the app's clock goes on with the time waited
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : dialogs(activity)) {
            windows.add(dialog.getWindow().getDecorView());
        }
        Dialog plain = ShadowDialog.getLatestDialog(); // a dialog shown without a fragment
        if (plain != null && plain.isShowing() && !windows.contains(plain.getWindow().getDecorView())) {
            windows.add(plain.getWindow().getDecorView());
        }
        return windows;
    }

    /** The dialogs showing over the page, the topmost last (a page's parts may show their own). */
    private static List<Dialog> dialogs(Activity activity) {
        List<Fragment> fragments = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            fragments.addAll(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
        List<Dialog> dialogs = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                dialogs.add(dialog);
            }
            if (fragment.isAdded()) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        return dialogs;
    }

    private static void show(Activity activity, StringBuilder out) {
        out.append("== ").append(activity.getClass().getName()).append(activity.isFinishing() ? " (finishing)\n" : "\n");
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("   -- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        List<View> windows = windows(activity);
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) {
                out.append("   -- dialog\n");
            }
            print(windows.get(i), out);
        }
    }

    /** What a view shows, as printed: an empty field as "[hint]", a box as "[ ]" or "[x]" before its text. */
    private static String label(View view) {
        if (!(view instanceof TextView)) {
            return "";
        }
        String text = ((TextView) view).getText().toString();
        if (text.isEmpty() && view instanceof EditText) {
            text = "[" + String.valueOf(((EditText) view).getHint()).trim() + "]";
        } else if (view instanceof CompoundButton) {
            text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
        }
        return "[null]".equals(text) ? "" : text.trim();
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String label = label(view);
        if (!label.isEmpty()) {
            out.append("   ").append(label.replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean act(Activity activity, String tap) {
        if (tap.equals("<")) {
            System.out.println("-> back");
            List<Dialog> dialogs = dialogs(activity); // Back goes to the topmost dialog first
            Dialog top = dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
            if (top != null) {
                top.onBackPressed();
            } else {
                activity.onBackPressed();
            }
            return true;
        }
        if (tap.equals(">") && typedInto != null) {
            System.out.println("-> Done");
            typedInto.onEditorAction(EditorInfo.IME_ACTION_DONE);
            return true;
        }
        if (tap.startsWith("/")) {
            System.out.println("-> open " + tap);
            ARouter.getInstance().build(tap).navigation(activity);
            return true;
        }
        if (tap.startsWith("#")) {
            int equals = tap.indexOf('=');
            String name = equals < 0 ? tap : tap.substring(0, equals);
            View view = null;
            for (View window : windows(activity)) { // the topmost window that shows it
                View found = shown(window, activity.getResources().getIdentifier(name.substring(1), "id", activity.getPackageName()));
                view = found != null ? found : view;
            }
            if (view != null && equals < 0) {
                System.out.println("-> tap " + tap);
                view.performClick();
            } else if (view != null) {
                // a field without a hint, or the one inside a view of its own (a code's boxes, a password)
                type(field(view), name, tap.substring(equals + 1));
            }
            return view != null;
        }
        int split = tap.indexOf("]=");
        String text = split < 0 ? tap : tap.substring(0, split + 1);
        int[] nth = {1}; // "text@2": the second view that shows it
        if (split < 0 && text.matches(".*@\\d+")) {
            nth[0] = Integer.parseInt(text.substring(text.lastIndexOf('@') + 1));
            text = text.substring(0, text.lastIndexOf('@'));
        }
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), text, nth);
            if (view != null && split < 0) {
                System.out.println("-> tap \"" + text + "\"");
                // a touch goes to the nearest view that takes clicks, or to the list row it is in
                while (!view.isClickable() && view.getParent() instanceof View) {
                    if (view.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int row = list.getPositionForView(view);
                        list.performItemClick(view, row, list.getItemIdAtPosition(row));
                        return true;
                    }
                    view = (View) view.getParent();
                }
                view.performClick();
                return true;
            } else if (view != null) {
                type((TextView) view, text, tap.substring(split + 2));
                return true;
            }
        }
        return false;
    }

    private static EditText field(View view) {
        for (int i = 0; !(view instanceof EditText) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    private static void type(TextView field, String name, String value) {
        for (int j = typed.size() - 1; j >= 0 && "SMS".equals(value); j--) {
            String code = standIns.cloud.sentCheckCode(typed.get(j));
            value = code != null ? code : value;
        }
        value = "LABEL".equals(value) ? standIns.router.adminPassword() : value; // the admin password on the router's label
        System.out.println("-> type \"" + value + "\" into \"" + name + "\"");
        if (field.getContext() instanceof Activity) {
            shadowOf((Activity) field.getContext()).setCurrentFocus(field); // the field typed into has the focus
        }
        field.setText(value);
        typedInto = field;
        if (field.getParent() instanceof NumberPicker) { // a wheel's number: the wheel turned to it, as the user scrolls it
            ((NumberPicker) field.getParent()).setValue(Integer.parseInt(value));
        }
        typed.add(value);
    }

    /** The shown view of this id (pages in tabs have views of the same ids). */
    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE || view.getId() == id) {
            return view.getVisibility() == View.VISIBLE ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text, int[] nth) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((text.equals(label(view)) || view instanceof EditText && text.equals("[" + String.valueOf(((EditText) view).getHint()).trim() + "]"))
                && --nth[0] == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, nth);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
