/*
 * Binds MainActivity2's bottom navigation and content container. The constructor resolves each
 * view by id into the activity's fields and attaches debounced click listeners, and unbind clears
 * those fields and detaches the listeners. The home and my tabs share one handler, select, which
 * receives the clicked view, so the activity tells the tabs apart by that view. The four views
 * that carry listeners are held here for unbind, and each binding can be unbound only once.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class MainActivity2_ViewBinding implements Unbinder {
    private MainActivity2 target;

    /**
     * Kept only so unbind can remove the listener; the activity's own fields are nulled
     * separately.
     */
    private View menuView;

    private View homeView;

    private View addView;

    private View myView;

    @UiThread
    public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
        this.target = target;

        // view is reused for each lookup that gets a listener, and its value is copied into a
        // dedicated field before the next lookup overwrites it.
        View view;
        // Every id here comes from com.h3c.android.h3cmagic.R and must be present in the inflated layout.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // bottom_menu is fetched as a plain View and then cast to ViewGroup, so any container
        // layout type satisfies the field.
        view = Utils.findRequiredView(source, com.h3c.android.h3cmagic.R.id.bottom_menu, "field 'bottomLl' and method 'clickMenu'");
        target.bottomLl = Utils.castView(view, com.h3c.android.h3cmagic.R.id.bottom_menu, "field 'bottomLl'", ViewGroup.class);
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMenu();
            }
        });
        view = Utils.findRequiredView(source, com.h3c.android.h3cmagic.R.id.bottom_home_ll, "field 'bottomHomeLl' and method 'select'");
        target.bottomHomeLl = Utils.castView(view, com.h3c.android.h3cmagic.R.id.bottom_home_ll, "field 'bottomHomeLl'", LinearLayout.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.select(v);
            }
        });
        // These image and text views get no listener here; only the enclosing tab layout is bound
        // to select.
        target.bottomHomeImg = Utils.findRequiredViewAsType(source, com.h3c.android.h3cmagic.R.id.bottom_home_img, "field 'bottomHomeImg'", ImageView.class);
        target.bottomHomeTv = Utils.findRequiredViewAsType(source, com.h3c.android.h3cmagic.R.id.bottom_home_tv, "field 'bottomHomeTv'", TextView.class);
        view = Utils.findRequiredView(source, com.h3c.android.h3cmagic.R.id.bottom_my_ll, "field 'bottomMyLl' and method 'select'");
        target.bottomMyLl = Utils.castView(view, com.h3c.android.h3cmagic.R.id.bottom_my_ll, "field 'bottomMyLl'", LinearLayout.class);
        myView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.select(v);
            }
        });
        target.bottomMyImg = Utils.findRequiredViewAsType(source, com.h3c.android.h3cmagic.R.id.bottom_my_img, "field 'bottomMyImg'", ImageView.class);
        target.bottomMyTv = Utils.findRequiredViewAsType(source, com.h3c.android.h3cmagic.R.id.bottom_my_tv, "field 'bottomMyTv'", TextView.class);
        // bottomAddImg is also the add button, and clickAdd receives it as a plain View.
        view = Utils.findRequiredView(source, com.h3c.android.h3cmagic.R.id.bottom_add, "field 'bottomAddImg' and method 'clickAdd'");
        target.bottomAddImg = Utils.castView(view, com.h3c.android.h3cmagic.R.id.bottom_add, "field 'bottomAddImg'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAdd(v);
            }
        });
        // bottomFrameLayout is bound to a field only, with no listener, so unbind nulls it but has
        // nothing to detach.
        target.bottomFrameLayout = Utils.findRequiredViewAsType(source, com.h3c.android.h3cmagic.R.id.bottom_layout, "field 'bottomFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity2 target = this.target;
        // A repeated call throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.bottomLl = null;
        target.bottomHomeLl = null;
        target.bottomHomeImg = null;
        target.bottomHomeTv = null;
        target.bottomMyLl = null;
        target.bottomMyImg = null;
        target.bottomMyTv = null;
        target.bottomAddImg = null;
        target.bottomFrameLayout = null;

        // Listeners are removed before the references are dropped; nulling the references first
        // would leave no handle to detach them.
        menuView.setOnClickListener(null);
        menuView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        myView.setOnClickListener(null);
        myView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
