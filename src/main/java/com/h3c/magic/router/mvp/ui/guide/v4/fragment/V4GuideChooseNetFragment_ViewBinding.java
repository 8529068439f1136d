/*
 * Binds V4GuideChooseNetFragment's recyclerView field to the choose_rv view and clears it on
 * unbind. findRequiredViewAsType throws if the view is missing or of another type, and a second
 * unbind throws.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V4GuideChooseNetFragment_ViewBinding implements Unbinder {
  private V4GuideChooseNetFragment target;

  @UiThread
  public V4GuideChooseNetFragment_ViewBinding(V4GuideChooseNetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V4GuideChooseNetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
