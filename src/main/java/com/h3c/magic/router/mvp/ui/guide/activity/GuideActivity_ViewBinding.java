/*
 * Binds GuideActivity's back, skip and step header views by id from a source view, failing if any
 * is missing or has the wrong type. unbind nulls those fields again.
 */
package com.h3c.magic.router.mvp.ui.guide.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'back'", ImageView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'skip'", TextView.class);
    target.step = Utils.findRequiredViewAsType(source, R.id.guide_step, "field 'step'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Only one unbind is allowed: the first nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.skip = null;
    target.step = null;
  }
}
