/*
 * Sets AutoConnectFragment's three view fields from views found by id in the inflated layout and
 * clears them in unbind; ButterKnife.bind in the fragment's initView creates this object.
 */
package com.h3c.magic.router.mvp.ui.fastdiscovery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class AutoConnectFragment_ViewBinding implements Unbinder {
    private AutoConnectFragment target;

    @UiThread
    public AutoConnectFragment_ViewBinding(AutoConnectFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that message.
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.route_tv_connect_state, "field 'mTvState'", TextView.class);
        target.mIvDot = Utils.findRequiredViewAsType(source, R.id.route_iv_dot, "field 'mIvDot'", ImageView.class);
        target.mIvDeviceImg = Utils.findRequiredViewAsType(source, R.id.route_iv_device_img, "field 'mIvDeviceImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoConnectFragment target = this.target;
        // Unbinding is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvState = null;
        target.mIvDot = null;
        target.mIvDeviceImg = null;
    }
}
