/*
 * Connects NetSetPppoeFragment's fields and click handlers to the views in its layout, and undoes
 * this on unbind. The constructor looks up each view by id, stores it in the fragment and keeps
 * the clickable ones so their listeners can be detached later. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class NetSetPppoeFragment_ViewBinding implements Unbinder {
  private NetSetPppoeFragment target;

  /**
   * Clickable views are held here so unbind can clear their listeners after the fragment's fields
   * are nulled; the operator view has no fragment field at all.
   */
  private View eyeView;
  private View confirmView;
  private View operatorView;

  @UiThread
  public NetSetPppoeFragment_ViewBinding(final NetSetPppoeFragment target, View source) {
    this.target = target;

    View view;
    target.edPppoeName = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_name, "field 'edPppoeName'", EditText.class);
    target.edPppoePsd = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_psd, "field 'edPppoePsd'", EditText.class);
    // The eye icon is both a field and a click source, so it is fetched as a plain View first and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd' and method 'onWifiEyesClick'");
    target.ivEyePppoePsd = Utils.castView(view, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd'", ImageView.class);
    eyeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a fast double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiEyesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pppoe_tv_confirm, "field 'tvConfirm' and method 'goNext'");
    target.tvConfirm = Utils.castView(view, R.id.pppoe_tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pppoe_operator, "method 'goOperatorPhone'");
    operatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOperatorPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSetPppoeFragment target = this.target;
    // target is cleared before the fields, so any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPppoeName = null;
    target.edPppoePsd = null;
    target.ivEyePppoePsd = null;
    target.tvConfirm = null;

    eyeView.setOnClickListener(null);
    eyeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    // Listeners are removed from the views themselves so they stop pointing at the fragment after
    // unbind.
    operatorView.setOnClickListener(null);
    operatorView = null;
  }
}
