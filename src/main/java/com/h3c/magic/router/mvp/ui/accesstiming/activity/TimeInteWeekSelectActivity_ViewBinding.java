/*
 * Links the week selection screen's public view fields to views found in its layout, and wires the
 * header back button to the screen's back method. The constructor must run once the layout is
 * inflated, because every lookup requires the view to exist with the stated type. unbind undoes
 * this by nulling each field and removing the click listener. target is cleared on unbind, so the
 * binding can be released only once, and a second call throws.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class TimeInteWeekSelectActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind. A null value marks the bindings as already cleared.
     */
    private TimeInteWeekSelectActivity target;

    /**
     * Kept so that unbind can remove the listener installed on the back button.
     */
    private View headerBackView;

    @UiThread
    public TimeInteWeekSelectActivity_ViewBinding(TimeInteWeekSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if source lacks the id or the view has a different
        // type. The layout and the fields must therefore agree on ids and classes.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mTvTitle'", TextView.class);
        target.mTvEveryday = Utils.findRequiredViewAsType(source, R.id.tv_timinte_week_everyday, "field 'mTvEveryday'", TextView.class);
        target.mCbEveryday = Utils.findRequiredViewAsType(source, R.id.cb_timinte_week_everyday, "field 'mCbEveryday'", CheckBox.class);
        target.mTvMonday = Utils.findRequiredViewAsType(source, R.id.tv_timinte_week_monday, "field 'mTvMonday'", TextView.class);
        target.mCbMonday = Utils.findRequiredViewAsType(source, R.id.cb_timinte_week_monday, "field 'mCbMonday'", CheckBox.class);
        target.mTvTuesday = Utils.findRequiredViewAsType(source, R.id.tv_timinte_week_tuesday, "field 'mTvTuesday'", TextView.class);
        target.mCbTuesday = Utils.findRequiredViewAsType(source, R.id.cb_timinte_week_tuesday, "field 'mCbTuesday'", CheckBox.class);
        target.mTvWednesday = Utils.findRequiredViewAsType(source, R.id.tv_timinte_week_wednesday, "field 'mTvWednesday'", TextView.class);
        target.mCbWednesday = Utils.findRequiredViewAsType(source, R.id.cb_timinte_week_wednesday, "field 'mCbWednesday'", CheckBox.class);
        target.mTvThursday = Utils.findRequiredViewAsType(source, R.id.tv_timinte_week_thursday, "field 'mTvThursday'", TextView.class);
        target.mCbThursday = Utils.findRequiredViewAsType(source, R.id.cb_timinte_week_thursday, "field 'mCbThursday'", CheckBox.class);
        target.mTvFriday = Utils.findRequiredViewAsType(source, R.id.tv_timinte_week_friday, "field 'mTvFriday'", TextView.class);
        target.mCbFriday = Utils.findRequiredViewAsType(source, R.id.cb_timinte_week_friday, "field 'mCbFriday'", CheckBox.class);
        target.mTvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_timinte_week_saturday, "field 'mTvSaturday'", TextView.class);
        target.mCbSaturday = Utils.findRequiredViewAsType(source, R.id.cb_timinte_week_saturday, "field 'mCbSaturday'", CheckBox.class);
        target.mTvSunday = Utils.findRequiredViewAsType(source, R.id.tv_timinte_week_sunday, "field 'mTvSunday'", TextView.class);
        target.mCbSunday = Utils.findRequiredViewAsType(source, R.id.cb_timinte_week_sunday, "field 'mCbSunday'", CheckBox.class);
        target.mRlMonday = Utils.findRequiredViewAsType(source, R.id.rl_timinte_week_monday, "field 'mRlMonday'", RelativeLayout.class);
        target.mRlTuesday = Utils.findRequiredViewAsType(source, R.id.rl_timinte_week_tuesday, "field 'mRlTuesday'", RelativeLayout.class);
        target.mRlWednesday = Utils.findRequiredViewAsType(source, R.id.rl_timinte_week_wednesday, "field 'mRlWednesday'", RelativeLayout.class);
        target.mRlThursday = Utils.findRequiredViewAsType(source, R.id.rl_timinte_week_thursday, "field 'mRlThursday'", RelativeLayout.class);
        target.mRlFriday = Utils.findRequiredViewAsType(source, R.id.rl_timinte_week_friday, "field 'mRlFriday'", RelativeLayout.class);
        target.mRlSaturday = Utils.findRequiredViewAsType(source, R.id.rl_timinte_week_saturday, "field 'mRlSaturday'", RelativeLayout.class);
        target.mRlSunday = Utils.findRequiredViewAsType(source, R.id.rl_timinte_week_sunday, "field 'mRlSunday'", RelativeLayout.class);
        target.mRlEveryday = Utils.findRequiredViewAsType(source, R.id.rl_timinte_week_everyday, "field 'mRlEveryday'", RelativeLayout.class);

        View view;
        // The back button has no field of its own. It is looked up only to attach the click
        // handler that calls back.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
        headerBackView = view;
        // DebouncingOnClickListener drops taps that come right after one it has handled. A double
        // tap therefore does not run back, and with it saveResult and finish, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeInteWeekSelectActivity target = this.target;
        // Guards against a second unbind, whose target would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvEveryday = null;
        target.mCbEveryday = null;
        target.mTvMonday = null;
        target.mCbMonday = null;
        target.mTvTuesday = null;
        target.mCbTuesday = null;
        target.mTvWednesday = null;
        target.mCbWednesday = null;
        target.mTvThursday = null;
        target.mCbThursday = null;
        target.mTvFriday = null;
        target.mCbFriday = null;
        target.mTvSaturday = null;
        target.mCbSaturday = null;
        target.mTvSunday = null;
        target.mCbSunday = null;
        target.mRlMonday = null;
        target.mRlTuesday = null;
        target.mRlWednesday = null;
        target.mRlThursday = null;
        target.mRlFriday = null;
        target.mRlSaturday = null;
        target.mRlSunday = null;
        target.mRlEveryday = null;

        // Removing the listener stops the view from calling back into a screen that has been
        // released.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
