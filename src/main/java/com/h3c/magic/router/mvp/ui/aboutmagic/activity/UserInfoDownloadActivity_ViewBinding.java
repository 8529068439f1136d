/*
 * Binds UserInfoDownloadActivity's email box and commit button, routes taps on the button to the
 * activity's onClick, and releases both in unbind, which may run only once.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class UserInfoDownloadActivity_ViewBinding implements Unbinder {
    private UserInfoDownloadActivity target;

    private View viewCommit;

    @UiThread
    public UserInfoDownloadActivity_ViewBinding(final UserInfoDownloadActivity target, View source) {
        this.target = target;

        View view;
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'mEtEmail'", EditText.class);
        // The commit view is fetched once and cast with castView, which throws if it is not a
        // TextView; the instance is kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.tv_commit, "field 'btnCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoDownloadActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtEmail = null;
        target.btnCommit = null;

        // Removing the listener drops the activity reference that the listener captured.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
