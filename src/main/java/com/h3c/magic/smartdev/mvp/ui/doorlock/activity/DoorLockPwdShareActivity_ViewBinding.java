/*
 * Binds DoorLockPwdShareActivity's four display views from its layout and routes the header back
 * view and the share button to back and share1 through debounced click listeners. A missing view
 * makes the constructor throw. unbind clears the fields and removes both listeners, and throws if
 * called a second time.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class DoorLockPwdShareActivity_ViewBinding implements Unbinder {
    private DoorLockPwdShareActivity target;

    /**
     * Kept only so unbind can remove the listeners.
     */
    private View viewBack;
    private View viewShare;

    @UiThread
    public DoorLockPwdShareActivity_ViewBinding(final DoorLockPwdShareActivity target, View source) {
        this.target = target;

        View view;
        target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.smartdev_tv_pwd, "field 'mTvPwd'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.smartdev_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.smartdev_tv_description, "field 'mTvDescription'", TextView.class);
        target.mRlPwdShare = Utils.findRequiredViewAsType(source, R.id.smartdev_rl_pwd_share, "field 'mRlPwdShare'", RelativeLayout.class);
        // These two views have no field on the activity; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.smartdev_btn_share, "method 'share1'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share1();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first marks the binding as cleared, so a repeated unbind throws
        // IllegalStateException.
        DoorLockPwdShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPwd = null;
        target.mTvTime = null;
        target.mTvDescription = null;
        target.mRlPwdShare = null;

        // Removing the listeners drops their captured reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
