/*
 * Binds the LED settings activity's views. The constructor finds six required views in the source
 * layout, assigns them to the activity's fields, and hooks the back header to onClickBack().
 * unbind() undoes this once, clearing every field and the back listener.
 */
package com.h3c.magic.router.mvp.ui.ledset.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

public class LedSetActivity_ViewBinding implements Unbinder {
    private LedSetActivity target;

    /**
     * Held only so unbind can remove the back listener, since the six view fields live on the
     * activity itself.
     */
    private View headerBackView;

    @UiThread
    public LedSetActivity_ViewBinding(final LedSetActivity target, View source) {
        this.target = target;

        View view;
        // A required typed lookup fails with the quoted field name if the id is missing or the
        // view is of another class, so si_ledswitch_led must be a SelectItemWifi.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'tvSave'", TextView.class);
        target.siLed = Utils.findRequiredViewAsType(source, R.id.si_ledswitch_led, "field 'siLed'", SelectItemWifi.class);
        target.siColor = Utils.findRequiredViewAsType(source, R.id.si_ledswitch_color, "field 'siColor'", SelectItemWifi.class);
        target.sinight = Utils.findRequiredViewAsType(source, R.id.si_ledswitch_night, "field 'sinight'", SelectItemWifi.class);
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onClickBack'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind hits
        // the check and throws instead of clearing twice.
        LedSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llParent = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.siLed = null;
        target.siColor = null;
        target.sinight = null;

        // Removing the listener drops the anonymous listener's reference to the activity, which it
        // holds through target.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
