/*
 * Binds the network check fragment's single image view by id, failing if the layout lacks it, and
 * clears that field on unbind.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V5GuideNetCheckFragment_ViewBinding implements Unbinder {
  private V5GuideNetCheckFragment target;

  @UiThread
  public V5GuideNetCheckFragment_ViewBinding(V5GuideNetCheckFragment target, View source) {
    this.target = target;

    target.ivNetchek = Utils.findRequiredViewAsType(source, R.id.iv_netcheck_wait, "field 'ivNetchek'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means this binding was already unbound, so a second call throws.
    V5GuideNetCheckFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivNetchek = null;
  }
}
