/*
 * Binds the choose_rv RecyclerView into GuideChooseNetFragment.recyclerView and fails at bind time
 * if the layout lacks it; unbind clears the field.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class GuideChooseNetFragment_ViewBinding implements Unbinder {
  private GuideChooseNetFragment target;

  @UiThread
  public GuideChooseNetFragment_ViewBinding(GuideChooseNetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideChooseNetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.recyclerView = null;
  }
}
