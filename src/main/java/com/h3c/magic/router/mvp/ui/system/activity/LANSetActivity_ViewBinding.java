/*
 * Connects LANSetActivity to its layout. The back icon, save icon, both edit fields and the focus
 * layout are looked up by id and stored in the activity's fields. The save icon also gets a click
 * listener that calls save(), and that view is kept in saveView. unbind clears the five fields and
 * detaches that listener. It may run only once, because a second call throws.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class LANSetActivity_ViewBinding implements Unbinder {
  private LANSetActivity target;

  /**
   * Held so that unbind can remove the save listener after the activity's ivSave field has been
   * set to null.
   */
  private View saveView;

  @UiThread
  public LANSetActivity_ViewBinding(final LANSetActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'ivBack'", ImageView.class);
    // One lookup serves both the ivSave field and the save() click handler. A missing id fails
    // with a message that names both.
    view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'ivSave' and method 'save'");
    target.ivSave = Utils.castView(view, R.id.header_save_iv, "field 'ivSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    target.edLanIp = Utils.findRequiredViewAsType(source, R.id.ed_lan_ip, "field 'edLanIp'", EditText.class);
    target.edLanMask = Utils.findRequiredViewAsType(source, R.id.ed_lan_mask, "field 'edLanMask'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_focus_block, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LANSetActivity target = this.target;
    // The target is nulled before anything else, so a repeat call throws here instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSave = null;
    target.edLanIp = null;
    target.edLanMask = null;
    target.linearLayout = null;

    // Only the save icon has a listener from this binding. The back icon's listener is set by the
    // activity itself.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
