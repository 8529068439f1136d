/*
 * Binds the fragment's RecyclerView field to choose_rv in the inflated layout and throws at bind
 * time if that view is missing or is not a RecyclerView. unbind clears the field and throws if
 * called twice.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V3GuideChooseNetFragment_ViewBinding implements Unbinder {
  private V3GuideChooseNetFragment target;

  @UiThread
  public V3GuideChooseNetFragment_ViewBinding(V3GuideChooseNetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V3GuideChooseNetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
