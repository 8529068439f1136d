/*
 * Binds the single waiting-image view of V4GuideNetCheckFragment and clears it again on unbind.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V4GuideNetCheckFragment_ViewBinding implements Unbinder {
  private V4GuideNetCheckFragment target;

  @UiThread
  public V4GuideNetCheckFragment_ViewBinding(V4GuideNetCheckFragment target, View source) {
    this.target = target;

    // Throws if iv_netcheck_wait is missing from source or is not an ImageView.
    target.ivNetchek = Utils.findRequiredViewAsType(source, R.id.iv_netcheck_wait, "field 'ivNetchek'", ImageView.class);
  }

  /**
   * Nulls target before the field, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    V4GuideNetCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNetchek = null;
  }
}
