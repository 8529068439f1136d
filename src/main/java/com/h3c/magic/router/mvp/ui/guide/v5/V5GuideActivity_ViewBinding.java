/*
 * Binds five header and guide views of a V5GuideActivity into its fields when constructed, and
 * clears those fields on unbind. unbind can run only once, because it nulls the stored target and
 * throws IllegalStateException on any later call.
 */
package com.h3c.magic.router.mvp.ui.guide.v5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V5GuideActivity_ViewBinding implements Unbinder {
  private V5GuideActivity target;

  @UiThread
  public V5GuideActivity_ViewBinding(V5GuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if source holds no view with that id or if the view is not of the given
    // class. The string only names the field in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'back'", ImageView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'skip'", TextView.class);
    target.guideTitle = Utils.findRequiredViewAsType(source, R.id.guide_title, "field 'guideTitle'", TextView.class);
    target.guideTip = Utils.findRequiredViewAsType(source, R.id.guide_tip, "field 'guideTip'", TextView.class);
    target.guideTip2 = Utils.findRequiredViewAsType(source, R.id.guide_tip2, "field 'guideTip2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V5GuideActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.skip = null;
    target.guideTitle = null;
    target.guideTip = null;
    target.guideTip2 = null;
  }
}
