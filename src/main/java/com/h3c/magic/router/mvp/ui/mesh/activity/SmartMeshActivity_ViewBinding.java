/*
 * Connects a SmartMeshActivity to its inflated layout. The constructor looks up each view by id
 * inside source, stores it in the activity's fields, and attaches click listeners that forward to
 * onClickUpgrade, onClickSignal and onClickBack. The three clickable views are also kept here
 * because unbind must detach their listeners. Construct it once after inflation, and call unbind
 * once when the views go away.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

public class SmartMeshActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a second call.
     */
    private SmartMeshActivity target;

    private View upgradeBtnView;

    private View signalBtnView;

    private View backView;

    @UiThread
    public SmartMeshActivity_ViewBinding(final SmartMeshActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title
                , "field 'tvTitle'", TextView.class);
        target.siMeshSwitch = Utils.findRequiredViewAsType(source, R.id.si_set_mesh_switch
                , "field 'siMeshSwitch'", SelectItemWifi.class);
        target.llNetAuto = Utils.findRequiredView(source, R.id.ll_net_auto_switch
                , "field 'llNetAuto'");
        target.siNetAuto = Utils.findRequiredViewAsType(source, R.id.si_net_auto_switch
                , "field 'siNetAuto'", SelectItemWifi.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mesh_recycler
                , "field 'recyclerView'", RecyclerView.class);
        // Fetched once as a plain View and then cast, so the same object backs both the field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.mesh_upgrade_btn, "field 'upgradeBtn' and method 'onClickUpgrade'");
        target.upgradeBtn = Utils.castView(view, R.id.mesh_upgrade_btn, "field 'upgradeBtn'", Button.class);
        upgradeBtnView = view;
        // The debouncing listener makes a rapid double tap run the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUpgrade();
            }
        });
        view = Utils.findRequiredView(source, R.id.mesh_signal_btn, "field 'signalBtn' and method 'onClickSignal'");
        target.signalBtn = Utils.castView(view, R.id.mesh_signal_btn, "field 'signalBtn'", TextView.class);
        signalBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSignal();
            }
        });
        target.autoCheckWarn = Utils.findRequiredView(source, R.id.tv_auto_check_warn
                , "field 'autoCheckWarn'");
        // Used only for its click handler, so no activity field receives the back view.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onClickBack'");
        backView = view;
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
        SmartMeshActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.siMeshSwitch = null;
        target.llNetAuto = null;
        target.siNetAuto = null;
        target.recyclerView = null;
        target.upgradeBtn = null;
        target.signalBtn = null;
        target.autoCheckWarn = null;

        // Each listener captures target, so removing the listeners drops the views' reference to
        // the activity.
        upgradeBtnView.setOnClickListener(null);
        upgradeBtnView = null;
        signalBtnView.setOnClickListener(null);
        signalBtnView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
