/*
 * Binds DevicePermissionMgrAty's views and click handlers from an inflated layout, and undoes that
 * binding on unbind. The constructor looks up the recycler view, the title and the header image by
 * id. It then attaches debouncing click listeners that call clickLinkCheck, back and inviteStart.
 * The clicked views are kept so that unbind can detach their listeners and clear the target's
 * fields.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class DevicePermissionMgrAty_ViewBinding implements Unbinder {
    private DevicePermissionMgrAty target;

    private View headerSaveView;
    private View headerBackView;
    private View inviteBtnView;

    @UiThread
    public DevicePermissionMgrAty_ViewBinding(final DevicePermissionMgrAty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing or has the
        // wrong type, so the layout must contain every id used here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_devpermission_admin, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
        // header_save_iv serves as both the headerIv field and a click target, so it is found
        // once, then cast and also given the listener.
        view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'headerIv' and method 'clickLinkCheck'");
        target.headerIv = Utils.castView(view, R.id.header_save_iv, "field 'headerIv'", ImageView.class);
        headerSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLinkCheck();
            }
        });
        view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_btn, "method 'inviteStart'");
        inviteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inviteStart();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicePermissionMgrAty target = this.target;
        // Unbinding can happen only once, because target is cleared below and a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.tvTitle = null;
        target.headerIv = null;

        // Listeners are detached before the view references are dropped, so the views no longer
        // call into the activity.
        headerSaveView.setOnClickListener(null);
        headerSaveView = null;
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        inviteBtnView.setOnClickListener(null);
        inviteBtnView = null;
    }
}
