/*
 * Binds MeshNodeSignalAty's layout to its fields and click handlers. The constructor looks up
 * ll_parent into llParent, and wires header_back to back and header_right to backToMain through
 * debounced listeners. It keeps the clicked views in fields so that unbind can detach them.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class MeshNodeSignalAty_ViewBinding implements Unbinder {
  private MeshNodeSignalAty target;

  private View headerBackView;

  private View headerRightView;

  @UiThread
  public MeshNodeSignalAty_ViewBinding(final MeshNodeSignalAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the activity layout must contain
    // all three ids.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right, "method 'backToMain'");
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshNodeSignalAty target = this.target;
    // unbind can run only once, and a second call throws because target was cleared. Removing the
    // listeners drops their references back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
