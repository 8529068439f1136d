/*
 * Binds the four header views by resource id when constructed, and nulls them on unbind.
 * findRequiredViewAsType fails with the field name in its message when a view is missing or of the
 * wrong type. unbind may run only once; a second call throws IllegalStateException because the
 * target is already cleared.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V4GuideActivity_ViewBinding implements Unbinder {
  private V4GuideActivity target;

  @UiThread
  public V4GuideActivity_ViewBinding(V4GuideActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'back'", ImageView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'skip'", TextView.class);
    target.guideTitle = Utils.findRequiredViewAsType(source, R.id.guide_title, "field 'guideTitle'", TextView.class);
    target.guideTip = Utils.findRequiredViewAsType(source, R.id.guide_tip, "field 'guideTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V4GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.skip = null;
    target.guideTitle = null;
    target.guideTip = null;
  }
}
