/*
 * Binds the back, skip and step header views of a V3GuideActivity from an inflated view tree by
 * id, and unbind clears them. Each lookup is a required lookup, so a missing view fails at bind
 * time rather than later.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V3GuideActivity_ViewBinding implements Unbinder {
  private V3GuideActivity target;

  @UiThread
  public V3GuideActivity_ViewBinding(V3GuideActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'back'", ImageView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'skip'", TextView.class);
    target.step = Utils.findRequiredViewAsType(source, R.id.guide_step, "field 'step'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V3GuideActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.skip = null;
    target.step = null;
  }
}
