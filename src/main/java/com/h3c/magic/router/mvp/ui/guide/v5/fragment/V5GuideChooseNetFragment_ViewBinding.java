/*
 * Binds the choose-net fragment's RecyclerView field by id, throwing if the view is missing or is
 * not a RecyclerView, and clears that field on unbind. unbind works once: it nulls the stored
 * target and throws IllegalStateException on any later call.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V5GuideChooseNetFragment_ViewBinding implements Unbinder {
  private V5GuideChooseNetFragment target;

  @UiThread
  public V5GuideChooseNetFragment_ViewBinding(V5GuideChooseNetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V5GuideChooseNetFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
