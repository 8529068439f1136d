/*
 * Connects V4GuideStaticFragment to its layout: the constructor looks up seven views by id, stores
 * them in the fragment's fields, and wires the connect button to goNext and the sketch-map view to
 * showSketchMap through debouncing click listeners. unbind reverses all of this and may run only
 * once.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V4GuideStaticFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; its null value is how a second unbind is detected.
     */
    private V4GuideStaticFragment target;

    /**
     * Kept only so that unbind can remove the listeners; the sketch-map view has no field on the
     * fragment.
     */
    private View btnNextView;
    private View sketchMapView;

    @UiThread
    public V4GuideStaticFragment_ViewBinding(final V4GuideStaticFragment target,
                                             View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'tvState'", TextView.class);
        target.edStaticIp = Utils.findRequiredViewAsType(source, R.id.ed_static_ip, "field 'edStaticIp'", EditText.class);
        target.edStaticMask = Utils.findRequiredViewAsType(source, R.id.ed_static_mask, "field 'edStaticMask'", EditText.class);
        target.edStaticGateway = Utils.findRequiredViewAsType(source, R.id.ed_static_gateway, "field 'edStaticGateway'", EditText.class);
        target.edStaticDns1 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns1, "field 'edStaticDns1'", EditText.class);
        target.edStaticDns2 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns2, "field 'edStaticDns2'", EditText.class);
        // The connect button is both a field and a click target, so it is found once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
        target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
        btnNextView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view that arrive before its
        // posted re-enable runs, which filters near-simultaneous taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_sketch_map, "method 'showSketchMap'");
        sketchMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSketchMap(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        V4GuideStaticFragment target = this.target;
        // A second unbind throws instead of nulling again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets showStaticInfo's null check see that the views are gone.
        target.tvState = null;
        target.edStaticIp = null;
        target.edStaticMask = null;
        target.edStaticGateway = null;
        target.edStaticDns1 = null;
        target.edStaticDns2 = null;
        target.btnNext = null;

        // Removing the listeners drops the views' references back to the fragment.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        sketchMapView.setOnClickListener(null);
        sketchMapView = null;
    }
}
