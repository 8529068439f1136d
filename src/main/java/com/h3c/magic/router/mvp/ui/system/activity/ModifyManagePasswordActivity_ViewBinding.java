/*
 * Connects ModifyManagePasswordActivity to its layout. The title, save icon, sync switch item,
 * password container and the three password layouts are looked up by id and stored in the
 * activity's fields. The save icon calls saveInfo() and the back header calls clickBack(); both
 * views are kept here so unbind can detach them. unbind clears the seven fields and both
 * listeners. It may run only once, because a second call throws.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.NewPasswordEditLayout;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemSystem;

public class ModifyManagePasswordActivity_ViewBinding implements Unbinder {
  private ModifyManagePasswordActivity target;

  /**
   * Held so the save listener can be removed in unbind, after the activity's ivSave field has been
   * set to null.
   */
  private View saveView;

  /**
   * The back header has no field in the activity, so this is the only reference that unbind can
   * use to clear its listener.
   */
  private View backView;

  @UiThread
  public ModifyManagePasswordActivity_ViewBinding(final ModifyManagePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    // One lookup feeds both the ivSave field and the saveInfo handler. A missing id reports both
    // in the message.
    view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'ivSave' and method 'saveInfo'");
    target.ivSave = Utils.castView(view, R.id.header_save_iv, "field 'ivSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveInfo();
      }
    });
    target.siPsdSync = Utils.findRequiredViewAsType(source, R.id.si_psd_sync, "field 'siPsdSync'", SelectItemSystem.class);
    target.llPsdParent = Utils.findRequiredViewAsType(source, R.id.ll_psd_parent, "field 'llPsdParent'", LinearLayout.class);
    target.pelOriginPsd = Utils.findRequiredViewAsType(source, R.id.pel_orihin_psd, "field 'pelOriginPsd'", NewPasswordEditLayout.class);
    target.pelNewPsd = Utils.findRequiredViewAsType(source, R.id.pel_new_psd, "field 'pelNewPsd'", NewPasswordEditLayout.class);
    target.pelNew2Psd = Utils.findRequiredViewAsType(source, R.id.pel_new2_psd, "field 'pelNew2Psd'", NewPasswordEditLayout.class);
    // The header_back id is bound here only as a click target for clickBack.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyManagePasswordActivity target = this.target;
    // The target is nulled first, so a second unbind throws before any view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSave = null;
    target.siPsdSync = null;
    target.llPsdParent = null;
    target.pelOriginPsd = null;
    target.pelNewPsd = null;
    target.pelNew2Psd = null;

    // Removing both listeners drops the anonymous classes' references to the activity held by
    // these views.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
