/*
 * Connects the static-IP fragment to its layout: the constructor looks up each required view,
 * stores it in the fragment's fields and installs click listeners, and unbind reverses all of
 * that. The guide_btn_next view is both stored as btnNext and wired to goNext, while
 * guide_sketch_map only gets a listener calling showSketchMap.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V3GuideStaticFragment_ViewBinding implements Unbinder {
    private V3GuideStaticFragment target;

    /**
     * Kept only so unbind can remove the listeners installed on these views.
     */
    private View btnNextView;
    private View sketchMapView;

    /**
     * The findRequired lookups fail with an error naming the field or method when an id is absent
     * from the layout, so binding stops at the first missing view.
     */
    @UiThread
    public V3GuideStaticFragment_ViewBinding(V3GuideStaticFragment target, View source) {
        this.target = target;

        target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'tvState'", TextView.class);
        target.edStaticIp = Utils.findRequiredViewAsType(source, R.id.ed_static_ip, "field 'edStaticIp'", EditText.class);
        target.edStaticMask = Utils.findRequiredViewAsType(source, R.id.ed_static_mask, "field 'edStaticMask'", EditText.class);
        target.edStaticGateway = Utils.findRequiredViewAsType(source, R.id.ed_static_gateway, "field 'edStaticGateway'", EditText.class);
        target.edStaticDns1 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns1, "field 'edStaticDns1'", EditText.class);
        target.edStaticDns2 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns2, "field 'edStaticDns2'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
        target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
        btnNextView = view;
        // The debouncing listener ignores taps that follow too closely on a previous one, so a
        // double tap does not call goNext twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.goNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_sketch_map, "method 'showSketchMap'");
        sketchMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.showSketchMap(clickView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        V3GuideStaticFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvState = null;
        target.edStaticIp = null;
        target.edStaticMask = null;
        target.edStaticGateway = null;
        target.edStaticDns1 = null;
        target.edStaticDns2 = null;
        target.btnNext = null;

        // Listeners are removed so the views no longer reach the fragment after unbinding.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        sketchMapView.setOnClickListener(null);
        sketchMapView = null;
    }
}
