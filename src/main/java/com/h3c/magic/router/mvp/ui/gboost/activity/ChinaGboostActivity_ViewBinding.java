/*
 * Looks up the activity's views in the given source view, stores them in its fields, and wires
 * three debounced clicks: header_right to openSmartBand, iv_add_game to addGame, header_back to
 * back. The clicked views are kept in fields so unbind can detach their listeners. unbind also
 * nulls the target's view fields, after which the binding is unusable.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.SimpleDragLayout;
import com.h3c.magic.router.R;

public class ChinaGboostActivity_ViewBinding implements Unbinder {
  private ChinaGboostActivity target;

  private View tvSearchView;

  private View ivAddGameView;

  private View backView;

  @UiThread
  public ChinaGboostActivity_ViewBinding(ChinaGboostActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from source; the quoted text names the field
    // and method in that error.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.gboost_content, "field 'contentLayout'", SimpleDragLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_right, "field 'tvSearch' and method 'openSmartBand'");
    target.tvSearch = Utils.castView(view, R.id.header_right, "field 'tvSearch'", ImageView.class);
    // Kept only so unbind can clear this listener later.
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSmartBand();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_game, "field 'ivAddGame' and method 'addGame'");
    target.ivAddGame = Utils.castView(view, R.id.iv_add_game, "field 'ivAddGame'", ImageView.class);
    ivAddGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addGame();
      }
    });
    // emptyView needs no cast because its field is a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.gboost_empty, "field 'emptyView'");
    target.emptyText1 = Utils.findRequiredViewAsType(source, R.id.gboost_empty_tv1, "field 'emptyText1'", TextView.class);
    target.emptyText2 = Utils.findRequiredViewAsType(source, R.id.gboost_empty_tv2, "field 'emptyText2'", TextView.class);
    // header_back has no field on the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinaGboostActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.ivAddGame = null;
    target.emptyView = null;
    target.emptyText1 = null;
    target.emptyText2 = null;

    // Listeners are removed so the views no longer call back into the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivAddGameView.setOnClickListener(null);
    ivAddGameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
